package jp.solratro.slidingcat.classes.scene;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.util.Log;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import jp.braletor.nankarpg2.R;
import jp.braletor.nankarpg2.classes.ItemAdapter;
import jp.braletor.nankarpg2.classes.ItemArrayController;
import jp.braletor.nankarpg2.classes.ItemUser;
import jp.braletor.nankarpg2.classes.Player;
import jp.solratro.slidingcat.classes.Common;
import jp.solratro.slidingcat.classes.DataInputStreamAddition;
import jp.solratro.slidingcat.classes.TImage;
import jp.solratro.slidingcat.classes.gameobject.GameObject;
import jp.solratro.slidingcat.classes.gameobject.ImageObject;
import jp.solratro.slidingcat.classes.gameobject.ImageTextButton;

public class SceneTitle extends Scene {
	public static boolean loadFlg = false;

	private ArrayList<GameObject> gameObjectArray;
	private Player player;
	private Player follower;
	private ArrayList<Player> followerArray;
	private TImage nameTextImage;
	private TImage nameTextImageF;
	private ImageTextButton openingEnterButton;
	private ImageObject openingImage;
	private ItemUser currentItemUser;
	private boolean rebirthFlg;
	private String playerStatusStr;
	private String followerStatusStr;

	AdapterView tmpParent;
	private ImageTextButton nextStairButton, equipButton;
	private ImageTextButton statusButton, skillButton, itemButton, followerButton;
	private ImageTextButton shortcutWeaponButton, shortcutMagicButton, shortcutSkillButton;
	private ItemArrayController itemArrayController;
	ItemAdapter itemAdapter;

