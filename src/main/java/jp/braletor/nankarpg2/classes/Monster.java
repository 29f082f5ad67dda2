/*
 * Builds a monster's figures from its number 1..130 through the tables and the formulas in the
 * constructor, then plays its turns against a Player in actionBattle. The ailment counters are
 * public; actionBattle counts them down and writes the matching counters on the target. addEgo
 * scales the figures the constructor computed and refills hp, so it belongs after construction.
 * clear releases the TImages made here.
 */
package jp.braletor.nankarpg2.classes;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import jp.braletor.nankarpg2.R;
import jp.solratro.slidingcat.classes.TImage;

/**
 * A monster by its number 1..130, deeper numbers stronger. Its figures grow with the number;
 * the monsters of the boss floors are stronger still.
 */
public class Monster {
	/** Numbers of the monsters fixed on the boss floors. */
	private static final int[] BOSS_NUMBERS = {10, 18, 23, 34, 43, 47, 57, 58, 68, 69, 74, 80, 91, 97, 112, 113, 129, 130};

	/** Picture, name, type (0 or 63..69) and weak point (0 or 11..15) of the numbers 1..130. */
	private static final Object[][] TABLE = {
		{R.drawable.sraim, "スライム", 0, 11},
		{R.drawable.bat, "コウモリ", 66, 13},
		{R.drawable.blob, "ブロブ", 0, 11},
		{R.drawable.cobolt_n, "コボルト", 65, 11},
		{R.drawable.wisp, "ウィスプ", 0, 14},
		{R.drawable.saboten, "サボテン", 0, 11},
		{R.drawable.penguin, "ペンギン", 66, 11},
		{R.drawable.maddog, "マッドドッグ", 66, 11},
		{R.drawable.cobolt_w, "コボルト戦士", 65, 11},
		{R.drawable.orc_leader, "オークリーダー", 65, 11},
		{R.drawable.orc, "オーク", 65, 11},
		{R.drawable.cobolt_m, "コボルトメイジ", 65, 11},
		{R.drawable.imp2, "インプ", 68, 15},
		{R.drawable.jacklantern, "ジャックランタン", 67, 15},
		{R.drawable.hitokuimusi, "人食い虫", 66, 11},
		{R.drawable.lizardman, "リザードマン", 65, 12},
		{R.drawable.cappa, "カッパ", 65, 11},
		{R.drawable.minotauros, "ミノタウロス", 64, 13},
		{R.drawable.tengu, "テング", 65, 11},
		{R.drawable.snowman, "スノーマン", 0, 11},
		{R.drawable.icicle, "アイシクル", 0, 11},
		{R.drawable.kelpie, "ケルピー", 66, 13},
		{R.drawable.hydra, "ヒドラ", 63, 12},
		{R.drawable.thorn, "ソーン", 0, 11},
		{R.drawable.satori_slime, "サトリスライム", 0, 11},
		{R.drawable.doburat, "ドブラット", 66, 11},
		{R.drawable.piero, "ピエロ", 65, 14},
		{R.drawable.magician, "マジシャン", 65, 14},
		{R.drawable.cockatrice, "コカトリス", 66, 13},
		{R.drawable.ettin, "エティン", 64, 11},
		{R.drawable.octopus, "オクトパス", 66, 13},
		{R.drawable.devil_fish, "デビルフィッシュ", 66, 13},
		{R.drawable.mermaid, "マーメイド", 65, 13},
		{R.drawable.undine, "ウンディーネ", 69, 13},
		{R.drawable.minor_giant, "マイナージャイアント", 64, 11},
		{R.drawable.spector_w, "スペクター", 67, 15},
		{R.drawable.gray_walker, "グレイウォーカー", 67, 15},
		{R.drawable.bone_general, "ボーンジェネラル", 67, 15},
		{R.drawable.necromancer, "ネクロマンサー", 67, 15},
		{R.drawable.dead_eater, "デッドイーター", 67, 15},
		{R.drawable.nospheran, "ノスフェラン", 67, 15},
		{R.drawable.carmilla, "カーミラ", 67, 15},
		{R.drawable.salamandora, "サラマンドラ", 63, 12},
		{R.drawable.fire_giant, "ファイアジャイアント", 64, 12},
		{R.drawable.frost_giant, "フロストジャイアント", 64, 11},
		{R.drawable.baby_dragon, "ベビードラゴン", 63, 13},
		{R.drawable.surt, "スルト", 64, 12},
		{R.drawable.killercrown, "キラークラウン", 65, 14},
		{R.drawable.assalt, "アサルト", 65, 14},
		{R.drawable.assalt_satori, "アサルトサトリ", 65, 14},
		{R.drawable.blade, "ブレード", 65, 13},
		{R.drawable.iron_maiden, "アイアンメイデン", 67, 15},
		{R.drawable.sacubas, "サキュバス", 68, 15},
		{R.drawable.lilith, "リリス", 68, 15},
		{R.drawable.devil, "デビル", 68, 15},
		{R.drawable.hell_warrior, "ヘルウォーリア", 68, 15},
		{R.drawable.titan_knight, "タイタンナイト", 64, 14},
		{R.drawable.titan_mage, "タイタンメイジ", 64, 14},
		{R.drawable.glifon, "グリフォン", 66, 13},
		{R.drawable.cait_sith, "ケット・シー", 66, 14},
		{R.drawable.carbuncle, "カーバンクル", 66, 14},
		{R.drawable.kirin, "キリン", 69, 14},
		{R.drawable.kyubi, "九尾", 66, 15},
		{R.drawable.fenril, "フェンリル", 66, 11},
		{R.drawable.fenrir_plus, "フェンリル・プラス", 66, 11},
		{R.drawable.fenrir_star, "フェンリル・スター", 66, 11},
		{R.drawable.nightmare, "ナイトメア", 68, 15},
		{R.drawable.behemos, "ベヒモス", 66, 12},
		{R.drawable.dragon, "ドラゴン", 63, 12},
		{R.drawable.armor_dragon, "アーマードラゴン", 63, 12},
		{R.drawable.skall_dragon, "スカルドラゴン", 67, 15},
		{R.drawable.dragon_load, "ドラゴンロード", 63, 12},
		{R.drawable.masurao, "ますらお", 65, 14},
		{R.drawable.nobunaga, "ノブナガ", 65, 15},
		{R.drawable.asyura, "アシュラ", 69, 14},
		{R.drawable.enma, "エンマ", 69, 15},
		{R.drawable.fuujin, "フウジン", 69, 12},
		{R.drawable.todo, "トド", 66, 11},
		{R.drawable.toutetu, "トウテツ", 66, 15},
		{R.drawable.hels_arm, "ヘルズアーム", 68, 15},
		{R.drawable.hell_demon, "ヘルデーモン", 68, 15},
		{R.drawable.balrog, "バルログ", 68, 12},
		{R.drawable.bael, "バエル", 68, 15},
		{R.drawable.belial, "ベリアル", 68, 15},
		{R.drawable.bine, "ビネ", 68, 15},
		{R.drawable.papiyon, "パピヨン", 68, 15},
		{R.drawable.dark_load, "ダークロード", 67, 15},
		{R.drawable.rich_load, "リッチロード", 67, 15},
		{R.drawable.deep_one, "ディープワン", 66, 11},
		{R.drawable.dagon, "ダゴン", 69, 11},
		{R.drawable.atlach_nacha, "アトラク＝ナクア", 69, 11},
		{R.drawable.jiny, "ジニー", 69, 14},
		{R.drawable.idonomajin, "井戸の魔人", 68, 15},
		{R.drawable.snow_white, "スノーホワイト", 65, 11},
		{R.drawable.snow_queen, "スノークイーン", 69, 11},
		{R.drawable.santaman, "サンタマン", 65, 11},
		{R.drawable.twintail, "ツインテール", 65, 14},
		{R.drawable.witch_and, "魔女アンド", 65, 14},
		{R.drawable.witch_star, "魔女スター", 65, 14},
		{R.drawable.wizard, "ウィザード", 65, 14},
		{R.drawable.djungalmage, "ジャングルメイジ", 65, 14},
		{R.drawable.alice, "アリス", 65, 14},
		{R.drawable.al, "アル", 65, 14},
		{R.drawable.asterisk, "アスタリスク", 69, 14},
		{R.drawable.chaliot, "チャリオット", 64, 13},
		{R.drawable.hercules, "ヘラクレス", 64, 14},
		{R.drawable.monban, "門番", 64, 14},
		{R.drawable.kamui, "カムイ", 69, 14},
		{R.drawable.seiryu, "セイリュウ", 63, 11},
		{R.drawable.leviathan, "リヴァイアサン", 63, 13},
		{R.drawable.tiamat, "ティアマト", 63, 15},
		{R.drawable.apolon, "アポロン", 69, 14},
		{R.drawable.warukyria, "ワルキュリア", 69, 14},
		{R.drawable.valkyrie_chaos, "ヴァルキリーカオス", 69, 14},
		{R.drawable.thor, "トール", 69, 11},
		{R.drawable.king_athor, "キングアーサー", 65, 14},
		{R.drawable.helheim, "ヘルヘイム", 67, 15},
		{R.drawable.sin_hell, "シンヘル", 68, 15},
		{R.drawable.sin_loki, "シンロキ", 69, 14},
		{R.drawable.yggdra_fake, "ユグドラ・フェイク", 69, 11},
		{R.drawable.wisdom_collector, "知識の収集者", 69, 14},
		{R.drawable.virnus, "ヴィルヌス", 69, 14},
		{R.drawable.death, "デス", 67, 15},
		{R.drawable.nyarlathotep, "ニャルラトホテプ", 69, 15},
		{R.drawable.lucifer_fake, "ルシファー・フェイク", 68, 15},
		{R.drawable.skall_dragon, "冥竜", 63, 15},
		{R.drawable.dragon, "古代ドラゴン", 63, 12},
		{R.drawable.behemos, "真ベヒモス", 66, 12},
		{R.drawable.king_of_chaos, "キングオブカオス", 69, 15},
		{R.drawable.god_dragon, "ゴッドドラゴン", 63, 14},
	};

