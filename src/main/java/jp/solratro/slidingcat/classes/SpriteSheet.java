package jp.solratro.slidingcat.classes;

/** An image cut into equal frames by columns and rows, with space pixels between frames. */
public class SpriteSheet {
	/** The drawn size of one frame. */
	public int spriteWidth;
	public int spriteHeight;

	private final TImage image;
	private final int frameWidth;
	private final int frameHeight;
	private final int space;

	/** The last flag is false from every caller and changes nothing. */
	public SpriteSheet(int drawableId, int columns, int rows, int space, float scaleX, float scaleY, int filter, boolean flg) {
		image = new TImage(drawableId, filter);
		this.space = space;
		frameWidth = (image.getImageWidth() - space * (columns - 1)) / columns;
		frameHeight = (image.getImageHeight() - space * (rows - 1)) / rows;
		spriteWidth = (int) (frameWidth * scaleX);
		spriteHeight = (int) (frameHeight * scaleY);
	}

	public void renderSpriteAtX(int column, int row, FPoint p, boolean center) {
		float w = image.getImageWidth();
		float h = image.getImageHeight();
		float x = column * (frameWidth + space);
		float y = row * (frameHeight + space);
		image.render(p, center, x / w, y / h, (x + frameWidth) / w, (y + frameHeight) / h, spriteWidth, spriteHeight);
	}

	public void clear() {
		image.clear();
	}
}
