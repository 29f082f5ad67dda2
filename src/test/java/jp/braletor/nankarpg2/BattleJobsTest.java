/*
 * Checks the battle flow by driving the game through the Game helper: each test starts a new game,
 * changes the player, follower or monster objects that Game.field hands back (they are the scene's
 * own objects, so changes act on the battle), goes down with downTo, then taps the spots 80,412,
 * 240,412 or 240,457 and asserts the scene's private fields and the newest alert dialog. The spot
 * 80,412 serves both as the next-floor tap in downTo and as the attack tap once a battle is shown.
 * The statusNumber values seen here are 1 in the tower, 2 in battle, 3 for the level-up list, 6
 * for the victory dialog and 5 for the treasure dialog.
 */
package jp.braletor.nankarpg2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import java.util.Arrays;
import java.util.List;

import jp.braletor.nankarpg2.classes.ItemUser;
import jp.braletor.nankarpg2.classes.Monster;
import jp.braletor.nankarpg2.classes.Player;
import jp.braletor.nankarpg2.classes.SpecialOfItem;
import jp.braletor.nankarpg2.classes.Treasure;
import jp.solratro.slidingcat.classes.gameobject.ImageTextButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The battle jobs: encounter, attack, magic, escape, defeat, victory with experience and drops. */
@RunWith(RobolectricTestRunner.class)
public class BattleJobsTest {

	/**
	 * The scene's current monster, the first of monsterArray in these tests; a boss floor puts the
	 * same object in both.
	 */
	private static Monster monster(Game game) {
		return Game.field(game.scene(), "monster");
	}

	private static List<Monster> monsters(Game game) {
		return Game.field(game.scene(), "monsterArray");
	}

	private static int status(Game game) {
		return Game.<Integer>field(game.scene(), "statusNumber");
	}

	/**
	 * Reads the public hiddenFlg of the button stored in the scene field of that name; an unknown
	 * name makes Game.field throw IllegalArgumentException.
	 */
	private static boolean hidden(Game game, String button) {
		return Game.<ImageTextButton>field(game.scene(), button).hiddenFlg;
	}

	/** The battle is over: no monster left, the tower's menu shown instead of the battle buttons. */
	private static void assertBackInTower(Game game) {
		assertEquals(1, status(game));
		assertTrue(monsters(game).isEmpty());
		assertTrue(hidden(game, "attackButton"));
		assertFalse(hidden(game, "nextStairButton"));
	}

	/** From the floor before, 次の階へ onto a floor whose battle is fixed; then the last damage shown fades. */
	private static void downTo(Game game, int stair) {
		// One floor below, so that the single next-floor tap lands exactly on stair, whatever the
		// floor was before.
		game.player().stairCount = stair - 1;
		game.tap(80, 412);
		// Six frames are what attackWaitsForDamageAnimation needs before a second attack tap is
		// taken.
		game.frames(6);
	}

	/**
	 * The newest alert dialog, which may already be dismissed; asserts read its title and message
	 * through the shadow.
	 */
	private static AlertDialog latest() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** No treasure, info stone or emblem from the first monster. */
	private static void noMonsterDrops(Monster monster) {
		// Zeroes every treasure, so a test can then raise the one drop it wants to see.
		for (Treasure treasure : monster.treasureArray) {
			treasure.odds = 0;
		}
		monster.stoneInfoOdds = 0;
		monster.emblemInfoOdds = 0;
	}

	@Test
	public void bossFloorBringsBattleWithEncounterAlertAndBattleButtons() {
		Game game = Game.begun();
		downTo(game, 100);
		assertEquals(2, status(game));
		assertTrue(Game.<Boolean>field(game.scene(), "nowBoss"));
		Monster monster = monster(game);
		assertTrue(monster.name.endsWith("オークリーダー"));
		assertEquals(Arrays.asList(monster), monsters(game));
		assertEquals("敵と遭遇", Game.title(latest()));
		assertEquals(monster.name + "が現れた！", Game.message(latest()));
		for (String button : new String[] {"attackButton", "magicButton", "escapeButton"}) {
			assertFalse(button, hidden(game, button));
		}
		for (String button : new String[] {"nextStairButton", "statusButton", "equipButton", "skillButton", "followerButton"}) {
			assertTrue(button, hidden(game, button));
		}
	}

