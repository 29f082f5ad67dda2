/*
 * Holds one character's state in a dungeon battle game: stats, HP and MP, status-effect counters,
 * equipped items and skills, and the rules that change them. The player constructor builds a hero
 * with every skill entry, the int constructor a randomly named follower with empty lists, and the
 * stream constructor a character read back from a save, which writeFile writes in the same field
 * order with equipment stored as list positions. attackMonster drives combat, summing bonuses
 * through getItemSpecialValue, getItemSpecialValueWithAttackItemUser, the getStr-style getters and
 * getSkillWithType. Growth goes through addExp, which only moves the threshold and returns true,
 * and levelUp, which raises the level and stats; rebirth and levelUp both end in statusFix for
 * clamping.
 */
package jp.braletor.nankarpg2.classes;

import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;

import jp.solratro.slidingcat.classes.DataInputStreamAddition;
import jp.solratro.slidingcat.classes.DataOutputStreamAddition;

public class Player {
	public static final int PLAYER_JOB_WARRIOR = 0;
	public static final int PLAYER_JOB_KNIGHT = 0;
	public static final int PLAYER_JOB_THIEF = 0;
	public static final int PLAYER_JOB_MAGE = 0;
	/**
	 * addItemUser caps the inventory at this constant, not at the maxItemNum field, which the
	 * constructors merely set to it.
	 */
	public static final int PLAYER_ITEM_MAX_NUM = 40;
	/**
	 * addExp stops granting levels once level reaches this value and then pins exp at nextLevel.
	 */
	public static final int LEVEL_MAX_NUM = 200;
	public static final int PLAYER_SKILL_LEARN_NUM = 4;
	/**
	 * Multiplier that caps HP drain per hit at hpDrain * 5. With hpDrain 10, a 200-damage hit
	 * heals 20, under the cap of 50. A 1000-damage hit would give 100 but is capped to 50.
	 */
	public static final int HP_DRAIN_NUM = 5;
	public static final int SKILL_RANDOM_LEARN_NUM = 10;
	public static final int PLAYER_REBIRTH_LEVEL = 100;
	/**
	 * Upper bound for the accumulated save* growth totals, applied at the end of levelUp.
	 */
	public static final int PLAYER_SAVE_STATUS_MAX = 999999;
	public static final int PLAYER_SKILL_POINT_MAX = 999999;
	/**
	 * Cap for base str, con, intelli and agi in statusFix. Half of it, 200, is also the divisor in
	 * getDefense and getMagicDefense, so a stat of 200 doubles armor defense.
	 */
	public static final int PLAYER_STATUS_MAX = 400;
	/**
	 * statusFix caps maxHp and maxMp here; when it clamps one, it also refills the matching
	 * current value.
	 */
	public static final int PLAYER_HPMP_MAX = 9999;
	/**
	 * addStairCount clamps stairCount to this value before it updates maxStairCount.
	 */
	public static final int PLAYER_MAX_STAIR_COUNT = 3501;
	

	/**
	 * attackMonster writes these values into damageOut[0]. Callers compare it with the literals -1
	 * to -4, so they must stay in step.
	 */
	public static final int PLAYER_DAMAGE_MISS = -1;
	public static final int PLAYER_DAMAGE_SLEEP = -2;
	public static final int PLAYER_DAMAGE_FREEZE = -3;
	public static final int PLAYER_DAMAGE_STUN = -4;
	
	public int stairCount;
	/**
	 * Highest stairCount reached so far. addStairCount only ever raises it, so lowering stairCount
	 * leaves it unchanged.
	 */
	public int maxStairCount;
	public int maxItemNum;
	
	public String name;
	public int level;
	public int maxLevel;
	public int hp;
	public int maxHp;
	public int mp;
	public int maxMp;
	public int con;
	public int str;
	public int intelli;
	public int agi;
	
	public int exp;
	public int nextLevel;
	
	/**
	 * Running totals of every level-up gain. levelUp adds to them alongside the base stats, and
	 * rebirth derives the new base stats from a tenth of them. saveHp and saveMp are
	 * package-private; the other four are public.
	 */
	int saveHp;
	int saveMp;
	public int saveStr;
	public int saveCon;
	public int saveIntelli;
	public int saveAgi;

	/**
	 * One pool per class, each raised by levelUp of the matching type or by a skill book in
	 * actionItem, and capped at PLAYER_SKILL_POINT_MAX.
	 */
	public int skillPointWarrior;
	public int skillPointMage;
	public int skillPointKnight;
	public int skillPointThief;
	/**
	 * Turns of poison left. Each groupNum 0 call of attackMonster takes a random share of max HP,
	 * scaled by this value, and then decrements it.
	 */
	public int poisonNum;
	
	/**
	 * Each status pair works the same way: the Num field counts turns, and attackMonster sets the
	 * Flg field while that count is positive. Only a groupNum 0 call clears the flags first, so a
	 * call with any other groupNum still sees a flag set earlier even after its count has reached
	 * 0.
	 */
	public int sleepNum;
	public boolean sleepFlg;
	
	public int freezeNum;
	public boolean freezeFlg;
	
	public int fearNum;
	public boolean fearFlg;
	
	public int crashNum;
	public boolean crashFlg;
	
	public int stunNum;
	public boolean stunFlg;

	/**
	 * writeFile saves each equip slot as the slot item's index in itemUserArray, and equipSkill as
	 * its index in skillArray. An equipped object that is not in its list saves as -1 and loads
	 * back as an empty slot.
	 */
	public ItemUser equipWeapon;
	public ItemUser equipMagic;
	public ItemUser equipArmor;
	public ItemUser equipShield;
	public ItemUser equipAccessory;
	public ItemUser equipAccessory2;
	
	/**
	 * attackMonster reads this without a null check once isUseSkill has returned true, which only
	 * happens when it is non-null.
	 */
	public Skill equipSkill;
	
	public ArrayList<ItemUser> itemUserArray;
	/**
	 * getSkillWithType treats an entry whose level is 0 or less as not learned and returns null
	 * for it.
	 */
	public ArrayList<Skill> skillArray;
	
	/**
	 * Fresh hero: level 1 with 20 HP, 5 MP and 3 in each stat, and 5 exp needed for the first
	 * level. Every status counter keeps Java's default of 0 or false.
	 */
	public Player(){
		stairCount = 0;
		maxStairCount = 0;
		maxItemNum = PLAYER_ITEM_MAX_NUM;
		name = "ゆうしゃ";
		level = 1;
		maxLevel = 1;
		hp = 20;
		maxHp = 20;
		mp = 5;
		maxMp = 5;
		con = 3;
		str = 3;
		intelli = 3;
		agi = 3;
		
		exp = 0;
		nextLevel = 5;
		
		saveHp = 0;
		saveMp = 0;
		saveStr = 0;
		saveCon = 0;
		saveIntelli = 0;
		saveAgi = 0;
		
		skillPointWarrior = 0;
		skillPointMage = 0;
		skillPointKnight = 0;
		skillPointThief = 0;
		
		equipWeapon = null;
		equipMagic = null;
		equipArmor = null;
		equipShield = null;
		equipAccessory = null;
		equipAccessory2 = null;
		equipSkill = null;
		
		itemUserArray = new ArrayList<ItemUser>();
		skillArray = new ArrayList<Skill>();
		// Adds 35 skill entries, nine warrior, nine mage, nine knight and eight thief, each
		// created with a second argument of 0. The list order here becomes the order writeFile
		// saves.
		Skill skill = new Skill(Skill.SKILL_WARRIOR_CHARGE, 0);
		skillArray.add(skill);
		skill = new Skill(Skill.SKILL_WARRIOR_BLOOD_CHARGE, 0);
		skillArray.add(skill);
		skill = new Skill(Skill.SKILL_WARRIOR_WHIRLWIND, 0);
		skillArray.add(skill);
		skill = new Skill(Skill.SKILL_WARRIOR_ANXIETY_BLOOD, 0);
		skillArray.add(skill);
		skill = new Skill(Skill.SKILL_WARRIOR_SHOUT, 0);
		skillArray.add(skill);
		skill = new Skill(Skill.SKILL_WARRIOR_MUSCLE_INCREASE, 0);
		skillArray.add(skill);
		skill = new Skill(Skill.SKILL_WARRIOR_CONTINUITY_ATTACK, 0);
		skillArray.add(skill);
		skill = new Skill(Skill.SKILL_WARRIOR_FEAR_DEFENSE, 0);
		skillArray.add(skill);
		skill = new Skill(Skill.SKILL_WARRIOR_CRASH_DEFENSE, 0);
		skillArray.add(skill);
		
		skill = new Skill(Skill.SKILL_MAGE_POISON_POTION, 0);
		skillArray.add(skill);
		skill = new Skill(Skill.SKILL_MAGE_SLEEP_POTION, 0);
		skillArray.add(skill);
		skill = new Skill(Skill.SKILL_MAGE_FREEZE_POTION, 0);
		skillArray.add(skill);
		skill = new Skill(Skill.SKILL_MAGE_CONCENTRATION, 0);
		skillArray.add(skill);
		skill = new Skill(Skill.SKILL_MAGE_MAGIC_SHIELD, 0);
		skillArray.add(skill);
		skill = new Skill(Skill.SKILL_MAGE_POISON_RESIST, 0);
		skillArray.add(skill);
		skill = new Skill(Skill.SKILL_MAGE_SLEEP_RESIST, 0);
		skillArray.add(skill);
		skill = new Skill(Skill.SKILL_MAGE_FREEZE_RESIST, 0);
		skillArray.add(skill);
		skill = new Skill(Skill.SKILL_MAGE_REFLECT, 0);
		skillArray.add(skill);
		
		skill = new Skill(Skill.SKILL_KNIGHT_SMASH, 0);
		skillArray.add(skill);
		skill = new Skill(Skill.SKILL_KNIGHT_PURIFICATION, 0);
		skillArray.add(skill);
		skill = new Skill(Skill.SKILL_KNIGHT_SAINT_CRASH, 0);
		skillArray.add(skill);
		skill = new Skill(Skill.SKILL_KNIGHT_POSSIBLE_DEFENSE, 0);
		skillArray.add(skill);
		skill = new Skill(Skill.SKILL_KNIGHT_BUILDUP_SHIELD, 0);
		skillArray.add(skill);
		skill = new Skill(Skill.SKILL_KNIGHT_BUILDUP_ARMOR, 0);
		skillArray.add(skill);
		skill = new Skill(Skill.SKILL_KNIGHT_FAITH, 0);
		skillArray.add(skill);
		skill = new Skill(Skill.SKILL_KNIGHT_PARRY, 0);
		skillArray.add(skill);
		skill = new Skill(Skill.SKILL_KNIGHT_SPIKE_GUARD, 0);
		skillArray.add(skill);
		
		skill = new Skill(Skill.SKILL_THIEF_ASSASIN_BLADE, 0);
		skillArray.add(skill);
		skill = new Skill(Skill.SKILL_THIEF_ATTACHED_POISON, 0);
		skillArray.add(skill);
		skill = new Skill(Skill.SKILL_THIEF_HIDE, 0);
		skillArray.add(skill);
		skill = new Skill(Skill.SKILL_THIEF_SKIP_ARMOR, 0);
		skillArray.add(skill);
		skill = new Skill(Skill.SKILL_THIEF_CHEAT_ATTACK, 0);
		skillArray.add(skill);
		skill = new Skill(Skill.SKILL_THIEF_FIND_ITEM, 0);
		skillArray.add(skill);
		skill = new Skill(Skill.SKILL_THIEF_GOOD_ITEM, 0);
		skillArray.add(skill);
		skill = new Skill(Skill.SKILL_THIEF_FIND_EGO, 0);
		skillArray.add(skill);
	}
	
