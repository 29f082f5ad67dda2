package jp.solratro.slidingcat.classes.collision;

import jp.solratro.slidingcat.classes.Common;
import jp.solratro.slidingcat.classes.FPoint;

// Touch test of a rectangle given by its centre and size.
public class CollisionRectAndPoint {

	/**
	 * 0: no touch, 1: the finger is held inside, 2: the touch was released inside during this
	 * frame.
	 */
	public int touchCollision(FPoint centre, FPoint size) {
		FPoint p = new FPoint(0, 0);
		if (3 == Common.getTouchPos(p) && inside(p, centre, size)) {
			return 2;
		}
		if (Common.getLongTouchPos(p) && inside(p, centre, size)) {
			return 1;
		}
		return 0;
	}

	private boolean inside(FPoint p, FPoint centre, FPoint size) {
		return Math.abs(p.x - centre.x) <= size.x / 2 && Math.abs(p.y - centre.y) <= size.y / 2;
	}
}
