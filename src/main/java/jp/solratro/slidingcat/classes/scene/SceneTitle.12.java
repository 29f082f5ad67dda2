package jp.solratro.slidingcat.classes.scene;

import java.util.ArrayList;
import jp.braletor.nankarpg2.classes.ItemArrayController;
import jp.braletor.nankarpg2.classes.ItemUser;
import jp.braletor.nankarpg2.classes.Player;
import jp.solratro.slidingcat.classes.Common;

/**
 * Scene that recruits followers from emblems. Followers live in followerArray, and this class
 * never lets that list grow past four entries.
 */
public class SceneTitle extends Scene {
	/**
	 * Set only by useFollowerEmblem from the emblem's exFlg. It is never read here, and its value
	 * outlives the call.
	 */
	private int egoBonusDrop;
	/**
	 * Party followers. useFollowerEmblem adds to it only while it holds fewer than four.
	 */
	private ArrayList<Player> followerArray;
	/**
	 * Set only by useFollowerEmblem from the emblem's exFlg, alongside egoBonusDrop.
	 */
	private int optionBonusDrop;
	/**
	 * Passed as the first argument of every actionItem call on a newly recruited follower. It is a
	 * separate object from the follower being built.
	 */
	private Player follower;
	/**
	 * Builds each item from a type and an index. The tables below choose the index.
	 */
	private ItemArrayController itemArrayController;