	/** Pictures of the types 63..69: dragon, titan, demi-human, animal, undead, devil, god. */
	private static final int[] TYPE_IMAGES = {R.drawable.element_dragon, R.drawable.element_titan,
			R.drawable.element_demi_human, R.drawable.element_animal, R.drawable.element_undead,
			R.drawable.element_devil, R.drawable.element_god};
	/** Pictures of the elements 11..15: fire, water, wind, dark, light. */
	private static final int[] ELEMENT_IMAGES = {R.drawable.element_fire, R.drawable.element_water,
			R.drawable.element_wind, R.drawable.element_dark, R.drawable.element_light};

	/** Item kinds a monster may carry, and how many entries each has. */
	private static final int[] TREASURE_TYPES = {1, 11, 22, 25, 29};
	/**
	 * Parallel to TREASURE_TYPES: both are indexed by number % 5, and the count bounds the entry
	 * picked for that kind.
	 */
	private static final int[] TREASURE_COUNTS = {98, 68, 35, 59, 26};
	/** The use items that cure HP, weakest first. */
	private static final int[] CURE_ITEMS = {0, 3, 5, 7, 9, 11};

	/** Name prefixes of the egos 1..12. */
	private static final String[] EGO_NAMES = {"", "凶暴な", "頑丈な", "素早い", "巨大な", "毒の", "眠りの",
			"氷の", "恐怖の", "崩壊の", "伝説の", "魔性の", "雷鳴の"};

