/*
 * Models a character skill as a numeric type code plus a level, and works out every game number
 * from those two fields when asked rather than storing it. Type codes sit in blocks of a thousand
 * per class: fighter from 0, mage from 1000, knight from 2000 and thief from 3000. Each method
 * dispatches on the code with chains of equality tests. The per-effect getters supply the figures
 * that getAccountStr pastes into its description text, while getLossMp, isArt and getArtType
 * classify the active skills. writeFile saves a skill, and the stream constructor restores it by
 * reading the two ints back in the same type-then-level order.
 */
package jp.braletor.nankarpg2.classes;

import java.io.IOException;

import jp.solratro.slidingcat.classes.DataInputStreamAddition;
import jp.solratro.slidingcat.classes.DataOutputStreamAddition;

/**
 * Both fields are public and never checked, so any code may set a level outside 0 to
 * SKILL_LEVEL_MAX_NUM or a type outside the constants; the getters then simply extend their
 * formulas to that input.
 */
public class Skill {
    // 技
    public static final int SKILL_ART_TYPE_PHYSICAL = 0; // 物理系
    public static final int SKILL_ART_TYPE_MAGIC = 1; // 魔法系
    public static final int SKILL_ART_TYPE_BOTH = 2; // 両方使う
    public static final int SKILL_ART_TYPE_DEFENSE = 3; // ディフェンス
    
    /**
     * Nothing in this class enforces this cap; every formula below accepts any level.
     */
    public static final int SKILL_LEVEL_MAX_NUM = 30; // スキルレベルの最大値
    
    // ファイターのスキル種類
    public static final int SKILL_WARRIOR_CHARGE = 0; // チャージ
    public static final int SKILL_WARRIOR_BLOOD_CHARGE = 1; // ブラッディチャージ
    public static final int SKILL_WARRIOR_WHIRLWIND = 2; // ワールウィンド
    public static final int SKILL_WARRIOR_ANXIETY_BLOOD = 3; // 血肉へのうえ
    public static final int SKILL_WARRIOR_SHOUT = 4; // 咆哮
    public static final int SKILL_WARRIOR_MUSCLE_INCREASE = 5; // 筋力増強
    public static final int SKILL_WARRIOR_CONTINUITY_ATTACK = 6; // 連続攻撃
    public static final int SKILL_WARRIOR_FEAR_DEFENSE = 7; // 恐怖耐性
    public static final int SKILL_WARRIOR_CRASH_DEFENSE = 8; // 崩壊耐性
    
    /**
     * Each *_NUM equals the number of codes in its block, so a class's codes run from its base to
     * base plus count minus 1, e.g. fighter 0 to 8 and thief 3000 to 3007.
     */
    public static final int SKILL_WARRIOR_NUM = 9; // ファイターの種類数
    
    // メイジのスキル種類
    public static final int SKILL_MAGE_POISON_POTION = 1000; // 毒ポーション
    public static final int SKILL_MAGE_SLEEP_POTION = 1001; // 睡眠ポーション
    public static final int SKILL_MAGE_FREEZE_POTION = 1002; // 凍結ポーション
    public static final int SKILL_MAGE_CONCENTRATION = 1003; // 集中
    public static final int SKILL_MAGE_MAGIC_SHIELD = 1004; // マジックシールド
    public static final int SKILL_MAGE_POISON_RESIST = 1005; // 毒耐性
    public static final int SKILL_MAGE_SLEEP_RESIST = 1006; // 睡眠耐性
    public static final int SKILL_MAGE_FREEZE_RESIST = 1007; // 凍結耐性
    public static final int SKILL_MAGE_REFLECT = 1008; // リフレクター
    
    public static final int SKILL_MAGE_NUM = 9;  // メイジの種類数
    