	public void loadData() throws IOException {
		String filePath = "";
		// Holds the activity lock so the shortcut button updates, which take the same lock, never
		// see a half-loaded player.
		synchronized (Common.getActivity()) {
			try {
				// Android内部データをまず読む

				filePath = Common.getContext().getFilesDir().getAbsolutePath()
						+ "/" + "sav.dat";
				if (new File(filePath).exists()) {
					// The save layout is: a dummy int, the creation time as a long, the player,
					// the follower count, the active follower's index, and then each follower. The
					// readers below must keep this order.
					DataInputStreamAddition dis = new DataInputStreamAddition(
							Common.getContext().openFileInput(
									"sav.dat"));
					dis.readIntForSave();// ダミー
					long createTime = dis.readLongForSave();
					long afterTime = System.currentTimeMillis();
					this.player = new Player(dis, itemArrayController);

					followerArray = new ArrayList<Player>();
					// 読み込む数
					int num = dis.readIntForSave();
					int followerNum = dis.readIntForSave();
					// 読み込み
					for (int n = 0; n < num; n++) {
						Player lFollower = new Player(dis, itemArrayController);
						followerArray.add(lFollower);
					}
					// followerNum is an index into the followers just read, not a count; a value
					// at or past num throws here, and the outer catch then falls back to
					// savtmp.dat.
					this.follower = followerArray.get(followerNum);

					Paint paint = new Paint();
					paint.setAntiAlias(true);
					paint.setTextSize(17); // ピクセルサイズ
					paint.setColor(Color.WHITE); // 色
					nameTextImage = new TImage(Common.makeTextTexture(
							player.name, paint));
					nameTextImageF = new TImage(Common.makeTextTexture(
							follower.name, paint));
					updateShortcutWeaponButton();
					updateShortcutSkillButton();

					loadCure(afterTime - createTime);

					updateLevelLabel();
					updateHpLabel();
					updateMpLabel();

					updateStairLabel();

					dis.close();
					// SDカードデータを読む
				} else {
					try {
						boolean mExternalStorageAvailable = Environment
								.getExternalStorageState().equals(
										Environment.MEDIA_MOUNTED);

						filePath = Environment.getExternalStorageDirectory()
								.getPath()
								+ "/"
								+ Common.getActivity().getPackageName()
								+ "/"
								+ "tyokosddata.dat";
						File file = new File(filePath);

						// ストレージがない場合上乗せ
						if ((file.exists() == false) || !mExternalStorageAvailable) {
							this.openingImage = new ImageObject(
									R.drawable.cave1, 0, 0, GL10.GL_LINEAR);
							gameObjectArray.add(this.openingImage);
							openingEnterButton = new ImageTextButton(
									R.drawable.button8045_ss,
									"すすむ",
									264,
									301, 0, 1.0f,
									1.0f, GL10.GL_LINEAR, 13, 12, true);
							gameObjectArray.add(openingEnterButton);// ボタン追加
							nextStairButton.hiddenFlg = true;
							itemButton.hiddenFlg = true;// アイテム
							statusButton.hiddenFlg = true;
							skillButton.hiddenFlg = true;
							equipButton.hiddenFlg = true;
							followerButton.hiddenFlg = true;
							player = new Player();

							followerArray = new ArrayList<Player>();
							// The follower field is not reloaded on this path, so the existing
							// follower becomes the only entry.
							followerArray.add(follower);
						} else {
							Common.makeToast(
									"sdカードデータが存在します。データを読み込みます", Toast.LENGTH_LONG);
							FileInputStream fis = new FileInputStream(file);
							DataInputStreamAddition dis = new DataInputStreamAddition(
									fis);
							// データを読み込み
							dis.readIntForSave();
							long createTime = dis.readLongForSave();
							long afterTime = System.currentTimeMillis();
							this.player = new Player(dis, itemArrayController);

							followerArray = new ArrayList<Player>();
							// 読み込む数
							int num = dis.readIntForSave();
							int followerNum = dis.readIntForSave();
							// 読み込み
							for (int n = 0; n < num; n++) {
								Player lFollower = new Player(dis,
										itemArrayController);
								followerArray.add(lFollower);
							}
							this.follower = followerArray.get(followerNum);

							loadCure(afterTime - createTime);
							dis.close();
						}
					} catch (Exception e) {
						this.openingImage = new ImageObject(R.drawable.cave1, 0,
								0, GL10.GL_LINEAR);
						gameObjectArray.add(this.openingImage);
						openingEnterButton = new ImageTextButton(
								R.drawable.button8045_ss,
								"すすむ",
								264, 
								301, 0, 1.0f,
								1.0f, GL10.GL_LINEAR, 13,12, true);
						gameObjectArray.add(openingEnterButton);// ボタン追加
						nextStairButton.hiddenFlg = true;
						itemButton.hiddenFlg = true;// アイテム
						statusButton.hiddenFlg = true;
						skillButton.hiddenFlg = true;
						equipButton.hiddenFlg = true;
						followerButton.hiddenFlg = true;
						player = new Player();

						followerArray = new ArrayList<Player>();
						followerArray.add(follower);

					}

					// Labels and name textures are built after the branch, so both the SD card
					// load and a new game get them.
					Paint paint = new Paint();
					paint.setAntiAlias(true);
					paint.setTextSize(17); // ピクセルサイズ
					paint.setColor(Color.WHITE); // 色
					nameTextImage = new TImage(Common.makeTextTexture(
							player.name, paint));
					nameTextImageF = new TImage(Common.makeTextTexture(
							follower.name, paint));

					updateLevelLabel();
					updateHpLabel();
					updateMpLabel();
					updateStairLabel();

					updateShortcutWeaponButton();
					updateShortcutSkillButton();

				}
				loadFlg = true;
				startOnBackground(player.stairCount);
			} catch (Exception e) {// 通常のロードが出来無かった場合に、補助セーブからロードを行う
				// 緊急セーブからロード
				Log.d("loadData Exception", e.toString());
				Common.makeToast("データ読み込みに失敗しました、補助セーブを読み込みます",
						Toast.LENGTH_LONG);
				filePath = Common.getContext().getFilesDir().getAbsolutePath()
						+ "/" + "savtmp.dat";

				if (new File(filePath).exists()) {
					DataInputStreamAddition dis = new DataInputStreamAddition(
							Common.getContext().openFileInput(
									"savtmp.dat"));

					dis.readIntForSave();// ダミー
					long createTime = dis.readLongForSave();
					long afterTime = System.currentTimeMillis();

					this.player = new Player(dis, itemArrayController);

					followerArray = new ArrayList<Player>();
					// 読み込む数
					int num = dis.readIntForSave();
					int followerNum = dis.readIntForSave();
					// 読み込み
					for (int n = 0; n < num; n++) {
						Player lFollower = new Player(dis, itemArrayController);
						followerArray.add(lFollower);
					}
					this.follower = followerArray.get(followerNum);

					Paint paint = new Paint();
					paint.setAntiAlias(true);
					paint.setTextSize(17); // ピクセルサイズ
					paint.setColor(Color.WHITE); // 色
					nameTextImage = new TImage(Common.makeTextTexture(
							player.name, paint));
					nameTextImageF = new TImage(Common.makeTextTexture(
							follower.name, paint));

					loadCure(afterTime - createTime);

					updateLevelLabel();
					updateHpLabel();
					updateMpLabel();
					updateStairLabel();
					updateShortcutWeaponButton();
					updateShortcutSkillButton();
					dis.close();

					loadFlg = true;
					startOnBackground(player.stairCount);
				}
			}
		}

	}