	/**
	 * The int argument is never read; it only selects this overload. Followers start with the same
	 * numbers as the hero, but with no skills in skillArray, so every getSkillWithType lookup
	 * returns null for them.
	 */
	public Player(int dummyForFollower){
		// Math.random() is below 1, so randNum is 0 to 49, and each of the 50 names below is
		// equally likely.
		int randNum = (int)(Math.random()*50);
		if(0 == randNum){
			name = "ようへい";
		}else if(1 == randNum){
			name = "アンディ";
		}else if(2 == randNum){
			name = "アベル";
		}else if(3 == randNum){
			name = "カイン";
		}else if(4 == randNum){
			name = "ディオス";
		}else if(5 == randNum){
			name = "クラーク";
		}else if(6 == randNum){
			name = "グレイ";
		}else if(7 == randNum){
			name = "ワイエス";
		}else if(8 == randNum){
			name = "ローザ";
		}else if(9 == randNum){
			name = "リサ";
		}else if(10 == randNum){
			name = "ジア";
		}else if(11 == randNum){
			name = "テレーズ";
		}else if(12 == randNum){
			name = "たろう";
		}else if(13 == randNum){
			name = "じろう";
		}else if(14 == randNum){
			name = "ケン";
		}else if(15 == randNum){
			name = "ボブ";
		}else if(16 == randNum){
			name = "ひでただ";
		}else if(17 == randNum){
			name = "マキリ";
		}else if(18 == randNum){
			name = "エンドゥー";
		}else if(19 == randNum){
			name = "マイク";
		}else if(20 == randNum){
			name = "ケイン";
		}else if(21 == randNum){
			name = "エーディン";
		}else if(22 == randNum){
			name = "フィン";
		}else if(23 == randNum){
			name = "サラ";
		}else if(24 == randNum){
			name = "ケルヴィン";
		}else if(25 == randNum){
			name = "こだま";
		}else if(26 == randNum){
			name = "ブシドー";
		}else if(27 == randNum){
			name = "ベリナス";
		}else if(28 == randNum){
			name = "マリー";
		}else if(29 == randNum){
			name = "ライデン";
		}else if(30 == randNum){
			name = "エリック";
		}else if(31 == randNum){
			name = "マリア";
		}else if(32 == randNum){
			name = "ティナ";
		}else if(33 == randNum){
			name = "ハナ";
		}else if(34 == randNum){
			name = "エリア";
		}else if(35 == randNum){
			name = "ノア";
		}else if(36 == randNum){
			name = "おいち";
		}else if(37 == randNum){
			name = "ポチ";
		}else if(38 == randNum){
			name = "タマ";
		}else if(39 == randNum){
			name = "ごんべえ";
		}else if(40 == randNum){
			name = "セネ";
		}else if(41 == randNum){
			name = "アーサー";
		}else if(42 == randNum){
			name = "りん";
		}else if(43 == randNum){
			name = "ジル";
		}else if(44 == randNum){
			name = "クリス";
		}else if(45 == randNum){
			name = "おうめ";
		}else if(46 == randNum){
			name = "アルト";
		}else if(47 == randNum){
			name = "レナ";
		}else if(48 == randNum){
			name = "ジャック";
		}else{
			name = "エミリア";
		}
		stairCount = 0;
		maxStairCount = 0;
		maxItemNum = PLAYER_ITEM_MAX_NUM;
		level = 1;
		maxLevel = 1;
		hp = 20;
		maxHp = 20;
		con = 3;
		str = 3;
		intelli = 3;
		agi = 3;
		mp = 5;
		maxMp = 5;
		
		exp = 0;
		nextLevel = 5;
		
		saveHp = 0;
		saveMp = 0;
		saveStr = 0;
		saveCon = 0;
		saveIntelli = 0;
		saveAgi = 0;
		
		skillPointWarrior = 0;
		skillPointMage = 0;
		skillPointKnight = 0;
		skillPointThief = 0;
		
		equipWeapon = null;
		equipMagic = null;
		equipShield = null;
		equipArmor = null;
		equipAccessory = null;
		equipAccessory2 = null;
		equipSkill = null;
		
		itemUserArray = new ArrayList<ItemUser>();
		skillArray = new ArrayList<Skill>();
	}
	/**
	 * Reads fields in exactly the order writeFile writes them, including saveCon before saveStr,
	 * so both methods must change together. The status counters and flags are not stored and start
	 * at their defaults. Items are rebuilt through itemArrayController, and skills through the
	 * Skill stream constructor.
	 */
	public Player(DataInputStreamAddition dis, ItemArrayController itemArrayController) throws IOException{
		stairCount = dis.readIntForSave();
		maxStairCount = dis.readIntForSave();
		maxItemNum = dis.readIntForSave();
		level = dis.readIntForSave();
		maxLevel = dis.readIntForSave();
		hp = dis.readIntForSave();
		maxHp = dis.readIntForSave();
		mp = dis.readIntForSave();
		maxMp = dis.readIntForSave();
		con = dis.readIntForSave();
		str = dis.readIntForSave();
		intelli = dis.readIntForSave();
		agi = dis.readIntForSave();
		exp = dis.readIntForSave();
		nextLevel = dis.readIntForSave();
		
		saveHp = dis.readIntForSave();
		saveMp = dis.readIntForSave();
		saveCon = dis.readIntForSave();
		saveStr = dis.readIntForSave();
		saveIntelli = dis.readIntForSave();
		saveAgi = dis.readIntForSave();
		
		skillPointWarrior = dis.readIntForSave();
		skillPointMage = dis.readIntForSave();
		skillPointKnight = dis.readIntForSave();
		skillPointThief = dis.readIntForSave();
	
		name = dis.readUTFForSave();
		
		itemUserArray = new ArrayList<ItemUser>();
		skillArray = new ArrayList<Skill>();
		
		equipWeapon = null;
		equipMagic = null;
		equipArmor = null;
		equipShield = null;
		equipAccessory = null;
		equipAccessory2 = null;
		equipSkill = null;
		
		// Equipment indices come before the two lists in the stream, but they can only be resolved
		// after both lists are loaded below.
		int equipWeaponIndex = dis.readIntForSave();
		int equipMagicIndex = dis.readIntForSave();
		int equipArmorIndex = dis.readIntForSave();
		int equipShieldIndex = dis.readIntForSave();
		int equipAccessoryIndex = dis.readIntForSave();
		int equipAccessory2Index = dis.readIntForSave();
		int equipSkillIndex = dis.readIntForSave();
		
		int itemUserArraySize = dis.readIntForSave();
		int i;
		for(i=0;i<itemUserArraySize;i++){
			ItemUser itemUser = itemArrayController.createItemUserWithDataController(dis);
			itemUserArray.add(itemUser);
		}
		int skillArraySize = dis.readIntForSave();
		for(i=0;i<skillArraySize;i++){
			Skill skill = new Skill(dis);
			skillArray.add(skill);
		}
		
		// -1 marks an empty slot, and an index at or beyond the loaded list size also leaves the
		// slot null. Two slots saved with the same index end up sharing one ItemUser.
		if(-1 != equipWeaponIndex && equipWeaponIndex < itemUserArray.size()){
			equipWeapon = itemUserArray.get(equipWeaponIndex);
		}
		if(-1 != equipMagicIndex && equipMagicIndex < itemUserArray.size()){
			equipMagic = itemUserArray.get(equipMagicIndex);
		}
		if(-1 != equipArmorIndex && equipArmorIndex < itemUserArray.size()){
			equipArmor = itemUserArray.get(equipArmorIndex);
		}
		if(-1 != equipShieldIndex && equipShieldIndex < itemUserArray.size()){
			equipShield = itemUserArray.get(equipShieldIndex);
		}
		if(-1 != equipAccessoryIndex && equipAccessoryIndex < itemUserArray.size()){
			equipAccessory = itemUserArray.get(equipAccessoryIndex);
		}
		if(-1 != equipAccessory2Index && equipAccessory2Index < itemUserArray.size()){
			equipAccessory2 = itemUserArray.get(equipAccessory2Index);
		}
		if(-1 != equipSkillIndex && equipSkillIndex < skillArray.size()){
			equipSkill = skillArray.get(equipSkillIndex);
		}
	}
	
	/**
	 * Layout: 25 ints of stats and counters, the name as UTF, seven equipment indices, then the
	 * item count with each item and the skill count with each skill. The stream constructor relies
	 * on this exact order.
	 */
	public void writeFile(DataOutputStreamAddition dos) throws IOException{
		dos.writeInt(stairCount);
		dos.writeInt(maxStairCount);
		dos.writeInt(maxItemNum);
		dos.writeInt(level);
		dos.writeInt(maxLevel);
		dos.writeInt(hp);
		dos.writeInt(maxHp);
		dos.writeInt(mp);
		dos.writeInt(maxMp);
		dos.writeInt(con);
		dos.writeInt(str);
		dos.writeInt(intelli);
		dos.writeInt(agi);
		dos.writeInt(exp);
		dos.writeInt(nextLevel);
		
		dos.writeInt(saveHp);
		dos.writeInt(saveMp);
		dos.writeInt(saveCon);
		dos.writeInt(saveStr);
		dos.writeInt(saveIntelli);
		dos.writeInt(saveAgi);
		
		dos.writeInt(skillPointWarrior);
		dos.writeInt(skillPointMage);
		dos.writeInt(skillPointKnight);
		dos.writeInt(skillPointThief);
		
		dos.writeUTF(name);
		
		// indexOf compares with equals and returns -1 when the object is not in the list, so -1
		// covers both an empty slot and an equipped item missing from the inventory.
		int equipWeaponIndex = -1;
		if(null != equipWeapon){
			equipWeaponIndex = itemUserArray.indexOf(equipWeapon);
		}
		int equipMagicIndex = -1;
		if(null!=equipMagic){
			equipMagicIndex = itemUserArray.indexOf(equipMagic);
		}
		int equipArmorIndex = -1;
		if(null!=equipArmor){
			equipArmorIndex = itemUserArray.indexOf(equipArmor);
		}
		int equipShieldIndex = -1;
		if(null!=equipShield){
			equipShieldIndex = itemUserArray.indexOf(equipShield);
		}
		int equipAccessoryIndex = -1;
		if(null!=equipAccessory){
			equipAccessoryIndex = itemUserArray.indexOf(equipAccessory);
		}
		int equipAccessory2Index = -1;
		if(null!=equipAccessory2){
			equipAccessory2Index = itemUserArray.indexOf(equipAccessory2);
		}
		int equipSkillIndex = -1;
		if(null!=equipSkill){
			equipSkillIndex = skillArray.indexOf(equipSkill);
		}
		
		dos.writeInt(equipWeaponIndex);
		dos.writeInt(equipMagicIndex);
		dos.writeInt(equipArmorIndex);
		dos.writeInt(equipShieldIndex);
		dos.writeInt(equipAccessoryIndex);
		dos.writeInt(equipAccessory2Index);
		dos.writeInt(equipSkillIndex);

		int i;
		int itemUserArraySize = itemUserArray.size();
		dos.writeInt(itemUserArraySize);
		for(i=0;i<itemUserArraySize;i++){
			// Logs every element written, once per item and once per skill.
			Log.d("writeFile player itemUser", ""+i);
			ItemUser itemUser = itemUserArray.get(i);
			itemUser.writeFile(dos);
		}
		int skillArraySize = skillArray.size();
		dos.writeInt(skillArraySize);
		for(i=0;i<skillArraySize;i++){
			Log.d("writeFile player skill", ""+i);
			Skill skill = skillArray.get(i);
			skill.writeFile(dos);
		}
	}
	
	
	/**
	 * Runs one player or follower attack on the monster and returns true when the monster's HP is
	 * at or below 0. damageOut, hitNum and the two flag arrays are one-element out parameters;
	 * damageOut and hitNum are written without a null check further down.
	 */
	public boolean attackMonster(Monster monster, ItemUser attackItemUser, int[] damageOut, int[] hitNum, boolean[] criticalFlg, boolean[] weakPointFlg, boolean escapeFlg, int groupNum){

		boolean statusReturnFlg = false;
		
		// Only the groupNum 0 call does the per-turn upkeep: it applies the equipment HP and MP
		// regeneration, clamps both to the equipment-adjusted maximum, clears the five flags and
		// decrements the counters below. Calls with another groupNum reuse whatever the groupNum 0
		// call left behind.
		if(0 == groupNum){
			hp += getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_HP_GAIN, false);
			mp += getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_MP_GAIN, false);
			
