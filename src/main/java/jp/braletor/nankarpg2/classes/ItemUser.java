/*
 * Wraps a game Item with per-copy state (an optional name override, counts, socket slots and a
 * list of SpecialOfItem bonuses) and computes effective stats by adding those bonuses to the
 * Item's base values. Every bonus lookup goes through isSpecialTypeInSpecialArray, which sums
 * matching entries from this copy and from the Item itself. customItemByStone takes a stone's
 * first special, rescales it against this item's base stats and appends it while a socket is free.
 * Copies are saved with writeFile and rebuilt by the stream constructor in the same field order;
 * item itself is not saved, so it must be assigned before any stat, type-check or sort method
 * runs.
 */
package jp.braletor.nankarpg2.classes;

import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import jp.solratro.slidingcat.classes.DataInputStreamAddition;
import jp.solratro.slidingcat.classes.DataOutputStreamAddition;

public class ItemUser implements Comparable<ItemUser> {
	/**
	 * Optional override; getName falls back to item.name when this is null.
	 */
	public String name;
	public int type;
	public int itemNumber;
	public int useNum;
	public int permanence;
	/**
	 * Zero or less means no sockets: customItemByStone refuses and the account text omits the
	 * socket line.
	 */
	public int exFlg;//ソケット数
	/**
	 * customItemByStone only adds a stone while this is below exFlg, then increments it, so
	 * sockets used never pass the socket count through that path.
	 */
	public int customNum;//カスタマイズ済み回数
	
	/**
	 * Bonuses owned by this copy; null means none, and every reader checks for null rather than
	 * expecting an empty list.
	 */
	public ArrayList<SpecialOfItem>  specialArray;
	/**
	 * Base definition; stat getters cast it to Weapon, Shield, Armor or UseItem, so the getter
	 * must match the item's kind or the cast throws ClassCastException.
	 */
	public Item item;

	static public final int ITEM_USER_SKILL_BOOK_OF_WARRIOR=0;
	static public final int ITEM_USER_SKILL_BOOK_OF_MAGE=1;
	static public final int ITEM_USER_SKILL_BOOK_OF_KNIGHT=2;
	static public final int ITEM_USER_SKILL_BOOK_OF_THIEF=3;
	
	/**
	 * Return values of getStonePartNum, telling which kind of equipment a stone's bonus targets;
	 * ALL is the fallback.
	 */
	static public final int ITEM_USER_STONE_PART_ALL=0;
	static public final int ITEM_USER_STONE_PART_WEAPON=1;//武器、アクセ
	static public final int ITEM_USER_STONE_PART_GUARD=2;//盾
	static public final int ITEM_USER_STONE_PART_ARMOR=3;//防具
	