	/** 能力回復 */
	public void loadCure(long milliSec) {
		// One cure step per 2000 ms since the save was written, e.g. 60000 ms away gives 30 steps
		// for each of HP and MP.
		long timeCureCount = milliSec / 2000;
		// 回復
		Log.d("num" + timeCureCount, "");
		player.cureHp(timeCureCount);
		player.cureMp(timeCureCount);
		follower.cureHp(timeCureCount);
		follower.cureMp(timeCureCount);

		int count = followerArray.size();
		// The active follower is also an element of followerArray, so the identity check keeps it
		// from being cured twice.
		for (int i = 0; i < count; i++) {
			Player lFollower = followerArray.get(i);
			if (follower != lFollower) {
				lFollower.cureHp(timeCureCount);
				lFollower.cureMp(timeCureCount);
			}
		}
	}

	/** 装備解除のときはtrue */
	private boolean offEquipFlg = false;

	/**
	 * アイテムを使う、装備する
	 * 
	 * @param equipNum
	 *            装備枠の番号 アクセサリだと２枠目かそうじゃないか
	 */
	public void doItemButton1(int currentViewIndex, int equipNum) {
		if (currentItemUser.isCureHpItem() || currentItemUser.isCureMpItem()
				|| currentItemUser.isRestoreConditionItem()
				|| currentItemUser.isRebirthItem()
				|| currentItemUser.isFollowerEmblem()
				|| currentItemUser.isSkillBook()) {
			if (player.isItemUser(currentItemUser)) {
				// 所有してる場合だけ使う

				// リストから削除する
				ListView activityListView = (ListView) tmpParent;
				// A consumable's row is removed before it is used, and only if the player still
				// owns it.
				itemAdapter.remove(itemAdapter.getItem(currentViewIndex));

				player.actionItem(follower, currentItemUser, 0);
				updateHpLabel();
				updateMpLabel();
				updateStatusLabel();
			}

		} else {
			if (player.isItemUser(currentItemUser)) {

				ItemUser removeTargetItemUser = null;
				if (currentItemUser.item.isWeapon()) {
					removeTargetItemUser = player.equipWeapon;
				} else if (currentItemUser.item.isMagic()) {
					removeTargetItemUser = player.equipMagic;
				} else if (currentItemUser.item.isArmor()) {
					removeTargetItemUser = player.equipArmor;
				} else if (currentItemUser.item.isShield()) {
					removeTargetItemUser = player.equipShield;
				} else if (currentItemUser.item.isAccessory()) {
					// Accessories have two slots, and equipNum 0 picks the first one.
					if (equipNum == 0) {
						removeTargetItemUser = player.equipAccessory;
					} else {
						removeTargetItemUser = player.equipAccessory2;
					}
				}

				try {
					if (!offEquipFlg) {
						// 先に外すアイテムをもとに戻す
						ListView activityListView = (ListView) tmpParent;
						if (removeTargetItemUser != null) {
							int targetItemUserIndex = player.itemUserArray
									.indexOf(removeTargetItemUser);
							// Adapter rows sit 3 places after their itemUserArray index, and
							// getChildAt counts only visible rows, so the first visible position
							// is subtracted.
							TextView itemView = (TextView) activityListView
									.getChildAt(targetItemUserIndex
											+ 3
											- activityListView
													.getFirstVisiblePosition());
							// A row scrolled out of view has no child view, so the adapter is
							// asked for one instead.
							if (itemView == null) {
								itemView = (TextView) itemAdapter
										.getView(targetItemUserIndex
												+ 3, null,
												null);
							}

							if (removeTargetItemUser != null) {
								itemView.setText(removeTargetItemUser.getName());
							}

						}

						// 新しく装備するアイテムを変える

						int targetItemUserIndex = player
								.itemUserArray
								.indexOf(currentItemUser);
						TextView itemView = (TextView) activityListView
								.getChildAt(targetItemUserIndex
										+ 3
										- activityListView
												.getFirstVisiblePosition());
						if (itemView == null) {
							itemView = (TextView) itemAdapter.getView(
									targetItemUserIndex + 3,
									null, null);
						}
						// 表示名変更
						if (equipNum != 1) {
							itemView.setText("E " + currentItemUser.getName());
						} else {
							itemView.setText("E2 " + currentItemUser.getName());
						}

						// 実データを変更
						player.actionItem(follower, currentItemUser, equipNum);
						// Changing equipment can lower the maximum HP or MP, so current values are
						// clamped to it.
						if (player.hp > player.getMaxHp()) {
							player.hp = player.getMaxHp();
						}
						if (player.mp > player.getMaxMp()) {
							player.mp = player.getMaxMp();
						}
						updateHpLabel();
						updateMpLabel();
					} else {
						// 装備をオフの場合先に外すアイテムをもとに戻す
						ListView activityListView = (ListView) tmpParent;

						int targetItemUserIndex = player
								.itemUserArray
								.indexOf(
										removeTargetItemUser);
						TextView itemView = (TextView) activityListView
								.getChildAt(targetItemUserIndex
										+ 3
										- activityListView
												.getFirstVisiblePosition());
						if (itemView == null) {
							itemView = (TextView) itemAdapter.getView(
									targetItemUserIndex + 3,
									null, null);
						}

						if (removeTargetItemUser != null) {
							itemView.setText(removeTargetItemUser.getName());
						}

						// 他装備解除
						player.actionItem(follower, currentItemUser, equipNum);
						if (player.hp > player.getMaxHp()) {
							player.hp = player.getMaxHp();
						}
						if (player.mp > player.getMaxMp()) {
							player.mp = player.getMaxMp();
						}
						updateHpLabel();
						updateMpLabel();
					}

				} catch (Exception e) {
				}

			}

		}
	}

