package jp.braletor.nankarpg2.classes;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;

import jp.solratro.slidingcat.classes.DataInputStreamAddition;

/**
 * An item template. Type codes: 1 weapon, 11 magic, 22 shield, 25 armor, 29 accessory, 27 use
 * item, 28 case use item. In a data file its part is the name, sortNumber and the specials.
 */
public class Item {
	public String name;
	public int type;
	public int number;
	public int sortNumber;
	public ArrayList<SpecialOfItem> specialArray;

	public Item() {
	}

	/** Sets the fields only: each subclass reads its own tables. */
	public Item(int argType, int argNumber) {
		type = argType;
		number = argNumber;
	}

	/**
	 * The data file positioned at entry number of the table, whose header holds a count and then
	 * the offset of each entry; null when the table has no such entry.
	 */
	protected static DataInputStreamAddition openEntry(String headerPath, String dataPath, int number) {
		DataInputStreamAddition header = new DataInputStreamAddition(headerPath);
		int count = header.readInt();
		int address = -1;
		if (number < count) {
			header.seek(number * 4);
			address = header.readInt();
		}
		header.close();
		if (-1 == address) {
			return null;
		}
		DataInputStreamAddition data = new DataInputStreamAddition(dataPath);
		data.seek(address);
		return data;
	}

	/** Reads the name, sortNumber and specials. A count of 0 leaves specialArray null. */
	public void readFile(DataInputStreamAddition dis) {
		name = dis.readUTF();
		sortNumber = dis.readInt();
		try {
			int count = dis.readInt();
			for (int i = 0; i < count; i++) {
				if (null == specialArray) {
					specialArray = new ArrayList<SpecialOfItem>();
				}
				specialArray.add(new SpecialOfItem(dis));
			}
		} catch (IOException e) {
			Log.d("Item readFile", e.toString());
		}
	}

	/** Bytes of the item part in the data file. */
	public int getByteSize() {
		int size = 2 + (null == name ? 0 : name.getBytes(StandardCharsets.UTF_8).length) + 4 + 4;
		if (null != specialArray) {
			size += specialArray.size() * SpecialOfItem.SPECIAL_OF_ITEM_SIZE;
		}
		return size;
	}

	public boolean isWeapon() {
		return 1 == type;
	}

	public boolean isMagic() {
		return 11 == type;
	}

	public boolean isShield() {
		return 22 == type;
	}

	public boolean isArmor() {
		return 25 == type;
	}

	public boolean isAccessory() {
		return 29 == type;
	}

	/**
	 * Sums the values of every special of argType into retValue[0], which is reset to 0 first;
	 * retValue may be null. True when there is one.
	 */
	public boolean isSpecialTypeInSpecialArray(int argType, int[] retValue) {
		boolean found = false;
		if (null != retValue) {
			retValue[0] = 0;
		}
		if (null != specialArray) {
			Iterator<SpecialOfItem> iter = specialArray.iterator();
			while (iter.hasNext()) {
				SpecialOfItem specialOfItem = iter.next();
				if (argType == specialOfItem.type) {
					if (null != retValue) {
						retValue[0] += specialOfItem.value;
					}
					found = true;
				}
			}
		}
		return found;
	}
}
