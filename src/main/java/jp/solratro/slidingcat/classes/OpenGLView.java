package jp.solratro.slidingcat.classes;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import jp.solratro.slidingcat.classes.scene.Scene;
import jp.solratro.slidingcat.classes.scene.SceneTitle;

/**
 * The GL view and its own renderer. It draws at most fps frames a second, while running. The
 * scene is made once the surface exists, since its images are GL textures.
 */
public abstract class OpenGLView extends GLSurfaceView implements GLSurfaceView.Renderer {
	protected Scene scene;

	private final long frameMillis;
	private long lastFrameTime;
	private volatile boolean running;

	public OpenGLView(Context context, int fps) {
		super(context);
		frameMillis = 1000 / fps;
		setRenderer(this);
	}

	public void setRunning(boolean flg) {
		running = flg;
	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		Common.gl = gl;
		if (scene == null) {
			scene = new SceneTitle(SceneTitle.SCENE_NUMBER_TITLE);
			// The saved game is read before the first frame acts on or draws the scene.
			try {
				scene.loadData();
			} catch (IOException e) {
				Log.d("OpenGLView loadData", e.toString());
			}
		}
	}

	public void onSurfaceChanged(GL10 gl, int width, int height) {
		Common.gl = gl;
		resize(gl, width, height);
	}

	public void onDrawFrame(GL10 gl) {
		if (!running) {
			return;
		}
		long wait = lastFrameTime + frameMillis - SystemClock.uptimeMillis();
		if (wait > 0) {
			SystemClock.sleep(wait);
		}
		lastFrameTime = SystemClock.uptimeMillis();
		Common.gl = gl;
		drawFrame(gl);
	}

	protected abstract void resize(GL10 gl, int width, int height);

	protected abstract void drawFrame(GL10 gl);
}
