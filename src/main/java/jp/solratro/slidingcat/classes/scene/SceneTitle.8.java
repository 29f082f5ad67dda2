package jp.solratro.slidingcat.classes.scene;

public class SceneTitle extends Scene {
	/**
	 * Picks a random item reward for the given stair count. The item type goes to item[0], its
	 * number to num[0], and for type 28 a percent value to per[0]. Higher stair counts use richer
	 * tables.
	 */
	public void getItemNumber(final int stair, int[] item, int[] num, int[] per) {
		// Tiers are tested from the lowest bound up with strict "<". A stair exactly on a bound
		// goes to the next tier: 10 uses the second table and 1500 the last. Zero and negative
		// stairs fall into this first table. Only index 0 of each array is written, so each array
		// needs at least one element. Every chain ends in a plain else, so item[0] and num[0] are
		// always written. per[0] is written only when type 28 is picked and otherwise keeps
		// whatever the caller left in it.
		if (10 > stair) {
			// (int)(N * Math.random()) gives a whole number from 0 to N-1 with equal odds, and it
			// never reaches N. Each "k >= getTmp" branch takes the values above the previous k up
			// to k. Here N is 12: type 27 gets 0-2 (3/12), type 1 gets 3-7 (5/12), type 25 gets
			// 8-9, type 29 gets 10 and type 22 gets 11.
			final int getTmp = (int)(12 * Math.random());
			if (2 >= getTmp) {
				item[0] = 27;
				num[0] = 0;
			}
			else if (7 >= getTmp) {
				item[0] = 1;
				num[0] = 0;
			}
			else if (9 >= getTmp) {
				item[0] = 25;
				num[0] = 0;
			}
			else if (10 >= getTmp) {
				item[0] = 29;
				num[0] = 0;
			}
			else {
				item[0] = 22;
				num[0] = 0;
			}
		} else if (30 > stair) {
			// N is 21, so the final else is reached only on 20 (1 in 21, type 11).
			final int getTmp = (int)(21 * Math.random());
			if (2 >= getTmp) {
				item[0] = 27;
				num[0] = 0;
			}
			else if (4 >= getTmp) {
				item[0] = 27;
				num[0] = 1;
			}
			else if (8 >= getTmp) {
				item[0] = 1;
				num[0] = 0;
			}
			else if (11 >= getTmp) {
				item[0] = 25;
				num[0] = 0;
			}
			else if (13 >= getTmp) {
				item[0] = 22;
				num[0] = 0;
			}
			else if (15 >= getTmp) {
				item[0] = 1;
				num[0] = 1;
			}
			else if (17 >= getTmp) {
				item[0] = 25;
				num[0] = 1;
			}
			else if (18 >= getTmp) {
				item[0] = 22;
				num[0] = 1;
			}
			else if (19 >= getTmp) {
				item[0] = 29;
				num[0] = 1;
			}
			else {
				item[0] = 11;
				num[0] = 0;
			}
		} else if (50 > stair) {
			// N is 24. The else takes 22 and 23, giving type 28 with 40 percent a 2-in-24 chance.
			final int getTmp = (int)(24 * Math.random());
			if (2 >= getTmp) {
				item[0] = 27;
				num[0] = 0;
			}
			else if (4 >= getTmp) {
				item[0] = 27;
				num[0] = 1;
			}
			else if (8 >= getTmp) {
				item[0] = 1;
				num[0] = 0;
			}
			else if (11 >= getTmp) {
				item[0] = 25;
				num[0] = 0;
			}
			else if (13 >= getTmp) {
				item[0] = 22;
				num[0] = 0;
			}
			else if (15 >= getTmp) {
				item[0] = 1;
				num[0] = 1;
			}
			else if (17 >= getTmp) {
				item[0] = 25;
				num[0] = 1;
			}
			else if (18 >= getTmp) {
				item[0] = 22;
				num[0] = 1;
			}
			else if (19 >= getTmp) {
				item[0] = 29;
				num[0] = 2;
			}
			else if (21 >= getTmp) {
				item[0] = 11;
				num[0] = 0;
			}
			else {
				item[0] = 28;
				num[0] = 0;
				per[0] = 40;
			}
		} else if (80 > stair) {
			// N is 46 and the else takes 43-45 (3/46). Within a chain the first "k >= getTmp" that
			// holds wins, so thresholds must stay ascending and end at or below N-2, or later
			// branches are never reached. Type 1 appears in two separate ranges with different
			// numbers (9-12 and 19-24).
			final int getTmp = (int)(46 * Math.random());
			if (4 >= getTmp) {
				item[0] = 27;
				num[0] = 0;
			}
			else if (6 >= getTmp) {
				item[0] = 27;
				num[0] = 2;
			}
			else if (8 >= getTmp) {
				item[0] = 27;
				num[0] = 1;
			}
			else if (12 >= getTmp) {
				item[0] = 1;
				num[0] = 55;
			}
			else if (14 >= getTmp) {
				item[0] = 25;
				num[0] = 0;
			}
			else if (18 >= getTmp) {
				item[0] = 22;
				num[0] = 0;
			}
			else if (24 >= getTmp) {
				item[0] = 1;
				num[0] = 1;
			}
			else if (26 >= getTmp) {
				item[0] = 25;
				num[0] = 1;
			}
			else if (28 >= getTmp) {
				item[0] = 22;
				num[0] = 1;
			}
			else if (29 >= getTmp) {
				item[0] = 11;
				num[0] = 0;
			}
			else if (31 >= getTmp) {
				item[0] = 1;
				num[0] = 2;
			}
			else if (33 >= getTmp) {
				item[0] = 25;
				num[0] = 2;
			}
			else if (35 >= getTmp) {
				item[0] = 25;
				num[0] = 3;
			}
			else if (37 >= getTmp) {
				item[0] = 22;
				num[0] = 2;
			}
			else if (39 >= getTmp) {
				item[0] = 27;
				num[0] = 12;
			}
			else if (40 >= getTmp) {
				item[0] = 29;
				num[0] = 3;
			}
			else if (42 >= getTmp) {
				item[0] = 11;
				num[0] = 1;
			}
			else {
				item[0] = 28;
				num[0] = 0;
				per[0] = 45;
			}
		}
		else if (100 > stair) {
			// N is 45 and the else takes 42-44 (3/45). From this tier on, the first range also
			// carries the 1-in-1000 rare roll.
			final int getTmp = (int)(45 * Math.random());
			if (4 >= getTmp) {
				item[0] = 27;
				num[0] = 0;
				// A second roll over 0-999 where only 0 hits. One pick in 1000 from this range
				// becomes type 27 with a number from 14 to 17, each equally likely. The overall
				// odds in this tier are 5/45 × 1/1000, about 1 in 9000.
				final int zif = (int)(1000 * Math.random());
				if (0 == zif) {
					item[0] = 27;
					num[0] = 14 + (int)(4 * Math.random());
				}
			}
			else if (6 >= getTmp) {
				item[0] = 27;
				num[0] = 2;
			}
			else if (8 >= getTmp) {
				item[0] = 27;
				num[0] = 1;
			}
			else if (10 >= getTmp) {
				item[0] = 1;
				num[0] = 50;
			}
			else if (12 >= getTmp) {
				item[0] = 25;
				num[0] = 0;
			}
			else if (14 >= getTmp) {
				item[0] = 22;
				num[0] = 0;
			}
			else if (18 >= getTmp) {
				item[0] = 1;
				num[0] = 55;
			}
			else if (20 >= getTmp) {
				item[0] = 25;
				num[0] = 1;
			}
			else if (22 >= getTmp) {
				item[0] = 22;
				num[0] = 1;
			}
			else if (25 >= getTmp) {
				item[0] = 11;
				num[0] = 0;
			}
			else if (28 >= getTmp) {
				item[0] = 1;
				num[0] = 2;
			}
			else if (32 >= getTmp) {
				item[0] = 25;
				num[0] = 2;
			}
			else if (34 >= getTmp) {
				item[0] = 25;
				num[0] = 3;
			}
			else if (35 >= getTmp) {
				item[0] = 22;
				num[0] = 2;
			}
			else if (37 >= getTmp) {
				item[0] = 27;
				num[0] = 12;
			}
			else if (39 >= getTmp) {
				item[0] = 29;
				num[0] = 5;
			}
			else if (41 >= getTmp) {
				item[0] = 11;
				num[0] = 1;
			}
			else {
				item[0] = 28;
				num[0] = 0;
				per[0] = 50;
			}
		}
		else if (150 > stair) {
			// N is 46 and the else takes 44 and 45 (2/46). This tier's first range is 0-3, one
			// value narrower than in the previous tier.
			final int getTmp = (int)(46 * Math.random());
			if (3 >= getTmp) {
				item[0] = 27;
				num[0] = 0;
				final int zif = (int)(1000 * Math.random());
				if (0 == zif) {
					item[0] = 27;
					num[0] = 14 + (int)(4 * Math.random());
				}
			}
			else if (5 >= getTmp) {
				item[0] = 27;
				num[0] = 1;
			}
			else if (8 >= getTmp) {
				item[0] = 27;
				num[0] = 2;
			}
			else if (11 >= getTmp) {
				item[0] = 1;
				num[0] = 1;
			}
			else if (12 >= getTmp) {
				item[0] = 25;
				num[0] = 1;
			}
			else if (13 >= getTmp) {
				item[0] = 22;
				num[0] = 0;
			}
			else if (15 >= getTmp) {
				item[0] = 1;
				num[0] = 2;
			}
			else if (16 >= getTmp) {
				item[0] = 25;
				num[0] = 2;
			}
			else if (18 >= getTmp) {
				item[0] = 22;
				num[0] = 1;
			}
			else if (22 >= getTmp) {
				item[0] = 11;
				num[0] = 0;
			}
			else if (26 >= getTmp) {
				item[0] = 1;
				num[0] = 2;
			}
			else if (29 >= getTmp) {
				item[0] = 25;
				num[0] = 2;
			}
			else if (34 >= getTmp) {
				item[0] = 25;
				num[0] = 3;
			}
			else if (36 >= getTmp) {
				item[0] = 22;
				num[0] = 2;
			}
			else if (37 >= getTmp) {
				item[0] = 1;
				num[0] = 4;
			}
			else if (38 >= getTmp) {
				item[0] = 25;
				num[0] = 4;
			}
			else if (40 >= getTmp) {
				item[0] = 27;
				num[0] = 12;
			}
			else if (41 >= getTmp) {
				item[0] = 29;
				num[0] = 6;
			}
			else if (43 >= getTmp) {
				item[0] = 11;
				num[0] = 30;
			}
			else {
				item[0] = 28;
				num[0] = 0;
				per[0] = 55;
			}
		}
		else if (200 > stair) {
			// N is 56 and the else takes 53-55 (3/56).
			final int getTmp = (int)(56 * Math.random());
			if (3 >= getTmp) {
				item[0] = 27;
				num[0] = 0;
				final int zif = (int)(1000 * Math.random());
				if (0 == zif) {
					item[0] = 27;
					num[0] = 14 + (int)(4 * Math.random());
				}
			}
			else if (5 >= getTmp) {
				item[0] = 27;
				num[0] = 1;
			}
			else if (7 >= getTmp) {
				item[0] = 27;
				num[0] = 2;
			}
			else if (9 >= getTmp) {
				item[0] = 27;
				num[0] = 3;
			}
			else if (11 >= getTmp) {
				item[0] = 1;
				num[0] = 6;
			}
			else if (13 >= getTmp) {
				item[0] = 25;
				num[0] = 3;
			}
			else if (15 >= getTmp) {
				item[0] = 22;
				num[0] = 3;
			}
			else if (20 >= getTmp) {
				item[0] = 11;
				num[0] = 30;
			}
			else if (22 >= getTmp) {
				item[0] = 1;
				num[0] = 54;
			}
			else if (24 >= getTmp) {
				item[0] = 25;
				num[0] = 4;
			}
			else if (27 >= getTmp) {
				item[0] = 25;
				num[0] = 5;
			}
			else if (29 >= getTmp) {
				item[0] = 22;
				num[0] = 2;
			}
			else if (32 >= getTmp) {
				item[0] = 1;
				num[0] = 4;
			}
			else if (34 >= getTmp) {
				item[0] = 25;
				num[0] = 4;
			}
			else if (37 >= getTmp) {
				item[0] = 1;
				num[0] = 7;
			}
			else if (38 >= getTmp) {
				item[0] = 25;
				num[0] = 4;
			}
			else if (39 >= getTmp) {
				item[0] = 22;
				num[0] = 1;
			}
			else if (41 >= getTmp) {
				item[0] = 11;
				num[0] = 4;
			}
			else if (42 >= getTmp) {
				item[0] = 25;
				num[0] = 6;
			}
			else if (43 >= getTmp) {
				item[0] = 25;
				num[0] = 7;
			}
			else if (44 >= getTmp) {
				item[0] = 22;
				num[0] = 3;
			}
			else if (47 >= getTmp) {
				item[0] = 27;
				num[0] = 12;
			}
			else if (49 >= getTmp) {
				item[0] = 29;
				num[0] = 8;
			}
			else if (52 >= getTmp) {
				item[0] = 1;
				num[0] = 7;
			}
			else {
				item[0] = 28;
				num[0] = 0;
				per[0] = 55;
			}
		}
		else if (250 > stair) {
			// N is 49 and only 48 reaches the else. Type 28 (50 percent) sits in the middle at
			// 12-13 rather than last.
			final int getTmp = (int)(49 * Math.random());
			if (3 >= getTmp) {
				item[0] = 27;
				num[0] = 0;
				final int zif = (int)(1000 * Math.random());
				if (0 == zif) {
					item[0] = 27;
					num[0] = 14 + (int)(4 * Math.random());
				}
			}
			else if (5 >= getTmp) {
				item[0] = 27;
				num[0] = 1;
			}
			else if (7 >= getTmp) {
				item[0] = 27;
				num[0] = 2;
			}
			else if (9 >= getTmp) {
				item[0] = 27;
				num[0] = 3;
			}
			else if (10 >= getTmp) {
				item[0] = 27;
				num[0] = 4;
			}
			else if (11 >= getTmp) {
				item[0] = 25;
				num[0] = 3;
			}
			else if (13 >= getTmp) {
				item[0] = 28;
				num[0] = 0;
				per[0] = 50;
			}
			else if (15 >= getTmp) {
				item[0] = 11;
				num[0] = 30;
			}
			else if (17 >= getTmp) {
				item[0] = 1;
				num[0] = 5;
			}
			else if (20 >= getTmp) {
				item[0] = 25;
				num[0] = 4;
			}
			else if (22 >= getTmp) {
				item[0] = 25;
				num[0] = 5;
			}
			else if (24 >= getTmp) {
				item[0] = 22;
				num[0] = 2;
			}
			else if (25 >= getTmp) {
				item[0] = 1;
				num[0] = 5;
			}
			else if (28 >= getTmp) {
				item[0] = 25;
				num[0] = 8;
			}
			else if (30 >= getTmp) {
				item[0] = 1;
				num[0] = 7;
			}
			else if (33 >= getTmp) {
				item[0] = 25;
				num[0] = 7;
			}
			else if (34 >= getTmp) {
				item[0] = 22;
				num[0] = 3;
			}
			else if (37 >= getTmp) {
				item[0] = 11;
				num[0] = 35;
			}
			else if (40 >= getTmp) {
				item[0] = 25;
				num[0] = 6;
			}
			else if (41 >= getTmp) {
				item[0] = 25;
				num[0] = 7;
			}
			else if (42 >= getTmp) {
				item[0] = 22;
				num[0] = 3;
			}
			else if (43 >= getTmp) {
				item[0] = 1;
				num[0] = 9;
			}
			else if (44 >= getTmp) {
				item[0] = 25;
				num[0] = 8;
			}
			else if (45 >= getTmp) {
				item[0] = 29;
				// From this tier up, type 29 draws its number evenly from 0 to 11 instead of using
				// a fixed value.
				num[0] = (int)(12 * Math.random());
			}
			else if (46 >= getTmp) {
				item[0] = 11;
				num[0] = 5;
			}
			else if (47 >= getTmp) {
				item[0] = 27;
				num[0] = 12;
			}
			else {
				item[0] = 11;
				num[0] = 6;
			}
		}
		else if (300 > stair) {
			// N is 56 and only 55 reaches the else. The range that carries the rare roll, 0-2,
			// starts from number 2 here rather than 0.
			final int getTmp = (int)(56 * Math.random());
			if (2 >= getTmp) {
				item[0] = 27;
				num[0] = 2;
				final int zif = (int)(1000 * Math.random());
				if (0 == zif) {
					item[0] = 27;
					num[0] = 14 + (int)(4 * Math.random());
				}
			}
			else if (4 >= getTmp) {
				item[0] = 27;
				num[0] = 3;
			}
			else if (6 >= getTmp) {
				item[0] = 27;
				num[0] = 2;
			}
			else if (8 >= getTmp) {
				item[0] = 27;
				num[0] = 3;
			}
			else if (10 >= getTmp) {
				item[0] = 27;
				num[0] = 4;
			}
			else if (11 >= getTmp) {
				item[0] = 25;
				num[0] = 7;
			}
			else if (12 >= getTmp) {
				item[0] = 22;
				num[0] = 4;
			}
			else if (13 >= getTmp) {
				item[0] = 28;
				num[0] = 0;
				per[0] = 55;
			}
			else if (15 >= getTmp) {
				item[0] = 1;
				num[0] = 5;
			}
			else if (16 >= getTmp) {
				item[0] = 25;
				num[0] = 8;
			}
			else if (18 >= getTmp) {
				item[0] = 25;
				num[0] = 6;
			}
			else if (20 >= getTmp) {
				item[0] = 22;
				num[0] = 3;
			}
			else if (22 >= getTmp) {
				item[0] = 1;
				num[0] = 4;
			}
			else if (24 >= getTmp) {
				item[0] = 25;
				num[0] = 4;
			}
			else if (26 >= getTmp) {
				item[0] = 1;
				num[0] = 7;
			}
			else if (29 >= getTmp) {
				item[0] = 25;
				num[0] = 4;
			}
			else if (32 >= getTmp) {
				item[0] = 22;
				num[0] = 1;
			}
			else if (33 >= getTmp) {
				item[0] = 11;
				num[0] = 4;
			}
			else if (35 >= getTmp) {
				item[0] = 25;
				num[0] = 6;
			}
			else if (37 >= getTmp) {
				item[0] = 25;
				num[0] = 7;
			}
			else if (38 >= getTmp) {
				item[0] = 22;
				num[0] = 3;
			}
			else if (40 >= getTmp) {
				item[0] = 1;
				num[0] = 9;
			}
			else if (42 >= getTmp) {
				item[0] = 25;
				num[0] = 8;
			}
			else if (44 >= getTmp) {
				item[0] = 22;
				num[0] = 4;
			}
			else if (46 >= getTmp) {
				item[0] = 11;
				num[0] = 5;
			}
			else if (48 >= getTmp) {
				item[0] = 11;
				num[0] = 6;
			}
			else if (49 >= getTmp) {
				item[0] = 1;
				num[0] = 10;
			}
			else if (50 >= getTmp) {
				item[0] = 25;
				num[0] = 9;
			}
			else if (51 >= getTmp) {
				item[0] = 22;
				num[0] = 5;
			}
			else if (52 >= getTmp) {
				item[0] = 29;
				num[0] = (int)(12 * Math.random());
			}
			else if (54 >= getTmp) {
				item[0] = 27;
				num[0] = 12;
			}
			else {
				item[0] = 25;
				num[0] = 10;
			}
		}
		else if (350 > stair) {
			// N is 57 and only 56 reaches the else.
			final int getTmp = (int)(57 * Math.random());
			if (2 >= getTmp) {
				item[0] = 27;
				num[0] = 2;
				final int zif = (int)(1000 * Math.random());
				if (0 == zif) {
					item[0] = 27;
					num[0] = 14 + (int)(4 * Math.random());
				}
			}
			else if (4 >= getTmp) {
				item[0] = 27;
				num[0] = 3;
			}
			else if (6 >= getTmp) {
				item[0] = 27;
				num[0] = 2;
			}
			else if (8 >= getTmp) {
				item[0] = 27;
				num[0] = 3;
			}
			else if (10 >= getTmp) {
				item[0] = 27;
				num[0] = 4;
			}
			else if (11 >= getTmp) {
				item[0] = 27;
				num[0] = 5;
			}
			else if (12 >= getTmp) {
				item[0] = 28;
				num[0] = 0;
				per[0] = 60;
			}
			else if (13 >= getTmp) {
				item[0] = 25;
				num[0] = 5;
			}
			else if (14 >= getTmp) {
				item[0] = 22;
				num[0] = 3;
			}
			else if (15 >= getTmp) {
				item[0] = 1;
				num[0] = 6;
			}
			else if (18 >= getTmp) {
				item[0] = 25;
				num[0] = 5;
			}
			else if (20 >= getTmp) {
				item[0] = 1;
				num[0] = 7;
			}
			else if (22 >= getTmp) {
				item[0] = 25;
				num[0] = 4;
			}
			else if (24 >= getTmp) {
				item[0] = 22;
				num[0] = 4;
			}
			else if (26 >= getTmp) {
				item[0] = 11;
				num[0] = 4;
			}
			else if (28 >= getTmp) {
				item[0] = 25;
				num[0] = 6;
			}
			else if (30 >= getTmp) {
				item[0] = 25;
				num[0] = 7;
			}
			else if (32 >= getTmp) {
				item[0] = 22;
				num[0] = 3;
			}
			else if (34 >= getTmp) {
				item[0] = 1;
				num[0] = 9;
			}
			else if (36 >= getTmp) {
				item[0] = 25;
				num[0] = 8;
			}
			else if (38 >= getTmp) {
				item[0] = 22;
				num[0] = 4;
			}
			else if (40 >= getTmp) {
				item[0] = 11;
				num[0] = 5;
			}
			else if (42 >= getTmp) {
				item[0] = 11;
				num[0] = 6;
			}
			else if (44 >= getTmp) {
				item[0] = 1;
				num[0] = 10;
			}
			else if (46 >= getTmp) {
				item[0] = 25;
				num[0] = 9;
			}
			else if (48 >= getTmp) {
				item[0] = 22;
				num[0] = 5;
			}
			else if (50 >= getTmp) {
				item[0] = 29;
				num[0] = (int)(12 * Math.random());
			}
			else if (51 >= getTmp) {
				item[0] = 25;
				num[0] = 10;
			}
			else if (52 >= getTmp) {
				item[0] = 1;
				num[0] = 14;
			}
			else if (53 >= getTmp) {
				item[0] = 25;
				num[0] = 11;
			}
			else if (54 >= getTmp) {
				item[0] = 11;
				num[0] = 8;
			}
			else if (55 >= getTmp) {
				item[0] = 27;
				num[0] = 12;
			}
			else {
				item[0] = 25;
				num[0] = 12;
			}
		}
		else if (400 > stair) {
			// N is 61 and the else takes 59 and 60.
			final int getTmp = (int)(61 * Math.random());
			if (3 >= getTmp) {
				item[0] = 27;
				num[0] = 2;
				final int zif = (int)(1000 * Math.random());
				if (0 == zif) {
					item[0] = 27;
					num[0] = 14 + (int)(4 * Math.random());
				}
			}
			else if (5 >= getTmp) {
				item[0] = 27;
				num[0] = 3;
			}
			else if (7 >= getTmp) {
				item[0] = 27;
				num[0] = 2;
			}
			else if (9 >= getTmp) {
				item[0] = 27;
				num[0] = 3;
			}
			else if (10 >= getTmp) {
				item[0] = 27;
				num[0] = 4;
			}
			else if (11 >= getTmp) {
				item[0] = 27;
				num[0] = 5;
			}
			else if (12 >= getTmp) {
				item[0] = 29;
				num[0] = (int)(12 * Math.random());
			}
			else if (13 >= getTmp) {
				item[0] = 28;
				num[0] = 0;
				per[0] = 60;
			}
			else if (14 >= getTmp) {
				item[0] = 22;
				num[0] = 4;
			}
			else if (15 >= getTmp) {
				item[0] = 1;
				num[0] = 6;
			}
			else if (18 >= getTmp) {
				item[0] = 25;
				num[0] = 5;
			}
			else if (20 >= getTmp) {
				item[0] = 1;
				num[0] = 7;
			}
			else if (22 >= getTmp) {
				item[0] = 25;
				num[0] = 4;
			}
			else if (24 >= getTmp) {
				item[0] = 22;
				num[0] = 1;
			}
			else if (26 >= getTmp) {
				item[0] = 11;
				num[0] = 4;
			}
			else if (28 >= getTmp) {
				item[0] = 25;
				num[0] = 6;
			}
			else if (30 >= getTmp) {
				item[0] = 25;
				num[0] = 7;
			}
			else if (32 >= getTmp) {
				item[0] = 22;
				num[0] = 4;
			}
			else if (34 >= getTmp) {
				item[0] = 1;
				num[0] = 9;
			}
			else if (36 >= getTmp) {
				item[0] = 25;
				num[0] = 8;
			}
			else if (38 >= getTmp) {
				item[0] = 22;
				num[0] = 4;
			}
			else if (40 >= getTmp) {
				item[0] = 11;
				num[0] = 5;
			}
			else if (42 >= getTmp) {
				item[0] = 11;
				num[0] = 6;
			}
			else if (44 >= getTmp) {
				item[0] = 1;
				num[0] = 10;
			}
			else if (46 >= getTmp) {
				item[0] = 25;
				num[0] = 9;
			}
			else if (48 >= getTmp) {
				item[0] = 22;
				num[0] = 5;
			}
			else if (50 >= getTmp) {
				item[0] = 11;
				num[0] = 6;
			}
			else if (51 >= getTmp) {
				item[0] = 25;
				num[0] = 10;
			}
			else if (52 >= getTmp) {
				item[0] = 1;
				num[0] = 14;
			}
			else if (53 >= getTmp) {
				item[0] = 25;
				num[0] = 11;
			}
			else if (54 >= getTmp) {
				item[0] = 11;
				num[0] = 8;
			}
			else if (55 >= getTmp) {
				item[0] = 25;
				num[0] = 12;
			}
			else if (56 >= getTmp) {
				item[0] = 11;
				num[0] = 10;
			}
			else if (57 >= getTmp) {
				item[0] = 25;
				num[0] = 13;
			}
			else if (58 >= getTmp) {
				item[0] = 27;
				num[0] = 12;
			}
			else {
				item[0] = 11;
				num[0] = 8;
			}
		}
		else if (450 > stair) {
			// N is 64 and only 63 reaches the else.
			final int getTmp = (int)(64 * Math.random());
			if (3 >= getTmp) {
				item[0] = 27;
				num[0] = 2;
				final int zif = (int)(1000 * Math.random());
				if (0 == zif) {
					item[0] = 27;
					num[0] = 14 + (int)(4 * Math.random());
				}
			}
			else if (5 >= getTmp) {
				item[0] = 27;
				num[0] = 3;
			}
			else if (7 >= getTmp) {
				item[0] = 27;
				num[0] = 2;
			}
			else if (9 >= getTmp) {
				item[0] = 27;
				num[0] = 3;
			}
			else if (10 >= getTmp) {
				item[0] = 27;
				num[0] = 4;
			}
			else if (11 >= getTmp) {
				item[0] = 27;
				num[0] = 5;
			}
			else if (12 >= getTmp) {
				item[0] = 29;
				num[0] = (int)(12 * Math.random());
			}
			else if (13 >= getTmp) {
				item[0] = 28;
				num[0] = 0;
				per[0] = 65;
			}
			else if (14 >= getTmp) {
				item[0] = 22;
				num[0] = 4;
			}
			else if (15 >= getTmp) {
				item[0] = 1;
				num[0] = 7;
			}
			else if (18 >= getTmp) {
				item[0] = 25;
				num[0] = 6;
			}
			else if (20 >= getTmp) {
				item[0] = 1;
				num[0] = 10;
			}
			else if (22 >= getTmp) {
				item[0] = 25;
				num[0] = 7;
			}
			else if (24 >= getTmp) {
				item[0] = 22;
				num[0] = 4;
			}
			else if (26 >= getTmp) {
				item[0] = 11;
				num[0] = 8;
			}
			else if (28 >= getTmp) {
				item[0] = 25;
				num[0] = 6;
			}
			else if (30 >= getTmp) {
				item[0] = 25;
				num[0] = 7;
			}
			else if (32 >= getTmp) {
				item[0] = 22;
				num[0] = 5;
			}
			else if (34 >= getTmp) {
				item[0] = 1;
				num[0] = 9;
			}
			else if (36 >= getTmp) {
				item[0] = 25;
				num[0] = 8;
			}
			else if (38 >= getTmp) {
				item[0] = 22;
				num[0] = 4;
			}
			else if (40 >= getTmp) {
				item[0] = 11;
				num[0] = 5;
			}
			else if (42 >= getTmp) {
				item[0] = 11;
				num[0] = 6;
			}
			else if (44 >= getTmp) {
				item[0] = 1;
				num[0] = 10;
			}
			else if (46 >= getTmp) {
				item[0] = 25;
				num[0] = 9;
			}
			else if (48 >= getTmp) {
				item[0] = 22;
				num[0] = 5;
			}
			else if (50 >= getTmp) {
				item[0] = 11;
				num[0] = 6;
			}
			else if (51 >= getTmp) {
				item[0] = 25;
				num[0] = 10;
			}
			else if (52 >= getTmp) {
				item[0] = 1;
				num[0] = 14;
			}
			else if (53 >= getTmp) {
				item[0] = 25;
				num[0] = 11;
			}
			else if (54 >= getTmp) {
				item[0] = 11;
				num[0] = 8;
			}
			else if (55 >= getTmp) {
				item[0] = 25;
				num[0] = 12;
			}
			else if (56 >= getTmp) {
				item[0] = 11;
				num[0] = 10;
			}
			else if (57 >= getTmp) {
				item[0] = 25;
				num[0] = 13;
			}
			else if (58 >= getTmp) {
				item[0] = 11;
				num[0] = 8;
			}
			else if (59 >= getTmp) {
				item[0] = 1;
				num[0] = 16;
			}
			else if (60 >= getTmp) {
				item[0] = 25;
				num[0] = 14;
			}
			else if (61 >= getTmp) {
				item[0] = 11;
				num[0] = 10;
			}
			else if (62 >= getTmp) {
				item[0] = 27;
				num[0] = 12;
			}
			else {
				item[0] = 11;
				num[0] = 8;
			}
		}
		else if (500 > stair) {
			// N is 65. The else takes 63 and 64 (2/65) and leads into a second table.
			final int getTmp = (int)(65 * Math.random());
			if (2 >= getTmp) {
				item[0] = 27;
				num[0] = 2;
				final int zif = (int)(1000 * Math.random());
				if (0 == zif) {
					item[0] = 27;
					num[0] = 14 + (int)(4 * Math.random());
				}
			}
			else if (5 >= getTmp) {
				item[0] = 27;
				num[0] = 3;
			}
			else if (7 >= getTmp) {
				item[0] = 27;
				num[0] = 2;
			}
			else if (9 >= getTmp) {
				item[0] = 27;
				num[0] = 3;
			}
			else if (10 >= getTmp) {
				item[0] = 27;
				num[0] = 4;
			}
			else if (11 >= getTmp) {
				item[0] = 27;
				num[0] = 5;
			}
			else if (12 >= getTmp) {
				item[0] = 29;
				num[0] = (int)(12 * Math.random());
			}
			else if (13 >= getTmp) {
				item[0] = 28;
				num[0] = 0;
				per[0] = 70;
			}
			else if (14 >= getTmp) {
				item[0] = 22;
				num[0] = 5;
			}
			else if (15 >= getTmp) {
				item[0] = 1;
				num[0] = 9;
			}
			else if (18 >= getTmp) {
				item[0] = 25;
				num[0] = 8;
			}
			else if (20 >= getTmp) {
				item[0] = 1;
				num[0] = 11;
			}
			else if (22 >= getTmp) {
				item[0] = 25;
				num[0] = 7;
			}
			else if (24 >= getTmp) {
				item[0] = 22;
				num[0] = 5;
			}
			else if (26 >= getTmp) {
				item[0] = 11;
				num[0] = 7;
			}
			else if (28 >= getTmp) {
				item[0] = 25;
				num[0] = 7;
			}
			else if (30 >= getTmp) {
				item[0] = 25;
				num[0] = 8;
			}
			else if (32 >= getTmp) {
				item[0] = 22;
				num[0] = 6;
			}
			else if (34 >= getTmp) {
				item[0] = 1;
				num[0] = 9;
			}
			else if (36 >= getTmp) {
				item[0] = 25;
				num[0] = 8;
			}
			else if (38 >= getTmp) {
				item[0] = 22;
				num[0] = 5;
			}
			else if (40 >= getTmp) {
				item[0] = 11;
				num[0] = 7;
			}
			else if (42 >= getTmp) {
				item[0] = 11;
				num[0] = 8;
			}
			else if (44 >= getTmp) {
				item[0] = 1;
				num[0] = 10;
			}
			else if (46 >= getTmp) {
				item[0] = 25;
				num[0] = 9;
			}
			else if (48 >= getTmp) {
				item[0] = 22;
				num[0] = 5;
			}
			else if (50 >= getTmp) {
				item[0] = 11;
				num[0] = 6;
			}
			else if (51 >= getTmp) {
				item[0] = 25;
				num[0] = 10;
			}
			else if (52 >= getTmp) {
				item[0] = 1;
				num[0] = 14;
			}
			else if (53 >= getTmp) {
				item[0] = 25;
				num[0] = 11;
			}
			else if (54 >= getTmp) {
				item[0] = 11;
				num[0] = 8;
			}
			else if (55 >= getTmp) {
				item[0] = 25;
				num[0] = 12;
			}
			else if (56 >= getTmp) {
				item[0] = 11;
				num[0] = 10;
			}
			else if (57 >= getTmp) {
				item[0] = 25;
				num[0] = 13;
			}
			else if (58 >= getTmp) {
				item[0] = 11;
				num[0] = 8;
			}
			else if (59 >= getTmp) {
				item[0] = 1;
				num[0] = 16;
			}
			else if (60 >= getTmp) {
				item[0] = 25;
				num[0] = 14;
			}
			else if (61 >= getTmp) {
				item[0] = 11;
				num[0] = 10;
			}
			else if (62 >= getTmp) {
				item[0] = 27;
				num[0] = 12;
			}
			else {
				// The sub-roll is over 0-99, so each range's width is its percent. 0-15 is 16
				// percent, 16-25 is 10, 26-30 and 31-35 are 5 each, and 36-50 is 15. The else gets
				// 86-99, 14 percent, split evenly between type 27 numbers 6 and 7.
				final int zif = (int)(100 * Math.random());
				if (15 >= zif) {
					item[0] = 1;
					num[0] = 17;
				}
				else if (25 >= zif) {
					item[0] = 1;
					num[0] = 48;
				}
				else if (30 >= zif) {
					item[0] = 1;
					num[0] = 20;
				}
				else if (35 >= zif) {
					item[0] = 1;
					num[0] = 21;
				}
				else if (50 >= zif) {
					item[0] = 11;
					num[0] = 11;
				}
				else if (60 >= zif) {
					item[0] = 11;
					num[0] = 12;
				}
				else if (65 >= zif) {
					item[0] = 11;
					num[0] = 13;
				}
				else if (80 >= zif) {
					item[0] = 25;
					num[0] = 14;
				}
				else if (85 >= zif) {
					item[0] = 25;
					num[0] = 15;
				}
				else {
					final int zif2 = (int)(2 * Math.random());
					if (0 == zif2) {
						item[0] = 27;
						num[0] = 6;
					}
					else {
						item[0] = 27;
						num[0] = 7;
					}
				}
			}
		}
		else if (1000 > stair) {
			// N is 66 and the else takes 64 and 65, which leads into a sub-roll over 0-119.
			final int getTmp = (int)(66 * Math.random());
			if (2 >= getTmp) {
				item[0] = 27;
				num[0] = 4;
				final int zif = (int)(1000 * Math.random());
				if (0 == zif) {
					item[0] = 27;
					num[0] = 14 + (int)(4 * Math.random());
				}
			}
			else if (5 >= getTmp) {
				item[0] = 27;
				num[0] = 5;
			}
			else if (7 >= getTmp) {
				item[0] = 27;
				num[0] = 4;
			}
			else if (11 >= getTmp) {
				item[0] = 27;
				num[0] = 5;
			}
			else if (13 >= getTmp) {
				item[0] = 27;
				num[0] = 4;
			}
			else if (15 >= getTmp) {
				item[0] = 27;
				num[0] = 5;
			}
			else if (18 >= getTmp) {
				item[0] = 28;
				num[0] = 0;
				per[0] = 90;
			}
			else if (20 >= getTmp) {
				item[0] = 29;
				num[0] = (int)(12 * Math.random());
			}
			else if (22 >= getTmp) {
				item[0] = 25;
				num[0] = 10;
			}
			else if (24 >= getTmp) {
				item[0] = 22;
				num[0] = 6;
			}
			else if (26 >= getTmp) {
				item[0] = 11;
				num[0] = 9;
			}
			else if (28 >= getTmp) {
				item[0] = 25;
				num[0] = 11;
			}
			else if (30 >= getTmp) {
				item[0] = 25;
				num[0] = 12;
			}
			else if (32 >= getTmp) {
				item[0] = 22;
				num[0] = 6;
			}
			else if (34 >= getTmp) {
				item[0] = 1;
				num[0] = 11;
			}
			else if (36 >= getTmp) {
				item[0] = 25;
				num[0] = 9;
			}
			else if (38 >= getTmp) {
				item[0] = 22;
				num[0] = 5;
			}
			else if (40 >= getTmp) {
				item[0] = 11;
				num[0] = 8;
			}
			else if (42 >= getTmp) {
				item[0] = 11;
				num[0] = 9;
			}
			else if (44 >= getTmp) {
				item[0] = 1;
				num[0] = 13;
			}
			else if (46 >= getTmp) {
				item[0] = 25;
				num[0] = 10;
			}
			else if (48 >= getTmp) {
				item[0] = 22;
				num[0] = 5;
			}
			else if (50 >= getTmp) {
				item[0] = 11;
				num[0] = 6;
			}
			else if (51 >= getTmp) {
				item[0] = 25;
				num[0] = 10;
			}
			else if (52 >= getTmp) {
				item[0] = 1;
				num[0] = 14;
			}
			else if (53 >= getTmp) {
				item[0] = 25;
				num[0] = 11;
			}
			else if (54 >= getTmp) {
				item[0] = 11;
				num[0] = 8;
			}
			else if (55 >= getTmp) {
				item[0] = 25;
				num[0] = 12;
			}
			else if (56 >= getTmp) {
				item[0] = 11;
				num[0] = 10;
			}
			else if (57 >= getTmp) {
				item[0] = 25;
				num[0] = 13;
			}
			else if (58 >= getTmp) {
				item[0] = 11;
				num[0] = 8;
			}
			else if (59 >= getTmp) {
				item[0] = 1;
				num[0] = 16;
			}
			else if (60 >= getTmp) {
				item[0] = 25;
				num[0] = 14;
			}
			else if (61 >= getTmp) {
				item[0] = 25;
				num[0] = 15;
			}
			else if (62 >= getTmp) {
				item[0] = 11;
				num[0] = 10;
			}
			else if (63 >= getTmp) {
				item[0] = 27;
				num[0] = 12;
			}
			else {
				// N is 120 but the last threshold is 85, so the else takes 86-119. That is 34 in
				// 120, about 28 percent, split evenly four ways among type 27 numbers 6, 7, 10 and
				// 11.
				final int zif = (int)(120 * Math.random());
				if (15 >= zif) {
					item[0] = 1;
					num[0] = 17;
				}
				else if (30 >= zif) {
					item[0] = 1;
					num[0] = 20;
				}
				else if (35 >= zif) {
					item[0] = 1;
					num[0] = 21;
				}
				else if (50 >= zif) {
					item[0] = 11;
					num[0] = 11;
				}
				else if (60 >= zif) {
					item[0] = 11;
					num[0] = 12;
				}
				else if (65 >= zif) {
					item[0] = 11;
					num[0] = 13;
				}
				else if (67 >= zif) {
					item[0] = 11;
					num[0] = 14;
				}
				else if (68 >= zif) {
					item[0] = 11;
					num[0] = 15;
				}
				else if (72 >= zif) {
					item[0] = 25;
					num[0] = 16;
				}
				else if (77 >= zif) {
					item[0] = 25;
					num[0] = 17;
				}
				else if (81 >= zif) {
					item[0] = 25;
					num[0] = 23;
				}
				else if (84 >= zif) {
					item[0] = 22;
					num[0] = 6;
				}
				else if (85 >= zif) {
					item[0] = 22;
					num[0] = 7;
				}
				else {
					final int zif2 = (int)(4 * Math.random());
					if (0 == zif2) {
						item[0] = 27;
						num[0] = 6;
					}
					else if (1 == zif2) {
						item[0] = 27;
						num[0] = 7;
					}
					else if (2 == zif2) {
						item[0] = 27;
						num[0] = 10;
					}
					else {
						item[0] = 27;
						num[0] = 11;
					}
				}
			}
		}
		else if (1500 > stair) {
			// N is 70. Values 64-66 go to a four-way pick and 67-69 to a sub-roll over 0-85.
			final int getTmp = (int)(70 * Math.random());
			if (2 >= getTmp) {
				item[0] = 27;
				num[0] = 4;
				final int zif = (int)(1000 * Math.random());
				if (0 == zif) {
					item[0] = 27;
					num[0] = 14 + (int)(4 * Math.random());
				}
			}
			else if (5 >= getTmp) {
				item[0] = 27;
				num[0] = 5;
			}
			else if (7 >= getTmp) {
				item[0] = 27;
				num[0] = 4;
			}
			else if (11 >= getTmp) {
				item[0] = 27;
				num[0] = 5;
			}
			else if (13 >= getTmp) {
				item[0] = 27;
				num[0] = 6;
			}
			else if (15 >= getTmp) {
				item[0] = 27;
				num[0] = 7;
			}
			else if (22 >= getTmp) {
				item[0] = 1;
				num[0] = 20;
			}
			else if (29 >= getTmp) {
				item[0] = 25;
				num[0] = 15;
			}
			else if (36 >= getTmp) {
				item[0] = 28;
				num[0] = 0;
				per[0] = 95;
			}
			else if (40 >= getTmp) {
				item[0] = 11;
				num[0] = 17;
			}
			else if (44 >= getTmp) {
				item[0] = 29;
				num[0] = (int)(12 * Math.random());
			}
			else if (46 >= getTmp) {
				item[0] = 1;
				num[0] = 21;
			}
			else if (50 >= getTmp) {
				item[0] = 25;
				num[0] = 16;
			}
			else if (52 >= getTmp) {
				item[0] = 11;
				num[0] = 14;
			}
			else if (54 >= getTmp) {
				item[0] = 25;
				num[0] = 13;
			}
			else if (56 >= getTmp) {
				item[0] = 11;
				num[0] = 15;
			}
			else if (57 >= getTmp) {
				item[0] = 25;
				num[0] = 13;
			}
			else if (58 >= getTmp) {
				item[0] = 11;
				num[0] = 15;
			}
			else if (59 >= getTmp) {
				item[0] = 1;
				num[0] = 22;
			}
			else if (60 >= getTmp) {
				item[0] = 25;
				num[0] = 15;
			}
			else if (61 >= getTmp) {
				item[0] = 25;
				num[0] = 17;
			}
			else if (63 >= getTmp) {
				item[0] = 27;
				num[0] = 12;
			}
			else if (66 >= getTmp) {
				// The four outcomes repeat 10 and 11, so numbers 10 and 11 each come up half the
				// time.
				final int zif2 = (int)(4 * Math.random());
				if (0 == zif2) {
					item[0] = 27;
					num[0] = 10;
				}
				else if (1 == zif2) {
					item[0] = 27;
					num[0] = 11;
				}
				else if (2 == zif2) {
					item[0] = 27;
					num[0] = 10;
				}
				else {
					item[0] = 27;
					num[0] = 11;
				}
			}
			else {
				// N is 86, giving 0-85, so the else is reached only on 85 (1 in 86).
				final int zif = (int)(86 * Math.random());
				if (10 >= zif) {
					item[0] = 1;
					num[0] = 21;
				}
				else if (30 >= zif) {
					item[0] = 1;
					num[0] = 32;
				}
				else if (43 >= zif) {
					item[0] = 1;
					num[0] = 36;
				}
				else if (50 >= zif) {
					item[0] = 11;
					num[0] = 11;
				}
				else if (60 >= zif) {
					item[0] = 11;
					num[0] = 12;
				}
				else if (65 >= zif) {
					item[0] = 11;
					num[0] = 13;
				}
				else if (67 >= zif) {
					item[0] = 11;
					num[0] = 14;
				}
				else if (68 >= zif) {
					item[0] = 11;
					num[0] = 15;
				}
				else if (72 >= zif) {
					item[0] = 25;
					num[0] = 16;
				}
				else if (77 >= zif) {
					item[0] = 25;
					num[0] = 17;
				}
				else if (81 >= zif) {
					item[0] = 25;
					num[0] = 23;
				}
				else if (84 >= zif) {
					item[0] = 22;
					num[0] = 6;
				}
				else {
					item[0] = 22;
					num[0] = 7;
				}
			}
		}
		else {
			// Same N of 70 as the previous tier. The first four ranges also pick their number from
			// the stair itself.
			final int getTmp = (int)(70 * Math.random());
			if (2 >= getTmp) {
				// The bounds use strict ">": stair 2000 still gets number 4, 2001 gets 6, and
				// anything above 2500 gets 10.
				if (2500 < stair) {
					item[0] = 27;
					num[0] = 10;
				}
				else if (2000 < stair) {
					item[0] = 27;
					num[0] = 6;
				}
				else {
					item[0] = 27;
					num[0] = 4;
				}
				// The 1-in-1000 roll runs after the stair-based choice, so a hit replaces
				// whichever of the three numbers was picked.
				final int zif = (int)(1000 * Math.random());
				if (0 == zif) {
					item[0] = 27;
					num[0] = 14 + (int)(4 * Math.random());
				}
			}
			else if (5 >= getTmp) {
				if (2500 < stair) {
					item[0] = 27;
					num[0] = 11;
				}
				else if (2000 < stair) {
					item[0] = 27;
					num[0] = 7;
				}
				else {
					item[0] = 27;
					num[0] = 5;
				}
			}
			else if (7 >= getTmp) {
				// These two ranges switch at 3000, not 2500. A stair from 2501 to 3000 gets number
				// 10 from range 0-2 but number 6 from range 6-7.
				if (3000 < stair) {
					item[0] = 27;
					num[0] = 10;
				}
				else if (2000 < stair) {
					item[0] = 27;
					num[0] = 6;
				}
				else {
					item[0] = 27;
					num[0] = 4;
				}
			}
			else if (11 >= getTmp) {
				if (3000 < stair) {
					item[0] = 27;
					num[0] = 11;
				}
				else if (2000 < stair) {
					item[0] = 27;
					num[0] = 7;
				}
				else {
					item[0] = 27;
					num[0] = 5;
				}
			}
			else if (13 >= getTmp) {
				item[0] = 27;
				num[0] = 6;
			}
			else if (15 >= getTmp) {
				item[0] = 27;
				num[0] = 7;
			}
			else if (22 >= getTmp) {
				item[0] = 1;
				num[0] = 20;
			}
			else if (29 >= getTmp) {
				item[0] = 25;
				num[0] = 15;
			}
			else if (36 >= getTmp) {
				item[0] = 28;
				num[0] = 0;
				per[0] = 100;
			}
			else if (40 >= getTmp) {
				item[0] = 11;
				num[0] = 17;
			}
			else if (44 >= getTmp) {
				item[0] = 29;
				// Draws 0 to 20, then turns 16 into 17. So number 16 is never returned here, and
				// 17 comes up 2 times in 21 while every other number comes up 1 time in 21.
				num[0] = (int)(21 * Math.random());
				if (16 == num[0]) {
					num[0] = 17;
				}
			}
			else if (46 >= getTmp) {
				item[0] = 1;
				num[0] = 21;
			}
			else if (50 >= getTmp) {
				item[0] = 25;
				num[0] = 16;
			}
			else if (52 >= getTmp) {
				item[0] = 11;
				num[0] = 14;
			}
			else if (54 >= getTmp) {
				item[0] = 25;
				num[0] = 13;
			}
			else if (56 >= getTmp) {
				item[0] = 11;
				num[0] = 15;
			}
			else if (57 >= getTmp) {
				item[0] = 25;
				num[0] = 13;
			}
			else if (58 >= getTmp) {
				item[0] = 11;
				num[0] = 15;
			}
			else if (59 >= getTmp) {
				item[0] = 1;
				num[0] = 22;
			}
			else if (60 >= getTmp) {
				item[0] = 25;
				num[0] = 15;
			}
			else if (61 >= getTmp) {
				item[0] = 25;
				num[0] = 17;
			}
			else if (63 >= getTmp) {
				item[0] = 27;
				num[0] = 12;
			}
			else if (66 >= getTmp) {
				final int zif2 = (int)(4 * Math.random());
				if (0 == zif2) {
					item[0] = 27;
					num[0] = 8;
				}
				else if (1 == zif2) {
					item[0] = 27;
					num[0] = 9;
				}
				else if (2 == zif2) {
					item[0] = 27;
					num[0] = 10;
				}
				else {
					item[0] = 27;
					num[0] = 11;
				}
			}
			else {
				// N is 86 and the else takes 84 and 85 (2/86).
				final int zif = (int)(86 * Math.random());
				if (10 >= zif) {
					item[0] = 1;
					num[0] = 21;
				}
				else if (30 >= zif) {
					item[0] = 1;
					num[0] = 32;
				}
				else if (43 >= zif) {
					item[0] = 1;
					num[0] = 36;
				}
				else if (46 >= zif) {
					item[0] = 1;
					num[0] = 76;
				}
				else if (50 >= zif) {
					item[0] = 11;
					num[0] = 47;
				}
				else if (55 >= zif) {
					item[0] = 11;
					num[0] = 20;
				}
				else if (60 >= zif) {
					item[0] = 11;
					num[0] = 14;
				}
				else if (68 >= zif) {
					item[0] = 11;
					num[0] = 15;
				}
				else if (72 >= zif) {
					item[0] = 25;
					num[0] = 45;
				}
				else if (77 >= zif) {
					item[0] = 25;
					num[0] = 44;
				}
				else if (81 >= zif) {
					item[0] = 25;
					num[0] = 23;
				}
				else if (83 >= zif) {
					item[0] = 22;
					num[0] = 26;
				}
				else {
					item[0] = 22;
					num[0] = 9;
				}
			}
		}
	}
}