    // ナイトのスキル種類
    public static final int SKILL_KNIGHT_SMASH = 2000; // スマッシュ
    public static final int SKILL_KNIGHT_PURIFICATION = 2001; // 浄化
    public static final int SKILL_KNIGHT_SAINT_CRASH = 2002; // セイントクラッシュ
    public static final int SKILL_KNIGHT_POSSIBLE_DEFENSE = 2003; // 全力防御
    public static final int SKILL_KNIGHT_BUILDUP_SHIELD = 2004; // 盾熟練
    public static final int SKILL_KNIGHT_BUILDUP_ARMOR = 2005; // 鎧強化
    public static final int SKILL_KNIGHT_FAITH = 2006; // 信仰
    public static final int SKILL_KNIGHT_PARRY = 2007; // パリィ
    public static final int SKILL_KNIGHT_SPIKE_GUARD = 2008; // スパイクガード
    
    public static final int SKILL_KNIGHT_NUM = 9; // ナイトの種類数
    
    // シーフのスキル種類
    public static final int SKILL_THIEF_ASSASIN_BLADE = 3000; // 暗殺の刃
    public static final int SKILL_THIEF_ATTACHED_POISON = 3001; // 毒付属
    public static final int SKILL_THIEF_HIDE = 3002; // 隠れる
    public static final int SKILL_THIEF_SKIP_ARMOR = 3003; // 鎧貫通
    public static final int SKILL_THIEF_CHEAT_ATTACK = 3004; // 騙討ち
    public static final int SKILL_THIEF_FIND_ITEM = 3005; // アイテム発見
    public static final int SKILL_THIEF_GOOD_ITEM = 3006; // 良いもの
    public static final int SKILL_THIEF_FIND_EGO = 3007; // エゴモンスター発見
    
    public static final int SKILL_THIEF_NUM = 8; // シーフの種類数
    
    
    
    public int type; // 技種類
    public int level; // 技レベル
    
    /**
     * Type 0 is also SKILL_WARRIOR_CHARGE, so a default skill reads as a level-0 Charge.
     */
    public Skill(){
        type = 0;
        level = 0;
    }
    
    public Skill(int argType, int argLevel){
        type = argType;
        level = argLevel;
    }
    
    /**
     * Reads type before level; swapping the order on either side would load the level as the type.
     */
    public Skill(DataInputStreamAddition dis) throws IOException{
        type = dis.readIntForSave();
        level = dis.readIntForSave();
    }
    
    /**
     * Writes exactly two ints and nothing more, so adding a saved field means changing this method
     * and the stream constructor together.
     */
    public void writeFile(DataOutputStreamAddition dos) throws IOException{
        dos.writeInt(type);
        dos.writeInt(level);
    }
    
    /**
     * A code not listed falls through the whole chain to "error" rather than throwing.
     */
    public String getSkillName(){
        return (type == SKILL_WARRIOR_CHARGE ? "チャージ" :
            type == SKILL_WARRIOR_BLOOD_CHARGE ? "ブラッディチャージ" :
            type == SKILL_WARRIOR_WHIRLWIND ? "ワールウィンド" :
            type == SKILL_WARRIOR_ANXIETY_BLOOD ? "血肉へのうえ" :
            type == SKILL_WARRIOR_SHOUT ? "ほうこう" :
            type == SKILL_WARRIOR_MUSCLE_INCREASE ? "筋力増強" :
            type == SKILL_WARRIOR_CONTINUITY_ATTACK ? "連続攻撃" :
            type == SKILL_WARRIOR_FEAR_DEFENSE ? "恐怖耐性" :
            type == SKILL_WARRIOR_CRASH_DEFENSE ? "崩壊耐性" :
            type == SKILL_MAGE_POISON_POTION ? "毒ポーション" :
            type == SKILL_MAGE_SLEEP_POTION ? "睡眠ポーション" :
            type == SKILL_MAGE_FREEZE_POTION ? "凍結ポーション" :
            type == SKILL_MAGE_CONCENTRATION ? "集中" :
            type == SKILL_MAGE_MAGIC_SHIELD ? "マジックシールド" :
            type == SKILL_MAGE_POISON_RESIST ? "毒耐性" :
            type == SKILL_MAGE_SLEEP_RESIST ? "睡眠耐性" :
            type == SKILL_MAGE_FREEZE_RESIST ? "凍結耐性" :
            type == SKILL_MAGE_REFLECT ? "リフレクター" :
            type == SKILL_KNIGHT_SMASH ? "スマッシュ" :
            type == SKILL_KNIGHT_PURIFICATION ? "浄化" :
            type == SKILL_KNIGHT_SAINT_CRASH ? "セイントクラッシュ" :
            type == SKILL_KNIGHT_POSSIBLE_DEFENSE ? "全力防御" :
            type == SKILL_KNIGHT_BUILDUP_SHIELD ? "盾熟練" :
            type == SKILL_KNIGHT_BUILDUP_ARMOR ? "鎧強化" :
            type == SKILL_KNIGHT_FAITH ? "信仰" :
            type == SKILL_KNIGHT_PARRY ? "パリィ" :
            type == SKILL_KNIGHT_SPIKE_GUARD ? "スパイクガード" :
            type == SKILL_THIEF_ASSASIN_BLADE ? "あんさつの刃" :
            type == SKILL_THIEF_ATTACHED_POISON ? "毒付属" :
            type == SKILL_THIEF_HIDE ? "かくれる" :
            type == SKILL_THIEF_SKIP_ARMOR ? "よろいぬき" :
            type == SKILL_THIEF_CHEAT_ATTACK ? "だましうち" :
            type == SKILL_THIEF_FIND_ITEM ? "アイテム発見" :
            type == SKILL_THIEF_GOOD_ITEM ? "良いものだ" :
            type == SKILL_THIEF_FIND_EGO ? "エゴ感知" : "error");
     }
    
