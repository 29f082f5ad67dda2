package jp.solratro.slidingcat.classes;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Big-endian writer of a save, read back by DataInputStreamAddition's ForSave readers. */
public class DataOutputStreamAddition {
	private final DataOutputStream out;

	public DataOutputStreamAddition(OutputStream stream) {
		out = new DataOutputStream(stream);
	}

	public void writeInt(int v) throws IOException {
		out.writeInt(v);
	}

	public void writeLong(long v) throws IOException {
		out.writeLong(v);
	}

	/** A flag, then the string: an item copy without a name of its own saves null. */
	public void writeUTF(String s) throws IOException {
		out.writeBoolean(null != s);
		if (null != s) {
			out.writeUTF(s);
		}
	}

	public void close() throws IOException {
		out.close();
	}
}