	@Test
	public void bossLineOnlyOnFirstArrival() {
		Game game = Game.begun();
		// agi 500 makes escape sure (500/5+20 = 120 %, with the rule given in
		// failedEscapeLetsMonstersAct), so the tap at 240,457 leaves the first battle.
		game.player().agi = 500;
		downTo(game, 500);
		assertEquals(monster(game).name + "「私がいる限り、ここは通れないぞ！」", Game.message(latest()));
		game.tap(240, 457);
		// the player has been deeper before: the boss greets no more
		game.player().maxStairCount = 600;
		downTo(game, 500);
		assertEquals("敵と遭遇", Game.title(latest()));
		assertEquals(monster(game).name + "が現れた！", Game.message(latest()));
	}

	@Test
	public void groupOfFourRaisesFirstMonsterDropOdds() {
		Game game = Game.begun();
		// 1800F always brings four of the same monster
		downTo(game, 1800);
		List<Monster> group = monsters(game);
		assertEquals(4, group.size());
		Monster first = group.get(0);
		Monster second = group.get(1);
		// The first monster of four gets twice the others' odds plus 150: 100 on the second gives
		// 350 on the first.
		assertEquals(second.stoneInfoOdds * 2 + 150, first.stoneInfoOdds);
		assertEquals(second.emblemInfoOdds * 2 + 150, first.emblemInfoOdds);
		for (int i = 0; i < first.treasureArray.size(); i++) {
			// Treasure odds grow by 1.8 times plus 75, truncated: 50 on the second gives 90 + 75 =
			// 165.
			assertEquals((int) (second.treasureArray.get(i).odds * 1.8) + 75, first.treasureArray.get(i).odds);
		}
	}

	@Test
	public void attackHitsMonsterAndShowsDamage() {
		Game game = Game.begun();
		Player player = game.player();
		// An item from the game's tables, added to the player's items and put on as weapon so that
		// a hit does damage.
		player.equipWeapon = game.give(1, 5);
		player.agi = 500;
		// With the follower at 0 hp, the monster's whole loss of hp should be the single damage
		// string checked below.
		game.follower().hp = 0;
		downTo(game, 100);
		Monster monster = monster(game);
		game.tap(80, 412);
		assertTrue(monster.hp < monster.maxHp);
		assertEquals("" + (monster.maxHp - monster.hp), Game.field(game.scene(), "nowDamageStr"));
		assertEquals(2, status(game));
		// the monster's turn cannot hit so agile a player
		assertEquals(20, player.hp);
	}

	@Test
	public void attackWaitsForDamageAnimation() {
		Game game = Game.begun();
		game.player().equipWeapon = game.give(1, 5);
		game.player().agi = 500;
		downTo(game, 100);
		Monster monster = monster(game);
		game.tap(80, 412);
		int hp = monster.hp;
		// Tapped again while the damage is still shown: the tap is ignored and hp stays as it was.
		game.tap(80, 412);
		assertEquals(hp, monster.hp);
		game.frames(6);
		// After six frames the damage is gone and the tap attacks again.
		game.tap(80, 412);
		assertTrue(monster.hp < hp);
	}

	@Test
	public void monsterTurnHitsPlayerThroughAvoidance() {
		Game game = Game.begun();
		Player player = game.player();
		player.maxHp = 500;
		player.hp = 500;
		player.agi = 500;
		game.follower().hp = 0;
		downTo(game, 100);
		// With agi 500 the first round leaves the player's hp untouched.
		game.tap(80, 412);
		assertEquals(500, player.hp);
		game.frames(6);
		// with no avoidance every monster swing lands on the player
		player.agi = -100;
		game.tap(80, 412);
		assertTrue(player.hp < 500);
		// hpString is rebuilt from the new hp, in the form "HP current / max".
		assertEquals("HP " + player.hp + " / 500", Game.field(game.scene(), "hpString"));
		assertEquals(2, status(game));
	}

	@Test
	public void magicPaysMpFirstAndHitsMonster() {
		Game game = Game.begun();
		Player player = game.player();
		player.equipMagic = game.give(11, 5);
		player.agi = 500;
		game.follower().hp = 0;
		downTo(game, 100);
		Monster monster = monster(game);
		game.tap(240, 412);
		// The equipped magic starts the player at 5 MP and costs 4, leaving 1, and the MP string
		// shows the same.
		assertEquals(5 - 4, player.mp);
		assertEquals("MP 1 / 5", Game.field(game.scene(), "mpString"));
		assertTrue(monster.hp < monster.maxHp);
	}