    /**
     * Builds a multi-line text joined with \n. It starts with a kind line, 技スキル for exactly the
     * types isArt accepts and 常時スキル for the rest. Active skills then show the MP cost with its
     * formula. Each entry ends with a text formula and the current numbers from the matching
     * getter. An unrecognised type leaves the string empty. Example: Charge at level 12 gives cost
     * 6, attack +42％ and stun +19.
     */
    public String getAccountStr(){
        String str = "";
        
        if(type == Skill.SKILL_WARRIOR_CHARGE){
            str = "技スキル\n消費 "+getLossMp()+"(レベル/3+2)\n物理攻撃力+(30+レベル)％、スタン確率15+レベル/3％の攻撃\n攻撃力 +"+getChargeAttackValue()+"％\nスタン +"+getChargeStunValue();
        }else if(type == Skill.SKILL_WARRIOR_BLOOD_CHARGE){
            str = "技スキル\n消費 "+getLossMp()+"(レベル/2+2)\n物理攻撃力+(100+レベル×2)％の攻撃、HPをMAXHPの"+getBloodChargeLossHpValue()+"％消費する\n攻撃力 +"+getBloodChargeAttackValue()+"％";
        }else if(type == Skill.SKILL_WARRIOR_WHIRLWIND){
            // No "+" is added before the attack value here; it is negative below level 15, so
            // level 10 shows -10.
            str = "技スキル\n消費 "+getLossMp()+"(レベル+4)\n物理攻撃力+2*(レベル-15)％、連続攻撃率+レベル/2、の攻撃を攻撃対象+1+レベル/10で行う\n攻撃力"+getWhirlWindAttackValue()+"％上昇\n連続攻撃 +"+getWhirlWindAttackNumPlusValue()+"\n攻撃対象 +"+getWhirlWindTargetPlusValue();
        }else if(type == Skill.SKILL_WARRIOR_ANXIETY_BLOOD){
            str = "技スキル\n消費 "+getLossMp()+"(レベル/2+3)\n攻撃、魔法時、1からレベル×3の範囲でHPを吸収する\n吸収回復 +"+getAnxietyBloodMinValue()+"〜"+getAnxietyBloodMaxValue();
        }else if(type == Skill.SKILL_WARRIOR_SHOUT){
            str = "技スキル\n消費 "+getLossMp()+"(レベル/6+1)\n攻撃、魔法時の恐怖、崩壊になる率を+10+レベル/2する\n確率 +"+getShoutStatusValue();
        }else if(type == Skill.SKILL_WARRIOR_MUSCLE_INCREASE){
            str = "常時スキル\n物理攻撃時のちからを+レベル×2し攻撃力を上昇させる\nちから +"+getMuscleIncreaseValue();
        }else if(type == Skill.SKILL_WARRIOR_CONTINUITY_ATTACK){
            str = "常時スキル\n攻撃、魔法時の連続攻撃率を+レベルする\n連続攻撃 +"+getContinuityAttackValue();
        }else if(type == Skill.SKILL_WARRIOR_FEAR_DEFENSE){
            str = "常時スキル\n恐怖耐性を+レベル×2する\n耐性 +"+getFearDefenseValue();
        }else if(type == Skill.SKILL_WARRIOR_CRASH_DEFENSE){
            str = "常時スキル\n崩壊耐性を+レベル×2する\n耐性 +"+getCrashDefenseValue();
        }else if(type == Skill.SKILL_MAGE_POISON_POTION){
            str = "技スキル\n消費 "+getLossMp()+"(レベル/5+1)\n毒確率+(10+レベル/2)％の魔法攻撃\n確率 +"+getPoisonPotionValue();
        }else if(type == Skill.SKILL_MAGE_SLEEP_POTION){
            str = "技スキル\n消費 "+getLossMp()+"(レベル/5+1)\n眠り確率+(10+レベル/2)％の魔法攻撃\n確率 +"+getSleepPotionValue();
        }else if(type == Skill.SKILL_MAGE_FREEZE_POTION){
            str = "技スキル\n消費 "+getLossMp()+"(レベル/5+1)\n凍結確率+(10+レベル/2)％の魔法攻撃\n確率 +"+getFreezePotionValue();
        }else if(type == Skill.SKILL_MAGE_CONCENTRATION){
            str = "技スキル\n消費 "+getLossMp()+"(レベル/5+4)\n魔法攻撃力+(30+レベル)％、の魔法攻撃\n攻撃力 +"+getConcentrationValue()+"％";
        }else if(type == Skill.SKILL_MAGE_MAGIC_SHIELD){
            // The cost has no formula after it; getLossMp gives 0 for this type.
            str = "技スキル\n消費 "+getLossMp()+"\nダメージをMPで受ける、発動確率は(45+レベル)％\n発動確率 +"+getMagicShieldOddsValue()+"％";
        }else if(type == Skill.SKILL_MAGE_POISON_RESIST){
            str = "常時スキル\n毒耐性を+レベル×2する\n耐性 +"+getPoisonResistValue();
        }else if(type == Skill.SKILL_MAGE_SLEEP_RESIST){
            str = "常時スキル\n眠り耐性を+レベル×2する\n耐性 +"+getSleepResistValue();
        }else if(type == Skill.SKILL_MAGE_FREEZE_RESIST){
            str = "常時スキル\n凍結耐性を+レベル×2する\n耐性 +"+getFreezeResistValue();
        }else if(type == Skill.SKILL_MAGE_REFLECT){
            str = "常時スキル\n魔法反射率を+300+レベル×20する\n反射 +"+getReflectValue()+"％";
        }else if(type == Skill.SKILL_KNIGHT_SMASH){
            str = "技スキル\n消費 "+getLossMp()+"(レベル/3+2)\n物理攻撃力+(30+レベル)％、命中+(20+レベル)の攻撃\n攻撃力 +"+getSmashAttackValue()+"％\n命中 +"+getSmashHitValue();
        }else if(type == Skill.SKILL_KNIGHT_PURIFICATION){
            str = "技スキル\n消費 "+getLossMp()+"(レベル/5+1)\nアンデッドに特攻+(40+2×レベル)、の攻撃か魔法\n特攻 +"+getPurificationValue();
        }else if(type == Skill.SKILL_KNIGHT_SAINT_CRASH){
            str = "技スキル\n消費 "+getLossMp()+"(レベル/5+1)\n悪魔に特攻+(40+2×レベル)、の攻撃か魔法\n特攻 +"+getSaintCrashValue();
        }else if(type == Skill.SKILL_KNIGHT_POSSIBLE_DEFENSE){
            str = "技スキル\n消費 "+getLossMp()+"(レベル/10+1)\n物理ダメージを(15+レベル)％軽減する\n軽減 "+getPossibleDefenseValue()+"％";
        }else if(type == Skill.SKILL_KNIGHT_BUILDUP_SHIELD){
            str = "常時スキル\nレベル分盾のブロック率を上昇させる\nブロック率 +"+getBuildUpShieldValue();
        }else if(type == Skill.SKILL_KNIGHT_BUILDUP_ARMOR){
            str = "常時スキル\nダメージ受け時にたいりょくを+レベル×2し防御力を上昇させる\nたいりょく +"+getBuildUpArmorValue();
        }else if(type == Skill.SKILL_KNIGHT_FAITH){
            str = "常時スキル\n必殺回避を+レベル×2する\n必殺回避 +"+getFaithValue();
        }else if(type == Skill.SKILL_KNIGHT_PARRY){
            str = "常時スキル\n武器の命中のレベル％の確率で物理ダメージを1/2にする\n命中の"+getParryPercentValue()+"％";
        }else if(type == Skill.SKILL_KNIGHT_SPIKE_GUARD){
            str = "常時スキル\n物理反射率を+300+レベル×20する\n反射 +"+getSpikeGuardValue()+"％";
        }else if(type == Skill.SKILL_THIEF_ASSASIN_BLADE){
            str = "技スキル\n消費 "+getLossMp()+"(レベル/3+1)\n攻撃、魔法時、必殺+(10+レベル)\n必殺 +"+getAssasinBladeValue();
        }else if(type == Skill.SKILL_THIEF_ATTACHED_POISON){
            str = "常時スキル\n攻撃、魔法時の毒確率を+レベルする\n確率 +"+getAttachedPoisonValue();
        }else if(type == Skill.SKILL_THIEF_HIDE){
            str = "常時スキル\n攻撃、魔法時の必殺確率を+レベル/2する\n必殺 +"+getHideValue();
        }else if(type == Skill.SKILL_THIEF_SKIP_ARMOR){
            str = "常時スキル\n攻撃、魔法時の貫通確率を+レベル/2する\n貫通 +"+getSkipArmorValue();
        }else if(type == Skill.SKILL_THIEF_CHEAT_ATTACK){
            // Cheat attack, good item and find ego keep their getter values in hundredths, and
            // these lines divide by 100.0f for display: level 10 cheat attack gives 40, shown as
            // 0.4.
            str = "常時スキル\n攻撃、魔法時の必殺攻撃力倍率を+レベル*4/100する\nクリティカル倍率 +"+(getCheatAttackValue()/100.0f);
        }else if(type == Skill.SKILL_THIEF_FIND_ITEM){
            str = "常時スキル\nアイテムドロップを+レベル×10％する\nアイテムドロップ +"+getFindItemValue()+"％";
        }else if(type == Skill.SKILL_THIEF_GOOD_ITEM){
            str = "常時スキル\nオプションドロップを+レベル×5/100する\nオプションドロップ +"+(getGoodItemValue()/100.0f);
        }else if(type == Skill.SKILL_THIEF_FIND_EGO){
            str = "常時スキル\nエゴモンスター発見を+レベル×30/100する\nエゴモンスター発見 +"+(getFindEgoValue()/100.0f);
        }
        return str;
    }
    
