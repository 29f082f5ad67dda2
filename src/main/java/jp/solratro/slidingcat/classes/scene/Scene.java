package jp.solratro.slidingcat.classes.scene;

import java.io.IOException;

/** One screen of the game: it acts and draws once a frame. */
public abstract class Scene {
	protected int exeNumber;

	public Scene(int exeNum) {
		exeNumber = exeNum;
	}

	public abstract int action();

	public abstract void disp();

	public abstract void sort();

	public abstract int getSceneNumber();

	public void loadData() throws IOException {
	}

	public void saveData() {
	}

	/** True when a list view was open and is now removed. */
	public boolean removeListView() {
		return false;
	}

	public void soundClear() {
	}

	public void clear() {
	}
}
