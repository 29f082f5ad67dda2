package jp.solratro.slidingcat.classes.scene;

import jp.braletor.nankarpg2.classes.ItemUser;
import jp.braletor.nankarpg2.classes.Player;
import jp.braletor.nankarpg2.classes.Skill;
import jp.braletor.nankarpg2.classes.SpecialOfItem;

/**
 * Holds the drop modifiers and the rolls that turn a dropped ItemUser into a named variant with
 * extra specials, sockets and a number of added options.
 */
public class SceneTitle extends Scene{

    /**
     * This is added to the 100-in-10000 front ego threshold, so each point raises that chance by
     * 0.01 percent. The back ego roll uses half of it, rounded down.
     */
    private int egoBonusDrop = 0;// egoドロップ上昇率。
    /**
     * This is added to every option-count threshold. It is weighted 1, 2, 2, 3 and 4, from the
     * five-option tier down to the one-option tier.
     */
    private int optionBonusDrop = 0;// オプションドロップ上昇率。
    /**
     * When true, the back ego uses the rare table with a chance of 1 in 2 instead of 1 in 4.
     */
    private boolean rareDropFlg = false;// egoのレア度指定。trueなら高め。
    /**
     * Both are read during a roll without a null check, so they must be set before
     * addSpecialWithItemUser runs on a non-consumable item.
     */
    private Player player, follower;

