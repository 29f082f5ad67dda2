package jp.braletor.nankarpg2;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import jp.braletor.nankarpg2.classes.ItemArrayController;
import jp.braletor.nankarpg2.classes.ItemUser;
import jp.braletor.nankarpg2.classes.Player;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import stubs.StandInGL10;

/**
 * Plays the host's part for NankaRPGActivity under Robolectric: it starts the activity, plays the
 * GL thread with a stand-in GL10 on a 320x480 surface, sends touches and keys, and reports each
 * dialog, toast and list the player is shown, and the game's log.
 */
public class Game {
	private static final int[] DIALOG_BUTTONS = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEGATIVE};

	public final ActivityController<NankaRPGActivity> controller;
	public final NankaRPGActivity activity;
	private final GL10 gl = StandInGL10.create();
	private final PrintStream out;
	private int dialogsSeen = ShadowDialog.getShownDialogs().size();
	private int toastsSeen = ShadowToast.shownToastCount();
	private int logsSeen = ShadowLog.getLogs().size();
	private String listSeen = "";

	/** Starts the game; what the player is shown goes to out, if not null. */
	public Game(PrintStream out) {
		this.out = out;
		// The sound device: each tune is ready at once and lasts a day, so that no looping tune
		// ends while a run goes on (the shadow schedules each end of a looping tune twice over).
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(24 * 60 * 60 * 1000, 0));
		controller = Robolectric.buildActivity(NankaRPGActivity.class).setup();
		activity = controller.get();
		activity.gView.onSurfaceCreated(gl, null);
		activity.gView.onSurfaceChanged(gl, 320, 480);
		settle();
	}

	/** A new game past its opening screen, with the menu shown. */
	public static Game begun() {
		Game game = new Game(null);
		game.tap(264, 301);
		return game;
	}

	public Player player() {
		return field(scene(), "player");
	}

	public Player follower() {
		return field(scene(), "follower");
	}

	/** An item of the game's tables, put among the player's items. */
	public ItemUser give(int type, int number) {
		ItemArrayController items = field(scene(), "itemArrayController");
		ItemUser item = items.setItemUser(type, number, 100, 0);
		player().addItemUser(item);
		return item;
	}

	public static String title(AlertDialog dialog) {
		return shadowOf(dialog).getTitle().toString();
	}

	public static String message(AlertDialog dialog) {
		return shadowOf(dialog).getMessage().toString();
	}

	public boolean finished() {
		return activity.isFinishing();
	}

	/** Plays n frames of the GL thread. */
	public void frames(int n) {
		for (int i = 0; i < n && !finished(); i++) {
			activity.gView.onDrawFrame(gl);
			ShadowLooper.idleMainLooper();
			report();
		}
		settle();
	}

	private void touch(int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		activity.onTouchEvent(event);
		event.recycle();
	}

	/** A finger put down and lifted at x, y of the 320x480 screen, then one frame. */
	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}

	/** A finger put down at x, y and held there for one frame. */
	public void hold(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(1);
	}

	/** A held finger moved to x, y and lifted there, then one frame. */
	public void release(float x, float y) {
		touch(MotionEvent.ACTION_MOVE, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}

	/** The back key; when the activity then finishes, the host pauses, stops and destroys it. */
	public void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		settle();
		if (finished()) {
			pause();
		}
	}

	/** The activity leaves the screen, as when the player switches apps. */
	public void pause() {
		controller.pause().stop().destroy();
		settle();
	}

	/** Clicks the button or row of the newest open dialog, or the row of the open list, with this text. */
	public boolean click(String text) {
		List<Dialog> dialogs = ShadowDialog.getShownDialogs();
		for (int d = dialogs.size() - 1; d >= 0; d--) {
			if (!(dialogs.get(d) instanceof AlertDialog) || !dialogs.get(d).isShowing()) {
				continue;
			}
			AlertDialog dialog = (AlertDialog) dialogs.get(d);
			for (int which : DIALOG_BUTTONS) {
				Button button = dialog.getButton(which);
				if (button != null && button.getVisibility() == View.VISIBLE && text.equals(button.getText().toString())) {
					button.performClick();
					settle();
					return true;
				}
			}
			List<String> items = items(dialog);
			for (int i = 0; i < items.size(); i++) {
				if (text.equals(items.get(i))) {
					shadowOf(dialog).clickOnItem(i);
					settle();
					return true;
				}
			}
		}
		ListView list = find(ListView.class);
		if (list != null) {
			List<String> rows = rows(list);
			int position = rows.indexOf(text);
			if (position >= 0) {
				ListAdapter adapter = list.getAdapter();
				View view = adapter.getView(position, null, list);
				if (position < adapter.getCount() - list.getFooterViewsCount()) {
					list.performItemClick(view, position, adapter.getItemId(position));
				} else {
					view.performClick();
				}
				settle();
				return true;
			}
		}
		return false;
	}

	/** Types into the open text field. */
	public boolean type(String text) {
		EditText edit = find(EditText.class);
		if (edit == null) {
			return false;
		}
		edit.setText(text);
		settle();
		return true;
	}

	/** The rows of a dialog's list. */
	public static List<String> items(AlertDialog dialog) {
		List<String> items = new ArrayList<>();
		ListView list = dialog.getListView();
		for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
			items.add(list.getAdapter().getItem(i).toString());
		}
		return items;
	}

	/** The rows of a list as the player sees them. */
	public static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<>();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			View child = list.getChildAt(i - list.getFirstVisiblePosition());
			View view = child != null ? child : adapter.getView(i, null, list);
			rows.add(view instanceof TextView ? ((TextView) view).getText().toString() : "");
		}
		return rows;
	}

	/** The first view of this class on the screen, or null. */
	public <T extends View> T find(Class<T> type) {
		return find(activity.getWindow().getDecorView(), type);
	}

	private static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				T found = find(group.getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The scene the view plays. */
	public Object scene() {
		return field(activity.gView, "scene");
	}

	/** A field of an object, private or not, read as the game keeps it. */
	@SuppressWarnings("unchecked")
	public static <T> T field(Object object, String name) {
		for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field field = c.getDeclaredField(name);
				field.setAccessible(true);
				return (T) field.get(object);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		throw new IllegalArgumentException(name);
	}

	/** Lets the main looper run what other threads post to it, until nothing more comes. */
	public void settle() {
		for (int quiet = 0; quiet < 5; ) {
			ShadowLooper.idleMainLooper();
			report();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			quiet = ShadowLooper.shadowMainLooper().isIdle() ? quiet + 1 : 0;
		}
	}

	private void report() {
		if (out == null) {
			return;
		}
		List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
		for (; logsSeen < logs.size(); logsSeen++) {
			out.println("log " + logs.get(logsSeen).tag + ": " + logs.get(logsSeen).msg);
		}
		List<Dialog> dialogs = ShadowDialog.getShownDialogs();
		for (; dialogsSeen < dialogs.size(); dialogsSeen++) {
			if (dialogs.get(dialogsSeen) instanceof AlertDialog) {
				AlertDialog dialog = (AlertDialog) dialogs.get(dialogsSeen);
				StringBuilder line = new StringBuilder("dialog ").append(shadowOf(dialog).getTitle());
				if (shadowOf(dialog).getMessage() != null) {
					line.append(" | ").append(shadowOf(dialog).getMessage().toString().replace("\n", " / "));
				}
				for (String item : items(dialog)) {
					line.append(" | ").append(item.replace("\n", " / "));
				}
				for (int which : DIALOG_BUTTONS) {
					Button button = dialog.getButton(which);
					if (button != null && button.getVisibility() == View.VISIBLE) {
						line.append(" [").append(button.getText()).append("]");
					}
				}
				out.println(line);
			}
		}
		for (; toastsSeen < ShadowToast.shownToastCount(); toastsSeen++) {
			out.println("toast " + ShadowToast.getTextOfLatestToast());
		}
		ListView list = find(ListView.class);
		String shown = list == null ? "" : String.join(" / ", rows(list));
		if (!shown.equals(listSeen)) {
			listSeen = shown;
			out.println(list == null ? "list closed" : "list " + shown);
		}
	}
}