    /**
     * Only active skills carry a cost; every passive type, and magic shield, falls through with 0.
     * Integer division truncates, so costs rise only every few levels: Charge costs 2 at levels 0
     * to 2 and 3 at level 3.
     */
    public int getLossMp(){
        int lossMp = 0;
        if(type == Skill.SKILL_WARRIOR_CHARGE){
            lossMp = level/3+2;
        }else if(type == Skill.SKILL_WARRIOR_BLOOD_CHARGE){
            lossMp = level/2+2;
        }else if(type == Skill.SKILL_WARRIOR_WHIRLWIND){
            // Whirlwind's cost grows by one per level, so at the cap of 30 it costs 34.
            lossMp = level+4;
        }else if(type == Skill.SKILL_WARRIOR_ANXIETY_BLOOD){
            lossMp = level/2+3;
        }else if(type == Skill.SKILL_WARRIOR_SHOUT){
            lossMp = level/6+1;
        }else if(type == Skill.SKILL_MAGE_POISON_POTION){
            lossMp = level/5+1;
        }else if(type == Skill.SKILL_MAGE_SLEEP_POTION){
            lossMp = level/5+1;
        }else if(type == Skill.SKILL_MAGE_FREEZE_POTION){
            lossMp = level/5+1;
        }else if(type == Skill.SKILL_MAGE_CONCENTRATION){
            lossMp = level/5+4;
        }else if(type == Skill.SKILL_MAGE_MAGIC_SHIELD){
            lossMp = 0;
        }else if(type == Skill.SKILL_KNIGHT_SMASH){
            lossMp = level/3+2;
        }else if(type == Skill.SKILL_KNIGHT_PURIFICATION){
            lossMp = level/5+1;
        }else if(type == Skill.SKILL_KNIGHT_SAINT_CRASH){
            lossMp = level/5+1;
        }else if(type == Skill.SKILL_KNIGHT_POSSIBLE_DEFENSE){
            lossMp = level/10+1;
        }else if(type == Skill.SKILL_THIEF_ASSASIN_BLADE){
            lossMp = level/3+1;
        }
        return lossMp;
    }
    
