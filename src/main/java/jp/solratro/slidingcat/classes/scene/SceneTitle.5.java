package jp.solratro.slidingcat.classes.scene;

import android.util.Log;
import java.util.ArrayList;
import java.util.Iterator;

import javax.microedition.khronos.opengles.GL10;

import jp.braletor.nankarpg2.R;
import jp.braletor.nankarpg2.classes.ItemArrayController;
import jp.braletor.nankarpg2.classes.ItemUser;
import jp.braletor.nankarpg2.classes.Monster;
import jp.braletor.nankarpg2.classes.Player;
import jp.braletor.nankarpg2.classes.Treasure;
import jp.solratro.slidingcat.classes.Common;
import jp.solratro.slidingcat.classes.FPoint;
import jp.solratro.slidingcat.classes.SoundManager;
import jp.solratro.slidingcat.classes.TImage;
import jp.solratro.slidingcat.classes.gameobject.GameObject;
import jp.solratro.slidingcat.classes.gameobject.ImageObject;
import jp.solratro.slidingcat.classes.gameobject.ImageTextButton;

public class SceneTitle extends Scene
{
	//ゲームオブジェクトArrayList
	private ArrayList<GameObject> gameObjectArray;
	
	//OpeningScene用のインスタンス
	private ImageObject openingImage;
	private ImageTextButton openingEnterButton;
	
	private Player player;
	private Player follower;
	private ItemUser tmpItemUser;
	
	//自動セーブまでの階段カウント
	private int autoSaveNum;
	//モンスターが出現するまでのカウント（連続出現、連続不出現への対応）
	private int monsterAppearNum = 0;
	//魔法の泉フラグ（連続での不出現への対応）
	private boolean springFlg = false;
	//ボスフラグ
	private boolean nowBoss = false;
	
	//2は戦闘
	private int statusNumber;
	
	private ImageObject foreImage;
	private FPoint topLocation;
	private ImageObject monsterTypeImage;
	private ImageObject monsterMagicElementImage;
	
	//status集
	private TImage nameTextImage;
	private TImage nameTextImageF;
	private String hpString;
	private String hpStringF;
	private String mpString;
	private String mpStringF;
	private String levelString;
	private String levelStringF;
	private String stairString;
	private String playerStatusStr;
	private String followerStatusStr;
	private String monsterStatusStr;
	private String monsterStatusStr2;
	private String monsterStatusStr3;
	private String monsterStatusStr4;
	
	//ダメージアニメーション用
	private boolean nowDamageAnimation = false;
	private String nowDamageStr;
	private int nowDamageColor;
	private String nowDamageStrF;
	private int nowDamageColorF;
	
	//モンスター用のArrayList
	private ArrayList<Monster> monsterArray;
	
	private boolean cureTimerFlg = false;
	//現在の敵
	private Monster monster;
	
	private int egoBonusDrop;
	private int optionBonusDrop;
	
	//レア度ドロップUP用フラグ
	private boolean rareDropFlg = false;
	private int battleBeforeItemDrop;
	
	private ItemArrayController itemArrayController;
	
	//サウンド
	SoundManager towerSound;
	SoundManager battleSound;
	SoundManager bossSound;
	
	//ボタン
	private ImageTextButton nextStairButton;
	private ImageTextButton statusButton;
	private ImageTextButton skillButton;
	private ImageTextButton itemButton;
	private ImageTextButton equipButton;
	private ImageTextButton followerButton;
	private ImageTextButton attackButton;
	private ImageTextButton magicButton;
	private ImageTextButton escapeButton;
	
