package jp.solratro.slidingcat.classes.scene;

/**
 * Scene that holds the stair-to-monster encounter table used by getMonsterNumber.
 */
public class SceneTitle extends Scene{

	// Picks the monster number for the given stair count; group_num_int[0] receives the group size.
	private int getMonsterNumber(int stair_i, int[] group_num_int) {
		// Returns a monster number and writes the group size into group_num_int[0]. Every band
		// below starts from this default, and the band for stair counts under 10 never changes it.
		// So any stair_i below 10, including zero and negative values, always yields monster 1.
		int monster_number_i = 1;
		// Reset first so a size left in the caller's array by an earlier call never carries over.
		// Any branch that does not assign group_num_int[0] therefore means a lone monster. The
		// array must be non-null with at least one element, or this line throws before any roll is
		// made.
		group_num_int[0] = 1;
		// The chain runs from low to high stair counts, and each test only sees values that failed
		// every earlier test. So a band's lower bound is the previous test's value. Moving a wider
		// range test above a narrower one swallows every band after it.
		if (10 > stair_i) {
			int odds_num = 0;
			// (int)(Math.random() * n) yields an integer from 0 to n - 1, each about equally
			// likely, because Math.random() is at least 0 and below 1. Here it is 0, 1 or 2, so a
			// pair comes up one time in 3.
			odds_num = (int) (Math.random() * 3);
			if (odds_num == 0) {
				group_num_int[0] = 2;
			} // 群れ

		} else if (30 > stair_i) {
			// Roll 0..10, eleven values. The cut points below split them 5/4/2: 0..4 gives monster
			// 1 (5 in 11), 5..8 gives monster 2 (4 in 11), and 9..10 gives monster 3 (2 in 11).
			// Changing the multiplier without moving the cut points shifts all the change onto the
			// last branch.
			int mv_rand_num = (int) (Math.random() * 11);
			if (mv_rand_num <= 4) {
				int tsumi_odds = (int) (Math.random() * 2);
				if (tsumi_odds == 0) {
					group_num_int[0] = 2;
				} // 群れ
				monster_number_i = 1;
			} else if (mv_rand_num <= 8) {
				int tsumi_odds = (int) (Math.random() * 2);
				if (tsumi_odds == 0) {
					group_num_int[0] = 2;
				} // 群れ
				monster_number_i = 2;
			} else {
				int tsumi_odds = (int) (Math.random() * 3);
				if (tsumi_odds == 0) {
					group_num_int[0] = 2;
				} // 群れ
				monster_number_i = 3;
			}
		} else if (50 > stair_i) {
			// Cut points 1, 2, 6 and 9 over 0..10 give weights 2, 1, 4, 3 and 1 out of 11 for
			// monsters 2, 3, 4, 5 and 7.
			int mv_rand_num = (int) (Math.random() * 11);
			if (mv_rand_num <= 1) {
				int tsumi_odds = (int) (Math.random() * 3);
				if (tsumi_odds == 0) {
					group_num_int[0] = 2;
				} else {
					group_num_int[0] = 3;
				} // 群れ
				monster_number_i = 2;
			} else if (mv_rand_num <= 2) {
				// Roll 0..3: 0 gives a pair and 1 a trio, while 2 or 3 keep the single from the
				// reset. So half of these spawns are alone.
				int tsumi_odds = (int) (Math.random() * 4);
				if (tsumi_odds == 0) {
					group_num_int[0] = 2;
				} else if (1 == tsumi_odds) {
					group_num_int[0] = 3;
				}
				monster_number_i = 3;
			} else if (mv_rand_num <= 6) {
				int tsumi_odds = (int) (Math.random() * 2);
				if (tsumi_odds == 0) {
					group_num_int[0] = 2;
				} // 群れ
				monster_number_i = 4;
			} else if (mv_rand_num <= 9) {
				int tsumi_odds = (int) (Math.random() * 2);
				if (tsumi_odds == 0) {
					group_num_int[0] = 2;
				} // 群れ
				monster_number_i = 5;
			} else {
				// Roll 0..5: 0 or 1 gives a pair (1 in 3), 2 gives a trio (1 in 6), and anything
				// else stays single (1 in 2).
				int tsumi_odds = (int) (Math.random() * 6);
				if (tsumi_odds == 0 || tsumi_odds == 1) {
					group_num_int[0] = 2;
				}else if(2== tsumi_odds){group_num_int[0] = 3;}
				monster_number_i = 7;
			}
		} else if (80 > stair_i) {
			int mv_rand_num = (int) (Math.random() * 11);
			if (mv_rand_num <= 2) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (rand_num == 1) {
					group_num_int[0] = 3;
				}
				monster_number_i = 4;
			} else if (mv_rand_num <= 6) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (rand_num == 1) {
					group_num_int[0] = 3;
				}
				monster_number_i = 5;
			} else if (mv_rand_num <= 8) {
				int rand_num = (int) (Math.random() * 2);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} // 群れ
				monster_number_i = 6;
			} else {
				// Four equally likely outcomes: a pair, a trio, a group of four, or the single
				// left by the reset.
				int rand_num = (int) (Math.random() * 4);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				} else if (2 == rand_num) {
					group_num_int[0] = 4;
				}
				monster_number_i = 7;
			}
		} else if (100 > stair_i) {
			int mv_rand_num = (int) (Math.random() * 11);
			if (mv_rand_num <= 2) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				}
				monster_number_i = 6;
			} else if (mv_rand_num <= 6) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				} else if (2 == rand_num) {
					group_num_int[0] = 4;
				}
				monster_number_i = 7;
			} else if (mv_rand_num <= 8) {
				int rand_num = (int) (Math.random() * 4);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				}
				monster_number_i = 8;
			} else {
				int rand_num = (int) (Math.random() * 4);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				}
				monster_number_i = 9;
			}
		} else if (100 == stair_i) {
			// A fixed stair returns a fixed monster and keeps the group size of 1 from the reset.
			// This test must stay above the 150 range, which would otherwise take stair 100 into
			// the random band.
			monster_number_i = 10;
		} else if (150 > stair_i) {
			// Roll 0..11, twelve values. The final else covers only 11, so monster 15 comes up 1
			// time in 12.
			int mv_rand_num = (int) (Math.random() * 12);
			if (mv_rand_num <= 2) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				}
				monster_number_i = 11;
			} else if (mv_rand_num <= 6) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} // 群れ
				monster_number_i = 12;
			} else if (mv_rand_num <= 8) {
				int rand_num = (int) (Math.random() * 4);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				}
				monster_number_i = 13;
			} else if (mv_rand_num <= 10) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} // 群れ
				monster_number_i = 14;
			} else {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} // 群れ
				monster_number_i = 15;
			}

		} else if (200 > stair_i) {
			// Roll 0..16. Cut points 2, 5, 8, 10, 12 and 14 give weights 3, 3, 3, 2, 2, 2 and 2
			// out of 17 for monsters 11 to 17.
			int mv_rand_num = (int) (Math.random() * 17);
			if (mv_rand_num <= 2) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				} else if (2 == rand_num) {
					group_num_int[0] = 4;
				}
				monster_number_i = 11;
			} else if (mv_rand_num <= 5) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				}
				monster_number_i = 12;
			} else if (mv_rand_num <= 8) {
				int rand_num = (int) (Math.random() * 4);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				} else if (2 == rand_num) {
					group_num_int[0] = 4;
				}
				monster_number_i = 13;
			} else if (mv_rand_num <= 10) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				}
				monster_number_i = 14;
			} else if (mv_rand_num <= 12) {
				int rand_num = (int) (Math.random() * 4);
				if (rand_num == 0 || 1 == rand_num) {
					group_num_int[0] = 2;
				} else if (2 == rand_num) {
					group_num_int[0] = 3;
				}
				monster_number_i = 15;
			} else if (mv_rand_num <= 14) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} // 群れ
				monster_number_i = 16;
			} else {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				}
				monster_number_i = 17;
			}
		} else if (200 == stair_i) {
			// Fixed stair with a single monster. It must stay above the 250 range test.
			monster_number_i = 18;
		} else if (250 > stair_i) {
			// Roll 0..11. Weights are 3, 4, 2, 2 and 1 out of 12 for monsters 15, 16, 17, 19 and
			// 20.
			int mv_rand_num = (int) (Math.random() * 12);
			if (mv_rand_num <= 2) {
				int rand_num = (int) (Math.random() * 4);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				} else if (2 == rand_num) {
					group_num_int[0] = 4;
				}
				monster_number_i = 15;
			} else if (mv_rand_num <= 6) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} // 群れ
				monster_number_i = 16;
			} else if (mv_rand_num <= 8) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0 || 1 == rand_num) {
					group_num_int[0] = 2;
				} else if (2 == rand_num) {
					group_num_int[0] = 3;
				}
				monster_number_i = 17;
			} else if (mv_rand_num <= 10) {
				int rand_num = (int) (Math.random() * 5);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				}
				monster_number_i = 19;
			} else {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} // 群れ
				monster_number_i = 20;
			}
		} else if (300 > stair_i) {
			// Roll 0..15. The final else takes 13..15 (3 in 16) and gives monster 18 with no group
			// roll, so it always appears alone here.
			int mv_rand_num = (int) (Math.random() * 16);
			if (mv_rand_num <= 3) {
				int rand_num = (int) (Math.random() * 2);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} // 群れ
				monster_number_i = 21;
			} else if (mv_rand_num <= 6) {
				int rand_num = (int) (Math.random() * 4);
				// 1 >= rand_num covers 0 and 1, so a pair comes up half the time.
				if (1 >= rand_num) {
					group_num_int[0] = 2;
				} // 群れ
				monster_number_i = 22;
			} else if (mv_rand_num <= 9) {
				int rand_num = (int) (Math.random() * 5);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				} else if (2 == rand_num) {
					group_num_int[0] = 4;
				}
				monster_number_i = 19;
			} else if (mv_rand_num <= 12) {
				// The two ifs below are separate rather than chained. rand_num holds one value, so
				// at most one of them assigns. 2 or 3 keep the single.
				int rand_num = (int) (Math.random() * 4);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				if (1 == rand_num) {
					group_num_int[0] = 3;
				}
				monster_number_i = 20;
			} else {
				monster_number_i = 18;
			}
		} else if (300 == stair_i) {
			// Fixed stair with a single monster. It must stay above the 350 range test.
			monster_number_i = 23;
		} else if (350 > stair_i) {
			// Roll 0..13. Monster 26 comes only on 13, 1 time in 14, and always alone.
			int mv_rand_num = (int) (Math.random() * 14);
			if (mv_rand_num <= 3) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				}
				monster_number_i = 21;
			} else if (mv_rand_num <= 6) {
				int rand_num = (int) (Math.random() * 4);
				if (1 >= rand_num) {
					group_num_int[0] = 2;
				} else if (2 == rand_num) {
					group_num_int[0] = 3;
				}
				monster_number_i = 22;
			} else if (mv_rand_num <= 9) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 24;
			} else if (mv_rand_num <= 12) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} // 群れ
				monster_number_i = 25;
			} else {
				monster_number_i = 26;
			}
		} else if (400 > stair_i) {
			// Roll 0..23. Weights are 4, 3, 3, 3, 2, 6 and 3 out of 24 for monsters 21, 22, 24,
			// 25, 26, 27 and 28. The 26 slice has no group roll.
			int mv_rand_num = (int) (Math.random() * 24);
			if (mv_rand_num <= 3) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				} else if (2 == rand_num) {
					group_num_int[0] = 4;
				}
				monster_number_i = 21;
			} else if (mv_rand_num <= 6) {
				int rand_num = (int) (Math.random() * 4);
				// 2 >= rand_num covers 0..2, giving a pair three times in four and a trio
				// otherwise. It never gives a single.
				if (2 >= rand_num) {
					group_num_int[0] = 2;
				} else if (3 == rand_num) {
					group_num_int[0] = 3;
				}
				monster_number_i = 22;
			} else if (mv_rand_num <= 9) {
				// 1 or 2 gives a trio (half the time), 0 gives a pair, and 3 stays single.
				int rand_num = (int) (Math.random() * 4);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num || 2 == rand_num) {
					group_num_int[0] = 3;
				}
				monster_number_i = 24;
			} else if (mv_rand_num <= 12) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				}
				monster_number_i = 25;
			} else if (mv_rand_num <= 14) {
				monster_number_i = 26;
			} else if (mv_rand_num <= 20) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 27;
			} else {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 28;
			}
		} else if (450 > stair_i) {
			// Roll 0..23. Weights are 4, 3, 3, 3, 3, 5 and 3 out of 24 for monsters 29, 30, 31,
			// 25, 26, 27 and 28.
			int mv_rand_num = (int) (Math.random() * 24);
			if (mv_rand_num <= 3) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 29;
			} else if (mv_rand_num <= 6) {
				int rand_num = (int) (Math.random() * 2);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 30;
			} else if (mv_rand_num <= 9) {
				monster_number_i = 31;
			} else if (mv_rand_num <= 12) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				} else if (2 == rand_num) {
					group_num_int[0] = 4;
				}
				monster_number_i = 25;
			} else if (mv_rand_num <= 15) {
				monster_number_i = 26;
			} else if (mv_rand_num <= 20) {
				// No group roll: monsters 27 and 28 in this band always come as a pair.
				group_num_int[0] = 2;
				monster_number_i = 27;
			} else {
				group_num_int[0] = 2;
				monster_number_i = 28;
			}
		} else if (500 > stair_i) {
			// Roll 0..16. Weights are 4, 3, 3, 3, 2 and 2 out of 17 for monsters 29, 30, 31, 26,
			// 33 and 32.
			int mv_rand_num = (int) (Math.random() * 17);
			if (mv_rand_num <= 3) {
				group_num_int[0] = 2;
				monster_number_i = 29;
			} else if (mv_rand_num <= 6) {
				group_num_int[0] = 2;
				monster_number_i = 30;
			} else if (mv_rand_num <= 9) {
				// A roll of 6 makes a pair only 1 time in 6 for monster 31 here.
				int rand_num = (int) (Math.random() * 6);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 31;
			} else if (mv_rand_num <= 12) {
				monster_number_i = 26;
			} else if (mv_rand_num <= 14) {
				monster_number_i = 33;
			} else {
				int rand_num = (int) (Math.random() * 2);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 32;
			}
		} else if (500 == stair_i) {
			// Fixed stair with a single monster. It must stay above the 550 range test.
			monster_number_i = 34;
		} else if (550 > stair_i) {
			// Roll 0..16. Weights are 4, 3, 3, 2, 3 and 2 out of 17 for monsters 35, 36, 31, 37,
			// 33 and 32.
			int mv_rand_num = (int) (Math.random() * 17);
			if (mv_rand_num <= 3) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 35;
			} else if (mv_rand_num <= 6) {
				if (mv_rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 36;
			} else if (mv_rand_num <= 9) {
				int rand_num = (int) (Math.random() * 4);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 31;
			} else if (mv_rand_num <= 11) {
				monster_number_i = 37;
			} else if (mv_rand_num <= 14) {
				monster_number_i = 33;
			} else {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0 || 1 == rand_num) {
					group_num_int[0] = 2;
				} else if (2 == rand_num) {
					group_num_int[0] = 3;
				}
				monster_number_i = 32;
			}
		} else if (600 > stair_i) {
			// Roll 0..17. Weights are 4, 3, 3, 3, 3 and 2 out of 18 for monsters 35, 36, 40, 37,
			// 38 and 39.
			int mv_rand_num = (int) (Math.random() * 18);
			if (mv_rand_num <= 3) {
				int rand_odds = (int) (Math.random() * 3);
				group_num_int[0] = 2;
				monster_number_i = 35;
			} else if (mv_rand_num <= 6) {
				int rand_odds = (int) (Math.random() * 3);
				group_num_int[0] = 2;

				monster_number_i = 36;
			} else if (mv_rand_num <= 9) {
				int rand_num = (int) (Math.random() * 2);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 40;
			} else if (mv_rand_num <= 12) {
				monster_number_i = 37;
			} else if (mv_rand_num <= 15) {
				int rand_num = (int) (Math.random() * 2);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 38;
			} else {
				int rand_num = (int) (Math.random() * 2);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 39;
			}
		} else if (650 > stair_i) {
			// Roll 0..29. Weights are 4, 3, 3, 4, 4, 3, 5 and 4 out of 30 for monsters 35, 36, 40,
			// 37, 38, 39, 41 and 42.
			int mv_rand_num = (int) (Math.random() * 30);
			if (mv_rand_num <= 3) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0 || 1 == rand_num) {
					group_num_int[0] = 2;
				} else if (2 == rand_num) {
					group_num_int[0] = 3;
				}
				monster_number_i = 35;
			} else if (mv_rand_num <= 6) {
				// A roll of 2 covers both outcomes, so monster 36 here is always a pair or a trio,
				// never single.
				int rand_num = (int) (Math.random() * 2);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				}
				monster_number_i = 36;
			} else if (mv_rand_num <= 9) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 40;
			} else if (mv_rand_num <= 13) {
				int rand_num = (int) (Math.random() * 4);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 37;
			} else if (mv_rand_num <= 17) {
				int rand_num = (int) (Math.random() * 2);
				group_num_int[0] = 2;
				monster_number_i = 38;
			} else if (mv_rand_num <= 20) {
				// No roll: monster 39 in this band always comes as a pair.
				group_num_int[0] = 2;
				monster_number_i = 39;
			} else if (mv_rand_num <= 25) {
				int rand_num = (int) (Math.random() * 4);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 41;
			} else {
				int rand_num = (int) (Math.random() * 2);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 42;
			}
		} else if (650 == stair_i) {
			// Fixed stair with a single monster. It must stay above the 700 range test.
			monster_number_i = 43;
		} else if (700 > stair_i) {
			// Roll 0..29 with the same cut points as the band before. Monsters 44 and 45 take the
			// slices held by 35 and 36 there.
			int mv_rand_num = (int) (Math.random() * 30);
			if (mv_rand_num <= 3) {
				// Nested roll of 10. Nine times in 10 it gives monster 44 with its own group roll,
				// and once in 10 it gives monster 46 alone. Overall, 46 comes up 4/30 × 1/10, or 1
				// in 75 spawns in this band.
				int rand_num_float = (int) (Math.random() * 10);
				if (rand_num_float != 0) {
					int rand_num = (int) (Math.random() * 3);
					if (rand_num == 0) {
						group_num_int[0] = 2;
					}
					monster_number_i = 44;
				} else {
					monster_number_i = 46;
				}
			} else if (mv_rand_num <= 6) {
				int rand_num = (int) (Math.random() * 2);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 45;
			} else if (mv_rand_num <= 9) {
				int rand_num = (int) (Math.random() * 2);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 40;
			} else if (mv_rand_num <= 13) {
				int rand_num = (int) (Math.random() * 5);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 37;
			} else if (mv_rand_num <= 17) {
				int rand_num = (int) (Math.random() * 2);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				}
				monster_number_i = 38;
			} else if (mv_rand_num <= 20) {
				int rand_num = (int) (Math.random() * 2);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				}
				monster_number_i = 39;
			} else if (mv_rand_num <= 25) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 41;
			} else {
				// 0 gives a trio and anything else a pair, so monster 42 here is never alone.
				int rand_num = (int) (Math.random() * 4);
				if (rand_num == 0) {
					group_num_int[0] = 3;
				} else {
					group_num_int[0] = 2;
				}
				monster_number_i = 42;
			}
		} else if (700 == stair_i) {
			// Fixed stair with a single monster. Stair 700 also lies inside the 1000 range below,
			// so this test has to stay ahead of it.
			monster_number_i = 47;
		} else if (850 == stair_i) {
			// Stair 850 lies inside the 1000 range that follows, so this equality test must stay
			// above it. Below it, stair 850 would become a random roll.
			monster_number_i = 57;
		} else if (1000 > stair_i) {
			// Roll 0..77, 78 values. This band covers 701..849 and 851..999, because 700 and 850
			// were taken above. Several slices split again at 850.
			int mv_rand_num = (int) (Math.random() * 78);
			// Slice weights out of 78: 11 for monster 41, and 8 each for 42, 37, 44/46 and 45/56.
			// Then 6 each for 48 and 49, 5 for 50, 4 each for 51, 52 and 53, and 3 each for 54 and
			// 55.
			if (mv_rand_num <= 10) {
				int tsumi_odds = (int) (Math.random() * 3);
				if (tsumi_odds == 0) {
					group_num_int[0] = 3;
				} else {
					group_num_int[0] = 2;
				}

				monster_number_i = 41;
			} else if (mv_rand_num <= 18) {
				int rand_num = (int) (Math.random() * 4);

				if (rand_num == 0) {
					group_num_int[0] = 4;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				} else {
					group_num_int[0] = 2;
				}
				monster_number_i = 42;
			} else if (mv_rand_num <= 26) {
				// Splits this band at 850. Below it, a pair or a single comes up half the time
				// each. From 851 up, the group is always 2, 3 or 4, a third each.
				if (850 > stair_i) {
					int tsumi_odds = (int) (Math.random() * 2);
					if (tsumi_odds == 0) {
						group_num_int[0] = 2;
					}
				} else {
					int rand_num = (int) (Math.random() * 3);
					if (rand_num == 0) {
						group_num_int[0] = 2;
					} else if (1 == rand_num) {
						group_num_int[0] = 3;
					} else {
						group_num_int[0] = 4;
					}
				}
				monster_number_i = 37;
			} else if (mv_rand_num <= 34) {
				// One time in 10 this slice swaps monster 44 for 46, which gets no group roll and
				// comes alone.
				int mv_rand_num_float = (int) (Math.random() * 10);
				if (mv_rand_num_float != 0) {
					int tsumi_odds = (int) (Math.random() * 3);
					if (tsumi_odds == 0) {
						group_num_int[0] = 3;
					} else {
						group_num_int[0] = 2;
					}
					monster_number_i = 44;
				} else {
					monster_number_i = 46;
				}
			} else if (mv_rand_num <= 42) {
				int mv_rand_num_float = (int) (Math.random() * 10);
				if (mv_rand_num_float != 0) {
					int tsumi_odds = (int) (Math.random() * 3);
					if (tsumi_odds == 0) {
						group_num_int[0] = 3;
					} else {
						group_num_int[0] = 2;
					}
					monster_number_i = 45;
				} else {
					monster_number_i = 56;
				}
			} else if (mv_rand_num <= 48) {
				if (850 > stair_i) {
					int rand_num = (int) (Math.random() * 3);
					if (rand_num == 0) {
						group_num_int[0] = 2;
					} else if (1 == rand_num) {
						group_num_int[0] = 3;
					}
				} else {
					int rand_num = (int) (Math.random() * 4);
					if (rand_num == 0) {
						group_num_int[0] = 2;
					} else if (1 == rand_num || 2 == rand_num) {
						group_num_int[0] = 3;
					} else if (3 == rand_num) {
						group_num_int[0] = 4;
					}
				}
				monster_number_i = 48;
			} else if (mv_rand_num <= 54) {
				if (850 > stair_i) {
					int rand_num = (int) (Math.random() * 3);
					if (rand_num == 0) {
						group_num_int[0] = 3;
					} else if (1 == rand_num) {
						group_num_int[0] = 2;
					}
				} else {
					int rand_num = (int) (Math.random() * 4);
					if (rand_num == 0) {
						group_num_int[0] = 2;
					} else if (1 == rand_num || 2 == rand_num) {
						group_num_int[0] = 3;
					} else if (3 == rand_num) {
						group_num_int[0] = 4;
					}
				}
				monster_number_i = 49;
			} else if (mv_rand_num <= 59) {
				if (850 > stair_i) {
					// Below 850, a roll of 6 gives a trio 2 in 6, a group of four 1 in 6 and a
					// pair 3 in 6. From 851, a roll of 5 moves the pair down to 2 in 5. It is
					// never single either way.
					int rand_num = (int) (Math.random() * 6);
					if (rand_num == 0 || 2 == rand_num) {
						group_num_int[0] = 3;
					} else if (1 == rand_num) {
						group_num_int[0] = 4;
					} else {
						group_num_int[0] = 2;
					}
				} else {
					int rand_num = (int) (Math.random() * 5);
					if (rand_num == 0 || 2 == rand_num) {
						group_num_int[0] = 3;
					} else if (1 == rand_num) {
						group_num_int[0] = 4;
					} else {
						group_num_int[0] = 2;
					}
				}
				monster_number_i = 50;
			} else if (mv_rand_num <= 63) {
				if (850 > stair_i) {
					int rand_num = (int) (Math.random() * 6);
					if (rand_num == 0 || 2 == rand_num) {
						group_num_int[0] = 3;
					} else if (1 == rand_num) {
						group_num_int[0] = 4;
					} else {
						group_num_int[0] = 2;
					}
				} else {
					int rand_num = (int) (Math.random() * 5);
					if (rand_num == 0 || 2 == rand_num) {
						group_num_int[0] = 3;
					} else if (1 == rand_num) {
						group_num_int[0] = 4;
					} else {
						group_num_int[0] = 2;
					}
				}
				monster_number_i = 51;
			} else if (mv_rand_num <= 67) {
				if (850 > stair_i) {
					// Below 850, a roll of 4 leaves half these spawns single. From 851, a roll of
					// 3 leaves a third single.
					int rand_num = (int) (Math.random() * 4);
					if (rand_num == 0) {
						group_num_int[0] = 3;
					} else if (1 == rand_num) {
						group_num_int[0] = 2;
					}
				} else {
					int rand_num = (int) (Math.random() * 3);
					if (rand_num == 0) {
						group_num_int[0] = 3;
					} else if (1 == rand_num) {
						group_num_int[0] = 2;
					}
				}
				monster_number_i = 52;
			} else if (mv_rand_num <= 71) {
				// The last three slices give monsters 53, 54 and 55 with no group roll, so they
				// are always alone in this band.
				monster_number_i = 53;
			} else if (mv_rand_num <= 74) {
				monster_number_i = 54;
			} else {
				monster_number_i = 55;
			}
		} else if (1000 == stair_i) {
			// Fixed stair with a single monster. It must stay above the 1200 range test.
			monster_number_i = 58;
		} else if (1100 == stair_i) {
			// Stair 1100 lies inside the 1200 range below, so this test must come first.
			monster_number_i = 68;
		} else if (1200 > stair_i) {
			// Roll 0..84, 85 values, for stairs 1001..1099 and 1101..1199. Weights are 8 for
			// monster 48 and 7 each for 49, 59, 60, 61, 62/67 and 63/56. Then 4 each for 64, 65,
			// 50, 51 and 52, and 5 each for 53, 54 and 55.
			int mv_rand_num = (int) (Math.random() * 85);
			if (mv_rand_num <= 7) {
				int rand_num = (int) (Math.random() * 4);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num || 2 == rand_num) {
					group_num_int[0] = 3;
				} else if (3 == rand_num) {
					group_num_int[0] = 4;
				}
				monster_number_i = 48;
			} else if (mv_rand_num <= 14) {
				int rand_num = (int) (Math.random() * 4);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num || 2 == rand_num) {
					group_num_int[0] = 3;
				} else if (3 == rand_num) {
					group_num_int[0] = 4;
				}
				monster_number_i = 49;
			} else if (mv_rand_num <= 21) {
				// Below 1100, a roll of 3 leaves a single a third of the time. From 1101, a roll
				// of 2 always gives a pair or a trio.
				if (1100 > stair_i) {
					int rand_num = (int) (Math.random() * 3);
					if (rand_num == 0) {
						group_num_int[0] = 2;
					} else if (1 == rand_num) {
						group_num_int[0] = 3;
					}
				} else {
					int rand_num = (int) (Math.random() * 2);
					if (rand_num == 0) {
						group_num_int[0] = 2;
					} else if (1 == rand_num) {
						group_num_int[0] = 3;
					}
				}
				monster_number_i = 59;
			} else if (mv_rand_num <= 28) {
				if (1100 > stair_i) {
					int rand_num = (int) (Math.random() * 3);
					if (rand_num == 0) {
						group_num_int[0] = 2;
					} else if (1 == rand_num) {
						group_num_int[0] = 3;
					}
				} else {
					int rand_num = (int) (Math.random() * 2);
					if (rand_num == 0) {
						group_num_int[0] = 2;
					} else if (1 == rand_num) {
						group_num_int[0] = 3;
					}
				}
				monster_number_i = 60;
			} else if (mv_rand_num <= 35) {
				int rand_num = (int) (Math.random() * 4);
				if (rand_num == 0 || 1 == rand_num) {
					group_num_int[0] = 2;
				} else if (2 == rand_num) {
					group_num_int[0] = 3;
				}
				monster_number_i = 61;
			} else if (mv_rand_num <= 42) {
				// A roll of 11 gives monster 67 alone 1 time in 11 for this slice. The next slice
				// rolls 10 for its alternative.
				int mv_rand_num_float = (int) (Math.random() * 11);
				if (mv_rand_num_float != 0) {
					int tsumi_odds = (int) (Math.random() * 4);
					if (tsumi_odds == 0) {
						group_num_int[0] = 2;
					} else if (1 == tsumi_odds) {
						group_num_int[0] = 3;
					}
					monster_number_i = 62;
				} else {
					monster_number_i = 67;

				}
			} else if (mv_rand_num <= 49) {
				int mv_rand_num_float = (int) (Math.random() * 10);
				if (mv_rand_num_float != 0) {
					int tsumi_odds = (int) (Math.random() * 4);
					if (tsumi_odds == 0) {
						group_num_int[0] = 2;
					} else if (1 == tsumi_odds) {
						group_num_int[0] = 3;
					}
					monster_number_i = 63;
				} else {
					monster_number_i = 56;

				}
			} else if (mv_rand_num <= 53) {
				monster_number_i = 64;
			} else if (mv_rand_num <= 57) {
				monster_number_i = 65;
			} else if (mv_rand_num <= 61) {
				int rand_num = (int) (Math.random() * 4);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num || 2 == rand_num) {
					group_num_int[0] = 3;
				} else {
					group_num_int[0] = 4;
				}
				monster_number_i = 50;
			} else if (mv_rand_num <= 65) {
				int rand_num = (int) (Math.random() * 4);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num || 2 == rand_num) {
					group_num_int[0] = 3;
				} else {
					group_num_int[0] = 4;
				}
				monster_number_i = 51;
			} else if (mv_rand_num <= 69) {
				int rand_num = (int) (Math.random() * 4);
				if (rand_num == 0 || 1 == rand_num) {
					group_num_int[0] = 2;
				} else if (2 == rand_num) {
					group_num_int[0] = 3;
				} else {
					group_num_int[0] = 4;
				}
				monster_number_i = 52;
			} else if (mv_rand_num <= 74) {
				int rand_num = (int) (Math.random() * 5);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 53;
			} else if (mv_rand_num <= 79) {
				int rand_num = (int) (Math.random() * 5);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 54;
			} else {
				monster_number_i = 55;
			}
		} else if (1200 == stair_i) {
			// Fixed stair with a single monster. It must stay above the 1400 range test.
			monster_number_i = 69;
		} else if (1400 > stair_i) {
			// Roll 0..84 for stairs 1201..1399, with the same cut points as the band before.
			// Monsters 70 and 71 take the first two slices, and 72 and 73 replace 50 and 51 with
			// no group roll.
			int mv_rand_num = (int) (Math.random() * 85);
			if (mv_rand_num <= 7) {
				int rand_num = (int) (Math.random() * 4);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				}
				monster_number_i = 70;
			} else if (mv_rand_num <= 14) {
				int rand_num = (int) (Math.random() * 4);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				}
				monster_number_i = 71;
			} else if (mv_rand_num <= 21) {
				int rand_num = (int) (Math.random() * 2);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				}
				monster_number_i = 59;
			} else if (mv_rand_num <= 28) {
				int rand_num = (int) (Math.random() * 2);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				}
				monster_number_i = 60;
			} else if (mv_rand_num <= 35) {
				int rand_num = (int) (Math.random() * 4);
				if (rand_num == 0 || 1 == rand_num) {
					group_num_int[0] = 2;
				} else if (2 == rand_num) {
					group_num_int[0] = 3;
				}
				monster_number_i = 61;
			} else if (mv_rand_num <= 42) {
				int mv_rand_num_float = (int) (Math.random() * 11);
				if (mv_rand_num_float != 0) {
					int rand_num = (int) (Math.random() * 4);
					if (rand_num == 0) {
						group_num_int[0] = 2;
					} else if (1 == rand_num) {
						group_num_int[0] = 3;
					}
					monster_number_i = 62;
				} else {
					monster_number_i = 67;
				}

			} else if (mv_rand_num <= 49) {
				int mv_rand_num_float = (int) (Math.random() * 10);
				if (mv_rand_num_float != 0) {
					int rand_num = (int) (Math.random() * 4);
					if (rand_num == 0) {
						group_num_int[0] = 2;
					} else if (1 == rand_num) {
						group_num_int[0] = 3;
					}
					monster_number_i = 63;
				} else {
					monster_number_i = 56;
				}
			} else if (mv_rand_num <= 53) {
				monster_number_i = 64;
			} else if (mv_rand_num <= 57) {
				monster_number_i = 65;
			} else if (mv_rand_num <= 61) {
				monster_number_i = 72;
			} else if (mv_rand_num <= 65) {
				monster_number_i = 73;
			} else if (mv_rand_num <= 69) {
				int rand_num = (int) (Math.random() * 4);
				if (rand_num == 0 || 1 == rand_num) {
					group_num_int[0] = 2;
				} else if (2 == rand_num) {
					group_num_int[0] = 3;
				} else {
					group_num_int[0] = 4;
				}
				monster_number_i = 52;
			} else if (mv_rand_num <= 74) {
				int rand_num = (int) (Math.random() * 4);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 53;
			} else if (mv_rand_num <= 79) {
				int rand_num = (int) (Math.random() * 4);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 54;
			} else {
				int rand_num = (int) (Math.random() * 4);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 55;
			}
		} else if (1400 == stair_i) {
			// Fixed stair with a single monster. It must stay above the 1600 range test.
			monster_number_i = 74;
		} else if (1600 > stair_i) {
			// Roll 0..98, 99 values, for stairs 1401..1599. Weights are 8, 7, 7, 7, 7, 7, 7, 4, 4,
			// 4, 4, 5, 6, 6, 4, 4, 4 and 4 for monsters 70, 71, 59, 60, 61, 62/67, 63/56, 64, 65,
			// 72, 73, 53, 54, 55, 75, 76, 78 and 79.
			int mv_rand_num = (int) (Math.random() * 99);
			if (mv_rand_num <= 7) {
				int rand_num = (int) (Math.random() * 2);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				}
				monster_number_i = 70;
			} else if (mv_rand_num <= 14) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				}
				monster_number_i = 71;
			} else if (mv_rand_num <= 21) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				} else if (2 == rand_num) {
					group_num_int[0] = 4;
				}
				monster_number_i = 59;
			} else if (mv_rand_num <= 28) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				} else if (2 == rand_num) {
					group_num_int[0] = 4;
				}
				monster_number_i = 60;
			} else if (mv_rand_num <= 35) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				} else if (2 == rand_num) {
					group_num_int[0] = 4;
				}
				monster_number_i = 61;

			} else if (mv_rand_num <= 42) {
				int mv_rand_num_float = (int) (Math.random() * 11);
				if (mv_rand_num_float != 0) {
					int rand_num = (int) (Math.random() * 3);
					if (rand_num == 0) {
						group_num_int[0] = 2;
					} else if (1 == rand_num) {
						group_num_int[0] = 3;
					} else if (2 == rand_num) {
						group_num_int[0] = 4;
					}
					monster_number_i = 62;
				} else {
					monster_number_i = 67;
				}

			} else if (mv_rand_num <= 49) {
				int mv_rand_num_float = (int) (Math.random() * 10);
				if (mv_rand_num_float != 0) {
					int rand_num = (int) (Math.random() * 3);
					if (rand_num == 0) {
						group_num_int[0] = 2;
					} else if (1 == rand_num) {
						group_num_int[0] = 3;
					} else if (2 == rand_num) {
						group_num_int[0] = 4;
					}
					monster_number_i = 63;
				} else {
					monster_number_i = 56;
				}
			} else if (mv_rand_num <= 53) {
				monster_number_i = 64;
			} else if (mv_rand_num <= 57) {
				monster_number_i = 65;
			} else if (mv_rand_num <= 61) {
				monster_number_i = 72;
			} else if (mv_rand_num <= 65) {
				monster_number_i = 73;
			} else if (mv_rand_num <= 70) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 53;
			} else if (mv_rand_num <= 76) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 54;
			} else if (mv_rand_num <= 82) {
				int rand_num = (int) (Math.random() * 4);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 55;
			} else if (mv_rand_num <= 86) {
				int rand_num = (int) (Math.random() * 4);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				}
				monster_number_i = 75;
			} else if (mv_rand_num <= 90) {
				int rand_num = (int) (Math.random() * 4);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				}
				monster_number_i = 76;
			} else if (mv_rand_num <= 94) {
				monster_number_i = 78;
			} else if (mv_rand_num <= 98) {
				monster_number_i = 79;
			} else {
				monster_number_i = 79;
			}

		} else if (1600 == stair_i) {
			// Fixed stair with a single monster. It must stay above the 1800 range test.
			monster_number_i = 80;
		} else if (1800 > stair_i) {
			// Roll 0..110, 111 values, for stairs 1601..1799. It opens with 70 (7) and 71 (6),
			// then 84/90, 85, 86, 81, 82/67 and 83/56. It closes with two slices of 6 for monsters
			// 59 and 60.
			int mv_rand_num = (int) (Math.random() * 111);
			if (mv_rand_num <= 6) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				} else if (2 == rand_num) {
					group_num_int[0] = 4;
				}
				monster_number_i = 70;
			} else if (mv_rand_num <= 12) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				} else if (2 == rand_num) {
					group_num_int[0] = 4;
				}
				monster_number_i = 71;
			} else if (mv_rand_num <= 17) {
				int mv_rand_num_float = (int) (Math.random() * 11);
				if (mv_rand_num_float != 0) {
					int rand_num = (int) (Math.random() * 4);
					if (rand_num == 0) {
						group_num_int[0] = 2;
					} else if (1 == rand_num) {
						group_num_int[0] = 3;
					}
					monster_number_i = 84;
				} else {
					monster_number_i = 90;

				}
			} else if (mv_rand_num <= 22) {

				int rand_num = (int) (Math.random() * 4);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				}
				monster_number_i = 85;
			} else if (mv_rand_num <= 28) {
				int rand_num = (int) (Math.random() * 4);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				}

				monster_number_i = 86;
			} else if (mv_rand_num <= 35) {
				int rand_num = (int) (Math.random() * 4);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				}
				monster_number_i = 81;
			} else if (mv_rand_num <= 42) {

				int mv_rand_num_float = (int) (Math.random() * 11);
				if (mv_rand_num_float != 0) {
					int rand_num = (int) (Math.random() * 4);
					if (rand_num == 0) {
						group_num_int[0] = 2;
					} else if (1 == rand_num) {
						group_num_int[0] = 3;
					}
					monster_number_i = 82;
				} else {
					monster_number_i = 67;
				}

			} else if (mv_rand_num <= 49) {
				int mv_rand_num_float = (int) (Math.random() * 10);
				if (mv_rand_num_float != 0) {
					int rand_num = (int) (Math.random() * 4);
					if (rand_num == 0) {
						group_num_int[0] = 2;
					} else if (1 == rand_num) {
						group_num_int[0] = 3;
					}
					monster_number_i = 83;
				} else {
					monster_number_i = 56;
				}
			} else if (mv_rand_num <= 53) {
				int rand_num = (int) (Math.random() * 5);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 64;
			} else if (mv_rand_num <= 57) {
				int rand_num = (int) (Math.random() * 5);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 65;
			} else if (mv_rand_num <= 61) {
				monster_number_i = 72;
			} else if (mv_rand_num <= 65) {
				monster_number_i = 73;
			} else if (mv_rand_num <= 70) {
				monster_number_i = 87;
			} else if (mv_rand_num <= 76) {
				monster_number_i = 88;
			} else if (mv_rand_num <= 80) {
				monster_number_i = 89;
			} else if (mv_rand_num <= 86) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				}
				monster_number_i = 75;
			} else if (mv_rand_num <= 90) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				}
				monster_number_i = 76;
			} else if (mv_rand_num <= 94) {
				monster_number_i = 78;
			} else if (mv_rand_num <= 98) {
				monster_number_i = 79;
			} else if (mv_rand_num <= 104) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				} else if (2 == rand_num) {
					group_num_int[0] = 4;
				}
				monster_number_i = 59;
			} else {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				} else if (2 == rand_num) {
					group_num_int[0] = 4;
				}
				monster_number_i = 60;
			}

		} else if (1800 == stair_i) {
			// This is the only fixed stair that also sets a group: four of monster 91. The other
			// fixed stairs keep the single from the reset.
			monster_number_i = 91;
			group_num_int[0] = 4;
		} else if (2000 > stair_i) {
			// Roll 0..114, 115 values, for stairs 1801..1999. It follows the layout of the band
			// before, with 92 and 93 in the first two slices. Then come 99..104 for monster 94,
			// and 105..109 and 110..114 for monsters 95 and 96, both alone.
			int mv_rand_num = (int) (Math.random() * 115);
			if (mv_rand_num <= 6) {
				int rand_num = (int) (Math.random() * 4);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				}
				monster_number_i = 92;
			} else if (mv_rand_num <= 12) {
				int rand_num = (int) (Math.random() * 4);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				}
				monster_number_i = 93;
			} else if (mv_rand_num <= 17) {
				int mv_rand_num_float = (int) (Math.random() * 11);
				if (mv_rand_num_float != 0) {
					int rand_num = (int) (Math.random() * 3);
					if (rand_num == 0) {
						group_num_int[0] = 2;
					} else if (1 == rand_num) {
						group_num_int[0] = 3;
					}
					monster_number_i = 84;
				} else {
					monster_number_i = 90;

				}
			} else if (mv_rand_num <= 22) {

				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				}
				monster_number_i = 85;
			} else if (mv_rand_num <= 28) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				}

				monster_number_i = 86;
			} else if (mv_rand_num <= 35) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				}
				monster_number_i = 81;
			} else if (mv_rand_num <= 42) {

				int mv_rand_num_float = (int) (Math.random() * 11);
				if (mv_rand_num_float != 0) {
					int rand_num = (int) (Math.random() * 3);
					if (rand_num == 0) {
						group_num_int[0] = 2;
					} else if (1 == rand_num) {
						group_num_int[0] = 3;
					}
					monster_number_i = 82;
				} else {
					monster_number_i = 67;
				}

			} else if (mv_rand_num <= 49) {
				int mv_rand_num_float = (int) (Math.random() * 10);
				if (mv_rand_num_float != 0) {
					int rand_num = (int) (Math.random() * 3);
					if (rand_num == 0) {
						group_num_int[0] = 2;
					} else if (1 == rand_num) {
						group_num_int[0] = 3;
					}
					monster_number_i = 83;
				} else {
					monster_number_i = 56;
				}
			} else if (mv_rand_num <= 53) {
				int rand_num = (int) (Math.random() * 4);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 64;
			} else if (mv_rand_num <= 57) {
				int rand_num = (int) (Math.random() * 4);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 65;
			} else if (mv_rand_num <= 61) {
				int rand_num = (int) (Math.random() * 5);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 72;
			} else if (mv_rand_num <= 65) {
				monster_number_i = 73;
			} else if (mv_rand_num <= 70) {
				monster_number_i = 87;
			} else if (mv_rand_num <= 76) {
				monster_number_i = 88;
			} else if (mv_rand_num <= 80) {
				monster_number_i = 89;
			} else if (mv_rand_num <= 86) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				}
				monster_number_i = 75;
			} else if (mv_rand_num <= 90) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				}
				monster_number_i = 76;
			} else if (mv_rand_num <= 94) {
				monster_number_i = 78;
			} else if (mv_rand_num <= 98) {
				monster_number_i = 79;
			} else if (mv_rand_num <= 104) {
				int rand_num = (int) (Math.random() * 2);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 94;

			} else if (mv_rand_num <= 109) {
				monster_number_i = 95;

			} else {
				monster_number_i = 96;
			}
		} else if (2000 == stair_i) {
			// Fixed stair with a single monster. It must stay above the 2500 range test.
			monster_number_i = 97;
		} else if (2250 == stair_i) {
			// Stair 2250 lies inside the 2500 range below, so this equality test must come first.
			monster_number_i = 112;
		} else if (2500 > stair_i) {
			// Roll 0..114 for stairs 2001..2249 and 2251..2499. It uses the same slice widths as
			// the band before, with a new monster set.
			int mv_rand_num = (int) (Math.random() * 115);
			if (mv_rand_num <= 6) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				}
				monster_number_i = 100;
			} else if (mv_rand_num <= 12) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				}
				monster_number_i = 101;
			} else if (mv_rand_num <= 17) {
				int mv_rand_num_float = (int) (Math.random() * 11);
				if (mv_rand_num_float != 0) {
					int rand_num = (int) (Math.random() * 3);
					if (rand_num == 0) {
						group_num_int[0] = 2;
					} else if (1 == rand_num) {
						group_num_int[0] = 3;
					}
					monster_number_i = 102;
				} else {
					monster_number_i = 90;
				}
			} else if (mv_rand_num <= 22) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				}
				monster_number_i = 103;
			} else if (mv_rand_num <= 28) {
				int rand_num = (int) (Math.random() * 2);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 104;
			} else if (mv_rand_num <= 35) {
				int rand_num = (int) (Math.random() * 2);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 105;
			} else if (mv_rand_num <= 42) {
				int mv_rand_num_float = (int) (Math.random() * 11);
				if (mv_rand_num_float != 0) {
					int rand_num = (int) (Math.random() * 3);
					if (rand_num == 0) {
						group_num_int[0] = 2;
					} else if (1 == rand_num) {
						group_num_int[0] = 3;
					}
					monster_number_i = 98;
				} else {
					monster_number_i = 67;
				}
			} else if (mv_rand_num <= 49) {

				// A roll of 12 gives monster 111 alone only 1 time in 12 for this slice. The
				// neighbouring alternatives use 11.
				int mv_rand_num_float = (int) (Math.random() * 12);
				if (mv_rand_num_float != 0) {
					int rand_num = (int) (Math.random() * 3);
					if (rand_num == 0) {
						group_num_int[0] = 2;
					} else if (1 == rand_num) {
						group_num_int[0] = 3;
					}
					monster_number_i = 99;
				} else {
					monster_number_i = 111;
				}
			} else if (mv_rand_num <= 53) {
				monster_number_i = 107;
			} else if (mv_rand_num <= 57) {
				monster_number_i = 108;
			} else if (mv_rand_num <= 61) {
				monster_number_i = 109;
			} else if (mv_rand_num <= 65) {
				monster_number_i = 110;
			} else if (mv_rand_num <= 70) {
				int rand_num = (int) (Math.random() * 2);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 87;
			} else if (mv_rand_num <= 76) {
				int rand_num = (int) (Math.random() * 2);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 88;
			} else if (mv_rand_num <= 80) {
				monster_number_i = 89;
			} else if (mv_rand_num <= 86) {
				// A roll of 2 maps to 3 or 4, so monsters 75 and 76 in this band are never single
				// and never a pair.
				int rand_num = (int) (Math.random() * 2);
				if (rand_num == 0) {
					group_num_int[0] = 3;
				} else if (1 == rand_num) {
					group_num_int[0] = 4;
				}
				monster_number_i = 75;
			} else if (mv_rand_num <= 90) {
				int rand_num = (int) (Math.random() * 2);
				if (rand_num == 0) {
					group_num_int[0] = 3;
				} else if (1 == rand_num) {
					group_num_int[0] = 4;
				}
				monster_number_i = 76;
			} else if (mv_rand_num <= 94) {
				int rand_num = (int) (Math.random() * 2);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 105;
			} else if (mv_rand_num <= 98) {
				int rand_num = (int) (Math.random() * 2);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 106;
			} else if (mv_rand_num <= 104) {
				int rand_num = (int) (Math.random() * 2);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				}
				monster_number_i = 94;

			} else if (mv_rand_num <= 109) {
				monster_number_i = 95;

			} else {
				monster_number_i = 96;
			}
		} else if (2500 == stair_i) {
			// Fixed stair with a single monster. It must stay above the 2750 range test.
			monster_number_i = 113;
		} else if (2750 > stair_i) {
			// Roll 0..124, 125 values, for stairs 2501..2749. Monsters 114 to 122 each take a
			// slice of 5 after 70, and monster 123 takes the last four values, 121..124.
			int mv_rand_num = (int) (Math.random() * 125);
			if (mv_rand_num <= 6) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				} else {
					group_num_int[0] = 4;
				}
				monster_number_i = 100;
			} else if (mv_rand_num <= 12) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				} else {
					group_num_int[0] = 4;
				}
				monster_number_i = 101;
			} else if (mv_rand_num <= 17) {
				int mv_rand_num_float = (int) (Math.random() * 11);
				if (mv_rand_num_float != 0) {
					int rand_num = (int) (Math.random() * 3);
					if (rand_num == 0) {
						group_num_int[0] = 2;
					} else if (1 == rand_num) {
						group_num_int[0] = 3;
					} else {
						group_num_int[0] = 4;
					}
					monster_number_i = 102;
				} else {
					monster_number_i = 90;
				}
			} else if (mv_rand_num <= 22) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				} else {
					group_num_int[0] = 4;
				}
				monster_number_i = 103;
			} else if (mv_rand_num <= 28) {
				int rand_num = (int) (Math.random() * 2);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 104;
			} else if (mv_rand_num <= 35) {
				int rand_num = (int) (Math.random() * 2);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 105;
			} else if (mv_rand_num <= 42) {
				int mv_rand_num_float = (int) (Math.random() * 11);
				if (mv_rand_num_float != 0) {
					int rand_num = (int) (Math.random() * 3);
					if (rand_num == 0) {
						group_num_int[0] = 2;
					} else if (1 == rand_num) {
						group_num_int[0] = 3;
					} else {
						group_num_int[0] = 4;
					}
					monster_number_i = 98;
				} else {
					monster_number_i = 67;
				}
			} else if (mv_rand_num <= 49) {
				int mv_rand_num_float = (int) (Math.random() * 12);
				if (mv_rand_num_float != 0) {
					int rand_num = (int) (Math.random() * 3);
					if (rand_num == 0) {
						group_num_int[0] = 2;
					} else if (1 == rand_num) {
						group_num_int[0] = 3;
					} else {
						group_num_int[0] = 4;
					}
					monster_number_i = 99;
				} else {
					monster_number_i = 111;
				}
			} else if (mv_rand_num <= 53) {
				// The nested roll picks monster 107 ten times in 11 and 56 otherwise. Neither gets
				// a group roll here.
				int mv_rand_num_float = (int) (Math.random() * 11);
				if (mv_rand_num_float != 0) {
					monster_number_i = 107;
				} else {
					monster_number_i = 56;
				}
			} else if (mv_rand_num <= 57) {
				monster_number_i = 108;
			} else if (mv_rand_num <= 61) {
				monster_number_i = 109;
			} else if (mv_rand_num <= 65) {
				monster_number_i = 110;
			} else if (mv_rand_num <= 70) {
				int rand_num = (int) (Math.random() * 2);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 105;
			} else if (mv_rand_num <= 75) {
				int rand_num = (int) (Math.random() * 2);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 106;
			} else if (mv_rand_num <= 80) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				}
				monster_number_i = 114;
			} else if (mv_rand_num <= 85) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				}
				monster_number_i = 115;
			} else if (mv_rand_num <= 90) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				}
				monster_number_i = 116;
			} else if (mv_rand_num <= 95) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				}
				monster_number_i = 117;
			} else if (mv_rand_num <= 100) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				}
				monster_number_i = 118;
			} else if (mv_rand_num <= 105) {
				int rand_num = (int) (Math.random() * 2);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 119;
			} else if (mv_rand_num <= 110) {
				int rand_num = (int) (Math.random() * 2);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 120;
			} else if (mv_rand_num <= 115) {
				monster_number_i = 121;
			} else if (mv_rand_num <= 120) {
				monster_number_i = 122;
			} else {
				monster_number_i = 123;
			}
		} else if (3000 == stair_i) {
			// Stairs 2750..2999 fail the 2750 test above and land in the range below. Only 3000
			// itself stops here.
			monster_number_i = 129;
		} else if (3000 > stair_i) {
			// Roll 0..149, 150 values. The layout matches the band before, plus slices of 5 for
			// monsters 124 to 127. Monster 128 takes the last four values, 146..149.
			int mv_rand_num = (int) (Math.random() * 150);
			if (mv_rand_num <= 6) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				} else {
					group_num_int[0] = 4;
				}
				monster_number_i = 100;
			} else if (mv_rand_num <= 12) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				} else {
					group_num_int[0] = 4;
				}
				monster_number_i = 101;
			} else if (mv_rand_num <= 17) {
				int mv_rand_num_float = (int) (Math.random() * 11);
				if (mv_rand_num_float != 0) {
					int rand_num = (int) (Math.random() * 3);
					if (rand_num == 0) {
						group_num_int[0] = 2;
					} else if (1 == rand_num) {
						group_num_int[0] = 3;
					} else {
						group_num_int[0] = 4;
					}
					monster_number_i = 102;
				} else {
					monster_number_i = 90;
				}
			} else if (mv_rand_num <= 22) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				} else {
					group_num_int[0] = 4;
				}
				monster_number_i = 103;
			} else if (mv_rand_num <= 28) {
				int rand_num = (int) (Math.random() * 2);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 104;
			} else if (mv_rand_num <= 35) {
				int rand_num = (int) (Math.random() * 2);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 105;
			} else if (mv_rand_num <= 42) {
				int mv_rand_num_float = (int) (Math.random() * 11);
				if (mv_rand_num_float != 0) {
					int rand_num = (int) (Math.random() * 3);
					if (rand_num == 0) {
						group_num_int[0] = 2;
					} else if (1 == rand_num) {
						group_num_int[0] = 3;
					} else {
						group_num_int[0] = 4;
					}
					monster_number_i = 98;
				} else {
					monster_number_i = 67;
				}
			} else if (mv_rand_num <= 49) {
				int mv_rand_num_float = (int) (Math.random() * 12);
				if (mv_rand_num_float != 0) {
					int rand_num = (int) (Math.random() * 3);
					if (rand_num == 0) {
						group_num_int[0] = 2;
					} else if (1 == rand_num) {
						group_num_int[0] = 3;
					} else {
						group_num_int[0] = 4;
					}
					monster_number_i = 99;
				} else {
					monster_number_i = 111;
				}
			} else if (mv_rand_num <= 53) {
				int mv_rand_num_float = (int) (Math.random() * 11);
				if (mv_rand_num_float != 0) {
					int rand_num = (int) (Math.random() * 5);
					if (rand_num == 0) {
						group_num_int[0] = 2;
					}
					monster_number_i = 107;
				} else {
					monster_number_i = 56;
				}
			} else if (mv_rand_num <= 57) {
				int rand_num = (int) (Math.random() * 5);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 108;
			} else if (mv_rand_num <= 61) {
				int rand_num = (int) (Math.random() * 5);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 109;
			} else if (mv_rand_num <= 65) {
				monster_number_i = 110;
			} else if (mv_rand_num <= 70) {
				int rand_num = (int) (Math.random() * 2);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 105;
			} else if (mv_rand_num <= 75) {
				int rand_num = (int) (Math.random() * 2);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 106;
			} else if (mv_rand_num <= 80) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				}
				monster_number_i = 114;
			} else if (mv_rand_num <= 85) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				}
				monster_number_i = 115;
			} else if (mv_rand_num <= 90) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				}
				monster_number_i = 116;
			} else if (mv_rand_num <= 95) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				}
				monster_number_i = 117;
			} else if (mv_rand_num <= 100) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				}
				monster_number_i = 118;
			} else if (mv_rand_num <= 105) {
				int rand_num = (int) (Math.random() * 2);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 119;
			} else if (mv_rand_num <= 110) {
				int rand_num = (int) (Math.random() * 2);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 120;
			} else if (mv_rand_num <= 115) {
				monster_number_i = 121;
			} else if (mv_rand_num <= 120) {
				monster_number_i = 122;
			} else if (mv_rand_num <= 125) {
				monster_number_i = 123;
			} else if (mv_rand_num <= 130) {
				monster_number_i = 124;
			} else if (mv_rand_num <= 135) {
				monster_number_i = 125;
			} else if (mv_rand_num <= 140) {
				monster_number_i = 126;
			} else if (mv_rand_num <= 145) {
				monster_number_i = 127;
			} else {
				monster_number_i = 128;
			}
		} else if (3500 == stair_i) {
			// Fixed stair with a single monster. Stairs 3001..3499 take the range below, and
			// everything above goes to the final block.
			monster_number_i = 130;
		} else if (3500 > stair_i) {
			// Same 150-value slices as the band before. Most group rolls here shift toward 3 and
			// 4.
			int mv_rand_num = (int) (Math.random() * 150);
			if (mv_rand_num <= 6) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				} else {
					group_num_int[0] = 4;
				}
				monster_number_i = 100;
			} else if (mv_rand_num <= 12) {
				// A roll of 2 maps to 3 or 4, so monster 101 never comes alone or as a pair here.
				int rand_num = (int) (Math.random() * 2);
				if (rand_num == 0) {
					group_num_int[0] = 3;
				} else {
					group_num_int[0] = 4;
				}
				monster_number_i = 101;
			} else if (mv_rand_num <= 17) {
				int mv_rand_num_float = (int) (Math.random() * 11);
				if (mv_rand_num_float != 0) {
					int rand_num = (int) (Math.random() * 2);
					if (rand_num == 0) {
						group_num_int[0] = 3;
					} else {
						group_num_int[0] = 4;
					}
					monster_number_i = 102;
				} else {
					monster_number_i = 90;
				}
			} else if (mv_rand_num <= 22) {
				int rand_num = (int) (Math.random() * 2);
				if (rand_num == 0) {
					group_num_int[0] = 3;
				} else {
					group_num_int[0] = 4;
				}
				monster_number_i = 103;
			} else if (mv_rand_num <= 28) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				} else {
					group_num_int[0] = 4;
				}
				monster_number_i = 104;
			} else if (mv_rand_num <= 35) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				} else {
					group_num_int[0] = 4;
				}
				monster_number_i = 105;
			} else if (mv_rand_num <= 42) {
				int mv_rand_num_float = (int) (Math.random() * 11);
				if (mv_rand_num_float != 0) {
					int rand_num = (int) (Math.random() * 2);
					if (rand_num == 0) {
						group_num_int[0] = 3;
					} else {
						group_num_int[0] = 4;
					}
					monster_number_i = 98;
				} else {
					monster_number_i = 67;
				}
			} else if (mv_rand_num <= 49) {
				int mv_rand_num_float = (int) (Math.random() * 12);
				if (mv_rand_num_float != 0) {
					int rand_num = (int) (Math.random() * 2);
					if (rand_num == 0) {
						group_num_int[0] = 3;
					} else {
						group_num_int[0] = 4;
					}
					monster_number_i = 99;
				} else {
					monster_number_i = 111;
				}
			} else if (mv_rand_num <= 53) {
				int mv_rand_num_float = (int) (Math.random() * 11);
				if (mv_rand_num_float != 0) {
					int rand_num = (int) (Math.random() * 4);
					if (rand_num == 0) {
						group_num_int[0] = 2;
					} else {
						group_num_int[0] = 3;
					}
					monster_number_i = 107;
				} else {
					monster_number_i = 56;
				}
			} else if (mv_rand_num <= 57) {
				int rand_num = (int) (Math.random() * 4);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else {
					group_num_int[0] = 3;
				}
				monster_number_i = 108;
			} else if (mv_rand_num <= 61) {
				int rand_num = (int) (Math.random() * 4);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else {
					group_num_int[0] = 3;
				}
				monster_number_i = 109;
			} else if (mv_rand_num <= 65) {
				int rand_num = (int) (Math.random() * 5);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else {
					group_num_int[0] = 3;
				}
				monster_number_i = 110;
			} else if (mv_rand_num <= 70) {
				// One time in 11 this slice swaps monster 105 for 46, which comes alone.
				int mv_rand_num_float = (int) (Math.random() * 11);
				if (mv_rand_num_float != 0) {
					int rand_num = (int) (Math.random() * 3);
					if (rand_num == 0) {
						group_num_int[0] = 2;
					} else if (1 == rand_num) {
						group_num_int[0] = 3;
					} else {
						group_num_int[0] = 4;
					}
					monster_number_i = 105;
				} else {
					monster_number_i = 46;
				}
			} else if (mv_rand_num <= 75) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				} else {
					group_num_int[0] = 4;
				}
				monster_number_i = 106;
			} else if (mv_rand_num <= 80) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				} else {
					group_num_int[0] = 4;
				}
				monster_number_i = 114;
			} else if (mv_rand_num <= 85) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				} else {
					group_num_int[0] = 4;
				}
				monster_number_i = 115;
			} else if (mv_rand_num <= 90) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				} else {
					group_num_int[0] = 4;
				}
				monster_number_i = 116;
			} else if (mv_rand_num <= 95) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				} else {
					group_num_int[0] = 4;
				}
				monster_number_i = 117;
			} else if (mv_rand_num <= 100) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				} else {
					group_num_int[0] = 4;
				}
				monster_number_i = 118;
			} else if (mv_rand_num <= 105) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				}
				monster_number_i = 119;
			} else if (mv_rand_num <= 110) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				}
				monster_number_i = 120;
			} else if (mv_rand_num <= 115) {
				int rand_num = (int) (Math.random() * 2);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 121;
			} else if (mv_rand_num <= 120) {
				int rand_num = (int) (Math.random() * 2);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 122;
			} else if (mv_rand_num <= 125) {
				int rand_num = (int) (Math.random() * 2);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 123;
			} else if (mv_rand_num <= 130) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 124;
			} else if (mv_rand_num <= 135) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 125;
			} else if (mv_rand_num <= 140) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 126;
			} else if (mv_rand_num <= 145) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 127;
			} else {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 128;
			}
		} else {
			// Every stair above 3500 lands here with no upper limit. It has the same 150-value
			// slices as the band before, and more of its group rolls leave out the single.
			int mv_rand_num = (int) (Math.random() * 150);
			if (mv_rand_num <= 6) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				} else {
					group_num_int[0] = 4;
				}
				monster_number_i = 100;
			} else if (mv_rand_num <= 12) {
				int rand_num = (int) (Math.random() * 2);
				if (rand_num == 0) {
					group_num_int[0] = 3;
				} else {
					group_num_int[0] = 4;
				}
				monster_number_i = 101;
			} else if (mv_rand_num <= 17) {
				int mv_rand_num_float = (int) (Math.random() * 11);
				if (mv_rand_num_float != 0) {
					int rand_num = (int) (Math.random() * 2);
					if (rand_num == 0) {
						group_num_int[0] = 3;
					} else {
						group_num_int[0] = 4;
					}
					monster_number_i = 102;
				} else {
					monster_number_i = 90;
				}
			} else if (mv_rand_num <= 22) {
				int rand_num = (int) (Math.random() * 2);
				if (rand_num == 0) {
					group_num_int[0] = 3;
				} else {
					group_num_int[0] = 4;
				}
				monster_number_i = 103;
			} else if (mv_rand_num <= 28) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				} else {
					group_num_int[0] = 4;
				}
				monster_number_i = 104;
			} else if (mv_rand_num <= 35) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				} else {
					group_num_int[0] = 4;
				}
				monster_number_i = 105;
			} else if (mv_rand_num <= 42) {
				int mv_rand_num_float = (int) (Math.random() * 11);
				if (mv_rand_num_float != 0) {
					int rand_num = (int) (Math.random() * 2);
					if (rand_num == 0) {
						group_num_int[0] = 3;
					} else {
						group_num_int[0] = 4;
					}
					monster_number_i = 98;
				} else {
					monster_number_i = 67;
				}
			} else if (mv_rand_num <= 49) {
				int mv_rand_num_float = (int) (Math.random() * 12);
				if (mv_rand_num_float != 0) {
					int rand_num = (int) (Math.random() * 2);
					if (rand_num == 0) {
						group_num_int[0] = 3;
					} else {
						group_num_int[0] = 4;
					}
					monster_number_i = 99;
				} else {
					monster_number_i = 111;
				}
			} else if (mv_rand_num <= 53) {
				int mv_rand_num_float = (int) (Math.random() * 11);
				if (mv_rand_num_float != 0) {
					int rand_num = (int) (Math.random() * 4);
					if (rand_num == 0) {
						group_num_int[0] = 2;
					} else if (1 == rand_num) {
						group_num_int[0] = 3;
					} else {
						group_num_int[0] = 4;
					}
					monster_number_i = 107;
				} else {
					monster_number_i = 56;
				}
			} else if (mv_rand_num <= 57) {
				int rand_num = (int) (Math.random() * 4);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				} else {
					group_num_int[0] = 4;
				}
				monster_number_i = 108;
			} else if (mv_rand_num <= 61) {
				int rand_num = (int) (Math.random() * 4);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				} else {
					group_num_int[0] = 4;
				}
				monster_number_i = 109;
			} else if (mv_rand_num <= 65) {
				int rand_num = (int) (Math.random() * 4);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				} else {
					group_num_int[0] = 4;
				}
				monster_number_i = 110;
			} else if (mv_rand_num <= 70) {
				int mv_rand_num_float = (int) (Math.random() * 11);
				if (mv_rand_num_float != 0) {
					int rand_num = (int) (Math.random() * 3);
					if (rand_num == 0) {
						group_num_int[0] = 2;
					} else if (1 == rand_num) {
						group_num_int[0] = 3;
					} else {
						group_num_int[0] = 4;
					}
					monster_number_i = 105;
				} else {
					monster_number_i = 46;
				}
			} else if (mv_rand_num <= 75) {
				int rand_num = (int) (Math.random() * 3);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else if (1 == rand_num) {
					group_num_int[0] = 3;
				} else {
					group_num_int[0] = 4;
				}
				monster_number_i = 106;
			} else if (mv_rand_num <= 80) {
				int rand_num = (int) (Math.random() * 2);
				if (rand_num == 0) {
					group_num_int[0] = 3;
				} else {
					group_num_int[0] = 4;
				}

				monster_number_i = 114;
			} else if (mv_rand_num <= 85) {
				int rand_num = (int) (Math.random() * 2);
				if (rand_num == 0) {
					group_num_int[0] = 3;
				} else {
					group_num_int[0] = 4;
				}
				monster_number_i = 115;
			} else if (mv_rand_num <= 90) {
				int rand_num = (int) (Math.random() * 2);
				if (rand_num == 0) {
					group_num_int[0] = 3;
				} else {
					group_num_int[0] = 4;
				}
				monster_number_i = 116;
			} else if (mv_rand_num <= 95) {
				int rand_num = (int) (Math.random() * 2);
				if (rand_num == 0) {
					group_num_int[0] = 3;
				} else {
					group_num_int[0] = 4;
				}
				monster_number_i = 117;
			} else if (mv_rand_num <= 100) {
				int rand_num = (int) (Math.random() * 2);
				if (rand_num == 0) {
					group_num_int[0] = 3;
				} else {
					group_num_int[0] = 4;
				}
				monster_number_i = 118;
			} else if (mv_rand_num <= 105) {
				int rand_num = (int) (Math.random() * 2);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else {
					group_num_int[0] = 3;
				}
				monster_number_i = 119;
			} else if (mv_rand_num <= 110) {
				int rand_num = (int) (Math.random() * 2);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				} else {
					group_num_int[0] = 3;
				}
				monster_number_i = 120;
			} else if (mv_rand_num <= 115) {
				int rand_num = (int) (Math.random() * 2);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 121;
			} else if (mv_rand_num <= 120) {
				int rand_num = (int) (Math.random() * 2);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 122;
			} else if (mv_rand_num <= 125) {
				int rand_num = (int) (Math.random() * 2);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 123;
			} else if (mv_rand_num <= 130) {
				int rand_num = (int) (Math.random() * 2);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 124;
			} else if (mv_rand_num <= 135) {
				int rand_num = (int) (Math.random() * 2);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 125;
			} else if (mv_rand_num <= 140) {
				int rand_num = (int) (Math.random() * 2);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 126;
			} else if (mv_rand_num <= 145) {
				int rand_num = (int) (Math.random() * 2);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 127;
			} else {
				int rand_num = (int) (Math.random() * 2);
				if (rand_num == 0) {
					group_num_int[0] = 2;
				}
				monster_number_i = 128;
			}
		}
		// Every branch assigns one of the constants above, so the result stays between 1 and 130,
		// and group_num_int[0] stays between 1 and 4.
		return monster_number_i;
	}

}
