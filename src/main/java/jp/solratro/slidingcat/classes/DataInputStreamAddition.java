package jp.solratro.slidingcat.classes;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Big-endian reader of a res/raw data file or of a save. readInt, seek and close report no
 * error to the caller; the ForSave readers throw, so a broken save can be told apart.
 */
public class DataInputStreamAddition {
	private final DataInputStream in;

	public DataInputStreamAddition(String rawName) {
		this(Common.getContext().getResources().openRawResource(Common.rawId(rawName)));
	}

	public DataInputStreamAddition(InputStream stream) {
		in = new DataInputStream(new BufferedInputStream(stream));
	}

	/** -1 when no int can be read. */
	public int readInt() {
		try {
			return in.readInt();
		} catch (IOException e) {
			Log.d("DataInputStreamAddition", e.toString());
			return -1;
		}
	}

	/** null when no string can be read. */
	public String readUTF() {
		try {
			return in.readUTF();
		} catch (IOException e) {
			Log.d("DataInputStreamAddition", e.toString());
			return null;
		}
	}

	/** Skips n bytes from the current position. */
	public void seek(int n) {
		try {
			in.skipBytes(n);
		} catch (IOException e) {
			Log.d("DataInputStreamAddition", e.toString());
		}
	}

	public void close() {
		try {
			in.close();
		} catch (IOException e) {
			Log.d("DataInputStreamAddition", e.toString());
		}
	}

	public int readIntForSave() throws IOException {
		return in.readInt();
	}

	public long readLongForSave() throws IOException {
		return in.readLong();
	}

	/** A string written by DataOutputStreamAddition.writeUTF, null included. */
	public String readUTFForSave() throws IOException {
		return in.readBoolean() ? in.readUTF() : null;
	}
}
