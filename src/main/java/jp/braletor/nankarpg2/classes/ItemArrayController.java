/*
 * Caches item templates by type and number, so each table entry is read from its data files at
 * most once per controller. Both factories build ItemUser objects that point at the shared
 * template rather than at a copy of it.
 */
package jp.braletor.nankarpg2.classes;

import java.io.IOException;
import java.util.HashMap;

import jp.solratro.slidingcat.classes.DataInputStreamAddition;

/** Item templates by type and number, read once; and the ItemUser copies made from them. */
public class ItemArrayController {
	private final HashMap<String, Item> templates = new HashMap<String, Item>();

	public ItemArrayController() {
	}

	private Item getItem(int type, int number) {
		// The key joins type and number with a colon, as 25:3 and 29:3, so an armor and an
		// accessory of the same number stay apart.
		String key = type + ":" + number;
		Item item = templates.get(key);
		if (null == item) {
			if (1 == type || 11 == type) {
				item = new Weapon(type, number);
			} else if (22 == type) {
				item = new Shield(type, number);
			} else if (25 == type || 29 == type) {
				item = new Armor(type, number);
			} else {
				// Every type other than 1, 11, 22, 25 and 29 is read as a UseItem.
				item = new UseItem(type, number);
			}
			templates.put(key, item);
		}
		return item;
	}

	public ItemUser setItemUser(int type, int number, int permanence, int useNum) {
		ItemUser itemUser = new ItemUser();
		itemUser.type = type;
		itemUser.itemNumber = number;
		itemUser.permanence = permanence;
		itemUser.useNum = useNum;
		itemUser.item = getItem(type, number);
		return itemUser;
	}

	/** An ItemUser read back from a save, with its template. */
	public ItemUser createItemUserWithDataController(DataInputStreamAddition dis) throws IOException {
		ItemUser itemUser = new ItemUser(dis);
		itemUser.item = getItem(itemUser.type, itemUser.itemNumber);
		return itemUser;
	}
}