	/**
	 * Recruits a follower from an emblem: builds the new follower's items and
	 * levels, then sets its skill points. Shows an alert and returns false when
	 * the party already holds four followers.
	 */
	public boolean useFollowerEmblem(ItemUser emblem) {
		// This size check is the only cap. When four followers are present, nothing is created,
		// rolled or changed before the alert below.
		if(followerArray.size() < 4) {
			Player newFollower = new Player(1);
			// The follower goes into the list before its items and levels exist, so the list
			// already holds it while the rest of this block runs.
			followerArray.add(newFollower);
			// The total comes from two parts: an exFlg bonus (0 to 35) and a customNum range (at
			// least 1). Every customNum branch adds at least 1, so level is never below 1 at the
			// loop. Example: exFlg 2 with customNum 11 gives 15..35 + 170..200 = 185..235.
			int level = 0;
			// exFlg values other than 0, 1 and 2 match no branch. Both bonus fields then keep
			// whatever an earlier call left, and no level is added.
			if(emblem.exFlg == 0) {
				optionBonusDrop = 0;
				egoBonusDrop = 0;
			}else if(emblem.exFlg == 1) {
				// Math.random() * 101 truncates to 0..100, so this is 200..300. The bonus below is
				// 3000..5000, and the level part is 10..20.
				optionBonusDrop = 200 + (int)(Math.random() * 101);
				egoBonusDrop = 3000 + (int)(Math.random() * 2001);
				level += 10 + (int)(Math.random() * 11);
			}else if(emblem.exFlg == 2) {
				// Range is 400..650. The bonus below is 5000..7500, and the level part is 15..35.
				optionBonusDrop = 400 + (int)(Math.random() * 251);
				egoBonusDrop = 5000 + (int)(Math.random() * 2501);
				level += 15 + (int)(Math.random() * 21);
			}
			
			// item types: 1 weapon, 11 armor, 22 helmet, 25 shoes, 29 accessory
			if(emblem.customNum == 1) {
				// Adds 1..5 levels.
				level += 1 + (int)(Math.random() * 5);
				// Weapon and armor indices are 0..3. Helmet and shoes indices are 0..2.
				int eNum = (int)(Math.random() * 4);
				ItemUser itemUser = itemArrayController.setItemUser(1, eNum, 100, 0);
				// Each item follows the same three steps in order: addSpecialWithItemUser, then
				// addItemUser on the follower, then actionItem.
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				eNum = (int)(Math.random() * 4);
				itemUser = itemArrayController.setItemUser(11, eNum, 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				eNum = (int)(Math.random() * 3);
				itemUser = itemArrayController.setItemUser(22, eNum, 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				eNum = (int)(Math.random() * 3);
				itemUser = itemArrayController.setItemUser(25, eNum, 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
			}else if(emblem.customNum == 2) {
				// Adds 7..17 levels. Tier 2 gives five items, including one accessory.
				level += 7 + (int)(Math.random() * 11);
				// One table is reused for every slot. Each draw may only read entries that were
				// written just before it, so the multiplier must equal the number of entries
				// filled.
				int[] indexArray = new int[10];
				indexArray[0] = 2;
				indexArray[1] = 3;
				indexArray[2] = 4;
				indexArray[3] = 5;
				indexArray[4] = 6;
				indexArray[5] = 7;
				indexArray[6] = 8;
				indexArray[7] = 9;
				indexArray[8] = 54;
				indexArray[9] = 55;
				// The draw is 0..9, which covers exactly the ten entries set above.
				int eNum = (int)(Math.random() * 10);
				ItemUser itemUser = itemArrayController.setItemUser(1, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				indexArray[0] = 35;
				indexArray[1] = 1;
				indexArray[2] = 2;
				indexArray[3] = 3;
				indexArray[4] = 4;
				indexArray[5] = 5;
				indexArray[6] = 6;
				indexArray[7] = 7;
				indexArray[8] = 30;
				indexArray[9] = 34;
				eNum = (int)(Math.random() * 10);
				itemUser = itemArrayController.setItemUser(11, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				// Repeated entries weight the draw. Here 0, 1, 2 and 3 each appear twice, so each
				// has a 2/10 chance, while 4 and 19 have 1/10 each.
				indexArray[0] = 0;
				indexArray[1] = 1;
				indexArray[2] = 2;
				indexArray[3] = 3;
				indexArray[4] = 4;
				indexArray[5] = 0;
				indexArray[6] = 1;
				indexArray[7] = 2;
				indexArray[8] = 3;
				indexArray[9] = 19;
				eNum = (int)(Math.random() * 10);
				itemUser = itemArrayController.setItemUser(22, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				indexArray[0] = 0;
				indexArray[1] = 1;
				indexArray[2] = 2;
				indexArray[3] = 3;
				indexArray[4] = 4;
				indexArray[5] = 5;
				indexArray[6] = 6;
				indexArray[7] = 3;
				indexArray[8] = 36;
				indexArray[9] = 37;
				eNum = (int)(Math.random() * 10);
				itemUser = itemArrayController.setItemUser(25, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				indexArray[0] = 0;
				indexArray[1] = 1;
				indexArray[2] = 2;
				indexArray[3] = 3;
				indexArray[4] = 4;
				indexArray[5] = 5;
				indexArray[6] = 6;
				indexArray[7] = 7;
				indexArray[8] = 8;
				indexArray[9] = 9;
				eNum = (int)(Math.random() * 10);
				itemUser = itemArrayController.setItemUser(29, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
			}else if(emblem.customNum == 3) {
				// Adds 16..30 levels. From tier 3 on, each follower gets six items, including two
				// accessories.
				level += 16 + (int)(Math.random() * 15);
				// Twelve slots, but the first four draws read only slots 0..9. Slots 10 and 11
				// stay 0 until the accessory table fills them.
				int[] indexArray = new int[12];
				// 8 and 9 each appear twice, so each has a 2/10 chance.
				indexArray[0] = 8;
				indexArray[1] = 9;
				indexArray[2] = 8;
				indexArray[3] = 9;
				indexArray[4] = 10;
				indexArray[5] = 11;
				indexArray[6] = 13;
				indexArray[7] = 14;
				indexArray[8] = 15;
				indexArray[9] = 16;
				int eNum = (int)(Math.random() * 10);
				ItemUser itemUser = itemArrayController.setItemUser(1, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				indexArray[0] = 35;
				indexArray[1] = 7;
				indexArray[2] = 8;
				indexArray[3] = 7;
				indexArray[4] = 8;
				indexArray[5] = 9;
				indexArray[6] = 10;
				indexArray[7] = 11;
				indexArray[8] = 12;
				indexArray[9] = 9;
				eNum = (int)(Math.random() * 10);
				itemUser = itemArrayController.setItemUser(11, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				indexArray[0] = 0;
				indexArray[1] = 14;
				indexArray[2] = 15;
				indexArray[3] = 3;
				indexArray[4] = 4;
				indexArray[5] = 5;
				indexArray[6] = 6;
				indexArray[7] = 2;
				indexArray[8] = 3;
				indexArray[9] = 19;
				eNum = (int)(Math.random() * 10);
				itemUser = itemArrayController.setItemUser(22, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				indexArray[0] = 6;
				indexArray[1] = 7;
				indexArray[2] = 8;
				indexArray[3] = 9;
				indexArray[4] = 10;
				indexArray[5] = 11;
				indexArray[6] = 12;
				indexArray[7] = 13;
				indexArray[8] = 14;
				indexArray[9] = 7;
				eNum = (int)(Math.random() * 10);
				itemUser = itemArrayController.setItemUser(25, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				indexArray[0] = 0;
				indexArray[1] = 1;
				indexArray[2] = 2;
				indexArray[3] = 3;
				indexArray[4] = 4;
				indexArray[5] = 5;
				indexArray[6] = 6;
				indexArray[7] = 7;
				indexArray[8] = 8;
				indexArray[9] = 9;
				indexArray[10] = 10;
				indexArray[11] = 11;
				// Accessory draw is 0..11, over all twelve entries.
				eNum = (int)(Math.random() * 12);
				itemUser = itemArrayController.setItemUser(29, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				// The second accessory uses the same table as the first and differs only in the
				// last actionItem argument, which is 1 instead of 0.
				indexArray[0] = 0;
				indexArray[1] = 1;
				indexArray[2] = 2;
				indexArray[3] = 3;
				indexArray[4] = 4;
				indexArray[5] = 5;
				indexArray[6] = 6;
				indexArray[7] = 7;
				indexArray[8] = 8;
				indexArray[9] = 9;
				indexArray[10] = 10;
				indexArray[11] = 11;
				eNum = (int)(Math.random() * 12);
				itemUser = itemArrayController.setItemUser(29, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 1);
			}else if(emblem.customNum == 4) {
				// Adds 25..45 levels.
				level += 25 + (int)(Math.random() * 21);
				int[] indexArray = new int[12];
				// 64 sits in slots 0 and 7, giving it a 2/10 chance.
				indexArray[0] = 64;
				indexArray[1] = 18;
				indexArray[2] = 19;
				indexArray[3] = 20;
				indexArray[4] = 21;
				indexArray[5] = 22;
				indexArray[6] = 23;
				indexArray[7] = 64;
				indexArray[8] = 24;
				indexArray[9] = 25;
				int eNum = (int)(Math.random() * 10);
				ItemUser itemUser = itemArrayController.setItemUser(1, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				indexArray[0] = 12;
				indexArray[1] = 13;
				indexArray[2] = 14;
				indexArray[3] = 15;
				indexArray[4] = 16;
				indexArray[5] = 38;
				indexArray[6] = 12;
				indexArray[7] = 13;
				indexArray[8] = 14;
				indexArray[9] = 15;
				eNum = (int)(Math.random() * 10);
				itemUser = itemArrayController.setItemUser(11, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				indexArray[0] = 5;
				indexArray[1] = 6;
				indexArray[2] = 7;
				indexArray[3] = 8;
				indexArray[4] = 5;
				indexArray[5] = 6;
				indexArray[6] = 7;
				indexArray[7] = 22;
				indexArray[8] = 19;
				indexArray[9] = 22;
				eNum = (int)(Math.random() * 10);
				itemUser = itemArrayController.setItemUser(22, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				// 40, 14, 15 and 16 each appear twice at 2/10, while 17 and 11 have 1/10 each.
				indexArray[0] = 40;
				indexArray[1] = 14;
				indexArray[2] = 15;
				indexArray[3] = 16;
				indexArray[4] = 17;
				indexArray[5] = 14;
				indexArray[6] = 15;
				indexArray[7] = 16;
				indexArray[8] = 40;
				indexArray[9] = 11;
				eNum = (int)(Math.random() * 10);
				itemUser = itemArrayController.setItemUser(25, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				indexArray[0] = 0;
				indexArray[1] = 1;
				indexArray[2] = 2;
				indexArray[3] = 3;
				indexArray[4] = 4;
				indexArray[5] = 5;
				indexArray[6] = 6;
				indexArray[7] = 7;
				indexArray[8] = 8;
				indexArray[9] = 9;
				indexArray[10] = 10;
				indexArray[11] = 11;
				eNum = (int)(Math.random() * 12);
				itemUser = itemArrayController.setItemUser(29, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				indexArray[0] = 0;
				indexArray[1] = 1;
				indexArray[2] = 2;
				indexArray[3] = 3;
				indexArray[4] = 4;
				indexArray[5] = 5;
				indexArray[6] = 6;
				indexArray[7] = 7;
				indexArray[8] = 8;
				indexArray[9] = 9;
				indexArray[10] = 10;
				indexArray[11] = 11;
				eNum = (int)(Math.random() * 12);
				itemUser = itemArrayController.setItemUser(29, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 1);
			}else if(emblem.customNum == 5) {
				// Adds 30..50 levels. From here the tables have fifteen entries, so each draw is
				// 0..14.
				level += 30 + (int)(Math.random() * 21);
				int[] indexArray = new int[15];
				// 24 and 26 each appear three times, giving each a 3/15 chance.
				indexArray[0] = 64;
				indexArray[1] = 66;
				indexArray[2] = 24;
				indexArray[3] = 24;
				indexArray[4] = 21;
				indexArray[5] = 22;
				indexArray[6] = 23;
				indexArray[7] = 24;
				indexArray[8] = 25;
				indexArray[9] = 26;
				indexArray[10] = 26;
				indexArray[11] = 26;
				indexArray[12] = 27;
				indexArray[13] = 28;
				indexArray[14] = 29;
				int eNum = (int)(Math.random() * 15);
				ItemUser itemUser = itemArrayController.setItemUser(1, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				indexArray[0] = 13;
				indexArray[1] = 14;
				indexArray[2] = 15;
				indexArray[3] = 16;
				indexArray[4] = 17;
				indexArray[5] = 17;
				indexArray[6] = 13;
				indexArray[7] = 14;
				indexArray[8] = 15;
				indexArray[9] = 16;
				indexArray[10] = 17;
				indexArray[11] = 17;
				indexArray[12] = 18;
				indexArray[13] = 19;
				indexArray[14] = 41;
				eNum = (int)(Math.random() * 15);
				itemUser = itemArrayController.setItemUser(11, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				indexArray[0] = 5;
				indexArray[1] = 6;
				indexArray[2] = 7;
				indexArray[3] = 8;
				indexArray[4] = 5;
				indexArray[5] = 6;
				indexArray[6] = 7;
				indexArray[7] = 8;
				indexArray[8] = 9;
				indexArray[9] = 22;
				indexArray[10] = 22;
				indexArray[11] = 22;
				indexArray[12] = 23;
				indexArray[13] = 23;
				indexArray[14] = 24;
				eNum = (int)(Math.random() * 15);
				itemUser = itemArrayController.setItemUser(22, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				indexArray[0] = 42;
				indexArray[1] = 42;
				indexArray[2] = 43;
				indexArray[3] = 16;
				indexArray[4] = 17;
				indexArray[5] = 18;
				indexArray[6] = 19;
				indexArray[7] = 20;
				indexArray[8] = 21;
				indexArray[9] = 22;
				indexArray[10] = 16;
				indexArray[11] = 17;
				indexArray[12] = 18;
				indexArray[13] = 19;
				indexArray[14] = 20;
				eNum = (int)(Math.random() * 15);
				itemUser = itemArrayController.setItemUser(25, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				indexArray[0] = 0;
				indexArray[1] = 1;
				indexArray[2] = 2;
				indexArray[3] = 3;
				indexArray[4] = 4;
				indexArray[5] = 5;
				indexArray[6] = 6;
				indexArray[7] = 7;
				indexArray[8] = 8;
				indexArray[9] = 9;
				indexArray[10] = 10;
				indexArray[11] = 11;
				indexArray[12] = 18;
				indexArray[13] = 17;
				indexArray[14] = 20;
				eNum = (int)(Math.random() * 15);
				itemUser = itemArrayController.setItemUser(29, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				indexArray[0] = 0;
				indexArray[1] = 1;
				indexArray[2] = 2;
				indexArray[3] = 3;
				indexArray[4] = 4;
				indexArray[5] = 5;
				indexArray[6] = 6;
				indexArray[7] = 7;
				indexArray[8] = 8;
				indexArray[9] = 9;
				indexArray[10] = 10;
				indexArray[11] = 11;
				indexArray[12] = 18;
				indexArray[13] = 17;
				indexArray[14] = 20;
				eNum = (int)(Math.random() * 15);
				itemUser = itemArrayController.setItemUser(29, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 1);
			}else if(emblem.customNum == 6) {
				// Adds 35..65 levels.
				level += 35 + (int)(Math.random() * 31);
				int[] indexArray = new int[15];
				indexArray[0] = 68;
				indexArray[1] = 31;
				indexArray[2] = 24;
				indexArray[3] = 24;
				indexArray[4] = 21;
				indexArray[5] = 22;
				indexArray[6] = 23;
				indexArray[7] = 24;
				indexArray[8] = 25;
				indexArray[9] = 26;
				indexArray[10] = 36;
				indexArray[11] = 32;
				indexArray[12] = 27;
				indexArray[13] = 28;
				indexArray[14] = 29;
				int eNum = (int)(Math.random() * 15);
				ItemUser itemUser = itemArrayController.setItemUser(1, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				indexArray[0] = 13;
				indexArray[1] = 14;
				indexArray[2] = 15;
				indexArray[3] = 16;
				indexArray[4] = 17;
				indexArray[5] = 17;
				indexArray[6] = 13;
				indexArray[7] = 14;
				indexArray[8] = 15;
				indexArray[9] = 16;
				indexArray[10] = 20;
				indexArray[11] = 44;
				indexArray[12] = 18;
				indexArray[13] = 19;
				indexArray[14] = 41;
				eNum = (int)(Math.random() * 15);
				itemUser = itemArrayController.setItemUser(11, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				indexArray[0] = 5;
				indexArray[1] = 6;
				indexArray[2] = 7;
				indexArray[3] = 8;
				indexArray[4] = 5;
				indexArray[5] = 6;
				indexArray[6] = 7;
				indexArray[7] = 8;
				indexArray[8] = 9;
				indexArray[9] = 8;
				indexArray[10] = 8;
				indexArray[11] = 22;
				indexArray[12] = 23;
				indexArray[13] = 23;
				indexArray[14] = 24;
				eNum = (int)(Math.random() * 15);
				itemUser = itemArrayController.setItemUser(22, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				indexArray[0] = 42;
				indexArray[1] = 42;
				indexArray[2] = 43;
				indexArray[3] = 16;
				indexArray[4] = 17;
				indexArray[5] = 18;
				indexArray[6] = 19;
				indexArray[7] = 20;
				indexArray[8] = 21;
				indexArray[9] = 22;
				indexArray[10] = 16;
				indexArray[11] = 17;
				indexArray[12] = 18;
				indexArray[13] = 19;
				indexArray[14] = 20;
				eNum = (int)(Math.random() * 15);
				itemUser = itemArrayController.setItemUser(25, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				indexArray[0] = 0;
				indexArray[1] = 1;
				indexArray[2] = 2;
				indexArray[3] = 3;
				indexArray[4] = 4;
				indexArray[5] = 5;
				indexArray[6] = 6;
				indexArray[7] = 7;
				indexArray[8] = 8;
				indexArray[9] = 9;
				indexArray[10] = 10;
				indexArray[11] = 11;
				indexArray[12] = 18;
				indexArray[13] = 17;
				indexArray[14] = 20;
				eNum = (int)(Math.random() * 15);
				itemUser = itemArrayController.setItemUser(29, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				indexArray[0] = 0;
				indexArray[1] = 1;
				indexArray[2] = 2;
				indexArray[3] = 3;
				indexArray[4] = 4;
				indexArray[5] = 5;
				indexArray[6] = 6;
				indexArray[7] = 7;
				indexArray[8] = 8;
				indexArray[9] = 9;
				indexArray[10] = 10;
				indexArray[11] = 11;
				indexArray[12] = 18;
				indexArray[13] = 17;
				indexArray[14] = 20;
				eNum = (int)(Math.random() * 15);
				itemUser = itemArrayController.setItemUser(29, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 1);
			}else if(emblem.customNum == 7) {
				// Adds 50..80 levels.
				level += 50 + (int)(Math.random() * 31);
				int[] indexArray = new int[15];
				indexArray[0] = 73;
				indexArray[1] = 31;
				indexArray[2] = 33;
				indexArray[3] = 34;
				indexArray[4] = 72;
				indexArray[5] = 37;
				indexArray[6] = 39;
				indexArray[7] = 30;
				indexArray[8] = 32;
				indexArray[9] = 76;
				indexArray[10] = 36;
				indexArray[11] = 32;
				indexArray[12] = 27;
				indexArray[13] = 28;
				indexArray[14] = 29;
				
				int eNum = (int)(Math.random() * 15);
				ItemUser itemUser = itemArrayController.setItemUser(1, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				
				indexArray[0] = 21;
				indexArray[1] = 44;
				indexArray[2] = 47;
				indexArray[3] = 22;
				indexArray[4] = 17;
				indexArray[5] = 17;
				indexArray[6] = 18;
				indexArray[7] = 19;
				indexArray[8] = 15;
				indexArray[9] = 16;
				indexArray[10] = 20;
				indexArray[11] = 44;
				indexArray[12] = 18;
				indexArray[13] = 19;
				indexArray[14] = 41;		
				eNum = (int)(Math.random() * 15);
				itemUser = itemArrayController.setItemUser(11, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				
				indexArray[0] = 10;
				indexArray[1] = 26;
				indexArray[2] = 10;
				indexArray[3] = 8;
				indexArray[4] = 11;
				indexArray[5] = 6;
				indexArray[6] = 7;
				indexArray[7] = 8;
				indexArray[8] = 9;
				indexArray[9] = 8;
				indexArray[10] = 8;
				indexArray[11] = 22;
				indexArray[12] = 23;
				indexArray[13] = 23;
				indexArray[14] = 24;
				eNum = (int)(Math.random() * 15);
				itemUser = itemArrayController.setItemUser(22, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				
				indexArray[0] = 24;
				indexArray[1] = 42;
				indexArray[2] = 43;
				indexArray[3] = 26;
				indexArray[4] = 27;
				indexArray[5] = 18;
				indexArray[6] = 19;
				indexArray[7] = 25;
				indexArray[8] = 21;
				indexArray[9] = 22;
				indexArray[10] = 16;
				indexArray[11] = 17;
				indexArray[12] = 18;
				indexArray[13] = 19;
				indexArray[14] = 20;
				eNum = (int)(Math.random() * 15);
				itemUser = itemArrayController.setItemUser(25, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				
				indexArray[0] = 12;
				indexArray[1] = 1;
				indexArray[2] = 2;
				indexArray[3] = 3;
				indexArray[4] = 4;
				indexArray[5] = 5;
				indexArray[6] = 6;
				indexArray[7] = 7;
				indexArray[8] = 8;
				indexArray[9] = 9;
				indexArray[10] = 10;
				indexArray[11] = 11;
				indexArray[12] = 18;
				indexArray[13] = 17;
				indexArray[14] = 20;
				eNum = (int)(Math.random() * 15);
				itemUser = itemArrayController.setItemUser(29, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				indexArray[0] = 0;
				indexArray[1] = 12;
				indexArray[2] = 2;
				indexArray[3] = 3;
				indexArray[4] = 4;
				indexArray[5] = 5;
				indexArray[6] = 6;
				indexArray[7] = 7;
				indexArray[8] = 8;
				indexArray[9] = 9;
				indexArray[10] = 10;
				indexArray[11] = 11;
				indexArray[12] = 18;
				indexArray[13] = 17;
				indexArray[14] = 20;
				eNum = (int)(Math.random() * 15);
				itemUser = itemArrayController.setItemUser(29, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 1);
			}else if(emblem.customNum == 8) {
				// Adds 55..95 levels.
				level += 55 + (int)(Math.random() * 41);
				// Twenty slots, but only 0..14 are written before the first four draws, and those
				// draws use 0..14. Slots 15..19 are first set by the accessory table.
				int[] indexArray = new int[20];
				indexArray[0] = 73;
				indexArray[1] = 31;
				indexArray[2] = 33;
				indexArray[3] = 34;
				indexArray[4] = 72;
				indexArray[5] = 37;
				indexArray[6] = 39;
				indexArray[7] = 30;
				indexArray[8] = 32;
				indexArray[9] = 76;
				indexArray[10] = 36;
				indexArray[11] = 32;
				indexArray[12] = 41;
				indexArray[13] = 42;
				indexArray[14] = 40;
				
				int eNum = (int)(Math.random() * 15);
				ItemUser itemUser = itemArrayController.setItemUser(1, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				
				indexArray[0] = 21;
				indexArray[1] = 44;
				indexArray[2] = 47;
				indexArray[3] = 22;
				indexArray[4] = 23;
				indexArray[5] = 24;
				indexArray[6] = 18;
				indexArray[7] = 19;
				indexArray[8] = 28;
				indexArray[9] = 25;
				indexArray[10] = 20;
				indexArray[11] = 44;
				indexArray[12] = 18;
				indexArray[13] = 19;
				indexArray[14] = 41;		
				eNum = (int)(Math.random() * 15);
				itemUser = itemArrayController.setItemUser(11, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				
				indexArray[0] = 10;
				indexArray[1] = 26;
				indexArray[2] = 10;
				indexArray[3] = 8;
				indexArray[4] = 11;
				indexArray[5] = 28;
				indexArray[6] = 10;
				indexArray[7] = 12;
				indexArray[8] = 9;
				indexArray[9] = 8;
				indexArray[10] = 8;
				indexArray[11] = 22;
				indexArray[12] = 23;
				indexArray[13] = 23;
				indexArray[14] = 24;
				eNum = (int)(Math.random() * 15);
				itemUser = itemArrayController.setItemUser(22, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				
				indexArray[0] = 24;
				indexArray[1] = 42;
				indexArray[2] = 43;
				indexArray[3] = 26;
				indexArray[4] = 27;
				indexArray[5] = 30;
				indexArray[6] = 31;
				indexArray[7] = 25;
				indexArray[8] = 21;
				indexArray[9] = 22;
				indexArray[10] = 16;
				indexArray[11] = 17;
				indexArray[12] = 18;
				indexArray[13] = 19;
				indexArray[14] = 20;
				eNum = (int)(Math.random() * 15);
				itemUser = itemArrayController.setItemUser(25, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				
				indexArray[0] = 12;
				indexArray[1] = 1;
				indexArray[2] = 2;
				indexArray[3] = 3;
				indexArray[4] = 4;
				indexArray[5] = 5;
				indexArray[6] = 6;
				indexArray[7] = 7;
				indexArray[8] = 8;
				indexArray[9] = 9;
				indexArray[10] = 10;
				indexArray[11] = 11;
				indexArray[12] = 18;
				indexArray[13] = 17;
				indexArray[14] = 20;
				indexArray[15] = 23;
				indexArray[16] = 24;
				indexArray[17] = 25;
				indexArray[18] = 19;
				indexArray[19] = 20;
				// Only the accessory draws here read all twenty entries.
				eNum = (int)(Math.random() * 20);
				itemUser = itemArrayController.setItemUser(29, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				indexArray[0] = 0;
				indexArray[1] = 12;
				indexArray[2] = 2;
				indexArray[3] = 3;
				indexArray[4] = 4;
				indexArray[5] = 5;
				indexArray[6] = 6;
				indexArray[7] = 7;
				indexArray[8] = 8;
				indexArray[9] = 9;
				indexArray[10] = 10;
				indexArray[11] = 11;
				indexArray[12] = 18;
				indexArray[13] = 17;
				indexArray[14] = 20;
				indexArray[15] = 23;
				indexArray[16] = 24;
				indexArray[17] = 25;
				indexArray[18] = 19;
				indexArray[19] = 20;
				eNum = (int)(Math.random() * 20);
				itemUser = itemArrayController.setItemUser(29, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 1);
			}else if(emblem.customNum == 9) {
				// Adds 85..145 levels. The weapon and armor draws here cover all twenty entries.
				level += 85 + (int)(Math.random() * 61);
				int[] indexArray = new int[20];
				indexArray[0] = 73;
				indexArray[1] = 31;
				indexArray[2] = 33;
				indexArray[3] = 34;
				indexArray[4] = 72;
				indexArray[5] = 37;
				indexArray[6] = 39;
				indexArray[7] = 43;
				indexArray[8] = 44;
				indexArray[9] = 76;
				indexArray[10] = 36;
				indexArray[11] = 32;
				indexArray[12] = 41;
				indexArray[13] = 42;
				indexArray[14] = 77;
				indexArray[15] = 78;
				indexArray[16] = 80;
				indexArray[17] = 81;
				indexArray[18] = 76;
				indexArray[19] = 46;
				
				int eNum = (int)(Math.random() * 20);
				ItemUser itemUser = itemArrayController.setItemUser(1, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				
				indexArray[0] = 21;
				indexArray[1] = 44;
				indexArray[2] = 47;
				indexArray[3] = 22;
				indexArray[4] = 23;
				indexArray[5] = 24;
				indexArray[6] = 18;
				indexArray[7] = 19;
				indexArray[8] = 28;
				indexArray[9] = 25;
				indexArray[10] = 27;
				indexArray[11] = 44;
				indexArray[12] = 26;
				indexArray[13] = 19;
				indexArray[14] = 41;	
				indexArray[15] = 28;
				indexArray[16] = 50;
				indexArray[17] = 52;
				indexArray[18] = 53;
				indexArray[19] = 49;

				eNum = (int)(Math.random() * 20);
				itemUser = itemArrayController.setItemUser(11, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				
				indexArray[0] = 10;
				indexArray[1] = 26;
				indexArray[2] = 10;
				indexArray[3] = 8;
				indexArray[4] = 11;
				indexArray[5] = 28;
				indexArray[6] = 10;
				indexArray[7] = 12;
				indexArray[8] = 31;
				indexArray[9] = 13;
				indexArray[10] = 30;
				indexArray[11] = 22;
				indexArray[12] = 23;
				indexArray[13] = 23;
				indexArray[14] = 24;
				// The helmet draw returns to 0..14. Slots 15..19 still hold armor values and are
				// not read.
				eNum = (int)(Math.random() * 15);
				itemUser = itemArrayController.setItemUser(22, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				
				indexArray[0] = 24;
				indexArray[1] = 42;
				indexArray[2] = 43;
				indexArray[3] = 26;
				indexArray[4] = 27;
				indexArray[5] = 30;
				indexArray[6] = 31;
				indexArray[7] = 25;
				indexArray[8] = 21;
				indexArray[9] = 22;
				indexArray[10] = 50;
				indexArray[11] = 51;
				indexArray[12] = 53;
				indexArray[13] = 19;
				indexArray[14] = 20;
				eNum = (int)(Math.random() * 15);
				itemUser = itemArrayController.setItemUser(25, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				
				indexArray[0] = 12;
				indexArray[1] = 1;
				indexArray[2] = 2;
				indexArray[3] = 3;
				indexArray[4] = 4;
				indexArray[5] = 5;
				indexArray[6] = 6;
				indexArray[7] = 7;
				indexArray[8] = 8;
				indexArray[9] = 9;
				indexArray[10] = 10;
				indexArray[11] = 11;
				indexArray[12] = 18;
				indexArray[13] = 17;
				indexArray[14] = 20;
				indexArray[15] = 23;
				indexArray[16] = 24;
				indexArray[17] = 25;
				indexArray[18] = 19;
				indexArray[19] = 20;
				eNum = (int)(Math.random() * 20);
				itemUser = itemArrayController.setItemUser(29, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				indexArray[0] = 0;
				indexArray[1] = 12;
				indexArray[2] = 2;
				indexArray[3] = 3;
				indexArray[4] = 4;
				indexArray[5] = 5;
				indexArray[6] = 6;
				indexArray[7] = 7;
				indexArray[8] = 8;
				indexArray[9] = 9;
				indexArray[10] = 10;
				indexArray[11] = 11;
				indexArray[12] = 18;
				indexArray[13] = 17;
				indexArray[14] = 20;
				indexArray[15] = 23;
				indexArray[16] = 24;
				indexArray[17] = 25;
				indexArray[18] = 19;
				indexArray[19] = 20;
				eNum = (int)(Math.random() * 20);
				itemUser = itemArrayController.setItemUser(29, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 1);
			}else if(emblem.customNum == 10) {
				// Adds 130..200 levels.
				level += 130 + (int)(Math.random() * 71);
				int[] indexArray = new int[20];
				indexArray[0] = 79;
				indexArray[1] = 80;
				indexArray[2] = 81;
				indexArray[3] = 84;
				indexArray[4] = 85;
				indexArray[5] = 86;
				indexArray[6] = 97;
				indexArray[7] = 43;
				indexArray[8] = 44;
				indexArray[9] = 76;
				// Slot 10 is never used as 0. When it is drawn, the line below replaces it before
				// setItemUser.
				indexArray[10] = 0;
				indexArray[11] = 32;
				indexArray[12] = 41;
				indexArray[13] = 42;
				indexArray[14] = 77;
				indexArray[15] = 78;
				indexArray[16] = 80;
				indexArray[17] = 81;
				indexArray[18] = 82;
				indexArray[19] = 83;

				int eNum = (int)(Math.random() * 20);
				// When slot 10 is drawn, it becomes one of 87..93 (seven values), so each has a
				// 1/20 × 1/7 = 1/140 chance.
				if(eNum == 10) indexArray[10] = 87 + (int)(Math.random() * 7);
				ItemUser itemUser = itemArrayController.setItemUser(1, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				
				indexArray[0] = 58;
				indexArray[1] = 44;
				indexArray[2] = 47;
				indexArray[3] = 58;
				indexArray[4] = 57;
				indexArray[5] = 24;
				indexArray[6] = 56;
				indexArray[7] = 55;
				indexArray[8] = 54;
				indexArray[9] = 53;
				indexArray[10] = 52;
				indexArray[11] = 44;
				// Slots 12 and 15 are also replaced before use whenever they are drawn.
				indexArray[12] = 0;
				indexArray[13] = 51;
				indexArray[14] = 41;
				indexArray[15] = 0;
				indexArray[16] = 50;
				indexArray[17] = 52;
				indexArray[18] = 53;
				indexArray[19] = 49;
				eNum = (int)(Math.random() * 20);
				if(eNum == 15) {
					// Slot 15 becomes 60..63, so each of those has a 1/80 chance.
					indexArray[15] = 60 + (int)(Math.random() * 4);
				}else if(eNum == 12) {
					// Slot 12 becomes 66 or 67, at 1/40 each.
					indexArray[12] = 66 + (int)(Math.random() * 2);
				} 
				itemUser = itemArrayController.setItemUser(11, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
								
				// Every slot the helmet draw can read is rewritten here, so the armor replacements
				// above do not carry over.
				indexArray[0] = 10;
				indexArray[1] = 26;
				indexArray[2] = 10;
				indexArray[3] = 29;
				indexArray[4] = 11;
				indexArray[5] = 28;
				indexArray[6] = 30;
				indexArray[7] = 33;
				indexArray[8] = 31;
				indexArray[9] = 34;
				indexArray[10] = 30;
				indexArray[11] = 22;
				indexArray[12] = 23;
				indexArray[13] = 23;
				indexArray[14] = 24;
				eNum = (int)(Math.random() * 15);
				itemUser = itemArrayController.setItemUser(22, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				
				indexArray[0] = 53;
				indexArray[1] = 42;
				indexArray[2] = 43;
				indexArray[3] = 54;
				indexArray[4] = 27;
				indexArray[5] = 30;
				indexArray[6] = 31;
				indexArray[7] = 25;
				indexArray[8] = 55;
				indexArray[9] = 58;
				indexArray[10] = 50;
				indexArray[11] = 51;
				indexArray[12] = 53;
				indexArray[13] = 56;
				indexArray[14] = 57;
				eNum = (int)(Math.random() * 15);
				itemUser = itemArrayController.setItemUser(25, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				
				indexArray[0] = 12;
				indexArray[1] = 1;
				indexArray[2] = 2;
				indexArray[3] = 3;
				indexArray[4] = 4;
				indexArray[5] = 5;
				indexArray[6] = 6;
				indexArray[7] = 7;
				indexArray[8] = 8;
				indexArray[9] = 9;
				indexArray[10] = 10;
				indexArray[11] = 11;
				indexArray[12] = 18;
				indexArray[13] = 17;
				indexArray[14] = 20;
				indexArray[15] = 23;
				indexArray[16] = 24;
				indexArray[17] = 25;
				indexArray[18] = 19;
				indexArray[19] = 20;
				eNum = (int)(Math.random() * 20);
				itemUser = itemArrayController.setItemUser(29, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				indexArray[0] = 0;
				indexArray[1] = 12;
				indexArray[2] = 2;
				indexArray[3] = 3;
				indexArray[4] = 4;
				indexArray[5] = 5;
				indexArray[6] = 6;
				indexArray[7] = 7;
				indexArray[8] = 8;
				indexArray[9] = 9;
				indexArray[10] = 10;
				indexArray[11] = 11;
				indexArray[12] = 18;
				indexArray[13] = 17;
				indexArray[14] = 20;
				indexArray[15] = 23;
				indexArray[16] = 24;
				indexArray[17] = 25;
				indexArray[18] = 19;
				indexArray[19] = 20;
				eNum = (int)(Math.random() * 20);
				itemUser = itemArrayController.setItemUser(29, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 1);
			}else if(emblem.customNum == 11) {
				// Adds 170..200 levels. This is a narrower span than tier 10's, with a higher
				// floor.
				level += 170 + (int)(Math.random() * 31);
				int[] indexArray = new int[20];
				indexArray[0] = 79;
				indexArray[1] = 80;
				indexArray[2] = 81;
				indexArray[3] = 84;
				indexArray[4] = 85;
				indexArray[5] = 86;
				indexArray[6] = 97;
				indexArray[7] = 43;
				indexArray[8] = 44;
				indexArray[9] = 76;
				indexArray[10] = 0;
				indexArray[11] = 0;
				indexArray[12] = 41;
				indexArray[13] = 42;
				indexArray[14] = 77;
				indexArray[15] = 78;
				indexArray[16] = 80;
				indexArray[17] = 81;
				indexArray[18] = 82;
				indexArray[19] = 83;

				int eNum = (int)(Math.random() * 20);
				// The chained assignment gives slots 10 and 11 the same rolled value. Drawing
				// either one yields 87..93, for a 2/20 total and 1/70 per value.
				if(eNum == 10 || eNum == 11) indexArray[10] = indexArray[11] = 87 + (int)(Math.random() * 7);
				ItemUser itemUser = itemArrayController.setItemUser(1, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				
				indexArray[0] = 58;
				// Slots 1, 5, 12 and 15 are replaced whenever they are drawn. Slots 1 and 15 take
				// 60..63 and slots 5 and 12 take 66..67, so each group has a 2/20 total.
				indexArray[1] = 0;
				indexArray[2] = 47;
				indexArray[3] = 58;
				indexArray[4] = 57;
				indexArray[5] = 0;
				indexArray[6] = 56;
				indexArray[7] = 55;
				indexArray[8] = 54;
				indexArray[9] = 53;
				indexArray[10] = 52;
				indexArray[11] = 44;
				indexArray[12] = 0;
				indexArray[13] = 51;
				indexArray[14] = 41;
				indexArray[15] = 0;
				indexArray[16] = 50;
				indexArray[17] = 52;
				indexArray[18] = 53;
				indexArray[19] = 49;
				eNum = (int)(Math.random() * 20);
				if(eNum ==  1) {
					indexArray[1] = 60 + (int)(Math.random() * 4);
				}else if(eNum == 5) {
					indexArray[5] = 66 + (int)(Math.random() * 2);
				}else if(eNum == 15) {
					indexArray[15] = 60 + (int)(Math.random() * 4);
				}else if(eNum == 12) {
					indexArray[12] = 66 + (int)(Math.random() * 2);
				} 
				itemUser = itemArrayController.setItemUser(11, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
								
				indexArray[0] = 10;
				indexArray[1] = 26;
				indexArray[2] = 34;
				indexArray[3] = 29;
				indexArray[4] = 11;
				indexArray[5] = 28;
				indexArray[6] = 30;
				indexArray[7] = 33;
				indexArray[8] = 31;
				indexArray[9] = 34;
				indexArray[10] = 30;
				indexArray[11] = 33;
				indexArray[12] = 22;
				indexArray[13] = 23;
				indexArray[14] = 24;
				eNum = (int)(Math.random() * 15);
				itemUser = itemArrayController.setItemUser(22, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				
				indexArray[0] = 53;
				indexArray[1] = 42;
				indexArray[2] = 43;
				indexArray[3] = 54;
				indexArray[4] = 50;
				indexArray[5] = 57;
				indexArray[6] = 31;
				indexArray[7] = 54;
				indexArray[8] = 55;
				indexArray[9] = 58;
				indexArray[10] = 50;
				indexArray[11] = 51;
				indexArray[12] = 53;
				indexArray[13] = 56;
				indexArray[14] = 57;
				eNum = (int)(Math.random() * 15);
				itemUser = itemArrayController.setItemUser(25, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				
				indexArray[0] = 12;
				indexArray[1] = 1;
				indexArray[2] = 2;
				indexArray[3] = 3;
				indexArray[4] = 4;
				indexArray[5] = 5;
				indexArray[6] = 6;
				indexArray[7] = 7;
				indexArray[8] = 8;
				indexArray[9] = 9;
				indexArray[10] = 10;
				indexArray[11] = 11;
				indexArray[12] = 18;
				indexArray[13] = 17;
				indexArray[14] = 20;
				indexArray[15] = 23;
				indexArray[16] = 24;
				indexArray[17] = 25;
				indexArray[18] = 19;
				indexArray[19] = 20;
				eNum = (int)(Math.random() * 20);
				itemUser = itemArrayController.setItemUser(29, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				indexArray[0] = 0;
				indexArray[1] = 12;
				indexArray[2] = 2;
				indexArray[3] = 3;
				indexArray[4] = 4;
				indexArray[5] = 5;
				indexArray[6] = 6;
				indexArray[7] = 7;
				indexArray[8] = 8;
				indexArray[9] = 9;
				indexArray[10] = 10;
				indexArray[11] = 11;
				indexArray[12] = 18;
				indexArray[13] = 17;
				indexArray[14] = 20;
				indexArray[15] = 23;
				indexArray[16] = 24;
				indexArray[17] = 25;
				indexArray[18] = 19;
				indexArray[19] = 20;
				eNum = (int)(Math.random() * 20);
				itemUser = itemArrayController.setItemUser(29, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 1);
			}else {
				level += 1 + (int)(Math.random() * 5);
				int eNum = (int)(Math.random() * 4);
				ItemUser itemUser = itemArrayController.setItemUser(1, eNum, 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				eNum = (int)(Math.random() * 4);
				itemUser = itemArrayController.setItemUser(11, eNum, 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				eNum = (int)(Math.random() * 3);
				itemUser = itemArrayController.setItemUser(22, eNum, 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				eNum = (int)(Math.random() * 3);
				itemUser = itemArrayController.setItemUser(25, eNum, 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
			}
			// One-element arrays let the single call hand back four values, and only element 0 of
			// each is read. They start at 0, so any array left unfilled counts as zero odds.
			int[] warriorOdds = new int[1];
			int[] mageOdds = new int[1];
			int[] knightOdds = new int[1];
			int[] thiefOdds = new int[1];
			// The odds depend on emblem.useNum, which also sets the mage skill points below.
			getLevelUpOddsForFollower(emblem.useNum, warriorOdds, mageOdds, knightOdds, thiefOdds);
			// pick a growth type for each level by the class odds
			for(int i = 0 ; i < level - 1 ; i ++) {
				// randNum is 0..99, compared against running sums of the odds. With odds 40, 30,
				// 20, 10: values 0..39 give type 0, 40..69 give type 1, 70..89 give type 2, and
				// 90..99 give type 3.
				int randNum = (int)(Math.random() * 100);
				int type;
				if(warriorOdds[0] > randNum) {
					type = 0;
				}else if(warriorOdds[0] + mageOdds[0] > randNum) {
					type = 1;
				}else if(warriorOdds[0] + mageOdds[0] + knightOdds[0] > randNum) {
					type = 2;
				}else if(warriorOdds[0] + mageOdds[0] + knightOdds[0] + thiefOdds[0] > randNum) {
					type = 3;
				}else {
					type = 0;
				}
				newFollower.levelUp(type);
			}
			// Assigned after every levelUp call, so the rolled total is the value left in level.
			newFollower.level = level;
			// Only mage points are granted, at ten per useNum. A useNum of 3 gives 30, and the
			// other three pools are reset to 0.
			newFollower.skillPointWarrior = 0;
			newFollower.skillPointMage = emblem.useNum * 10;
			newFollower.skillPointKnight = 0;
			newFollower.skillPointThief = 0;
			return true;
		}
		// Reached only when four followers are already present. The list and both bonus fields
		// stay untouched.
		Common.showOneAlert("傭兵が満杯です", "削除してから使ってください", "OK");
		return false;
	}
	
}
