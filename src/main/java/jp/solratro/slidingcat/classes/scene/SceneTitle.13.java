package jp.solratro.slidingcat.classes.scene;
import javax.microedition.khronos.opengles.GL10;

import android.util.Log;

import jp.braletor.nankarpg2.R;
import jp.braletor.nankarpg2.classes.Player;
import jp.solratro.slidingcat.classes.SoundManager;
import jp.solratro.slidingcat.classes.gameobject.ImageObject;

public class SceneTitle extends Scene {

	SoundManager towerSound;
	SoundManager battleSound;
	SoundManager bossSound;
	private Player player;		/* メインキャラ */
	private Player follower;		/* フォロワー */
	
	private String levelString;
	private String levelStringF;
	private String hpString;
	private String hpStringF;
	private String mpString;
	private String mpStringF;
	private String stairString;
	private ImageObject backgroundImage;

	/**
	 * 魔法使いの数に応じてフォロワーのレベルアップ時のジョブ確率を設定します
	 */
	public void getLevelUpOddsForFollower(int allMage,int[] warrior,int[] mage,int[] knight,int[] thief) {
		// Results go into index 0 of each array, so every array must hold at least one slot. Each
		// row adds up to 100, e.g. 15+50+20+15 for ten mages. Counts below 0 or above 10 fall
		// through to the even 25 split.
		if (0 == allMage) {
			warrior[0] = 34;
			mage[0] = 0;
			knight[0] = 33;
			thief[0] = 33;
		}else if (1 == allMage) {
			warrior[0] = 30;
			mage[0] = 10;
			knight[0] = 30;
			thief[0] = 30;
		}else if (2 == allMage) {
			warrior[0] = 25;
			mage[0] = 15;
			knight[0] = 30;
			thief[0] = 30;
		}else if (2 == allMage) {
			warrior[0] = 25;
			mage[0] = 15;
			knight[0] = 30;
			thief[0] = 30;
		}else if (3 == allMage) {
			warrior[0] = 25;
			mage[0] = 15;
			knight[0] = 30;
			thief[0] = 30;
		}else if (4 == allMage) {
			warrior[0] = 25;
			mage[0] = 20;
			knight[0] = 25;
			thief[0] = 30;
		}else if (5 == allMage) {
			warrior[0] = 25;
			mage[0] = 25;
			knight[0] = 25;
			thief[0] = 25;
		} else if (6 == allMage) {
			warrior[0] = 20;
			mage[0] = 30;
			knight[0] = 25;
			thief[0] = 25;
		} else if (7 == allMage) {
			warrior[0] = 20;
			mage[0] = 35;
			knight[0] = 25;
			thief[0] = 20;
		} else if (8 == allMage) {
			warrior[0] = 20;
			mage[0] = 40;
			knight[0] = 20;
			thief[0] = 20;
		} else if (9 == allMage) {
			warrior[0] = 15;
			mage[0] = 45;
			knight[0] = 20;
			thief[0] = 20;
		} else if (10 == allMage) {
			warrior[0] = 15;
			mage[0] = 50;
			knight[0] = 20;
			thief[0] = 15;
		} else {
			warrior[0] = 25;
			mage[0] = 25;
			knight[0] = 25;
			thief[0] = 25;
		}
	}

	/**
	 *  ラベルを更新します
	 */
	public void updateLevelLabel() {
		// Both player and follower must be set before any label update.
		levelString = "Level "+player.level;
		levelStringF = "Level"+follower.level;
			
		return;
	}
	
	/**
	 *  ラベルを更新します
	 */
	public void updateHpLabel() {
		hpString="HP "+player.hp+" / "+player.getMaxHp();
		hpStringF="HP "+follower.hp+" / "+follower.getMaxHp();
		
		return;
	}
	
	/**
	 *  ラベルを更新します
	 */
	public void updateMpLabel() {
		mpString="MP "+player.mp+" / "+player.getMaxMp();
		mpStringF="MP "+follower.mp+" / "+follower.getMaxMp();
		
		return;
	}

	/**
	 * 階数ラベルを更新します
	 */
	private void updateStairLabel() {
		// A stairCount of 120 gives "120F".
		stairString=player.stairCount+"F";
	}
	
	/**
	 * 指定の階数から始まる場合にビジュアルを変更します
	 * @param stair 階数
	 */
	private void startOnBackground(int stair) {
		// Same thresholds as updateStairCount. Below 100 gives hall1, 100 to 299 gives hall2, and
		// 2500 or more gives hall10. A negative stair also gives hall1.
		if(100>stair) {
			backgroundImage.exchangeImage(R.drawable.hall1,GL10.GL_LINEAR);
		}else if(300>stair) {
			backgroundImage.exchangeImage(R.drawable.hall2,GL10.GL_LINEAR);
		}else if(500>stair) {
			backgroundImage.exchangeImage(R.drawable.hall3,GL10.GL_LINEAR);
		}else if(650>stair) {
			backgroundImage.exchangeImage(R.drawable.hall4,GL10.GL_LINEAR);
		}else if(700>stair) {
			backgroundImage.exchangeImage(R.drawable.hall5,GL10.GL_LINEAR);
		}else if(1000>stair) {
			backgroundImage.exchangeImage(R.drawable.hall6,GL10.GL_LINEAR);
		}else if(1600>stair) {
			backgroundImage.exchangeImage(R.drawable.hall7,GL10.GL_LINEAR);
		}else if(2000>stair) {
			backgroundImage.exchangeImage(R.drawable.hall8,GL10.GL_LINEAR);
		}else if(2500>stair) {
			backgroundImage.exchangeImage(R.drawable.hall9,GL10.GL_LINEAR);
		}else{
			Log.d("startOnBackground","hall10");
			backgroundImage.exchangeImage(R.drawable.hall10,GL10.GL_LINEAR);
		}
	}
	