	public String name;
	public int hp;
	public int maxHp;
	public int exp;
	public int attack;
	public int defence;
	public int magicDefence;
	public int avoid;
	public int hit;
	/** 0 for a physical attack, else the element 11..15 of its magic. */
	public int magicElement;
	/** The ailment its attack may bring: 0 none, 1 poison, 2 sleep, 3 freeze, 4 fear, 5 crash, 6 stun. */
	public int statusType;
	public int statusOdds;

	/**
	 * Turns left for each ailment, active while above 0; actionBattle lowers each by one when its
	 * step is reached.
	 */
	public int poisonNum;
	public int sleepNum;
	public int freezeNum;
	public int fearNum;
	public int crashNum;
	public int stunNum;

	public int type;
	public int weakPoint;
	/** Divides the HP that a crushing blow and poison take: 1, or 10 for a boss. */
	public int bossNumber;

	public TImage image;
	public TImage typeElementImage;
	public TImage elementImage;

	public ArrayList<Treasure> treasureArray;
	/** Odds out of 10000 of the info stone, and the percent its option is scaled by. */
	public int stoneInfoOdds;
	public int stoneInfoPercent;
	/** Odds out of 10000 of the follower emblem, its level 1..11, its mage number 0..10 and the odds of a better one. */
	public int emblemInfoOdds;
	public int emblemInfoLevel;
	public int emblemInfoMageNum;
	public int emblemInfoSuperOdds;