	public ItemUser()
	{
		name=null;
		specialArray=null;
	}
	/**
	 * Write order must match the stream constructor exactly: name, type, itemNumber, permanence,
	 * useNum, exFlg, customNum, then the special count and each entry. A null list is written as
	 * count 0.
	 */
	public void writeFile(DataOutputStreamAddition os) throws IOException
	{
		
		os.writeUTF(name);
		os.writeInt(this.type);
		os.writeInt(this.itemNumber);
		os.writeInt(this.permanence);
		os.writeInt(this.useNum);
		os.writeInt(this.exFlg);
		os.writeInt(this.customNum);

		int size;
		if(null!=specialArray)
		{
			size=specialArray.size();
			os.writeInt(size);
			for(int i=0;i<size;i++)
			{
				SpecialOfItem sp=specialArray.get(i);
				
				sp.writeFile(os);
			}
		}else
			os.writeInt(0);
	}
	/**
	 * Reads fields in writeFile's order. A count of 0 leaves specialArray null, so a copy saved
	 * with an empty list comes back with null, which the rest of the class treats the same way.
	 */
	public ItemUser(DataInputStreamAddition is) throws IOException
	{
		this.name=is.readUTFForSave();
		this.type=is.readIntForSave();
		this.itemNumber=is.readIntForSave();
		this.permanence=is.readIntForSave();
		this.useNum=is.readIntForSave();
		this.exFlg=is.readIntForSave();
		this.customNum=is.readIntForSave();
		
		int size;
		size=is.readIntForSave();
		
		if(0<size)
		{
			specialArray=new ArrayList<SpecialOfItem>();
			
			for(int i=0;i<size;i++)
			{
				SpecialOfItem sp=new SpecialOfItem(is,false);
				specialArray.add(sp);
				Log.d("ItemUser specialOfItem",sp.type+","+sp.value);
			}
		}
	}
	/**
	 * These checks test item.type first and only then cast to UseItem and compare effectType, so
	 * an item failing the type test returns false without being cast.
	 */
	public boolean isCureHpItem()
	{
		if(27==this.item.type)
			if(UseItem.USE_ITEM_EFFECT_TYPE_CURE_HP==((UseItem)(this.item)).effectType)
				return true;
		return false;
	}
	public boolean isCureMpItem()
	{
		if(27==this.item.type)
			if(UseItem.USE_ITEM_EFFECT_TYPE_CURE_MP==((UseItem)(this.item)).effectType)
				return true;
		return false;
	}
	public boolean isRestoreConditionItem()
	{
		if(27==this.item.type)
			if(UseItem.USE_ITEM_EFFECT_TYPE_RESTORE_CONDITION==((UseItem)(this.item)).effectType)
				return true;
		return false;
	}
	public boolean isFollowerEmblem()
	{
		if(28==this.item.type)
			if(6==((UseItem)(this.item)).effectType)
				return true;
		return false;
	}
	public boolean isSkillBook()
	{
		if(27==this.item.type)
			if(11 == ((UseItem)(this.item)).effectType)
				return true;
		return false;
	}
	public boolean isStone()
	{
		if(28==this.item.type)
			if(UseItem.USE_ITEM_EFFECT_TYPE_STONE == ((UseItem)(this.item)).effectType)
				return true;
		return false;
	}
	public boolean isRebirthItem()
	{
		if(27==this.item.type)
			if(5 == ((UseItem)(this.item)).effectType)
				return true;
		return false;
	}
	/**
	 * Returns whether any special of argType exists on this copy or on its Item, and if retValue
	 * is non-null stores the sum of all matching values in retValue[0]. Example: own ATTACK_UP
	 * entries of 3 and 4 plus an Item total of 5 give retValue[0] = 12 and true. retValue[0] is
	 * reset first, so a reused array does not carry an old total.
	 */
	public boolean isSpecialTypeInSpecialArray(int argType,int[] retValue)
	{
		boolean found=false;
		if(null!=retValue)
			retValue[0]=0;
		if(null!=this.specialArray)
		{
			Iterator<SpecialOfItem> iter=specialArray.iterator();
			while(iter.hasNext())
			{
				SpecialOfItem specialOfItem = iter.next();
				if(argType == specialOfItem.type)
				{
					if(null!=retValue)
						retValue[0]+=specialOfItem.value;
					found=true;
				}
			}	
		}
		// The Item's bonuses are gathered into a separate array and added on top, so
		// base-definition specials and socketed specials stack.
		int[] val=new int[1];
		if(this.item.isSpecialTypeInSpecialArray(argType, val))
		{
			if(null!=retValue)
				retValue[0]+=val[0];
			found=true;
		}
		return found;
	}
	
	public String getName()
	{
		if(null != this.name)
		{
			return this.name;
		}else
			return this.item.name;
	}
	