    /**
     * True for the fifteen active types, the same set that getAccountStr labels 技スキル.
     */
    public boolean isArt(){
        return (type == Skill.SKILL_WARRIOR_CHARGE ||
            type == Skill.SKILL_WARRIOR_BLOOD_CHARGE ||
            type == Skill.SKILL_WARRIOR_WHIRLWIND ||
            type == Skill.SKILL_WARRIOR_ANXIETY_BLOOD ||
            type == Skill.SKILL_WARRIOR_SHOUT ||
            type == Skill.SKILL_MAGE_POISON_POTION ||
            type == Skill.SKILL_MAGE_SLEEP_POTION ||
            type == Skill.SKILL_MAGE_FREEZE_POTION ||
            type == Skill.SKILL_MAGE_CONCENTRATION ||
            type == Skill.SKILL_MAGE_MAGIC_SHIELD ||
            type == Skill.SKILL_KNIGHT_SMASH ||
            type == Skill.SKILL_KNIGHT_PURIFICATION ||
            type == Skill.SKILL_KNIGHT_SAINT_CRASH ||
            type == Skill.SKILL_KNIGHT_POSSIBLE_DEFENSE ||
            type == Skill.SKILL_THIEF_ASSASIN_BLADE);
            
    }
    
    /**
     * Passive and unknown types also get 0, which equals SKILL_ART_TYPE_PHYSICAL, so only isArt
     * tells them apart from real physical arts.
     */
    public int getArtType(){
        int artType = 0;
        if(type == Skill.SKILL_WARRIOR_CHARGE ||
            type == Skill.SKILL_WARRIOR_BLOOD_CHARGE ||
            type == Skill.SKILL_WARRIOR_WHIRLWIND ||
            type == Skill.SKILL_KNIGHT_SMASH){
            artType = Skill.SKILL_ART_TYPE_PHYSICAL;
        }else if(type == Skill.SKILL_MAGE_POISON_POTION ||
            type == Skill.SKILL_MAGE_SLEEP_POTION ||
            type == Skill.SKILL_MAGE_FREEZE_POTION ||
            type == Skill.SKILL_MAGE_CONCENTRATION){
            artType = Skill.SKILL_ART_TYPE_MAGIC;
        }else if(type == Skill.SKILL_KNIGHT_PURIFICATION ||
            type == Skill.SKILL_KNIGHT_SAINT_CRASH){
            artType = Skill.SKILL_ART_TYPE_BOTH;
        }else if(type == Skill.SKILL_KNIGHT_POSSIBLE_DEFENSE ||
            type == Skill.SKILL_MAGE_MAGIC_SHIELD){
            artType = Skill.SKILL_ART_TYPE_DEFENSE;
        }else if(type == Skill.SKILL_WARRIOR_ANXIETY_BLOOD ||
            type == Skill.SKILL_WARRIOR_SHOUT ||
            type == Skill.SKILL_THIEF_ASSASIN_BLADE){
            artType = Skill.SKILL_ART_TYPE_BOTH;
        }
        return artType;
    }
    