	@Test
	public void magicRefusedWithoutMagicOrMp() {
		Game game = Game.begun();
		downTo(game, 100);
		Monster monster = monster(game);
		// With no magic equipped the tap only raises a warning dialog.
		game.tap(240, 412);
		assertEquals("注意", Game.title(latest()));
		assertEquals("魔法を装備していません。", Game.message(latest()));
		Player player = game.player();
		player.equipMagic = game.give(11, 5);
		// 3 MP is below the cost of 4, so the spell is refused; neither mp nor the monster's hp
		// change.
		player.mp = 3;
		game.tap(240, 412);
		assertEquals("MPが足りません。", Game.message(latest()));
		assertEquals(3, player.mp);
		assertEquals(monster.maxHp, monster.hp);
	}

	@Test
	public void escapeEndsBattleTwentyFloorsUp() {
		Game game = Game.begun();
		game.player().agi = 500;
		downTo(game, 100);
		game.tap(240, 457);
		assertEquals("逃亡", Game.title(latest()));
		assertEquals("なんとか逃げ切った。", Game.message(latest()));
		// Escape moves the player 20 floors up: 100 becomes 80.
		assertEquals(80, game.player().stairCount);
		assertEquals("80F", Game.field(game.scene(), "stairString"));
		assertBackInTower(game);
	}

	@Test
	public void failedEscapeLetsMonstersAct() {
		Game game = Game.begun();
		Player player = game.player();
		player.maxHp = 500;
		player.hp = 500;
		// agi/5+20 is 0 %: no escape, and nothing dodged
		player.agi = -100;
		game.follower().hp = 0;
		downTo(game, 100);
		game.tap(240, 457);
		// No escape dialog: the monsters acted instead, the floor stayed at 100 and the battle
		// goes on.
		assertNotEquals("逃亡", Game.title(latest()));
		assertEquals(100, player.stairCount);
		assertEquals(2, status(game));
		assertTrue(player.hp < 500);
	}

	@Test
	public void defeatSendsPlayerFiftyFloorsBack() {
		Game game = Game.begun();
		Player player = game.player();
		// One hp and no avoidance make the first monster swing fatal.
		player.hp = 1;
		player.agi = -100;
		game.follower().hp = 0;
		downTo(game, 100);
		game.tap(80, 412);
		assertEquals("ゆうしゃはちからつきた", Game.title(latest()));
		assertEquals("かなり前の地点に戻された。", Game.message(latest()));
		// After defeat hp, mp and the follower's hp are all set to 1, and the floor drops by 50,
		// from 100 to 50.
		assertEquals(1, player.hp);
		assertEquals(1, player.mp);
		assertEquals(1, game.follower().hp);
		assertEquals(50, player.stairCount);
		assertEquals("50F", Game.field(game.scene(), "stairString"));
		assertBackInTower(game);
	}

	@Test
	public void victoryLevelUpListPicksGrowth() {
		Game game = Game.begun();
		Player player = game.player();
		player.equipWeapon = game.give(1, 5);
		player.agi = 500;
		downTo(game, 100);
		// One hp makes the first hit a kill; exp 7 is enough for a new game's first level-up, so
		// the list (status 3) comes instead of the victory dialog.
		monster(game).hp = 1;
		monster(game).exp = 7;
		game.tap(80, 412);
		assertEquals(3, status(game));
		assertEquals("経験値7をえた。(2/6)レベルアップ！", Game.title(latest()));
		assertEquals(Arrays.asList("戦士タイプ", "魔法使いタイプ", "騎士タイプ", "盗賊タイプ"), Game.items(latest()));
		assertTrue(monsters(game).isEmpty());
		assertFalse(hidden(game, "nextStairButton"));
		// Choosing the mage growth gives intelli 5 and a mage skill point only, and refills hp to
		// the new maximum.
		game.click("魔法使いタイプ");
		assertEquals(2, player.level);
		assertEquals(5, player.intelli);
		assertEquals(1, player.skillPointMage);
		assertEquals(0, player.skillPointWarrior);
		assertEquals(player.getMaxHp(), player.hp);
		assertEquals("Level 2", Game.field(game.scene(), "levelString"));
	}

