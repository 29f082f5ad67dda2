/*
 * Describes one special property of an item as a numeric type code and an integer value, plus a
 * gem flag. Instances come from a packed data stream (two ints), from a save stream (three ints),
 * or from the plain constructors. writeFile writes the three fields in the same order the
 * save-stream constructor reads them. getAccountString turns the pair into a one-line display
 * label by matching type against the code constants. For the element-up code it first splits value
 * with getElementTypeAndPlusNum.
 */
package jp.braletor.nankarpg2.classes;

import java.io.IOException;

import jp.solratro.slidingcat.classes.DataInputStreamAddition;
import jp.solratro.slidingcat.classes.DataOutputStreamAddition;

public class SpecialOfItem
{
	/**
	 * Byte size of one record read by the packed-stream constructor, which is two 4-byte ints;
	 * gemFlg has no slot in that record.
	 */
	static final int SPECIAL_OF_ITEM_SIZE							=  8;


	/**
	 * Codes for the type field. getAccountString compares type against them by equality, so
	 * numbers in the gaps (such as 11 to 17 or 20 to 34) have no label and fall through to the
	 * error string; a new code needs its own branch there.
	 */
	public static final int SPECIAL_OF_ITEM_MAX_HP_UP			 	=  0;
	public static final int SPECIAL_OF_ITEM_MAX_MP_UP				=  1;
	public static final int SPECIAL_OF_ITEM_CON_UP					=  2;
	
	public static final int SPECIAL_OF_ITEM_STR_UP					=  3;
	public static final int SPECIAL_OF_ITEM_INTELLI_UP				=  4;
	public static final int SPECIAL_OF_ITEM_AGI_UP					=  5;
	
	public static final int SPECIAL_OF_ITEM_HP_GAIN				 	=  6;
	public static final int SPECIAL_OF_ITEM_MP_GAIN				 	=  7;
	
	public static final int SPECIAL_OF_ITEM_HP_DRAIN				=  8;
	public static final int SPECIAL_OF_ITEM_MP_DRAIN				=  9;
	
	public static final int SPECIAL_OF_ITEM_ITEM_DROP_UP		 	= 10;
	
	public static final int SPECIAL_OF_ITEM_DEFENCE_UP				= 18;
	public static final int SPECIAL_OF_ITEM_MAGIC_DEFENCE_UP		= 19;
	public static final int SPECIAL_OF_ITEM_ATTACK_UP				= 35;
	/**
	 * For this code, value is packed as element number * SPECIAL_OF_ITEM_ELEMENT_UP_TYPE_NUM +
	 * bonus; getElementTypeAndPlusNum splits it again.
	 */
	public static final int SPECIAL_OF_ITEM_ELEMENT_UP			 	= 37;
	public static final int SPECIAL_OF_ITEM_MAGIC_ATTACK_UP			= 41;
	public static final int SPECIAL_OF_ITEM_CRITICAL_UP				= 42;
	
	public static final int SPECIAL_OF_ITEM_FIRE_ODDS_UP			= 45;
	public static final int SPECIAL_OF_ITEM_HIT_UP					= 46;
	public static final int SPECIAL_OF_ITEM_AVOID_UP				= 47;
	public static final int SPECIAL_OF_ITEM_ATTACK_NUM_UP			= 48;
	public static final int SPECIAL_OF_ITEM_PENETRATION_UP			= 49;
	public static final int SPECIAL_OF_ITEM_POISON_EFFECT			= 50;
	public static final int SPECIAL_OF_ITEM_SLEEP_EFFECT			= 51;
	public static final int SPECIAL_OF_ITEM_FREEZE_EFFECT			= 52;
	public static final int SPECIAL_OF_ITEM_FEAR_EFFECT				= 53;
	public static final int SPECIAL_OF_ITEM_CRASH_EFFECT			= 54;

	
	public static final int SPECIAL_OF_ITEM_POISON_RESIST			= 55;
	public static final int SPECIAL_OF_ITEM_SLEEP_RESIST			= 56;
	public static final int SPECIAL_OF_ITEM_FREEZE_RESIST			= 57;
	public static final int SPECIAL_OF_ITEM_FEAR_RESIST				= 58;
	public static final int SPECIAL_OF_ITEM_CRASH_RESIST			= 59;
	
