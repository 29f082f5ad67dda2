/*
 * Drives the menus between floors of a begun game through taps on the 320x480 screen and clicks on
 * list and dialog rows, then checks the player, the followers and the scene's fields. Each test
 * starts from Game.begun(), sets figures directly or hands out items with give(kind, index), and
 * opens a menu by its button's coordinates. It then reads back either the open ListView's rows or
 * the latest AlertDialog's title, message and items. The private helpers read scene state by field
 * name, so renaming those scene fields breaks them. Item lists show もどる, an アイテム n/40 count and
 * 並び替え before the items, so the first item row is index 3.
 */
package jp.braletor.nankarpg2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.braletor.nankarpg2.classes.ItemArrayController;
import jp.braletor.nankarpg2.classes.ItemUser;
import jp.braletor.nankarpg2.classes.Player;
import jp.braletor.nankarpg2.classes.Skill;
import jp.braletor.nankarpg2.classes.SpecialOfItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The menus between floors (jobs 15-27): status, equipment, items, skills, followers and shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {

	/**
	 * Returns the scene's own party list rather than a copy: hire adds to it and the follower menu
	 * then shows the larger count.
	 */
	private static ArrayList<Player> followers(Game game) {
		return Game.field(game.scene(), "followerArray");
	}

	/** A follower with a known name in the party. */
	private static Player hire(Game game, String name) {
		// Built directly and appended to the party, without using an emblem item, so a test can
		// fill the party to four in a few lines.
		Player follower = new Player(1);
		follower.name = name;
		followers(game).add(follower);
		return follower;
	}

	/**
	 * Null when no ListView is on screen; tests use that to check that a list was closed.
	 */
	private static List<String> rows(Game game) {
		ListView list = game.find(ListView.class);
		return list == null ? null : Game.rows(list);
	}

	/**
	 * Each assertion reads this straight after the action that should have opened a dialog, so it
	 * sees that dialog and not an older one.
	 */
	private static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * A shortcut button keeps its caption in saveText. The caption does not change at the moment
	 * of equipping, so the shortcut tests first run frames(50).
	 */
	private static String label(Game game, String button) {
		return Game.field(Game.field(game.scene(), button), "saveText");
	}

	@Test
	public void statusShowsPlayerFiguresWithEquipment() {
		Game game = Game.begun();
		// Accessory 29/0 adds 1 to stamina (its text is 体力 1), so the status shows たいりょく 3(+1)
		// while the other figures show +0.
		ItemUser accessory = game.give(29, 0);
		game.player().equipAccessory = accessory;
		// The status button; its message begins with the base figures, each with its equipment
		// bonus in parentheses.
		game.tap(200, 412);
		assertEquals("ステータス", Game.title(dialog()));
		assertTrue(Game.message(dialog()).startsWith("ちから 3(+0)\nかしこさ 3(+0)\nたいりょく 3(+1)\nすばやさ 3(+0)\n火耐性 0"));
	}

	@Test
	public void equipSummaryListsEachSlotOrNone() {
		Game game = Game.begun();
		// Slots are filled directly, without the equip dialog: 武器3 goes in the weapon slot and
		// 装飾品0 in the second accessory slot.
		game.player().equipWeapon = game.give(1, 3);
		game.player().equipAccessory2 = game.give(29, 0);
		game.tap(200, 457);
		assertEquals("装備", Game.title(dialog()));
		// Six slots in a fixed order, with 無し for each empty one.
		assertEquals("武器 武器3\n魔法 無し\n鎧 無し\n盾 無し\n装飾品 無し\n装飾品2 装飾品0", Game.message(dialog()));
	}

	@Test
	public void itemListSortsOpensItemDialogAndCloses() {
		Game game = Game.begun();
		game.give(11, 0);
		game.give(1, 3);
		// The item list button. The rows keep the order the items were given until 並び替え is
		// clicked, which puts the weapon given second ahead of the magic given first.
		game.tap(80, 457);
		assertEquals(Arrays.asList("もどる", "アイテム 2/40", "並び替え", "魔法0", "武器3", "もどる"), rows(game));
		game.click("並び替え");
		assertEquals(Arrays.asList("もどる", "アイテム 2/40", "並び替え", "武器3", "魔法0", "もどる"), rows(game));
		game.click("武器3");
		assertEquals("武器3", Game.title(dialog()));
		assertEquals("攻撃 14 魔法攻撃 1\n命中 80 必殺 5\n貫通 0 属性 無", Game.message(dialog()));
		// click reports whether a matching row or button was found; やめる closes the item dialog and
		// leaves the list open.
		assertTrue(game.click("やめる"));
		game.click("もどる");
		assertNull(rows(game));
		// Closing with もどる also clears the scene's listView field, and the scene checks that field
		// before it opens any other list.
		assertNull(Game.field(game.scene(), "listView"));
	}

	@Test
	public void useCureItemHealsPlayerAndFollowerAndLeavesList() {
		Game game = Game.begun();
		// Max HP 100 keeps the 30-point cure from being clipped: 10 + 30 = 40 for both the player
		// and the follower taken along.
		game.player().maxHp = 100;
		game.player().hp = 10;
		game.follower().maxHp = 100;
		game.follower().hp = 10;
		game.give(27, 0);
		game.tap(80, 457);
		game.click("回復薬");
		assertEquals("プレイヤーとつれている傭兵のHPを30回復する", Game.message(dialog()));
		game.click("使う");
		assertEquals(40, game.player().hp);
		assertEquals(40, game.follower().hp);
		assertEquals("HP 40 / 100", Game.field(game.scene(), "hpString"));
		// The used item leaves the inventory, so the count falls to 0/40 while the list stays
		// open.
		assertEquals(Arrays.asList("もどる", "アイテム 0/40", "並び替え", "もどる"), rows(game));
	}

	@Test
	public void useItemsCureMpRestoreConditionAndAddSkillPoint() {
		Game game = Game.begun();
		Player player = game.player();
		// 魔力薬 raises mp from 0 to 15, 万能薬 clears poison on both the player and the follower, and
		// 戦士の書 adds one warrior skill point.
		player.maxMp = 50;
		player.mp = 0;
		player.poisonNum = 3;
		game.follower().poisonNum = 2;
		game.give(27, 1);
		game.give(27, 2);
		game.give(27, 14);
		game.tap(80, 457);
		// Each use uses up its item, so the inventory is empty at the end.
		for (String item : new String[] {"魔力薬", "万能薬", "戦士の書"}) {
			game.click(item);
			game.click("使う");
		}
		assertEquals(15, player.mp);
		assertEquals(0, player.poisonNum);
		assertEquals(0, game.follower().poisonNum);
		assertEquals(1, player.skillPointWarrior);
		assertTrue(player.itemUserArray.isEmpty());
	}

	@Test
	public void equipThenUnequipWeaponRelabelsRowAndClampsHpMp() {
		Game game = Game.begun();
		Player player = game.player();
		ItemUser weapon = game.give(1, 3);
		// The two specials raise the maxima while the weapon is held: HP is 20 + 30 = 50 once
		// equipped. Unequipping drops the maxima back, and hp and mp are then clamped to HP 20 and
		// MP 5.
		weapon.addSpecial(new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MAX_HP_UP, 30));
		weapon.addSpecial(new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MAX_MP_UP, 10));
		game.tap(80, 457);
		game.click("武器3");
		game.click("装備");
		assertSame(weapon, player.equipWeapon);
		// An equipped item's row gets an "E " prefix, and the prefix goes again once the item is
		// unequipped.
		assertEquals("E 武器3", rows(game).get(3));
		player.hp = player.getMaxHp();
		player.mp = player.getMaxMp();
		assertEquals(50, player.hp);
		game.click("E 武器3");
		assertTrue(game.click("はずす"));
		assertNull(player.equipWeapon);
		assertEquals("武器3", rows(game).get(3));
		assertEquals(20, player.hp);
		assertEquals(5, player.mp);
		assertEquals("HP 20 / 20", Game.field(game.scene(), "hpString"));
	}

	@Test
	public void accessoryAsksForSlotAndSecondSlotShowsE2() {
		Game game = Game.begun();
		ItemUser accessory = game.give(29, 0);
		game.tap(80, 457);
		game.click("装飾品0");
		game.click("装備");
		assertTrue(game.click("装備2"));
		assertSame(accessory, game.player().equipAccessory2);
		assertNull(game.player().equipAccessory);
		assertEquals("E2 装飾品0", rows(game).get(3));
		game.click("E2 装飾品0");
		game.click("はずす");
		assertNull(game.player().equipAccessory2);
		assertEquals("装飾品0", rows(game).get(3));
	}

	@Test
	public void dropItemRemovesRowAndClearsSlot() {
		Game game = Game.begun();
		// Dropping the equipped weapon also empties the weapon slot; only the magic is left in the
		// inventory and the list.
		game.player().equipWeapon = game.give(1, 3);
		ItemUser magic = game.give(11, 0);
		game.tap(80, 457);
		game.click("E 武器3");
		game.click("捨てる");
		assertNull(game.player().equipWeapon);
		assertEquals(Arrays.asList(magic), game.player().itemUserArray);
		assertEquals(Arrays.asList("もどる", "アイテム 1/40", "並び替え", "魔法0", "もどる"), rows(game));
	}

	@Test
	public void stoneSocketsItsSpecialIntoEquippedWeapon() {
		Game game = Game.begun();
		ItemUser weapon = game.give(1, 3);
		// With exFlg set, the weapon shows ソケット 1/1 once the stone is in, so it has a single
		// socket.
		weapon.exFlg = 1;
		game.player().equipWeapon = weapon;
		ItemUser stone = game.give(28, 0);
		stone.addSpecial(new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_ATTACK_UP, 50));
		game.tap(80, 457);
		game.click("情報石");
		// The stone's dialog offers sockets in the equipped weapon and the equipped magic; the
		// four options after its first item are checked.
		assertEquals(Arrays.asList("装着(装備武器)", "装着(装備魔法)", "やめる", "捨てる"), Game.items(dialog()).subList(1, 5));
		game.click("装着(装備武器)");
		// 50 % of the weapon's own attack 14
		assertEquals(21, weapon.getAttackWeapon());
		assertTrue(weapon.createItemAccountText().contains("ソケット 1/1"));
		assertEquals(Arrays.asList(weapon), game.player().itemUserArray);
		// The stone is used up: it leaves both the inventory and the list.
		assertFalse(rows(game).contains("情報石"));
	}

	@Test
	public void stoneKeptWhenSlotEmptyOrNoFreeSocket() {
		Game game = Game.begun();
		ItemUser weapon = game.give(1, 3);
		weapon.exFlg = 1;
		// customNum 1 fills the weapon's only socket, so 装着(装備武器) is refused. No magic is
		// equipped, so 装着(装備魔法) is refused too, and the stone stays.
		weapon.customNum = 1;
		game.player().equipWeapon = weapon;
		ItemUser stone = game.give(28, 0);
		stone.addSpecial(new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_ATTACK_UP, 50));
		game.tap(80, 457);
		game.click("情報石");
		assertTrue(game.click("装着(装備武器)"));
		game.click("情報石");
		assertTrue(game.click("装着(装備魔法)"));
		assertEquals(14, weapon.getAttackWeapon());
		assertTrue(game.player().isItemUser(stone));
		assertTrue(rows(game).contains("情報石"));
	}

	@Test
	public void rebirthAndStoneRefusedInBattle() {
		Game game = Game.begun();
		Player player = game.player();
		// Level 100 at 99F meets the rebirth rule, so the only reason for the refusals below is
		// the battle on 100F.
		player.level = 100;
		player.addStairCount(99);
		ItemUser weapon = game.give(1, 3);
		weapon.exFlg = 1;
		player.equipWeapon = weapon;
		ItemUser stone = game.give(28, 0);
		stone.addSpecial(new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_ATTACK_UP, 50));
		game.give(27, 12);
		// the boss of 100F
		game.tap(80, 412);
		// statusNumber 2 is the battle state. The dialog options are still shown and clicked, but
		// rebirth keeps level and stair, and the stone leaves customNum at 0 and stays in the
		// inventory.
		assertEquals(2, (int) Game.field(game.scene(), "statusNumber"));
		game.tap(80, 457);
		game.click("転生の書");
		assertTrue(game.click("500Fへ"));
		game.click("情報石");
		assertTrue(game.click("装着(装備武器)"));
		assertEquals(100, player.level);
		assertEquals(100, player.stairCount);
		assertEquals(0, weapon.customNum);
		assertTrue(player.isItemUser(stone));
	}

	@Test
	public void emblemRecruitsEquippedFollower() {
		Game game = Game.begun();
		ItemUser emblem = game.give(28, 1);
		// customNum is set to 1 before use; the recruit then joins carrying four items, with a
		// weapon and armor equipped.
		emblem.customNum = 1;
		game.tap(80, 457);
		game.click("傭兵の紋章");
		assertEquals("傭兵を仲間にする", Game.message(dialog()));
		game.click("使う");
		// The party grows from the starting follower to two, and the emblem is used up.
		assertEquals(2, followers(game).size());
		Player recruit = followers(game).get(1);
		assertEquals(4, recruit.itemUserArray.size());
		assertNotNull(recruit.equipWeapon);
		assertNotNull(recruit.equipArmor);
		assertTrue(game.player().itemUserArray.isEmpty());
	}

	@Test
	public void emblemRefusedWithFourFollowers() {
		Game game = Game.begun();
		// Three hires and the starting follower make four, the cap that the follower list shows as
		// n/4.
		hire(game, "に");
		hire(game, "さん");
		hire(game, "よん");
		ItemUser emblem = game.give(28, 1);
		emblem.customNum = 1;
		game.tap(80, 457);
		game.click("傭兵の紋章");
		game.click("使う");
		assertEquals("傭兵が満杯です", Game.title(dialog()));
		assertEquals(4, followers(game).size());
		// The refused emblem stays in the inventory.
		assertTrue(game.player().isItemUser(emblem));
	}

	@Test
	public void rebirthBringsLevelOneOnChosenFloorKeepingItemsAndSkills() {
		Game game = Game.begun();
		Player player = game.player();
		// addStairCount takes the player from 0F to 320F, and level 120 is above the 100 that
		// rebirth needs.
		player.level = 120;
		player.addStairCount(320);
		player.skillArray.get(0).level = 5;
		game.give(1, 3);
		game.give(27, 12);
		game.tap(80, 457);
		game.click("転生の書");
		assertEquals("転生 Lvが100以上必要、Lv1になり指定階層へ", Game.title(dialog()));
		// Rebirth to 500F sets level 1 and stair 500 and refreshes both labels, while the two
		// items and the skill level 5 are kept.
		game.click("500Fへ");
		assertEquals(1, player.level);
		assertEquals(500, player.stairCount);
		assertEquals("500F", Game.field(game.scene(), "stairString"));
		assertEquals("Level 1", Game.field(game.scene(), "levelString"));
		assertEquals(2, player.itemUserArray.size());
		assertEquals(5, player.skillArray.get(0).level);
	}

	@Test
	public void rebirthRefusedBelowLevel100AndOffersHigherFloorsFrom2000() {
		Game game = Game.begun();
		Player player = game.player();
		// Level 99 is refused: the click still finds 500Fへ, but level and stair stay as they were.
		player.level = 99;
		player.addStairCount(320);
		game.give(27, 12);
		game.tap(80, 457);
		game.click("転生の書");
		assertTrue(game.click("500Fへ"));
		assertEquals(99, player.level);
		assertEquals(320, player.stairCount);
		player.level = 100;
		player.maxStairCount = 2000;
		// The item list stays open after the refusal, so 転生の書 can be clicked again without
		// reopening it. With best stair 2000 the offers run up to 2000Fへ.
		game.click("転生の書");
		assertEquals(Arrays.asList("1000Fへ", "1600Fへ", "2000Fへ"), Game.items(dialog()).subList(2, 5));
		game.click("2000Fへ");
		assertEquals(1, player.level);
		assertEquals(2000, player.stairCount);
	}

	@Test
	public void skillLevelUpSpendsClassPoint() {
		Game game = Game.begun();
		// The skill list puts each class's point row above that class's skills: the warrior point
		// is row 1 and its skills run from row 2 to row 10. The mage point is row 11 and skill
		// index 9 is row 12.
		game.player().skillPointMage = 1;
		game.tap(280, 412);
		List<String> rows = rows(game);
		assertEquals(Arrays.asList("もどる", "スキルポイント戦士 0", "チャージ レベル 0"), rows.subList(0, 3));
		assertEquals("スキルポイント魔法使い 1", rows.get(11));
		assertEquals("毒ポーション レベル 0", rows.get(12));
		game.click("毒ポーション レベル 0");
		assertEquals("毒ポーション", Game.title(dialog()));
		// Level up spends one mage point, and both the point row and the skill row are relabelled
		// in place.
		game.click("レベルアップ");
		assertEquals(1, game.player().skillArray.get(9).level);
		assertEquals(0, game.player().skillPointMage);
		assertEquals("スキルポイント魔法使い 0", rows(game).get(11));
		assertEquals("毒ポーション レベル 1", rows(game).get(12));
	}

	@Test
	public void skillLevelNeedsPointAndStopsAt30() {
		Game game = Game.begun();
		Player player = game.player();
		Skill charge = player.skillArray.get(0);
		// At level 30 the button reads レベルマックス, and clicking it neither raises the level nor
		// spends the warrior point.
		charge.level = 30;
		player.skillPointWarrior = 1;
		game.tap(280, 412);
		game.click("チャージ レベル 30");
		assertTrue(game.click("レベルマックス"));
		assertEquals(30, charge.level);
		assertEquals(1, player.skillPointWarrior);
		// no mage point to spend
		game.click("毒ポーション レベル 0");
		assertTrue(game.click("レベルアップ"));
		assertEquals(0, player.skillArray.get(9).level);
		assertEquals("毒ポーション レベル 0", rows(game).get(12));
	}

	@Test
	public void followerTakenAlongCheckedAndDismissed() {
		Game game = Game.begun();
		// The follower list shows the one taken along with an "E " prefix. つれていく moves the mark to
		// another follower and leaves the list order as it was.
		Player first = game.follower();
		first.name = "いち";
		Player second = hire(game, "に");
		game.tap(280, 457);
		assertEquals(Arrays.asList("もどる", "傭兵 2/4", "E いち", "に", "もどる"), rows(game));
		game.click("に");
		assertEquals(Arrays.asList("つれていく", "ステータス確認", "やめる", "解雇"), Game.items(dialog()));
		game.click("つれていく");
		assertSame(second, game.follower());
		assertEquals(Arrays.asList("いち", "E に"), rows(game).subList(2, 4));
		game.click("いち");
		// ステータス確認 opens a dialog titled with the follower's name; it must be closed with OK before
		// the list takes clicks again.
		game.click("ステータス確認");
		assertEquals("いち", Game.title(dialog()));
		assertTrue(Game.message(dialog()).startsWith("レベル 1\nHP 20 / 20"));
		game.click("OK");
		game.click("いち");
		// Dismissing a follower who is not taken along removes it, and the count drops to 1/4.
		game.click("解雇");
		assertEquals(Arrays.asList(second), followers(game));
		assertEquals("傭兵 1/4", rows(game).get(1));
	}

	@Test
	public void dismissRefusedForLastFollowerAndTheOneTakenAlong() {
		Game game = Game.begun();
		Player first = game.follower();
		first.name = "いち";
		game.tap(280, 457);
		// Two separate refusals: dismissing the only follower, then, after a hire, dismissing the
		// one taken along. Each leaves the party unchanged.
		game.click("E いち");
		game.click("解雇");
		assertEquals("一人は傭兵が存在していないといけません", Game.message(dialog()));
		game.click("OK");
		hire(game, "に");
		game.click("E いち");
		game.click("解雇");
		assertEquals("つれている傭兵は解雇できません", Game.message(dialog()));
		assertEquals(2, followers(game).size());
		assertSame(first, game.follower());
	}

	@Test
	public void listRefusedWhileAnotherListIsOpen() {
		// While the item list is open, taps on the skill, follower, weapon-shortcut and
		// skill-shortcut buttons, and on the item button again, are all refused. The same list
		// object stays, still showing the item count.
		Game game = Game.begun();
		game.tap(80, 457);
		Object itemList = Game.field(game.scene(), "listView");
		game.tap(280, 412);
		game.tap(280, 457);
		game.tap(74, 333);
		game.tap(268, 333);
		game.tap(80, 457);
		assertSame(itemList, Game.field(game.scene(), "listView"));
		assertEquals("アイテム 0/40", rows(game).get(1));
	}

	@Test
	public void shortcutListsEquipWeaponAndMagic() {
		Game game = Game.begun();
		// The kind-25 item is not a weapon, so the weapon shortcut lists only 武器3 between the もどる
		// rows.
		ItemUser weapon = game.give(1, 3);
		game.give(25, 0);
		ItemUser magic = game.give(11, 0);
		game.tap(74, 333);
		assertEquals(Arrays.asList("もどる", "武器3", "もどる"), rows(game));
		// A shortcut row equips as soon as it is clicked, with no dialog, and is relabelled with
		// E.
		game.click("武器3");
		assertSame(weapon, game.player().equipWeapon);
		assertEquals("E 武器3", rows(game).get(1));
		game.click("もどる");
		// The magic shortcut button; its list likewise shows only the magic.
		game.tap(172, 333);
		assertEquals(Arrays.asList("もどる", "魔法0", "もどる"), rows(game));
		game.click("魔法0");
		assertSame(magic, game.player().equipMagic);
		game.frames(50);
		assertEquals("武器3", label(game, "shortcutWeaponButton"));
		assertEquals("魔法0", label(game, "shortcutMagicButton"));
	}

	@Test
	public void shortcutSkillEquipsUnequipsAndButtonFollows() {
		Game game = Game.begun();
		Player player = game.player();
		Skill charge = player.skillArray.get(0);
		charge.level = 1;
		// The skill shortcut lists an unequip row and then only the skills that have a level:
		// charge at level 1 is the only one.
		game.tap(268, 333);
		assertEquals(Arrays.asList("もどる", "スキル装備はずす", "チャージ", "もどる"), rows(game));
		game.click("チャージ");
		assertSame(charge, player.equipSkill);
		assertEquals("E チャージ", rows(game).get(2));
		assertEquals("スキル装備なし", label(game, "shortcutSkillButton"));
		game.frames(50);
		assertEquals("チャージ", label(game, "shortcutSkillButton"));
		game.click("スキル装備はずす");
		assertNull(player.equipSkill);
		assertEquals("チャージ", rows(game).get(2));
		game.frames(50);
		assertEquals("スキル装備なし", label(game, "shortcutSkillButton"));
	}

	@Test
	public void itemTemplatesReadWithFiguresFromEachTable() {
		Game game = Game.begun();
		// Each row gives kind, index, expected name and expected text; the name doubles as the
		// failure message for the text.
		ItemArrayController controller = Game.field(game.scene(), "itemArrayController");
		// the first and the last entry a table has
		String[][] expected = {
			{"1", "3", "武器3", "攻撃 14 魔法攻撃 1\n命中 80 必殺 5\n貫通 0 属性 無"},
			{"1", "97", "武器97", "攻撃 296 魔法攻撃 32\n命中 80 必殺 14\n貫通 9 属性 風"},
			{"11", "0", "魔法0", "攻撃 0 魔法攻撃 6\n命中 85 必殺 3\n貫通 0 消費 2\n属性 火"},
			{"11", "67", "魔法67", "攻撃 0 魔法攻撃 207\n命中 85 必殺 3\n貫通 0 消費 35\n属性 風"},
			{"22", "2", "盾2", "防御 6 魔法防御 3\nブロック率 20"},
			{"22", "34", "盾34", "防御 70 魔法防御 35\nブロック率 28"},
			{"25", "1", "鎧1", "防御 5 魔法防御 2\n回避 0"},
			{"25", "58", "鎧58", "防御 119 魔法防御 59\n回避 5"},
			{"29", "0", "装飾品0", "装飾品\n体力 1"},
			{"29", "25", "装飾品25", "装飾品\n力 9"},
			{"27", "0", "回復薬", "プレイヤーとつれている傭兵のHPを30回復する"},
			{"27", "17", "盗賊の書", "スキルポイントを1上昇させる"},
			{"28", "0", "情報石", "ソケット付き装備に装着できる"},
			{"28", "1", "傭兵の紋章", "傭兵を仲間にする"},
		};
		for (String[] row : expected) {
			// Builds the item straight from the controller, outside any inventory, to check the
			// figures its tables give.
			ItemUser item = controller.setItemUser(Integer.parseInt(row[0]), Integer.parseInt(row[1]), 100, 0);
			assertEquals(row[2], item.getName());
			assertEquals(row[2], row[3], item.createItemAccountText());
		}
	}

	@Test
	public void chestItemPickedUpShowsInItemList() {
		Game game = Game.begun();
		Object scene = game.scene();
		// every escape succeeds, so battles end until a chest shows
		game.player().agi = 500;
		// statusNumber 5 is a chest and 2 a battle. Up to 300 floors are tried, and each battle is
		// escaped with the button at 240,457.
		for (int i = 0; i < 300 && (int) Game.field(scene, "statusNumber") != 5; i++) {
			game.tap(80, 412);
			if ((int) Game.field(scene, "statusNumber") == 2) {
				game.tap(240, 457);
			}
		}
		assertEquals(5, (int) Game.field(scene, "statusNumber"));
		// The chest's item waits in tmpItemUser until 拾う takes it; statusNumber then returns to 1,
		// the tower.
		ItemUser chestItem = Game.field(scene, "tmpItemUser");
		assertEquals(chestItem.getName() + "が入っていた。", Game.message(dialog()));
		game.click("拾う");
		assertEquals(1, (int) Game.field(scene, "statusNumber"));
		game.tap(80, 457);
		assertEquals(Arrays.asList("アイテム 1/40", "並び替え", chestItem.getName()), rows(game).subList(1, 4));
	}

	@Test
	public void saveWithItemsAndFollowersLoadsBack() {
		Game game = Game.begun();
		game.player().equipWeapon = game.give(1, 3);
		game.give(27, 0);
		game.follower().name = "いち";
		hire(game, "に");
		// pause writes sav.dat into the app's files dir. A new Game(null) then loads it, bringing
		// back follower names and order, the weapon's E mark and the cure item.
		game.pause();
		assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "sav.dat").exists());
		Game loaded = new Game(null);
		assertEquals(2, followers(loaded).size());
		assertEquals("いち", loaded.follower().name);
		assertEquals("に", followers(loaded).get(1).name);
		loaded.tap(80, 457);
		assertEquals(Arrays.asList("アイテム 2/40", "並び替え", "E 武器3", "回復薬"), rows(loaded).subList(1, 5));
	}
}