	// 捨てる
	public void doItemButtonDrop(int currentViewIndex) {

		if (player.isItemUser(currentItemUser)) {
			Log.d("discard", "2");
			// 実リストからも削除する

			ListView activityListView = (ListView) tmpParent;
			Log.d("discard", "3");
			Log.d("discard", "4");
			String item = itemAdapter.getItem(currentViewIndex);
			Log.d("discard", "5");
			itemAdapter.remove(item);

			Log.d("discard", "6");
			// 装備解除
			Log.d("discard", "7");
			// Slots are compared by identity, so a dropped item never stays equipped; at most one
			// slot is cleared.
			if (currentItemUser == player.equipWeapon) {
				player.equipWeapon = null;
			} else if (currentItemUser == player.equipMagic) {
				player.equipMagic = null;
			} else if (currentItemUser == player.equipArmor) {
				player.equipArmor = null;
			} else if (currentItemUser == player.equipShield) {
				player.equipShield = null;
			} else if (currentItemUser == player.equipAccessory) {
				player.equipAccessory = null;
			} else if (currentItemUser == player.equipAccessory2) {
				player.equipAccessory2 = null;
			}
			Log.d("discard", "8");
			// Turns the list row back into an itemUserArray index, using the same offset of 3 as
			// the equip code.
			player.itemUserArray.remove(
					currentViewIndex - 3);

		}

	}