			if(getMaxHp() < hp){
				hp = getMaxHp();
			}
			if(getMaxMp() < mp){
				mp = getMaxMp();
			}
			sleepFlg = false;
			freezeFlg = false;
			fearFlg = false;
			crashFlg = false;
			stunFlg = false;
		}
		
		if(poisonNum > 0){
			if(0 == groupNum){
				// The percentage is 4 plus a random value from 0 to poisonNum-1. For example, with
				// maxHp 200 and poisonNum 3 it is 4 to 6 percent, so 8 to 12 HP are lost. The loss
				// is at least 1 HP, even on very low max HP.
				int poisonPercent = 4 + (int)(Math.random()*poisonNum);
				float poisonMinusHp = (getMaxHp() * poisonPercent)/100.0f;
				if(poisonMinusHp < 1.0f){
					poisonMinusHp = 1.0f;
				}
				hp -= (int)poisonMinusHp;
				poisonNum--;
				// HP is floored at 0, and the status return then skips the attack entirely.
				if(hp <= 0){
					hp = 0;
					statusReturnFlg = true;
				}
			}
		}
		if(sleepNum > 0 || sleepFlg){
			sleepFlg = true;
			statusReturnFlg = true;
			if(0 == groupNum){
				// The wake chance drops by 2 points per remaining sleep turn, with a floor of 30.
				// sleepNum 5 gives a 40 percent chance; sleepNum 12 would give 26, raised to 30.
				// Waking zeroes the count, but sleepFlg stays true, so this turn is still lost.
				int wakeChance = 50-(sleepNum*2);
				if(wakeChance < 30){
					wakeChance = 30;
				}
				if(wakeChance > (int)(Math.random()*100)){
					sleepNum = 0;
				}
			}
			if(damageOut != null){
				damageOut[0] = PLAYER_DAMAGE_SLEEP;
			}
			
			// Only reached without waking, because waking has already set sleepNum to 0.
			if(0 == groupNum && sleepNum > 0){
				sleepNum--;
			}
			
		}
		if(freezeNum > 0 || freezeFlg){
			freezeFlg = true;
			// Freeze blocks the attack on a roll of 0 to 44, a 45 percent chance. On the other
			// rolls the attack goes ahead while still frozen.
			if(45 > (int)(Math.random()*100)){
				if(damageOut != null){
					damageOut[0] = PLAYER_DAMAGE_FREEZE;
				}
				statusReturnFlg = true;
			}
			
			if(0 == groupNum){
				freezeNum--;
			}
		}
		
		// Fear halves the final damage of every swing at the division near the end.
		int fearVal = 1;
		if(fearNum > 0 || fearFlg){
			fearFlg = true;
			fearVal = 2;
			if(0 == groupNum){
				fearNum--;
			}
		}
		// Within this method, crash only raises crashFlg and counts down; nothing here reads it.
		if(crashNum > 0 || crashFlg){
			crashFlg = true;
			if(0 == groupNum){
				crashNum--;
			}
		}
		
		
		// Unlike freeze, stun always blocks the attack for as long as it lasts.
		if(stunNum > 0 || stunFlg){
			stunFlg = true;
			
			if(damageOut != null){
				damageOut[0] = PLAYER_DAMAGE_STUN;
			}
			statusReturnFlg = true;
			
			if(0 == groupNum){
				stunNum--;
			}
		}
		
		
		// Returning before damageOut is reset leaves the sleep, freeze or stun marker in
		// damageOut[0] for the caller. The result is always false here, even if poison has just
		// taken HP to zero.
		if(escapeFlg == true || statusReturnFlg == true){
			return false;
		}

		
		// A sleeping, frozen or stunned monster cannot evade, so its avoid value is ignored.
		int monsterAvoid = monster.avoid;
		if(monster.sleepNum > 0 || monster.freezeNum > 0 || monster.stunNum > 0){
			monsterAvoid = 0;
		}
		
		
		// The hit bonus is a fifth of agility minus the monster's avoid value. For example, agi 40
		// against avoid 5 gives +3, and it can go negative against evasive monsters.
		int agiFix = getAgi()/5-monsterAvoid;
		int attackNum;
		float artAttackPlusOdds = 0;
		float artMagicAttackPlusOdds = 0;
		
		int artAttackNumPlus = 0;
		int artHitPlus = 0;
		
		int artCriticalPlus = 0;
		int artPoisonPlus = 0;
		int artSleepPlus = 0;
		int artFreezePlus = 0;
		int artFearPlus = 0;
		int artCrashPlus = 0;
		int artStunPlus = 0;
		int artUndeadAttackPlus = 0;
		int artDevilAttackPlus = 0;
		int artCureHpMinValue = 0;
		int artCureHpMaxValue = 0;
		
		
		int attachedPoison = 0;
		Skill attachedPoisonSkill;
		
		int hideCritical = 0;
		int cheatAttackDamPlus = 0;
		int penetrationUp = 0;
		// The thief passives are looked up on every call, and each stays 0 when its skill is
		// unlearned or the skill list is empty, as with followers.
		Skill penetrationUpSkill = getSkillWithType(Skill.SKILL_THIEF_SKIP_ARMOR);
		if(penetrationUpSkill != null){
			penetrationUp = penetrationUpSkill.getSkipArmorValue();
		}
		Skill hideAttackSkill = getSkillWithType(Skill.SKILL_THIEF_HIDE);
		if(hideAttackSkill != null){
			hideCritical = hideAttackSkill.getHideValue();
		}
		Skill cheatAttackSkill = getSkillWithType(Skill.SKILL_THIEF_CHEAT_ATTACK);
		if(cheatAttackSkill != null){
			cheatAttackDamPlus = cheatAttackSkill.getCheatAttackValue();
		}
		
		attachedPoisonSkill = getSkillWithType(Skill.SKILL_THIEF_ATTACHED_POISON);
		if(attachedPoisonSkill != null){
			attachedPoison = attachedPoisonSkill.getAttachedPoisonValue();
		}
		
		
		// Defense-type skills pass isUseSkill but add no attack bonus here. A skill type missing
		// from the chain below adds nothing but is still charged for.
		boolean useSkillFlg = isUseSkill(attackItemUser);
		if(useSkillFlg && equipSkill.getArtType() != Skill.SKILL_ART_TYPE_DEFENSE){
			if(equipSkill.type == Skill.SKILL_WARRIOR_CHARGE){
				artAttackPlusOdds = equipSkill.getChargeAttackValue();
				artStunPlus = equipSkill.getChargeStunValue();
			}else if(equipSkill.type == Skill.SKILL_WARRIOR_BLOOD_CHARGE){
				artAttackPlusOdds = equipSkill.getBloodChargeAttackValue();
			}else if(equipSkill.type == Skill.SKILL_WARRIOR_WHIRLWIND){
				artAttackPlusOdds = equipSkill.getWhirlWindAttackValue();
				artAttackNumPlus = equipSkill.getWhirlWindAttackNumPlusValue();
			}else if(equipSkill.type == Skill.SKILL_WARRIOR_ANXIETY_BLOOD){
				artCureHpMinValue = equipSkill.getAnxietyBloodMinValue();
				artCureHpMaxValue = equipSkill.getAnxietyBloodMaxValue();
			}else if(equipSkill.type == Skill.SKILL_WARRIOR_SHOUT){
				artFearPlus = equipSkill.getShoutStatusValue();
				artCrashPlus =  equipSkill.getShoutStatusValue();
			}else if(equipSkill.type == Skill.SKILL_MAGE_POISON_POTION){
				artPoisonPlus = equipSkill.getPoisonPotionValue();
			}else if(equipSkill.type == Skill.SKILL_MAGE_SLEEP_POTION){
				artSleepPlus = equipSkill.getSleepPotionValue();
			}else if(equipSkill.type == Skill.SKILL_MAGE_FREEZE_POTION){
				artFreezePlus = equipSkill.getFreezePotionValue();
			}else if(equipSkill.type == Skill.SKILL_MAGE_CONCENTRATION){
				artMagicAttackPlusOdds = equipSkill.getConcentrationValue();
			}else if(equipSkill.type == Skill.SKILL_KNIGHT_SMASH){
				artAttackPlusOdds = equipSkill.getSmashAttackValue();
				artHitPlus = equipSkill.getSmashHitValue();
			}else if(equipSkill.type == Skill.SKILL_KNIGHT_PURIFICATION){
				// only usable against undead (monster type 67)
				if(monster.type == 67){
					artUndeadAttackPlus = equipSkill.getPurificationValue();
				}else{
					useSkillFlg = false;
				}
			}else if(equipSkill.type == Skill.SKILL_KNIGHT_SAINT_CRASH){
				// only usable against devils (monster type 68)
				if(monster.type == 68){
					artDevilAttackPlus = equipSkill.getSaintCrashValue();
				}else{
					useSkillFlg = false;
				}
			}else if(equipSkill.type == Skill.SKILL_THIEF_ASSASIN_BLADE){
				artCriticalPlus = equipSkill.getAssasinBladeValue();
			}
			
			// The cost is paid only on groupNum 0 calls, and only after the purification and saint
			// crash checks, so a skill rejected for the wrong monster type costs nothing.
			if(0 == groupNum){
				if(useSkillFlg == true){
					lossByEquipSkill(true);
				}
			}
		}
		// With an attacking item, the weapon's extra-attack chance replaces the starting value.
		// The continuity-attack passive is then added on top.
		int continuityPercent = artAttackNumPlus;
		if(attackItemUser != null){
			continuityPercent = attackItemUser.getAttackNumWeapon();
		}
		
		Skill continuitySkill = getSkillWithType(Skill.SKILL_WARRIOR_CONTINUITY_ATTACK);
		if(continuitySkill != null){
			continuityPercent+=continuitySkill.getContinuityAttackValue();
		}
		attackNum = 1;
		int swingRoll;
		// Each roll below the remaining chance adds a swing, and the chance then drops by that
		// roll plus 10. For example, starting at 60: a roll of 20 gives 2 swings and leaves 30; a
		// roll of 25 gives 3 swings and leaves -5, which ends the loop.
		while(continuityPercent > 0){
			swingRoll = (int)(Math.random()*100);
			if(continuityPercent > swingRoll){
				attackNum++;
			}else{
				break;
			}
			continuityPercent -= (swingRoll + 10);
		}
		// The status markers -2, -3 and -4 are written before this point and survive only because
		// the early return above skips this reset. From here damageOut[0] holds the damage total, or
		// -1 once a swing has missed and nothing has landed yet.
		damageOut[0] = 0;
		hitNum[0] = 0;
		for(int i=attackNum;i>0;i--){
			// i counts down, so nowAttackNum runs from 1 up to attackNum. Only swing 1 gets the
			// art attack bonus, and drain is divided by the swing number.
			int nowAttackNum = attackNum-i+1;
			int hit = 0;
			if(attackItemUser != null){
				// The hit chance is the weapon's hit plus HIT_UP specials from the equipment
				// counted for this attack, the skill's hit bonus and agiFix. Bare hands start from
				// 70.
				hit = attackItemUser.getHitWeaponAtItem() + getItemSpecialValueWithAttackItemUser(SpecialOfItem.SPECIAL_OF_ITEM_HIT_UP, false, attackItemUser)+artHitPlus+agiFix;
			}else{
				hit = 70 + artHitPlus+agiFix;
			}
			
			// A miss happens when hit is at or below a roll of 0 to 99. A total of 100 or more
			// therefore never misses, and 0 or less always misses.
			if(hit <= (int)(Math.random()*100)){
				if(damageOut[0] == 0){
					damageOut[0] = PLAYER_DAMAGE_MISS;
				}
				// A miss on the last swing ends the method at once; a miss on an earlier swing
				// moves on to the next one.
				if(i == 1){
					return monster.hp <= 0;
				}
				
			}else{
				hitNum[0]++;
				int damage = 0;
				int critical = 0;
				float killerFix = 1.0f;
				Log.d("attackMonster", "2");
				
				
				if(attackItemUser != null){
					// The monster's type is used as the special-type key for this weapon's killer
					// bonus. Purification or saint crash power is added for types 67 and 68.
					// killerFix is 1 plus that percentage, so a killer value of 50 multiplies the
					// base attack by 1.5.
					if(monster.type != 0){
						float killerNum = getItemUserSpecialValue(monster.type, attackItemUser);
						if(monster.type == 67){
							killerNum+=artUndeadAttackPlus;
						}else if(monster.type == 68){
							killerNum+=artDevilAttackPlus;
						}
						if(killerNum > 0){
							if(weakPointFlg != null){
								weakPointFlg[0] = true;
							}
						}
						
						killerFix += killerNum/100.0f;
					}
					
					
					int monsterDefense = monster.getDefense();
					int monsterMagicDefense = monster.getMagicDefense();
					
					// A roll under the total penetration chance drops positive defense to 0. A
					// negative defense is left in place and still adds to damage.
					if(attackItemUser.getPenetrationWeaponAtItem()+getItemSpecialValueWithAttackItemUser(SpecialOfItem.SPECIAL_OF_ITEM_PENETRATION_UP, false, attackItemUser)+penetrationUp > (int)(Math.random()*100)){
						if(monsterDefense > 0){
							monsterDefense = 0;
						}
						
						if(monsterMagicDefense > 0){
							monsterMagicDefense = 0;
						}
					}
					int muscleIncreaseStr = 0;
					Skill muscleIncreaseSkill = getSkillWithType(Skill.SKILL_WARRIOR_MUSCLE_INCREASE);
					if(muscleIncreaseSkill != null){
						muscleIncreaseStr = muscleIncreaseSkill.getMuscleIncreaseValue();
					}

					if(attackItemUser.item.isWeapon()){
						// The random spread runs from -3 up to 3 plus str/10. With str 30 it is -3
						// to 6. The muscle-increase bonus affects only strFix, not the spread.
						int randNumA = (int)(Math.random()*(7+getStr()/10)) - 3;
						float strFix = (1.0f+(getStr()+muscleIncreaseStr)/100.0f);
						// For example, weapon attack 20, killerFix 1.0, str 30 and no muscle bonus
						// give 20 * 1.3 = 26. Subtracting defense 10 leaves 16 before the spread
						// is added.
						float attack = attackItemUser.getAttackWeapon()*killerFix;
						attack*=strFix;
						if(nowAttackNum == 1){
							attack+=attack*artAttackPlusOdds/100.0f;
						}
						attack-=monsterDefense;
						int pAttack = ((int)attack)+randNumA;
						if(pAttack > 0){
							damage+=pAttack;
						}
						
						// A weapon with magic attack adds a second component, scaled by
						// intelligence and reduced by magic defense. This component never gets the
						// art bonus, and each component counts only when positive.
						if(attackItemUser.getMagicAttackWeapon() > 0){
							int randNumM = (int)(Math.random()*(7+getIntelli()/10)) - 3;
							float intelliFix = (1.0f+getIntelli()/100.0f);
							float mAttack = attackItemUser.getMagicAttackWeapon()*killerFix;
							mAttack*=intelliFix;
							mAttack-=monsterMagicDefense;
							int mmAttack = ((int)mAttack)+randNumM;
							if(mmAttack > 0){
								damage+=mmAttack;
							}
						}
					}else if(attackItemUser.item.isMagic()){
						int randNumM = (int)(Math.random()*(7+getIntelli()/10)) - 3;
						float intelliFix = (1.0f+getIntelli()/100.0f);
						float attack = attackItemUser.getMagicAttackWeapon()*killerFix;
						attack*=intelliFix;
						if(nowAttackNum == 1){
							attack+=attack*artMagicAttackPlusOdds/100.0f;
						}
						attack-=monsterMagicDefense;
						int mAttack = ((int)attack)+randNumM;
						if(mAttack > 0){
							damage+=mAttack;
						}
						
						if(attackItemUser.getAttackWeapon() > 0){
							int randNumA = (int)(Math.random()*(7+getStr()/10)) - 3;
							float strFix = (1.0f+(getStr()+muscleIncreaseStr)/100.0f);
							float pAttack = attackItemUser.getAttackWeapon()*killerFix;
							pAttack*=strFix;
							pAttack-=monsterDefense;
							int ppAttack = ((int)pAttack)+randNumA;
							if(ppAttack > 0){
								damage+=ppAttack;
							}
						}
					}
				
					// The critical chance sums the weapon's own critical value, CRITICAL_UP
					// specials, the hide passive and the assassin blade bonus.
					critical = attackItemUser.getCriticalWeaponAtItem()+getItemSpecialValueWithAttackItemUser(SpecialOfItem.SPECIAL_OF_ITEM_CRITICAL_UP, false, attackItemUser);
					critical += hideCritical;
					critical += artCriticalPlus;
				}else{
					
					
					// Unarmed attacks start from a base of 3, scaled by strength, and subtract the
					// monster's defence field directly. A negative result is still added here, but
					// only a positive total is dealt to the monster further down.
					int randNumP = (int)(Math.random()*(7+getStr()/10)) - 3;
					float strFix = (1.0f+getStr()/100.0f);
					float attack = 3.0f;
					attack*=strFix;
					if(nowAttackNum == 1){
						attack+=attack*artAttackPlusOdds/100.0f;
					}
					attack-=monster.defence;
					int pAttack = ((int)attack)+randNumP;
					
					if(pAttack != 0){
						damage+=pAttack;
					}
				}
				
				
				// With no attacking item, the equipped weapon and magic are skipped by the lookup,
				// so only armor, shield and accessories supply these effect chances. The rolls
				// happen on every hit, even one that deals no damage.
				int poisonEffect = getItemSpecialValueWithAttackItemUser(SpecialOfItem.SPECIAL_OF_ITEM_POISON_EFFECT, false, attackItemUser)+attachedPoison+artPoisonPlus;
				int sleepEffect = getItemSpecialValueWithAttackItemUser(SpecialOfItem.SPECIAL_OF_ITEM_SLEEP_EFFECT, false, attackItemUser)+artSleepPlus;
				int freezeEffect = getItemSpecialValueWithAttackItemUser(SpecialOfItem.SPECIAL_OF_ITEM_FREEZE_EFFECT, false, attackItemUser)+artFreezePlus;
				int fearEffect = getItemSpecialValueWithAttackItemUser(SpecialOfItem.SPECIAL_OF_ITEM_FEAR_EFFECT, false, attackItemUser)+artFearPlus;
				int crashEffect = getItemSpecialValueWithAttackItemUser(SpecialOfItem.SPECIAL_OF_ITEM_CRASH_EFFECT, false, attackItemUser)+artCrashPlus;
				int stunEffect = getItemSpecialValueWithAttackItemUser(SpecialOfItem.SPECIAL_OF_ITEM_STUN_EFFECT, false, attackItemUser)+artStunPlus;
				// First poisoning sets effect/10 turns, but never fewer than 4. Further poisoning
				// adds at least 1 turn and caps the total at 25. For example, an effect of 35
				// starts at 4 turns and then adds 3 per stack.
				if(poisonEffect > 0){
					if(poisonEffect > (int)(Math.random()*100)){
						if(monster.poisonNum <= 0){
							int plusNum = poisonEffect/10;
							if(plusNum < 4){
								plusNum = 4;
							}
							monster.poisonNum = plusNum;
						}else{
							int plusNum = poisonEffect/10;
							if(plusNum < 1){
								plusNum = 1;
							}
							monster.poisonNum += plusNum;
							if(monster.poisonNum > 25){
								monster.poisonNum = 25;
							}
						}
					}
				}
				// Sleep and freeze start at 3 turns and fear and crash at 4; each further success
				// adds 1 turn, with no cap. Stun is always reset to 2 turns.
				if(sleepEffect > 0){
					if(sleepEffect > (int)(Math.random()*100)){
						if(monster.sleepNum <= 0){
							monster.sleepNum = 3;
						}else{
							monster.sleepNum++;
						}
					}
				}
				if(freezeEffect > 0){
					if(freezeEffect > (int)(Math.random()*100)){
						if(monster.freezeNum <= 0){
							monster.freezeNum = 3;
						}else{
							monster.freezeNum++;
						}
					}
				}
				if(fearEffect > 0){
					if(fearEffect > (int)(Math.random()*100)){
						if(monster.fearNum <= 0){
							monster.fearNum = 4;
						}else{
							monster.fearNum++;
						}
					}
				}
				if(crashEffect > 0){
					if(crashEffect > (int)(Math.random()*100)){
						if(monster.crashNum <= 0){
							monster.crashNum = 4;
						}else{
							monster.crashNum++;
						}
					}
				}
				if(stunEffect > 0){
					if(stunEffect > (int)(Math.random()*100)){
						monster.stunNum = 2;
					}
				}
				if(attackItemUser != null){
					if(critical > 0){
						if(critical > (int)(Math.random()*100)){
							if(criticalFlg != null){
								criticalFlg[0] = true;
							}
							// The critical multiplier is 2 plus the percentage sum of
							// CRITICAL_DAMAGE_UP and cheat attack. For example, 30 plus 20 gives
							// 2.5, so 40 damage becomes 100.
							float criticalUp = 2.0f+(getItemSpecialValueWithAttackItemUser(SpecialOfItem.SPECIAL_OF_ITEM_CRITICAL_DAMAGE_UP, false, attackItemUser)+cheatAttackDamPlus)/100.0f;
							damage = (int)(damage * criticalUp);
							
						}
					}
					
					// Only the attacking item's own crushing-blow value counts. On success, any
					// negative damage is raised to 0 and the monster's current HP divided by
					// bossNumber is added; 900 HP with bossNumber 3 adds 300.
					int crushingBlow = getItemUserSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_CRUSHING_BLOW, attackItemUser);
					if(crushingBlow > 0){
						if(crushingBlow > ((int)(Math.random()*100))){
							if(damage < 0){
								damage = 0;
							}
							int damageUp = monster.hp/monster.bossNumber;
							damage+=damageUp;
						}
					}
					
					// Each added-attack special contributes its plus value, doubled when its
					// element equals the monster's weak point. The total is added only after the
					// weapon's own weak-point doubling, so this part is never doubled by crit or
					// weakness.
					ArrayList<SpecialOfItem> addAttackArray = attackItemUser.getAddAttackArray();
					int addDamageValue = 0;
					if(addAttackArray != null){
						for(SpecialOfItem sp: addAttackArray){
							int[] elementType = new int[1];
							int[] plusNum = new int[1];
							sp.getElementTypeAndPlusNum(sp.value, elementType, plusNum);
							if(monster.weakPoint != elementType[0]){
								addDamageValue += (plusNum[0]);
							}else{
								addDamageValue += (plusNum[0]*2);
							}
						}
					}
				
					// A matching element on the weapon doubles everything accumulated so far,
					// including critical and crushing-blow damage.
					if(attackItemUser.getAddAttackTypeWeapon() != 0){
						if(monster.weakPoint == attackItemUser.getAddAttackTypeWeapon()){
							damage = damage*2;
							if(weakPointFlg != null){
								weakPointFlg[0] = true;
							}
						}
					}
					if(addDamageValue > 0){
						if(damage < 0){
							damage = 0;
						}
						damage+=addDamageValue;
					}
				}
				
				// Integer division by fearVal, so 15 damage under fear becomes 7.
				damage = damage/fearVal;
				
				// Only positive damage is added to damageOut and taken from the monster's HP, and
				// only then do the drain effects apply.
				if(damage > 0){
					damageOut[0]+=damage;
					monster.hp-=damage;
					
					if(attackItemUser != null){
						int hpDrain = getItemSpecialValueWithAttackItemUser(SpecialOfItem.SPECIAL_OF_ITEM_HP_DRAIN, false, attackItemUser);
						int mpDrain = getItemSpecialValueWithAttackItemUser(SpecialOfItem.SPECIAL_OF_ITEM_MP_DRAIN, false, attackItemUser);
						if(hpDrain > 0 || artCureHpMaxValue > 0){
							// The heal is the drain percentage of the damage, capped at hpDrain *
							// HP_DRAIN_NUM, plus the anxiety-blood random amount, then divided by
							// (groupNum+1) * swing number. For example, 200 damage with hpDrain 10
							// gives 20; on swing 3 with groupNum 0 that becomes 6.
							int value = (int)(damage*(hpDrain/100.0f));
							if(value > (hpDrain*HP_DRAIN_NUM)){
								value = hpDrain*HP_DRAIN_NUM;
							}
							
							if(artCureHpMaxValue > 0){
								value+=(int)(Math.random()*artCureHpMaxValue)+artCureHpMinValue;
							}
							
							value = value/((groupNum+1)*nowAttackNum);
							hp+=value;
							if(getMaxHp() < hp){
								hp = getMaxHp();
							}
						}
						if(mpDrain > 0){
							// For magic items, the MP drain per hit cannot exceed two thirds of
							// the spell's MP cost, computed in integer steps: a cost of 10 gives
							// 10/3*2 = 6.
							if(attackItemUser.item.isMagic()){
								int maxDrain = attackItemUser.getLossMpWeapon()/3*2;
								if(mpDrain > maxDrain){
									mpDrain = maxDrain;
								}
							}
							mpDrain = mpDrain/((groupNum+1)*nowAttackNum);
							mp+=mpDrain;
							if(getMaxMp() < mp){
								mp = getMaxMp();
							}
						}
					}
				}
			}
			
		}
		return monster.hp <= 0;
	}
	
	/**
	 * Casting needs an equipped magic item and current MP at least equal to its cost; an exact
	 * match is enough.
	 */
	public boolean isUseMagic(){
		if(equipMagic == null || mp < equipMagic.getLossMpWeapon()){
			return false;
		}
		return true;
	}
	
	/**
	 * Decides whether the equipped skill can fire: the MP cost, plus the HP cost for blood charge,
	 * must be payable, and the attacking item must match the skill's art type. Physical needs a
	 * weapon, magic needs a magic item, both needs any item, and defense needs nothing.
	 */
	public boolean isUseSkill(ItemUser attackItemUser){
		boolean costPayable = false;
		// Blood charge (type 1) also needs HP above its percentage cost, which is at least 1, so
		// that using it cannot take HP to zero or below.
		if(equipSkill != null && mp >= equipSkill.getLossMp()){
			if(equipSkill.type == Skill.SKILL_WARRIOR_BLOOD_CHARGE){
				if(hp > Math.max(1, (int)((maxHp/100.0f)*equipSkill.getBloodChargeLossHpValue()))){
					costPayable = true;
				}
			}else{
				costPayable = true;
			}
		}
		boolean usable = false;
		if(costPayable){
			if(equipSkill.getArtType() == Skill.SKILL_ART_TYPE_PHYSICAL){
				if(attackItemUser != null && attackItemUser.item.isWeapon()){
					usable = true;
				}
			}else if(equipSkill.getArtType() == Skill.SKILL_ART_TYPE_MAGIC){
				if(attackItemUser != null && attackItemUser.item.isMagic()){
					usable = true;
				}
			}else if(equipSkill.getArtType() == Skill.SKILL_ART_TYPE_BOTH){
				if(attackItemUser != null){
					usable = true;
				}
			}else if(equipSkill.getArtType() == Skill.SKILL_ART_TYPE_DEFENSE){
				usable = true;
			}
		}
		
		if(!usable){
			return false;
		}
		
		return true;
	}
	
	/**
	 * Pays the cost that isUseSkill checked. The blood charge HP cost is a percentage of base
	 * maxHp, not getMaxHp, with a minimum of 1: maxHp 250 at 10 costs 25 HP.
	 */
	public void lossByEquipSkill(boolean useFlg){
		if(useFlg){
			if(equipSkill != null){
				mp -= equipSkill.getLossMp();
				if(equipSkill.type == Skill.SKILL_WARRIOR_BLOOD_CHARGE){
					int lossHp =(int)((maxHp/100.0f)*equipSkill.getBloodChargeLossHpValue());
					if(lossHp < 1){
						lossHp = 1;
					}
					hp -= lossHp;
				}
			}
		}
	}
	
	/**
	 * Equipment items toggle their slot: choosing the item already in the slot empties it.
	 * Consumables affect both this character and follower and are then removed from the inventory
	 * by identity. An item matching no branch, or a follower emblem or rebirth item, leaves
	 * everything unchanged.
	 */
	public void actionItem(Player follower, ItemUser itemUser, int equipNum){
		if(itemUser.item.isWeapon()){
			if(equipWeapon != itemUser){
				equipWeapon = itemUser;
			}else{
				equipWeapon = null;
			}
		}else if(itemUser.item.isMagic()){
			if(equipMagic != itemUser){
				equipMagic = itemUser;
			}else{
				equipMagic = null;
			}
		}else if(itemUser.item.isShield()){
			if(equipShield != itemUser){
				equipShield = itemUser;
			}else{
				equipShield = null;
			}
		}else if(itemUser.item.isArmor()){
			if(equipArmor != itemUser){
				equipArmor = itemUser;
			}else{
				equipArmor = null;
			}
		}else if(itemUser.item.isAccessory()){
			// equipNum picks accessory slot 0 or 1. Any other value does nothing.
			if(equipNum == 0){
				
				if(equipAccessory != itemUser){
					equipAccessory = itemUser;
				}else{
					equipAccessory = null;
				}
			}else if(equipNum == 1){
				if(equipAccessory2 != itemUser){
					equipAccessory2 = itemUser;
				}else{
					equipAccessory2 = null;
				}
			}
		}else if(itemUser.isCureHpItem()){
			hp += itemUser.getUseItemValue();
			if(hp > getMaxHp()){
				hp = getMaxHp();
			}
			// A follower at 0 HP is not healed, so a downed follower stays down. follower must be
			// non-null on the consumable branches because it is dereferenced without a check.
			if(follower.hp > 0){
				follower.hp += itemUser.getUseItemValue();
				if(follower.hp > follower.getMaxHp()){
					follower.hp = follower.getMaxHp();
				}
			}
			itemUserArray.remove(itemUser);
			
		}else if(itemUser.isCureMpItem()){
			mp += itemUser.getUseItemValue();
			if(mp > getMaxMp()){
				mp = getMaxMp();
			}
			if(follower.mp > 0){
				follower.mp += itemUser.getUseItemValue();
				if(follower.mp > follower.getMaxMp()){
					follower.mp = follower.getMaxMp();
				}
			}
			itemUserArray.remove(itemUser);
		}else if(itemUser.isRestoreConditionItem()){
			// Only the counters are cleared. The flags stay set until the next groupNum 0 call of
			// attackMonster resets them.
			poisonNum = 0;
			sleepNum = 0;
			freezeNum = 0;
			fearNum = 0;
			crashNum = 0;
			stunNum = 0;
			
			follower.poisonNum = 0;
			follower.sleepNum = 0;
			follower.freezeNum = 0;
			follower.fearNum = 0;
			follower.crashNum = 0;
			follower.stunNum = 0;
			
			itemUserArray.remove(itemUser);
		}else if(itemUser.isFollowerEmblem()){
		}else if(itemUser.isSkillBook()){
			UseItem book = (UseItem)itemUser.item;
			// The book's value picks the class pool: 0 warrior, 1 mage, 2 knight, 3 thief. A book
			// with any other value is still removed without granting a point.
			if(book.value == 0){
				skillPointWarrior++;
				if(skillPointWarrior>PLAYER_SKILL_POINT_MAX){
					skillPointWarrior = PLAYER_SKILL_POINT_MAX;
				}
			}else if(book.value == 1){
				skillPointMage++;
				if(skillPointMage>PLAYER_SKILL_POINT_MAX){
					skillPointMage = PLAYER_SKILL_POINT_MAX;
				}
			}else if(book.value == 2){
				skillPointKnight++;
				if(skillPointKnight>PLAYER_SKILL_POINT_MAX){
					skillPointKnight = PLAYER_SKILL_POINT_MAX;
				}
			}else if(book.value == 3){
				skillPointThief++;
				if(skillPointThief>PLAYER_SKILL_POINT_MAX){
					skillPointThief = PLAYER_SKILL_POINT_MAX;
				}
			}
			itemUserArray.remove(itemUser);
		}else if(itemUser.isRebirthItem()){
		}
	}
	
	/**
	 * When the list is full, the item at the last index, 39, is dropped to make room, and the new
	 * item is appended in its place. A null argument is ignored.
	 */
	public void addItemUser(ItemUser itemUser){
		if(itemUser != null){
			if(itemUserArray.size() >= PLAYER_ITEM_MAX_NUM){
				// Only the first slot in this chain that holds the dropped item is cleared.
				// equipSkill is not affected because it points into skillArray.
				if(itemUserArray.indexOf(equipWeapon) == PLAYER_ITEM_MAX_NUM-1){
					equipWeapon = null;
				}else if(itemUserArray.indexOf(equipArmor) == PLAYER_ITEM_MAX_NUM-1){
					equipArmor = null;
				}else if(itemUserArray.indexOf(equipShield) == PLAYER_ITEM_MAX_NUM-1){
					equipShield = null;
				}else if(itemUserArray.indexOf(equipMagic) == PLAYER_ITEM_MAX_NUM-1){
					equipMagic = null;
				}else if(itemUserArray.indexOf(equipAccessory) == PLAYER_ITEM_MAX_NUM-1){
					equipAccessory = null;
				}else if(itemUserArray.indexOf(equipAccessory2) == PLAYER_ITEM_MAX_NUM-1){
					equipAccessory2 = null;
				}
				itemUserArray.remove(PLAYER_ITEM_MAX_NUM-1);
			}
			itemUserArray.add(itemUser);
		}
	}
	
	/**
	 * Reads a special value from a single item; val[0] starts at 0, and whatever
	 * isSpecialTypeInSpecialArray writes there is returned. A null item gives 0.
	 */
	public int getItemUserSpecialValue(int type, ItemUser itemUser){
		int total = 0;
		if(itemUser != null){
			int[] val = new int[1];
			itemUser.isSpecialTypeInSpecialArray(type, val);
			total += val[0];
		}
		
		return total;
	}
	
	/**
	 * Sums one special type over all six equipment slots. nonShieldFlg leaves the shield out,
	 * which the block chance in getDefense and getMagicDefense uses because it already counts the
	 * shield's own fire odds.
	 */
	public int getItemSpecialValue(int type, boolean nonShieldFlg){
		int total = 0;
		if(equipWeapon != null){
			int[] val = new int[1];
			equipWeapon.isSpecialTypeInSpecialArray(type, val);
			total += val[0];
		}
		if(equipMagic != null){
			int[] val = new int[1];
			equipMagic.isSpecialTypeInSpecialArray(type, val);
			total += val[0];
		}
		if(equipArmor != null){
			int[] val = new int[1];
			equipArmor.isSpecialTypeInSpecialArray(type, val);
			total += val[0];
		}
		if(equipShield != null){
			if(!nonShieldFlg){
				int[] val = new int[1];
				equipShield.isSpecialTypeInSpecialArray(type, val);
				total += val[0];
			}
		}
		if(equipAccessory != null){
			int[] val = new int[1];
			equipAccessory.isSpecialTypeInSpecialArray(type, val);
			total += val[0];
		}
		if(equipAccessory2 != null){
			int[] val = new int[1];
			equipAccessory2.isSpecialTypeInSpecialArray(type, val);
			total += val[0];
		}
		return total;
	}
	
	/**
	 * Like getItemSpecialValue, except that weapon and magic count only when they are the item
	 * attacking. A swing with the weapon therefore ignores the equipped magic item's specials, and
	 * a null attacker skips both.
	 */
	public int getItemSpecialValueWithAttackItemUser(int type, boolean nonShieldFlg, ItemUser attackItemUser){
		int total = 0;
		if(equipWeapon == attackItemUser && equipWeapon != null){
			int[] val = new int[1];
			equipWeapon.isSpecialTypeInSpecialArray(type, val);
			total += val[0];
		}
		if(equipMagic == attackItemUser && equipMagic != null){
			int[] val = new int[1];
			equipMagic.isSpecialTypeInSpecialArray(type, val);
			total += val[0];
		}
		if(equipArmor != null){
			int[] val = new int[1];
			equipArmor.isSpecialTypeInSpecialArray(type, val);
			total += val[0];
		}
		if(equipShield != null){
			if(!nonShieldFlg){
				int[] val = new int[1];
				equipShield.isSpecialTypeInSpecialArray(type, val);
				total += val[0];
			}
		}
		if(equipAccessory != null){
			int[] val = new int[1];
			equipAccessory.isSpecialTypeInSpecialArray(type, val);
			total += val[0];
		}
		if(equipAccessory2 != null){
			int[] val = new int[1];
			equipAccessory2.isSpecialTypeInSpecialArray(type, val);
			total += val[0];
		}
		return total;
	}
	
	/**
	 * The equipment-adjusted maximum. Unequipping a MAX_HP_UP item can leave hp above it until
	 * some code clamps it again.
	 */
	public int getMaxHp(){
		return this.maxHp+getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_MAX_HP_UP, false);
	}
	public int getMaxMp(){
		return this.maxMp+getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_MAX_MP_UP, false);
	}
	
	/**
	 * Base strength plus STR_UP from all six slots, shield included, whatever nonShieldFlg rules
	 * apply elsewhere. getCon, getIntelli and getAgi below work the same way.
	 */
	public int getStr(){
		int total = this.str;
		if(equipWeapon != null){
			int[] val = new int[1];
			equipWeapon.isSpecialTypeInSpecialArray(SpecialOfItem.SPECIAL_OF_ITEM_STR_UP, val);
			total += val[0];
		}
		if(equipMagic != null){
			int[] val = new int[1];
			equipMagic.isSpecialTypeInSpecialArray(SpecialOfItem.SPECIAL_OF_ITEM_STR_UP, val);
			total += val[0];
		}
		if(equipArmor != null){
			int[] val = new int[1];
			equipArmor.isSpecialTypeInSpecialArray(SpecialOfItem.SPECIAL_OF_ITEM_STR_UP, val);
			total += val[0];
		}
		if(equipShield != null){
			int[] val = new int[1];
			equipShield.isSpecialTypeInSpecialArray(SpecialOfItem.SPECIAL_OF_ITEM_STR_UP, val);
			total += val[0];
		}
		if(equipAccessory != null){
			int[] val = new int[1];
			equipAccessory.isSpecialTypeInSpecialArray(SpecialOfItem.SPECIAL_OF_ITEM_STR_UP, val);
			total += val[0];
		}
		if(equipAccessory2 != null){
			int[] val = new int[1];
			equipAccessory2.isSpecialTypeInSpecialArray(SpecialOfItem.SPECIAL_OF_ITEM_STR_UP, val);
			total += val[0];
		}
		
		return total;
	}
	
	public int getCon(){
		int total = this.con;
		if(equipWeapon != null){
			int[] val = new int[1];
			equipWeapon.isSpecialTypeInSpecialArray(SpecialOfItem.SPECIAL_OF_ITEM_CON_UP, val);
			total += val[0];
		}
		if(equipMagic != null){
			int[] val = new int[1];
			equipMagic.isSpecialTypeInSpecialArray(SpecialOfItem.SPECIAL_OF_ITEM_CON_UP, val);
			total += val[0];
		}
		if(equipArmor != null){
			int[] val = new int[1];
			equipArmor.isSpecialTypeInSpecialArray(SpecialOfItem.SPECIAL_OF_ITEM_CON_UP, val);
			total += val[0];
		}
		if(equipShield != null){
			int[] val = new int[1];
			equipShield.isSpecialTypeInSpecialArray(SpecialOfItem.SPECIAL_OF_ITEM_CON_UP, val);
			total += val[0];
		}
		if(equipAccessory != null){
			int[] val = new int[1];
			equipAccessory.isSpecialTypeInSpecialArray(SpecialOfItem.SPECIAL_OF_ITEM_CON_UP, val);
			total += val[0];
		}
		if(equipAccessory2 != null){
			int[] val = new int[1];
			equipAccessory2.isSpecialTypeInSpecialArray(SpecialOfItem.SPECIAL_OF_ITEM_CON_UP, val);
			total += val[0];
		}
		return total;
	}
	
	public int getIntelli(){
		int total = this.intelli;
		if(equipWeapon != null){
			int[] val = new int[1];
			equipWeapon.isSpecialTypeInSpecialArray(SpecialOfItem.SPECIAL_OF_ITEM_INTELLI_UP, val);
			total += val[0];
		}
		if(equipMagic != null){
			int[] val = new int[1];
			equipMagic.isSpecialTypeInSpecialArray(SpecialOfItem.SPECIAL_OF_ITEM_INTELLI_UP, val);
			total += val[0];
		}
		if(equipArmor != null){
			int[] val = new int[1];
			equipArmor.isSpecialTypeInSpecialArray(SpecialOfItem.SPECIAL_OF_ITEM_INTELLI_UP, val);
			total += val[0];
		}
		if(equipShield != null){
			int[] val = new int[1];
			equipShield.isSpecialTypeInSpecialArray(SpecialOfItem.SPECIAL_OF_ITEM_INTELLI_UP, val);
			total += val[0];
		}
		if(equipAccessory != null){
			int[] val = new int[1];
			equipAccessory.isSpecialTypeInSpecialArray(SpecialOfItem.SPECIAL_OF_ITEM_INTELLI_UP, val);
			total += val[0];
		}
		if(equipAccessory2 != null){
			int[] val = new int[1];
			equipAccessory2.isSpecialTypeInSpecialArray(SpecialOfItem.SPECIAL_OF_ITEM_INTELLI_UP, val);
			total += val[0];
		}
		
		return total;
	}
	
	public int getAgi(){
		int total = this.agi;
		if(equipWeapon != null){
			int[] val = new int[1];
			equipWeapon.isSpecialTypeInSpecialArray(SpecialOfItem.SPECIAL_OF_ITEM_AGI_UP, val);
			total += val[0];
		}
		if(equipMagic != null){
			int[] val = new int[1];
			equipMagic.isSpecialTypeInSpecialArray(SpecialOfItem.SPECIAL_OF_ITEM_AGI_UP, val);
			total += val[0];
		}
		if(equipArmor != null){
			int[] val = new int[1];
			equipArmor.isSpecialTypeInSpecialArray(SpecialOfItem.SPECIAL_OF_ITEM_AGI_UP, val);
			total += val[0];
		}
		if(equipShield != null){
			int[] val = new int[1];
			equipShield.isSpecialTypeInSpecialArray(SpecialOfItem.SPECIAL_OF_ITEM_AGI_UP, val);
			total += val[0];
		}
		if(equipAccessory != null){
			int[] val = new int[1];
			equipAccessory.isSpecialTypeInSpecialArray(SpecialOfItem.SPECIAL_OF_ITEM_AGI_UP, val);
			total += val[0];
		}
		if(equipAccessory2 != null){
			int[] val = new int[1];
			equipAccessory2.isSpecialTypeInSpecialArray(SpecialOfItem.SPECIAL_OF_ITEM_AGI_UP, val);
			total += val[0];
		}
		return total;
	}
	
	public String getAllSkillStr(){
		String allSkillStr = "";
		
		return allSkillStr;
	}
	
	public int getSkillSpecialValue(int type){
		int val = 0;
		
		return val;
	}
	
	/**
	 * Armor defense scales by 1 + con/200, where con here also includes the buildup-armor skill;
	 * armor 30 with con 100 gives 45. The shield adds its defense only on a successful block roll,
	 * which is reported through shieldFlg[0], so the array needs at least one element.
	 */
	public int getDefense(boolean[] shieldFlg){
		shieldFlg[0] = false;
		int armorDefense = 0;
		int shieldDefense = 0;
		if(equipArmor != null){
			int armorCon = getCon();
			Skill buildUpArmorSkill = getSkillWithType(Skill.SKILL_KNIGHT_BUILDUP_ARMOR);
			if(buildUpArmorSkill != null){
				armorCon += buildUpArmorSkill.getBuildUpArmorValue();
			}
			// PLAYER_STATUS_MAX/2 is cast to float so the division keeps its fraction.
			float conValue = 1.0f+(armorCon/(float)(PLAYER_STATUS_MAX/2));
			armorDefense = (int)(equipArmor.getDefenceArmor()*conValue);
		}
		if(equipShield != null){
			Skill buildUpShieldSkill = getSkillWithType(Skill.SKILL_KNIGHT_BUILDUP_SHIELD);
			int skillOdds = 0;
			if(buildUpShieldSkill != null){
				skillOdds = buildUpShieldSkill.getBuildUpShieldValue();
			}
			if(equipShield.getFireOddsShield()+getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_FIRE_ODDS_UP,true)+skillOdds > (int)(Math.random()*100)){
				shieldFlg[0] = true;
				shieldDefense = equipShield.getDefenceShield();
			}
		}
		return armorDefense+shieldDefense;
	}
	
	/**
	 * Same shape as getDefense, but armor scales with intelligence, there is no skill bonus on the
	 * armor part, and the shield contributes its magic defense.
	 */
	public int getMagicDefense(boolean[] shieldFlg){
		shieldFlg[0] = false;
		int armorDefense = 0;
		int shieldDefense = 0;
		if(equipArmor != null){
			float intelliValue = 1.0f+(getIntelli()/(float)(PLAYER_STATUS_MAX/2));
			armorDefense = (int)(equipArmor.getMagicDefenceArmor()*intelliValue);
		}
		if(equipShield != null){
			Skill buildUpShieldSkill = getSkillWithType(Skill.SKILL_KNIGHT_BUILDUP_SHIELD);
			int skillOdds = 0;
			if(buildUpShieldSkill != null){
				skillOdds = buildUpShieldSkill.getBuildUpShieldValue();
			}
			if(equipShield.getFireOddsShield()+getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_FIRE_ODDS_UP,true)+skillOdds > (int)(Math.random()*100)){
				shieldFlg[0] = true;
				shieldDefense = equipShield.getMagicDefenceShield();
			}
		}
		return armorDefense+shieldDefense;
	}
	
	/**
	 * The upper clamp runs before maxStairCount is updated and the lower clamp after it, so a
	 * negative count can lower stairCount to 0 but never lowers the recorded maximum.
	 */
	public void addStairCount(int count){
		stairCount+=count;
		if(stairCount>PLAYER_MAX_STAIR_COUNT){
			stairCount = PLAYER_MAX_STAIR_COUNT;
		}
		if(maxStairCount < stairCount){
			maxStairCount = stairCount;
		}
		if(stairCount < 0){
			stairCount = 0;
		}
	}
	
	/**
	 * Healing is multiplied by 1 plus HP_GAIN specials: a gain of 2 with num 10 restores 30. num
	 * is capped at 99999 first. Returns true whenever HP was below the maximum, even if the gain
	 * came to 0.
	 */
	public boolean cureHp(long num){
		if(hp < this.getMaxHp()){
			if(num>99999){
				num = 99999;
			}
			hp+=(getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_HP_GAIN, false)+1)*num;
			if(hp > this.getMaxHp()){
				hp = this.getMaxHp();
			}
			return true;
		}
		return false;
	}
	
	/**
	 * The same as cureHp, using MP_GAIN specials and the MP maximum.
	 */
	public boolean cureMp(long num){
		if(mp < this.getMaxMp()){
			if(num>99999){
				num = 99999;
			}
			mp+=(getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_MP_GAIN, false)+1)*num;
			if(mp > this.getMaxMp()){
				mp = this.getMaxMp();
			}
			return true;
		}
		return false;
	}
	
	/**
	 * At most one threshold is consumed per call, even if exp would cover several. The new
	 * threshold is level² + 5·level from the current level value, plus 50·level from 150 to 174
	 * and 100·level from 175 on: level 10 gives 150, level 160 gives 34400.
	 */
	public boolean addExp(int argExp){
		exp+=argExp;
		if(nextLevel <= exp){
			if(level < LEVEL_MAX_NUM){
				exp-=nextLevel;
				nextLevel = level*level+level*5;
				if(175 <= level){
					nextLevel+=level*100;
				}else if(150 <= level){
					nextLevel+=level*50;
				}
				return true;
			}
			// At the level cap, exp is held at the threshold instead of growing further.
			exp = nextLevel;
		}
		
		return false;
	}
	
	/**
	 * type 0 to 3 select warrior, mage, knight or thief growth. Any other value still raises the
	 * level and applies the shared con and intelli bonuses below. Every base-stat gain is mirrored
	 * into the save* totals.
	 */
	public void levelUp(int type){
		int hpValue = 0;
		int mpValue = 0;
		boolean skillUpFlg = true;
		
		level++;
		// levels already reached before only give a skill point 1 time in 10
		if(maxLevel >= level && 0 != (int)(Math.random()*10)){
			skillUpFlg = false;
		}
		int totalCon;
		if(0 == type){
			str+=2;
			con++;
			
			saveStr+=2;
			saveCon++;
			// The HP tiers read the con total after this level's increase, with equipment
			// included. For example, a total of 12 gives 4.
			totalCon = getCon();
			if(10 > totalCon){
				hpValue+=3;
			}else if(15 > totalCon){
				hpValue+=4;
			}else if(20 > totalCon){
				hpValue+=6;
			}else if(30 > totalCon){
				hpValue+=7;
			}else if(40 > totalCon){
				hpValue+=10;
			}else if(50 > totalCon){
				hpValue+=11;
			}else if(60 > totalCon){
				hpValue+=12;
			}else if(120 > totalCon){
				hpValue+=14;
			}else if(240 > totalCon){
				hpValue+=16;
			}else{
				hpValue+=18;
			}
			
			if(skillUpFlg){
				skillPointWarrior++;
				if(PLAYER_SKILL_POINT_MAX < skillPointWarrior){
					skillPointWarrior = PLAYER_SKILL_POINT_MAX;
				}
			}
			
		}else if(1 == type){
			intelli+=2;
			agi++;
			
			saveIntelli+=2;
			saveAgi++;
			
			totalCon = getCon();
			if(10 > totalCon){
				hpValue+=1;
			}else if(30 > totalCon){
				hpValue+=2;
			}else{
				hpValue+=3;
			}
			int totalIntelli = getIntelli();
			if(10 > totalIntelli){
				mpValue+=4;
			}else if(15 > totalIntelli){
				mpValue+=6;
			}else if(20 > totalIntelli){
				mpValue+=8;
			}else if(30 > totalIntelli){
				mpValue+=9;
			}else if(40 > totalIntelli){
				mpValue+=10;
			}else if(50 > totalIntelli){
				mpValue+=11;
			}else if(60 > totalIntelli){
				mpValue+=12;
			}else if(70 > totalIntelli){
				mpValue+=13;
			}else if(80 > totalIntelli){
				mpValue+=14;
			}else if(160 > totalIntelli){
				mpValue+=15;
			}else if(320 > totalIntelli){
				mpValue+=16;
			}else{
				mpValue+=17;
			}
			if(skillUpFlg){
				skillPointMage++;
				if(PLAYER_SKILL_POINT_MAX < skillPointMage){
					skillPointMage = PLAYER_SKILL_POINT_MAX;
				}
			}
		}else if(2 == type){
			con+=2;
			str++;
			
			saveCon+=2;
			saveStr++;
			totalCon = getCon();
			
			if(10 > totalCon){
				hpValue+=5;
			}else if(15 > totalCon){
				hpValue+=6;
			}else if(20 > totalCon){
				hpValue+=7;
			}else if(30 > totalCon){
				hpValue+=9;
			}else if(40 > totalCon){
				hpValue+=12;
			}else if(50 > totalCon){
				hpValue+=14;
			}else if(60 > totalCon){
				hpValue+=15;
			}else if(70 > totalCon){
				hpValue+=18;
			}else if(80 > totalCon){
				hpValue+=20;
			}else if(160 > totalCon){
				hpValue+=24;
			}else if(320 > totalCon){
				hpValue+=26;
			}else{
				hpValue+=28;
			}
			
			if(skillUpFlg){
				skillPointKnight++;
				if(PLAYER_SKILL_POINT_MAX < skillPointKnight){
					skillPointKnight = PLAYER_SKILL_POINT_MAX;
				}
			}
			
		}else if(3 == type){
			agi+=2;
			intelli++;
			
			saveAgi+=2;
			saveIntelli++;
			
			totalCon = getCon();
			if(10 > totalCon){
				hpValue+=2;
			}else if(15 > totalCon){
				hpValue+=3;
			}else if(30 > totalCon){
				hpValue+=4;
			}else if(50 > totalCon){
				hpValue+=5;
			}else if(100 > totalCon){
				hpValue+=6;
			}else if(200 > totalCon){
				hpValue+=7;
			}else{
				hpValue+=8;
			}
			int totalIntelli = getIntelli();
			if(10 > totalIntelli){
				mpValue+=2;
			}else if(15 > totalIntelli){
				mpValue+=3;
			}else if(20 > totalIntelli){
				mpValue+=4;
			}else if(40 > totalIntelli){
				mpValue+=5;
			}else if(60 > totalIntelli){
				mpValue+=6;
			}else if(120 > totalIntelli){
				mpValue+=7;
			}else if(240 > totalIntelli){
				mpValue+=8;
			}else{
				mpValue+=9;
			}
			
			if(skillUpFlg){
				skillPointThief++;
				if(PLAYER_SKILL_POINT_MAX < skillPointThief){
					skillPointThief = PLAYER_SKILL_POINT_MAX;
				}
			}
		}
		
		// A shared bonus for every type: +1, +2 or +3 HP at con 10 to 29, 30 to 79, and 80 or
		// more; below 10 there is none. The MP bonus below follows the same pattern with
		// intelligence.
		totalCon = getCon();
		if(10 <= totalCon){
			if(30 > totalCon){
				hpValue+=1;
			}else if(80 > totalCon){
				hpValue+=2;
			}else{
				hpValue+=3;
			}
		}
		
		int totalIntelli = getIntelli();
		if(10 <= totalIntelli){
			if(30 > totalIntelli){
				mpValue+=1;
			}else if(80 > totalIntelli){
				mpValue+=2;
			}else{
				mpValue+=3;
			}
		}
		
		// The extra 1 means each level adds at least one max HP. Continuing the type 0, con 12
		// example: 4 + 1 + 1 = 6.
		maxHp+=hpValue+1;
		maxMp+=mpValue;

		saveHp+=hpValue+1;
		saveMp+=mpValue;

		statusFix();
		if(saveStr>PLAYER_SAVE_STATUS_MAX){
			saveStr = PLAYER_SAVE_STATUS_MAX;
		}
		if(saveCon>PLAYER_SAVE_STATUS_MAX){
			saveCon = PLAYER_SAVE_STATUS_MAX;
		}
		if(saveIntelli>PLAYER_SAVE_STATUS_MAX){
			saveIntelli = PLAYER_SAVE_STATUS_MAX;
		}
		if(saveAgi>PLAYER_SAVE_STATUS_MAX){
			saveAgi = PLAYER_SAVE_STATUS_MAX;
		}
		if(saveHp>PLAYER_SAVE_STATUS_MAX){
			saveHp = PLAYER_SAVE_STATUS_MAX;
		}
		if(saveMp>PLAYER_SAVE_STATUS_MAX){
			saveMp = PLAYER_SAVE_STATUS_MAX;
		}
		
		// A level-up fully restores HP and MP. maxLevel is raised only afterwards, so the
		// skill-point check above still saw the old peak.
		hp = this.getMaxHp();
		mp = this.getMaxMp();
		if(maxLevel < level){
			maxLevel = level;
		}
		
	}
	
	/**
	 * Returns to level 1 with base stats of a tenth of the save totals: saveStr 250 gives str 25,
	 * and saveHp 1200 gives 120 + 20 = 140 max HP. The save totals, skill points and maxLevel are
	 * kept.
	 */
	public void rebirth(){
		level = 1;
		exp = 0;
		nextLevel = 5;
		
		str = saveStr/10;
		con = saveCon/10;
		intelli = saveIntelli/10;
		agi = saveAgi/10;
		
		hp = saveHp/10+20;
		mp = saveMp/10+5;
		maxHp = hp;
		maxMp = mp;
		statusFix();
		
	}
	
	/**
	 * Caps the base values only. HP and MP are refilled only when their maximum was the one cut
	 * back.
	 */
	public void statusFix(){
		if(str > PLAYER_STATUS_MAX){
			str = PLAYER_STATUS_MAX;
		}
		if(con > PLAYER_STATUS_MAX){
			con = PLAYER_STATUS_MAX;
		}
		if(intelli > PLAYER_STATUS_MAX){
			intelli = PLAYER_STATUS_MAX;
		}
		if(agi > PLAYER_STATUS_MAX){
			agi = PLAYER_STATUS_MAX;
		}
		if(maxHp > PLAYER_HPMP_MAX){
			maxHp = PLAYER_HPMP_MAX;
			hp = maxHp;
		}
		if(maxMp > PLAYER_HPMP_MAX){
			maxMp = PLAYER_HPMP_MAX;
			mp = maxMp;
		}
	}
	
	/**
	 * Each element resist sums equipment specials and is capped at 75. The status resists further
	 * down add skill values and have no cap.
	 */
	public int getFireResist(){
		int resist = getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_FIRE_ELEMENT_RESIST, false);
		if(resist > 75){
			resist = 75;
		}
		return resist;
	}
	
	public int getWaterResist(){
		int resist = getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_WATER_ELEMENT_RESIST, false);
		if(resist > 75){
			resist = 75;
		}
		return resist;
	}
	
	public int getWindResist(){
		int resist = getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_WIND_ELEMENT_RESIST, false);
		if(resist > 75){
			resist = 75;
		}
		return resist;
	}
	
	public int getDarkResist(){
		int resist = getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_DARK_ELEMENT_RESIST, false);
		if(resist > 75){
			resist = 75;
		}
		return resist;
	}
	
	public int getLightResist(){
		int resist = getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_LIGHT_ELEMENT_RESIST, false);
		if(resist > 75){
			resist = 75;
		}
		return resist;
	}
	
	public int getPoisonResist(){
		int res = getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_POISON_RESIST, false);
		
		Skill poisonResistSkill = getSkillWithType(Skill.SKILL_MAGE_POISON_RESIST);
		if(poisonResistSkill != null){
			res += poisonResistSkill.getPoisonResistValue();
		}
		
		return res;
	}
	
	public int getSleepResist(){
		int res = getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_SLEEP_RESIST, false);
		Skill sleepResistSkill = getSkillWithType(Skill.SKILL_MAGE_SLEEP_RESIST);
		if(sleepResistSkill != null){
			res += sleepResistSkill.getSleepResistValue();
		}
		
		return res;
	}
	
	public int getFreezeResist(){
		int res = getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_FREEZE_RESIST, false);
		
		Skill freezeResistSkill = getSkillWithType(Skill.SKILL_MAGE_FREEZE_RESIST);
		if(freezeResistSkill != null){
			res += freezeResistSkill.getFreezeResistValue();
		}
		
		return res;
	}
	
	public int getFearResist(){
		int res = getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_FEAR_RESIST, false);
		
		Skill fearResistSkill = getSkillWithType(Skill.SKILL_WARRIOR_FEAR_DEFENSE);
		if(fearResistSkill != null){
			res += fearResistSkill.getFearDefenseValue();
		}
		
		return res;
	}
	
	public int getCrashResist(){
		int res = getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_CRASH_RESIST, false);
		
		Skill crashResistSkill = getSkillWithType(Skill.SKILL_WARRIOR_CRASH_DEFENSE);
		if(crashResistSkill != null){
			res += crashResistSkill.getCrashDefenseValue();
		}
		
		return res;
	}
	
	/**
	 * Only equipment contributes here; no skill adds to the stun resist.
	 */
	public int getStunResist(){
		int res = getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_STUN_RESIST, false);
		
		return res;
	}
	
	
	
	/**
	 * Each stat line shows the base value followed by the equipment bonus in parentheses; the two
	 * add up to what getStr and the other getters return. The option-drop and ego-find totals are
	 * divided by 100 and printed as floats.
	 */
	public String getPlayerStatusStr(){
		return (
			"ちから "+this.str+"(+"+this.getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_STR_UP, false)+")"
				+"\n"+"かしこさ "+this.intelli+"(+"+this.getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_INTELLI_UP, false)+")"
				+"\n"+"たいりょく "+this.con+"(+"+this.getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_CON_UP, false)+")"
				+"\n"+"すばやさ "+this.agi+"(+"+this.getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_AGI_UP, false)+")"
				
				+"\n"+"火耐性 "+this.getFireResist()
				+"\n"+"水耐性 "+this.getWaterResist()
				+"\n"+"風耐性 "+this.getWindResist()
				+"\n"+"闇耐性 "+this.getDarkResist()
				+"\n"+"光耐性 "+this.getLightResist()
				+"\n"+"毒耐性 "+this.getPoisonResist()
				+"\n"+"眠り耐性 "+this.getSleepResist()
				+"\n"+"凍結耐性 "+this.getFreezeResist()
				+"\n"+"恐怖耐性 "+this.getFearResist()
				+"\n"+"崩壊耐性 "+this.getCrashResist()
				+"\n"+"スタン耐性 "+this.getStunResist()
				+"\n"+"アイテムドロップ "+this.getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_ITEM_DROP_UP, false)+"％"
				+"\n"+"オプションドロップ "+this.getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_OPTION_ITEM_DROP_UP, false)/100.0f
				+"\n"+"エゴモンスター発見 "+this.getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_EGO_MONSTER_FIND, false)/100.0f
				+"\n"+"経験値up "+this.getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_EXP_UP, false)+"％"
			);
	}
	
	/**
	 * Empty slots print the "なし" placeholder. skillPointMage is printed as a line of its own in
	 * the middle of the list.
	 */
	public String getFollowerAccountStr(){
		String equipWeaponStr = "なし";
		String equipMagicStr = "なし";
		String equipShieldStr = "なし";
		String equipArmorStr = "なし";
		String equipAccessoryStr = "なし";
		String equipAccessory2Str = "なし";
		
		if(equipWeapon != null){
			equipWeaponStr = equipWeapon.getName();
		}
		if(equipMagic != null){
			equipMagicStr = equipMagic.getName();
		}
		if(equipShield != null){
			equipShieldStr = equipShield.getName();
		}
		if(equipArmor != null){
			equipArmorStr = equipArmor.getName();
		}
		if(equipAccessory != null){
			equipAccessoryStr = equipAccessory.getName();
		}
		if(equipAccessory2 != null){
			equipAccessory2Str = equipAccessory2.getName();
		}
		
		return (
				"レベル "+this.level
					+"\n"+"HP "+this.hp+" / "+this.getMaxHp()
					+"\n"+"MP "+this.mp+" / "+this.getMaxMp()
					+"\n"+"ちから "+this.str+"(+"+this.getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_STR_UP, false)+")"
					+"\n"+"かしこさ "+this.intelli+"(+"+this.getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_INTELLI_UP, false)+")"
					+"\n"+"たいりょく "+this.con+"(+"+this.getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_CON_UP, false)+")"
					+"\n"+"すばやさ "+this.agi+"(+"+this.getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_AGI_UP, false)+")"
					+"\n"+"武器 "+equipWeaponStr
					+"\n"+"魔法 "+equipMagicStr
					+"\n"+"盾 "+equipShieldStr
					+"\n"+"鎧 "+equipArmorStr
					+"\n"+"装飾品 "+equipAccessoryStr
					+"\n"+"装飾品2 "+equipAccessory2Str
					+"\n"+"魔法使用確率 "+this.skillPointMage
					+"\n"+"火耐性 "+this.getFireResist()
					+"\n"+"水耐性 "+this.getWaterResist()
					+"\n"+"風耐性 "+this.getWindResist()
					+"\n"+"闇耐性 "+this.getDarkResist()
					+"\n"+"光耐性 "+this.getLightResist()
					+"\n"+"毒耐性 "+this.getPoisonResist()
					+"\n"+"眠り耐性 "+this.getSleepResist()
					+"\n"+"凍結耐性 "+this.getFreezeResist()
					+"\n"+"恐怖耐性 "+this.getFearResist()
					+"\n"+"崩壊耐性 "+this.getCrashResist()
					+"\n"+"スタン耐性 "+this.getStunResist()
					+"\n"+"アイテムドロップ "+this.getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_ITEM_DROP_UP, false)+"％"
					+"\n"+"オプションドロップ "+this.getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_OPTION_ITEM_DROP_UP, false)/100.0f
					+"\n"+"エゴモンスター発見 "+this.getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_EGO_MONSTER_FIND, false)/100.0f
					+"\n"+"経験値up "+this.getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_EXP_UP, false)+"％"
				);
	}

	/**
	 * Lists the name and account text of each filled slot; empty slots contribute nothing.
	 */
	public String getFollowerEquipStr(){
		String wStr = "";
		String mStr = "";
		String sStr = "";
		String aStr = "";
		String acStr = "";
		String ac2Str = "";
		if(equipWeapon != null){
			wStr = equipWeapon.getName()+"\n"+equipWeapon.createItemAccountText()+"\n";
		}
		if(equipMagic != null){
			mStr = equipMagic.getName()+"\n"+equipMagic.createItemAccountText()+"\n";
		}
		if(equipShield != null){
			sStr = equipShield.getName()+"\n"+equipShield.createItemAccountText()+"\n";
		}
		if(equipArmor != null){
			aStr = equipArmor.getName()+"\n"+equipArmor.createItemAccountText()+"\n";
		}
		if(equipAccessory != null){
			acStr = equipAccessory.getName()+"\n"+equipAccessory.createItemAccountText()+"\n";
		}
		if(equipAccessory2 != null){
			ac2Str = equipAccessory2.getName()+"\n"+equipAccessory2.createItemAccountText()+"\n";
		}
		
		return (
			"装備詳細"+"\n"
				+wStr
				+mStr
				+sStr
				+aStr
				+acStr
				+ac2Str
		);
	}
	
	/**
	 * Compares by reference, not with equals, and scans the whole list even after a match.
	 */
	public boolean isItemUser(ItemUser itemUser){
		boolean found = false;
		for(ItemUser iu: itemUserArray){
			if(itemUser == iu){
				found = true;
			}
		}
		
		return found;
	}
	
	// returns the first skill of the given type, or null if it has not been learned
	public Skill getSkillWithType(int type){
		// The loop stops at the first entry of the requested type, so a later duplicate with a
		// positive level is never returned.
		if(skillArray == null){
			return null;
		}
		for(Skill skill: skillArray){
			if(skill.type == type){
				if(skill.level <= 0){
					return null;
				}
				return skill;
			}
		}
		return null;
	}
	
	public void addSpecialPower(int spType, int value){
	}
}