	/**
	 * Creates the list lazily on first add; entries are appended, never merged, so two of the same
	 * type are summed later by isSpecialTypeInSpecialArray.
	 */
	public void addSpecial(SpecialOfItem specialOfItem)
	{
		android.util.Log.d("addSpecial","0 sp="+specialOfItem.type+","+specialOfItem.value);
		if(null!=specialOfItem)
		{
			if(null==this.specialArray)
			{
				android.util.Log.d("addSpecial","0.5");
				specialArray=new ArrayList<SpecialOfItem>();
			}
			
			android.util.Log.d("addSpecial","1");
			this.specialArray.add(specialOfItem);
			android.util.Log.d("addSpecial","2");
			//特殊の追加
			
		}
	}
	/**
	 * Effective value is the weapon base plus every matching bonus; the AtItem variants return the
	 * base alone.
	 */
	public int getMagicAttackWeapon()
	{
		Weapon weapon=(Weapon)this.item;
		int[] val = new int[1];
		isSpecialTypeInSpecialArray(SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_ATTACK_UP,val);
		return weapon.magicAttack + val[0];
	}
	public int getMagicAttackWeaponAtItem()
	{
		Weapon weapon=(Weapon)this.item;
		return weapon.magicAttack;
	}
	public int getAttackWeapon()
	{
		Weapon weapon=(Weapon)this.item;
		int[] val = new int[1];
		isSpecialTypeInSpecialArray(SpecialOfItem.SPECIAL_OF_ITEM_ATTACK_UP,val);
		
		return weapon.attack + val[0];
	}
	public int getAttackWeaponAtItem()
	{
		Weapon weapon=(Weapon)this.item;
		return weapon.attack;
	}
	/**
	 * Returns only the summed ATTACK_NUM_UP bonus; no base value from the weapon is added.
	 */
	public int getAttackNumWeapon()
	{
		Weapon weapon=(Weapon)this.item;
		int[] val = new int[1];
		isSpecialTypeInSpecialArray(SpecialOfItem.SPECIAL_OF_ITEM_ATTACK_NUM_UP,val);
		
		return val[0];
	}
	public int getPenetrationWeapon()
	{
		Weapon weapon=(Weapon)this.item;
		int[] val = new int[1];
		isSpecialTypeInSpecialArray(SpecialOfItem.SPECIAL_OF_ITEM_PENETRATION_UP,val);
		return weapon.penetration + val[0];
	}
	public int getPenetrationWeaponAtItem()
	{
		Weapon weapon=(Weapon)this.item;
		return weapon.penetration;
	}