    public int getChargeAttackValue(){
        return level+30;
    }
    
    public int getChargeStunValue(){
        return level/3+15;
    }
    
    /**
     * Level 30 gives 160, the percentage added to physical attack.
     */
    public int getBloodChargeAttackValue(){
        return level*2+100;
    }
    
    /**
     * A fixed percentage of max HP that does not depend on level.
     */
    public int getBloodChargeLossHpValue(){
        return 10;
    }
    
    /**
     * Negative below level 15 and zero at 15: level 10 yields -10, level 30 yields 30.
     */
    public int getWhirlWindAttackValue(){
        return (level-15)*2;
    }
    
    public int getWhirlWindAttackNumPlusValue(){
        return level/2;
    }
    
    /**
     * One extra target at levels 0 to 9, two at 10 to 19, and four at 30.
     */
    public int getWhirlWindTargetPlusValue(){
        return level/10+1;
    }
    
    public int getAnxietyBloodMinValue(){
        return 1;
    }
    
    /**
     * Clamped to at least 1 so the range starting at getAnxietyBloodMinValue never inverts; level
     * 0 would otherwise give 0.
     */
    public int getAnxietyBloodMaxValue(){
        int value = level*3;
        if(value < 1){
            value = 1;
        }
        return value;
    }
    
    /**
     * Integer division truncates: level 7 gives 13.
     */
    public int getShoutStatusValue(){
        return 10+level/2;
    }
    
