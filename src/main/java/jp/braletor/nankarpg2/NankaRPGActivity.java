/*
 * Hosts the game in a full-screen activity. On creation it registers the handler, view, activity
 * and a transparent overlay layout with Common, then starts rendering. Touch events are written
 * into Common's shared touch fields for the render loop to read. Pausing saves data, stops
 * rendering and finishes the activity, so a pause ends it.
 */
package jp.braletor.nankarpg2;

import android.app.Activity;
import android.graphics.Color;
import android.hardware.Sensor;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import jp.co.nobot.libAdMaker.libAdMaker;
import jp.solratro.slidingcat.classes.Common;

import net.nend.android.NendAdView;

public class NankaRPGActivity extends Activity {

	static {
		// Loads the native library once, when the class loads, before any instance exists.
		System.loadLibrary("imageswapper");
	}
	static int count = 0;
	static final Handler handler = new Handler();
	
	private libAdMaker adMaker;

	private NendAdView nendAdView;

	Graphics2DView gView;

	// アクティビティ開始時に呼ばれる
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.main);

		FrameLayout mainView = findViewById(R.id.mainView);

		Common.setHandler(handler);
		Log.d("onResume","0");
		// The view is registered with Common and added at index 0, so the overlay added later sits
		// above it.
		gView = new Graphics2DView(getApplicationContext());
		Common.setStatus(gView);
		Common.setActivity(this);
        mainView.addView(gView, 0);


        
		RelativeLayout buttonLayout = new RelativeLayout(this);
		buttonLayout.setBackgroundColor(Color.TRANSPARENT);
		Common.setRelativeLayout(buttonLayout);

		mainView.addView(buttonLayout);
		Log.d("onResume","1");

		Log.d("onResume","2");

		// Rendering is switched on at the end of setup, once Common holds the view and the
		// overlay.
		gView.setRunning(true);
		Log.d("onResume","3");
	}

	public void onResume() {
		try {
			super.onResume();
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} catch (Exception e) {
			Log.d("onResume", e.toString());
		}
	}

	// 何度も呼ばれるが今回は利用しない
	public void onRestart() {
		super.onRestart();
	}

	// データを保存して描画を止め、アクティビティを終了する
	public void onPause() {
		super.onPause();
		try {
			// 描画スレッドを停止
			Log.d("onPause", "1");
			
			// Data is saved and sound cleared before rendering stops. An exception skips the
			// remaining steps, but finish still runs.
			gView.saveData();
			gView.sceneClear();
			Log.d("onPause", "2");
			gView.setRunning(false);
		} catch (Exception e) {

			Log.d("onPause", e.toString());
		}

		finish();
	}

	// 画面に触れた
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			Common.beginTouchPos.x = event.getX();
			Common.beginTouchPos.y = event.getY();
			Common.beginTouchUse = false;
			Common.longTouchPos.setFPoint(Common.beginTouchPos);
			break;

		case MotionEvent.ACTION_MOVE:
			Common.moveTouchPos.x = event.getX();
			Common.moveTouchPos.y = event.getY();
			Common.moveTouchUse = false;
			Common.longTouchPos.setFPoint(Common.moveTouchPos);
			break;

		case MotionEvent.ACTION_UP:
			Common.endTouchPos.x = event.getX();
			Common.endTouchPos.y = event.getY();
			Common.endTouchUse = false;
			// Lifting the finger sets longTouchPos.x to NO_TOUCH instead of copying a position.
			Common.longTouchPos.x = Common.NO_TOUCH;
			break;

		}
		// This runs after every action, including ones not handled above, and the event is always
		// reported as consumed.
		Common.fixTouchPos();
		return true;
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		try {
			// Back returns false and skips the default handling only when the view removed a list
			// view; otherwise the default handling runs.
			if (keyCode == KeyEvent.KEYCODE_BACK && gView != null && gView.removeListView()) {
				return false;
			}
		} catch (Exception e) {
			Log.d("onKeyDown", e.toString());
		}
		return super.onKeyDown(keyCode, event);
	}

	// 使わない
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onDestroy() {

		Log.d("onDestroy", "0");
		super.onDestroy();
		Log.d("onDestroy", "1");
		// Clears the keep-screen-on flag that onResume adds.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
}