	public static final int SPECIAL_OF_ITEM_REFLECTING_ATTACK		= 60;
	public static final int SPECIAL_OF_ITEM_REFLECTING_MAGIC		= 61;
	public static final int SPECIAL_OF_ITEM_EGO_MONSTER_FIND		= 62;

	
	public static final int SPECIAL_OF_ITEM_SPECIAL_ATTACK_DRAGON	= 63;
	public static final int SPECIAL_OF_ITEM_SPECIAL_ATTACK_TITAN	= 64;
	public static final int SPECIAL_OF_ITEM_SPECIAL_ATTACK_DEMI_HUMAN	= 65;

	public static final int SPECIAL_OF_ITEM_SPECIAL_ATTACK_ANIMAL	= 66;
	public static final int SPECIAL_OF_ITEM_SPECIAL_ATTACK_UN_DEAD	= 67;
	public static final int SPECIAL_OF_ITEM_SPECIAL_ATTACK_DEVIL	= 68;
	public static final int SPECIAL_OF_ITEM_SPECIAL_ATTACK_GOD		= 69;

	public static final int SPECIAL_OF_ITEM_CRITICAL_AVOID_UP		= 70;
	public static final int SPECIAL_OF_ITEM_OPTION_ITEM_DROP_UP		= 71;
	public static final int SPECIAL_OF_ITEM_CRITICAL_DAMAGE_UP		= 72;
	
	
	public static final int SPECIAL_OF_ITEM_EXP_UP					= 73;
	public static final int SPECIAL_OF_ITEM_TARGET_PLUS				= 74;
	public static final int SPECIAL_OF_ITEM_HP_GAIN_ALL				= 75;
	public static final int SPECIAL_OF_ITEM_MP_GAIN_ALL				= 76;
	public static final int SPECIAL_OF_ITEM_STUN_EFFECT				= 77;
	public static final int SPECIAL_OF_ITEM_STUN_RESIST				= 78;

	public static final int SPECIAL_OF_ITEM_POISON_RESIST_ALL		= 79;
	public static final int SPECIAL_OF_ITEM_SLEEP_RESIST_ALL		= 80;
	public static final int SPECIAL_OF_ITEM_FREEZE_RESIST_ALL		= 81;
	public static final int SPECIAL_OF_ITEM_FEAR_RESIST_ALL			= 82;
	public static final int SPECIAL_OF_ITEM_CRASH_RESIST_ALL		= 83;
	public static final int SPECIAL_OF_ITEM_STUN_RESIST_ALL			= 84;

	public static final int SPECIAL_OF_ITEM_PHYSICAL_ELEMENT_RESIST= 85;
	public static final int SPECIAL_OF_ITEM_FIRE_ELEMENT_RESIST		= 86;
	public static final int SPECIAL_OF_ITEM_WATER_ELEMENT_RESIST	= 87;
	public static final int SPECIAL_OF_ITEM_WIND_ELEMENT_RESIST		= 88;
	public static final int SPECIAL_OF_ITEM_DARK_ELEMENT_RESIST		= 89;
	public static final int SPECIAL_OF_ITEM_LIGHT_ELEMENT_RESIST	= 90;

	public static final int SPECIAL_OF_ITEM_PHYSICAL_ELEMENT_RESIST_ALL = 91;
	public static final int SPECIAL_OF_ITEM_FIRE_ELEMENT_RESIST_ALL	= 92;
	public static final int SPECIAL_OF_ITEM_WATER_ELEMENT_RESIST_ALL= 93;
	public static final int SPECIAL_OF_ITEM_WIND_ELEMENT_RESIST_ALL	= 94;
	public static final int SPECIAL_OF_ITEM_DARK_ELEMENT_RESIST_ALL	= 95;
	public static final int SPECIAL_OF_ITEM_LIGHT_ELEMENT_RESIST_ALL= 96;
	
	public static final int SPECIAL_OF_ITEM_CRUSHING_BLOW			= 97;


	
	/**
	 * The "set" value for gemFlg; the packed-stream and two-argument constructors store 0 instead.
	 */
	public static final int SPECIAL_OF_ITEM_GEM_FLG_ON				= 1;
	
	/**
	 * Multiplier that packs an element number and a bonus into one int. The bonus must stay below
	 * 100000 or it spills into the element part: 1200000 + 100000 decodes as element 13 with bonus
	 * 0.
	 */
	public static final int SPECIAL_OF_ITEM_ELEMENT_UP_TYPE_NUM		= 100000;
	