	@Test
	public void victoryDropsFirstMonsterTreasure() {
		Game game = Game.begun();
		Player player = game.player();
		player.equipWeapon = game.give(1, 5);
		player.agi = 500;
		// So large that exp 7 brings no level-up and the plain victory dialog (status 6) is shown.
		player.nextLevel = 100000;
		downTo(game, 100);
		Monster monster = monster(game);
		monster.exp = 7;
		// a sure cure-HP potion 回復薬 from its treasures
		monster.treasureArray.get(0).odds = 0;
		Treasure treasure = monster.treasureArray.get(1);
		treasure.type = 27;
		treasure.number = 0;
		// 10000 is used here as a sure chance, the same scale as the charm's 9000 + 1000 below.
		treasure.odds = 10000;
		monster.hp = 1;
		game.tap(80, 412);
		assertEquals(6, status(game));
		assertEquals("敵を倒した！", Game.title(latest()));
		assertEquals("経験値7をえた。(7/100000)", Game.message(latest()));
		// The drop waits in tmpItemUser until the treasure dialog is answered; picking it up
		// clears the field to null.
		ItemUser potion = Game.field(game.scene(), "tmpItemUser");
		assertEquals("回復薬", potion.getName());
		game.click("OK");
		assertEquals(5, status(game));
		assertEquals("宝箱", Game.title(latest()));
		assertEquals("回復薬が入っていた。", Game.message(latest()));
		game.click("拾う");
		assertEquals(1, status(game));
		assertTrue(player.itemUserArray.contains(potion));
		assertNull(Game.field(game.scene(), "tmpItemUser"));
	}

	@Test
	public void withoutTreasureInfoStoneComesBeforeEmblem() {
		Game game = Game.begun();
		Player player = game.player();
		player.equipWeapon = game.give(1, 5);
		player.agi = 500;
		player.nextLevel = 100000;
		downTo(game, 100);
		noMonsterDrops(monster(game));
		// Both chances are sure, yet only the stone comes: it is tried before the emblem.
		monster(game).stoneInfoOdds = 10000;
		monster(game).emblemInfoOdds = 10000;
		monster(game).hp = 1;
		game.tap(80, 412);
		ItemUser stone = Game.field(game.scene(), "tmpItemUser");
		assertTrue(stone.isStone());
		game.click("OK");
		assertEquals(stone.getName() + "が入っていた。", Game.message(latest()));
		int items = player.itemUserArray.size();
		// Throwing the drop away leaves the player's item count as it was and returns to the
		// tower.
		game.click("捨てる");
		assertEquals(items, player.itemUserArray.size());
		assertEquals(1, status(game));

		// After the discard stairCount is still 100, so downTo sets 99 and the next tap fights on
		// floor 100 again.
		downTo(game, 100);
		noMonsterDrops(monster(game));
		monster(game).emblemInfoOdds = 10000;
		// With the super chance at 0 the emblem comes at level 1.
		monster(game).emblemInfoSuperOdds = 0;
		monster(game).hp = 1;
		game.tap(80, 412);
		game.click("OK");
		assertEquals("傭兵の紋章 レベル1が入っていた。", Game.message(latest()));
		game.click("拾う");
		// The picked emblem is appended, at the index equal to the count taken before the discard.
		assertTrue(player.itemUserArray.get(items).isFollowerEmblem());
	}

	@Test
	public void itemDropBonusBringsGenericItem() {
		Game game = Game.begun();
		Player player = game.player();
		player.equipWeapon = game.give(1, 5);
		player.agi = 500;
		player.nextLevel = 100000;
		// the bonus is read when the battle starts: 9000 + 1000 of 10000 makes the item sure
		ItemUser charm = game.give(29, 0);
		charm.addSpecial(new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_ITEM_DROP_UP, 9000));
		player.equipAccessory = charm;
		downTo(game, 100);
		// With no monster drops, the item can only come from the charm's bonus.
		noMonsterDrops(monster(game));
		monster(game).hp = 1;
		game.tap(80, 412);
		ItemUser item = Game.field(game.scene(), "tmpItemUser");
		game.click("OK");
		assertEquals("宝箱", Game.title(latest()));
		assertEquals(item.getName() + "が入っていた。", Game.message(latest()));
		game.click("拾う");
		assertTrue(player.itemUserArray.contains(item));
	}
}
