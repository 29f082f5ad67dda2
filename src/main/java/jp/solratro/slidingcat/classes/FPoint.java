package jp.solratro.slidingcat.classes;

// A point on the 320x480 game screen, origin top-left, y down.
public class FPoint {
	public float x;
	public float y;

	public FPoint(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void setFPoint(FPoint p) {
		x = p.x;
		y = p.y;
	}
}