	static final int SPECIAL_OF_ITEM_TYPE_MAX_NUM					= 41;
	
	
	/**
	 * Code matched against the SPECIAL_OF_ITEM_* constants; it decides how value is read and
	 * labelled.
	 */
	public int type;
	/**
	 * Amount shown in the label. For some codes it is in hundredths and is shown divided by 100,
	 * and for ELEMENT_UP it holds the packed element and bonus.
	 */
	public int value;
	/**
	 * Only the save-stream and three-argument constructors take this from their input; the other
	 * paths leave it 0.
	 */
	public int gemFlg;

	
    /**
     * Reads one 8-byte record (see SPECIAL_OF_ITEM_SIZE), type then value, and resets gemFlg to 0
     * because the record has no slot for it.
     */
    public  SpecialOfItem(DataInputStreamAddition dis) throws IOException
    {
    	type = dis.readInt();													// 4 = size
    	value = dis.readInt();													// 4 = size
    	gemFlg = 0;
    }    
    
    /**
     * Reads the three-int save layout (type, value, gemFlg) through readIntForSave; forSave only
     * selects this overload and is never read.
     */
    public  SpecialOfItem(DataInputStreamAddition dis, boolean forSave) throws IOException
    {
    	type = dis.readIntForSave();													// 4 = size
    	value = dis.readIntForSave();													// 4 = size
    	gemFlg = dis.readIntForSave();
    }    
    
    
    /**
     * Leaves every field at Java's default 0. Because 0 is the MAX_HP_UP code, getAccountString on
     * such an instance gives the max-HP label with 0.
     */
    public SpecialOfItem()
    {
    	;
    }
    
    /**
     * gemFlg starts at 0, which is not SPECIAL_OF_ITEM_GEM_FLG_ON.
     */
    public SpecialOfItem(int argType, int argValue)
    {
    	type = argType;
    	value = argValue;
    	gemFlg = 0;
    }
    public SpecialOfItem(int argType, int argValue, int argGemFlg)
    {
    	type = argType;
    	value = argValue;
    	gemFlg = argGemFlg;
    }
    
    
    /**
     * Writes all three fields, 12 bytes in total, in the order the save constructor reads them.
     * That is more than the 8-byte record the packed constructor reads.
     */
    public void writeFile(DataOutputStreamAddition dos) throws IOException
    {
    	dos.writeInt(type);		// 4 = size
    	dos.writeInt(value);	// 4 = size
    	dos.writeInt(gemFlg);	// 4 = size
    }
    