	/**
	 * Draws the scene under the activity lock. The battle HUD is drawn only while statusNumber is
	 * 2, and the player and follower panel is drawn only when no opening image is shown.
	 */
	@Override
	public void disp() 
	{
        synchronized(Common.getActivity()){
        	Iterator<GameObject> iter = gameObjectArray.iterator();
			while(iter.hasNext()){
				GameObject go = (GameObject)iter.next();
				go.draw(topLocation);
			}
			
			if(statusNumber == 2){
				//モンスターのHPバー
				if(monsterArray != null){
					if(monsterArray.size() > 0){
						Monster lMonster = (Monster)monsterArray.get(0);
						// The first monster gets the large bar. Width is 159 times the hp ratio,
						// so 50 of 200 hp gives 39.75.
						Common.fillRect(null, 79f, 258f, 162f, 12f, 0f, 0f, 0f, 0f);
						Common.fillRect(null, 80f, 259f, 159f * ((float)lMonster.hp / (float)lMonster.maxHp), 9f, 0f, 0.4f, 0.7f, 1f);
					}
					if(monsterArray.size() >= 2){
						for(int i=1; i<monsterArray.size(); i++){
							Monster lMonster = (Monster)monsterArray.get(i);
							// Each extra monster gets a small bar, spaced 49 pixels apart starting
							// at y 134.
							Common.fillRect(null, 8f, (i-1)*49+134, 50f, 9f, 0f, 0f, 0f, 0f);
							Common.fillRect(null, 9f, (i-1)*49+135, 47f * ((float)lMonster.hp / (float)lMonster.maxHp), 7f, 0f, 0.4f, 0.7f, 1f);
						}
					}
				}
				
				FPoint posS = new FPoint(235f, 279f);
				
				Common.getFont().setScale(0.7f);
				Common.getFont().setColorFilterRed(1f, 1f, 1f, 1f);
				Common.getFont().drawStringAt(posS, playerStatusStr);
				
				posS.y += 62f;
				Common.getFont().drawStringAt(posS, followerStatusStr);
				
				//モンスター最初１匹のステ取り出し
				posS.x = 228f;
				posS.y = 78f;
				Common.getFont().drawStringAt(posS, monsterStatusStr);
				
				Common.getFont().setScale(0.5f);
				//モンスター複数名のステ取り出し
				posS.x = 8f;
				posS.y = 109f;
				Common.getFont().drawStringAt(posS, monsterStatusStr2);
				posS.y = 158f;
				Common.getFont().drawStringAt(posS, monsterStatusStr3);
				posS.y = 209f;
				Common.getFont().drawStringAt(posS, monsterStatusStr4);
			}
			
			//ダメージアニメーション
			if(nowDamageAnimation == true){
				FPoint posD = new FPoint(180f, 109f);
				
				// 0 is white, 1 is pale red and 2 is yellow. Any other value keeps the colour
				// filter that was last set.
				if(nowDamageColor == 0){
					Common.getFont().setColorFilterRed(1f, 1f, 1f, 1f);
				}
				else if(nowDamageColor == 1){
					Common.getFont().setColorFilterRed(1f, 0.7f, 0.7f, 1f);
				}
				else if(nowDamageColor == 2){
					Common.getFont().setColorFilterRed(1f, 1f, 0f, 1f);
				}
				Common.getFont().setScale(0.7f);
				Common.getFont().drawStringAtRight(posD, nowDamageStr);
				
				posD.x = 220f;
				posD.y = 141f;
				
				if(nowDamageColorF == 0){
					Common.getFont().setColorFilterRed(1f, 1f, 1f, 1f);
				}
				else if(nowDamageColorF == 1){
					Common.getFont().setColorFilterRed(1f, 0.7f, 0.7f, 1f);
				}
				else if(nowDamageColorF == 2){
					Common.getFont().setColorFilterRed(1f, 1f, 0f, 1f);
				}
				Common.getFont().drawStringAtRight(posD, nowDamageStrF);
			}
			
			// The opening screen covers the status panel, so the panel is not drawn under it.
			if(openingImage != null){
				return;
			}
			
			FPoint pos = new FPoint(32f, 283f);
        	nameTextImage.renderAtPoint(pos, false);
        	
        	pos.x = 138f;
			pos.y = 275f;
        	Common.getFont().setColorFilterRed(1f, 1f, 1f, 1f);
        	Common.getFont().setScale(0.7f);
        	Common.getFont().drawStringAt(pos, levelString);
        	
        	pos.x = 8f;
			pos.y = 294f;
			// Five-digit maxima are drawn at the smaller scale so they fit the field. The scale is
			// reset to 0.7 before the next field.
			if(player.getMaxHp() > 9999){
				Common.getFont().setScale(0.5f);
			}
			Common.getFont().drawStringAt(pos, hpString);
        	
        	pos.x = 138f;
			pos.y = 294f;
			Common.getFont().setScale(0.7f);
			if(player.getMaxMp() > 9999){
				Common.getFont().setScale(0.5f);
			}
        	Common.getFont().drawStringAt(pos, mpString);
        	
        	pos.x = 34f;
			pos.y = 71f;
			Common.getFont().setScale(0.7f);
        	Common.getFont().drawStringAt(pos, stairString);
        	
        	//経験値バー
        	float len = (float)player.exp / player.nextLevel;
        	// exp is cast to float so the division is not integer division. With exp 150 and
        	// nextLevel 100 the ratio is 1.5, which is clamped so the bar stops at its full 40
        	// pixels.
        	if(len > 1){
        		len = 1;
        	}
        	Common.fillRect(null, 269f, 308f, 42f, 9f, 1f, 1f, 1f, 1f);
    		Common.fillRect(null, 270f, 309f, 40f * len, 7f, 0f, 0.4f, 0.7f, 1f);
    		
        	pos.x = 32f;
			pos.y = 345f;
        	nameTextImageF.renderAtPoint(pos, false);
        	pos.x = 138f;
			pos.y = 337f;
        	Common.getFont().setScale(0.7f);
        	Common.getFont().drawStringAt(pos, levelStringF);
        	pos.x = 8f;
			pos.y = 356f;
			if(follower.getMaxHp() > 9999){
				Common.getFont().setScale(0.5f);
			}
			Common.getFont().drawStringAt(pos, hpStringF);
        	pos.x = 138f;
			pos.y = 356f;
			Common.getFont().setScale(0.7f);
			if(follower.getMaxMp() > 9999){
				Common.getFont().setScale(0.5f);
			}
        	Common.getFont().drawStringAt(pos, mpStringF);
		}
    }
	
	
	
