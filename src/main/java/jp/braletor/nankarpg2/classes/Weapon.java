package jp.braletor.nankarpg2.classes;

import jp.solratro.slidingcat.classes.DataInputStreamAddition;

/** A weapon (type 1) or a magic (type 11); after the item part the data file holds 8 ints. */
public class Weapon extends Item {
	static final int SIZE = 8 * 4;

	int attack;
	int magicAttack;
	int hit;
	int critical;
	int penetration;
	int addAttack;
	/** 0, or the element 11..15 of addAttack: fire, water, wind, dark, light. */
	int addAttackType;
	int lossMp;

	public Weapon(int argType, int argNumber) {
		super(argType, argNumber);
		DataInputStreamAddition dis;
		if (isWeapon()) {
			dis = openEntry("item_data_weaponh", "item_data_weapon", argNumber);
		} else {
			dis = openEntry("item_data_magich", "item_data_magic", argNumber);
		}
		if (null != dis) {
			super.readFile(dis);
			attack = dis.readInt();
			magicAttack = dis.readInt();
			hit = dis.readInt();
			critical = dis.readInt();
			penetration = dis.readInt();
			addAttack = dis.readInt();
			addAttackType = dis.readInt();
			lossMp = dis.readInt();
			dis.close();
		}
	}

	@Override
	public int getByteSize() {
		return super.getByteSize() + SIZE;
	}
}