	/**
	 * Adds plusNum of each ELEMENT_UP entry on this copy when its element matches the weapon's own
	 * addAttackType, or when the weapon has none (0), then adds weapon.addAttack. Example: a
	 * weapon of element E with addAttack 10 and entries (E,+4) and (F,+6) yields 14. Only this
	 * copy's list is scanned, not the Item's.
	 */
	public int getAddAttackWeapon()
	{
		int attackUp=0;
		Weapon weapon=(Weapon)this.item;

		if(null!=this.specialArray)
		{
			Iterator<SpecialOfItem> iter=specialArray.iterator();
			while(iter.hasNext())
			{
				SpecialOfItem sp=iter.next();
				if(SpecialOfItem.SPECIAL_OF_ITEM_ELEMENT_UP  == sp.type )
				{
					int elementType[]=new int[1];
					int plusNum[]=new int[1];
					
					sp.getElementTypeAndPlusNum(sp.value, elementType, plusNum);
					if((weapon.addAttackType == elementType[0])||( 0 == weapon.addAttackType) )
					//本来のエレメントと一致もしくは本来のエレメントが０の時
					{
						//武器効果も対象
						attackUp+=plusNum[0];
					}
				}
			}
		}
		return attackUp+weapon.addAttack;
	}
	/**
	 * The weapon's own element wins when positive; otherwise the first ELEMENT_UP entry on this
	 * copy decides, and 0 is returned when there is none. Later element entries never change the
	 * result.
	 */
	public int getAddAttackTypeWeapon()
	{
		int attackType=0;
		Weapon weapon=(Weapon)this.item;
		if(0<weapon.addAttackType)
		{
			attackType=weapon.addAttackType;
		}else
		{//この武器本来の属性が0の時武器効果をチェックする
			
			if(null!=this.specialArray)
			{
				Iterator<SpecialOfItem> iter=specialArray.iterator();
				while(iter.hasNext())
				{
					SpecialOfItem sp=iter.next();
					if(SpecialOfItem.SPECIAL_OF_ITEM_ELEMENT_UP  == sp.type )
					{
						int elementType[]=new int[1];
						int plusNum[]=new int[1];//使わないけど
						
						sp.getElementTypeAndPlusNum(sp.value, elementType, plusNum);
						return elementType[0];
					}
					
				}
			
			}
		}
		return attackType;
	}
	/**
	 * Classifies a stone by its first special only: attack-side types give WEAPON, defence, magic
	 * defence and the two reflection types give GUARD, avoid gives ARMOR, and any other type or a
	 * null list gives ALL. A non-null list is read at index 0 directly, so it must hold at least
	 * one entry.
	 */
	public int getStonePartNum()
	{
		if(null!=this.specialArray)
		{
			SpecialOfItem sp=this.specialArray.get(0);
			
			if((SpecialOfItem.SPECIAL_OF_ITEM_ATTACK_UP  == sp.type )
					||(SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_ATTACK_UP  == sp.type )
					||(SpecialOfItem.SPECIAL_OF_ITEM_HIT_UP  == sp.type )
					||(SpecialOfItem.SPECIAL_OF_ITEM_CRITICAL_UP  == sp.type )
					||(SpecialOfItem.SPECIAL_OF_ITEM_HP_DRAIN  == sp.type )
					||(SpecialOfItem.SPECIAL_OF_ITEM_MP_DRAIN  == sp.type )
					||(SpecialOfItem.SPECIAL_OF_ITEM_PENETRATION_UP  == sp.type )
					||(SpecialOfItem.SPECIAL_OF_ITEM_ATTACK_NUM_UP  == sp.type )
					||(SpecialOfItem.SPECIAL_OF_ITEM_POISON_EFFECT  == sp.type )
					||(SpecialOfItem.SPECIAL_OF_ITEM_SLEEP_EFFECT  == sp.type )
					||(SpecialOfItem.SPECIAL_OF_ITEM_FREEZE_EFFECT  == sp.type )
					||(SpecialOfItem.SPECIAL_OF_ITEM_FEAR_EFFECT  == sp.type )
					||(SpecialOfItem.SPECIAL_OF_ITEM_CRASH_EFFECT  == sp.type )
					||(SpecialOfItem.SPECIAL_OF_ITEM_STUN_EFFECT  == sp.type )
					||(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_DRAGON  == sp.type )
					||(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_DEMI_HUMAN  == sp.type )
					||(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_TITAN  == sp.type )
					||(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_ANIMAL  == sp.type )
					||(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_DEVIL  == sp.type )
					||(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_UN_DEAD  == sp.type )
					||(SpecialOfItem.SPECIAL_OF_ITEM_ELEMENT_UP == sp.type )//属性攻撃
					||(SpecialOfItem.SPECIAL_OF_ITEM_TARGET_PLUS  == sp.type )
					||(SpecialOfItem.SPECIAL_OF_ITEM_CRUSHING_BLOW  == sp.type )
					)
				return ITEM_USER_STONE_PART_WEAPON;
			else if((SpecialOfItem.SPECIAL_OF_ITEM_DEFENCE_UP == sp.type ))
				return ITEM_USER_STONE_PART_GUARD;
			else if((SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_DEFENCE_UP ==sp.type ))
				return ITEM_USER_STONE_PART_GUARD;
			else if((SpecialOfItem.SPECIAL_OF_ITEM_REFLECTING_ATTACK ==sp.type ))
				return ITEM_USER_STONE_PART_GUARD;
			else if((SpecialOfItem.SPECIAL_OF_ITEM_REFLECTING_MAGIC ==sp.type ))
				return ITEM_USER_STONE_PART_GUARD;
			else if((SpecialOfItem.SPECIAL_OF_ITEM_AVOID_UP ==sp.type ))
				return ITEM_USER_STONE_PART_ARMOR;
		}
		return ITEM_USER_STONE_PART_ALL;
	}
	/**
	 * Fails when the stone has no specials, this item has no sockets, or every socket is used.
	 * Otherwise the stone's first special, whose value is a percentage for the scaled types,
	 * becomes a flat bonus from this item's base stat, is marked as a gem and appended, and
	 * customNum goes up by one.
	 */
	public boolean customItemByStone(ItemUser stone)
	{
		if( (null != stone.specialArray) && (0 < stone.specialArray.size()) )
		{

		}else
			return false;
		
		if(0<exFlg)
		{
			
		}else
			return false;
		
		if(this.customNum < this.exFlg)
		{
			// The stone's own SpecialOfItem object is rewritten and then added here, so the
			// stone's entry and this item's entry are the same instance.
			SpecialOfItem sp=stone.specialArray.get(0);
			
			if(SpecialOfItem.SPECIAL_OF_ITEM_ATTACK_UP == sp.type)
			{
				// Scaling uses the base stat, so bonuses from earlier sockets do not compound.
				// Example: base attack 35 and 20 percent gives 35*20/100 = 7; base 3 gives 0,
				// raised to the minimum of 1.
				sp.value=this.getAttackWeaponAtItem() * sp.value / 100;
				if(sp.value < 1)
					sp.value = 1;
			}else if(SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_ATTACK_UP == sp.type)
			{
				sp.value=this.getMagicAttackWeaponAtItem() * sp.value / 100;
				if(sp.value < 1)
					sp.value = 1;
			}else if(sp.type == SpecialOfItem.SPECIAL_OF_ITEM_ELEMENT_UP)//属性攻撃
			{
				if(this.item.isWeapon())
				{
					// ELEMENT_UP values pack the element as value /
					// SPECIAL_OF_ITEM_ELEMENT_UP_TYPE_NUM and the percentage as the remainder;
					// only the percentage is scaled, and the element is packed back the same way.
					int elem=sp.value / SpecialOfItem.SPECIAL_OF_ITEM_ELEMENT_UP_TYPE_NUM;
					sp.value=this.getAttackWeaponAtItem() * (sp.value % SpecialOfItem.SPECIAL_OF_ITEM_ELEMENT_UP_TYPE_NUM) / 100;
					if(sp.value < 1)
						sp.value = 1;
					sp.value = elem * SpecialOfItem.SPECIAL_OF_ITEM_ELEMENT_UP_TYPE_NUM + sp.value;
				}else//武器以外は魔法攻撃力から計算
				{
					int elem=sp.value / SpecialOfItem.SPECIAL_OF_ITEM_ELEMENT_UP_TYPE_NUM;
					sp.value=this.getMagicAttackWeaponAtItem() * (sp.value % SpecialOfItem.SPECIAL_OF_ITEM_ELEMENT_UP_TYPE_NUM) / 100;
					if(sp.value < 1)
						sp.value = 1;
					sp.value = elem * SpecialOfItem.SPECIAL_OF_ITEM_ELEMENT_UP_TYPE_NUM + sp.value;
				}
			}else if(SpecialOfItem.SPECIAL_OF_ITEM_DEFENCE_UP == sp.type)
			{//盾か鎧かで基準の防御を切り替える
				// Any item that is not a shield is read as Armor here.
				if(this.item.isShield())
				{
					sp.value=this.getDefenceShieldAtItem() * sp.value / 100;
					if(sp.value < 1)
						sp.value = 1;
				}else
				{
					sp.value=this.getDefenceArmorAtItem() * sp.value / 100;
					if(sp.value < 1)
						sp.value = 1;
				}
			}else if(SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_DEFENCE_UP == sp.type)
			{
				if(this.item.isShield())
				{
					sp.value=this.getMagicDefenceShieldAtItem() * sp.value / 100;
					if(sp.value < 1)
						sp.value = 1;
				}else
				{
					sp.value=this.getMagicDefenceArmorAtItem() * sp.value / 100;
					if(sp.value < 1)
						sp.value = 1;
				}
			}
			// Types not handled above are added with the stone's value unchanged.
			sp.gemFlg=SpecialOfItem.SPECIAL_OF_ITEM_GEM_FLG_ON;
			this.addSpecial(sp);
			this.customNum++;
			
			return true;
		}
		return false;
	}
	/**
	 * Collects this copy's ELEMENT_UP entries in order; returns null rather than an empty list
	 * when there are none.
	 */
	public ArrayList<SpecialOfItem> getAddAttackArray()
	{
		ArrayList<SpecialOfItem> array=null;
		
		if(null!=this.specialArray)
		{
			Iterator<SpecialOfItem> iter=specialArray.iterator();
			while(iter.hasNext())
			{
				SpecialOfItem sp=iter.next();
				if(SpecialOfItem.SPECIAL_OF_ITEM_ELEMENT_UP  == sp.type )
				{
					if(null==array)
						array=new ArrayList<SpecialOfItem>();
					array.add(sp);
				}
			}
		}
		
		return array;
	}
	public int getHitWeapon()
	{
		Weapon weapon=(Weapon)this.item;
		int[] val = new int[1];
		isSpecialTypeInSpecialArray(SpecialOfItem.SPECIAL_OF_ITEM_HIT_UP,val);
		return weapon.hit + val[0];
	}
	public int getHitWeaponAtItem()
	{
		Weapon weapon=(Weapon)this.item;
		return weapon.hit;
	}

