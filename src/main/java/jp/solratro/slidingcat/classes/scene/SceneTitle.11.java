package jp.solratro.slidingcat.classes.scene;

import android.util.Log;
import jp.braletor.nankarpg2.classes.ItemUser;
import jp.braletor.nankarpg2.classes.Monster;
import jp.braletor.nankarpg2.classes.Player;
import jp.braletor.nankarpg2.classes.Skill;
import jp.braletor.nankarpg2.classes.SpecialOfItem;

public class SceneTitle extends Scene {

	// Bonus information
	private boolean rareDropFlg = false;

	/**
	 * These hold the drop bonuses chosen by the last successful ego roll.
	 */
	private int egoBonusDrop, optionBonusDrop;

	// Owned party
	private Player player, follower;

	public void refleshStone(ItemUser itemUser, int percent) {
		if(itemUser.specialArray == null){ return; }
		// Only the first special is read and rescaled. The list must not be empty.
		SpecialOfItem sp = itemUser.specialArray.get(0);
		
		// Type 37 packs the element kind above 100000; only the lower part is scaled
		if (sp.type != 37){
			// Integer scaling is floored at 1. For example, value 7 at 50 percent gives 3, and
			// value 1 at 30 percent gives 0, which is raised to 1.
			sp.value = (sp.value * percent) / 100;
			if(sp.value < 1){ sp.value = 1; }
		}else{
			// Splits the packed value so only the amount is scaled. For example, 1200025 with
			// percent 200 gives kind 12 and amount 25, which becomes 1200050. The scaled amount
			// must stay below 100000, or it changes the kind read back.
			int trueValue = sp.value % 100000;
			int trueType = sp.value / 100000;
			sp.value = (trueValue * percent) / 100;
			if(sp.value < 1){ sp.value = 1; }
			sp.value += ( trueType * 100000 );
		}
		if (sp.type == 3) {
			itemUser.name = new String("ちからの石(" + sp.value + ")");
		} else if (sp.type == 4) {
			itemUser.name = new String("かしこさの石(" + sp.value + ")");
		} else if (sp.type == 2) {
			itemUser.name = new String("たいりょくの石(" + sp.value + ")");
		} else if (sp.type == 5) {
			itemUser.name = new String("すばやさの石(" + sp.value + ")");
		} else if (sp.type == 6) {
			itemUser.name = new String("治癒の石(" + sp.value + ")");
		} else if (sp.type == 7) {
			itemUser.name = new String("魔力治癒の石(" + sp.value + ")");

		} else if (sp.type == 10) {
			itemUser.name = new String("宝物取得の石(" + sp.value + ")");
		} else if (sp.type == 45) {
			itemUser.name = new String("盾ブロックの石(" + sp.value + ")");
		} else if (sp.type == 0) {
			itemUser.name = new String("HP限界の石(" + sp.value + ")");
		} else if (sp.type == 1) {
			itemUser.name = new String("MP限界の石(" + sp.value + ")");

		} else if (sp.type == 62) {
			itemUser.name = new String("エゴモンスター発見の石(" + sp.value + ")");
		} else if (sp.type == 70) {
			itemUser.name = new String("必殺回避の石(" + sp.value + ")");

		} else if (sp.type == 55) {
			itemUser.name = new String("毒防御の石(" + sp.value + ")");
		} else if (sp.type == 56) {
			itemUser.name = new String("眠り防御の石(" + sp.value + ")");
		} else if (sp.type == 57) {
			itemUser.name = new String("凍結防御の石(" + sp.value + ")");
		} else if (sp.type == 58) {
			itemUser.name = new String("恐怖防御の石(" + sp.value + ")");
		} else if (sp.type == 59) {
			itemUser.name = new String("崩壊防御の石(" + sp.value + ")");
		} else if (sp.type == 78) {
			itemUser.name = new String("スタン防御の石(" + sp.value + ")");

		} else if (sp.type == 72) {
			itemUser.name = new String("必殺攻撃力の石(" + sp.value + ")");

		} else if (sp.type == 86) {
			itemUser.name = new String("火属性防御の石(" + sp.value + ")");
		} else if (sp.type == 87) {
			itemUser.name = new String("水属性防御の石(" + sp.value + ")");
		} else if (sp.type == 88) {
			itemUser.name = new String("風属性防御の石(" + sp.value + ")");
		} else if (sp.type == 89) {
			itemUser.name = new String("闇属性防御の石(" + sp.value + ")");
		} else if (sp.type == 90) {
			itemUser.name = new String("光属性防御の石(" + sp.value + ")");

		} else if (sp.type == 73) {
			itemUser.name = new String("経験値取得の石(" + sp.value + ")");

		} else if (sp.type == 71) {
			itemUser.name = new String("オプション付き確率の石(" + sp.value + ")");

		} else if (sp.type == 35) {
			// Types 35, 41, 18 and 19 show their value as a percentage.
			itemUser.name = new String("攻撃の石(" + sp.value + "％)");
		} else if (sp.type == 41) {
			itemUser.name = new String("魔法攻撃の石(" + sp.value + "％)");
		} else if (sp.type == 46) {
			itemUser.name = new String("命中の石(" + sp.value + ")");
		} else if (sp.type == 42) {
			itemUser.name = new String("必殺の石(" + sp.value + ")");

		} else if (sp.type == 8) {
			itemUser.name = new String("HP吸収の石(" + sp.value + ")");
		} else if (sp.type == 9) {
			itemUser.name = new String("MP吸収の石(" + sp.value + ")");

		} else if (sp.type == 49) {
			itemUser.name = new String("貫通の石(" + sp.value + ")");
		} else if (sp.type == 48) {
			itemUser.name = new String("連続攻撃の石(" + sp.value + ")");

		} else if (sp.type == 50) {
			itemUser.name = new String("毒効果の石(" + sp.value + ")");
		} else if (sp.type == 51) {
			itemUser.name = new String("眠り効果の石(" + sp.value + ")");
		} else if (sp.type == 52) {
			itemUser.name = new String("凍結効果の石(" + sp.value + ")");
		} else if (sp.type == 53) {
			itemUser.name = new String("恐怖効果の石(" + sp.value + ")");
		} else if (sp.type == 54) {
			itemUser.name = new String("崩壊効果の石(" + sp.value + ")");
		} else if (sp.type == 77) {
			itemUser.name = new String("スタン効果の石(" + sp.value + ")");

		} else if (sp.type == 63) {
			itemUser.name = new String("竜特攻の石(" + sp.value + ")");

		} else if (sp.type == 65) {
			itemUser.name = new String("亜人特攻の石(" + sp.value + ")");
		} else if (sp.type == 64) {
			itemUser.name = new String("巨人特攻の石(" + sp.value + ")");
		} else if (sp.type == 66) {
			itemUser.name = new String("動物特攻の石(" + sp.value + ")");
		} else if (sp.type == 68) {
			itemUser.name = new String("悪魔特攻の石(" + sp.value + ")");
		} else if (sp.type == 67) {
			itemUser.name = new String("アンデッド特攻の石(" + sp.value + ")");
		} else if (sp.type == 69) {
			itemUser.name = new String("神族特攻の石(" + sp.value + ")");
		} else if (sp.type == 37) {
			Log.d("refleshStone ElementUp value = %d", "");
			// Names are set only for kinds 11 to 15. Any other kind leaves the name unchanged.
			if ((sp.value / 100000) == 11) {
				itemUser.name = new String("火の追加効果の石(" + (sp.value % 100000)
						+ ")");
			} else if ((sp.value / 100000) == 12) {
				itemUser.name = new String("水の追加効果の石(" + (sp.value % 100000)
						+ ")");
			} else if ((sp.value / 100000) == 13) {
				itemUser.name = new String("風の追加効果の石(" + (sp.value % 100000)
						+ ")");
			} else if ((sp.value / 100000) == 14) {
				itemUser.name = new String("闇の追加効果の石(" + (sp.value % 100000)
						+ ")");
			} else if ((sp.value / 100000) == 15) {
				itemUser.name = new String("光の追加効果の石(" + (sp.value % 100000)
						+ ")");
			}
		} else if (sp.type == 74) {
			itemUser.name = new String("攻撃対象追加の石(" + sp.value + ")");

		} else if (sp.type == 97) {
			itemUser.name = new String("衝撃の一撃の石(" + sp.value + ")");

		} else if (sp.type == 18) {
			itemUser.name = new String("防御の石(" + sp.value + "％)");
		} else if (sp.type == 19) {
			itemUser.name = new String("魔法防御の石(" + sp.value + "％)");
		} else if (sp.type == 47) {
			itemUser.name = new String("回避の石(" + sp.value + ")");

		} else if (sp.type == 60) {
			itemUser.name = new String("物理反射の石(" + sp.value + ")");
		} else if (sp.type == 61) {
			itemUser.name = new String("魔法反射の石(" + sp.value + ")");

		} else {
			// Any type not listed above gets this name. The value is still scaled.
			itemUser.name = new String("エラーの石(" + sp.value + ")");
		}

		return;
	}

