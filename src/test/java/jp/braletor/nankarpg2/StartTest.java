/*
 * Checks the ground the game stands on: a fresh start plays frames, a long run keeps its looping
 * tune playing, and a button fires only on a tap released inside it. It also checks that the save
 * streams read back what they wrote, a null string included.
 */
package jp.braletor.nankarpg2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;
import android.os.SystemClock;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import jp.solratro.slidingcat.classes.DataInputStreamAddition;
import jp.solratro.slidingcat.classes.DataOutputStreamAddition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start and the framework it rests on: frames, touches, and the save streams. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	private static int stair(Game game) {
		return game.player().stairCount;
	}

	@Test
	public void activityStartsAndPlaysFrames() {
		// With no save on disk, Game(null) starts a new game still at its opening, on 0F.
		Game game = new Game(null);
		game.frames(5);
		assertFalse(game.finished());
		assertEquals("0F", Game.field(game.scene(), "stairString"));
	}

	@Test
	public void longSessionWithLoopingTuneReturns() {
		Game game = Game.begun();
		long begin = SystemClock.uptimeMillis();
		game.frames(2000);
		// 2000 frames at 30 a second take about 66.7 s of the clock, over the minute checked,
		// which is long enough for the tune to loop.
		assertTrue(SystemClock.uptimeMillis() - begin > 60 * 1000);
		MediaPlayer tune = Game.field(Game.field(game.scene(), "towerSound"), "player");
		assertTrue(tune.isPlaying());
		assertFalse(game.finished());
	}

	@Test
	public void tapFiresButtonOnce() {
		Game game = Game.begun();
		game.tap(80, 412);
		game.frames(5);
		assertEquals(1, stair(game));
	}

	@Test
	public void heldPressFiresNothing() {
		Game game = Game.begun();
		// A press that is never released fires nothing, and neither does a release outside the
		// button; only a full tap moves the player to 1F.
		game.hold(80, 412);
		game.frames(5);
		assertEquals(0, stair(game));
	}

	@Test
	public void releaseOutsideFiresNothing() {
		Game game = Game.begun();
		game.hold(80, 412);
		game.release(160, 200);
		game.frames(2);
		assertEquals(0, stair(game));
	}

	@Test
	public void saveStreamsRoundTrip() throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStreamAddition dos = new DataOutputStreamAddition(bytes);
		dos.writeInt(7);
		dos.writeLong(1234567890123L);
		dos.writeUTF("ゆうしゃ");
		// an item copy without a name of its own saves null
		dos.writeUTF(null);
		dos.writeInt(9);
		dos.close();
		DataInputStreamAddition dis = new DataInputStreamAddition(new ByteArrayInputStream(bytes.toByteArray()));
		// Each ForSave reader matches the write made in the same position; the plain readInt then
		// reads the trailing 9.
		assertEquals(7, dis.readIntForSave());
		assertEquals(1234567890123L, dis.readLongForSave());
		assertEquals("ゆうしゃ", dis.readUTFForSave());
		assertNull(dis.readUTFForSave());
		assertEquals(9, dis.readInt());
		// past the end readInt reports -1 instead of throwing
		assertEquals(-1, dis.readInt());
		dis.close();
	}
}