    public int getMuscleIncreaseValue(){
        return level*2;
    }
    
    public int getContinuityAttackValue(){
        return level;
    }
    
    public int getFearDefenseValue(){
        return level*2;
    }
    
    public int getCrashDefenseValue(){
        return level*2;
    }
    
    public int getPoisonPotionValue(){
        return 10+level/2;
    }
    
    public int getSleepPotionValue(){
        return 10+level/2;
    }
    
    public int getFreezePotionValue(){
        return 10+level/2;
    }
    
    public int getConcentrationValue(){
        return 30+level;
    }
    
    /**
     * At level 30 this reaches 75, the percent chance shown for magic shield.
     */
    public int getMagicShieldOddsValue(){
        return 45+level;
    }
    
    public int getPoisonResistValue(){
        return level*2;
    }
    
    public int getSleepResistValue(){
        return level*2;
    }
    
    public int getFreezeResistValue(){
        return level*2;
    }
    
    /**
     * Level 0 already gives 300; level 30 gives 900, which getAccountStr shows with ％.
     */
    public int getReflectValue(){
        return 300+level*20;
    }
    
    
    
    public int getSmashAttackValue(){
        return 30+level;
    }
    
    public int getSmashHitValue(){
        return 20+level;
    }
    
    public int getPurificationValue(){
        return 40+level*2;
    }
    
    public int getSaintCrashValue(){
        return 40+level*2;
    }
    
    public int getPossibleDefenseValue(){
        return 15+level;
    }
    
    public int getBuildUpShieldValue(){
        return level;
    }
    
    public int getBuildUpArmorValue(){
        return level*2;
    }
    
    public int getFaithValue(){
        return level*2;
    }
    
    public int getParryPercentValue(){
        return level;
    }
    
    /**
     * The divisor is constant, while getParryPercentValue sets the chance as a percent of the
     * weapon's hit value.
     */
    public int getParryDamageDivideValue(){
        return 2;
    }
    
    public int getSpikeGuardValue(){
        return 300+level*20;
    }
    
    
    
    
    public int getAssasinBladeValue(){
        return 10+level;
    }
    
    public int getAttachedPoisonValue(){
        return level;
    }
    
    /**
     * Odd levels round down: level 5 gives 2.
     */
    public int getHideValue(){
        return level/2;
    }
    
    public int getSkipArmorValue(){
        return level/2;
    }
    
    /**
     * Kept in hundredths of the critical multiplier: level 25 gives 100, shown as +1.0.
     */
    public int getCheatAttackValue(){
        return level*4;
    }
    
    /**
     * Level 30 gives 300, shown as +300％ item drop.
     */
    public int getFindItemValue(){
        return level*10;
    }
    
    /**
     * Hundredths again: level 30 gives 150, shown as 1.5.
     */
    public int getGoodItemValue(){
        return level*5;
    }
    
    /**
     * Hundredths again: level 30 gives 900, shown as 9.0.
     */
    public int getFindEgoValue(){
        return level*30;
    }
}