	/**
	 * 階数を更新します
	 * @param count 階数
	 */
	private void updateStairCount(int count) {
		// Read before adding so the steps below can tell which boundary was crossed. When no
		// boundary is crossed, the background stays as it is.
		int beforeStair=player.stairCount;
		player.addStairCount(count);
		// Only the first matching test runs, so a move that crosses several boundaries gets the
		// image of the first one listed. A drop from 700 or above is tested first: landing on 650
		// to 699 gives hall5, anything lower gives hall4.
		if(700<=beforeStair && 700>player.stairCount) {
			if(650<=player.stairCount) {
				backgroundImage.exchangeImage(R.drawable.hall5,GL10.GL_LINEAR);
			}else{
				backgroundImage.exchangeImage(R.drawable.hall4,GL10.GL_LINEAR);
			}
		}else if(100>beforeStair && 100<=player.stairCount) {
			backgroundImage.exchangeImage(R.drawable.hall2,GL10.GL_LINEAR);
		}else if(100<=beforeStair && 100>player.stairCount) {
			backgroundImage.exchangeImage(R.drawable.hall1,GL10.GL_LINEAR);
		}else if(300>beforeStair && 300<=player.stairCount) {
			backgroundImage.exchangeImage(R.drawable.hall3,GL10.GL_LINEAR);
		}else if(300<=beforeStair && 300>player.stairCount) {
			backgroundImage.exchangeImage(R.drawable.hall2,GL10.GL_LINEAR);
		}else if(500>beforeStair && 500<=player.stairCount) {
			backgroundImage.exchangeImage(R.drawable.hall4,GL10.GL_LINEAR);
		}else if(500<=beforeStair && 500>player.stairCount) {
			backgroundImage.exchangeImage(R.drawable.hall3,GL10.GL_LINEAR);
		}else if(650>beforeStair && 650<=player.stairCount) {
			backgroundImage.exchangeImage(R.drawable.hall5,GL10.GL_LINEAR);
		}else if(650<=beforeStair && 650>player.stairCount) {
			backgroundImage.exchangeImage(R.drawable.hall4,GL10.GL_LINEAR);
		}else if(700>beforeStair && 700<=player.stairCount) {
			backgroundImage.exchangeImage(R.drawable.hall6,GL10.GL_LINEAR);
		}else if(700<=beforeStair && 700>player.stairCount) {
			backgroundImage.exchangeImage(R.drawable.hall5,GL10.GL_LINEAR);
		}else if(1000>beforeStair && 1000<=player.stairCount) {
			backgroundImage.exchangeImage(R.drawable.hall7,GL10.GL_LINEAR);
		}else if(1000<=beforeStair && 1000>player.stairCount) {
			backgroundImage.exchangeImage(R.drawable.hall6,GL10.GL_LINEAR);
		}else if(1600>beforeStair && 1600<=player.stairCount) {
			backgroundImage.exchangeImage(R.drawable.hall8,GL10.GL_LINEAR);
		}else if(1600<=beforeStair && 1600>player.stairCount) {
			backgroundImage.exchangeImage(R.drawable.hall7,GL10.GL_LINEAR);
		}else if(2000>beforeStair && 2000<=player.stairCount) {
			backgroundImage.exchangeImage(R.drawable.hall9,GL10.GL_LINEAR);
		}else if(2000<=beforeStair && 2000>player.stairCount) {
			backgroundImage.exchangeImage(R.drawable.hall8,GL10.GL_LINEAR);
		}else if(2500>beforeStair && 2500<=player.stairCount) {
			backgroundImage.exchangeImage(R.drawable.hall10,GL10.GL_LINEAR);
		}else if(2500<=beforeStair && 2500>player.stairCount) {
			backgroundImage.exchangeImage(R.drawable.hall9,GL10.GL_LINEAR);
		}
		return;
	}
	
	/**
	 * この場面では並び替えは行いません
	 */
	@Override
	public void sort() {
	}

	/**
	 * 場面の種類を返します
	 * @return 場面の種類
	 */
	@Override
	public int getSceneNumber() {
		return 2;
	}
	
	/**
	 * BGMを停止させます
	 */
	public void soundClear() {
		// All three sounds must be set, since each is cleared without a check.
		towerSound.clear();
		battleSound.clear();
		bossSound.clear();

		return;
	}

	@Override
	protected void finalize() throws Throwable {
		// super.finalize runs even when clear throws.
		try {
			clear();
		}finally{
			super.finalize();
		}
	}
}
