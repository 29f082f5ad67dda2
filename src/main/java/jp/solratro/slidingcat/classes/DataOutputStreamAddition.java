package jp.solratro.slidingcat.classes;

import java.io.DataOutputStream;
import java.io.OutputStream;

/** Big-endian writer of a save, read back by DataInputStreamAddition's ForSave readers. */
public class DataOutputStreamAddition extends DataOutputStream {

	public DataOutputStreamAddition(OutputStream out) {
		super(out);
	}
}