	public int getCriticalWeapon()
	{
		Weapon weapon=(Weapon)this.item;
		int[] val = new int[1];
		isSpecialTypeInSpecialArray(SpecialOfItem.SPECIAL_OF_ITEM_CRITICAL_UP,val);
		return weapon.critical + val[0];
	}
	public int getCriticalWeaponAtItem()
	{
		Weapon weapon=(Weapon)this.item;
		return weapon.critical;
	}
	/**
	 * MP cost takes no special bonus; the base value is returned.
	 */
	public int getLossMpWeapon()
	{
		Weapon weapon=(Weapon)this.item;
		return weapon.lossMp;
	}
	
	public int getDefenceShield()
	{
		Shield shield=(Shield)this.item;
		int[] val = new int[1];
		isSpecialTypeInSpecialArray(SpecialOfItem.SPECIAL_OF_ITEM_DEFENCE_UP,val);
		
		return shield.defence + val[0];
	}
	public int getDefenceShieldAtItem()
	{
		Shield shield=(Shield)this.item;
		return shield.defence;
	}
	public int getMagicDefenceShield()
	{
		Shield shield=(Shield)this.item;
		int[] val = new int[1];
		isSpecialTypeInSpecialArray(SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_DEFENCE_UP,val);
		return shield.magicDefence + val[0];
	}
	public int getMagicDefenceShieldAtItem()
	{
		Shield shield=(Shield)this.item;
		return shield.magicDefence;
	}