	public void refleshEmblem(ItemUser itemUser, int superOdds) {
		// エンブレム作成

		if (superOdds / 3 > (int) (Math.random() * 10000)) {
			itemUser.exFlg = 2;
			itemUser.name = new String("祝福された傭兵の紋章 レベル"
					+ itemUser.customNum);
		} else if (superOdds > (int) (Math.random() * 10000)) {
			// スペシャル
			itemUser.exFlg = 1;
			itemUser.name = new String("上質の傭兵の紋章 レベル"
					+ itemUser.customNum);

		} else {
			itemUser.exFlg = 0;
			itemUser.name = new String("傭兵の紋章 レベル" + itemUser.customNum);
		}

		return;
	}

	// エゴモンスター追加処理
	public void addEgoMonster(Monster mons) {
		int randVal;
		// Special type 62 is summed over both party members, so player and follower must both be
		// set before this call.
		int odds = player.getItemSpecialValue(62, false)
				+ follower.getItemSpecialValue(62, false);
		Skill findSkill = player.getSkillWithType(3007);
		if (findSkill != null) {
			odds += findSkill.getFindEgoValue();
		}

		// Deep floors raise the ego chance a little
		if (player.stairCount > 3000) {
			odds += 5;
		}
		// Odds are per 10000 with a fixed base of 1000. Extra odds of 200 give a 1200 in 10000
		// chance, which is 12%. When the roll fails, the bonus fields and rareDropFlg keep their
		// earlier values.
		if (odds + 1000 > (int) (Math.random() * 10000)) {
			randVal = (int) (Math.random() * 100.0);

			// These defaults are reset on each successful roll. Only egos 10, 1 and 2 override
			// them.
			egoBonusDrop = 4000;
			optionBonusDrop = 100;

			// randVal is 0 to 99. Ego 10 takes 4%, ego 11 takes 6%, ego 2 and ego 12 take 5% each,
			// and every other ego takes 10%.
			if (randVal < 4) {
				egoBonusDrop = 7000;
				optionBonusDrop = 250;
				rareDropFlg = true;
				mons.addEgo(10);
			} else if (randVal < 10) {
				mons.addEgo(11);
			} else if (randVal < 15) {
				mons.addEgo(12);
			} else if (randVal < 25) {
				egoBonusDrop = 3500;
				optionBonusDrop = 90;
				mons.addEgo(1);
			} else if (randVal < 30) {
				egoBonusDrop = 5000;
				optionBonusDrop = 120;
				mons.addEgo(2);
			} else if (randVal < 40) {
				mons.addEgo(3);
			} else if (randVal < 50) {
				mons.addEgo(4);
			} else if (randVal < 60) {
				mons.addEgo(5);
			} else if (randVal < 70) {
				mons.addEgo(6);
			} else if (randVal < 80) {
				mons.addEgo(7);
			} else if (randVal < 90) {
				mons.addEgo(8);
			} else {
				mons.addEgo(9);
			}
		}

		return;
	}

}
