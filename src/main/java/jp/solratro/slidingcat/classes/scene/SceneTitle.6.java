package jp.solratro.slidingcat.classes.scene;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import java.util.ArrayList;

import jp.braletor.nankarpg2.R;
import jp.braletor.nankarpg2.classes.ItemArrayController;
import jp.braletor.nankarpg2.classes.ItemUser;
import jp.braletor.nankarpg2.classes.Monster;
import jp.braletor.nankarpg2.classes.Player;
import jp.braletor.nankarpg2.classes.Skill;
import jp.braletor.nankarpg2.classes.Treasure;
import jp.solratro.slidingcat.classes.Common;
import jp.solratro.slidingcat.classes.SoundManager;
import jp.solratro.slidingcat.classes.TImage;
import jp.solratro.slidingcat.classes.gameobject.ImageObject;
import jp.solratro.slidingcat.classes.gameobject.ImageTextButton;

public class SceneTitle extends Scene {
	SoundManager towerSound;
	private int battleBeforeItemDrop;
	SoundManager battleSound;
	SoundManager bossSound;
	private boolean nowBoss;

	private ArrayList<Monster> monsterArray;
	private Player player;
	private Player follower;
	private Monster monster;
	private ItemUser tmpItemUser;
	private ItemArrayController itemArrayController;
	private ImageObject foreImage;
	private ImageObject monsterTypeImage;
	private ImageObject monsterMagicElementImage;

	private int egoBonusDrop;
	private int optionBonusDrop;

	private boolean itemDialogFlg;

	private ImageTextButton attackButton;
	private ImageTextButton magicButton;
	private ImageTextButton equipButton;
	private ImageTextButton escapeButton;
	private ImageTextButton nextStairButton;
	private ImageTextButton statusButton;
	private ImageTextButton skillButton;
	private ImageTextButton followerButton;

	private int nowDamageColor;
	private String nowDamageStr;
	private int nowDamageColorF;
	private String nowDamageStrF;
	private boolean nowDamageAnimation;

	private boolean cureTimerFlg;
	private int cureFrame;

	private int statusNumber;

	int monsterExp;

