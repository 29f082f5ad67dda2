/*
 * Drives a scene through the OpenGL view base class. Each frame clears the screen, makes pending
 * touch input available, runs the scene's action step and then its display step, and resets
 * touches. Resizing reinitialises Common with the new size.
 */
package jp.braletor.nankarpg2;

import android.content.Context;
import android.util.Log;

import javax.microedition.khronos.opengles.GL10;

import jp.solratro.slidingcat.classes.Common;
import jp.solratro.slidingcat.classes.OpenGLView;

public class Graphics2DView extends OpenGLView {

	public Graphics2DView(Context context) {
		super(context, 30);
		Log.d("gview", "init");
	}

	/**
	 * Null scene is ignored and scene exceptions are logged, so saving never throws.
	 */
	public void saveData() {
		if (scene != null)
			try {
				scene.saveData();
			} catch (Exception e) {
				Log.d("saveData", e.toString());
			}
	}


	/**
	 * Returns the scene's answer, or false when there is no scene or the scene throws.
	 */
	public boolean removeListView(){
		if(scene != null)
			try{
				return scene.removeListView();
			}
			catch(Exception e){

			}
		return false;
	}

	public void sceneClear(){
		scene.soundClear();
	}

	@Override
	protected void resize(GL10 gl, int width, int height) {
		Common.init(width, height);
		Common.clear();
	}

	@Override
	protected void drawFrame(GL10 gl) {
		Common.clear();
		Common.useTouchPos();
		scene.action();
		scene.disp();
		Common.resetTouchPos();
	}

}
