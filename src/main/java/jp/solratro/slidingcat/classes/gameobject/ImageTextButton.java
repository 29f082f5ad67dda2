/*
 * A two-frame sprite button with a blue text label drawn over it. touchCollision records whether
 * the button is being pressed, and draw reads that flag to pick the sprite frame. A button number
 * is reported only when a touch is released over the button. hiddenFlg switches off both touch
 * handling and drawing. clear releases the sprite and text textures, and finalize also calls it.
 */
package jp.solratro.slidingcat.classes.gameobject;

import android.graphics.Color;
import android.graphics.Paint;

import jp.solratro.slidingcat.classes.Common;
import jp.solratro.slidingcat.classes.FPoint;
import jp.solratro.slidingcat.classes.SpriteSheet;
import jp.solratro.slidingcat.classes.TImage;
import jp.solratro.slidingcat.classes.collision.CollisionRectAndPoint;

//this class manage image-text-button's variables and function
public class ImageTextButton extends GameObject {

	private CollisionRectAndPoint collision;
	private SpriteSheet spriteSheet;

	private TImage textImage;
	private String saveText;
	private int fSize;
	private boolean touchFlg;
	private int buttonNumber;

	public boolean hiddenFlg;

	private static final int IMAGE_TEXT_BUTTON_SHORTCUT_BUTTON_TEXT_SIZE = 7;

	// constructor

	public ImageTextButton(int resourseNum, String text, int x, int y,
			int space, float scaleX, float scaleY, int filter, int number,
			int fontSize) {
		super(x, y, 1, 1);
		type = 5;
		exeNumber = 5;
		saveText = text;
		// The sheet is cut into 2 columns and 1 row: draw uses frame 0 for the normal look and
		// frame 1 for the pressed look, so the button's size is one cell, not the whole sheet.
		spriteSheet = new SpriteSheet(resourseNum, 2, 1, space, scaleX, scaleY,
				filter, false);
		collision = new CollisionRectAndPoint();
		size.x = spriteSheet.spriteWidth;
		size.y = spriteSheet.spriteHeight;
		buttonNumber = number;
		fSize = fontSize;
		touchFlg = false;

		hiddenFlg = false;

		// text
		Paint p = new Paint();
		p.setAntiAlias(true);
		p.setTextSize(fontSize);
		p.setColor(Color.BLUE);

		textImage = new TImage(Common.makeTextTexture(text, p));
	}

	// only for shortcutButton
	public ImageTextButton(int resourseNum, String text, int x, int y,
			int space, float scaleX, float scaleY, int filter, int number,
			int fontSize, boolean dummyShortCutButton) {
		super(x, y, 1, 1);
		type = 5;
		exeNumber = 5;
		spriteSheet = new SpriteSheet(resourseNum, 2, 1, space, scaleX, scaleY,
				filter, false);
		collision = new CollisionRectAndPoint();
		size.x = spriteSheet.spriteWidth;
		size.y = spriteSheet.spriteHeight;
		buttonNumber = number;
		fSize = fontSize;
		touchFlg = false;

		hiddenFlg = false;

		// for shortcut-button
		if (text.length() > IMAGE_TEXT_BUTTON_SHORTCUT_BUTTON_TEXT_SIZE) {
			text = text.substring(0, IMAGE_TEXT_BUTTON_SHORTCUT_BUTTON_TEXT_SIZE);
		}
		saveText = text;

		// text
		Paint p = new Paint();
		p.setAntiAlias(true);
		p.setTextSize(fontSize);
		p.setColor(Color.BLUE);

		textImage = new TImage(Common.makeTextTexture(text, p));
	}

	public void changeStringForShortCutButton(String text) {
		// The texture is rebuilt only when the new text differs from the saved, already truncated
		// text; an over-long text therefore never matches and is rebuilt on every call.
		if (saveText.equals(text) == false) {
			// The old label texture is released before its reference is replaced.
			textImage.clear();
			if (text.length() > IMAGE_TEXT_BUTTON_SHORTCUT_BUTTON_TEXT_SIZE) {
				text = text.substring(0, IMAGE_TEXT_BUTTON_SHORTCUT_BUTTON_TEXT_SIZE);
			}
			saveText = text;
			// text
			Paint p = new Paint();
			p.setAntiAlias(true);
			p.setTextSize(fSize);
			p.setColor(Color.BLUE);

			textImage = new TImage(Common.makeTextTexture(text, p));
		}
	}

	// dispatch touch event
	@Override
	public int touchCollision(FPoint topLocation) {
		if (hiddenFlg) {
			return 0;
		}

		// 0: no touch, 2: touch released on the button
		int touchRet = collision.touchCollision(position, size);
		// Any nonzero result keeps the pressed frame showing; on a release (2) it is reset and the
		// button number returned, otherwise 0 is returned.
		if (touchRet != 0) {
			touchFlg = true;
		}
		else {
			touchFlg = false;
		}

		if (2 == touchRet) {
			touchFlg = false;
			return buttonNumber;
		}
		return 0;

	}

	// draw
	@Override
	public void draw(FPoint topLocation) {
		if (hiddenFlg) {
			return;
		}

		if (!touchFlg) {
			// topLocation is not subtracted, so position is used directly as the screen point,
			// with sprite and label both centred on it.
			spriteSheet.renderSpriteAtX(0, 0, position, true);
			textImage.renderAtPoint(position, true);
		} else {
			spriteSheet.renderSpriteAtX(1, 0, position, true);
			textImage.renderAtPoint(position, true);
		}

	}

	// get button number
	@Override
	public int getButtonNumber() {
		return buttonNumber;
	}

	public void clear() {
		spriteSheet.clear();
		textImage.clear();
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			clear();
		} finally {
			super.finalize();
		}
	}
}