    /**
     * Rolls, in this order, a front ego, a back ego, sockets and an option count, then writes the
     * display name. Each step draws fresh random numbers, so the two egos are independent and both
     * can apply to one item. A null itemUser returns at once with nothing changed.
     */
    public void addSpecialWithItemUser(ItemUser itemUser){
        if(itemUser == null) return;
        // An item that passes any of these consumable tests gets no specials, no sockets and no
        // name change, because the name is only assigned in the else branch.
        if(itemUser.isCureHpItem() || itemUser.isCureMpItem() || itemUser.isRestoreConditionItem() || itemUser.isRebirthItem() || itemUser.isSkillBook()){
            // 消費アイテムには何もつけない。
        }else{
            // Starting these as empty strings lets the name be built the same way at the end: an
            // ego that does not trigger simply adds nothing.
            String egoName = "";
            String egoNameBehind = "";
            String socketName = "";
            // randNum is reused by every stage. Each stage overwrites it before reading it, so no
            // stage depends on an earlier draw.
            int randNum;
            int randVal;
            // 前につくエゴ。10000のうち100、egoBonusDropで増加。
            if(this.egoBonusDrop + 100 > ((int)(Math.random() * 10000))){
                // sp collects the single special from the branches that pick one of several
                // variants. Those branches add it after their if-chain.
                SpecialOfItem sp = null;
                randNum = ((int)(Math.random() * 100)); // 0-99の乱数
                // Non-accessories drawing 30 to 99 use the equipment tables below. Accessories at
                // any value, and other items drawing under 30, go to the else branch, which
                // rerolls from 0 to 29. So a non-accessory reaches the general table 30 percent of
                // the time.
                if(randNum >= 30 && itemUser.item.isAccessory() == false){
                    // Anything that is neither weapon nor magic comes here. If it is also neither
                    // armor nor shield, the inner test fails and no front ego is added for this
                    // draw.
                    if(!itemUser.item.isWeapon() && !itemUser.item.isMagic()){
                        // 鎧・盾
                        if(itemUser.item.isArmor() || itemUser.item.isShield()){
                            // randNum is at least 30 here, so this first tier covers 30 to 54,
                            // which is 25 of the 70 possible values.
                            if(55 > randNum){
                                egoName = "\u4e0a\u8cea\u306e";
                                if(itemUser.item.isArmor()){
                                    // The bonus scales with the item's own defence. A defence of
                                    // 60 gives upNum 10. The floor of 3 still gives weak items a
                                    // bonus.
                                    int upNum = itemUser.getDefenceArmorAtItem() / 6;
                                    if(upNum < 3)
                                        upNum = 3;
                                    // The range is upNum/2 to upNum/2 + upNum - 1. With upNum 10
                                    // that is 5 to 14; at the floor of 3 it is 1 to 3.
                                    randVal = ((int)(Math.random() * upNum)) + upNum/2;
                                    SpecialOfItem spS = new SpecialOfItem(18, randVal);
                                    itemUser.addSpecial(spS);
                                    // The magic defence bonus is rolled from its own stat,
                                    // separately from the physical one, so the two values are
                                    // independent.
                                    upNum = itemUser.getMagicDefenceArmorAtItem() / 6;
                                    if(upNum < 3)
                                        upNum = 3;
                                    randVal = ((int)(Math.random() * upNum)) + upNum/2;
                                    spS = new SpecialOfItem(19, randVal);
                                    itemUser.addSpecial(spS);
                                }else{
                                    // Shields divide by 5 instead of 6, so the same stat gives a
                                    // larger bonus. A defence of 60 gives upNum 12 and a range of
                                    // 6 to 17.
                                    int upNum = itemUser.getDefenceShieldAtItem() / 5;
                                    if(upNum < 3)
                                        upNum = 3;
                                    randVal = ((int)(Math.random() * upNum)) + upNum/2;
                                    SpecialOfItem spS = new SpecialOfItem(18, randVal);
                                    itemUser.addSpecial(spS);
                                    upNum = itemUser.getMagicDefenceShieldAtItem() / 5;
                                    if(upNum < 3)
                                        upNum = 3;
                                    randVal = ((int)(Math.random() * upNum)) + upNum/2;
                                    spS = new SpecialOfItem(19, randVal);
                                    itemUser.addSpecial(spS);
                                }
                            }else if(65 > randNum){
                                egoName = "\u6975\u4e0a\u306e";
                                if(itemUser.item.isArmor()){
                                    int upNum = itemUser.getDefenceArmorAtItem() / 6;
                                    if(upNum < 3)
                                        upNum = 3;
                                    // Adding the full upNum instead of half raises the floor.
                                    // upNum 10 gives 10 to 19.
                                    randVal = ((int)(Math.random() * upNum)) + upNum;
                                    SpecialOfItem spS = new SpecialOfItem(18, randVal);
                                    itemUser.addSpecial(spS);
                                    upNum = itemUser.getMagicDefenceArmorAtItem() / 6;
                                    if(upNum < 3)
                                        upNum = 3;
                                    randVal = ((int)(Math.random() * upNum)) + upNum;
                                    spS = new SpecialOfItem(19, randVal);
                                    itemUser.addSpecial(spS);
                                }else{
                                    int upNum = itemUser.getDefenceShieldAtItem() / 5;
                                    if(upNum < 3)
                                        upNum = 3;
                                    randVal = ((int)(Math.random() * upNum)) + upNum;
                                    SpecialOfItem spS = new SpecialOfItem(18, randVal);
                                    itemUser.addSpecial(spS);
                                    upNum = itemUser.getMagicDefenceShieldAtItem() / 5;
                                    if(upNum < 3)
                                        upNum = 3;
                                    randVal = ((int)(Math.random() * upNum)) + upNum;
                                    spS = new SpecialOfItem(19, randVal);
                                    itemUser.addSpecial(spS);
                                }
                            }else if(70 > randNum){
                                egoName = "\u795d\u798f\u3055\u308c\u305f";
                                if(itemUser.item.isArmor()){
                                    int upNum = itemUser.getDefenceArmorAtItem() / 6;
                                    if(upNum < 3)
                                        upNum = 3;
                                    // The width is upNum * 1.5, truncated to int before the
                                    // multiply. upNum 10 gives 10 to 24; upNum 3 gives a width of
                                    // 4 and a range of 3 to 6.
                                    randVal = ((int)(Math.random() * (int)(upNum * 1.5f))) + upNum;
                                    SpecialOfItem spS = new SpecialOfItem(18, randVal);
                                    itemUser.addSpecial(spS);
                                    upNum = itemUser.getMagicDefenceArmorAtItem() / 6;
                                    if(upNum < 3)
                                        upNum = 3;
                                    randVal = ((int)(Math.random() * (int)(upNum * 1.5f))) + upNum;
                                    spS = new SpecialOfItem(19, randVal);
                                    itemUser.addSpecial(spS);
                                }else{
                                    int upNum = itemUser.getDefenceShieldAtItem() / 5;
                                    if(upNum < 3)
                                        upNum = 3;
                                    randVal = ((int)(Math.random() * (int)(upNum * 1.5f))) + upNum;
                                    SpecialOfItem spS = new SpecialOfItem(18, randVal);
                                    itemUser.addSpecial(spS);
                                    upNum = itemUser.getMagicDefenceShieldAtItem() / 5;
                                    if(upNum < 3)
                                        upNum = 3;
                                    randVal = ((int)(Math.random() * (int)(upNum * 1.5f))) + upNum;
                                    spS = new SpecialOfItem(19, randVal);
                                    itemUser.addSpecial(spS);
                                }
                            }else if(80 > randNum){
                                if(itemUser.item.isArmor()){
                                    egoName = "\u307f\u304b\u308f\u3057\u306e";
                                    // 7 to 17.
                                    randVal = ((int)(Math.random() * 11)) + 7;
                                    SpecialOfItem spS = new SpecialOfItem(47, randVal);
                                    itemUser.addSpecial(spS);
                                }else{
                                    egoName = "\u624b\u306b\u306a\u3058\u3080";
                                    // 10 to 20.
                                    randVal = ((int)(Math.random() * 11)) + 10;
                                    SpecialOfItem spS = new SpecialOfItem(45, randVal);
                                    itemUser.addSpecial(spS);
                                }
                            }else if(90 > randNum){
                                egoName = "\u7269\u7406\u53cd\u5c04\u306e";
                                randVal = ((int)(Math.random() * 351)) + 150;
                                SpecialOfItem spS = new SpecialOfItem(60, randVal);
                                itemUser.addSpecial(spS);
                            }else{
                                egoName = "\u9b54\u6cd5\u53cd\u5c04\u306e";
                                randVal = ((int)(Math.random() * 351)) + 150;
                                SpecialOfItem spS = new SpecialOfItem(61, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }
                    }else if(40 > randNum){ // 武器・魔法
                        egoName = "\u4e0a\u8cea\u306e";
                        {
                            int upNum;
                            // Weapons scale from whichever at-item attack is larger. Magic items
                            // read getMagicAttackWeapon rather than an AtItem getter.
                            if(itemUser.item.isWeapon()){
                                // On a tie the magic value is used, which matches the choice of
                                // type 41 below.
                                if(itemUser.getAttackWeaponAtItem() > itemUser.getMagicAttackWeaponAtItem())
                                    upNum = itemUser.getAttackWeaponAtItem() / 5;
                                else
                                    upNum = itemUser.getMagicAttackWeaponAtItem() / 5;
                            }else{
                                upNum = itemUser.getMagicAttackWeapon() / 5;
                            }
                            if(upNum < 3)
                                upNum = 3;
                            // With an attack of 50, upNum is 10 and the value is 5 to 14.
                            randVal = ((int)(Math.random() * upNum)) + upNum/2;
                            SpecialOfItem spS;
                            // The special type follows the same comparison as the size. Type 35 is
                            // used only when physical attack at item is strictly larger; otherwise
                            // it is 41. Magic items always get 41.
                            if(itemUser.item.isWeapon()){
                                if(itemUser.getAttackWeaponAtItem() > itemUser.getMagicAttackWeaponAtItem()){
                                    spS = new SpecialOfItem(35, randVal);
                                }else{
                                    spS = new SpecialOfItem(41, randVal);
                                }
                            }else{
                                spS = new SpecialOfItem(41, randVal);
                            }
                            itemUser.addSpecial(spS);
                            // Each of the two extra specials is 1 to 10, rolled independently.
                            randVal = ((int)(Math.random() * 10)) + 1;
                            spS = new SpecialOfItem(46, randVal);
                            itemUser.addSpecial(spS);
                            randVal = ((int)(Math.random() * 10)) + 1;
                            spS = new SpecialOfItem(42, randVal);
                            itemUser.addSpecial(spS);
                        }
                    }else if(50 > randNum){
                        egoName = "\u6975\u4e0a\u306e";
                        {
                            int upNum;
                            if(itemUser.item.isWeapon()){
                                if(itemUser.getAttackWeaponAtItem() > itemUser.getMagicAttackWeaponAtItem())
                                    upNum = itemUser.getAttackWeaponAtItem() / 5;
                                else
                                    upNum = itemUser.getMagicAttackWeaponAtItem() / 5;
                            }else{
                                upNum = itemUser.getMagicAttackWeapon() / 5;
                            }
                            if(upNum < 3)
                                upNum = 3;
                            // Adds the full upNum: upNum 10 gives 10 to 19.
                            randVal = ((int)(Math.random() * upNum)) + upNum;
                            SpecialOfItem spS;
                            if(itemUser.item.isWeapon()){
                                if(itemUser.getAttackWeaponAtItem() > itemUser.getMagicAttackWeaponAtItem()){
                                    spS = new SpecialOfItem(35, randVal);
                                }else{
                                    spS = new SpecialOfItem(41, randVal);
                                }
                            }else{
                                spS = new SpecialOfItem(41, randVal);
                            }
                            itemUser.addSpecial(spS);
                            // 3 to 12 for each of the two extras.
                            randVal = ((int)(Math.random() * 10)) + 3;
                            spS = new SpecialOfItem(46, randVal);
                            itemUser.addSpecial(spS);
                            randVal = ((int)(Math.random() * 10)) + 3;
                            spS = new SpecialOfItem(42, randVal);
                            itemUser.addSpecial(spS);
                        }
                    }else if(55 > randNum){
                        egoName = "\u795d\u798f\u3055\u308c\u305f";
                        {
                            int upNum;
                            if(itemUser.item.isWeapon()){
                                if(itemUser.getAttackWeaponAtItem() > itemUser.getMagicAttackWeaponAtItem())
                                    upNum = itemUser.getAttackWeaponAtItem() / 5;
                                else
                                    upNum = itemUser.getMagicAttackWeaponAtItem() / 5;
                            }else{
                                upNum = itemUser.getMagicAttackWeapon() / 5;
                            }
                            if(upNum < 3)
                                upNum = 3;
                            // upNum 10 gives 10 to 24.
                            randVal = ((int)(Math.random() * (int)(upNum * 1.5f))) + upNum;
                            SpecialOfItem spS;
                            if(itemUser.item.isWeapon()){
                                if(itemUser.getAttackWeaponAtItem() > itemUser.getMagicAttackWeaponAtItem()){
                                    spS = new SpecialOfItem(35, randVal);
                                }else{
                                    spS = new SpecialOfItem(41, randVal);
                                }
                            }else{
                                spS = new SpecialOfItem(41, randVal);
                            }
                            itemUser.addSpecial(spS);
                            // 5 to 15 for each of the two extras.
                            randVal = ((int)(Math.random() * 11)) + 5;
                            spS = new SpecialOfItem(46, randVal);
                            itemUser.addSpecial(spS);
                            randVal = ((int)(Math.random() * 11)) + 5;
                            spS = new SpecialOfItem(42, randVal);
                            itemUser.addSpecial(spS);
                        }
                    }else if(58 > randNum){
                        egoName = "\u5438\u8840\u306e";
                        {
                            randVal = ((int)(Math.random() * 12)) + 7; // 7-18
                            SpecialOfItem spS;
                            spS = new SpecialOfItem(8, randVal);
                            itemUser.addSpecial(spS);
                        }
                    }else if(61 > randNum){
                        egoName = "\u9b54\u529b\u5438\u53ce\u306e";
                        {
                            randVal = ((int)(Math.random() * 23)) + 8; // 8-30
                            SpecialOfItem spS;
                            spS = new SpecialOfItem(9, randVal);
                            itemUser.addSpecial(spS);
                        }
                    }else if(66 > randNum){
                        egoName = "\u5fc5\u4e2d\u306e";
                        {
                            randVal = ((int)(Math.random() * 16)) + 15; // 15-30
                            SpecialOfItem spS;
                            spS = new SpecialOfItem(46, randVal);
                            itemUser.addSpecial(spS);
                        }
                    }else if(71 > randNum){
                        egoName = "\u3072\u3063\u3055\u3064\u306e";
                        {
                            randVal = ((int)(Math.random() * 21)) + 10; // 10-30
                            SpecialOfItem spS;
                            spS = new SpecialOfItem(42, randVal);
                            itemUser.addSpecial(spS);
                        }
                    }else if(76 > randNum){
                        egoName = "\u3064\u3089\u306c\u304d\u306e";
                        {
                            randVal = ((int)(Math.random() * 21)) + 20; // 20-40
                            SpecialOfItem spS;
                            spS = new SpecialOfItem(49, randVal);
                            itemUser.addSpecial(spS);
                        }
                    }else if(80 > randNum){
                        egoName = "\u306f\u3084\u3076\u3055\u306e";
                        {
                            randVal = ((int)(Math.random() * 21)) + 10; // 10-30
                            SpecialOfItem spS;
                            spS = new SpecialOfItem(48, randVal);
                            itemUser.addSpecial(spS);
                        }
                    }else if(83 > randNum){
                        egoName = "\u3055\u3064\u308a\u304f\u306e";
                        {
                            randVal = ((int)(Math.random() * 31)) + 20; // 20-50
                            SpecialOfItem spS;
                            spS = new SpecialOfItem(48, randVal);
                            itemUser.addSpecial(spS);

                            // 同時にマイナス値もつける。
                            randVal = ((int)(Math.random() * 11)) + 5; // 5-15
                            // Negating gives -15 to -5. The penalty is stored as a negative value
                            // of the same type, not as a separate type.
                            spS = new SpecialOfItem(46, -randVal);
                            itemUser.addSpecial(spS);

                        }

                    }else if(87 > randNum){
                        int egoRand = ((int)(Math.random() * 6));
                        randVal = ((int)(Math.random() * 16)) + 12; // 12-27
                        if(egoRand == 0){
                            egoName = "\u3078\u3073\u306e";
                            sp = new SpecialOfItem(50, randVal);
                        }else if(egoRand == 1){
                            egoName = "\u306d\u3080\u308a\u306e";
                            sp = new SpecialOfItem(51, randVal);
                        }else if(egoRand == 2){
                            egoName = "\u51cd\u7d50\u306e";
                            sp = new SpecialOfItem(52, randVal);
                        }else if(egoRand == 3){
                            egoName = "\u304d\u3087\u3046\u3075\u306e";
                            sp = new SpecialOfItem(53, randVal);
                        }else if(egoRand == 4){
                            egoName = "\u307b\u3046\u304b\u3044\u306e";
                            sp = new SpecialOfItem(54, randVal);
                        }else if(egoRand == 5){
                            egoName = "\u3057\u3073\u308c\u306e";
                            sp = new SpecialOfItem(77, randVal);
                        }
                        // egoRand is 0 to 5 and every value has a branch, so sp is always set by
                        // this point.
                        itemUser.addSpecial(sp);

                    }else if(92 > randNum){
                        int egoRand = ((int)(Math.random() * 7));
                        randVal = ((int)(Math.random() * 41)) + 40; // 40-80
                        if(egoRand == 0){
                            egoName = "\u7adc\u6bba\u3057\u306e";
                            sp = new SpecialOfItem(63, randVal);
                        }else if(egoRand == 1){
                            egoName = "\u4e9c\u4eba\u72e9\u308a\u306e";
                            sp = new SpecialOfItem(65, randVal);
                        }else if(egoRand == 2){
                            egoName = "\u5de8\u4eba\u72e9\u308a\u306e";
                            sp = new SpecialOfItem(64, randVal);
                        }else if(egoRand == 3){
                            egoName = "\u30a2\u30cb\u30de\u30eb\u30ad\u30e9\u30fc\u306e";
                            sp = new SpecialOfItem(66, randVal);
                        }else if(egoRand == 4){
                            egoName = "\u60aa\u9b54\u72e9\u308a\u306e";
                            sp = new SpecialOfItem(68, randVal);
                        }else if(egoRand == 5){
                            egoName = "\u30a2\u30f3\u30c7\u30c3\u30c9\u30ad\u30e9\u30fc\u306e";
                            sp = new SpecialOfItem(67, randVal);
                        }else if(egoRand == 6){
                            egoName = "\u30b4\u30c3\u30c9\u30ad\u30e9\u30fc\u306e";
                            sp = new SpecialOfItem(69, randVal);
                        }
                        itemUser.addSpecial(sp);

                    }else if(96 > randNum){ // 属性効果。
                        {
                            int upNum;
                            if(itemUser.item.isWeapon()){
                                // Dividing by 3 gives a larger share than the /5 used for attack
                                // bonuses. An attack of 30 gives upNum 10 and a level of 5 to 14.
                                upNum = itemUser.getAttackWeaponAtItem() / 3;
                            }else{
                                upNum = itemUser.getMagicAttackWeaponAtItem() / 3;
                            }
                            if(upNum < 3)
                                upNum = 3;
                            // randVal is reused here as a selector from 0 to 4, not as a value.
                            randVal = ((int)(Math.random() * 5));
                            int randVal0 = ((int)(Math.random() * upNum)) + upNum/2; // 属性レベル。
                            if(randVal == 0){
                                egoName = "\u708e\u3092\u307e\u3068\u3063\u305f";
                                // The level is added to a base whose hundred-thousands digit
                                // differs per branch, so variant and level share one int. With
                                // upNum 10 this gives 1100005 to 1100014. A level of 100000 or
                                // more would reach the next branch's base.
                                sp = new SpecialOfItem(37, 1100000+(randVal0));
                            }else if(randVal == 1){
                                egoName = "\u6c37\u3092\u5439\u304d\u51fa\u3059";
                                sp = new SpecialOfItem(37, 1200000+(randVal0));
                            }else if(randVal == 2){
                                egoName = "\u98a8\u3092\u307e\u3068\u3063\u305f";
                                sp = new SpecialOfItem(37, 1300000 + (randVal0));
                            }else if(randVal == 3){
                                egoName = "\u95c7\u306b\u5305\u307e\u308c\u305f";
                                sp = new SpecialOfItem(37, 1400000 + (randVal0));
                            }else if(randVal == 4){
                                egoName = "\u5149\u308a\u3092\u653e\u3064";
                                sp = new SpecialOfItem(37, 1500000 + (randVal0));
                            }
                            itemUser.addSpecial(sp);
                        }
                    }else if(98 > randNum){
                        egoName = "\u307f\u3060\u308c\u3046\u3061\u306e";
                        {
                            randVal = ((int)(Math.random() * 2)) + 1; // 1-2
                            SpecialOfItem spS;
                            spS = new SpecialOfItem(74, randVal);
                            itemUser.addSpecial(spS);
                        }
                    }else{
                        egoName = "\u885d\u6483\u306e";
                        {
                            randVal = ((int)(Math.random() * 16)) + 15; // 15-30
                            SpecialOfItem spS;
                            spS = new SpecialOfItem(97, randVal);
                            itemUser.addSpecial(spS);
                        }
                    }
                }else{ // アクセサリ、または乱数が30未満
                    // This fresh draw replaces randNum, so the thresholds below are out of 30. A
                    // tier of two values is about 6.7 percent of this table.
                    randNum = ((int)(Math.random() * 30)); // 0-29の乱数
                    // Covers 0 and 1.
                    if(2 > randNum){
                        egoName = "\u5b88\u8b77\u8005\u306e";
                        {
                            randVal = ((int)(Math.random() * 16)) + 10; // 10-25
                            SpecialOfItem spS;
                            spS = new SpecialOfItem(45, randVal);
                            itemUser.addSpecial(spS);
                        }
                    }else if(4 > randNum){
                        egoName = "\u9632\u885b\u8005\u306e";
                        {
                            randVal = ((int)(Math.random() * 31)) + 30; // 30-60
                            SpecialOfItem spS;
                            spS = new SpecialOfItem(70, randVal);
                            itemUser.addSpecial(spS);
                            // Accessories and armor-like items that land in this tier get only
                            // type 70.
                            if(itemUser.item.isWeapon() || itemUser.item.isMagic()){
                                int egoRand = ((int)(Math.random() * 7));
                                randVal = ((int)(Math.random() * 11)) + 5;
                                if(egoRand == 0){
                                    spS = new SpecialOfItem(63, randVal);
                                }else if(egoRand == 1){
                                    spS = new SpecialOfItem(65, randVal);
                                }else if(egoRand == 2){
                                    spS = new SpecialOfItem(64, randVal);
                                }else if(egoRand == 3){
                                    spS = new SpecialOfItem(66, randVal);
                                }else if(egoRand == 4){
                                    spS = new SpecialOfItem(68, randVal);
                                }else if(egoRand == 5){
                                    spS = new SpecialOfItem(67, randVal);
                                }else if(egoRand == 6){
                                    spS = new SpecialOfItem(69, randVal);
                                }
                                // egoRand 0 to 6 always matches a branch, so spS is replaced
                                // before this add.
                                itemUser.addSpecial(spS);
                            }
                        }

                    }else if(6 > randNum){
                        int egoRand = ((int)(Math.random() * 7));
                        randVal = ((int)(Math.random() * 16)) + 15; // 15-30
                        if(egoRand == 0){
                            egoName = "\u7adc\u3092\u304a\u3068\u3059";
                            sp = new SpecialOfItem(63, randVal);
                        }else if(egoRand == 1){
                            egoName = "\u4e9c\u4eba\u3092\u56f0\u3089\u305b\u308b";
                            sp = new SpecialOfItem(65, randVal);
                        }else if(egoRand == 2){
                            egoName = "\u5de8\u4eba\u3092\u305f\u304a\u3059";
                            sp = new SpecialOfItem(64, randVal);
                        }else if(egoRand == 3){
                            egoName = "\u52d5\u7269\u3092\u8ffd\u3044\u6255\u3046";
                            sp = new SpecialOfItem(66, randVal);
                        }else if(egoRand == 4){
                            egoName = "\u60aa\u9b54\u3092\u56f0\u3089\u305b\u308b";
                            sp = new SpecialOfItem(68, randVal);
                        }else if(egoRand == 5){
                            egoName = "\u4ea1\u970a\u3092\u6d44\u5316\u3059\u308b";
                            sp = new SpecialOfItem(67, randVal);
                        }else if(egoRand == 6){
                            egoName = "\u795e\u3092\u6050\u308c\u306a\u3044";
                            sp = new SpecialOfItem(69, randVal);
                        }
                        itemUser.addSpecial(sp);

                    }else if(8 > randNum){
                        egoName = "\u30a8\u30eb\u30d5\u306e";
                        {
                            randVal = ((int)(Math.random() * 11)) + 15; // 15-25
                            SpecialOfItem spS;
                            spS = new SpecialOfItem(4, randVal);
                            itemUser.addSpecial(spS);
                            randVal = ((int)(Math.random() * 11)) + 15; // 15-25
                            spS = new SpecialOfItem(5, randVal);
                            itemUser.addSpecial(spS);
                        }
                    }else if(11 > randNum){
                        egoName = "\u30c9\u30ef\u30fc\u30d5\u306e";
                        {
                            randVal = ((int)(Math.random() * 11)) + 15; // 15-25
                            SpecialOfItem spS;
                            spS = new SpecialOfItem(3, randVal);
                            itemUser.addSpecial(spS);
                            randVal = ((int)(Math.random() * 11)) + 15; // 15-25
                            spS = new SpecialOfItem(2, randVal);
                            itemUser.addSpecial(spS);
                        }
                    }else if(13 > randNum){
                        egoName = "\u8f1d\u3051\u308b";
                        {
                            // Scales with player.maxLevel. maxLevel 10 gives a width of 50 and a
                            // value of 20 to 69; maxLevel 0 still gives 20 to 39.
                            int hpMaxRate = (player.maxLevel * 3) + 20;
                            randVal = ((int)(Math.random() * hpMaxRate)) + 20;
                            SpecialOfItem spS;
                            spS = new SpecialOfItem(0, randVal);
                            itemUser.addSpecial(spS);
                            // 3 to 5.
                            randVal = ((int)(Math.random() * 3)) + 3;
                            spS = new SpecialOfItem(6, randVal);
                            itemUser.addSpecial(spS);
                        }
                    }else if(14 > randNum){
                        egoName = "\u30d2\u30eb\u306e";
                        {
                            randVal = ((int)(Math.random() * 4)) + 2; // 2-5
                            SpecialOfItem spS;
                            spS = new SpecialOfItem(8, randVal);
                            itemUser.addSpecial(spS);
                        }
                    }else if(15 > randNum){
                        egoName = "\u795e\u8a17\u306e";
                        {
                            // maxLevel 10 gives a width of 40 and a value of 20 to 59.
                            int mpMaxRate = (player.maxLevel * 2) + 20;
                            randVal = ((int)(Math.random() * mpMaxRate)) + 20;
                            SpecialOfItem spS;
                            spS = new SpecialOfItem(1, randVal);
                            itemUser.addSpecial(spS);
                            randVal = ((int)(Math.random() * 3)) + 3;
                            spS = new SpecialOfItem(7, randVal);
                            itemUser.addSpecial(spS);
                        }
                    }else if(16 > randNum){
                        egoName = "\u30de\u30ca\u96c6\u3081\u306e";
                        {
                            randVal = ((int)(Math.random() * 6)) + 3; // 3-8
                            SpecialOfItem spS;
                            spS = new SpecialOfItem(9, randVal);
                            itemUser.addSpecial(spS);
                        }
                    }else if(18 > randNum){
                        egoName = "\u76d7\u8cca\u306e";
                        {
                            randVal = ((int)(Math.random() * 101)) + 100;
                            SpecialOfItem spS;
                            spS = new SpecialOfItem(10, randVal);
                            itemUser.addSpecial(spS);
                        }
                    }else if(19 > randNum){
                        egoName = "\u611f\u77e5\u306e";
                        {
                            randVal = ((int)(Math.random() * 151)) + 100;
                            SpecialOfItem spS;
                            spS = new SpecialOfItem(62, randVal);
                            itemUser.addSpecial(spS);
                        }
                    }else if(21 > randNum){ // 状態異常耐性

                        int egoRand = ((int)(Math.random() * 6));
                        randVal = ((int)(Math.random() * 31)) + 20; // 20-50
                        if(egoRand == 0){
                            egoName = "\u6bd2\u8010\u6027\u306e";
                            sp = new SpecialOfItem(55, randVal);
                        }else if(egoRand == 1){
                            egoName = "\u7720\u308a\u8010\u6027\u306e";
                            sp = new SpecialOfItem(56, randVal);
                        }else if(egoRand == 2){
                            egoName = "\u51cd\u7d50\u8010\u6027\u306e";
                            sp = new SpecialOfItem(57, randVal);
                        }else if(egoRand == 3){
                            egoName = "\u6050\u6016\u8010\u6027\u306e";
                            sp = new SpecialOfItem(58, randVal);
                        }else if(egoRand == 4){
                            egoName = "\u5d29\u58ca\u8010\u6027\u306e";
                            sp = new SpecialOfItem(59, randVal);
                        }else if(egoRand == 5){
                            egoName = "\u3057\u3073\u308c\u8010\u6027\u306e";
                            sp = new SpecialOfItem(78, randVal);
                        }
                        itemUser.addSpecial(sp);

                    }else if(22 > randNum){
                        egoName = "\u3042\u3093\u3055\u3064\u8005\u306e";
                        {
                            randVal = ((int)(Math.random() * 31)) + 30; // 30-60
                            SpecialOfItem spS = null;
                            spS = new SpecialOfItem(72, randVal);
                            itemUser.addSpecial(spS);

                        }
                    }else if(23 > randNum){
                        egoName = "\u9df9\u306e\u76ee\u306e";
                        {
                            randVal = ((int)(Math.random() * 6)) + 5; // 5-10
                            SpecialOfItem spS = null;
                            spS = new SpecialOfItem(46, randVal);
                            itemUser.addSpecial(spS);
                        }
                    }else if(24 > randNum){
                        egoName = "\u6025\u6240\u72d9\u3044\u306e";
                        {
                            randVal = ((int)(Math.random() * 6)) + 5;
                            SpecialOfItem spS = null;
                            spS = new SpecialOfItem(42, randVal);
                            itemUser.addSpecial(spS);
                        }
                    }else if(25 > randNum){
                        egoName = "\u93a7\u306c\u304d\u306e";
                        {
                            randVal = ((int)(Math.random() * 8)) + 8;
                            SpecialOfItem spS = null;
                            spS = new SpecialOfItem(49, randVal);
                            itemUser.addSpecial(spS);
                        }
                    }else if(26 > randNum){
                        egoName = "\u30a8\u30ea\u30fc\u30c8\u306e";
                        {
                            randVal = ((int)(Math.random() * 16)) + 15;
                            SpecialOfItem spS = null;
                            spS = new SpecialOfItem(73, randVal);
                            itemUser.addSpecial(spS);
                        }
                    }else if(27 > randNum){
                        int egoRand = ((int)(Math.random() * 6));
                        randVal = ((int)(Math.random() * 4)) + 4; // 4-7
                        if(egoRand == 0){
                            egoName = "\u6c5a\u308c\u305f";
                            sp = new SpecialOfItem(50, randVal);
                        }else if(egoRand == 1){
                            egoName = "\u60f0\u7720\u306e";
                            sp = new SpecialOfItem(51, randVal);
                        }else if(egoRand == 2){
                            egoName = "\u51cd\u50b7\u306e";
                            sp = new SpecialOfItem(52, randVal);
                        }else if(egoRand == 3){
                            egoName = "\u8105\u304b\u3057\u306e";
                            sp = new SpecialOfItem(53, randVal);
                        }else if(egoRand == 4){
                            egoName = "\u7815\u304d\u306e";
                            sp = new SpecialOfItem(54, randVal);
                        }else if(egoRand == 5){
                            egoName = "\u3081\u307e\u3044\u306e";
                            sp = new SpecialOfItem(77, randVal);
                        }
                        itemUser.addSpecial(sp);
                    }else{ // 属性耐性。
                        int egoRand = ((int)(Math.random() * 5));
                        randVal = ((int)(Math.random() * 14)) + 7; // 7-20
                        if(egoRand == 0){
                            egoName = "\u706b\u8010\u6027\u306e";
                            sp = new SpecialOfItem(86, randVal);
                        }else if(egoRand == 1){
                            egoName = "\u6c34\u8010\u6027\u306e";
                            sp = new SpecialOfItem(87, randVal);
                        }else if(egoRand == 2){
                            egoName = "\u98a8\u8010\u6027\u306e";
                            sp = new SpecialOfItem(88, randVal);
                        }else if(egoRand == 3){
                            egoName = "\u95c7\u8010\u6027\u306e";
                            sp = new SpecialOfItem(89, randVal);
                        }else if(egoRand == 4){
                            egoName = "\u5149\u8010\u6027\u306e";
                            sp = new SpecialOfItem(90, randVal);
                        }
                        itemUser.addSpecial(sp);
                    }
                }
            }
            // 後ろにつくエゴ。
            if(this.egoBonusDrop /2 + 50 > ((int)(Math.random() * 10000))){
                // A rareRand of 0 selects the rare table. That happens 1 time in 4 by default and
                // 1 time in 2 with rareDropFlg.
                int rareNum = 4; // rareDropFlgならレアエゴが出やすい。
                if(rareDropFlg == true)
                    rareNum = 2;
                int rareRand = ((int)(Math.random() * rareNum));
                SpecialOfItem sp = null;
                // Any nonzero rareRand uses the normal back table. It follows the front tables'
                // thresholds and value ranges, but writes only egoNameBehind and never egoName.
                if(rareRand !=0){

                    randNum = ((int)(Math.random() * 100)); // 0-99の乱数
                    if(randNum >= 30 && itemUser.item.isAccessory() == false){
                        if(!itemUser.item.isWeapon() && !itemUser.item.isMagic()){
                            // 鎧・盾
                            if(itemUser.item.isArmor() || itemUser.item.isShield()){
                                // Same split as the front armor table: 30 to 54, 55 to 64, 65 to
                                // 69, 70 to 79, 80 to 89 and 90 to 99.
                                if(55 > randNum){
                                    egoNameBehind = "\u300c\u98a8\u5909\u308f\u308a\u306a\u9285\u300d";
                                    if(itemUser.item.isArmor()){
                                        int upNum = itemUser.getDefenceArmorAtItem() / 6;
                                        if(upNum < 3)
                                            upNum = 3;
                                        // Same formula as the front roll: upNum 10 gives 5 to 14.
                                        randVal = ((int)(Math.random() * upNum)) + upNum/2;
                                        SpecialOfItem spS = new SpecialOfItem(18, randVal);
                                        itemUser.addSpecial(spS);
                                        upNum = itemUser.getMagicDefenceArmorAtItem() / 6;
                                        if(upNum < 3)
                                            upNum = 3;
                                        randVal = ((int)(Math.random() * upNum)) + upNum/2;
                                        spS = new SpecialOfItem(19, randVal);
                                        itemUser.addSpecial(spS);
                                    }else{
                                        int upNum = itemUser.getDefenceShieldAtItem() / 5;
                                        if(upNum < 3)
                                            upNum = 3;
                                        randVal = ((int)(Math.random() * upNum)) + upNum/2;
                                        SpecialOfItem spS = new SpecialOfItem(18, randVal);
                                        itemUser.addSpecial(spS);
                                        upNum = itemUser.getMagicDefenceShieldAtItem() / 5;
                                        if(upNum < 3)
                                            upNum = 3;
                                        randVal = ((int)(Math.random() * upNum)) + upNum/2;
                                        spS = new SpecialOfItem(19, randVal);
                                        itemUser.addSpecial(spS);
                                    }
                                }else if(65 > randNum){
                                    egoNameBehind = "\u300c\u9280\u306e\u6d41\u661f\u300d";
                                    if(itemUser.item.isArmor()){
                                        int upNum = itemUser.getDefenceArmorAtItem() / 6;
                                        if(upNum < 3)
                                            upNum = 3;
                                        randVal = ((int)(Math.random() * upNum)) + upNum;
                                        SpecialOfItem spS = new SpecialOfItem(18, randVal);
                                        itemUser.addSpecial(spS);
                                        upNum = itemUser.getMagicDefenceArmorAtItem() / 6;
                                        if(upNum < 3)
                                            upNum = 3;
                                        randVal = ((int)(Math.random() * upNum)) + upNum;
                                        spS = new SpecialOfItem(19, randVal);
                                        itemUser.addSpecial(spS);
                                    }else{
                                        int upNum = itemUser.getDefenceShieldAtItem() / 5;
                                        if(upNum < 3)
                                            upNum = 3;
                                        randVal = ((int)(Math.random() * upNum)) + upNum;
                                        SpecialOfItem spS = new SpecialOfItem(18, randVal);
                                        itemUser.addSpecial(spS);
                                        upNum = itemUser.getMagicDefenceShieldAtItem() / 5;
                                        if(upNum < 3)
                                            upNum = 3;
                                        randVal = ((int)(Math.random() * upNum)) + upNum;
                                        spS = new SpecialOfItem(19, randVal);
                                        itemUser.addSpecial(spS);
                                    }
                                }else if(70 > randNum){
                                    egoNameBehind = "\u300c\u5bbf\u547d\u306e\u91d1\u300d";
                                    if(itemUser.item.isArmor()){
                                        int upNum = itemUser.getDefenceArmorAtItem() / 6;
                                        if(upNum < 3)
                                            upNum = 3;
                                        randVal = ((int)(Math.random() * (int)(upNum * 1.5f))) + upNum;
                                        SpecialOfItem spS = new SpecialOfItem(18, randVal);
                                        itemUser.addSpecial(spS);
                                        upNum = itemUser.getMagicDefenceArmorAtItem() / 6;
                                        if(upNum < 3)
                                            upNum = 3;
                                        randVal = ((int)(Math.random() * (int)(upNum * 1.5f))) + upNum;
                                        spS = new SpecialOfItem(19, randVal);
                                        itemUser.addSpecial(spS);
                                    }else{
                                        int upNum = itemUser.getDefenceShieldAtItem() / 5;
                                        if(upNum < 3)
                                            upNum = 3;
                                        randVal = ((int)(Math.random() * (int)(upNum * 1.5f))) + upNum;
                                        SpecialOfItem spS = new SpecialOfItem(18, randVal);
                                        itemUser.addSpecial(spS);
                                        upNum = itemUser.getMagicDefenceShieldAtItem() / 5;
                                        if(upNum < 3)
                                            upNum = 3;
                                        randVal = ((int)(Math.random() * (int)(upNum * 1.5f))) + upNum;
                                        spS = new SpecialOfItem(19, randVal);
                                        itemUser.addSpecial(spS);
                                    }
                                }else if(80 > randNum){
                                    if(itemUser.item.isArmor()){
                                        egoNameBehind = "\u300c\u5929\u4f7f\u306e\u98db\u884c\u300d";
                                        randVal = ((int)(Math.random() * 11)) + 7;
                                        SpecialOfItem spS = new SpecialOfItem(47, randVal);
                                        itemUser.addSpecial(spS);
                                    }else{
                                        egoNameBehind = "\u300c\u53cb\u306e\u3088\u3046\u306a\u306a\u3058\u307f\u300d";
                                        randVal = ((int)(Math.random() * 11)) + 10;
                                        SpecialOfItem spS = new SpecialOfItem(45, randVal);
                                        itemUser.addSpecial(spS);
                                    }
                                }else if(90 > randNum){
                                    egoNameBehind = "\u300c\u53cd\u5c04\u306e\u93e1\u300d";
                                    randVal = ((int)(Math.random() * 351)) + 150;
                                    SpecialOfItem spS = new SpecialOfItem(60, randVal);
                                    itemUser.addSpecial(spS);
                                }else{
                                    egoNameBehind = "\u300c\u9b54\u6cd5\u53cd\u5c04\u306e\u93e1\u300d";
                                    randVal = ((int)(Math.random() * 351)) + 150;
                                    SpecialOfItem spS = new SpecialOfItem(61, randVal);
                                    itemUser.addSpecial(spS);
                                }
                            }
                        }else if(40 > randNum){ // 武器・魔法
                            egoNameBehind = "\u300c\u98a8\u5909\u308f\u308a\u306a\u9285\u300d";
                            {
                                int upNum;
                                if(itemUser.item.isWeapon()){
                                    if(itemUser.getAttackWeaponAtItem() > itemUser.getMagicAttackWeaponAtItem())
                                        upNum = itemUser.getAttackWeaponAtItem() / 5;
                                    else
                                        upNum = itemUser.getMagicAttackWeaponAtItem() / 5;
                                }else{
                                    upNum = itemUser.getMagicAttackWeapon() / 5;
                                }
                                if(upNum < 3)
                                    upNum = 3;
                                randVal = ((int)(Math.random() * upNum)) + upNum/2;
                                SpecialOfItem spS;
                                if(itemUser.item.isWeapon()){
                                    if(itemUser.getAttackWeaponAtItem() > itemUser.getMagicAttackWeaponAtItem()){
                                        spS = new SpecialOfItem(35, randVal);
                                    }else{
                                        spS = new SpecialOfItem(41, randVal);
                                    }
                                }else{
                                    spS = new SpecialOfItem(41, randVal);
                                }
                                itemUser.addSpecial(spS);
                                randVal = ((int)(Math.random() * 10)) + 1;
                                spS = new SpecialOfItem(46, randVal);
                                itemUser.addSpecial(spS);
                                randVal = ((int)(Math.random() * 10)) + 1;
                                spS = new SpecialOfItem(42, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(50 > randNum){
                            egoNameBehind = "\u300c\u9280\u306e\u6d41\u661f\u300d";
                            {
                                int upNum;
                                if(itemUser.item.isWeapon()){
                                    if(itemUser.getAttackWeaponAtItem() > itemUser.getMagicAttackWeaponAtItem())
                                        upNum = itemUser.getAttackWeaponAtItem() / 5;
                                    else
                                        upNum = itemUser.getMagicAttackWeaponAtItem() / 5;
                                }else{
                                    upNum = itemUser.getMagicAttackWeapon() / 5;
                                }
                                if(upNum < 3)
                                    upNum = 3;
                                randVal = ((int)(Math.random() * upNum)) + upNum;
                                SpecialOfItem spS;
                                if(itemUser.item.isWeapon()){
                                    if(itemUser.getAttackWeaponAtItem() > itemUser.getMagicAttackWeaponAtItem()){
                                        spS = new SpecialOfItem(35, randVal);
                                    }else{
                                        spS = new SpecialOfItem(41, randVal);
                                    }
                                }else{
                                    spS = new SpecialOfItem(41, randVal);
                                }
                                itemUser.addSpecial(spS);
                                randVal = ((int)(Math.random() * 10)) + 3;
                                spS = new SpecialOfItem(46, randVal);
                                itemUser.addSpecial(spS);
                                randVal = ((int)(Math.random() * 10)) + 3;
                                spS = new SpecialOfItem(42, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(55 > randNum){
                            egoNameBehind = "\u300c\u5bbf\u547d\u306e\u91d1\u300d";
                            {
                                int upNum;
                                if(itemUser.item.isWeapon()){
                                    if(itemUser.getAttackWeaponAtItem() > itemUser.getMagicAttackWeaponAtItem())
                                        upNum = itemUser.getAttackWeaponAtItem() / 5;
                                    else
                                        upNum = itemUser.getMagicAttackWeaponAtItem() / 5;
                                }else{
                                    upNum = itemUser.getMagicAttackWeapon() / 5;
                                }
                                if(upNum < 3)
                                    upNum = 3;
                                randVal = ((int)(Math.random() * (int)(upNum * 1.5f))) + upNum;
                                SpecialOfItem spS;
                                if(itemUser.item.isWeapon()){
                                    if(itemUser.getAttackWeaponAtItem() > itemUser.getMagicAttackWeaponAtItem()){
                                        spS = new SpecialOfItem(35, randVal);
                                    }else{
                                        spS = new SpecialOfItem(41, randVal);
                                    }
                                }else{
                                    spS = new SpecialOfItem(41, randVal);
                                }
                                itemUser.addSpecial(spS);
                                randVal = ((int)(Math.random() * 11)) + 5;
                                spS = new SpecialOfItem(46, randVal);
                                itemUser.addSpecial(spS);
                                randVal = ((int)(Math.random() * 11)) + 5;
                                spS = new SpecialOfItem(42, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(58 > randNum){
                            egoNameBehind = "\u300c\u8840\u306b\u305d\u307e\u308b\u7259\u300d";
                            {
                                randVal = ((int)(Math.random() * 12)) + 7; // 7-18
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(8, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(61 > randNum){
                            egoNameBehind = "\u300c\u30de\u30ca\u30b9\u30d1\u30a4\u30e9\u30eb\u300d";
                            {
                                randVal = ((int)(Math.random() * 23)) + 8; // 8-30
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(9, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(66 > randNum){
                            egoNameBehind = "\u300c\u767e\u767a\u767e\u4e2d\u300d";
                            {
                                randVal = ((int)(Math.random() * 16)) + 15; // 15-30
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(46, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(71 > randNum){
                            egoNameBehind = "\u300c\u304f\u3073\u304b\u308a\u30a6\u30b5\u30ae\u300d";
                            {
                                randVal = ((int)(Math.random() * 21)) + 10; // 10-30
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(42, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(76 > randNum){
                            egoNameBehind = "\u300c\u8a9e\u308a\u7d99\u304c\u308c\u305f\u91dd\u300d";
                            {
                                randVal = ((int)(Math.random() * 21)) + 20; // 20-40
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(49, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(80 > randNum){
                            egoNameBehind = "\u300c\u65e9\u696d\u306e\u8cb4\u516c\u5b50\u300d";
                            {
                                randVal = ((int)(Math.random() * 21)) + 10; // 10-30
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(48, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(83 > randNum){
                            egoNameBehind = "\u300c\u30c7\u30b9\u30c8\u30ed\u30a4\u30e4\u30fc\u300d";
                            {
                                randVal = ((int)(Math.random() * 31)) + 20; // 20-50
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(48, randVal);
                                itemUser.addSpecial(spS);

                                // 同時にマイナス値もつける。
                                randVal = ((int)(Math.random() * 11)) + 5; // 5-15
                                spS = new SpecialOfItem(46, -randVal);
                                itemUser.addSpecial(spS);

                            }
                        }else if(87 > randNum){
                            int egoRand = ((int)(Math.random() * 5));
                            randVal = ((int)(Math.random() * 16)) + 12; // 12-27
                            if(egoRand == 0){
                                egoNameBehind = "\u300c\u6df1\u7d05\u306e\u3055\u305d\u308a\u300d";
                                sp = new SpecialOfItem(50, randVal);
                            }else if(egoRand == 1){
                                egoNameBehind = "\u300c\u8a98\u3044\u306e\u5b50\u5b88\u5504\u300d";
                                sp = new SpecialOfItem(51, randVal);
                            }else if(egoRand == 2){
                                egoNameBehind = "\u300c\u5fc3\u306a\u3044\u6c37\u306e\u5996\u7cbe\u300d";
                                sp = new SpecialOfItem(52, randVal);
                            }else if(egoRand == 3){
                                egoNameBehind = "\u300c\u4ea1\u970a\u306e\u3080\u308c\u300d";
                                sp = new SpecialOfItem(53, randVal);
                            }else if(egoRand == 4){
                                egoNameBehind = "\u300c\u7121\u5fc3\u306e\u93a7\u7834\u308a\u300d";
                                sp = new SpecialOfItem(54, randVal);
                            }else if(egoRand == 5){
                                egoNameBehind = "\u300c\u304f\u3089\u3052\u306e\u7b11\u9854\u300d";
                                sp = new SpecialOfItem(77, randVal);
                            }
                            itemUser.addSpecial(sp);

                        }else if(92 > randNum){
                            int egoRand = ((int)(Math.random() * 7));
                            randVal = ((int)(Math.random() * 41)) + 40; // 40-80
                            if(egoRand == 0){
                                egoNameBehind = "\u300c\u7adc\u3078\u306e\u5fa9\u8b90\u300d";
                                sp = new SpecialOfItem(63, randVal);
                            }else if(egoRand == 1){
                                egoNameBehind = "\u300c\u4e9c\u4eba\u3078\u306e\u5fa9\u8b90\u300d";
                                sp = new SpecialOfItem(65, randVal);
                            }else if(egoRand == 2){
                                egoNameBehind = "\u300c\u5de8\u4eba\u3078\u306e\u5fa9\u8b90\u300d";
                                sp = new SpecialOfItem(64, randVal);
                            }else if(egoRand == 3){
                                egoNameBehind = "\u300c\u52d5\u7269\u3078\u306e\u5fa9\u8b90\u300d";
                                sp = new SpecialOfItem(66, randVal);
                            }else if(egoRand == 4){
                                egoNameBehind = "\u300c\u60aa\u9b54\u3078\u306e\u5fa9\u8b90\u300d";
                                sp = new SpecialOfItem(68, randVal);
                            }else if(egoRand == 5){
                                egoNameBehind = "\u300c\u4ea1\u970a\u3078\u306e\u5fa9\u8b90\u300d";
                                sp = new SpecialOfItem(67, randVal);
                            }else if(egoRand == 6){
                                egoNameBehind = "\u300c\u795e\u3078\u306e\u5fa9\u8b90\u300d";
                                sp = new SpecialOfItem(69, randVal);
                            }
                            itemUser.addSpecial(sp);

                        }else if(96 > randNum){ // 属性
                            // Same level formula as the front element tier: an attack of 30 gives
                            // a level of 5 to 14.
                            int upNum;
                            if(itemUser.item.isWeapon()){
                                upNum = itemUser.getAttackWeaponAtItem() / 3;
                            }else{
                                upNum = itemUser.getMagicAttackWeaponAtItem() / 3;
                            }
                            if(upNum < 3)
                                upNum = 3;
                            randVal = ((int)(Math.random() * 5));
                            int randVal0 = ((int)(Math.random() * upNum)) + upNum/2; // 属性レベル。
                            if(randVal == 0){
                                egoNameBehind = "\u300c\u7d05\u84ee\u306e\u708e\u300d";
                                sp = new SpecialOfItem(37, 1100000+(randVal0));
                            }else if(randVal == 1){
                                egoNameBehind = "\u300c\u6c37\u306e\u96e8\u300d";
                                sp = new SpecialOfItem(37, 1200000+(randVal0));
                            }else if(randVal == 2){
                                egoNameBehind = "\u300c\u66b4\u98a8\u3068\u305f\u3064\u307e\u304d\u300d";
                                sp = new SpecialOfItem(37, 1300000 + (randVal0));
                            }else if(randVal == 3){
                                egoNameBehind = "\u300c\u6df1\u6df5\u300d";
                                sp = new SpecialOfItem(37, 1400000 + (randVal0));
                            }else if(randVal == 4){
                                egoNameBehind = "\u300c\u967d\u5149\u300d";
                                sp = new SpecialOfItem(37, 1500000 + (randVal0));
                            }
                            itemUser.addSpecial(sp);
                        }else if(98 > randNum){
                            egoNameBehind = "\u300c\u30de\u30eb\u30c1\u30b7\u30e7\u30c3\u30c8\u300d";
                            {
                                randVal = ((int)(Math.random() * 2)) + 1; // 1-2
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(74, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else{
                            egoNameBehind = "\u300c\u75db\u70c8\u306a\u61f2\u7f70\u300d";
                            {
                                randVal = ((int)(Math.random() * 16)) + 15; // 15-30
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(97, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }
                    }else{ // アクセサリ、または乱数が30未満
                        // Same out-of-30 thresholds as the front general table.
                        randNum = ((int)(Math.random() * 30)); // 0-29の乱数
                        if(2 > randNum){
                            egoNameBehind = "\u300c\u3086\u308b\u304e\u306a\u3044\u9244\u58c1\u300d";
                            {
                                randVal = ((int)(Math.random() * 16)) + 10; // 10-25
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(45, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(4 > randNum){
                            egoNameBehind = "\u300c\u4fe1\u4ef0\u306b\u7c60\u308b\u9a0e\u58eb\u300d";
                            {
                                randVal = ((int)(Math.random() * 31)) + 30; // 30-60
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(70, randVal);
                                itemUser.addSpecial(spS);
                                // Unlike the matching front tier, this extra bonus is added for
                                // every item type, accessories included.
                                int egoRand = ((int)(Math.random() * 7));
                                randVal = ((int)(Math.random() * 11)) + 5;
                                if(egoRand == 0){
                                    spS = new SpecialOfItem(63, randVal);
                                }else if(egoRand == 1){
                                    spS = new SpecialOfItem(65, randVal);
                                }else if(egoRand == 2){
                                    spS = new SpecialOfItem(64, randVal);
                                }else if(egoRand == 3){
                                    spS = new SpecialOfItem(66, randVal);
                                }else if(egoRand == 4){
                                    spS = new SpecialOfItem(68, randVal);
                                }else if(egoRand == 5){
                                    spS = new SpecialOfItem(67, randVal);
                                }else if(egoRand == 6){
                                    spS = new SpecialOfItem(69, randVal);
                                }
                                itemUser.addSpecial(spS);
                            }
                        }else if(6 > randNum){
                            int egoRand = ((int)(Math.random() * 7));
                            randVal = ((int)(Math.random() * 16)) + 15; // 15-30
                            if(egoRand == 0){
                                egoNameBehind = "\u300c\u7adc\u597d\u307f\u300d";
                                sp = new SpecialOfItem(63, randVal);
                            }else if(egoRand == 1){
                                egoNameBehind = "\u300c\u4e9c\u4eba\u597d\u307f\u300d";
                                sp = new SpecialOfItem(65, randVal);
                            }else if(egoRand == 2){
                                egoNameBehind = "\u300c\u5de8\u4eba\u597d\u307f\u300d";
                                sp = new SpecialOfItem(64, randVal);
                            }else if(egoRand == 3){
                                egoNameBehind = "\u300c\u52d5\u7269\u597d\u307f\u300d";
                                sp = new SpecialOfItem(66, randVal);
                            }else if(egoRand == 4){
                                egoNameBehind = "\u300c\u60aa\u9b54\u597d\u307f\u300d";
                                sp = new SpecialOfItem(68, randVal);
                            }else if(egoRand == 5){
                                egoNameBehind = "\u300c\u4ea1\u970a\u597d\u307f\u300d";
                                sp = new SpecialOfItem(67, randVal);
                            }else if(egoRand == 6){
                                egoNameBehind = "\u300c\u795e\u597d\u307f\u300d";
                                sp = new SpecialOfItem(69, randVal);
                            }
                            itemUser.addSpecial(sp);
                        }else if(8 > randNum){
                            egoNameBehind = "\u300c\u6df1\u304d\u68ee\u306e\u6c11\u300d";
                            {
                                randVal = ((int)(Math.random() * 11)) +15; // 15-25
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(4, randVal);
                                itemUser.addSpecial(spS);
                                randVal = ((int)(Math.random() * 11)) +15; // 15-25
                                spS = new SpecialOfItem(5, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(11 > randNum){
                            egoNameBehind = "\u300c\u9ad8\u3044\u5c71\u306e\u6c11\u300d";
                            {
                                randVal = ((int)(Math.random() * 11)) + 15; // 15-25
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(3, randVal);
                                itemUser.addSpecial(spS);
                                randVal = ((int)(Math.random() * 11)) + 15; // 15-25
                                spS = new SpecialOfItem(2, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(13 > randNum){
                            egoNameBehind = "\u300c\u786c\u3044\u6226\u58eb\u306e\u8089\u4f53\u300d";
                            {
                                // Same maxLevel scaling as the front tier: maxLevel 10 gives 20 to
                                // 69.
                                int hpMaxRate = (player.maxLevel * 3) + 20;
                                randVal = ((int)(Math.random() * hpMaxRate)) + 20;
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(0, randVal);
                                itemUser.addSpecial(spS);
                                randVal = ((int)(Math.random() * 3)) + 3;
                                spS = new SpecialOfItem(6, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(14 > randNum){
                            egoNameBehind = "\u300c\u30d8\u30eb\u30b7\u30fc\u30ad\u30e3\u30c3\u30c1\u300d";
                            {
                                randVal = ((int)(Math.random() * 4)) + 2; // 2-5
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(8, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(15 > randNum){
                            egoNameBehind = "\u300c\u8ce2\u8005\u306e\u77e5\u6075\u300d";
                            {
                                int mpMaxRate = (player.maxLevel * 2) + 20;
                                randVal = ((int)(Math.random() * mpMaxRate)) + 20;
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(1, randVal);
                                itemUser.addSpecial(spS);
                                randVal = ((int)(Math.random() * 3)) + 3;
                                spS = new SpecialOfItem(7, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(16 > randNum){
                            egoNameBehind = "\u300c\u30de\u30ca\u30ad\u30e3\u30c3\u30c1\u300d";
                            {
                                randVal = ((int)(Math.random() * 6)) + 3; // 3-8
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(9, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(18 > randNum){
                            egoNameBehind = "\u300c\u3068\u3066\u3082\u5e78\u904b\u306e\u6301\u3061\u4e3b\u300d";
                            {
                                randVal = ((int)(Math.random() * 101)) + 100;
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(10, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(19 > randNum){
                            egoNameBehind = "\u300c\u7279\u7570\u3092\u767a\u898b\u300d";
                            {
                                randVal = ((int)(Math.random() * 151)) + 100;
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(62, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(21 > randNum){ // 状態異常耐性
                            int egoRand = ((int)(Math.random() * 6));
                            randVal = ((int)(Math.random() * 31)) + 20; // 20-50
                            if(egoRand == 0){
                                egoNameBehind = "\u300c\u731b\u6bd2\u306e\u9632\u885b\u300d";
                                sp = new SpecialOfItem(55, randVal);
                            }else if(egoRand == 1){
                                egoNameBehind = "\u300c\u60f0\u7720\u306e\u9632\u885b\u300d";
                                sp = new SpecialOfItem(56, randVal);
                            }else if(egoRand == 2){
                                egoNameBehind = "\u300c\u51cd\u50b7\u306e\u9632\u885b\u300d";
                                sp = new SpecialOfItem(57, randVal);
                            }else if(egoRand == 3){
                                egoNameBehind = "\u300c\u6050\u6016\u306e\u9632\u885b\u300d";
                                sp = new SpecialOfItem(58, randVal);
                            }else if(egoRand == 4){
                                egoNameBehind = "\u300c\u5d29\u58ca\u306e\u9632\u885b\u300d";
                                sp = new SpecialOfItem(59, randVal);
                            }else if(egoRand == 5){
                                egoNameBehind = "\u300c\u3057\u3073\u308c\u306e\u9632\u885b\u300d";
                                sp = new SpecialOfItem(78, randVal);
                            }
                            itemUser.addSpecial(sp);
                        }else if(22 > randNum){
                            egoNameBehind = "\u300c\u5fcd\u8005\u306e\u6280\u300d";
                            {
                                randVal = ((int)(Math.random() * 31)) + 30; // 30-60
                                SpecialOfItem spS = null;
                                spS = new SpecialOfItem(72, randVal);
                                itemUser.addSpecial(spS);

                            }
                        }else if(23 > randNum){
                            egoNameBehind = "\u300c\u5668\u7528\u306a\u6307\u5148\u300d";
                            {
                                randVal = ((int)(Math.random() * 6)) + 5; // 5-10
                                SpecialOfItem spS = null;
                                spS = new SpecialOfItem(46, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(24 > randNum){
                            egoNameBehind = "\u300c\u83ef\u9e97\u306a\u308b\u5fc5\u6bba\u300d";
                            {
                                randVal = ((int)(Math.random() * 6)) + 5; // 5-10
                                SpecialOfItem spS = null;
                                spS = new SpecialOfItem(42, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(25 > randNum){
                            egoNameBehind = "\u300c\u30a2\u30fc\u30de\u30fc\u30b9\u30eb\u30fc\u300d";
                            {
                                randVal = ((int)(Math.random() * 8)) + 8; // 8-15
                                SpecialOfItem spS = null;
                                spS = new SpecialOfItem(49, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(26 > randNum){
                            egoNameBehind = "\u300c\u52aa\u529b\u306e\u8a3c\u660e\u300d";
                            {
                                randVal = ((int)(Math.random() * 16)) + 15;
                                SpecialOfItem spS = null;
                                spS = new SpecialOfItem(73, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(27 > randNum){
                            int egoRand = ((int)(Math.random() * 6));
                            randVal = ((int)(Math.random() * 4)) + 4; // 4-7
                            if(egoRand == 0){
                                egoNameBehind = "\u300c\u5606\u304d\u306e\u30b3\u30d6\u30e9\u300d";
                                sp = new SpecialOfItem(50, randVal);
                            }else if(egoRand == 1){
                                egoNameBehind = "\u300c\u5b89\u7720\u30b7\u30fc\u30d7\u300d";
                                sp = new SpecialOfItem(51, randVal);
                            }else if(egoRand == 2){
                                egoNameBehind = "\u300c\u8972\u6483\u306e\u30b7\u30ed\u30af\u30de\u300d";
                                sp = new SpecialOfItem(52, randVal);
                            }else if(egoRand == 3){
                                egoNameBehind = "\u300c\u7c8b\u306a\u30d5\u30a1\u30f3\u30c8\u30e0\u300d";
                                sp = new SpecialOfItem(53, randVal);
                            }else if(egoRand == 4){
                                egoNameBehind = "\u300c\u5854\u306e\u9665\u843d\u300d";
                                sp = new SpecialOfItem(54, randVal);
                            }else if(egoRand == 5){
                                egoNameBehind = "\u300c\u3059\u3050\u306b\u6c17\u7d76\u300d";
                                sp = new SpecialOfItem(77, randVal);
                            }
                            itemUser.addSpecial(sp);
                        }else{ // 属性耐性
                            int egoRand = ((int)(Math.random() * 5));
                            randVal = ((int)(Math.random() * 14)) + 7; // 7-20
                            if(egoRand == 0){
                                egoNameBehind = "\u300c\u706b\u306e\u9632\u885b\u300d";
                                sp = new SpecialOfItem(86, randVal);
                            }else if(egoRand == 1){
                                egoNameBehind = "\u300c\u6c34\u306e\u9632\u885b\u300d";
                                sp = new SpecialOfItem(87, randVal);
                            }else if(egoRand == 2){
                                egoNameBehind = "\u300c\u98a8\u306e\u9632\u885b\u300d";
                                sp = new SpecialOfItem(88, randVal);
                            }else if(egoRand == 3){
                                egoNameBehind = "\u300c\u95c7\u306e\u9632\u885b\u300d";
                                sp = new SpecialOfItem(89, randVal);
                            }else if(egoRand == 4){
                                egoNameBehind = "\u300c\u5149\u306e\u9632\u885b\u300d";
                                sp = new SpecialOfItem(90, randVal);
                            }
                            itemUser.addSpecial(sp);
                        }
                    }
                }else{
                    // レアエゴ
                    randNum = ((int)(Math.random() * 100)); // 0-99の乱数
                    // Same split as the other tables. Non-accessories drawing 30 to 99 use the
                    // rare equipment table; everything else rerolls from 0 to 29.
                    if(randNum >= 30 && itemUser.item.isAccessory() == false){
                        if(!itemUser.item.isWeapon() && !itemUser.item.isMagic()){
                            // 鎧・盾
                            if(itemUser.item.isArmor() || itemUser.item.isShield()){
                                // Covers 30 to 44 for armor and shield. The value here is 350 to
                                // 700, above the 150 to 500 of the normal tables.
                                if(45 > randNum){
                                    egoNameBehind = "\u300c\u60c5\u71b1\u306e\u30c8\u30b2\u300d";
                                    {
                                        randVal = (int)(Math.random() * 351) + 350;
                                        SpecialOfItem spS;
                                        spS = new SpecialOfItem(60, randVal);
                                        itemUser.addSpecial(spS);
                                    }
                                }else if(60 > randNum){
                                    egoNameBehind = "\u300c\u30d1\u30fc\u30d5\u30a7\u30af\u30c8\u30ea\u30d5\u30ec\u30af\u30c8\u300d";
                                    {
                                        randVal = (int)(Math.random() * 351) + 350;
                                        SpecialOfItem spS;
                                        spS = new SpecialOfItem(61, randVal);
                                        itemUser.addSpecial(spS);
                                    }
                                }else if(80 > randNum){
                                    if(itemUser.item.isArmor()){
                                        egoNameBehind = "\u300c\u897f\u65b9\u306e\u75be\u98a8\u300d";
                                        {
                                            randVal = (int)(Math.random() * 16) + 10;
                                            SpecialOfItem spS;
                                            spS = new SpecialOfItem(47, randVal);
                                            itemUser.addSpecial(spS);
                                        }
                                    }else{
                                        egoNameBehind = "\u300c\u6771\u65b9\u306e\u5b88\u8b77\u795e\u300d";
                                        {
                                            randVal = (int)(Math.random() * 16) + 15;
                                            SpecialOfItem spS;
                                            spS = new SpecialOfItem(45, randVal);
                                            itemUser.addSpecial(spS);
                                        }
                                    }
                                }else if(85 > randNum){
                                    // Covers 80 to 84. Three resistance types are added, each 12
                                    // to 24 and rolled separately.
                                    egoNameBehind = "\u300c\u4e09\u8272\u9632\u885b\u300d";
                                    {
                                        int randRs = ((int)(Math.random() * 13)) + 12;
                                        SpecialOfItem spS = new SpecialOfItem(86, randRs);
                                        itemUser.addSpecial(spS);
                                        randRs = ((int)(Math.random() * 13)) + 12;
                                        spS = new SpecialOfItem(87, randRs);
                                        itemUser.addSpecial(spS);
                                        randRs = ((int)(Math.random() * 13)) + 12;
                                        spS = new SpecialOfItem(88, randRs);
                                        itemUser.addSpecial(spS);
                                    }
                                }else{
                                    // Covers 85 to 99, fifteen values.
                                    egoNameBehind = "\u300c\u30d7\u30e9\u30c1\u30ca\u30b9\u30e0\u30fc\u30f3\u300d";
                                    if(itemUser.item.isArmor()){
                                        int upNum = itemUser.getDefenceArmorAtItem() / 6;
                                        if(upNum < 3)
                                            upNum = 3;
                                        // The width is twice upNum. A defence of 60 gives upNum 10
                                        // and a value of 10 to 29.
                                        randVal = ((int)(Math.random() * (upNum*2))) + upNum;
                                        SpecialOfItem spS;
                                        spS = new SpecialOfItem(18, randVal);
                                        itemUser.addSpecial(spS);
                                        upNum = itemUser.getMagicDefenceArmorAtItem() / 6;
                                        if(upNum < 3)
                                            upNum = 3;
                                        randVal = ((int)(Math.random() * (upNum*2))) + upNum;
                                        spS = new SpecialOfItem(19, randVal);
                                        itemUser.addSpecial(spS);
                                    }else{
                                        int upNum = itemUser.getDefenceShieldAtItem() / 5;
                                        if(upNum < 3)
                                            upNum = 3;
                                        randVal = ((int)(Math.random() * (upNum*2))) + upNum;
                                        SpecialOfItem spS;
                                        spS = new SpecialOfItem(18, randVal);
                                        itemUser.addSpecial(spS);
                                        upNum = itemUser.getMagicDefenceShieldAtItem() / 5;
                                        if(upNum < 3)
                                            upNum = 3;
                                        randVal = ((int)(Math.random() * (upNum*2))) + upNum;
                                        spS = new SpecialOfItem(19, randVal);
                                        itemUser.addSpecial(spS);
                                    }
                                }
                            }
                        }else if(33 > randNum){ // 武器・魔法
                            {
                                // Weapons and magic items only, covering 30 to 32. The element
                                // base is fixed rather than chosen, and a type 52 special valued
                                // 25 to 45 is also added.
                                int upNum;
                                if(itemUser.item.isWeapon()){
                                    upNum = itemUser.getAttackWeaponAtItem() / 3;
                                }else{
                                    upNum = itemUser.getMagicAttackWeaponAtItem() / 3;
                                }
                                if(upNum < 3)
                                    upNum = 3;
                                // An attack of 30 gives upNum 10, a level of 5 to 14, and a stored
                                // value of 1200005 to 1200014.
                                int randVal0 = ((int)(Math.random() * upNum)) + upNum/2; // 属性レベル。
                                randVal = ((int)(Math.random() * 21)) + 25; // 25-45
                                egoNameBehind = "\u300c\u6c38\u9060\u306e\u6c37\u7d50\u300d";
                                SpecialOfItem spS = new SpecialOfItem(37, 1200000+(randVal0));
                                itemUser.addSpecial(spS);
                                SpecialOfItem spS0 = new SpecialOfItem(52, randVal);
                                itemUser.addSpecial(spS0);
                            }
                        }else if(36 > randNum){
                            {
                                // Covers 33 to 35.
                                int upNum;
                                if(itemUser.item.isWeapon()){
                                    // Dividing by 2 and adding the full upNum gives the largest
                                    // element level of any roll. An attack of 40 gives upNum 20
                                    // and a level of 20 to 39.
                                    upNum = itemUser.getAttackWeaponAtItem() / 2;
                                }else{
                                    upNum = itemUser.getMagicAttackWeaponAtItem() / 2;
                                }
                                if(upNum < 3)
                                    upNum = 3;
                                randVal = ((int)(Math.random() * 5));
                                int randVal0 = ((int)(Math.random() * upNum)) + upNum; // 属性レベル。
                                // Selector i pairs base 1100000 + i * 100000 with resistance type
                                // 86 + i.
                                if(randVal == 0){
                                    egoNameBehind = "\u300c\u7344\u708e\u300d";
                                    SpecialOfItem spS = new SpecialOfItem(37, 1100000+(randVal0));
                                    itemUser.addSpecial(spS);
                                    // The paired resistance is 0 to 15 and can be 0.
                                    randVal0 = (int)(Math.random() * 16);
                                    SpecialOfItem spS0 = new SpecialOfItem(86, randVal0);
                                    itemUser.addSpecial(spS0);
                                }else if(randVal == 1){
                                    egoNameBehind = "\u300c\u7d76\u5bfe\u96f6\u5ea6\u300d";
                                    SpecialOfItem spS = new SpecialOfItem(37, 1200000+(randVal0));
                                    itemUser.addSpecial(spS);
                                    randVal0 = (int)(Math.random() * 16);
                                    SpecialOfItem spS0 = new SpecialOfItem(87, randVal0);
                                    itemUser.addSpecial(spS0);
                                }else if(randVal == 2){
                                    egoNameBehind = "\u300c\u795e\u96f7\u300d";
                                    SpecialOfItem spS = new SpecialOfItem(37, 1300000 + (randVal0));
                                    itemUser.addSpecial(spS);
                                    randVal0 = (int)(Math.random() * 16);
                                    SpecialOfItem spS0 = new SpecialOfItem(88, randVal0);
                                    itemUser.addSpecial(spS0);
                                }else if(randVal == 3){
                                    egoNameBehind = "\u300c\u6708\u98df\u300d";
                                    SpecialOfItem spS = new SpecialOfItem(37, 1400000 + (randVal0));
                                    itemUser.addSpecial(spS);
                                    randVal0 = (int)(Math.random() * 16);
                                    SpecialOfItem spS0 = new SpecialOfItem(89, randVal0);
                                    itemUser.addSpecial(spS0);
                                }else if(randVal == 4){
                                    egoNameBehind = "\u300c\u5275\u4e16\u306e\u5149\u300d";
                                    SpecialOfItem spS = new SpecialOfItem(37, 1500000 + (randVal0));
                                    itemUser.addSpecial(spS);
                                    randVal0 = (int)(Math.random() * 16);
                                    SpecialOfItem spS0 = new SpecialOfItem(90, randVal0);
                                    itemUser.addSpecial(spS0);
                                }
                            }
                        }else if(39 > randNum){
                            // Covers 36 to 38.
                            egoNameBehind = "\u300c\u7d42\u7109\u306e\u7834\u58ca\u8005\u300d";
                            {
                                int upNum;
                                if(itemUser.item.isWeapon()){
                                    upNum = itemUser.getAttackWeaponAtItem() / 5;
                                }else{
                                    upNum = itemUser.getMagicAttackWeaponAtItem() / 5;
                                }
                                if(upNum < 3)
                                    upNum = 3;
                                randVal = ((int)(Math.random() * (int)(upNum * 1.5f))) + upNum;
                                SpecialOfItem spS;
                                if(itemUser.item.isWeapon()){
                                    // The type is chosen by comparing getAttackWeapon with
                                    // getMagicAttackWeapon, while the size above reads a single
                                    // AtItem getter. On a tie, type 41 is used.
                                    if(itemUser.getAttackWeapon() > itemUser.getMagicAttackWeapon()){
                                        spS = new SpecialOfItem(35, randVal);
                                    }else{
                                        spS = new SpecialOfItem(41, randVal);
                                    }
                                }else{
                                    spS = new SpecialOfItem(41, randVal);
                                }
                                itemUser.addSpecial(spS);
                                randVal = ((int)(Math.random() * 21)) + 30; // 30-50
                                SpecialOfItem spS0 = new SpecialOfItem(48, randVal);
                                itemUser.addSpecial(spS0);
                                randVal = ((int)(Math.random() * 10)) + 3; // 3-12
                                spS0 = new SpecialOfItem(46, randVal);
                                itemUser.addSpecial(spS0);
                                randVal = ((int)(Math.random() * 10)) + 3;
                                spS0 = new SpecialOfItem(42, randVal);
                                itemUser.addSpecial(spS0);
                            }
                        }else if(42 > randNum){
                            // Covers 39 to 41. Five status types are added, each 10 to 20 and
                            // rolled separately.
                            egoNameBehind = "\u300c\u4e03\u8272\u306e\u6df7\u6c8c\u300d";
                            {
                                randVal = ((int)(Math.random() * 11)) + 10; // 10-20
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(50, randVal);
                                itemUser.addSpecial(spS);
                                randVal = ((int)(Math.random() * 11)) + 10;
                                spS = new SpecialOfItem(51, randVal);
                                itemUser.addSpecial(spS);
                                randVal = ((int)(Math.random() * 11)) + 10;
                                spS = new SpecialOfItem(52, randVal);
                                itemUser.addSpecial(spS);
                                randVal = ((int)(Math.random() * 11)) + 10;
                                spS = new SpecialOfItem(53, randVal);
                                itemUser.addSpecial(spS);
                                randVal = ((int)(Math.random() * 11)) + 10;
                                spS = new SpecialOfItem(54, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(45 > randNum){
                            // Covers 42 to 44. The value is 2 or 3, above the 1 or 2 of the normal
                            // tables.
                            randVal = ((int)(Math.random() * 2)) + 2; // 2-3
                            egoNameBehind = "\u300c\u30d5\u30eb\u30ec\u30f3\u30b8\u30b7\u30e7\u30c3\u30c8\u300d";
                            {
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(74, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(48 > randNum){
                            {
                                // Covers 45 to 47. It uses the fixed base 1400000 plus type 50
                                // valued 30 to 60.
                                int upNum;
                                if(itemUser.item.isWeapon()){
                                    upNum = itemUser.getAttackWeaponAtItem() / 3;
                                }else{
                                    upNum = itemUser.getMagicAttackWeaponAtItem() / 3;
                                }
                                if(upNum < 3)
                                    upNum = 3;
                                int randVal0 = ((int)(Math.random() * upNum)) + upNum/2; // 属性レベル。
                                randVal = ((int)(Math.random() * 31)) + 30; // 30-60
                                egoNameBehind = "\u300c\u6c5a\u308c\u3057\u9727\u300d";
                                SpecialOfItem spS = new SpecialOfItem(37, 1400000+(randVal0));
                                itemUser.addSpecial(spS);
                                SpecialOfItem spS0 = new SpecialOfItem(50, randVal);
                                itemUser.addSpecial(spS0);
                            }
                        }else if(53 > randNum){
                            {
                                // Covers 48 to 52. An attack of 50 gives upNum 10 and a value of
                                // 10 to 19.
                                int upNum;
                                if(itemUser.item.isWeapon()){
                                    upNum = itemUser.getAttackWeaponAtItem() / 5;
                                }else{
                                    upNum = itemUser.getMagicAttackWeaponAtItem() / 5;
                                }
                                if(upNum < 3)
                                    upNum = 3;
                                randVal = ((int)(Math.random() * upNum)) + upNum;
                                SpecialOfItem spS;
                                if(itemUser.item.isWeapon()){
                                    if(itemUser.getAttackWeapon() > itemUser.getMagicAttackWeapon()){
                                        spS = new SpecialOfItem(35, randVal);
                                    }else{
                                        spS = new SpecialOfItem(41, randVal);
                                    }
                                }else{
                                    spS = new SpecialOfItem(41, randVal);
                                }
                                itemUser.addSpecial(spS);
                                int randVal0 = ((int)(Math.random() * 26)) + 25; // 25-50
                                randVal = ((int)(Math.random() * 11)) + 15; // 15-25
                                egoNameBehind = "\u300c\u66b4\u8650\u306e\u4e00\u6483\u300d";
                                SpecialOfItem spS0 = new SpecialOfItem(49, randVal0);
                                itemUser.addSpecial(spS0);
                                SpecialOfItem spS1 = new SpecialOfItem(77, randVal);
                                itemUser.addSpecial(spS1);
                            }
                        }else if(58 > randNum){
                            // Covers 53 to 57.
                            egoNameBehind = "\u300c\u534a\u8535\u300d";
                            {
                                int upNum;
                                if(itemUser.item.isWeapon()){
                                    upNum = itemUser.getAttackWeaponAtItem() / 5;
                                }else{
                                    upNum = itemUser.getMagicAttackWeaponAtItem() / 5;
                                }
                                if(upNum < 3)
                                    upNum = 3;
                                randVal = ((int)(Math.random() * upNum)) + upNum;
                                SpecialOfItem spS;
                                if(itemUser.item.isWeapon()){
                                    if(itemUser.getAttackWeapon() > itemUser.getMagicAttackWeapon()){
                                        spS = new SpecialOfItem(35, randVal);
                                    }else{
                                        spS = new SpecialOfItem(41, randVal);
                                    }
                                }else{
                                    spS = new SpecialOfItem(41, randVal);
                                }
                                itemUser.addSpecial(spS);
                                randVal = ((int)(Math.random() * 11)) + 15; // 15-25
                                SpecialOfItem spS0 = new SpecialOfItem(5, randVal);
                                itemUser.addSpecial(spS0);
                                randVal = ((int)(Math.random() * 16)) + 15; // 15-30
                                SpecialOfItem spS1 = new SpecialOfItem(42, randVal);
                                itemUser.addSpecial(spS1);
                                randVal = ((int)(Math.random() * 51)) + 50; // 50-100
                                SpecialOfItem spS2 = new SpecialOfItem(72, randVal);
                                itemUser.addSpecial(spS2);
                            }
                        }else if(70 > randNum){
                            // Covers 58 to 69. At twelve values, this is the widest weapon tier.
                            egoNameBehind = "\u300c\u30d7\u30e9\u30c1\u30ca\u30b9\u30e0\u30fc\u30f3\u300d";
                            {
                                int upNum;
                                if(itemUser.item.isWeapon()){
                                    upNum = itemUser.getAttackWeaponAtItem() / 5;
                                }else{
                                    upNum = itemUser.getMagicAttackWeaponAtItem() / 5;
                                }
                                if(upNum < 3)
                                    upNum = 3;
                                // upNum 10 gives 10 to 29.
                                randVal = ((int)(Math.random() * (upNum*2))) + upNum;
                                SpecialOfItem spS;
                                if(itemUser.item.isWeapon()){
                                    if(itemUser.getAttackWeapon() > itemUser.getMagicAttackWeapon()){
                                        spS = new SpecialOfItem(35, randVal);
                                    }else{
                                        spS = new SpecialOfItem(41, randVal);
                                    }
                                }else{
                                    spS = new SpecialOfItem(41, randVal);
                                }
                                itemUser.addSpecial(spS);
                                randVal = ((int)(Math.random() * 11)) + 10; // 10-20
                                SpecialOfItem spS0 = new SpecialOfItem(46, randVal);
                                itemUser.addSpecial(spS0);
                                randVal = ((int)(Math.random() * 11)) + 10; // 10-20
                                SpecialOfItem spS1 = new SpecialOfItem(42, randVal);
                                itemUser.addSpecial(spS1);
                            }
                        }else if(73 > randNum){
                            // Covers 70 to 72. The two specials are rolled separately.
                            randVal = ((int)(Math.random() * 16)) + 20;// 20-35
                            egoNameBehind = "\u300c\u51a5\u754c\u306e\u4f7f\u3044\u300d";
                            {
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(53, randVal);
                                itemUser.addSpecial(spS);
                                randVal = ((int)(Math.random() * 16)) + 20;// 20-35
                                spS = new SpecialOfItem(54, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(76 > randNum){
                            // Covers 73 to 75.
                            egoNameBehind = "\u300c\u8ffd\u6483\u306e\u7720\u308a\u300d";
                            randVal = ((int)(Math.random() * 16)) + 15; // 15-30
                            SpecialOfItem spS;
                            spS = new SpecialOfItem(48, randVal);
                            itemUser.addSpecial(spS);
                            randVal = ((int)(Math.random() * 16)) + 20; // 20-35
                            spS = new SpecialOfItem(51, randVal);
                            itemUser.addSpecial(spS);
                        }else if(79 > randNum){
                            // Covers 76 to 78.
                            egoNameBehind = "\u300c\u52dd\u5229\u306e\u7121\u53cc\u300d";
                            {
                                int upNum;
                                if(itemUser.item.isWeapon()){
                                    upNum = itemUser.getAttackWeaponAtItem() / 5;
                                }else{
                                    upNum = itemUser.getMagicAttackWeaponAtItem() / 5;
                                }
                                if(upNum < 3)
                                    upNum = 3;
                                randVal = ((int)(Math.random() * upNum)) + upNum;
                                SpecialOfItem spS;
                                if(itemUser.item.isWeapon()){
                                    if(itemUser.getAttackWeapon() > itemUser.getMagicAttackWeapon()){
                                        spS = new SpecialOfItem(35, randVal);
                                    }else{
                                        spS = new SpecialOfItem(41, randVal);
                                    }
                                }else{
                                    spS = new SpecialOfItem(41, randVal);
                                }
                                itemUser.addSpecial(spS);
                                randVal = ((int)(Math.random() * 14)) + 20; // 20-33
                                SpecialOfItem spS0 = new SpecialOfItem(97, randVal);
                                itemUser.addSpecial(spS0);
                            }
                        }else if(84 > randNum){
                            // Covers 79 to 83. There are seven variants, each valued 60 to 100.
                            int egoRand = ((int)(Math.random() * 7));
                            randVal = ((int)(Math.random() * 41)) + 60; // 60-100
                            if(egoRand == 0){
                                egoNameBehind = "\u300c\u904e\u53bb\u306e\u7adc\u306e\u5c01\u5370\u300d";
                                sp = new SpecialOfItem(63, randVal);
                            }else if(egoRand == 1){
                                egoNameBehind = "\u300c\u672a\u6765\u306e\u4e9c\u4eba\u306e\u5c01\u5370\u300d";
                                sp = new SpecialOfItem(65, randVal);
                            }else if(egoRand == 2){
                                egoNameBehind = "\u300c\u8ce2\u8005\u306e\u5de8\u4eba\u306e\u5c01\u5370\u300d";
                                sp = new SpecialOfItem(64, randVal);
                            }else if(egoRand == 3){
                                egoNameBehind = "\u300c\u6c38\u9060\u306e\u52d5\u7269\u306e\u5c01\u5370\u300d";
                                sp = new SpecialOfItem(66, randVal);
                            }else if(egoRand == 4){
                                egoNameBehind = "\u300c\u611b\u3059\u308b\u60aa\u9b54\u306e\u5c01\u5370\u300d";
                                sp = new SpecialOfItem(68, randVal);
                            }else if(egoRand == 5){
                                egoNameBehind = "\u300c\u82e6\u60a9\u3057\u305f\u4ea1\u970a\u306e\u5c01\u5370\u300d";
                                sp = new SpecialOfItem(67, randVal);
                            }else if(egoRand == 6){
                                egoNameBehind = "\u300c\u4ed5\u3048\u3057\u795e\u306e\u5c01\u5370\u300d";
                                sp = new SpecialOfItem(69, randVal);
                            }
                            itemUser.addSpecial(sp);

                        }else if(87 > randNum){
                            // Covers 84 to 86.
                            egoNameBehind = "\u300c\u5438\u9b42\u306e\u5927\u938c\u300d";
                            {
                                randVal = ((int)(Math.random() * 14)) + 12; // 12-25
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(8, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(90 > randNum){
                            // Covers 87 to 89.
                            egoNameBehind = "\u300c\u9b54\u529b\u306e\u5f37\u596a\u8005\u300d";
                            {
                                randVal = ((int)(Math.random() * 25)) + 16; // 16-40
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(9, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(96 > randNum){
                            // Covers 90 to 95.
                            egoNameBehind = "\u300c\u30b0\u30ec\u30a4\u30c8\u30d2\u30c3\u30c8\u300d";
                            {
                                randVal = ((int)(Math.random() * 21)) + 30; // 30-50
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(46, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(98 > randNum){
                            // Covers 96 and 97.
                            egoNameBehind = "\u300c\u8840\u306e\u5fa9\u8b90\u8005\u300d";
                            {
                                int upNum;
                                if(itemUser.item.isWeapon()){
                                    upNum = itemUser.getAttackWeaponAtItem() / 5;
                                }else{
                                    upNum = itemUser.getMagicAttackWeaponAtItem() / 5;
                                }
                                if(upNum < 3)
                                    upNum = 3;
                                randVal = ((int)(Math.random() * (int)(upNum*1.5f))) + upNum;
                                SpecialOfItem spS;
                                if(itemUser.item.isWeapon()){
                                    if(itemUser.getAttackWeapon() > itemUser.getMagicAttackWeapon()){
                                        spS = new SpecialOfItem(35, randVal);
                                    }else{
                                        spS = new SpecialOfItem(41, randVal);
                                    }
                                }else{
                                    spS = new SpecialOfItem(41, randVal);
                                }
                                itemUser.addSpecial(spS);
                                randVal = ((int)(Math.random() * 21)) + 10; // 10-30
                                SpecialOfItem spS0 = new SpecialOfItem(48, randVal);
                                itemUser.addSpecial(spS0);
                                randVal = ((int)(Math.random() * 16)) + 10; // 10-25
                                spS0 = new SpecialOfItem(42, randVal);
                                itemUser.addSpecial(spS0);
                                randVal = ((int)(Math.random() * 16)) + 25; // 25-40
                                spS0 = new SpecialOfItem(49, randVal);
                                itemUser.addSpecial(spS0);
                            }
                        }else{
                            // Covers 98 and 99.
                            egoNameBehind = "\u300c\u63a1\u9b42\u306e\u5973\u795e\u300d";
                            {
                                randVal = ((int)(Math.random() * 16)) + 40; // 40-55
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(70, randVal);
                                itemUser.addSpecial(spS);
                                randVal = ((int)(Math.random() * 11)) + 5; // 5-15
                                spS = new SpecialOfItem(46, randVal);
                                itemUser.addSpecial(spS);
                                randVal = ((int)(Math.random() * 9)) + 8; // 8-16
                                spS = new SpecialOfItem(8, randVal);
                                itemUser.addSpecial(spS);
                                randVal = ((int)(Math.random() * 10)) + 10; // 10-19
                                spS = new SpecialOfItem(9, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }
                    }else{ // アクセサリ、または乱数が30未満
                        randNum = ((int)(Math.random() * 30)); // 0-29の乱数
                        // Covers 0 only.
                        if(1 > randNum){
                            egoNameBehind = "\u300c\u7a76\u6975\u306e\u6cbb\u7652\u300d";
                            {
                                randVal = ((int)(Math.random() * 5)) + 5; // 5-9
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(6, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(2 > randNum){
                            egoNameBehind = "\u300c\u6e67\u304d\u51fa\u3059\u9b54\u529b\u300d";
                            {
                                randVal = ((int)(Math.random() * 5)) + 5; // 5-9
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(7, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(4 > randNum){
                            // Covers 2 and 3.
                            egoNameBehind = "\u300c\u4e0d\u6b7b\u8eab\u306e\u5c06\u8ecd\u300d";
                            // maxLevel 10 gives a width of 100 and a value of 30 to 129.
                            int hpMaxRate = (player.maxLevel * 5) + 50;
                            randVal = ((int)(Math.random() * hpMaxRate)) + 30;
                            SpecialOfItem spS;
                            spS = new SpecialOfItem(0, randVal);
                            itemUser.addSpecial(spS);
                            randVal = ((int)(Math.random() * 4)) + 3;
                            spS = new SpecialOfItem(6, randVal);
                            itemUser.addSpecial(spS);
                        }else if(6 > randNum){
                            // Covers 4 and 5. Four stat types are added, each 10 to 25 and rolled
                            // separately.
                            egoNameBehind = "\u300c\u4ea1\u56fd\u306e\u4f1d\u8aac\u300d";
                            {
                                randVal = ((int)(Math.random() * 16)) + 10; // 10-25
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(3, randVal);
                                itemUser.addSpecial(spS);
                                randVal = ((int)(Math.random() * 16)) + 10; // 10-25
                                spS = new SpecialOfItem(2, randVal);
                                itemUser.addSpecial(spS);
                                randVal = ((int)(Math.random() * 16)) + 10; // 10-25
                                spS = new SpecialOfItem(4, randVal);
                                itemUser.addSpecial(spS);
                                randVal = ((int)(Math.random() * 16)) + 10; // 10-25
                                spS = new SpecialOfItem(5, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(9 > randNum){
                            // Covers 6 to 8.
                            egoNameBehind = "\u300c\u5642\u306e\u76d7\u8cca\u300d";
                            {
                                randVal = ((int)(Math.random() * 16)) + 10; // 10-25
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(5, randVal);
                                itemUser.addSpecial(spS);
                                randVal = ((int)(Math.random() * 101)) + 100; // 100-200
                                spS = new SpecialOfItem(10, randVal);
                                itemUser.addSpecial(spS);
                                // 30 to 80.
                                randVal = ((int)(Math.random() * 51)) + 30;
                                spS = new SpecialOfItem(71, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(12 > randNum){
                            // Covers 9 to 11. Five resistance types are added, each 7 to 15.
                            egoNameBehind = "\u300c\u81f3\u9ad8\u306e\u9632\u885b\u300d";
                            {
                                int randRs = ((int)(Math.random() * 9)) + 7;
                                SpecialOfItem spS = new SpecialOfItem(86, randRs);
                                itemUser.addSpecial(spS);
                                randRs = ((int)(Math.random() * 9)) + 7;
                                spS = new SpecialOfItem(87, randRs);
                                itemUser.addSpecial(spS);
                                randRs = ((int)(Math.random() * 9)) + 7;
                                spS = new SpecialOfItem(88, randRs);
                                itemUser.addSpecial(spS);

                                randRs = ((int)(Math.random() * 9)) + 7;
                                spS = new SpecialOfItem(89, randRs);
                                itemUser.addSpecial(spS);
                                randRs = ((int)(Math.random() * 9)) + 7;
                                spS = new SpecialOfItem(90, randRs);
                                itemUser.addSpecial(spS);
                            }
                        }else if(14 > randNum){
                            // Covers 12 and 13. Six types are added, each 20 to 35.
                            egoNameBehind = "\u300c\u3086\u308b\u3084\u304b\u306a\u8010\u6027\u300d";
                            {
                                int randRs = ((int)(Math.random() * 16)) + 20;
                                SpecialOfItem spS = new SpecialOfItem(55, randRs);
                                itemUser.addSpecial(spS);
                                randRs = ((int)(Math.random() * 16)) + 20;
                                spS = new SpecialOfItem(56, randRs);
                                itemUser.addSpecial(spS);
                                randRs = ((int)(Math.random() * 16)) + 20;
                                spS = new SpecialOfItem(57, randRs);
                                itemUser.addSpecial(spS);
                                randRs = ((int)(Math.random() * 16)) + 20;
                                spS = new SpecialOfItem(58, randRs);
                                itemUser.addSpecial(spS);
                                randRs = ((int)(Math.random() * 16)) + 20;
                                spS = new SpecialOfItem(59, randRs);
                                itemUser.addSpecial(spS);
                                randRs = ((int)(Math.random() * 16)) + 20;
                                spS = new SpecialOfItem(78, randRs);
                                itemUser.addSpecial(spS);
                            }
                        }else if(16 > randNum){
                            // Covers 14 and 15.
                            egoNameBehind = "\u300c\u4fee\u7df4\u306e\u9b3c\u300d";
                            {
                                int randRs = ((int)(Math.random() * 41)) + 30; // 30-70
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(73, randRs);
                                itemUser.addSpecial(spS);
                            }
                        }else if(18 > randNum){
                            // Covers 16 and 17.
                            egoNameBehind = "\u300c\u30de\u30b8\u30ab\u30eb\u30af\u30a4\u30fc\u30f3\u300d";
                            // maxLevel 10 gives a width of 70 and a value of 20 to 89.
                            int mpMaxRate = (player.maxLevel * 4) + 30;
                            randVal = ((int)(Math.random() * mpMaxRate)) + 20;
                            SpecialOfItem spS;
                            spS = new SpecialOfItem(1, randVal);
                            itemUser.addSpecial(spS);
                            {
                                randVal = ((int)(Math.random() * 4)) + 3;
                                spS = new SpecialOfItem(7, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(21 > randNum){
                            // Covers 18 to 20.
                            egoNameBehind = "\u300c\u898b\u901a\u3059\u76ee\u300d";
                            {
                                randVal = ((int)(Math.random() * 11)) + 8; // 8-18
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(46, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(22 > randNum){
                            // Covers 21.
                            egoNameBehind = "\u300c\u6f5c\u3093\u3060\u5f71\u306e\u4e00\u65cf\u300d";
                            {
                                randVal = ((int)(Math.random() * 11)) + 8; // 8-18
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(42, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(23 > randNum){
                            // Covers 22.
                            egoNameBehind = "\u300c\u30a8\u30d3\u30eb\u30cb\u30fc\u30c9\u30eb\u300d";
                            {
                                randVal = ((int)(Math.random() * 14)) + 10; // 10-23
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(49, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(24 > randNum){
                            // Covers 23. The value is 50 to 100.
                            egoNameBehind = "\u300c\u30a2\u30b5\u30b7\u30f3\u30de\u30b8\u30c3\u30af\u300d";
                            {
                                randVal = ((int)(Math.random() * 51)) + 50;
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(72, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(26 > randNum){
                            // Covers 24 and 25.
                            egoNameBehind = "\u300c\u5f37\u6b32\u306e\u9818\u4e3b\u300d";
                            {
                                randVal = ((int)(Math.random() * 151)) + 150; // 150-300
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(10, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(28 > randNum){
                            // Covers 26 and 27. Non-accessories can reach this table when their
                            // first draw was under 30. For them exFlg is set straight to 5 to 10
                            // and no special is added. Because exFlg is then positive, the socket
                            // roll below is skipped and socketName stays empty.
                            if(itemUser.item.isAccessory() == false){ // ソケット数を5-10にする
                                egoNameBehind = "\u300c\u7a74\u3042\u304d\u306e\u9038\u54c1\u300d";
                                randVal = ((int)(Math.random() * 6)) + 5; // 5-10
                                itemUser.exFlg = randVal;
                            }else{
                                egoNameBehind = "\u300c\u30a8\u30b4\u30a4\u30b9\u30c8\u300d";
                                {
                                    // 400 to 900.
                                    randVal = ((int)(Math.random() * 501)) + 400;
                                    SpecialOfItem spS;
                                    spS = new SpecialOfItem(62, randVal);
                                    itemUser.addSpecial(spS);
                                }
                            }
                        }else{
                            // Covers 28 and 29. The value is 300 to 700.
                            egoNameBehind = "\u300c\u30a8\u30b4\u30a4\u30b9\u30c8\u300d";
                            {
                                randVal = ((int)(Math.random() * 401)) + 300;
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(62, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }
                    }
                }
            }
            // ソケットの付与。
            if(itemUser.item.isAccessory() == false && itemUser.exFlg <= 0){
                randNum = ((int)(Math.random() * 100));
                // 0 to 2 gives 4 sockets (3 percent), 3 to 9 gives 3 (7 percent), 10 to 19 gives 2
                // (10 percent), and 20 to 34 gives 1 (15 percent). 35 and above leaves exFlg and
                // socketName unchanged, 65 percent of the time.
                if(3 > randNum){
                    itemUser.exFlg = 4;
                    // The leading space separates the tag from the rest of the name.
                    socketName = " (s4)";
                }else if(10 > randNum){
                    itemUser.exFlg = 3;
                    socketName = " (s3)";
                }else if(20 > randNum){
                    itemUser.exFlg = 2;
                    socketName = " (s2)";
                }else if(35 > randNum){
                    itemUser.exFlg = 1;
                    socketName = " (s1)";
                }
            }
            randNum = ((int)(Math.random() * 10000));
            int randAdd = 0; // オプションの数。
            // The option bonus is the type 71 value from player and from follower, plus the 3006
            // skill's value. follower must be non-null here.
            int randAddUp = player.getItemSpecialValue(71, false) + follower.getItemSpecialValue(71, false);
            // A missing skill adds nothing; only a null result is checked.
            Skill sk = player.getSkillWithType(3006);
            if(sk != null){
                randAddUp += sk.getGoodItemValue();
            }

            // The tiers are thresholds on one 0 to 9999 draw, tested from best to worst, so a tier
            // has width only while its threshold stays above the one before it. With B = randAddUp
            // + optionBonusDrop = 0: 0 to 49 gives five options (0.5 percent), 50 to 149 four (1
            // percent), 150 to 549 three (4 percent), 550 to 1349 two (8 percent), 1350 to 2349
            // one (10 percent), and the rest none (76.5 percent). With B = 100 the thresholds
            // become 150, 350, 750, 1650 and 2750.
            if(50 + randAddUp + this.optionBonusDrop > randNum){
                randAdd = 5;
                // The marker shows the option count: asterisks around the name for five, then !,
                // #, & and + for four down to one. The socket tag always comes last.
                itemUser.name = (new String("*" + egoName + itemUser.item.name + egoNameBehind + "*" + socketName));
            }else if(150 + ((randAddUp + this.optionBonusDrop) * 2)> randNum){
                randAdd = 4;
                itemUser.name = (new String(egoName + itemUser.item.name + egoNameBehind + "!" + socketName));
            }else if(550 + ((randAddUp + this.optionBonusDrop) * 2) > randNum){
                randAdd = 3;
                itemUser.name = (new String(egoName + itemUser.item.name + egoNameBehind + "#" + socketName));
            }else if(1350 + ((randAddUp + this.optionBonusDrop) * 3) > randNum){
                randAdd = 2;
                itemUser.name = (new String(egoName + itemUser.item.name +egoNameBehind + "&" + socketName ));
            }else if(2350 + ((randAddUp + this.optionBonusDrop) * 4) > randNum){
                randAdd = 1;
                itemUser.name = (new String(egoName + itemUser.item.name + egoNameBehind + "+" + socketName));
            }else{
                // No marker is added when there are no options.
                itemUser.name = (new String(egoName + itemUser.item.name + egoNameBehind + socketName));
            }
            // オプション追加。
            for(int i = 0; i < randAdd; i++){
                // Runs randAdd times after the name is set. When randAdd is 0, nothing is added.
                addOneOption(itemUser);
            }
        }
    }

}