    // spValue holds elementType * 100000 + plusNum
    public void getElementTypeAndPlusNum(int spValue, int[] retElementType, int[] retPlusNum)
    {
    	// Results come back through element 0 of retElementType and retPlusNum, so both arrays
    	// need a length of at least 1.
    	int elementType;
    	int plusNum;

    	// Integer division and remainder split the pack: 1200035 gives element 12 and bonus 35.
    	// Java truncates toward zero, so a negative input makes both parts zero or negative, e.g.
    	// -100005 gives -1 and -5.
    	elementType = spValue / SPECIAL_OF_ITEM_ELEMENT_UP_TYPE_NUM;
    	plusNum = spValue % SPECIAL_OF_ITEM_ELEMENT_UP_TYPE_NUM;
    	
    	retElementType[0] = elementType;
    	retPlusNum[0] = plusNum;
    }
    
    
    /**
     * Walks an if-else chain of type checks, and the first match builds the label. Most branches
     * append value as is and some add a percent sign. OPTION_ITEM_DROP_UP, EGO_MONSTER_FIND and
     * CRITICAL_DAMAGE_UP show value divided by 100 as a float, so 150 prints as 1.5. A type with
     * no branch gets the error label.
     */
    public String getAccountString()
    {
		String str;
    	
		if(SPECIAL_OF_ITEM_MAX_HP_UP == type)
			str = "maxHP " + value;
		else if(SPECIAL_OF_ITEM_MAX_MP_UP == type)
			str = "maxMP " + value;
		else if(SPECIAL_OF_ITEM_CON_UP == type)
			str = "体力 " + value;

		else if(SPECIAL_OF_ITEM_STR_UP == type)
			str = "力 " + value;
		else if(SPECIAL_OF_ITEM_INTELLI_UP == type)
			str = "賢さ " + value;
		else if(SPECIAL_OF_ITEM_AGI_UP == type)
			str = "速さ " + value;
		
		else if(SPECIAL_OF_ITEM_HP_GAIN == type)
			str = "HP回復 " + value;
		else if(SPECIAL_OF_ITEM_MP_GAIN == type)
			str = "MP回復 " + value;
		
		else if(SPECIAL_OF_ITEM_HP_DRAIN == type)
			str = "HP吸収 " + value + "％";
		else if(SPECIAL_OF_ITEM_MP_DRAIN == type)
			str = "MP吸収 " + value;
		
		else if(SPECIAL_OF_ITEM_ITEM_DROP_UP == type)
			str = "アイテムドロップ +" + value + "％";
		
		else if(SPECIAL_OF_ITEM_DEFENCE_UP == type)
			str = "防御up " + value;
		else if(SPECIAL_OF_ITEM_MAGIC_DEFENCE_UP == type)
			str = "魔法防御up " + value;
		
		else if(SPECIAL_OF_ITEM_ATTACK_UP == type)
			str = "攻撃up " + value;
		else if(SPECIAL_OF_ITEM_MAGIC_ATTACK_UP == type)
			str = "魔法攻撃up " + value;
		else if(SPECIAL_OF_ITEM_CRITICAL_UP == type)
			str = "必殺up " + value;
		
		else if(SPECIAL_OF_ITEM_FIRE_ODDS_UP == type)
			str = "ブロック率up " + value;
		
		else if(SPECIAL_OF_ITEM_HIT_UP == type)
			str = "命中up " + value;
		else if(SPECIAL_OF_ITEM_AVOID_UP == type)
			str = "回避up " + value;
		else if(SPECIAL_OF_ITEM_CRITICAL_AVOID_UP == type)
			str = "必殺回避up " + value;

		else if(SPECIAL_OF_ITEM_OPTION_ITEM_DROP_UP == type)
			str = "オプションドロップup " + (float)value / 100;
		


		else if(SPECIAL_OF_ITEM_ELEMENT_UP == type)
		{
			// Length-1 arrays serve as output slots, because getElementTypeAndPlusNum writes its
			// two results into element 0 of each.
			int [] elementType = new int[1];
			int plusNum[] = new int[1];
			getElementTypeAndPlusNum(value, elementType, plusNum);

			// Only element numbers 11 to 15 have a label. Any other decoded number gets the error
			// label, including 0 when value is below 100000. Example: value 1100020 decodes to 11
			// and 20, so the first label shows 20.
			if(11 == elementType[0])
				str = "火の追加効果 " + plusNum[0];
			else if(12 == elementType[0])
				str = "水の追加効果 " + plusNum[0];
			else if(13 == elementType[0])
				str = "風の追加効果 " + plusNum[0];
			else if(14 == elementType[0])
				str = "闇の追加効果 " + plusNum[0];
			else if(15 == elementType[0])
				str = "光の追加効果 " + plusNum[0];
			else
				str = "特殊該当なし(error)";
		}

		else if(SPECIAL_OF_ITEM_ATTACK_NUM_UP == type)
			str = "連続攻撃 " + value;
		else if(SPECIAL_OF_ITEM_PENETRATION_UP == type)
			str = "貫通up " + value;
		else if(SPECIAL_OF_ITEM_POISON_EFFECT == type)
			str = "毒効果 " + value;
		else if(SPECIAL_OF_ITEM_SLEEP_EFFECT == type)
			str = "眠り効果 " + value;
		else if(SPECIAL_OF_ITEM_FREEZE_EFFECT == type)
			str = "凍結効果 " + value;
		else if(SPECIAL_OF_ITEM_FEAR_EFFECT == type)
			str = "恐怖効果 " + value;
		else if(SPECIAL_OF_ITEM_CRASH_EFFECT == type)
			str = "崩壊効果 " + value;

		else if(SPECIAL_OF_ITEM_POISON_RESIST == type)
			str = "毒耐性 " + value;
		else if(SPECIAL_OF_ITEM_SLEEP_RESIST == type)
			str = "眠り耐性 " + value;
		else if(SPECIAL_OF_ITEM_FREEZE_RESIST == type)
			str = "凍結耐性 " + value;
		else if(SPECIAL_OF_ITEM_FEAR_RESIST == type)
			str = "恐怖耐性 " + value;
		else if(SPECIAL_OF_ITEM_CRASH_RESIST == type)
			str = "崩壊耐性 " + value;
		else if(SPECIAL_OF_ITEM_REFLECTING_ATTACK == type)
			str = "攻撃反射 " + value;
		else if(SPECIAL_OF_ITEM_REFLECTING_MAGIC == type)
			str = "魔法反射 " + value;

		else if(SPECIAL_OF_ITEM_EGO_MONSTER_FIND == type)
			str = "エゴモンスター発見 " + (float)value / 100;
		else if(SPECIAL_OF_ITEM_SPECIAL_ATTACK_DRAGON == type)
			str = "竜に特攻 " + value;
		else if(SPECIAL_OF_ITEM_SPECIAL_ATTACK_TITAN == type)
			str = "巨人に特攻 " + value;
		else if(SPECIAL_OF_ITEM_SPECIAL_ATTACK_DEMI_HUMAN == type)
			str = "亜人に特攻 " + value;
		else if(SPECIAL_OF_ITEM_SPECIAL_ATTACK_ANIMAL == type)
			str = "動物に特攻 " + value;
		else if(SPECIAL_OF_ITEM_SPECIAL_ATTACK_UN_DEAD == type)
			str = "アンデッドに特攻 " + value;
		else if(SPECIAL_OF_ITEM_SPECIAL_ATTACK_DEVIL == type)
			str = "悪魔に特攻 " + value;
		else if(SPECIAL_OF_ITEM_SPECIAL_ATTACK_GOD == type)
			str = "神族に特攻 " + value;
		
		else if(SPECIAL_OF_ITEM_CRITICAL_DAMAGE_UP == type)
			str = "必殺攻撃力倍率 +" + (float)value / 100;
		else if(SPECIAL_OF_ITEM_EXP_UP == type)
			str = "経験値up " + value + "％";
		else if(SPECIAL_OF_ITEM_TARGET_PLUS == type)
			str = "攻撃対象 +" + value;
		else if(SPECIAL_OF_ITEM_HP_GAIN_ALL == type)
			str = "HP回復全体 " + value;
		else if(SPECIAL_OF_ITEM_MP_GAIN_ALL == type)
			str = "MP回復全体 " + value;
		else if(SPECIAL_OF_ITEM_STUN_EFFECT == type)
			str = "スタン効果 " + value;
		else if(SPECIAL_OF_ITEM_STUN_RESIST == type)
			str = "スタン耐性 " + value + "％";
		else if(SPECIAL_OF_ITEM_POISON_RESIST_ALL == type)
			str = "毒耐性全体 " + value + "％";
		else if(SPECIAL_OF_ITEM_SLEEP_RESIST_ALL == type)
			str = "眠り耐性全体 " + value + "％";
		else if(SPECIAL_OF_ITEM_FREEZE_RESIST_ALL == type)
			str = "凍結耐性全体 " + value + "％";
		else if(SPECIAL_OF_ITEM_FEAR_RESIST_ALL == type)
			str = "恐怖耐性全体 " + value + "％";
		else if(SPECIAL_OF_ITEM_CRASH_RESIST_ALL == type)
			str = "崩壊耐性全体 " + value + "％";
		else if(SPECIAL_OF_ITEM_STUN_RESIST_ALL == type)
			str = "スタン耐性全体 " + value + "％";

		else if(SPECIAL_OF_ITEM_PHYSICAL_ELEMENT_RESIST == type)
			str = "物理攻撃耐性 " + value + "％";
		else if(SPECIAL_OF_ITEM_FIRE_ELEMENT_RESIST == type)
			str = "火耐性 " + value + "％";
		else if(SPECIAL_OF_ITEM_WATER_ELEMENT_RESIST == type)
			str = "水耐性 " + value + "％";
		else if(SPECIAL_OF_ITEM_WIND_ELEMENT_RESIST == type)
			str = "風耐性 " + value + "％";
		else if(SPECIAL_OF_ITEM_DARK_ELEMENT_RESIST == type)
			str = "闇耐性 " + value + "％";
		else if(SPECIAL_OF_ITEM_LIGHT_ELEMENT_RESIST == type)
			str = "光耐性 " + value + "％";

		else if(SPECIAL_OF_ITEM_PHYSICAL_ELEMENT_RESIST_ALL == type)
			str = "物理攻撃耐性全体 " + value + "％";
		else if(SPECIAL_OF_ITEM_FIRE_ELEMENT_RESIST_ALL == type)
			str = "火耐性全体 " + value + "％";
		else if(SPECIAL_OF_ITEM_WATER_ELEMENT_RESIST_ALL == type)
			str = "水耐性全体 " + value + "％";
		else if(SPECIAL_OF_ITEM_WIND_ELEMENT_RESIST_ALL == type)
			str = "風耐性全体 " + value + "％";
		else if(SPECIAL_OF_ITEM_DARK_ELEMENT_RESIST_ALL == type)
			str = "闇耐性全体 " + value + "％";
		else if(SPECIAL_OF_ITEM_LIGHT_ELEMENT_RESIST_ALL == type)
			str = "光耐性全体 " + value + "％";
		else if(SPECIAL_OF_ITEM_CRUSHING_BLOW == type)
			str = "衝撃の一撃 " + value + "％";
		
		else
			str = "特殊該当なし(error)";
		
		// Never null, since every branch, including both error fallbacks, assigns str.
		return str;
    }
    

    
}