	public Monster(int number) {
		// number must be 1..130, since it picks row number-1; any other value throws
		// ArrayIndexOutOfBoundsException.
		Object[] row = TABLE[number - 1];
		image = new TImage((Integer) row[0], GL10.GL_LINEAR);
		name = (String) row[1];
		type = (Integer) row[2];
		weakPoint = (Integer) row[3];
		if (0 != type) {
			// Types start at that constant's value, so the difference picks one of the seven
			// pictures of TYPE_IMAGES.
			typeElementImage = new TImage(TYPE_IMAGES[type - SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_DRAGON], GL10.GL_LINEAR);
		}
		if (0 != weakPoint) {
			elementImage = new TImage(ELEMENT_IMAGES[weakPoint - 11], GL10.GL_LINEAR);
		}

		// For number 10 these integer formulas give maxHp 2+20+150 = 172, attack 20+5 = 25,
		// defence 4, magicDefence 3, avoid 2, hit 81 and exp 3+20+25 = 48.
		maxHp = 2 + 2 * number + number * number * 3 / 2;
		attack = 2 * number + number * number / 20;
		defence = number * number / 25;
		magicDefence = number * number / 30;
		avoid = number / 5;
		hit = 80 + number / 10;
		exp = 3 + 2 * number + number * number / 4;
		// every third monster casts magic
		magicElement = 0 == number % 3 ? 11 + number % 5 : 0;
		// number % 7 gives 0..6, exactly the statusType codes, so every seventh monster carries no
		// ailment.
		statusType = number % 7;
		statusOdds = 10 + number / 10;
		bossNumber = 1;
		// A boss number multiplies maxHp and exp by 5 and attack by 1.5, so 10 ends with maxHp
		// 860, attack 37 and exp 240.
		for (int boss : BOSS_NUMBERS) {
			if (boss == number) {
				maxHp *= 5;
				attack = attack * 3 / 2;
				exp *= 5;
				bossNumber = 10;
			}
		}
		hp = maxHp;

		treasureArray = new ArrayList<Treasure>();
		int kind = number % TREASURE_TYPES.length;
		// The entry rises with the number: 130 gives weapon entry 97*130/130 = 97, the last of 98,
		// and 1 gives magic entry 67/130 = 0.
		treasureArray.add(new Treasure(TREASURE_TYPES[kind], (TREASURE_COUNTS[kind] - 1) * number / 130, 300));
		// number / 22, capped at the last index, picks the cure item: 50 gives index 2 (item 5),
		// and 110 or more gives item 11.
		treasureArray.add(new Treasure(27, CURE_ITEMS[Math.min(CURE_ITEMS.length - 1, number / 22)], 800));

		stoneInfoOdds = 200 + number * 2;
		stoneInfoPercent = 50 + number;
		emblemInfoOdds = 150 + number;
		// The level runs from 1 at number 1 to 1 + 1300/130 = 11 at number 130; the mage number
		// cycles through 0..10.
		emblemInfoLevel = 1 + number * 10 / 130;
		emblemInfoMageNum = number % 11;
		emblemInfoSuperOdds = 100 + number * 10;
	}

	/** Crash halves the defence. */
	public int getDefense() {
		// Integer halving, so a defence of 7 falls to 3 while crash lasts.
		return crashNum > 0 ? defence / 2 : defence;
	}

	public int getMagicDefense() {
		return crashNum > 0 ? magicDefence / 2 : magicDefence;
	}

