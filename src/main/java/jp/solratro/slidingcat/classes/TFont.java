package jp.solratro.slidingcat.classes;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The shared font: strings drawn with the typeface in res/raw/mplus, in the colour and at the
 * scale last set, which stay until changed.
 */
public class TFont {
	private static final float BASE_TEXT_SIZE = 24f;

	private final Typeface typeface;
	private final float[] color = {1f, 1f, 1f, 1f};
	private float scale = 1f;

	TFont(Context context) {
		typeface = loadTypeface(context);
	}

	// A Typeface is read from a file, so the raw resource is copied to the cache first.
	private static Typeface loadTypeface(Context context) {
		File file = new File(context.getCacheDir(), "mplus.otf");
		try {
			InputStream in = context.getResources().openRawResource(Common.rawId("mplus"));
			OutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
				out.write(buffer, 0, n);
			}
			out.close();
			in.close();
			return Typeface.createFromFile(file);
		} catch (IOException e) {
			Log.d("TFont", e.toString());
			return Typeface.DEFAULT;
		}
	}

	Typeface getTypeface() {
		return typeface;
	}

	public void setColorFilterRed(float r, float g, float b, float a) {
		color[0] = r;
		color[1] = g;
		color[2] = b;
		color[3] = a;
	}

	public void setScale(float s) {
		scale = s;
	}

	/** Draws the string with its top-left corner at p; a null string draws nothing. */
	public void drawStringAt(FPoint p, String str) {
		draw(p, str, false);
	}

	/** Draws the string so that it ends at p.x. */
	public void drawStringAtRight(FPoint p, String str) {
		draw(p, str, true);
	}

	private void draw(FPoint p, String str, boolean right) {
		if (str == null) {
			return;
		}
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setTextSize(BASE_TEXT_SIZE * scale);
		paint.setColor(Color.WHITE);
		TImage text = new TImage(Common.makeTextTexture(str, paint));
		FPoint at = new FPoint(right ? p.x - text.getImageWidth() : p.x, p.y);
		Common.gl.glColor4f(color[0], color[1], color[2], color[3]);
		text.renderAtPoint(at, false);
		Common.gl.glColor4f(1f, 1f, 1f, 1f);
		text.clear();
	}
}