	public void attack(ItemUser attackItemUser, boolean player2FirstAttackNonFlg) {
		try {
			// One-element arrays act as output parameters filled by attackMonster. Slot 0 stays 0
			// when the matching attacker never swings.
			int[] damage = new int[1];
			int[] hitNum = new int[1];
			int[] damage2 = new int[1];
			int[] hitNum2 = new int[1];
			int[] damage3 = new int[1];
			boolean[] criticalFlg = new boolean[1];
			boolean[] weakPointFlg = new boolean[1];
			boolean[] criticalFlg2 = new boolean[1];
			boolean[] weakPointFlg2 = new boolean[1];
			boolean[] flg3 = new boolean[1];

			if (!player2FirstAttackNonFlg) {
				for(int x = 0; x < 2; x++) {
					Player attackChara;

					if (x==0) {
						attackChara = player;
					} else if (follower.hp > 0){
						attackChara = follower;
						boolean magicFlg = false;

						// Magic is chosen when skillPointMage beats a roll of 0 to 99, so 30 means
						// about a 30% chance. MP is paid before the attack is made.
						if (follower.equipMagic != null && follower.skillPointMage > (int)(Math.random() * 100)
								&& follower.isUseMagic()) {
							follower.mp	-= follower.equipMagic.getLossMpWeapon();
							magicFlg = true;
						}

						if (!magicFlg) {
							// The follower ignores the passed attackItemUser and uses its own
							// weapon or magic. Because this overwrites the parameter, the
							// follower's choice also feeds the target count below.
							attackItemUser = follower.equipWeapon;
						} else {
							attackItemUser = follower.equipMagic;
						}
					} else {
						break;
					}

					// The first monster is always hit. Special value 74 of the item and the
					// whirlwind skill add extra targets, and the loop is capped by the group size.
					int target = 1;

					if (attackItemUser != null) {
						target += attackChara.getItemUserSpecialValue(74,
								attackItemUser);

					}
					//スキルの旋風を考慮
					if (attackChara.equipSkill != null && attackChara.equipSkill.type == 2 && attackChara.isUseSkill(attackItemUser))
						target += attackChara.equipSkill.getWhirlWindTargetPlusValue();


					Log.d("attack 1", "");
					for(int i = 0; i < target && i < monsterArray.size(); i++){
						Monster lMonster = monsterArray.get(i);

						if (x==0) {
							//ダメージ計算
							if (i==0) {
								attackChara.attackMonster(lMonster, attackItemUser,
										damage, hitNum, criticalFlg, weakPointFlg, false, i);
							} else {
								Log.d("0 != i dummy", "");
								// Only the first target's results are shown, so hits on extra
								// targets write into the shared scratch arrays damage3 and flg3.
								// damage3 is passed as both the damage and the hit count slot.
								attackChara.attackMonster(lMonster, attackItemUser,
										damage3, damage3, flg3, flg3, false, i);
							}
						} else {
							if (i==0) {
								attackChara.attackMonster(lMonster, attackItemUser,
										damage2, hitNum2, criticalFlg2, weakPointFlg2, false, i);
							} else {
								Log.d("0 != i dummy", "");
								attackChara.attackMonster(lMonster, attackItemUser,
										damage3, damage3, flg3, flg3, false, i);
							}
						}
					}
					Log.d("attack 2", "");
				}

				// Negative damage is a miss code: -1 is a plain miss, -2 a miss while asleep, -3
				// while frozen, -4 while stunned. Any other negative value leaves the previous
				// string in place.
				if (damage[0] >= 0) {
					if (hitNum[0] < 2) {
						nowDamageStr = "" + damage[0];
					} else {
						nowDamageStr = hitNum[0] +"HIT " + damage[0];
					}
				} else if (damage[0] == -1) {
					nowDamageStr = "miss";
				} else if (damage[0] == -2) {
					nowDamageStr = "ねむりmiss";
				} else if (damage[0] == -3) {
					nowDamageStr = "とうけつmiss";
				} else if (damage[0] == -4) {
					nowDamageStr = "スタンmiss";
				}

				nowDamageColor = 0;

				// A critical hit takes priority over a weak point hit: 2 is critical, 1 is weak
				// point, 0 is normal.
				if (criticalFlg[0]) {
					nowDamageColor = 2;
				} else if(weakPointFlg[0]) {
					nowDamageColor = 1;
				}

				if (damage2[0] >= 0) {
					if (hitNum2[0] < 2) {
						nowDamageStrF = "" + damage2[0];
					} else {
						nowDamageStrF = hitNum2[0] +"HIT " + damage2[0];
					}
				} else if (damage2[0] == -1) {
					nowDamageStrF = "miss";
				} else if (damage2[0] == -2) {
					nowDamageStrF = "ねむりmiss";
				} else if (damage2[0] == -3) {
					nowDamageStrF = "とうけつmiss";
				} else if (damage2[0] == -4) {
					nowDamageStrF = "スタンmiss";
				}

				nowDamageColorF = 0;

				if (criticalFlg2[0]) {
					nowDamageColorF = 2;
				} else if(weakPointFlg2[0]) {
					nowDamageColorF = 1;
				}

				nowDamageAnimation = true;
			}

			boolean playerDeadFlg = false;
			boolean isMonster = false;

			// The activity's monitor is held for the whole time the monster list is pruned and
			// acted on.
			synchronized(Common.getActivity()){

				int groupNum = monsterArray.size();
				// Walk backwards so that remove(num) never shifts an index not yet visited. The
				// main monster is not cleared here because endBattle clears it.
				for(int num = groupNum - 1; num >= 0; num--) {
					Monster lMonster = monsterArray.get(num);
					if (lMonster.hp <= 0) {
						if (monster != lMonster) {
							lMonster.clear();
						}
						monsterArray.remove(num);
					}
				}

				//モンスターの攻撃をリアクション
				groupNum = monsterArray.size();
				for(int i = 0; i < groupNum; i++){
					Monster lMonster = monsterArray.get(i);

					// While the follower is alive, each monster picks either character with even
					// odds. Only a hit on the player can end the loop.
					if (follower.hp > 0) {
						int randNum = (int)(Math.random() * 2);
						if (randNum == 0) {
							lMonster.actionBattle(follower, i);
						} else {
							playerDeadFlg = lMonster.actionBattle(player, i);
						}
					} else {
						playerDeadFlg = lMonster.actionBattle(player, i);
					}


					if (playerDeadFlg) {
						break;
					}
				}

				// This second sweep drops monsters killed during their own turn and records
				// whether any are still alive.
				for(int num = monsterArray.size() - 1; num >= 0; num--) {
					Monster lMonster = monsterArray.get(num);

					if (lMonster.hp <= 0) {
						if (monster != lMonster) {
							lMonster.clear();
						}
						monsterArray.remove(num);
					} else {
						isMonster = true;
					}
				}

				//HPMPを更新
				updateHpLabel();
				updateMpLabel();
				updateStatusLabel();
				updateMonsterStatusLabel();

				if (player.hp <= 0) {
					playerDeadFlg = true;
				}

				if (playerDeadFlg) {
					statusNumber = 1;
					String str = new String(player.name + "はちからつきた");
					Common.showOneAlert(str, "かなり前の地点に戻された。", "OK");

					// Defeat is not final. Both characters come back with at least 1 HP, and the
					// stair count drops by 50.
					player.hp = 1;
					player.mp = 1;
					if (follower.hp <= 0) {
						follower.hp = 1;
					}

					updateStairCount(-50);
					updateStairLabel();
					updateHpLabel();
					updateMpLabel();

					//ゲーム見栄えを戦闘前に戻す
					endBattle();


					return;
				}

				if (!isMonster) {
					int battleAfterItemDrop = player.getItemSpecialValue(10, false)
							+ follower.getItemSpecialValue(10, false);
					// 戦闘前と戦闘後の小さい方を使う
					if (battleAfterItemDrop >= battleBeforeItemDrop) {
						battleAfterItemDrop = battleBeforeItemDrop;
					}

					Skill findSkill = player.getSkillWithType(3005);

					if (findSkill != null) {
						battleAfterItemDrop +=
								findSkill.getFindItemValue();
					}

					int tNum = monster.treasureArray.size();
					// The treasure list is checked in shuffled order, and the first success wins,
					// so no entry is favoured by its position. The result is null when tNum is 0,
					// which is why it is only read under tNum > 0.
					ArrayList<Integer> randomArray = getRandomNumberArrayForTreasure(tNum);

					if (tNum > 0) {
						for(int i = 0; i < tNum; i++) {
							Integer number = randomArray.get(i);
							Treasure lTreasure = monster.treasureArray.get(number);
							int treasureOdds = lTreasure.odds;

							if (battleAfterItemDrop > 0) {
								// Odds are out of 10000 and the bonus is a percentage. For
								// example, odds of 500 with a bonus of 20 become 500 + 100 = 600,
								// a 6% chance.
								treasureOdds += (treasureOdds * battleAfterItemDrop / 100);
							}

							if (treasureOdds > (int)(Math.random() * 10000)) {
								tmpItemUser = itemArrayController.setItemUser(lTreasure.type, lTreasure.number, 100, 0);
								break;
							}
						}
					}

					boolean stoneFlg = false;
					boolean emblemFlg = false;
					int stoneInfoPercent = 1;
					// These fallbacks run only when no treasure dropped, in this order: info
					// stone, then emblem, then a generic item. The generic item has a base chance
					// of 1000/10000 (10%) plus the drop bonus.
					if (tmpItemUser == null) {
						if (monster.stoneInfoOdds > (int)(Math.random() * 10000)) {
							Common.log("attack isMonster == false","monster name(kari 2.1");
							stoneFlg = true;
							tmpItemUser = itemArrayController.setItemUser(28, 0, 100, 0);
							stoneInfoPercent = monster.stoneInfoPercent;
						} else if (monster.emblemInfoOdds > (int)(Math.random() * 10000)) {
							Common.log("attack isMonster == false","monster name(kari 2.2");
							emblemFlg = true;
							tmpItemUser = itemArrayController.setItemUser(28, 1, 100, 0);
							tmpItemUser.customNum = monster.emblemInfoLevel;
							tmpItemUser.useNum = monster.emblemInfoMageNum;
						} else if (battleAfterItemDrop + 1000 > (int)(Math.random() * 10000)) {
							Common.log("attack isMonster == false","monster name(kari 2.3");
							int[] t = new int[1];
							int[] num = new int[1];
							int[] percent = new int[1];
							getItemNumber(player.stairCount, t, num, percent);
							tmpItemUser = itemArrayController.setItemUser(t[0], num[0], 100, 0);

							if (tmpItemUser.isStone()) {
								Log.d("attack isMonster == false","monster name(kari 2.4");
								stoneFlg = true;
								stoneInfoPercent = percent[0];
							}
						}
					}

					if (tmpItemUser != null) {
						TImage image = new TImage(R.drawable.treasure
								, 9728);
						foreImage.exchangeImage(image);

						if (!stoneFlg && !emblemFlg) {
							addSpecialWithItemUser(tmpItemUser);
						} else if (stoneFlg) {
							addOneOption(tmpItemUser);
							//手に入れたのが情報石だった場合
							refleshStone(tmpItemUser, stoneInfoPercent);
						} else if (emblemFlg) {
							refleshEmblem(tmpItemUser, monster.emblemInfoSuperOdds);
						}
					}


					int expFix = player.getItemSpecialValue(73, false)
							+ follower.getItemSpecialValue(73, false);

					// expFix is a percentage. For example, exp 200 with expFix 15 gives 200 +
					// (int)(200 × 0.15) = 230.
					monsterExp = monster.exp + (int)(monster.exp * (expFix / 100f));

					// addExp returning false means no level up occurred.
					if (!player.addExp(monsterExp)) {
						statusNumber = 6;
						try {
							//レベルアップしていないアラート
							new Thread(new Runnable() {
								public void run() {
									Common.getHandler().post(new Runnable() {
										public void run() {
											String str = new String("経験値" + monsterExp
													+ "をえた。(" + player.exp + "/"
													+ player.nextLevel + ")");

											AlertDialog.Builder alertDialogBuilder
											= new AlertDialog.Builder(Common.getActivity());
											alertDialogBuilder.setTitle("敵を倒した！");
											alertDialogBuilder.setMessage(str);
											alertDialogBuilder.setPositiveButton("OK",
													new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dlg, int whichButton) {
													if (tmpItemUser != null) {
														showTreasureAlert(false);
													} else {
														statusNumber = 1;
													}
												}
											});
											alertDialogBuilder.setCancelable(false);

											AlertDialog alertDialog = alertDialogBuilder.create();
											alertDialog.setCanceledOnTouchOutside(false);
											alertDialog.show();

										}
									});
								}
							}).start();
						} catch (Exception e) {
							Log.d("showOneAlert", e.toString());
						}
					} else {
						statusNumber = 3;
						updateLevelLabel();
						try {
							//レベルアップしたアラート
							new Thread(new Runnable() {
								public void run() {
									Common.getHandler().post(new Runnable() {
										public void run() {
											String str = new String("経験値" + monsterExp
													+ "をえた。(" + player.exp + "/"
													+ player.nextLevel + ")レベルアップ！");
											final String[] listItem = {
													"戦士タイプ","魔法使いタイプ","騎士タイプ", "盗賊タイプ"};
											AlertDialog.Builder alertDialogBuilder
											= new AlertDialog.Builder(Common.getActivity());
											alertDialogBuilder.setTitle(str);
											alertDialogBuilder.setItems(listItem, new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dlg, int whichButton) {
													// whichButton is the index into listItem, from 0 to
													// 3, and it selects the growth type.
													player.levelUp(whichButton);
													updateLevelLabel();
													updateHpLabel();
													updateMpLabel();

													if (tmpItemUser != null) {
														showTreasureAlert(false);
													} else {
														statusNumber = 1;
													}
												}
											});
											alertDialogBuilder.setCancelable(false);

											AlertDialog alertDialog = alertDialogBuilder.create();
											alertDialog.setCanceledOnTouchOutside(false);
											alertDialog.show();
										}
									});
								}
							}).start();
						} catch (Exception e) {
							Log.d("showAlertLevelUp", e.toString());
						}
					}