	/** ステイタス回復処理 */
	public void updateCure() {
		// A pending rebirth restarts the background at the player's current stair once, on the
		// next tick.
		if (rebirthFlg) {
			rebirthFlg = false;
			this.startOnBackground(player.stairCount);
		}
		boolean updateHpFlg = player.cureHp(1L);
		// The player's result is stored first so that both cureHp calls always run; with
		// player.cureHp(1L) || follower.cureHp(1L), the follower would be skipped whenever the
		// player's call returned true.
		if (follower.cureHp(1L) || updateHpFlg) {
			updateHpLabel();// ステイタス回復
		}
		// Same ordering as for HP, so the follower's MP always recovers.
		boolean updateMpFlg = player.cureMp(1L);
		if (follower.cureMp(1L) || updateMpFlg) {
			updateMpLabel();// ステイタス回復
		}

		int count = followerArray.size();
		for (int i = 0; i < count; i++) {
			Player lFollower = followerArray.get(i);
			if (follower != lFollower) {
				lFollower.cureHp(1L);
				lFollower.cureMp(1L);
			}
		}
	}

	public void updateStatusLabel() {
		// Builds one character per active ailment in a fixed order, and leaves the string empty
		// when there is none.
		playerStatusStr = "";
		if (player.poisonNum > 0) {
			playerStatusStr += "ど";
		}
		if (player.sleepFlg) {
			playerStatusStr += "ね";
		}
		if (player.freezeFlg) {
			playerStatusStr += "と";
		}
		if (player.fearFlg) {
			playerStatusStr += "き";
		}
		if (player.crashFlg) {
			playerStatusStr += "ほ";
		}
		if (player.stunFlg) {
			playerStatusStr += "ス";
		}
		followerStatusStr = "";
		if (follower.poisonNum > 0) {
			followerStatusStr += "ど";
		}
		if (follower.sleepFlg) {
			followerStatusStr += "ね";
		}
		if (follower.freezeFlg) {
			followerStatusStr += "と";
		}
		if (follower.fearFlg) {
			followerStatusStr += "き";
		}
		if (follower.crashFlg) {
			followerStatusStr += "ほ";
		}
		if (follower.stunFlg) {
			followerStatusStr += "ス";
		}
	}

	/** ショートカットボタンを更新する **/
	public void updateShortcutWeaponButton() {
		// Uses the same activity lock as loadData.
		synchronized (Common.getActivity()) {
			if (player.equipWeapon != null) {

				shortcutWeaponButton
						.changeStringForShortCutButton(player.equipWeapon.item.name);
			} else {
				shortcutWeaponButton.changeStringForShortCutButton("武器装備なし");
			}
			if (player.equipMagic != null) {

				shortcutMagicButton
						.changeStringForShortCutButton(player.equipMagic.item.name);
			} else {
				shortcutMagicButton.changeStringForShortCutButton("魔法装備なし");
			}
		}
	}

	/** ショートカットボタンを更新する **/
	public void updateShortcutSkillButton() {
		synchronized (Common.getActivity()) {
			if (player.equipSkill != null) {

				shortcutSkillButton
						.changeStringForShortCutButton(player.equipSkill
								.getSkillName());
			} else {
				shortcutSkillButton.changeStringForShortCutButton("スキル装備なし");
			}

		}
	}

}
