package jp.solratro.slidingcat.classes.gameobject;

import jp.solratro.slidingcat.classes.Common;
import jp.solratro.slidingcat.classes.DataInputStreamAddition;
import jp.solratro.slidingcat.classes.FPoint;

/** Something placed on the scene, at position with size, both in pixels of the game screen. */
public abstract class GameObject {
	protected int type;
	protected int exeNumber;
	protected FPoint position;
	protected FPoint size;

	public GameObject(int x, int y, int w, int h) {
		position = new FPoint(x, y);
		size = new FPoint(w, h);
	}

	/** Reads x, y, width and height. */
	public GameObject(DataInputStreamAddition dis) {
		this(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt());
	}

	public abstract void draw(FPoint topLocation);

	/** 1 asks the scene to remove this object. */
	public int update(Object ref, FPoint topLocation) {
		return 0;
	}

	/** The button number when this object was pressed, else 0. */
	public int touchCollision(FPoint topLocation) {
		return 0;
	}

	public int getButtonNumber() {
		return 0;
	}

	/** Whether the object overlaps the screen whose top-left corner is topLocation. */
	protected boolean inScreen(FPoint topLocation) {
		float x = position.x - topLocation.x;
		float y = position.y - topLocation.y;
		return x + size.x > 0 && x < Common.SCREEN_WIDTH && y + size.y > 0 && y < Common.SCREEN_HEIGHT;
	}
}