	/**
	 * Block rate: base fireOdds plus all FIRE_ODDS_UP bonuses.
	 */
	public int getFireOddsShield()
	{
		Shield shield=(Shield)this.item;
		int[] val = new int[1];
		isSpecialTypeInSpecialArray(SpecialOfItem.SPECIAL_OF_ITEM_FIRE_ODDS_UP,val);
		
		return shield.fireOdds + val[0];
	}
	
	public int getDefenceArmor()
	{
		Armor armor=(Armor)this.item;
		int[] val = new int[1];
		isSpecialTypeInSpecialArray(SpecialOfItem.SPECIAL_OF_ITEM_DEFENCE_UP,val);
		
		return armor.defence + val[0];
	}
	public int getDefenceArmorAtItem()
	{
		Armor armor=(Armor)this.item;
		return armor.defence;
	}
	public int getMagicDefenceArmor()
	{
		Armor armor=(Armor)this.item;
		int[] val = new int[1];
		isSpecialTypeInSpecialArray(SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_DEFENCE_UP,val);
		return armor.magicDefence + val[0];
	}
	public int getMagicDefenceArmorAtItem()
	{
		Armor armor=(Armor)this.item;
		return armor.magicDefence;
	}
	
	
	public int getAvoidArmor()
	{
		Armor armor=(Armor)this.item;
		int[] val = new int[1];
		isSpecialTypeInSpecialArray(SpecialOfItem.SPECIAL_OF_ITEM_AVOID_UP,val);
		
		return armor.avoid + val[0];
	}
	public int getUseItemValue()
	{
		UseItem useItem=(UseItem)this.item;
		return useItem.value;
	}