	/**
	 * The monster's turn: its own ailments count down first, then it attacks target through the
	 * target's avoidance, defence and resistances. index is its place in the group. True when the
	 * target's HP is 0 or less.
	 */
	public boolean actionBattle(Player target, int index) {
		if (poisonNum > 0) {
			poisonNum--;
			// Poison takes 4..7 percent of maxHp, divided by bossNumber and at least 1: a boss
			// with maxHp 860 at 4 percent loses 34/10 = 3. A monster killed here returns false, so
			// callers must check its hp themselves.
			hp -= Math.max(1, maxHp * (4 + (int) (Math.random() * 4)) / 100 / bossNumber);
			if (hp <= 0) {
				return false;
			}
		}
		// Crash counts down before the sleep and stun checks, so it wears off even on a lost turn.
		if (crashNum > 0) {
			crashNum--;
		}
		// Sleep and stun skip the whole turn, and the later counters are not lowered on such a
		// turn.
		if (sleepNum > 0) {
			sleepNum--;
			return false;
		}
		if (stunNum > 0) {
			stunNum--;
			return false;
		}
		if (freezeNum > 0) {
			freezeNum--;
			// A frozen monster loses the turn when the draw 0..99 is below 45.
			if (45 > (int) (Math.random() * 100)) {
				return false;
			}
		}
		int fear = 1;
		if (fearNum > 0) {
			fearNum--;
			fear = 2;
		}

		// A sleeping, frozen or stunned target cannot dodge.
		int targetAvoid = target.getAgi() / 5;
		if (null != target.equipArmor) {
			targetAvoid += target.equipArmor.getAvoidArmor();
		}
		if (target.sleepNum > 0 || target.freezeNum > 0 || target.stunNum > 0) {
			targetAvoid = 0;
		}
		// The attack lands when the draw 0..99 is below hit minus avoidance: hit 81 against avoid
		// 10 lands 71 times in 100, and a margin of 0 or less always misses.
		if (hit - targetAvoid <= (int) (Math.random() * 100)) {
			return false;
		}

		boolean[] shieldFlg = new boolean[1];
		int damage;
		// Magic meets the magic defence and then the element resistance as a percent, so 20 damage
		// at 25 percent resist becomes 20 - 5 = 15.
		if (0 == magicElement) {
			damage = attack - target.getDefense(shieldFlg);
		} else {
			damage = attack - target.getMagicDefense(shieldFlg);
			damage -= damage * getElementResist(target) / 100;
		}
		// A spread of -3..+3 is added before fear divides; attack 37 against defence 20 gives
		// 14..20, or 7..10 when afraid.
		damage = (damage + (int) (Math.random() * 7) - 3) / fear;
		if (damage < 1) {
			damage = 1;
		}
		target.hp -= damage;
		// Flooring at 0 keeps the return below true exactly when this blow finished the target.
		if (target.hp < 0) {
			target.hp = 0;
		}

		// The ailment lands when its odds minus the target's resistance beat the draw 0..99.
		// Poison keeps the longer of its count and 4, the others overwrite, and the last branch
		// serves statusType 6, stun.
		if (0 != statusType && statusOdds - getStatusResist(target) > (int) (Math.random() * 100)) {
			if (1 == statusType) {
				target.poisonNum = Math.max(target.poisonNum, 4);
			} else if (2 == statusType) {
				target.sleepNum = 3;
			} else if (3 == statusType) {
				target.freezeNum = 3;
			} else if (4 == statusType) {
				target.fearNum = 4;
			} else if (5 == statusType) {
				target.crashNum = 4;
			} else {
				target.stunNum = 2;
			}
		}
		return target.hp <= 0;
	}

	private int getElementResist(Player target) {
		// magicElement 15, like any value outside 11..14, falls through to the light resistance.
		if (11 == magicElement) return target.getFireResist();
		if (12 == magicElement) return target.getWaterResist();
		if (13 == magicElement) return target.getWindResist();
		if (14 == magicElement) return target.getDarkResist();
		return target.getLightResist();
	}

	private int getStatusResist(Player target) {
		if (1 == statusType) return target.getPoisonResist();
		if (2 == statusType) return target.getSleepResist();
		if (3 == statusType) return target.getFreezeResist();
		if (4 == statusType) return target.getFearResist();
		if (5 == statusType) return target.getCrashResist();
		return target.getStunResist();
	}

	/** Ego 1..12: a name prefix, more HP and experience, and a strength of its own. */
	public void addEgo(int ego) {
		// ego indexes EGO_NAMES, so it must be 0..12; 0 adds no prefix and matches no branch, yet
		// still raises maxHp and exp.
		name = EGO_NAMES[ego] + name;
		maxHp = maxHp * 3 / 2;
		exp *= 2;
		// Each branch builds on the raise above: ego 4 makes maxHp 3 times the original, and ego
		// 10 gives 3 times maxHp and 6 times exp.
		if (1 == ego) {
			attack = attack * 3 / 2;
		} else if (2 == ego) {
			defence *= 2;
			magicDefence *= 2;
		} else if (3 == ego) {
			avoid += 10;
			hit += 10;
		} else if (4 == ego) {
			maxHp *= 2;
		} else if (5 <= ego && 9 >= ego) {
			// Egos 5..9 become statusType 1..5, poison through crash, replacing the monster's own
			// ailment.
			statusType = ego - 4;
			statusOdds += 20;
		} else if (10 == ego) {
			maxHp *= 2;
			attack *= 2;
			exp *= 3;
		} else if (11 == ego) {
			// Casts its own weak element, or dark (14) when it has none.
			magicElement = 0 != weakPoint ? weakPoint : 14;
		} else if (12 == ego) {
			statusType = 6;
			statusOdds += 20;
		}
		// hp is refilled to the new maxHp, so a wounded monster given an ego is healed.
		hp = maxHp;
	}

	public void clear() {
		image.clear();
		// The type and element pictures exist only for a nonzero type or weak point.
		if (null != typeElementImage) {
			typeElementImage.clear();
		}
		if (null != elementImage) {
			elementImage.clear();
		}
	}
}
