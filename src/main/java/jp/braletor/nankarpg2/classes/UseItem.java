/*
 * Loads a usable item's effect type and amount from bundled data files, and maps effect codes to
 * display labels. The constructor picks a header and data file pair by item type, then reads the
 * record's byte offset from the header. Item.readFile then reads the shared fields before this
 * class reads its own two ints. getByteSize adds those 8 bytes to the size Item reports.
 */
package jp.braletor.nankarpg2.classes;

import android.util.Log;

import jp.solratro.slidingcat.classes.DataInputStreamAddition;

public class UseItem extends Item
{
	/**
	 * Bytes this class adds to each record: effectType and value, 4 each.
	 */
	static final int SIZE = 8;

	/**
	 * Effect codes 0 to 18 for effectType; getEffectString maps each one to a label.
	 */
	static final int USE_ITEM_EFFECT_TYPE_CURE_HP			= 0;
	static final int USE_ITEM_EFFECT_TYPE_CURE_HP_ALL		= 1;
	static final int USE_ITEM_EFFECT_TYPE_RESTORE_CONDITION	= 2;
	static final int USE_ITEM_EFFECT_TYPE_CURE_MP			= 3;
	static final int USE_ITEM_EFFECT_TYPE_STATUS_UP			= 4;
	static final int USE_ITEM_EFFECT_TYPE_WARP				= 5;
	static final int USE_ITEM_EFFECT_TYPE_SELF_WARP			= 6;
	static final int USE_ITEM_EFFECT_TYPE_ITEM_REPAIR		= 7;
	static final int USE_ITEM_EFFECT_TYPE_UNLOCK			= 8;
	static final int USE_ITEM_EFFECT_TYPE_RANDOM_TELEPORT	= 9;
	static final int USE_ITEM_EFFECT_TYPE_ESCAPE			= 10;
	static final int USE_ITEM_EFFECT_TYPE_ACCELERATION		= 11;
	static final int USE_ITEM_EFFECT_TYPE_CLARITY			= 12;
	static final int USE_ITEM_EFFECT_TYPE_STONE				= 13;
	static final int USE_ITEM_EFFECT_TYPE_GEM				= 14;
	static final int USE_ITEM_EFFECT_TYPE_FOODSTUFF			= 15;
	
	static final int USE_ITEM_EFFECT_TYPE_RECIPE			= 16;
	static final int USE_ITEM_EFFECT_TYPE_SELL_OBJECT		= 17;
	static final int USE_ITEM_EFFECT_TYPE_DIGGING			= 18;

	/**
	 * One past the last effect code, which is 18.
	 */
	static final int USE_ITEM_EFFECT_TYPE_MAX_NUM			= 19;


	int effectType;
	int value;

	
	public UseItem()
	{
		super();
		
		// Code 0 is USE_ITEM_EFFECT_TYPE_CURE_HP, so a default instance reads as an HP-cure item.
		effectType = 0;
		value = 0;
	}
	
	
	public UseItem(int argType, int argNumber)
	{
		super(argType, argNumber);
		
		String headerPath;
		String dataPath;
		// Type 27 reads the use-item file pair; every other type reads the case-use-item pair.
		if(27 == type)
		{
			headerPath = "item_data_use_itemh";
			dataPath = "item_data_use_item";
		}
		else
		{
			headerPath = "item_data_case_use_itemh";
			dataPath = "item_data_case_use_item";
		}

		DataInputStreamAddition dis = new DataInputStreamAddition(headerPath);
		// -1 means "no record". It stays -1 when argNumber is not below the header's count. In
		// that case Item.readFile is never called, and effectType and value keep their default 0.
		int address = -1;
		Log.d("UseItem path created", "0");

		//もし生成できていたら
		if(dis != null)
		{
			Log.d("useitem fp != nil", "1");
			// The header starts with a record count. The record's offset is read after seeking
			// argNumber * 4, so argNumber 3 seeks to 12.
			int count = dis.readInt();
			if(argNumber < count)
			{
				dis.seek(argNumber * 4);
				address = dis.readInt();
			}
			dis.close();
		}

		if(-1 != address)
		{
			DataInputStreamAddition disData = new DataInputStreamAddition(dataPath);
			disData.seek(address);

			// Each record starts with the Item part, so it must be read before effectType and
			// value.
			super.readFile(disData);

			effectType = disData.readInt();												// 4 = size
			value = disData.readInt();													// 4 = size
			disData.close();
		}

	}
	
	/**
	 * Any code outside 0 to 18, including negative codes, gets the fallback label.
	 */
	public static String getEffectString(int eType)
	{
		String effectStr;
				
		if(USE_ITEM_EFFECT_TYPE_CURE_HP == eType)
			effectStr = "HP回復";
		else if(USE_ITEM_EFFECT_TYPE_CURE_HP_ALL == eType)
			effectStr = "範囲HP回復";
		else if(USE_ITEM_EFFECT_TYPE_RESTORE_CONDITION == eType)
			effectStr = "状態回復";
		else if(USE_ITEM_EFFECT_TYPE_CURE_MP == eType)
			effectStr = "MP回復";
		else if(USE_ITEM_EFFECT_TYPE_STATUS_UP == eType)
			effectStr = "能力上昇";
		else if(USE_ITEM_EFFECT_TYPE_WARP == eType)
			effectStr = "ワープ";
		else if(USE_ITEM_EFFECT_TYPE_SELF_WARP == eType)
			effectStr = "自ワープ";
		else if(USE_ITEM_EFFECT_TYPE_ITEM_REPAIR == eType)
			effectStr = "修理";
		else if(USE_ITEM_EFFECT_TYPE_UNLOCK == eType)
			effectStr = "解錠";
		else if(USE_ITEM_EFFECT_TYPE_RANDOM_TELEPORT == eType)
			effectStr = "ランダムテレポ";
		else if(USE_ITEM_EFFECT_TYPE_ESCAPE == eType)
			effectStr = "マップ離脱";
		else if(USE_ITEM_EFFECT_TYPE_ACCELERATION == eType)
			effectStr = "加速";
		else if(USE_ITEM_EFFECT_TYPE_CLARITY == eType)
			effectStr = "透明";
		else if(USE_ITEM_EFFECT_TYPE_STONE == eType)
			effectStr = "石";
		else if(USE_ITEM_EFFECT_TYPE_GEM == eType)
			effectStr = "宝石";
		else if(USE_ITEM_EFFECT_TYPE_FOODSTUFF == eType)
			effectStr = "食材";
		else if(USE_ITEM_EFFECT_TYPE_RECIPE == eType)
			effectStr = "レシピ";
		else if(USE_ITEM_EFFECT_TYPE_SELL_OBJECT == eType)
			effectStr = "売るもの";
		else if(USE_ITEM_EFFECT_TYPE_DIGGING == eType)
			effectStr = "採掘可能";
	
		else
			effectStr = "無し";
		
		return effectStr;
	}
	

	/**
	 * Adds SIZE to Item's size, matching the two extra ints the constructor reads.
	 */
	@Override
	public int getByteSize()
	{
		return super.getByteSize() + SIZE;
	}
	
}
