package jp.solratro.slidingcat.classes;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import javax.microedition.khronos.opengles.GL10;

/** A GL texture made from a drawable or from a bitmap, drawn at its own size. */
public class TImage {
	private final int[] texture = new int[1];
	private int width;
	private int height;
	private boolean cleared;

	public TImage(int drawableId, int filter) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The game lays images out in pixels of its 320x480 screen, so no density scaling.
		options.inScaled = false;
		load(BitmapFactory.decodeResource(Common.getContext().getResources(), drawableId, options), filter);
	}

	public TImage(Bitmap bitmap) {
		load(bitmap, GL10.GL_LINEAR);
	}

	private void load(Bitmap bitmap, int filter) {
		width = bitmap.getWidth();
		height = bitmap.getHeight();
		Common.gl.glGenTextures(1, texture, 0);
		Common.gl.glBindTexture(GL10.GL_TEXTURE_2D, texture[0]);
		Common.gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, filter);
		Common.gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, filter);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
		bitmap.recycle();
	}

	public int getImageWidth() {
		return width;
	}

	public int getImageHeight() {
		return height;
	}

	/** center true: p is the image's centre; false: its top-left corner. */
	public void renderAtPoint(FPoint p, boolean center) {
		render(p, center, 0f, 0f, 1f, 1f, width, height);
	}

	/** Draws the part u0,v0..u1,v1 of the texture as a w x h rectangle. */
	void render(FPoint p, boolean center, float u0, float v0, float u1, float v1, float w, float h) {
		if (cleared) {
			return;
		}
		float x = center ? p.x - w / 2 : p.x;
		float y = center ? p.y - h / 2 : p.y;
		Common.drawQuad(texture[0], x, y, w, h, u0, v0, u1, v1);
	}

	/** Frees the texture once, from any thread: the GL thread deletes it at its next clear. */
	public synchronized void clear() {
		if (!cleared) {
			cleared = true;
			Common.deleteTexture(texture[0]);
		}
	}
}
