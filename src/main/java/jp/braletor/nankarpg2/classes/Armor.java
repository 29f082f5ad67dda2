package jp.braletor.nankarpg2.classes;

import jp.solratro.slidingcat.classes.DataInputStreamAddition;

/** An armor (type 25) or an accessory (type 29); after the item part the data file holds 3 ints. */
public class Armor extends Item {
	static final int SIZE = 3 * 4;

	int defence;
	int magicDefence;
	int avoid;

	public Armor(int argType, int argNumber) {
		super(argType, argNumber);
		DataInputStreamAddition dis;
		if (isArmor()) {
			dis = openEntry("item_data_armorh", "item_data_armor", argNumber);
		} else {
			dis = openEntry("item_data_accessoryh", "item_data_accessory", argNumber);
		}
		if (null != dis) {
			super.readFile(dis);
			defence = dis.readInt();
			magicDefence = dis.readInt();
			avoid = dis.readInt();
			dis.close();
		}
	}

	@Override
	public int getByteSize() {
		return super.getByteSize() + SIZE;
	}
}