					// This runs right after the dialog thread starts, before the player answers.
					// Because tmpItemUser is still set, endBattle leaves the treasure image
					// showing.
					endBattle();
				}
			}
		} catch (Exception ex){
			Log.d("attack","attack error" + ex.toString());
		}
	}

	//drop array return
	private ArrayList<Integer> getRandomNumberArrayForTreasure(int num) {
		if (num == 0) {
			return null;
		}

		ArrayList<Integer> array = new ArrayList<Integer>();
		ArrayList<Integer> destArray = new ArrayList<Integer>();

		for (int i = 0; i < num; i++) {
			Integer number = new Integer(i);
			array.add(number);
		}

		while(array.size() > 0) {
			int i = (int)(Math.random() * array.size());

			Integer number = array.get(i);
			destArray.add(number);
			array.remove(i);
		}

		return  destArray;
	}

	private void endBattle() {
		//BGM変更
		if (!nowBoss) {
			battleSound.stopSound();
		} else {
			bossSound.stopSound();
			nowBoss = false;
		}

		towerSound.play();

		//ゲーム見栄えを戦闘前に戻す
		if (monster != null) {
			monster.clear();
			monster = null;
		}

		//ゲーム見栄えを戦闘前に戻す
		int groupNum = monsterArray.size();
		for(int i = 0; i < groupNum; i++) {
			Monster lMonster = monsterArray.get(i);

				lMonster.clear();
		}
		monsterArray.clear();

		// Keep the treasure image while an item is still waiting to be picked up or thrown away.
		if (tmpItemUser == null) {
			foreImage.clear();
		}
		monsterTypeImage.clear();
		monsterMagicElementImage.clear();

		attackButton.hiddenFlg = true;
		escapeButton.hiddenFlg = true;
		magicButton.hiddenFlg = true;

		nextStairButton.hiddenFlg = false;
		equipButton.hiddenFlg = false;
		statusButton.hiddenFlg = false;
		skillButton.hiddenFlg = false;
		followerButton.hiddenFlg = false;

		egoBonusDrop = 0;
		optionBonusDrop = 0;

		// All status ailments end with the battle for both characters.
		player.poisonNum = 0;
		player.sleepNum = 0;
		player.freezeNum = 0;
		player.fearNum = 0;
		player.crashNum = 0;
		player.stunNum = 0;
		player.sleepFlg = false;
		player.freezeFlg = false;
		player.fearFlg = false;
		player.crashFlg = false;
		player.stunFlg = false;

		follower.poisonNum = 0;
		follower.sleepNum = 0;
		follower.freezeNum = 0;
		follower.fearNum = 0;
		follower.crashNum = 0;
		follower.stunNum = 0;
		follower.sleepFlg = false;
		follower.freezeFlg = false;
		follower.fearFlg = false;
		follower.crashFlg = false;
		follower.stunFlg = false;

		updateStatusLabel();
		updateMonsterStatusLabel();
		cureTimerFlg = true;
		cureFrame = 0;

	}

	private void showTreasureAlert(boolean magicFlg) {
		final boolean fMagicFlg = magicFlg;
		try {
			// itemDialogFlg stops a second treasure dialog from stacking while one is open. Both
			// buttons clear it again.
			if (!itemDialogFlg) {
				itemDialogFlg = true;
				//実行するジョブをnewで生成する
				new Thread(new Runnable() {
					public void run() {
						Common.getHandler().post(new Runnable() {
							public void run() {
								String str = new String(tmpItemUser.getName() + "が入っていた。");

								AlertDialog.Builder alertDialogBuilder
									= new AlertDialog.Builder(Common.getActivity());
								if (!fMagicFlg) {
									alertDialogBuilder.setTitle("宝箱");
								} else {
									alertDialogBuilder.setTitle("魔法の宝箱");
								}
								alertDialogBuilder.setMessage(str);
								alertDialogBuilder.setPositiveButton("拾う",
										new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dlg, int whichButton) {
										itemDialogFlg = false;

										player.addItemUser(tmpItemUser);
										tmpItemUser = null;
										foreImage.clear();
										statusNumber = 1;
									}
								});
								alertDialogBuilder.setNegativeButton("捨てる",
										new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dlg, int whichButton) {
										itemDialogFlg = false;

										tmpItemUser = null;
										foreImage.clear();
										statusNumber = 1;
									}
								});
								alertDialogBuilder.setCancelable(false);

								AlertDialog alertDialog = alertDialogBuilder.create();
								alertDialog.setCanceledOnTouchOutside(false);
								alertDialog.show();
							}
						});
					}
	            }).start();
			}
		} catch (Exception e){
			Log.d("showTreasureAlert", e.toString());
		}

		// State 5 is set at once, before the posted dialog appears. It is also set when a dialog
		// was already open, and either button later returns the state to 1.
		statusNumber = 5;
	}
}