	private void pushNextStair()
	{
		autoSaveNum++;
		// The save is tried every third stair. The counter resets even when saveData throws, so
		// the next try is always three stairs later.
		if(autoSaveNum >= 3){
			try{
				saveData();
			}
			catch(Exception ex){}
			autoSaveNum = 0;
		}
		
		updateStairCount(1);
		updateStairLabel();
		
		// randNum falls in 0..99: 0..60 is a battle (61 of 100), 61..80 a treasure chest (20) and
		// 81..99 the magic spring (19); the value 999 matches none of the three branches.
		int randNum = (int)(Math.random() * 100);
		nowBoss = false;
		if(	player.stairCount == 100 ||
			player.stairCount == 200 ||
			player.stairCount == 300 ||
			player.stairCount == 500 ||
			player.stairCount == 650 ||
			player.stairCount == 850 ||
			player.stairCount == 700 ||
			player.stairCount == 1100 ||
			player.stairCount == 1000 ||
			player.stairCount == 1400 ||
			player.stairCount == 1200 ||
			player.stairCount == 1800 ||
			player.stairCount == 1600 ||
			player.stairCount == 2250 ||
			player.stairCount == 2000 ||
			player.stairCount == 2500 ||
			player.stairCount == 3000 ||
			player.stairCount == 3500){
			
			// On these fixed floors the roll is always a battle. Only floors outside the exclusion
			// list below set nowBoss; the excluded ones are a forced battle with the normal music.
			randNum = 0;
			if(	player.stairCount != 200 &&
				player.stairCount != 850 && 
				player.stairCount != 1100 && 
				player.stairCount != 1400 && 
				player.stairCount != 1800 &&
				player.stairCount != 2250){
				nowBoss = true;
			}
		}
		else{
			// After ten or more battles with no spring in between, each roll that would be a
			// battle or chest has a 1-in-3 chance of becoming a spring instead.
			if(monsterAppearNum >= 10 && randNum <= 80){
				int randSpringNum = (int)(Math.random() * 3);
				if(randSpringNum == 0){
					randNum = 99;
				}
			}
			//魔法の泉の直後は敵か宝箱にする
			if(springFlg == true && randNum >= 80){
				// This runs after the forced spring roll, so a forced 99 is rerolled to 0..79
				// while springFlg is set. springFlg is cleared only by a battle, so a chest after
				// a spring keeps this reroll in place.
				randNum = (int)(Math.random() * 80);
			}
		}
		
		
		//3001階到達時のオープニング画面
		if(player.maxStairCount == 3001 && player.stairCount == 3001){
			// maxStairCount equal to the current floor means this is the first arrival at 3001.
			// The opening screen appears only then, and the stair and menu buttons are hidden
			// until it is dismissed.
			openingImage = new ImageObject(R.drawable.cave2, 0, 0, GL10.GL_LINEAR);
			gameObjectArray.add(openingImage);
			
			openingEnterButton = new ImageTextButton(R.drawable.button8045_ss, "すすむ", 264, 301, 0, 1f, 1f, GL10.GL_LINEAR, 13, 12, true);
			gameObjectArray.add(openingEnterButton);
			
			nextStairButton.hiddenFlg = true;
			itemButton.hiddenFlg = true;
			statusButton.hiddenFlg = true;
			skillButton.hiddenFlg = true;
			equipButton.hiddenFlg = true;
			followerButton.hiddenFlg = true;
			
			// A sentinel that skips the battle, chest and spring branches below.
			randNum = 999;
		}
		//モンスター出現
		if(randNum <= 60){
			// Only battles count toward monsterAppearNum. Chests leave it unchanged, and only a
			// spring resets it.
			monsterAppearNum++;
			springFlg = false;
			egoBonusDrop = 0;
			optionBonusDrop = 0;
			rareDropFlg = false;
			// Captured before the fight. The drop bonuses are zeroed first so no bonus from a
			// previous event carries over.
			battleBeforeItemDrop = player.getItemSpecialValue(10, false) + follower.getItemSpecialValue(10, false);
			
			{
				// The tower music is stopped before the battle or boss track starts, so the two
				// never overlap.
				towerSound.stopSound();
				
				if(nowBoss == true){
					bossSound.play();
				}
				else{
					battleSound.play();
				}
			}
			cureTimerFlg = false;
			
			//戦闘状態へ
			statusNumber = 2;
			
			// A one-element array that receives the group size from getMonsterNumber.
			int[] groupNum = new int[1];
			int monsterNumber = getMonsterNumber(player.stairCount, groupNum);
			
			monster = new Monster(monsterNumber);
			
			addEgoMonster(monster);
			
			foreImage.exchangeImage(monster.image);
			
			//イメージを取得して、表示するようにセット
			monsterTypeImage.exchangeImage(monster.typeElementImage);
			monsterMagicElementImage.exchangeImage(monster.elementImage);
			
			//一匹目の必須モンス
			monsterArray.add(monster);
			
			// Adds groupNum minus 1 more copies of the same monster. A group size of 0 or 1 leaves
			// only the first monster.
			for(int i=0; i<groupNum[0]-1; i++){
				Monster lMonster = new Monster(monsterNumber);
				monsterArray.add(lMonster);
			}
			
			//モンスター複数出現時のボーナス
			if(groupNum[0] >= 2){
				// The treasure odds and exp bonuses go to the first monster, but the stone and
				// emblem odds are raised on the second one.
				Monster lMonster = (Monster)monsterArray.get(1);
				if(groupNum[0] == 2){
					egoBonusDrop += 700;
					optionBonusDrop += 200;
					ArrayList<Treasure> t = monster.treasureArray;
					int tNum = t.size();
					for(int i=0; i<tNum; i++){
						Treasure lTreasure = (Treasure)t.get(i);
						// Example for a pair: odds of 100 become 100 × 1.3 + 30 = 160.
						lTreasure.odds *= 1.3;
						lTreasure.odds += 30;
					}
					lMonster.stoneInfoOdds *= 1.2;
					lMonster.stoneInfoOdds += 100;
					lMonster.emblemInfoOdds *= 1.2;
					lMonster.emblemInfoOdds += 100;
					// Every monster in the group has the same number, so for a group of 3 the
					// first monster's exp becomes three times its base.
					monster.exp += lMonster.exp * 1;
				}
				else if(groupNum[0] == 3){
					egoBonusDrop += 1000;
					optionBonusDrop += 300;
					ArrayList<Treasure> t = monster.treasureArray;
					int tNum = t.size();
					for(int i=0; i<tNum; i++){
						Treasure lTreasure = (Treasure)t.get(i);
						lTreasure.odds *= 1.5;
						lTreasure.odds += 50;
					}
					lMonster.stoneInfoOdds *= 1.4;
					lMonster.stoneInfoOdds += 100;
					lMonster.emblemInfoOdds *= 1.4;
					lMonster.emblemInfoOdds += 100;
					monster.exp += lMonster.exp * 2;
				}
				else if(groupNum[0] == 4){
					egoBonusDrop += 1500;
					optionBonusDrop += 450;
					ArrayList<Treasure> t = monster.treasureArray;
					int tNum = t.size();
					for(int i=0; i<tNum; i++){
						Treasure lTreasure = (Treasure)t.get(i);
						lTreasure.odds *= 1.8;
						lTreasure.odds += 75;
					}
					lMonster.stoneInfoOdds *= 2;
					lMonster.stoneInfoOdds += 150;
					lMonster.emblemInfoOdds *= 2;
					lMonster.emblemInfoOdds += 150;
					monster.exp += lMonster.exp * 3;
				}
			}
			
			
			attackButton.hiddenFlg = false;
			magicButton.hiddenFlg = false;
			escapeButton.hiddenFlg = false;
			nextStairButton.hiddenFlg = true;
			statusButton.hiddenFlg = true;
			equipButton.hiddenFlg = true;
			skillButton.hiddenFlg = true;
			followerButton.hiddenFlg = true;
			
			// The boss line is shown only on the first arrival at each floor. Revisits get the
			// plain encounter message.
			if(player.maxStairCount == 500 && player.stairCount == 500){
				String monsterNameText = new String(monster.name + "「私がいる限り、ここは通れないぞ！」");
				Common.showOneAlert("敵と遭遇", monsterNameText, "OK");
			}
			else if(player.maxStairCount == 700 && player.stairCount == 700){
				String monsterNameText = new String(monster.name + "「すべてを燃やし尽くしてくれよう。まずはそこのお前だ！」");
				Common.showOneAlert("敵と遭遇", monsterNameText, "OK");
			}
			else if(player.maxStairCount == 1000 && player.stairCount == 1000){
				String monsterNameText = new String(monster.name + "「どれ、少し鍛えてやるとしよう」");
				Common.showOneAlert("敵と遭遇", monsterNameText, "OK");
			}
			else if(player.maxStairCount == 1200 && player.stairCount == 1200){
				String monsterNameText = new String(monster.name + "「こんどはこっちまで来たのか…邪魔者め！」");
				Common.showOneAlert("敵と遭遇", monsterNameText, "OK");
			}
			else if(player.maxStairCount == 1600 && player.stairCount == 1600){
				String monsterNameText = new String(monster.name + "「地獄の行く末はゆだねられた。力を示してみよ」");
				Common.showOneAlert("敵と遭遇", monsterNameText, "OK");
			}
			else if(player.maxStairCount == 2000 && player.stairCount == 2000){
				String monsterNameText = new String(monster.name + "「わーい、遊んで」");
				Common.showOneAlert("敵と遭遇", monsterNameText, "OK");
			}
			else if(player.maxStairCount == 2500 && player.stairCount == 2500){
				String monsterNameText = new String(monster.name + "「ようこそ、私たちの世界へ」");
				Common.showOneAlert("敵と遭遇", monsterNameText, "OK");
			}
			else if(player.maxStairCount == 3000 && player.stairCount == 3000){
				String monsterNameText = new String(monster.name + "「この混沌を終わらせることができるかな」");
				Common.showOneAlert("敵と遭遇", monsterNameText, "OK");
			}
			else{
				String monsterNameText = new String(monster.name + "が現れた！");
				Common.showOneAlert("敵と遭遇", monsterNameText, "OK");
			}
		}
		//宝箱出現
		else if(randNum <= 80){
			int[] t = new int[1];
			int[] num = new int[1];
			int[] percent = new int[1];
			getItemNumber(player.stairCount, t, num, percent);
			
			// t, num and percent are one-element arrays filled in by getItemNumber.
			tmpItemUser = itemArrayController.setItemUser(t[0], num[0], 100, 0);
			boolean magicFlg = false;
			
			//1/15の確率で魔法の宝箱
			if((int)(Math.random() * 15) == 0){
				// The 1-in-15 magic chest sets the drop bonuses directly. Otherwise they are reset
				// to 0, so the bonus never leaks into the next chest.
				magicFlg = true;
				
				egoBonusDrop = 3500;
				optionBonusDrop = 300;
			}
			else{
				egoBonusDrop = 0;
				optionBonusDrop = 0;
			}
			
			// Stones get a single option and are refreshed with the rolled percent. Other items
			// get their specials instead.
			if(tmpItemUser.isStone() == false){
				addSpecialWithItemUser(tmpItemUser);
			}
			else{
				addOneOption(tmpItemUser);
				refleshStone(tmpItemUser, percent[0]);
			}
			
			Log.d("pushNextStair", "7");
			TImage image = new TImage(R.drawable.treasure, GL10.GL_NEAREST);
			foreImage.exchangeImage(image);
			
			Log.d("pushNextStair", "8");
			showTreasureAlert(magicFlg);
		}
		//魔法の泉：HP、MPを全回復（オープニング時は除く）
		else if(randNum != 999){
			// A spring resets the battle streak and sets springFlg, so the next floor cannot be
			// another spring.
			monsterAppearNum = 0;
			springFlg = true;
			Log.d("pushNextStair", "9");
			Common.showOneAlert("魔法の泉を発見", "HP、MPが全回復した。", "OK");
			// The HP and MP of both characters are restored to their current maxima.
			player.hp = player.getMaxHp();
			player.mp = player.getMaxMp();
			follower.hp = follower.getMaxHp();
			follower.mp = follower.getMaxMp();
			updateHpLabel();
		    updateMpLabel();
		}
	}
	
	
}
