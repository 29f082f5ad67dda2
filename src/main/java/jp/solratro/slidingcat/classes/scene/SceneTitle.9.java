package jp.solratro.slidingcat.classes.scene;
import jp.braletor.nankarpg2.classes.ItemUser;
import jp.braletor.nankarpg2.classes.Player;
import jp.braletor.nankarpg2.classes.SpecialOfItem;

/**
 * The part shown rolls random special options onto items. Some of its ranges scale with the item's
 * own stats or the player's maxLevel.
 */
public class SceneTitle extends Scene {
	/**
	 * Only the general table reads this field, for maxLevel in cases 8 and 9.
	 */
	private Player player;

	/*
	 * Adds one randomly chosen special option to the item. Non-accessories get an
	 * option for their own kind half of the time; a stone picks weapon, armor or
	 * shield options at random. Otherwise a general option is added.
	 */
	public void addOneOption(ItemUser itemUser) {
		SpecialOfItem sp1;
		int randNum = (int) (Math.random() * 100);
		int randVal;
		// randNum is 0..99, so 50..99 gives the kind-specific tables half of the time. An
		// accessory always takes the general table below, whatever it rolled.
		if (50 <= randNum && !itemUser.item.isAccessory()) {
			int randNum2;
			int stoneFlg = 0;
			if (itemUser.isStone()) {
				// stoneFlg is 1..3 for a stone and 0 otherwise. It picks the table the stone rolls
				// from: 1 weapon/magic, 2 armor, 3 shield. The item-kind checks are tested first
				// in each branch condition.
				stoneFlg = (int) (Math.random() * 3) + 1;
			}
			SpecialOfItem sp = null;
			// A non-stone item that is not a weapon, magic, armor or shield matches none of the
			// three branches, and this path then adds no option.
			if (itemUser.item.isWeapon() || itemUser.item.isMagic() || stoneFlg == 1) {
				randNum2 = (int) (Math.random() * 12);
				switch (randNum2) {
					case 0:
						// A stone is not tied to an attack stat, so it rolls a fixed 1..20 for
						// either code instead of scaling.
						if (stoneFlg != 1) {
							int upNum;
							if (itemUser.item.isWeapon()) {
								upNum = itemUser.getAttackWeapon() / 5;
							} else {
								upNum = itemUser.getMagicAttackWeapon() / 5;
							}
							// The floor of 3 keeps low-attack items from always rolling 1. upNum 0
							// would make the result always 1. Example: attack 40 gives upNum 8 and
							// a value of 1..8; attack 10 gives 2, raised to 3, so 1..3.
							if (upNum < 3) {
								upNum = 3;
							}
							randVal = (int) (Math.random() * upNum) + 1;
							if (itemUser.item.isWeapon()) {
								sp1 = new SpecialOfItem(35, randVal);
							} else {
								sp1 = new SpecialOfItem(41, randVal);
							}
							itemUser.addSpecial(sp1);
						} else {
							int switchNum = (int) (Math.random() * 2);
							if (switchNum == 0) {
								randVal = (int) (Math.random() * 20) + 1;
								sp1 = new SpecialOfItem(35, randVal);
							} else {
								randVal = (int) (Math.random() * 20) + 1;
								sp1 = new SpecialOfItem(41, randVal);
							}
							itemUser.addSpecial(sp1);
						}
						break;
					case 1:
						if (stoneFlg != 1) {
							randVal = (int) (Math.random() * 15) + 1;
						} else {
							randVal = (int) (Math.random() * 10) + 1;
						}
						sp1 = new SpecialOfItem(46, randVal);
						itemUser.addSpecial(sp1);
						break;
					case 2:
						if (stoneFlg != 1) {
							randVal = (int) (Math.random() * 15) + 1;
						} else {
							randVal = (int) (Math.random() * 10) + 1;
						}
						sp1 = new SpecialOfItem(42, randVal);
						itemUser.addSpecial(sp1);
						break;
					case 3:
						if (stoneFlg != 1) {
							randVal = (int) (Math.random() * 12) + 1;
						} else {
							randVal = (int) (Math.random() * 10) + 1;
						}
						sp1 = new SpecialOfItem(8, randVal);
						itemUser.addSpecial(sp1);
						break;
					case 4:
						if (stoneFlg != 1) {
							randVal = (int) (Math.random() * 18) + 1;
						} else {
							randVal = (int) (Math.random() * 14) + 1;
						}
						sp1 = new SpecialOfItem(9, randVal);
						itemUser.addSpecial(sp1);
						break;
					case 5:
						if (stoneFlg != 1) {
							randVal = (int) (Math.random() * 20) + 1;
						} else {
							randVal = (int) (Math.random() * 12) + 1;
						}
						sp1 = new SpecialOfItem(49, randVal);
						itemUser.addSpecial(sp1);
						break;
					case 6:
						if (stoneFlg != 1) {
							randVal = (int) (Math.random() * 15) + 1;
						} else {
							randVal = (int) (Math.random() * 10) + 1;
						}
						sp1 = new SpecialOfItem(48, randVal);
						itemUser.addSpecial(sp1);
						break;
					case 7:
						// The six values 0..5 each map to a code, so sp is never null when added.
						randVal = (int) (Math.random() * 6);
						int randVal2 = 0;
						if (stoneFlg != 1) {
							randVal2 = (int) (Math.random() * 20) + 1;
						} else {
							randVal2 = (int) (Math.random() * 10) + 1;
						}
						if (randVal == 0) {
							sp = new SpecialOfItem(50, randVal2);
						} else if (randVal == 1) {
							sp = new SpecialOfItem(51, randVal2);
						} else if (randVal == 2) {
							sp = new SpecialOfItem(52, randVal2);
						} else if (randVal == 3) {
							sp = new SpecialOfItem(53, randVal2);
						} else if (randVal == 4) {
							sp = new SpecialOfItem(54, randVal2);
						} else if (randVal == 5) {
							sp = new SpecialOfItem(77, randVal2);
						}
						itemUser.addSpecial(sp);
						break;
					case 8:
						randVal = (int) (Math.random() * 7);
						if (stoneFlg != 1) {
							// The range is 30..60 inclusive, because Math.random()*31 truncates to
							// 0..30. A stone rolls 20..40 instead.
							randVal2 = (int) (Math.random() * 31) + 30;
						} else {
							randVal2 = (int) (Math.random() * 21) + 20;
						}
						if (randVal == 0) {
							sp = new SpecialOfItem(63, randVal2);
						} else if (randVal == 1) {
							sp = new SpecialOfItem(65, randVal2);
						} else if (randVal == 2) {
							sp = new SpecialOfItem(64, randVal2);
						} else if (randVal == 3) {
							sp = new SpecialOfItem(66, randVal2);
						} else if (randVal == 4) {
							sp = new SpecialOfItem(68, randVal2);
						} else if (randVal == 5) {
							sp = new SpecialOfItem(67, randVal2);
						} else if (randVal == 6) {
							sp = new SpecialOfItem(69, randVal2);
						}
						itemUser.addSpecial(sp);
						break;
					case 9:
						if (stoneFlg != 1) {
							int upNum;
							if (itemUser.item.isWeapon()) {
								upNum = itemUser.getAttackWeapon() / 3;
							} else {
								upNum = itemUser.getMagicAttackWeapon() / 3;
							}
							if (upNum < 3) {
								upNum = 3;
							}
							// This uses the same floor of 3 as case 0 but a divisor of 3. Example:
							// attack 30 gives upNum 10, and randVal 0 yields 1100001..1100010.
							randVal = (int) (Math.random() * 5);
							randVal2 = (int) (Math.random() * upNum) + 1;
							if (randVal == 0) {
								// The five prefixes are 100000 apart, so they stay distinct only
								// while the added amount is below 100000.
								sp = new SpecialOfItem(37, 1100000 + randVal2);
							} else if (randVal == 1) {
								sp = new SpecialOfItem(37, 1200000 + randVal2);
							} else if (randVal == 2) {
								sp = new SpecialOfItem(37, 1300000 + randVal2);
							} else if (randVal == 3) {
								sp = new SpecialOfItem(37, 1400000 + randVal2);
							} else if (randVal == 4) {
								sp = new SpecialOfItem(37, 1500000 + randVal2);
							}
							itemUser.addSpecial(sp);
						} else {
							randVal = (int) (Math.random() * 5);
							// A stone's amount is a fixed 1..33, not derived from attack.
							randVal2 = (int) (Math.random() * 33) + 1;
							if (randVal == 0) {
								sp = new SpecialOfItem(37, 1100000 + randVal2);
							} else if (randVal == 1) {
								sp = new SpecialOfItem(37, 1200000 + randVal2);
							} else if (randVal == 2) {
								sp = new SpecialOfItem(37, 1300000 + randVal2);
							} else if (randVal == 3) {
								sp = new SpecialOfItem(37, 1400000 + randVal2);
							} else if (randVal == 4) {
								sp = new SpecialOfItem(37, 1500000 + randVal2);
							}
							itemUser.addSpecial(sp);
						}
						break;
					case 10:
						sp1 = new SpecialOfItem(74, 1);
						itemUser.addSpecial(sp1);
						break;
					case 11:
						if (stoneFlg != 1) {
							randVal = (int) (Math.random() * 17) + 1;
						} else {
							randVal = (int) (Math.random() * 10) + 1;
						}
						sp1 = new SpecialOfItem(97, randVal);
						itemUser.addSpecial(sp1);
						break;
				}
			} else if (itemUser.item.isArmor() || stoneFlg == 2) {
				randNum2 = (int) (Math.random() * 5);
				switch (randNum2) {
					case 0:
						if (stoneFlg != 2) {
							// Armor scales code 18 with defence/6, floored at 3. Example: defence
							// 60 gives 10, so the value is 1..10.
							int upNum = itemUser.getDefenceArmor() / 6;
							if (upNum < 3) {
								upNum = 3;
							}
							randVal = (int) (Math.random() * upNum) + 1;
							sp1 = new SpecialOfItem(18, randVal);
							itemUser.addSpecial(sp1);
						} else {
							randVal = (int) (Math.random() * 20) + 1;
							sp1 = new SpecialOfItem(18, randVal);
							itemUser.addSpecial(sp1);
						}
						break;
					case 1:
						if (stoneFlg != 2) {
							int upNum = itemUser.getMagicDefenceArmor() / 6;
							if (upNum < 3) {
								upNum = 3;
							}
							randVal = (int) (Math.random() * upNum) + 1;
							sp1 = new SpecialOfItem(19, randVal);
							itemUser.addSpecial(sp1);
						} else {
							randVal = (int) (Math.random() * 20) + 1;
							sp1 = new SpecialOfItem(19, randVal);
							itemUser.addSpecial(sp1);
						}
						break;
					case 2:
						if (stoneFlg != 2) {
							randVal = (int) (Math.random() * 10) + 1;
						} else {
							randVal = (int) (Math.random() * 5) + 1;
						}
						sp1 = new SpecialOfItem(47, randVal);
						itemUser.addSpecial(sp1);
						break;
					case 3:
						// This rolls 50..150 inclusive. Math.random()*101 gives 0..100, and the
						// fixed offset adds 50.
						randVal = (int) (Math.random() * 101) + 50;
						sp1 = new SpecialOfItem(60, randVal);
						itemUser.addSpecial(sp1);
						break;
					case 4:
						randVal = (int) (Math.random() * 101) + 50;
						sp1 = new SpecialOfItem(61, randVal);
						itemUser.addSpecial(sp1);
						break;
				}
			} else if (itemUser.item.isShield() || stoneFlg == 3) {
				randNum2 = (int) (Math.random() * 5);
				switch (randNum2) {
					case 0:
						if (stoneFlg != 3) {
							// Shields divide by 5 instead of armor's 6. Example: shield defence 60
							// gives 12, so the value is 1..12.
							int upNum = itemUser.getDefenceShield() / 5;
							if (upNum < 3) {
								upNum = 3;
							}
							randVal = (int) (Math.random() * upNum) + 1;
							sp1 = new SpecialOfItem(18, randVal);
							itemUser.addSpecial(sp1);
						} else {
							randVal = (int) (Math.random() * 20) + 1;
							sp1 = new SpecialOfItem(18, randVal);
							itemUser.addSpecial(sp1);
						}
						break;
					case 1:
						if (stoneFlg != 3) {
							int upNum = itemUser.getDefenceShield() / 5;
							if (upNum < 3) {
								upNum = 3;
							}
							randVal = (int) (Math.random() * upNum) + 1;
							sp1 = new SpecialOfItem(19, randVal);
							itemUser.addSpecial(sp1);
						} else {
							randVal = (int) (Math.random() * 20) + 1;
							sp1 = new SpecialOfItem(19, randVal);
							itemUser.addSpecial(sp1);
						}
						break;
					case 2:
						randVal = (int) (Math.random() * 10) + 1;
						sp1 = new SpecialOfItem(45, randVal);
						itemUser.addSpecial(sp1);
						break;
					case 3:
						randVal = (int) (Math.random() * 101) + 50;
						sp1 = new SpecialOfItem(60, randVal);
						itemUser.addSpecial(sp1);
						break;
					case 4:
						randVal = (int) (Math.random() * 101) + 50;
						sp1 = new SpecialOfItem(61, randVal);
						itemUser.addSpecial(sp1);
						break;
				}
			}
		} else {
			// Being a stone only narrows some ranges here. It never changes which of the 25 codes
			// can be drawn.
			boolean stone = false;
			if (itemUser.isStone()) {
				stone = true;
			}
			// Cases 6 and 15 both add code 10 with the same ranges, so code 10 comes up with 2 in
			// 25 odds, twice any other single case.
			int randNum2 = (int) (Math.random() * 25);
			SpecialOfItem sp = null;
			switch (randNum2) {
				case 0:
					if (!stone) {
						randVal = (int) (Math.random() * 20) + 1;
					} else {
						randVal = (int) (Math.random() * 12) + 1;
					}
					sp1 = new SpecialOfItem(3, randVal);
					itemUser.addSpecial(sp1);
					break;
				case 1:
					if (!stone) {
						randVal = (int) (Math.random() * 20) + 1;
					} else {
						randVal = (int) (Math.random() * 12) + 1;
					}
					sp1 = new SpecialOfItem(4, randVal);
					itemUser.addSpecial(sp1);
					break;
				case 2:
					if (!stone) {
						randVal = (int) (Math.random() * 20) + 1;
					} else {
						randVal = (int) (Math.random() * 12) + 1;
					}
					sp1 = new SpecialOfItem(2, randVal);
					itemUser.addSpecial(sp1);
					break;
				case 3:
					if (!stone) {
						randVal = (int) (Math.random() * 20) + 1;
					} else {
						randVal = (int) (Math.random() * 12) + 1;
					}
					sp1 = new SpecialOfItem(5, randVal);
					itemUser.addSpecial(sp1);
					break;
				case 4:
					randVal = (int) (Math.random() * 3) + 1;
					sp1 = new SpecialOfItem(6, randVal);
					itemUser.addSpecial(sp1);
					break;
				case 5:
					randVal = (int) (Math.random() * 3) + 1;
					sp1 = new SpecialOfItem(7, randVal);
					itemUser.addSpecial(sp1);
					break;
				case 6:
					if (!stone) {
						randVal = (int) (Math.random() * 200) + 1;
					} else {
						randVal = (int) (Math.random() * 125) + 1;
					}
					sp1 = new SpecialOfItem(10, randVal);
					itemUser.addSpecial(sp1);
					break;
				case 7:
					randVal = (int) (Math.random() * 6) + 1;
					sp1 = new SpecialOfItem(45, randVal);
					itemUser.addSpecial(sp1);
					break;
				case 8:
					// This reads player, so player must be non-null whenever case 8 or 9 is drawn.
					// Example: maxLevel 20 gives upNum 50 and a value of 1..50.
					int upNum = player.maxLevel * 2 + 10;
					randVal = (int) (Math.random() * upNum) + 1;
					sp1 = new SpecialOfItem(0, randVal);
					itemUser.addSpecial(sp1);
					break;
				case 9:
					// The cast truncates after multiplying. Example: maxLevel 15 gives (int)22.5 =
					// 22, plus 5 = 27, so the value is 1..27.
					upNum = (int) (player.maxLevel * 1.5) + 5;
					randVal = (int) (Math.random() * upNum) + 1;
					sp1 = new SpecialOfItem(1, randVal);
					itemUser.addSpecial(sp1);
					break;
				case 10:
					randVal = (int) (Math.random() * 200) + 1;
					sp1 = new SpecialOfItem(62, randVal);
					itemUser.addSpecial(sp1);
					break;
				case 11:
					randVal = (int) (Math.random() * 30) + 1;
					sp1 = new SpecialOfItem(70, randVal);
					itemUser.addSpecial(sp1);
					break;
				case 12:
					randVal = (int) (Math.random() * 6);
					// randVal2 is declared in this case's scope. Cases 14, 21 and 24 assign to it
					// without redeclaring, which the switch's shared block scope allows.
					int randVal2 = 0;
					if (!stone) {
						randVal2 = (int) (Math.random() * 25) + 1;
					} else {
						randVal2 = (int) (Math.random() * 20) + 1;
					}
					if (randVal == 0) {
						sp = new SpecialOfItem(55, randVal2);
					} else if (randVal == 1) {
						sp = new SpecialOfItem(56, randVal2);
					} else if (randVal == 2) {
						sp = new SpecialOfItem(57, randVal2);
					} else if (randVal == 3) {
						sp = new SpecialOfItem(58, randVal2);
					} else if (randVal == 4) {
						sp = new SpecialOfItem(59, randVal2);
					} else if (randVal == 5) {
						sp = new SpecialOfItem(78, randVal2);
					}
					itemUser.addSpecial(sp);
					break;
				case 13:
					if (!stone) {
						randVal = (int) (Math.random() * 50) + 1;
					} else {
						randVal = (int) (Math.random() * 35) + 1;
					}
					sp1 = new SpecialOfItem(72, randVal);
					itemUser.addSpecial(sp1);
					break;
				case 14:
					randVal = (int) (Math.random() * 5);
					randVal2 = (int) (Math.random() * 12) + 1;
					if (randVal == 0) {
						sp = new SpecialOfItem(86, randVal2);
					} else if (randVal == 1) {
						sp = new SpecialOfItem(87, randVal2);
					} else if (randVal == 2) {
						sp = new SpecialOfItem(88, randVal2);
					} else if (randVal == 3) {
						sp = new SpecialOfItem(89, randVal2);
					} else if (randVal == 4) {
						sp = new SpecialOfItem(90, randVal2);
					}
					itemUser.addSpecial(sp);
					break;
				case 15:
					if (!stone) {
						randVal = (int) (Math.random() * 200) + 1;
					} else {
						randVal = (int) (Math.random() * 125) + 1;
					}
					sp1 = new SpecialOfItem(10, randVal);
					itemUser.addSpecial(sp1);
					break;
				case 16:
					if (!stone) {
						randVal = (int) (Math.random() * 25) + 1;
					} else {
						randVal = (int) (Math.random() * 16) + 1;
					}
					sp1 = new SpecialOfItem(73, randVal);
					itemUser.addSpecial(sp1);
					break;
				case 17:
					randVal = (int) (Math.random() * 7) + 1;
					sp1 = new SpecialOfItem(46, randVal);
					itemUser.addSpecial(sp1);
					break;
				case 18:
					randVal = (int) (Math.random() * 7) + 1;
					sp1 = new SpecialOfItem(42, randVal);
					itemUser.addSpecial(sp1);
					break;
				case 19:
					randVal = (int) (Math.random() * 10) + 1;
					sp1 = new SpecialOfItem(49, randVal);
					itemUser.addSpecial(sp1);
					break;
				case 20:
					randVal = (int) (Math.random() * 50) + 1;
					sp1 = new SpecialOfItem(71, randVal);
					itemUser.addSpecial(sp1);
					break;
				case 21:
					randVal = (int) (Math.random() * 6);
					// This draws from the same six codes as weapon case 7, but the amount is only
					// 1..5.
					randVal2 = (int) (Math.random() * 5) + 1;
					if (randVal == 0) {
						sp = new SpecialOfItem(50, randVal2);
					} else if (randVal == 1) {
						sp = new SpecialOfItem(51, randVal2);
					} else if (randVal == 2) {
						sp = new SpecialOfItem(52, randVal2);
					} else if (randVal == 3) {
						sp = new SpecialOfItem(53, randVal2);
					} else if (randVal == 4) {
						sp = new SpecialOfItem(54, randVal2);
					} else if (randVal == 5) {
						sp = new SpecialOfItem(77, randVal2);
					}
					itemUser.addSpecial(sp);
					break;
				case 22:
					randVal = (int) (Math.random() * 3) + 1;
					sp1 = new SpecialOfItem(8, randVal);
					itemUser.addSpecial(sp1);
					break;
				case 23:
					randVal = (int) (Math.random() * 6) + 1;
					sp1 = new SpecialOfItem(9, randVal);
					itemUser.addSpecial(sp1);
					break;
				case 24:
					randVal = (int) (Math.random() * 7);
					// The seven codes match weapon case 8, but the amount here is 10..20
					// inclusive.
					randVal2 = (int) (Math.random() * 11) + 10;
					if (randVal == 0) {
						sp = new SpecialOfItem(63, randVal2);
					} else if (randVal == 1) {
						sp = new SpecialOfItem(65, randVal2);
					} else if (randVal == 2) {
						sp = new SpecialOfItem(64, randVal2);
					} else if (randVal == 3) {
						sp = new SpecialOfItem(66, randVal2);
					} else if (randVal == 4) {
						sp = new SpecialOfItem(68, randVal2);
					} else if (randVal == 5) {
						sp = new SpecialOfItem(67, randVal2);
					} else if (randVal == 6) {
						sp = new SpecialOfItem(69, randVal2);
					}
					itemUser.addSpecial(sp);
					break;
			}
		}
	}
}
