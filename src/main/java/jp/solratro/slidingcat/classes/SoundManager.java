package jp.solratro.slidingcat.classes;

import android.media.MediaPlayer;

/** A tune from res/raw, found by its name. After clear() every call does nothing. */
public class SoundManager {
	private MediaPlayer player;

	public SoundManager(String rawName, boolean loop) {
		player = MediaPlayer.create(Common.getContext(), Common.rawId(rawName));
		if (player != null) {
			player.setLooping(loop);
		}
	}

	public synchronized void play() {
		if (player != null && !player.isPlaying()) {
			player.start();
		}
	}

	/** Stops and rewinds, so that a later play() starts the tune again. */
	public synchronized void stopSound() {
		if (player != null && player.isPlaying()) {
			player.pause();
			player.seekTo(0);
		}
	}

	public synchronized void clear() {
		if (player != null) {
			player.release();
			player = null;
		}
	}
}