	/**
	 * Maps element codes 11 to 15 to their one-character labels; any other code, including 0 from
	 * getAddAttackTypeWeapon, gives the no-element label.
	 */
	String getAddAttackTypeStrWeapon()
	{
		String s;
		int attackType;
		attackType=getAddAttackTypeWeapon();
		if(attackType==11)
		{	s="火";
		}else if(attackType==12)
		{	s="水";
		}
		else if(attackType==13)
		{	s="風";
		}
		else if(attackType==14)
		{	s="闇";
		}
		else if(attackType==15)
		{	s="光";
		}
		else//NONE
		{	s="無";}
		return s;
		
	}
	/**
	 * Builds the multi-line description: a stat block for equipment with a socket line when exFlg
	 * is positive, or an effect sentence for consumables and stones, then one line per special,
	 * the Item's own list first and this copy's after.
	 */
	public String createItemAccountText()
	{
		String text="";
		
		if(this.item.isWeapon())
		{
			text+="攻撃 "+this.getAttackWeapon()+" 魔法攻撃 "+this.getMagicAttackWeapon()+
			"\n命中 "+this.getHitWeapon()+" 必殺 "+this.getCriticalWeapon()+
			"\n貫通 "+this.getPenetrationWeapon()+" 属性 ";
			text+=this.getAddAttackTypeStrWeapon();
			if(0<this.exFlg)
				text+="\nソケット "+this.customNum+"/"+this.exFlg;
		}if(this.item.isMagic())
		{
			text+="攻撃 "+this.getAttackWeapon()+" 魔法攻撃 "+this.getMagicAttackWeapon()+
			"\n命中 "+this.getHitWeapon()+" 必殺 "+this.getCriticalWeapon()+
			"\n貫通 "+this.getPenetrationWeapon()+" 消費 "+this.getLossMpWeapon()+
			"\n属性 ";
			text+=this.getAddAttackTypeStrWeapon();
			if(0<this.exFlg)
				text+="\nソケット "+this.customNum+"/"+this.exFlg;
		}else if(this.item.isArmor())
		{
			text+="防御 "+this.getDefenceArmor()+" 魔法防御 "+this.getMagicDefenceArmor()+
			"\n回避 "+this.getAvoidArmor();
			if(0<this.exFlg)
				text+="\nソケット "+this.customNum+"/"+this.exFlg;
		}
		else if(this.item.isShield())
		{
			text+="防御 "+this.getDefenceShield()+" 魔法防御 "+this.getMagicDefenceShield()+
			"\nブロック率 "+this.getFireOddsShield();
			if(0<this.exFlg)
				text+="\nソケット "+this.customNum+"/"+this.exFlg;
		}
		else if(this.item.isAccessory())
		{
			text+="装飾品";
		}else
		if(isCureHpItem())
		{
			text+="プレイヤーとつれている傭兵のHPを"+this.getUseItemValue()+"回復する";
		}else
		if(isCureMpItem())
		{
			text+="プレイヤーとつれている傭兵のMPを"+this.getUseItemValue()+"回復する";
		}else
		if(isFollowerEmblem())
		{
			text+="傭兵を仲間にする";
		}else if(isSkillBook())
		{
			text+="スキルポイントを1上昇させる";
		}else if(isRestoreConditionItem())
		{
			text+="プレイヤーとつれている傭兵の状態異常を回復する";
		}else if(isRebirthItem())
		{
			text+="能力は上昇値/10に、スキル、アイテムは引き継ぎ";
		}else if(isStone())
		{
			text+="ソケット付き装備に装着できる";
		}
		if(null!=this.item.specialArray)
		{
			Iterator<SpecialOfItem> iter=this.item.specialArray.iterator();
			while(iter.hasNext())
			{
				SpecialOfItem sp=iter.next();
				text+="\n"+sp.getAccountString();
			}
		}
		if(null!=this.specialArray)
		{
			Iterator<SpecialOfItem> iter=this.specialArray.iterator();
			while(iter.hasNext())
			{
				SpecialOfItem sp=iter.next();
				text+="\n"+sp.getAccountString();
			}
		}
		
		return text;
	}
	
	/**
	 * Orders by item type ascending, with type 29 placed as if it were 26; ties go by sortNumber
	 * descending, then by number of specials descending, and only equal counts give 0. Example:
	 * types 29 and 26 with sortNumbers 5 and 8 tie on type, the 8 sorts first, so the first
	 * compares as 1.
	 */
	public int compareTo(ItemUser another) {
		//this - another
		int ret=-1;
		int thisItemType,anotherItemType;
		thisItemType=this.item.type;
		anotherItemType=another.item.type;
		
		//種類29は26と同じ位置に並べる
		if(29== thisItemType)
			thisItemType=26;
		if(29== anotherItemType)
			anotherItemType=26;
		
		if(thisItemType<anotherItemType)
			ret=-1;
		else if(thisItemType>anotherItemType)
			ret=1;
		else
		{
			if(this.item.sortNumber<another.item.sortNumber)
				ret=1;
			else if(this.item.sortNumber>another.item.sortNumber)
				ret=-1;
			else
			{
				int thisSpecialCount,anotherSpecialCount;
				if(null==this.specialArray)
					thisSpecialCount=0;
				else
					thisSpecialCount=this.specialArray.size();
				if(null==another.specialArray)
					anotherSpecialCount=0;
				else
					anotherSpecialCount=another.specialArray.size();
				
				if(thisSpecialCount<anotherSpecialCount)
				{	ret=1;}
				else if(thisSpecialCount>anotherSpecialCount)
				{	ret=-1;}
				else
					ret=0;
			}
		}
		return ret;
	}

}
