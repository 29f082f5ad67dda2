package jp.solratro.slidingcat.classes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * Shared state of the framework: touches, the activity and its views, the GL surface of the
 * 320x480 game screen and the messages shown to the player.
 */
public class Common {
	public static final int SCREEN_WIDTH = 320;
	public static final int SCREEN_HEIGHT = 480;
	/** longTouchPos.x holds this while no finger is down. */
	public static final float NO_TOUCH = -99999;

	// Raw positions in view pixels, written by the activity for each event. A false Use flag
	// marks a position that fixTouchPos has not taken yet.
	public static FPoint beginTouchPos = new FPoint(0, 0);
	public static FPoint moveTouchPos = new FPoint(0, 0);
	public static FPoint endTouchPos = new FPoint(0, 0);
	public static FPoint longTouchPos = new FPoint(NO_TOUCH, 0);
	public static boolean beginTouchUse = true;
	public static boolean moveTouchUse = true;
	public static boolean endTouchUse = true;

	// Begin, move and end in game coordinates: taken by fixTouchPos, handed to one frame by
	// useTouchPos and dropped by resetTouchPos, so each event is seen by a single frame.
	private static final FPoint[] fixPos = {new FPoint(0, 0), new FPoint(0, 0), new FPoint(0, 0)};
	private static final boolean[] fixNew = new boolean[3];
	private static final FPoint[] framePos = {new FPoint(0, 0), new FPoint(0, 0), new FPoint(0, 0)};
	private static final boolean[] frameNew = new boolean[3];
	private static final FPoint holdPos = new FPoint(0, 0);
	private static boolean holding;

	private static Handler handler;
	private static Activity activity;
	private static View status;
	private static RelativeLayout relativeLayout;

	/** The GL of the surface, handed over by OpenGLView. */
	static GL10 gl;
	private static int width = SCREEN_WIDTH;
	private static int height = SCREEN_HEIGHT;
	private static final ArrayList<Integer> deadTextures = new ArrayList<Integer>();
	private static TFont font;

	public static synchronized void fixTouchPos() {
		boolean[] fresh = {!beginTouchUse, !moveTouchUse, !endTouchUse};
		FPoint[] raw = {beginTouchPos, moveTouchPos, endTouchPos};
		for (int i = 0; i < 3; i++) {
			if (fresh[i]) {
				toGame(raw[i], fixPos[i]);
				fixNew[i] = true;
			}
		}
		beginTouchUse = true;
		moveTouchUse = true;
		endTouchUse = true;
		holding = longTouchPos.x != NO_TOUCH;
		if (holding) {
			toGame(longTouchPos, holdPos);
		}
	}

	public static synchronized void useTouchPos() {
		for (int i = 0; i < 3; i++) {
			frameNew[i] = fixNew[i];
			framePos[i].setFPoint(fixPos[i]);
			fixNew[i] = false;
		}
	}

	public static synchronized void resetTouchPos() {
		for (int i = 0; i < 3; i++) {
			frameNew[i] = false;
		}
	}

	/**
	 * The newest event of this frame: 3 release, 2 move, 1 begin, 0 none. Its point goes to pos.
	 */
	public static synchronized int getTouchPos(FPoint pos) {
		for (int i = 2; i >= 0; i--) {
			if (frameNew[i]) {
				pos.setFPoint(framePos[i]);
				return i + 1;
			}
		}
		return 0;
	}

	/** True while a finger is down; its point goes to pos. */
	public static synchronized boolean getLongTouchPos(FPoint pos) {
		if (holding) {
			pos.setFPoint(holdPos);
		}
		return holding;
	}

	private static void toGame(FPoint raw, FPoint out) {
		out.x = raw.x * SCREEN_WIDTH / width;
		out.y = raw.y * SCREEN_HEIGHT / height;
	}

	public static void setHandler(Handler h) {
		handler = h;
	}

	public static Handler getHandler() {
		return handler;
	}

	public static void setStatus(View view) {
		status = view;
	}

	public static void setActivity(Activity a) {
		activity = a;
	}

	public static Activity getActivity() {
		return activity;
	}

	public static Context getContext() {
		return activity;
	}

	public static void setRelativeLayout(RelativeLayout layout) {
		relativeLayout = layout;
	}

	public static void addView(final View view) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				relativeLayout.addView(view);
			}
		});
	}

	public static void removeView(final View view) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				relativeLayout.removeView(view);
			}
		});
	}

	/** Id of a res/raw resource by its name. */
	static int rawId(String name) {
		return activity.getResources().getIdentifier(name, "raw", activity.getPackageName());
	}

	public static void init(int w, int h) {
		width = w;
		height = h;
		gl.glViewport(0, 0, w, h);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		gl.glOrthof(0, SCREEN_WIDTH, SCREEN_HEIGHT, 0, -1, 1);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	}

	/** Clears the screen, and frees on the GL thread the textures released since the last call. */
	public static void clear() {
		synchronized (deadTextures) {
			for (int texture : deadTextures) {
				gl.glDeleteTextures(1, new int[] {texture}, 0);
			}
			deadTextures.clear();
		}
		gl.glClearColor(0f, 0f, 0f, 1f);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
	}

	static void deleteTexture(int texture) {
		synchronized (deadTextures) {
			deadTextures.add(texture);
		}
	}

	static void drawQuad(int texture, float x, float y, float w, float h, float u0, float v0, float u1, float v1) {
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texture);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, floats(x, y, x, y + h, x + w, y, x + w, y + h));
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, floats(u0, v0, u0, v1, u1, v0, u1, v1));
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
	}

	private static FloatBuffer floats(float... values) {
		FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		buffer.put(values).position(0);
		return buffer;
	}

	/** A plain rectangle in the given colour; a null gl draws on the current surface. */
	public static void fillRect(GL10 g, float x, float y, float w, float h, float r, float gr, float b, float a) {
		if (g == null) {
			g = gl;
		}
		g.glDisable(GL10.GL_TEXTURE_2D);
		g.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		g.glColor4f(r, gr, b, a);
		g.glVertexPointer(2, GL10.GL_FLOAT, 0, floats(x, y, x, y + h, x + w, y, x + w, y + h));
		g.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		g.glColor4f(1f, 1f, 1f, 1f);
		g.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		g.glEnable(GL10.GL_TEXTURE_2D);
	}

	public static synchronized TFont getFont() {
		if (font == null) {
			font = new TFont(activity);
		}
		return font;
	}

	/** The text drawn with the game's font into a bitmap just large enough to hold it. */
	public static Bitmap makeTextTexture(String text, Paint paint) {
		paint.setTypeface(getFont().getTypeface());
		Paint.FontMetrics metrics = paint.getFontMetrics();
		int w = Math.max(1, (int) Math.ceil(paint.measureText(text)));
		int h = Math.max(1, (int) Math.ceil(metrics.descent - metrics.ascent));
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		new Canvas(bitmap).drawText(text, 0, -metrics.ascent, paint);
		return bitmap;
	}

	public static void showOneAlert(final String title, final String message, final String button) {
		handler.post(new Runnable() {
			public void run() {
				new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
						.setPositiveButton(button, null).show();
			}
		});
	}

	public static void makeToast(final String text, final int duration) {
		handler.post(new Runnable() {
			public void run() {
				Toast.makeText(activity, text, duration).show();
			}
		});
	}

	public static void log(String tag, String msg) {
		Log.d(tag, msg);
	}
}
