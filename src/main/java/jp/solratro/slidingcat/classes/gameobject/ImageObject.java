package jp.solratro.slidingcat.classes.gameobject;

import android.util.Log;

import jp.solratro.slidingcat.classes.DataInputStreamAddition;
import jp.solratro.slidingcat.classes.FPoint;
import jp.solratro.slidingcat.classes.TImage;

public class ImageObject extends GameObject {

	TImage image;

	public boolean center;

	// Maximum size of image object(320*480)
	public static final int IMAGE_OBJECT_MAX_WIDTH = 320;
	public static final int IMAGE_OBJECT_MAX_HEIGHT = 480;

	// Constructor with TImage parameter
	public ImageObject(TImage im, int x, int y, int w, int h) {
		super(x, y, w, h);
		type = 0;
		exeNumber = 1;
		center = false;
		image = im;

		// Finish init of ImageObject
		Log.d("ImageObject init", "ok1");
	}

	// Constructor with TImage parameter
	public ImageObject(TImage im, int x, int y) {
		super(x, y, im.getImageWidth(), im.getImageHeight());
		type = 0;
		exeNumber = 1;
		center = false;
		image = im;

		// Finish init of ImageObject
		Log.d("ImageObject init", "ok2");
	}

	// Constructor with resource-id parameter
	public ImageObject(int rNumber, int x, int y, int filter) {
		// The 1x1 size is only a placeholder and is replaced with the loaded image's size below.
		super(x, y, 1, 1);
		type = 0;
		exeNumber = 1;
		image = new TImage(rNumber, filter);

		// Set size
		size.x = image.getImageWidth();
		size.y = image.getImageHeight();

		center = false;

		// Finish init of ImageObject
		Log.d("ImageObject init", "ok:" + rNumber);
	}

	// Constructor with data-file parameter
	public ImageObject(DataInputStreamAddition dis, int[] imageNumber) {
		super(dis);

		// The image number goes back through the caller's array. The image is left null here, so
		// draw skips this object until an image is set.
		imageNumber[0] = dis.readInt();

		center = false;

		// Finish init of ImageObject
		Log.d("ImageObject init", "imageNumber:" + imageNumber[0]);
		Log.d("ImageObject init", "ok2");
	}

	// Constructor of screen object
	public ImageObject(int x, int y, boolean c) {
		super(x, y, 1, 1);
		type = 0;
		exeNumber = 1;
		center = c;
		image = null;
	}

	// draw
	@Override
	public void draw(FPoint topLocation) {

		if (image == null)
			return;

		// Check if object is valid 
		// If not, we don't need to draw this object
		if (super.inScreen(topLocation) == false) {
			// This object is invalid
			return;
		}

		// Converts to screen coordinates. For example, position (500,200) with top (320,0) is
		// drawn at (180,200).
		FPoint p = new FPoint(position.x - topLocation.x, position.y
				- topLocation.y);
		image.renderAtPoint(p, center);

	}

	// this function change texture
	public void exchangeImage(TImage im) {
		// A null image keeps the current image and size untouched.
		if (im == null) {
			return;
		}

		// Releases the old texture before the reference is overwritten.
		clear();

		// Set new image
		image = im;

		// Set size
		size.x = image.getImageWidth();
		size.y = image.getImageHeight();
	}

	/**
	 * Unlike exchangeImage, this neither clears the previous image nor updates size.
	 */
	public void setImage(TImage im) {
		image = im;
	}

	/* this function change texture */
	public void exchangeImage(int rNumber, int filter) {
		clear();

		// Log
		Log.d("exchangeImage", "0");

		image = new TImage(rNumber, filter);

		// Set size
		size.x = image.getImageWidth();
		size.y = image.getImageHeight();
	}

	public void clear() {
		// Nulling after clearing means a repeated call, such as from finalize, does nothing.
		if (image != null) {
			image.clear();
			image = null;
		}
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			clear();
		} catch (Exception e) {
			Log.d("ImageObject finalize", e.getLocalizedMessage());
		} finally {
			super.finalize();
		}
	}
}
