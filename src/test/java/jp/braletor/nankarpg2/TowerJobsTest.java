/*
 * Exercises the tower outside the menus: the opening, loading and saving, renaming, floor steps
 * and backgrounds, the spring, recovery over time, the back key and the 3001F opening. Before each
 * test, pictures get set widths so that a width tells which picture is shown. Menu visibility is
 * read from six buttons' hiddenFlg. Saves are checked by reading ints at fixed offsets of sav.dat,
 * which some tests rewrite with RandomAccessFile before a new Game loads it. nextStair waits for a
 * new dialog and leaveFloor escapes or discards, so climbUntil can step through floors until a
 * wanted dialog appears.
 */
package jp.braletor.nankarpg2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.widget.EditText;
import android.widget.ListView;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import jp.braletor.nankarpg2.classes.Player;
import jp.solratro.slidingcat.classes.TImage;
import jp.solratro.slidingcat.classes.gameobject.ImageTextButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The tower's jobs: new game, load, save, names, stairs and backgrounds, spring, recovery, back key, 3001F. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class TowerJobsTest {

	/**
	 * One entry per name in MENU_BUTTONS, in that order.
	 */
	private static final List<Boolean> ALL = Collections.nCopies(6, true);
	private static final List<Boolean> NONE = Collections.nCopies(6, false);
	private static final String[] MENU_BUTTONS = {"nextStairButton", "statusButton", "itemButton", "equipButton", "skillButton", "followerButton"};

	/** The host decodes hallN.png N pixels wide and caveN.png N pixels wide, so a picture's width tells which it is. */
	@Before
	public void tellPicturesApart() throws ReflectiveOperationException {
		// Each hallN is looked up by name on R.drawable, so hall1 to hall10 must all exist; hallN
		// gets width N and height 208.
		for (int n = 1; n <= 10; n++) {
			ShadowBitmapFactory.provideWidthAndHeightHints(R.drawable.class.getField("hall" + n).getInt(null), n, 208);
		}
		ShadowBitmapFactory.provideWidthAndHeightHints(R.drawable.cave1, 1, 480);
		ShadowBitmapFactory.provideWidthAndHeightHints(R.drawable.cave2, 2, 480);
	}

	private static <T> T scene(Game game, String name) {
		return Game.field(game.scene(), name);
	}

	/**
	 * With the hints set before each test, the width is the picture's number.
	 */
	private static int picture(Object imageObject) {
		TImage image = Game.field(imageObject, "image");
		return image.getImageWidth();
	}

	private static int hall(Game game) {
		return picture(scene(game, "backgroundImage"));
	}

	/** Which of the six menu buttons are hidden. */
	private static List<Boolean> menuHidden(Game game) {
		List<Boolean> hidden = new ArrayList<>();
		for (String button : MENU_BUTTONS) {
			hidden.add(TowerJobsTest.<ImageTextButton>scene(game, button).hiddenFlg);
		}
		return hidden;
	}

	/** A new game past its opening, the player quick enough to get away from any battle. */
	private static Game start() {
		Game game = Game.begun();
		game.player().agi = 500;
		return game;
	}

	private static File save(Game game, String name) {
		// Save files live in the activity's files dir.
		return new File(game.activity.getFilesDir(), name);
	}

	/** The stair (offset 0) or best stair (offset 4) of the player kept in a save file. */
	private static int saved(File file, int offset) throws IOException {
		// In a save, the stair is the int at byte 12 and the best stair the int at byte 16; the
		// save time is a long at byte 4.
		try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
			in.skipBytes(12 + offset);
			return in.readInt();
		}
	}

	/** Taps 次の階へ and returns the title of the floor's dialog once it shows. */
	private static String nextStair(Game game) {
		// Counting the shown dialogs before the tap tells a new dialog from an older one; settle
		// runs up to 100 times until the count grows.
		int shown = ShadowDialog.getShownDialogs().size();
		game.tap(80, 412);
		for (int i = 0; i < 100 && ShadowDialog.getShownDialogs().size() == shown; i++) {
			game.settle();
		}
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
	}

	/** Gets away from a battle or throws a chest's item away, back in the tower. */
	private static void leaveFloor(Game game) {
		int status = scene(game, "statusNumber");
		// statusNumber 2 is a battle and 5 a chest; any other state is left as it is.
		if (status == 2) {
			game.tap(240, 457);
		} else if (status == 5) {
			game.click("捨てる");
		}
	}

	/** Climbs floor by floor until a floor brings one of these dialogs; other floors are left as they come. */
	private static void climbUntil(Game game, String... titles) {
		// Gives up with fail after 300 floors.
		for (int i = 0; i < 300; i++) {
			if (Arrays.asList(titles).contains(nextStair(game))) {
				return;
			}
			leaveFloor(game);
		}
		fail("no " + Arrays.toString(titles) + " in 300 floors");
	}

	@Test
	public void newGameShowsOpeningUntilSusumuThenMenu() {
		Game game = new Game(null);
		// At the opening the picture is number 1 and all six menu buttons are hidden. A tap on the
		// next-stair spot does nothing there, so the stair stays 0F until 264,301 ends the
		// opening.
		assertEquals(1, picture(scene(game, "openingImage")));
		assertEquals(ALL, menuHidden(game));
		assertEquals(1, TowerJobsTest.<List<Player>>scene(game, "followerArray").size());
		game.tap(80, 412);
		assertEquals("0F", scene(game, "stairString"));
		game.tap(264, 301);
		assertNull(scene(game, "openingImage"));
		assertEquals(NONE, menuHidden(game));
	}

	@Test
	public void loadsSavedGameWithItsStairNameAndBackground() {
		Game first = start();
		// 420F is at or above the 300 threshold and below 500, so the loaded background is hall 3.
		first.player().stairCount = 420;
		first.player().name = "たろう";
		first.pause();
		Game second = new Game(null);
		assertNull(scene(second, "openingImage"));
		assertEquals(NONE, menuHidden(second));
		assertEquals("420F", scene(second, "stairString"));
		assertEquals("たろう", second.player().name);
		assertEquals(3, hall(second));
	}

	@Test
	public void loadsExternalCopyWithToastWhenNoSaveInside() throws IOException {
		// With external storage mounted, pause also writes tyokosddata.dat there. Deleting both
		// internal files makes the next load fall back to that copy and show a toast.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Game first = start();
		first.player().stairCount = 42;
		first.pause();
		File external = new File(Environment.getExternalStorageDirectory(), "jp.braletor.nankarpg2/tyokosddata.dat");
		assertEquals(42, saved(external, 0));
		assertTrue(save(first, "sav.dat").delete());
		assertTrue(save(first, "savtmp.dat").delete());
		Game second = new Game(null);
		assertEquals("sdカードデータが存在します。データを読み込みます", ShadowToast.getTextOfLatestToast());
		assertNull(scene(second, "openingImage"));
		assertEquals("42F", scene(second, "stairString"));
	}

	@Test
	public void brokenSaveFallsBackToSavtmpWithToast() throws IOException {
		Game first = start();
		first.player().stairCount = 42;
		first.pause();
		// Overwriting sav.dat with five bytes makes it unreadable, so the load falls back to
		// savtmp.dat with a toast and still reaches 42F.
		try (FileOutputStream out = new FileOutputStream(save(first, "sav.dat"))) {
			out.write(new byte[] {0, 0, 0, 1, 0});
		}
		Game second = new Game(null);
		assertEquals("データ読み込みに失敗しました、補助セーブを読み込みます", ShadowToast.getTextOfLatestToast());
		assertEquals("42F", scene(second, "stairString"));
		assertEquals(42, second.player().stairCount);
	}

	@Test
	public void savesEveryThirdStairAndOnPause() throws IOException {
		Game game = start();
		// From 50F the first two steps write no sav.dat. The third writes the live stair to both
		// sav.dat and savtmp.dat; it is read at run time because escapes can move the stair.
		game.player().stairCount = 50;
		File sav = save(game, "sav.dat");
		nextStair(game);
		leaveFloor(game);
		nextStair(game);
		leaveFloor(game);
		assertFalse(sav.exists());
		int stair = game.player().stairCount;
		nextStair(game);
		assertEquals(stair, saved(sav, 0));
		assertEquals(stair, saved(save(game, "savtmp.dat"), 0));
		leaveFloor(game);
		// pause writes the current stair, here 77, and finishes the activity.
		game.player().stairCount = 77;
		game.pause();
		assertTrue(game.finished());
		assertEquals(77, saved(sav, 0));
	}

	@Test
	public void saveKeepsOneThatReachedHigherStair() throws IOException {
		// A save whose best stair is lower than the one on disk is not written: best 10 against
		// 200 leaves 200. One loaded from that file has best 200 too, so its stair 150 overwrites.
		Game first = start();
		first.player().stairCount = 200;
		first.player().maxStairCount = 200;
		first.pause();
		File sav = save(first, "sav.dat");
		Game lower = new Game(null);
		lower.player().stairCount = 10;
		lower.player().maxStairCount = 10;
		lower.pause();
		assertEquals(200, saved(sav, 0));
		// the same best stair is written over
		Game same = new Game(null);
		same.player().stairCount = 150;
		same.pause();
		assertEquals(150, saved(sav, 0));
		assertEquals(200, saved(sav, 4));
	}

	@Test
	public void saveInBattleKeepsStairBelowIt() throws IOException {
		Game game = start();
		game.player().stairCount = 99;
		assertEquals("敵と遭遇", nextStair(game));
		// a save that the game goes on after leaves the live stair as it was
		game.activity.gView.saveData();
		assertEquals(100, game.player().stairCount);
		// The pause during the 100F battle writes stair 99 with best stair 100.
		game.pause();
		File sav = save(game, "sav.dat");
		assertEquals(99, saved(sav, 0));
		assertEquals(100, saved(sav, 4));
	}

	@Test
	public void renamesPlayerAndFollowerByTappingTheirNames() {
		Game game = start();
		// The player's name is tapped at 60,290 and the follower's at 60,352. ゆうしゃさまだ keeps only
		// its first five characters, and an empty entry keeps the old name.
		game.tap(60, 290);
		game.type("ゆうしゃさまだ");
		assertEquals("ゆうしゃさ", game.player().name);
		game.type("");
		assertEquals("ゆうしゃさ", game.player().name);
		game.tap(60, 290);
		assertNull(game.find(EditText.class));
		game.tap(60, 352);
		game.type("あいぼう");
		assertEquals("あいぼう", game.follower().name);
		game.tap(60, 352);
		assertNull(game.find(EditText.class));
	}

	@Test
	public void nextStairRaisesLabelAndChangesBackgroundAt100() {
		Game game = start();
		// 1F keeps the very same background picture; reaching 100F replaces it with hall 2.
		Object background = Game.field(scene(game, "backgroundImage"), "image");
		nextStair(game);
		assertEquals("1F", scene(game, "stairString"));
		assertSame(background, Game.field(scene(game, "backgroundImage"), "image"));
		leaveFloor(game);
		game.player().stairCount = 99;
		nextStair(game);
		assertEquals("100F", scene(game, "stairString"));
		assertNotSame(background, Game.field(scene(game, "backgroundImage"), "image"));
		assertEquals(2, hall(game));
	}

	@Test
	public void backgroundChangesAtEachThresholdUpAndDown() {
		Game game = start();
		// Index k's threshold gives hall k + 2 when reached and hall k + 1 after the escape: 300F
		// shows hall 3, and 280F hall 2.
		int[] thresholds = {100, 300, 500, 650, 700, 1000, 1600, 2000, 2500};
		for (int k = 0; k < thresholds.length; k++) {
			game.player().stairCount = thresholds[k] - 1;
			// every threshold is a boss floor: the battle is certain and the player gets away 20 floors down
			nextStair(game);
			assertEquals(thresholds[k] + "F", k + 2, hall(game));
			game.tap(240, 457);
			assertEquals(thresholds[k] - 20, game.player().stairCount);
			assertEquals(thresholds[k] - 20 + "F", k + 1, hall(game));
		}
	}

	@Test
	public void loadedGameStartsOnBackgroundOfItsStair() throws IOException {
		Game first = start();
		first.pause();
		File sav = save(first, "sav.dat");
		int[] thresholds = {100, 300, 500, 650, 700, 1000, 1600, 2000, 2500};
		for (int k = 0; k < thresholds.length; k++) {
			for (int stair : new int[] {thresholds[k] - 1, thresholds[k]}) {
				// The stair at byte 12 is rewritten before each load: 649F loads hall 4 and 650F
				// hall 5, the threshold at index 3.
				try (RandomAccessFile file = new RandomAccessFile(sav, "rw")) {
					file.seek(12);
					file.writeInt(stair);
				}
				int expected = stair < thresholds[k] ? k + 1 : k + 2;
				assertEquals(stair + "F", expected, hall(new Game(null)));
			}
		}
	}

	@Test
	public void magicSpringRestoresPlayerAndFollower() {
		Game game = start();
		Player player = game.player();
		Player follower = game.follower();
		player.hp = 1;
		player.mp = 0;
		follower.hp = 1;
		follower.mp = 0;
		climbUntil(game, "魔法の泉を発見");
		assertEquals("HP、MPが全回復した。", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(player.getMaxHp(), player.hp);
		assertEquals(player.getMaxMp(), player.mp);
		assertEquals(follower.getMaxHp(), follower.hp);
		assertEquals(follower.getMaxMp(), follower.mp);
	}

	@Test
	public void hpAndMpRecoverEvery50Frames() {
		Game game = start();
		Player player = game.player();
		Player follower = game.follower();
		player.hp = 1;
		player.mp = 0;
		follower.hp = 1;
		follower.mp = 0;
		// Frames are stepped one at a time until the first recovery so that the 50-frame cycle is
		// lined up. Then 49 frames give nothing, and the 50th adds 1 HP and 1 MP to both.
		for (int i = 0; i < 50 && player.hp == 1; i++) {
			game.frames(1);
		}
		assertEquals(Arrays.asList(2, 1, 2, 1), Arrays.asList(player.hp, player.mp, follower.hp, follower.mp));
		game.frames(49);
		assertEquals(2, player.hp);
		game.frames(1);
		assertEquals(Arrays.asList(3, 2, 3, 2), Arrays.asList(player.hp, player.mp, follower.hp, follower.mp));
	}

	@Test
	public void noRecoveryDuringBattle() {
		Game game = start();
		game.player().stairCount = 99;
		// Stepping from 99F starts the 100F battle, and hp stays at 1 through 100 frames of it.
		nextStair(game);
		game.player().hp = 1;
		game.frames(100);
		assertEquals(1, game.player().hp);
	}

	@Test
	public void loadRecoversOneStepPerTwoSecondsAway() throws IOException {
		Game first = start();
		first.player().hp = 1;
		first.follower().hp = 1;
		first.pause();
		File sav = save(first, "sav.dat");
		// Moving the save time 20000 ms back gives about 10 steps. Because the load comes at some
		// moment after that, before and after bound the step count on both sides.
		long saved = System.currentTimeMillis() - 20000;
		try (RandomAccessFile file = new RandomAccessFile(sav, "rw")) {
			file.seek(4);
			file.writeLong(saved);
		}
		// one step per 2 s between the save's time and the load, which comes some time after
		long before = (System.currentTimeMillis() - saved) / 2000;
		Game second = new Game(null);
		long after = (System.currentTimeMillis() - saved) / 2000;
		for (Player loaded : new Player[] {second.player(), second.follower()}) {
			assertTrue(loaded.hp + " after " + before + ".." + after + " steps", loaded.hp >= 1 + before && loaded.hp <= 1 + after);
		}
	}

	@Test
	public void backKeyClosesListElseSavesAndFinishes() throws IOException {
		Game game = start();
		// The first back closes the open list and keeps playing; the second saves stair 7 and
		// finishes.
		game.tap(80, 457);
		assertNotNull(game.find(ListView.class));
		game.back();
		assertNull(game.find(ListView.class));
		assertFalse(game.finished());
		game.player().stairCount = 7;
		game.back();
		assertTrue(game.finished());
		assertEquals(7, saved(save(game, "sav.dat"), 0));
	}

	@Test
	public void firstArrivalAt3001ShowsSecondOpening() {
		Game game = start();
		// Best stair 3000 makes 3001F a first arrival. It shows opening picture 2 with all menu
		// buttons hidden and statusNumber 1, until 264,301 closes the opening.
		game.player().stairCount = 3000;
		game.player().maxStairCount = 3000;
		game.tap(80, 412);
		assertEquals("3001F", scene(game, "stairString"));
		assertEquals(2, picture(scene(game, "openingImage")));
		assertEquals(ALL, menuHidden(game));
		assertEquals(1, (int) scene(game, "statusNumber"));
		game.tap(264, 301);
		assertNull(scene(game, "openingImage"));
		assertEquals(NONE, menuHidden(game));
	}
}
