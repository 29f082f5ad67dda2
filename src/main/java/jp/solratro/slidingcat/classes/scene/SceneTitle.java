package jp.solratro.slidingcat.classes.scene;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import javax.microedition.khronos.opengles.GL10;

import jp.braletor.nankarpg2.R;
import jp.braletor.nankarpg2.classes.FollowerAdapter;
import jp.braletor.nankarpg2.classes.ItemAdapter;
import jp.braletor.nankarpg2.classes.ItemArrayController;
import jp.braletor.nankarpg2.classes.ItemUser;
import jp.braletor.nankarpg2.classes.Monster;
import jp.braletor.nankarpg2.classes.Player;
import jp.braletor.nankarpg2.classes.ShortcutSkillAdapter;
import jp.braletor.nankarpg2.classes.ShortcutWeaponAdapter;
import jp.braletor.nankarpg2.classes.Skill;
import jp.braletor.nankarpg2.classes.SkillAdapter;
import jp.braletor.nankarpg2.classes.SpecialOfItem;
import jp.braletor.nankarpg2.classes.Treasure;
import jp.braletor.nankarpg2.classes.UITextWatcher;
import jp.solratro.slidingcat.classes.Common;
import jp.solratro.slidingcat.classes.DataInputStreamAddition;
import jp.solratro.slidingcat.classes.DataOutputStreamAddition;
import jp.solratro.slidingcat.classes.FPoint;
import jp.solratro.slidingcat.classes.SoundManager;
import jp.solratro.slidingcat.classes.TImage;
import jp.solratro.slidingcat.classes.gameobject.GameObject;
import jp.solratro.slidingcat.classes.gameobject.ImageObject;
import jp.solratro.slidingcat.classes.gameobject.ImageTextButton;

public class SceneTitle extends Scene {

	/**
	 * Static, so the flag is shared by every scene instance. saveData does nothing while it is
	 * false.
	 */
	public static boolean loadFlg = false;

	/**
	 * Button ids passed to each ImageTextButton. They must stay distinct across 1 to 13.
	 */
	public static final int SCENE_TITLE_BUTTON_NUM_NEXT_STAIR = 1;
	public static final int SCENE_TITLE_BUTTON_NUM_STATUS = 2;
	public static final int SCENE_TITLE_BUTTON_NUM_ITEM = 3;
	public static final int SCENE_TITLE_BUTTON_NUM_EQUIP = 4;
	public static final int SCENE_TITLE_BUTTON_NUM_SKILL = 5;
	public static final int SCENE_TITLE_BUTTON_NUM_FOLLOWER = 6;
	public static final int SCENE_TITLE_BUTTON_NUM_ATTACK = 7;
	public static final int SCENE_TITLE_BUTTON_NUM_MAGIC = 8;
	public static final int SCENE_TITLE_BUTTON_NUM_ESCAPE = 9;
	public static final int SCENE_TITLE_BUTTON_NUM_SHORTCUT_WEAPON = 10;
	public static final int SCENE_TITLE_BUTTON_NUM_SHORTCUT_MAGIC = 11;
	public static final int SCENE_TITLE_BUTTON_NUM_SHORTCUT_SKILL = 12;
	public static final int SCENE_TITLE_BUTTON_NUM_OPENING_ENTER = 13;

	//ボタン
    private ImageTextButton nextStairButton;
    private ImageTextButton statusButton;
    private ImageTextButton itemButton;
    private ImageTextButton equipButton;
    private ImageTextButton skillButton;
    private ImageTextButton followerButton;
    private ImageTextButton attackButton;
	private ImageTextButton magicButton;
	private ImageTextButton escapeButton;
	private ImageTextButton shortcutWeaponButton ;
	private ImageTextButton shortcutMagicButton ;
	private ImageTextButton shortcutSkillButton ;
	private ImageObject backgroundImage;
	private ImageObject foreImage;
	private ImageObject monsterMagicElementImage;
	private ImageObject monsterTypeImage;

    /**
     * null means no name field is open.
     */
    EditText editText = null;

    /**
     * When true, the back ego uses the rare table with a chance of 1 in 2 instead of 1 in 4.
     */
	//レア度ドロップUP用フラグ
	// Bonus information
    private boolean rareDropFlg = false;// egoのレア度指定。trueなら高め。

    /**
     * This is true when the selected item sits in its matching slot, and it picks 装備 or はずす.
     */
	/** 装備解除のときはtrue */
    private boolean offEquipFlg = false;
    private boolean rebirthFlg;
	private boolean itemDialogFlg;
    private FPoint topLocation;
	public static final int NOW_DAMAGE_COLOR_WHITE = 0;
	public static final int NOW_DAMAGE_COLOR_PINK = 1;
	public static final int NOW_DAMAGE_COLOR_YELLOW = 2;
    public static final int STATUS_NUMBER_TOWER = 1;
	public static final int STATUS_NUMBER_BATTLE = 2;
	public static final int STATUS_NUMBER_LEVEL_UP = 3;
	public static final int STATUS_NUMBER_ITEM = 4;
	public static final int STATUS_NUMBER_GET_ITEM = 5;
	public static final int STATUS_NUMBER_GET_EXP = 6;
	public static final int SCENE_NUMBER_TITLE = 2;
	public static final int SCENE_TITLE_ACTION_RETURN_NUM_PLAY = 1;

	//ゲームオブジェクトArrayList
    private ArrayList<GameObject> gameObjectArray;

    /**
     * In statusNumber 1, 次へ, status and equipment work. In statusNumber 2, attacks act and the
     * list dialogs refuse changes.
     */
	//2は戦闘
    private int statusNumber;

	//サウンド
	SoundManager towerSound;
	SoundManager battleSound;
	SoundManager bossSound;

	/**
	 * Only the general table reads this field, for maxLevel in cases 8 and 9.
     * Both are read during a roll without a null check, so they must be set before
     * addSpecialWithItemUser runs on a non-consumable item.
	 */
	// Owned party
	private Player player;		/* メインキャラ */
	private boolean cureTimerFlg = false;
    private int cureFrame;

    /**
     * This counts action() calls up to 50, then the shortcut buttons refresh.
     */
    private int updateShortcutFrame;

	/**
	 * Passed as the first argument of every actionItem call on a newly recruited follower. It is a
	 * separate object from the follower being built.
	 */
	private Player follower;		/* フォロワー */
	private String playerStatusStr ;
	private String monsterStatusStr ;

    /**
     * This is non-null while a list is shown, and every list button checks it first.
     */
    ListView listView;

    /**
     * This is set by the follower dialog and consumed in action().
     */
    private boolean followerChangeFlg;

	//自動セーブまでの階段カウント
	private int autoSaveNum;
    FollowerAdapter followerAdapter;
    ItemAdapter itemAdapter;

	/**
	 * Party followers. useFollowerEmblem adds to it only while it holds fewer than four.
	 */
    private ArrayList<Player> followerArray;
	private String followerStatusStr;

	//魔法の泉フラグ（連続での不出現への対応）
	private boolean springFlg = false;

	//ボスフラグ
	private boolean nowBoss = false;
	private String stairString;
	private int battleBeforeItemDrop;
    private int nowDamageFrame;
	private int nowDamageColor;

	//ダメージアニメーション用
	private boolean nowDamageAnimation = false;
	private String nowDamageStr;
	private int nowDamageColorF;
	private String nowDamageStrF;

    /**
     * This is recomputed each time the rebirth dialog is built.
     */
    private boolean over2000Flg;
	private String hpStringF;
	private String mpStringF;
	private String levelStringF;
	int monsterExp;
	private String monsterStatusStr2;
	private String monsterStatusStr3;
	private String monsterStatusStr4;
    private TImage nameTextImageF;

	//OpeningScene用のインスタンス
    private ImageObject openingImage;
	private ImageTextButton openingEnterButton;

	/**
	 * Builds each item from a type and an index. The tables below choose the index.
	 */
	private ItemArrayController itemArrayController;

	//モンスター用のArrayList
	private ArrayList<Monster> monsterArray;
	private ItemUser tmpItemUser;
	private String hpString;
	private String levelString;
	private String mpString;

	//status集
    private TImage nameTextImage;
    private Skill currentSkill;
    private Player currentFollower;

    /**
     * This is shared between a list click and its dialogs, which read it when they run.
     */
    private ItemUser currentItemUser;

	//現在の敵
    private Monster monster;

    /**
     * This is added to every option-count threshold. It is weighted 1, 2, 2, 3 and 4, from the
     * five-option tier down to the one-option tier.
	 * Set only by useFollowerEmblem from the emblem's exFlg, alongside egoBonusDrop.
     */
    private int optionBonusDrop = 0;// オプションドロップ上昇率。

    /**
     * This is added to the 100-in-10000 front ego threshold, so each point raises that chance by
     * 0.01 percent. The back ego roll uses half of it, rounded down.
	 * These hold the drop bonuses chosen by the last successful ego roll.
	 * Set only by useFollowerEmblem from the emblem's exFlg. It is never read here, and its value
	 * outlives the call.
     */
    private int egoBonusDrop = 0;// egoドロップ上昇率。
    SkillAdapter skillAdapter;
    ShortcutSkillAdapter shortcutSkillAdapter;
    ShortcutWeaponAdapter shortcutWeaponAdapter;

    /**
     * This holds the AdapterView of the last list click. It is cast back to ListView to relabel
     * rows.
     */
    AdapterView tmpParent;

	//モンスターが出現するまでのカウント（連続出現、連続不出現への対応）
	private int monsterAppearNum = 0;
	public static final int FOLLOWER_MAX_NUM = 4;
	public static final int ADD_SPECIAL_ATTACK_ARMOR_UP_VALUE_MIN = 3;

	/**
	 * Stair numbers paired by boss number. The CENTER values are not in ascending order relative
	 * to the plain ones, for example TWO is 300 while CENTER_BOSS_TWO is 850.
	 */
	public static final int STAIR_BOSS_ONE = 100;
	public static final int STAIR_CENTER_BOSS_ONE = 200;
	public static final int STAIR_BOSS_TWO = 300;
	public static final int STAIR_CENTER_BOSS_TWO = 850;
	public static final int STAIR_BOSS_THREE = 500;
	public static final int STAIR_CENTER_BOSS_THREE = 1100;
	public static final int STAIR_BOSS_FOUR = 650;
	public static final int STAIR_CENTER_BOSS_FOUR = 1400;
	public static final int STAIR_BOSS_FIVE = 700;
	public static final int STAIR_CENTER_BOSS_FIVE = 1800;
	public static final int STAIR_BOSS_SIX = 1000;
	public static final int STAIR_CENTER_BOSS_SIX = 2250;
	public static final int STAIR_BOSS_SEVEN = 1200;
	public static final int STAIR_CENTER_BOSS_SEVEN = 2750;
	public static final int STAIR_BOSS_EIGHT = 1600;
	public static final int STAIR_BOSS_NINE = 2000;
	public static final int STAIR_BOSS_TEN = 2500;
	public static final int STAIR_BOSS_ELEVEN = 3000;
	public static final int STAIR_BOSS_TWELVE = 3500;

	
    public SceneTitle(int exeNum){
    	super(exeNum);
    	// This changes the shared font from Common, so the colour and the 0.8 scale also apply to
    	// anything else drawing with it afterwards.
    	Common.getFont().setColorFilterRed(1.0f, 1.0f, 1.0f, 1.0f);
    	Common.getFont().setScale(0.8f);
    	rebirthFlg=false;
        itemDialogFlg = false;
    	topLocation = new FPoint(0.0f,0.0f);
		gameObjectArray = new ArrayList<GameObject>();

		statusNumber = STATUS_NUMBER_TOWER;
		// All three tracks are loaded here, but only the tower track starts playing, matching the
		// initial STATUS_NUMBER_TOWER.
		towerSound = new SoundManager("castle06",true);
		battleSound = new SoundManager("battle01",true);
		bossSound = new SoundManager("battle06",true);
		towerSound.play();

		player = new Player();
		cureTimerFlg = true;
    	cureFrame = 0;
    	updateShortcutFrame = 0;
		follower = new Player(1);
		playerStatusStr = ""; 
		monsterStatusStr = "";
		listView = null;
		followerChangeFlg = false ;
		autoSaveNum = 0 ;
		itemArrayController = new ItemArrayController();
		monsterArray = new ArrayList<Monster>();

    	// The tower menu buttons form a 3 by 2 grid at y 412 and 457. The wide 160 px image sits
    	// at x 80, and the 80 px images sit at x 200 and 280.
    	ImageTextButton newButton = new ImageTextButton(R.drawable.button16045_ss, "次の階へ", 80, 412 , 0 , 1.0f, 1.0f, GL10.GL_LINEAR, SCENE_TITLE_BUTTON_NUM_NEXT_STAIR, 20);
		nextStairButton = newButton;
		gameObjectArray.add(newButton);
    	
		newButton = new ImageTextButton(R.drawable.button8045_ss, "ステータス", 200, 412 , 0 , 1.0f, 1.0f, GL10.GL_LINEAR, SCENE_TITLE_BUTTON_NUM_STATUS, 12);
		statusButton = newButton;
		gameObjectArray.add(newButton);

		newButton = new ImageTextButton(R.drawable.button8045_ss, "スキル", 280, 412 , 0 , 1.0f, 1.0f, GL10.GL_LINEAR, SCENE_TITLE_BUTTON_NUM_SKILL, 16);
		skillButton = newButton;
		gameObjectArray.add(newButton);

		newButton = new ImageTextButton(R.drawable.button16045_ss, "アイテム", 80, 457 , 0 , 1.0f, 1.0f, GL10.GL_LINEAR, SCENE_TITLE_BUTTON_NUM_ITEM, 20);
		itemButton = newButton;
		gameObjectArray.add(newButton);

		newButton = new ImageTextButton(R.drawable.button8045_ss, "装備", 200, 457 , 0 , 1.0f, 1.0f, GL10.GL_LINEAR, SCENE_TITLE_BUTTON_NUM_EQUIP, 16);
		equipButton = newButton;
		gameObjectArray.add(newButton);

		newButton = new ImageTextButton(R.drawable.button8045_ss, "傭兵", 280, 457 , 0 , 1.0f, 1.0f, GL10.GL_LINEAR, SCENE_TITLE_BUTTON_NUM_FOLLOWER, 16);
		followerButton = newButton;
		gameObjectArray.add(newButton);

		// The battle buttons start hidden. Attack uses the same position as the next stair button
		// (80, 412), so only one of them should be visible at a time.
		newButton = new ImageTextButton(R.drawable.button16045_ss, "こうげき", 80, 412, 0 , 1.0f, 1.0f, GL10.GL_LINEAR, SCENE_TITLE_BUTTON_NUM_ATTACK, 20);
		newButton.hiddenFlg = true ;
		attackButton = newButton;
		gameObjectArray.add(newButton);

		newButton = new ImageTextButton(R.drawable.button16045_ss, "まほう", 240, 412, 0 , 1.0f, 1.0f, GL10.GL_LINEAR, SCENE_TITLE_BUTTON_NUM_MAGIC, 20);
		newButton.hiddenFlg = true ;
		magicButton = newButton;
		gameObjectArray.add(newButton);

		newButton = new ImageTextButton(R.drawable.button16045_ss, "にげる", 240, 457, 0 , 1.0f, 1.0f, GL10.GL_LINEAR, SCENE_TITLE_BUTTON_NUM_ESCAPE, 20);
		newButton.hiddenFlg = true ;
		escapeButton = newButton;
		gameObjectArray.add(newButton);

		ImageObject newImage = new ImageObject(R.drawable.menu_window,0,278, GL10.GL_NEAREST);
        gameObjectArray.add(newImage);

    	newButton = new ImageTextButton(R.drawable.shortcut_button_ss, "ショート武器", 74, 333, 0 , 1.0f, 1.0f, GL10.GL_LINEAR, SCENE_TITLE_BUTTON_NUM_SHORTCUT_WEAPON, 12,true);
    	shortcutWeaponButton = newButton;
    	gameObjectArray.add(newButton);

    	newButton = new ImageTextButton(R.drawable.shortcut_button_ss, "ショート魔法", 172, 333, 0 , 1.0f, 1.0f, GL10.GL_LINEAR, SCENE_TITLE_BUTTON_NUM_SHORTCUT_MAGIC, 12,true);
    	shortcutMagicButton = newButton;
		gameObjectArray.add(newButton);

    	newButton = new ImageTextButton(R.drawable.shortcut_button_ss, "ショートスキル", 268, 333, 0 , 1.0f, 1.0f, GL10.GL_LINEAR, SCENE_TITLE_BUTTON_NUM_SHORTCUT_SKILL, 12,true);
    	shortcutSkillButton = newButton;
		gameObjectArray.add(newButton);

		newImage = new ImageObject(R.drawable.hall1,0,70,GL10.GL_LINEAR);
        backgroundImage = newImage;
        gameObjectArray.add(newImage);

		newImage = new ImageObject(R.drawable.stairlabel,8,78, GL10.GL_LINEAR);
        gameObjectArray.add(newImage);

		// These three images are created without a drawable and are added to gameObjectArray after
		// the background.
		foreImage = new ImageObject(160,174,true);

		gameObjectArray.add(foreImage);
		monsterMagicElementImage = new ImageObject(53,260,true);
		gameObjectArray.add(monsterMagicElementImage);
		monsterTypeImage = new ImageObject(260,260,true);
		gameObjectArray.add(monsterTypeImage);
    }

	/**
	 * Writes the player and the follower list to sav.dat, savtmp.dat and, when mounted, a file on
	 * external storage. It skips all writes if the existing sav.dat reached a higher max stair.
	 */
	public void saveData(){
		// Holding the activity's monitor serialises saves with any other code that locks the same
		// object.
		synchronized (Common.getActivity()) {
		    // Nothing is read or written until loadFlg is true.
		    if(loadFlg) {
				// The live stair count, given back once the files are written.
				int liveStairCount = player.stairCount;
				try{
					String filename = Common.getContext().getFilesDir().getAbsolutePath() + "/" + "sav.dat";
					File file = new File(filename);
					boolean newerSaveExists = false;
					if(file.exists()){
			            Log.d("savedata","1");
						DataInputStreamAddition dis = new DataInputStreamAddition(Common.getContext().openFileInput("sav.dat"));
						// The header int and long are read only to move the stream past them, so
						// the Player record can be parsed from the right offset.
						dis.readIntForSave();
						dis.readLongForSave();
						Player savePlayer = new Player(dis,itemArrayController);
						dis.close();
						// The existing save wins only when its maxStairCount is strictly higher.
						// On a tie, or when no file exists, the current state is written.
						newerSaveExists = savePlayer.maxStairCount > player.maxStairCount;
					}
					// a save that reached a higher stair is not overwritten
					if(!newerSaveExists){
			            Log.d("savedata","2");
						// While in battle the saved stair is one lower than the current one. The
						// decrement is made on the live player object for the writes, and undone
						// when saveData ends.
						if(statusNumber == STATUS_NUMBER_BATTLE){
							player.stairCount = player.stairCount - 1;
						}
						// openFileOutput truncates sav.dat before writing. A failure partway
						// leaves a partial file, which the catch block below handles.
						DataOutputStreamAddition dos = new DataOutputStreamAddition(Common.getContext().openFileOutput("sav.dat", Activity.MODE_PRIVATE));
						// Record layout, identical in all three files: int 1, long write time in
						// milliseconds, player record, follower count, index of the active
						// follower, then each follower record in list order. Readers depend on
						// this exact order.
						dos.writeInt(1);
						long nowTime = System.currentTimeMillis();
						dos.writeLong(nowTime);
						player.writeFile(dos);
						int followerNum = followerArray.size();
						// indexOf gives -1 when the active follower is not in followerArray, and
						// -1 is written as is.
						int followerIndex = followerArray.indexOf(follower);
						dos.writeInt(followerNum);
						dos.writeInt(followerIndex);
						for(int i = 0;i<followerNum;i++){
							Player lFollower =  followerArray.get(i);
							lFollower.writeFile(dos);
						}
						dos.close();
						// savtmp.dat receives the same record as sav.dat, written right after it.
						dos = new DataOutputStreamAddition(Common.getContext().openFileOutput("savtmp.dat", Activity.MODE_PRIVATE));

						dos.writeInt(1);
						nowTime = System.currentTimeMillis();
						dos.writeLong(nowTime);
						player.writeFile(dos);
						followerNum = followerArray.size();
						followerIndex = followerArray.indexOf(follower);
						dos.writeInt(followerNum);
						dos.writeInt(followerIndex);
						for(int i = 0;i<followerNum;i++){
							Player lFollower =  followerArray.get(i);
							lFollower.writeFile(dos);
						}
						dos.close();
						// External storage errors are caught here, so they never reach the outer
						// handler and never trigger the rewrite of the internal files.
						try{
							// The external copy is written only while the storage state is
							// MEDIA_MOUNTED. mkdir's result is ignored, and the stream opens with
							// append false, so any earlier copy is replaced.
							if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
								File sdcard = new File(Environment.getExternalStorageDirectory().getAbsolutePath(),Common.getActivity().getPackageName());
								sdcard.mkdir();
								FileOutputStream fos = new FileOutputStream(new File(sdcard, "tyokosddata.dat"), false);
								dos = new DataOutputStreamAddition(fos);
								dos.writeInt(1);
								nowTime = System.currentTimeMillis();
								dos.writeLong(nowTime);
								player.writeFile(dos);
								followerNum = followerArray.size();
								followerIndex = followerArray.indexOf(follower);
								dos.writeInt(followerNum);
								dos.writeInt(followerIndex);
								for(int i = 0;i<followerNum;i++){
									Player lFollower =  followerArray.get(i);
									lFollower.writeFile(dos);
								}
								dos.close();
							}
						}catch(Exception e){
							Log.d("writeFile sd Exception",e.toString());
						}
					}
				}catch (Exception e){
					// Recovery path for any failure above. sav.dat is rewritten only if it already
					// exists and the delete succeeds. savtmp.dat is always deleted and written
					// fresh. Only IOException is caught and logged here; any other exception
					// propagates out of saveData.
					Log.d("saveData Exception",e.toString());	
					try{
						String filename = Common.getContext().getFilesDir().getAbsolutePath() + "/" + "sav.dat";
						File file = new File(filename);
						if(file.exists()){
							if(Common.getContext().deleteFile("sav.dat")){
								DataOutputStreamAddition dos = new DataOutputStreamAddition(Common.getContext().openFileOutput("sav.dat", Activity.MODE_PRIVATE));
								dos.writeInt(1);
								long nowTime = System.currentTimeMillis();
								dos.writeLong(nowTime);
								player.writeFile(dos);
								int followerNum = followerArray.size();
								int followerIndex = followerArray.indexOf(follower);
								dos.writeInt(followerNum);
								dos.writeInt(followerIndex);
								for(int i = 0;i<followerNum;i++){
									Player lFollower =  followerArray.get(i);
									lFollower.writeFile(dos);
								}
								dos.close();
							}
						}
						filename = Common.getContext().getFilesDir().getAbsolutePath() + "/" + "savtmp.dat";
						file = new File(filename);
						if(file.exists()){
							Common.getContext().deleteFile("savtmp.dat");
						}
						DataOutputStreamAddition dos = new DataOutputStreamAddition(Common.getContext().openFileOutput("savtmp.dat", Activity.MODE_PRIVATE));
						dos.writeInt(1);
						long nowTime = System.currentTimeMillis();
						dos.writeLong(nowTime);
						player.writeFile(dos);
						int followerNum = followerArray.size();
						int followerIndex = followerArray.indexOf(follower);
						dos.writeInt(followerNum);
						dos.writeInt(followerIndex);
						for(int i = 0;i<followerNum;i++){
							Player lFollower =  followerArray.get(i);
							lFollower.writeFile(dos);
						}
						dos.close();
					}catch(IOException ex){
						Log.d("saveData rewrite Exception",ex.toString());
					}
				}finally{
					player.stairCount = liveStairCount;
				}
            }
            }
	}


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
					int followerCount = dis.readIntForSave();
					int followerIndex = dis.readIntForSave();
					// 読み込み
					for (int n = 0; n < followerCount; n++) {
						Player lFollower = new Player(dis, itemArrayController);
						followerArray.add(lFollower);
					}
					// followerIndex is an index into the followers just read, not a count; a value
					// at or past followerCount throws here, and the outer catch then falls back to
					// savtmp.dat.
					this.follower = followerArray.get(followerIndex);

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
						boolean externalStorageAvailable = Environment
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
						if ((file.exists() == false) || !externalStorageAvailable) {
							this.openingImage = new ImageObject(
									R.drawable.cave1, 0, 0, GL10.GL_LINEAR);
							gameObjectArray.add(this.openingImage);
							openingEnterButton = new ImageTextButton(
									R.drawable.button8045_ss,
									"すすむ",
									264,
									301, 0, 1.0f,
									1.0f, GL10.GL_LINEAR, SCENE_TITLE_BUTTON_NUM_OPENING_ENTER, 12, true);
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
							int followerCount = dis.readIntForSave();
							int followerIndex = dis.readIntForSave();
							// 読み込み
							for (int n = 0; n < followerCount; n++) {
								Player lFollower = new Player(dis,
										itemArrayController);
								followerArray.add(lFollower);
							}
							this.follower = followerArray.get(followerIndex);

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
								1.0f, GL10.GL_LINEAR, SCENE_TITLE_BUTTON_NUM_OPENING_ENTER,12, true);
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
					int followerCount = dis.readIntForSave();
					int followerIndex = dis.readIntForSave();
					// 読み込み
					for (int n = 0; n < followerCount; n++) {
						Player lFollower = new Player(dis, itemArrayController);
						followerArray.add(lFollower);
					}
					this.follower = followerArray.get(followerIndex);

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
					Log.d("equip Exception", e.toString());
				}

			}

		}
	}


	// 捨てる
	public void doItemButtonDrop(int currentViewIndex) {

		if (player.isItemUser(currentItemUser)) {
			Log.d("discard", "2");
			// 実リストからも削除する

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

	/**
	 * Returns true only when a view was actually removed; nulling the field makes a second call a
	 * no-op.
	 */
	public boolean removeListView() {
		boolean ret=false;
		if (listView!=null) {
			Common.removeView(listView);
			listView=null;
			ret=true;
		}
		return ret;
	}

	/**
	 * Each label collects one mark per active status, in the fixed order poison, sleep, freeze,
	 * fear, crash, stun, for the first four entries of monsterArray only.
	 */
	public void updateMonsterStatusLabel() {
		// All four labels are cleared first, so every early return leaves the remaining slots
		// empty rather than showing the previous call's marks.
		monsterStatusStr="";
		monsterStatusStr2="";
		monsterStatusStr3="";
		monsterStatusStr4="";
		// The monster field must also be set, even though only monsterArray is read.
		if (monster==null || monsterArray==null) {
			return;
		}
		if (monsterArray.size()<=0) {
			return;
		}
		Monster lMonster=monsterArray.get(0);
		if (lMonster.poisonNum>0) {
			monsterStatusStr=monsterStatusStr+"\u3069";
		}
		if (lMonster.sleepNum>0) {//睡眠
			monsterStatusStr=monsterStatusStr+"\u306d";
		}
		if (lMonster.freezeNum>0) {
			monsterStatusStr=monsterStatusStr+"\u3068";
		}
		if (lMonster.fearNum>0) {
			monsterStatusStr=monsterStatusStr+"\u304d";
		}
		if (lMonster.crashNum>0) {
			monsterStatusStr=monsterStatusStr+"\u307b";
		}
		if (lMonster.stunNum>0) {
			monsterStatusStr=monsterStatusStr+"\u30b9";
		}
		// A one-monster list stops here, leaving labels two to four empty.
		if (monsterArray.size()<2) {
			return;
		}
		lMonster=monsterArray.get(1);
		if (lMonster.poisonNum>0) {
			monsterStatusStr2=monsterStatusStr2+"\u3069";
		}
		if (lMonster.sleepNum>0) {//睡眠
			monsterStatusStr2=monsterStatusStr2+"\u306d";
		}
		if (lMonster.freezeNum>0) {
			monsterStatusStr2=monsterStatusStr2+"\u3068";
		}
		if (lMonster.fearNum>0) {
			monsterStatusStr2=monsterStatusStr2+"\u304d";
		}
		if (lMonster.crashNum>0) {
			monsterStatusStr2=monsterStatusStr2+"\u307b";
		}
		if (lMonster.stunNum>0) {
			monsterStatusStr2=monsterStatusStr2+"\u30b9";
		}
		if (monsterArray.size()<3) {
			return;
		}
		lMonster=monsterArray.get(2);
		if (lMonster.poisonNum>0) {
			monsterStatusStr3=monsterStatusStr3+"\u3069";
		}
		if (lMonster.sleepNum>0) {//睡眠
			monsterStatusStr3=monsterStatusStr3+"\u306d";
		}
		if (lMonster.freezeNum>0) {
			monsterStatusStr3=monsterStatusStr3+"\u3068";
		}
		if (lMonster.fearNum>0) {
			monsterStatusStr3=monsterStatusStr3+"\u304d";
		}
		if (lMonster.crashNum>0) {
			monsterStatusStr3=monsterStatusStr3+"\u307b";
		}
		if (lMonster.stunNum>0) {
			monsterStatusStr3=monsterStatusStr3+"\u30b9";
		}
		if (monsterArray.size()<4) {
			return;
		}
		lMonster=monsterArray.get(3);
		if (lMonster.poisonNum>0) {
			monsterStatusStr4=monsterStatusStr4+"\u3069";
		}
		if (lMonster.sleepNum>0) {//睡眠
			monsterStatusStr4=monsterStatusStr4+"\u306d";
		}
		if (lMonster.freezeNum>0) {
			monsterStatusStr4=monsterStatusStr4+"\u3068";
		}
		if (lMonster.fearNum>0) {
			monsterStatusStr4=monsterStatusStr4+"\u304d";
		}
		if (lMonster.crashNum>0) {
			monsterStatusStr4=monsterStatusStr4+"\u307b";
		}
		if (lMonster.stunNum>0) {
			monsterStatusStr4=monsterStatusStr4+"\u30b9";
		}
	}

	/**
	 * タイトルシーン
	 * @ClassName: SceneTitle
	 */


    /**
     * This is called once per scene tick. It runs the frame counters, then name-entry taps, then
     * the game objects from last to first. It always returns 0. Most button branches return right
     * after handling, so only one of those buttons acts per call.
     */
    @Override
    public int action() {
        // Every 50th call refreshes both shortcut buttons, in battle or not.
        updateShortcutFrame++;
        if (updateShortcutFrame >= 50) {
            updateShortcutFrame = 0;
            updateShortcutWeaponButton();
            updateShortcutSkillButton();
        }
        // The follower dialog only raises this flag. The name texture and the three labels are
        // rebuilt here on the next action() call, from whatever follower is at that moment.
        if (followerChangeFlg) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setTextSize(17);
            paint.setColor(Color.WHITE);
            // 名前テクスチャを作る
            nameTextImageF = new TImage(Common.makeTextTexture(follower.name, paint));
            updateLevelLabel();
            updateHpLabel();
            updateMpLabel();
            followerChangeFlg = false;
        }
        // The cure counter advances only while cureTimerFlg is set, so updateCure fires every 50
        // such calls. Clearing the flag keeps cureFrame where it stopped.
        if (cureTimerFlg) {
            cureFrame++;
            if (cureFrame >= 50) {
                cureFrame = 0;
                updateCure();
            }
        }
        // The damage animation lasts 6 calls. While it runs, attack and magic do nothing, but
        // escape is not blocked. The frame is reset so the next animation starts from 0.
        if (nowDamageAnimation) {
            nowDamageFrame++;
            if (nowDamageFrame >= 6) {
                nowDamageAnimation = false;
                nowDamageFrame = 0;
            }
        }
        // A name tap needs touchType 3 and x in 32..100 inclusive. y 283..298 edits the player
        // name and y 345..360 edits the follower name.
        FPoint lTouchPos = new FPoint(0, 0);
        int touchType = Common.getTouchPos(lTouchPos);
        if (3 == touchType && 32 <= lTouchPos.x && 100 >= lTouchPos.x) {
            if (283 <= lTouchPos.y && 298 >= lTouchPos.y) {
                // 文字変更は文字入力
                if (editText == null) {
                    //キー入力可能とする。
                    Common.getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            editText = new EditText(Common.getContext());
                            editText.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
                            editText.setSelection(0);
                            editText.setWidth(200);
                            editText.setHeight(120);
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                            // The field is placed 130 px below the top of its parent and centred
                            // horizontally. 200 x 120 is the requested size.
                            layoutParams.topMargin = 130;
                            editText.setLayoutParams(layoutParams);
                            editText.addTextChangedListener(new UITextWatcher(player, nameTextImage));
                            Common.addView(editText);
                        }
                    });
                } else {
                    // While any field is open, a tap in this band closes it, even a field opened
                    // from the follower band. The player texture is then rebuilt from player.name.
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    paint.setTextSize(17);
                    paint.setColor(Color.WHITE);
                    // 名前テクスチャを作る
                    nameTextImage = new TImage(Common.makeTextTexture(player.name, paint));
                    Common.removeView(editText);
                    editText = null;
                }
            } else if (345 <= lTouchPos.y && 360 >= lTouchPos.y) {
                if (editText == null) {
                    //キー入力可能とする。
                    Common.getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            editText = new EditText(Common.getContext());
                            editText.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
                            editText.setSelection(0);
                            editText.setWidth(200);
                            editText.setHeight(120);
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                            layoutParams.topMargin = 130;
                            editText.setLayoutParams(layoutParams);
                            editText.addTextChangedListener(new UITextWatcher(follower, nameTextImageF));
                            Common.addView(editText);
                        }
                    });
                } else {
                    // While any field is open, a tap in this band closes it, even a field opened
                    // from the player band. The follower texture is then rebuilt from
                    // follower.name.
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    paint.setTextSize(17);
                    paint.setColor(Color.WHITE);
                    // 名前テクスチャを作る
                    nameTextImageF = new TImage(Common.makeTextTexture(follower.name, paint));
                    Common.removeView(editText);
                    editText = null;
                }
            }
        }
        // The loop walks from the last object down, so removing the current object does not shift
        // any index still to be visited.
        int count = gameObjectArray.size() - 1;
        for (int i = count; i >= 0; i--) {
            GameObject go = gameObjectArray.get(i);
            // When update() returns 1 the object is removed. Any other value lets it take touches
            // this call.
            int retValue = go.update(null, topLocation);
            if (retValue != 0 && 1 == retValue) {
                gameObjectArray.remove(go);
            } else {
                // A nonzero touchCollision means this object was touched, and its button number
                // picks the branch.
                if (0 != go.touchCollision(topLocation)) {
                    int number = go.getButtonNumber();
                    if (SCENE_TITLE_BUTTON_NUM_NEXT_STAIR == number) {
                        // 次へ
                        if (statusNumber == STATUS_NUMBER_TOWER) {
                            pushNextStair();
                            Log.d("pushNextStair after", "7");
                        }
                        return 0;
                    } else if (SCENE_TITLE_BUTTON_NUM_ATTACK == number) {
                        // 攻撃
                        if (statusNumber == STATUS_NUMBER_BATTLE) {
                            if (!nowDamageAnimation) {
                                attack(player.equipWeapon, false);
                            }
                        }
                        return 0;
                    } else if (SCENE_TITLE_BUTTON_NUM_MAGIC == number) {
                        // 魔法攻撃
                        if (statusNumber == STATUS_NUMBER_BATTLE) {
                            if (!nowDamageAnimation) {
                                // MP is deducted before attack() and the label is redrawn after
                                // it. Without equipped magic or enough MP (isUseMagic), an alert
                                // is shown and nothing is spent.
                                if (player.equipMagic != null) {
                                    if (player.isUseMagic()) {
                                        player.mp -= player.equipMagic.getLossMpWeapon();
                                        attack(player.equipMagic, false);
                                        updateMpLabel();
                                    } else {
                                        Common.showOneAlert("注意", "MPが足りません。", "OK");
                                    }
                                } else {
                                    Common.showOneAlert("注意", "魔法を装備していません。", "OK");
                                }
                            }
                        }
                        return 0;
                    } else if (SCENE_TITLE_BUTTON_NUM_ESCAPE == number) {
                        // 逃げる
                        if ((player.getAgi() / 5) + 20 > (int) (Math.random() * 100)) {
                            Common.showOneAlert("逃亡", "なんとか逃げ切った。", "OK");
                            // On success the battle ends, -20 goes to updateStairCount before the
                            // label is redrawn, and statusNumber returns to 1.
                            endBattle();
                            updateStairCount(-20);
                            updateStairLabel();
                            statusNumber = STATUS_NUMBER_TOWER;
                        } else {
                            // On failure, attackMonster is called with the flag true and no items,
                            // then attack(null, true) runs.
                            player.attackMonster(monster, null, null, null, null, null, true, 0);
                            attack(null, true);
                        }
                        return 0;
                    } else if (SCENE_TITLE_BUTTON_NUM_ITEM == number) {
                        // アイテム
                        if (listView != null) {
                            return 0;
                        }
                        //Listviewを準備
                        Handler handler = Common.getHandler();
                        // The ListView is built inside a Runnable posted to Common's handler, not
                        // in this call.
                        handler.post(new Runnable() {
                            public void run() {
                                listView = new ListView(Common.getActivity());
                                Button itemExitButton = new Button(Common.getActivity());
                                itemExitButton.setText("もどる");
                                itemExitButton.setOnClickListener(new View.OnClickListener() {
                                    public void onClick(View v) {
                                        if (null != listView) {
                                            removeListView();
                                        }
                                    }
                                });
                                // The footer button closes the list, just as row 0 does.
                                listView.addFooterView(itemExitButton);
                                itemAdapter = new ItemAdapter(Common.getContext(), player.itemUserArray, player);
                                listView.setAdapter(itemAdapter);
                                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    public void onItemClick(AdapterView parent, View view, int position, long id) {
                                        tmpParent = parent;
                                        // ItemAdapter rows as read here: 0 closes, 1 does nothing,
                                        // 2 sorts, and rows from 3 are itemUserArray entries at
                                        // position - 3.
                                        if (position == 0) {
                                            removeListView();
                                        } else if (position == 2) {
                                            // 並び替え
                                            Collections.sort(player.itemUserArray);
                                            // new Handler() binds to the looper of the thread
                                            // running onItemClick, so the refresh runs after this
                                            // click returns.
                                            Handler handler = new Handler();
                                            handler.post(new Runnable() {
                                                public void run() {
                                                    itemAdapter.notifyDataSetChanged();
                                                    listView.invalidateViews();
                                                }
                                            });
                                        } else if (position != 1) {
                                            // pos is the list row, not the array index.
                                            // doItemButtonDrop and doItemButton1 receive the row.
                                            final int pos = position;
                                            try {
                                                // A row past the end throws here and is only logged.
                                                // currentItemUser is a field, so the dialogs below
                                                // read its value when they run.
                                                currentItemUser = player.itemUserArray.get(pos - 3);
                                                // This thread only posts back to Common's handler.
                                                // All dialog work happens in the posted Runnable.
                                                new Thread(new Runnable() {
                                                    public void run() {
                                                        Handler handler2 = Common.getHandler();
                                                        handler2.post(new Runnable() {
                                                            public void run() {
                                                                Log.d("itemlist run", "0");
                                                                // Item kinds are tested in this order: rebirth item,
                                                                // stone, follower emblem, then everything else.
                                                                if (currentItemUser.isRebirthItem()) {
                                                                    new Thread(new Runnable() {
                                                                        public void run() {
                                                                            Handler handler2 = Common.getHandler();
                                                                            handler2.post(new Runnable() {
                                                                                public void run() {
                                                                                    over2000Flg = false;
                                                                                    // At maxStairCount 2000 or more, each offered floor
                                                                                    // moves up one step: 1000/1600/2000 instead of
                                                                                    // 500/1000/1600. The flag is a field and is
                                                                                    // recomputed each time this dialog is built, and the
                                                                                    // click handler reads it again to map the rows.
                                                                                    if (player.maxStairCount >= 2000) {
                                                                                        over2000Flg = true;
                                                                                    }
                                                                                    String[] listItem;
                                                                                    if (!over2000Flg) {
                                                                                        // The click handler depends on this row order: 0 is
                                                                                        // the description, 1 the note, 2..4 the target
                                                                                        // floors, 5 quit and 6 drop.
                                                                                        listItem = new String[]{currentItemUser.createItemAccountText(), "スキルポイントは得られにくくなる", "500Fへ", "1000Fへ", "1600Fへ", "やめる", "捨てる"};
                                                                                    } else {
                                                                                        listItem = new String[]{currentItemUser.createItemAccountText(), "スキルポイントは得られにくくなる", "1000Fへ", "1600Fへ", "2000Fへ", "やめる", "捨てる"};
                                                                                    }
                                                                                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Common.getActivity());
                                                                                    alertDialogBuilder.setTitle("転生 Lvが100以上必要、Lv1になり指定階層へ");
                                                                                    alertDialogBuilder.setItems(listItem, new DialogInterface.OnClickListener() {
                                                                                        public void onClick(DialogInterface dialog, int which) {
                                                                                            // Every choice is refused during statusNumber 2, and
                                                                                            // also when isItemUser says the player no longer
                                                                                            // holds the item.
                                                                                            if (statusNumber == STATUS_NUMBER_BATTLE) {
                                                                                                return;
                                                                                            }
                                                                                            if (!player.isItemUser(currentItemUser)) {
                                                                                                return;
                                                                                            }
                                                                                            if (which == 6) {
                                                                                                // 捨てる
                                                                                                doItemButtonDrop(pos);
                                                                                            } else {
                                                                                                // Rows 0, 1 and 5 do nothing, and any level below
                                                                                                // 100 refuses every floor. Dropping is still allowed
                                                                                                // at any level.
                                                                                                if (player.level < 100 || which == 0 || which == 1 || which == 5) {
                                                                                                    return;
                                                                                                }
                                                                                                int targetFloor = 0;
                                                                                                if (!over2000Flg) {
                                                                                                    if (which == 2) {
                                                                                                        targetFloor = 500;
                                                                                                    } else if (which == 3) {
                                                                                                        targetFloor = 1000;
                                                                                                    } else if (which == 4) {
                                                                                                        targetFloor = 1600;
                                                                                                    }
                                                                                                } else {
                                                                                                    if (which == 2) {
                                                                                                        targetFloor = 1000;
                                                                                                    } else if (which == 3) {
                                                                                                        targetFloor = 1600;
                                                                                                    } else if (which == 4) {
                                                                                                        targetFloor = 2000;
                                                                                                    }
                                                                                                }
                                                                                                // The argument is the distance from the current
                                                                                                // floor to the chosen one. At stairCount 1234,
                                                                                                // choosing 1000F passes -234. Rebirth does not drop
                                                                                                // the item; only the 捨てる row does.
                                                                                                player.addStairCount(-player.stairCount + targetFloor);
                                                                                                player.rebirth();
                                                                                                updateLevelLabel();
                                                                                                updateHpLabel();
                                                                                                updateMpLabel();
                                                                                                updateStairLabel();
                                                                                                rebirthFlg = true;
                                                                                            }
                                                                                        }
                                                                                    });
                                                                                    // Back key and outside touches cannot close this
                                                                                    // dialog. An items dialog closes when a row is
                                                                                    // tapped, so it only ends through a row.
                                                                                    alertDialogBuilder.setCancelable(false);
                                                                                    AlertDialog alertDialog = alertDialogBuilder.create();
                                                                                    alertDialog.setCanceledOnTouchOutside(false);
                                                                                    alertDialog.show();
                                                                                }
                                                                            });
                                                                        }
                                                                    }).start();
                                                                } else if (currentItemUser.isStone()) {
                                                                    new Thread(new Runnable() {
                                                                        public void run() {
                                                                            Handler handler2 = Common.getHandler();
                                                                            handler2.post(new Runnable() {
                                                                                public void run() {
                                                                                    String[] listItem;
                                                                                    // The part number decides which slots are offered. 0
                                                                                    // offers all four, 1 weapon and magic, 2 shield and
                                                                                    // armor, 3 armor only, and anything else a
                                                                                    // placeholder row. やめる and 捨てる are always the last
                                                                                    // two rows, so their indices differ for each part
                                                                                    // number.
                                                                                    if (currentItemUser.getStonePartNum() == 0) {
                                                                                        listItem = new String[]{currentItemUser.createItemAccountText(), "装着(装備武器)", "装着(装備魔法)", "装着(装備盾)", "装着(装備鎧)", "やめる", "捨てる"};
                                                                                    } else if (currentItemUser.getStonePartNum() == 1) {
                                                                                        listItem = new String[]{currentItemUser.createItemAccountText(), "装着(装備武器)", "装着(装備魔法)", "やめる", "捨てる"};
                                                                                    } else if (currentItemUser.getStonePartNum() == 2) {
                                                                                        listItem = new String[]{currentItemUser.createItemAccountText(), "装着(装備盾)", "装着(装備鎧)", "やめる", "捨てる"};
                                                                                    } else if (currentItemUser.getStonePartNum() == 3) {
                                                                                        listItem = new String[]{currentItemUser.createItemAccountText(), "装着(装備鎧)", "やめる", "捨てる"};
                                                                                    } else {
                                                                                        listItem = new String[]{currentItemUser.createItemAccountText(), "エラー", "やめる", "捨てる"};
                                                                                    }
                                                                                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Common.getActivity());
                                                                                    alertDialogBuilder.setTitle(currentItemUser.getName());
                                                                                    alertDialogBuilder.setItems(listItem, new DialogInterface.OnClickListener() {
                                                                                        public void onClick(DialogInterface dialog, int which) {
                                                                                            if (statusNumber == STATUS_NUMBER_BATTLE) {
                                                                                                return;
                                                                                            }
                                                                                            if (!player.isItemUser(currentItemUser)) {
                                                                                                return;
                                                                                            }
                                                                                            // customFlg stays false when the chosen slot is
                                                                                            // empty or customItemByStone returns false. In that
                                                                                            // case the stone is kept.
                                                                                            boolean customFlg = false;
                                                                                            if (currentItemUser.getStonePartNum() == 0) {
                                                                                                if (1 == which) {
                                                                                                    // 武器
                                                                                                    if (player.equipWeapon != null) {
                                                                                                        customFlg = player.equipWeapon.customItemByStone(currentItemUser);
                                                                                                    }
                                                                                                } else if (2 == which) {
                                                                                                    // 魔法
                                                                                                    if (player.equipMagic != null) {
                                                                                                        customFlg = player.equipMagic.customItemByStone(currentItemUser);
                                                                                                    }
                                                                                                } else if (3 == which) {
                                                                                                    // 盾
                                                                                                    if (player.equipShield != null) {
                                                                                                        customFlg = player.equipShield.customItemByStone(currentItemUser);
                                                                                                    }
                                                                                                } else if (4 == which) {
                                                                                                    // 鎧
                                                                                                    if (player.equipArmor != null) {
                                                                                                        customFlg = player.equipArmor.customItemByStone(currentItemUser);
                                                                                                    }
                                                                                                } else if (5 == which) {
                                                                                                    // やめる
                                                                                                    return;
                                                                                                }
                                                                                                // Each part number maps its own 捨てる row to 99, so a
                                                                                                // single branch below handles dropping.
                                                                                                if (which == 6) {
                                                                                                    which = 99;
                                                                                                }
                                                                                            } else if (currentItemUser.getStonePartNum() == 1) {
                                                                                                if (1 == which) {
                                                                                                    // 武器
                                                                                                    if (player.equipWeapon != null) {
                                                                                                        customFlg = player.equipWeapon.customItemByStone(currentItemUser);
                                                                                                    }
                                                                                                } else if (2 == which) {
                                                                                                    // 魔法
                                                                                                    if (player.equipMagic != null) {
                                                                                                        customFlg = player.equipMagic.customItemByStone(currentItemUser);
                                                                                                    }
                                                                                                } else if (3 == which) {
                                                                                                    // やめる
                                                                                                    return;
                                                                                                }
                                                                                                if (which == 4) {
                                                                                                    which = 99;
                                                                                                }
                                                                                            } else if (currentItemUser.getStonePartNum() == 2) {
                                                                                                if (1 == which) {
                                                                                                    // 盾
                                                                                                    if (player.equipShield != null) {
                                                                                                        customFlg = player.equipShield.customItemByStone(currentItemUser);
                                                                                                    }
                                                                                                } else if (2 == which) {
                                                                                                    // 鎧
                                                                                                    if (player.equipArmor != null) {
                                                                                                        customFlg = player.equipArmor.customItemByStone(currentItemUser);
                                                                                                    }
                                                                                                } else if (3 == which) {
                                                                                                    // やめる
                                                                                                    return;
                                                                                                }
                                                                                                if (which == 4) {
                                                                                                    which = 99;
                                                                                                }
                                                                                            } else if (currentItemUser.getStonePartNum() == 3) {
                                                                                                if (1 == which) {
                                                                                                    // 鎧
                                                                                                    if (player.equipArmor != null) {
                                                                                                        customFlg = player.equipArmor.customItemByStone(currentItemUser);
                                                                                                    }
                                                                                                } else if (2 == which) {
                                                                                                    // やめる
                                                                                                    return;
                                                                                                }
                                                                                                if (which == 3) {
                                                                                                    which = 99;
                                                                                                }
                                                                                            } else {
                                                                                                // スルー
                                                                                                if (2 == which) {
                                                                                                    // やめる
                                                                                                    return;
                                                                                                }
                                                                                                if (which == 3) {
                                                                                                    which = 99;
                                                                                                }
                                                                                            }
                                                                                            // Dropping needs no slot. Otherwise the stone is
                                                                                            // consumed only after customItemByStone reported
                                                                                            // success, and currentItemUser is then cleared.
                                                                                            if (which == 99) {
                                                                                                // 捨てる
                                                                                                doItemButtonDrop(pos);
                                                                                            } else {
                                                                                                if (which != 0 && customFlg) {    // 失敗時はやめるとすべて等価
                                                                                                    doItemButtonDrop(pos);
                                                                                                    currentItemUser = null;
                                                                                                }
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
                                                                } else if (currentItemUser.isFollowerEmblem()) {
                                                                    // The emblem dialog uses three buttons: 使う, やめる and
                                                                    // 捨てる. The emblem is consumed only when
                                                                    // useFollowerEmblem returns true.
                                                                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Common.getActivity());
                                                                    alertDialogBuilder.setTitle(currentItemUser.getName());
                                                                    alertDialogBuilder.setMessage(currentItemUser.createItemAccountText());
                                                                    alertDialogBuilder.setPositiveButton("使う", new DialogInterface.OnClickListener() {
                                                                        public void onClick(DialogInterface dialog, int which) {
                                                                            Handler handler2 = Common.getHandler();
                                                                            handler2.post(new Runnable() {
                                                                                public void run() {
                                                                                    // This runs in a separate post after the button
                                                                                    // click, and it reads currentItemUser at that point.
                                                                                    if (useFollowerEmblem(currentItemUser)) {
                                                                                        doItemButtonDrop(pos);
                                                                                        currentItemUser = null;
                                                                                    }
                                                                                }
                                                                            });
                                                                        }
                                                                    });
                                                                    alertDialogBuilder.setNeutralButton("やめる", new DialogInterface.OnClickListener() {
                                                                        public void onClick(DialogInterface dialog, int which) {
                                                                        }
                                                                    });
                                                                    alertDialogBuilder.setNegativeButton("捨てる", new DialogInterface.OnClickListener() {
                                                                        public void onClick(DialogInterface dialog, int which) {
                                                                            Handler handler2 = Common.getHandler();
                                                                            handler2.post(new Runnable() {
                                                                                public void run() {
                                                                                    doItemButtonDrop(pos);
                                                                                }
                                                                            });
                                                                        }
                                                                    });
                                                                    Log.d("itemlist run", "3");
                                                                    alertDialogBuilder.setCancelable(false);
                                                                    AlertDialog alertDialog = alertDialogBuilder.create();
                                                                    alertDialog.setCanceledOnTouchOutside(false);
                                                                    alertDialog.show();
                                                                } else {
                                                                    // Consumables get 使う. Equipment gets 装備, or はずす when
                                                                    // it already sits in its matching slot. offEquipFlg
                                                                    // is reset for every item and read again inside the
                                                                    // button callback.
                                                                    boolean accessoryFlg = false;
                                                                    offEquipFlg = false;
                                                                    String positiveButtonText;
                                                                    if (currentItemUser.isCureHpItem() || currentItemUser.isCureMpItem() || currentItemUser.isRestoreConditionItem() || currentItemUser.isRebirthItem() || currentItemUser.isFollowerEmblem() || currentItemUser.isSkillBook()) {
                                                                        positiveButtonText = "使う";
                                                                    } else {
                                                                        if (currentItemUser.item.isWeapon()) {
                                                                            if (player.equipWeapon == currentItemUser) {
                                                                                offEquipFlg = true;
                                                                            }
                                                                        } else if (currentItemUser.item.isMagic()) {
                                                                            if (player.equipMagic == currentItemUser) {
                                                                                offEquipFlg = true;
                                                                            }
                                                                        } else if (currentItemUser.item.isArmor()) {
                                                                            if (player.equipArmor == currentItemUser) {
                                                                                offEquipFlg = true;
                                                                            }
                                                                        } else if (currentItemUser.item.isShield()) {
                                                                            if (player.equipShield == currentItemUser) {
                                                                                offEquipFlg = true;
                                                                            }
                                                                        } else if (currentItemUser.item.isAccessory()) {
                                                                            // An accessory counts as equipped in either
                                                                            // accessory slot, and it always takes the two-slot
                                                                            // dialog below.
                                                                            if (player.equipAccessory == currentItemUser || player.equipAccessory2 == currentItemUser) {
                                                                                offEquipFlg = true;
                                                                            }
                                                                            accessoryFlg = true;
                                                                        }
                                                                        if (!offEquipFlg) {
                                                                            positiveButtonText = "装備";
                                                                        } else {
                                                                            positiveButtonText = "はずす";
                                                                        }
                                                                    }
                                                                    Log.d("itemlist run", "1");
                                                                    // For a non-accessory, the positive button calls
                                                                    // doItemButton1 with slot 0.
                                                                    if (!accessoryFlg) {
                                                                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Common.getActivity());
                                                                        Log.d("itemlist run", "1.1");
                                                                        alertDialogBuilder.setTitle(currentItemUser.getName());
                                                                        Log.d("itemlist run", "1.2");
                                                                        alertDialogBuilder.setMessage(currentItemUser.createItemAccountText());
                                                                        Log.d("itemlist run", "1.5");
                                                                        alertDialogBuilder.setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {
                                                                            public void onClick(DialogInterface dialog, int which) {
                                                                                Handler handler2 = Common.getHandler();
                                                                                handler2.post(new Runnable() {
                                                                                    public void run() {
                                                                                        doItemButton1(pos, 0);
                                                                                    }
                                                                                });
                                                                            }
                                                                        });
                                                                        alertDialogBuilder.setNeutralButton("やめる", new DialogInterface.OnClickListener() {
                                                                            public void onClick(DialogInterface dialog, int which) {
                                                                            }
                                                                        });
                                                                        alertDialogBuilder.setNegativeButton("捨てる", new DialogInterface.OnClickListener() {
                                                                            public void onClick(DialogInterface dialog, int which) {
                                                                                Handler handler2 = Common.getHandler();
                                                                                handler2.post(new Runnable() {
                                                                                    public void run() {
                                                                                        doItemButtonDrop(pos);
                                                                                    }
                                                                                });
                                                                            }
                                                                        });
                                                                        Log.d("itemlist run", "3");
                                                                        alertDialogBuilder.setCancelable(false);
                                                                        AlertDialog alertDialog = alertDialogBuilder.create();
                                                                        alertDialog.setCanceledOnTouchOutside(false);
                                                                        alertDialog.show();
                                                                    } else {
                                                                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Common.getActivity());
                                                                        alertDialogBuilder.setTitle(currentItemUser.getName());
                                                                        alertDialogBuilder.setMessage(currentItemUser.createItemAccountText());
                                                                        alertDialogBuilder.setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {
                                                                            public void onClick(DialogInterface dialog, int which) {
                                                                                Handler handler2 = Common.getHandler();
                                                                                handler2.post(new Runnable() {
                                                                                    public void run() {
                                                                                        // Equipping an accessory asks for the slot: 装備1
                                                                                        // passes 0 and 装備2 passes 1. Removing uses the slot
                                                                                        // the accessory is in. If it is in neither slot,
                                                                                        // nothing happens.
                                                                                        if (!offEquipFlg) {
                                                                                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Common.getActivity());
                                                                                            alertDialogBuilder.setTitle(currentItemUser.getName());
                                                                                            alertDialogBuilder.setMessage(currentItemUser.createItemAccountText());
                                                                                            alertDialogBuilder.setPositiveButton("装備1", new DialogInterface.OnClickListener() {
                                                                                                public void onClick(DialogInterface dialog, int which) {
                                                                                                    Handler handler2 = Common.getHandler();
                                                                                                    handler2.post(new Runnable() {
                                                                                                        public void run() {
                                                                                                            doItemButton1(pos, 0);
                                                                                                        }
                                                                                                    });
                                                                                                }
                                                                                            });
                                                                                            alertDialogBuilder.setNeutralButton("装備2", new DialogInterface.OnClickListener() {
                                                                                                public void onClick(DialogInterface dialog, int which) {
                                                                                                    doItemButton1(pos, 1);
                                                                                                }
                                                                                            });
                                                                                            alertDialogBuilder.setNegativeButton("やめる", new DialogInterface.OnClickListener() {
                                                                                                public void onClick(DialogInterface dialog, int which) {
                                                                                                }
                                                                                            });
                                                                                            alertDialogBuilder.setCancelable(false);
                                                                                            AlertDialog alertDialog = alertDialogBuilder.create();
                                                                                            alertDialog.setCanceledOnTouchOutside(false);
                                                                                            alertDialog.show();
                                                                                        } else {
                                                                                            if (player.equipAccessory == currentItemUser) {
                                                                                                doItemButton1(pos, 0);
                                                                                            } else if (player.equipAccessory2 == currentItemUser) {
                                                                                                doItemButton1(pos, 1);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                });
                                                                            }
                                                                        });
                                                                        alertDialogBuilder.setNeutralButton("やめる", new DialogInterface.OnClickListener() {
                                                                            public void onClick(DialogInterface dialog, int which) {
                                                                            }
                                                                        });
                                                                        alertDialogBuilder.setNegativeButton("捨てる", new DialogInterface.OnClickListener() {
                                                                            public void onClick(DialogInterface dialog, int which) {
                                                                                Handler handler2 = Common.getHandler();
                                                                                handler2.post(new Runnable() {
                                                                                    public void run() {
                                                                                        doItemButtonDrop(pos);
                                                                                    }
                                                                                });
                                                                            }
                                                                        });
                                                                        Log.d("itemlist run", "3");
                                                                        alertDialogBuilder.setCancelable(false);
                                                                        AlertDialog alertDialog = alertDialogBuilder.create();
                                                                        alertDialog.setCanceledOnTouchOutside(false);
                                                                        alertDialog.show();
                                                                    }
                                                                }
                                                            }
                                                        });
                                                    }
                                                }).start();
                                            } catch (Exception e) {
                                                Log.d("showOneAlert", e.toString());
                                            }
                                        }
                                    }
                                });
                                listView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    public void onItemSelected(AdapterView parent, View view, int position, long id) {
                                    }

                                    public void onNothingSelected(AdapterView parent) {
                                    }
                                });

                                Common.addView(listView);
                            }
                        });
                        return 0;
                    } else if (SCENE_TITLE_BUTTON_NUM_SHORTCUT_WEAPON == number || SCENE_TITLE_BUTTON_NUM_SHORTCUT_MAGIC == number) {
                        // 武器、魔法ショートカット
                        if (listView != null) {
                            return 0;
                        }
                        //Listviewを準備
                        Handler handler = Common.getHandler();
                        handler.post(new Runnable() {
                            public void run() {
                                listView = new ListView(Common.getActivity());
                                Button itemExitButton = new Button(Common.getActivity());
                                itemExitButton.setText("もどる");
                                itemExitButton.setOnClickListener(new View.OnClickListener() {
                                    public void onClick(View v) {
                                        removeListView();
                                    }
                                });
                                listView.addFooterView(itemExitButton);
                                //10武器11魔法
                                if (SCENE_TITLE_BUTTON_NUM_SHORTCUT_WEAPON == number) {
                                    shortcutWeaponAdapter = new ShortcutWeaponAdapter(Common.getContext(), player.itemUserArray, player, 0);
                                } else {
                                    shortcutWeaponAdapter = new ShortcutWeaponAdapter(Common.getContext(), player.itemUserArray, player, 1);
                                }
                                listView.setAdapter(shortcutWeaponAdapter);
                                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    public void onItemClick(AdapterView parent, View view, int position, long id) {
                                        tmpParent = parent;
                                        if (position == 0) {
                                            removeListView();
                                        } else {
                                            final int pos = position;
                                            try {
                                                // Rows from 1 index
                                                // shortcutWeaponAdapter.itemUserArray at position -
                                                // 1, not player.itemUserArray.
                                                currentItemUser = shortcutWeaponAdapter.itemUserArray.get(pos - 1);
                                                new Thread(new Runnable() {
                                                    public void run() {
                                                        Handler handler2 = Common.getHandler();
                                                        handler2.post(new Runnable() {
                                                            public void run() {
                                                                // The tap is ignored if the item has left the
                                                                // player's inventory or already sits in its slot. An
                                                                // item that is neither weapon nor magic is compared
                                                                // against null.
                                                                if (!player.isItemUser(currentItemUser)) {
                                                                    return;
                                                                }
                                                                ItemUser equip = null;
                                                                if (currentItemUser.item.isWeapon()) {
                                                                    equip = player.equipWeapon;
                                                                } else if (currentItemUser.item.isMagic()) {
                                                                    equip = player.equipMagic;
                                                                }
                                                                if (equip == currentItemUser) {
                                                                    return;
                                                                }
                                                                // Any exception in this block is swallowed,
                                                                // including one from a label lookup before
                                                                // actionItem. The equipment then stays unchanged
                                                                // with no message.
                                                                try {
                                                                    Log.d("equip", "0");
                                                                    ListView list = (ListView)tmpParent;
                                                                    // indexOf gives -1 when nothing is equipped, which
                                                                    // maps to row 0. The null check below then leaves
                                                                    // that row's text alone.
                                                                    int eIndex = shortcutWeaponAdapter.itemUserArray.indexOf(equip);
                                                                    Log.d("equip", "1");
                                                                    // Rows here are array index + 1. getChildAt counts
                                                                    // only on-screen views, hence the
                                                                    // getFirstVisiblePosition() shift; it returns null
                                                                    // for a row scrolled out.
                                                                    TextView tv = (TextView)list.getChildAt(eIndex + 1 - list.getFirstVisiblePosition());
                                                                    if (tv == null) {
                                                                        // 画面外の場合はgetViewで取得
                                                                        tv = (TextView) shortcutWeaponAdapter.getView(eIndex + 1, null, null);
                                                                    }
                                                                    if (equip != null) {
                                                                        tv.setText(equip.getName());
                                                                    }
                                                                    Log.d("equip", "2");
                                                                    int cIndex = shortcutWeaponAdapter.itemUserArray.indexOf(currentItemUser);
                                                                    Log.d("equip", "3 cindex" + cIndex);
                                                                    TextView tv2 = (TextView)list.getChildAt(cIndex + 1 - list.getFirstVisiblePosition());
                                                                    if (tv2 == null) {
                                                                        // 画面外の場合はgetViewで取得
                                                                        tv2 = (TextView) shortcutWeaponAdapter.getView(cIndex + 1, null, null);
                                                                    }
                                                                    Log.d("equip", "4");
                                                                    if (tv2 == null) {
                                                                        Log.d("equip", "nullだよ");
                                                                    } else {
                                                                        Log.d("equip", tv2.getText() + "");
                                                                    }
                                                                    tv2.setText("E " + currentItemUser.getName());
                                                                    Log.d("equip", "5");

                                                                    // Equipping goes through actionItem with slot 0. HP
                                                                    // and MP are then clamped to the maximums that apply
                                                                    // after the change, before the labels are redrawn.
                                                                    player.actionItem(follower, currentItemUser, 0);
                                                                    if (player.hp > player.getMaxHp()) {
                                                                        player.hp = player.getMaxHp();
                                                                    }
                                                                    if (player.mp > player.getMaxMp()) {
                                                                        player.mp = player.getMaxMp();
                                                                    }
                                                                    updateHpLabel();
                                                                    updateMpLabel();
                                                                } catch (Exception e) {
                                                                }
                                                            }
                                                        });
                                                    }
                                                }).start();
                                            } catch (Exception e) {
                                                Log.d("listView ShortcutWeaponAdapter", e.toString());
                                            }
                                        }
                                    }
                                });
                                listView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    public void onItemSelected(AdapterView parent, View view, int position, long id) {
                                    }

                                    public void onNothingSelected(AdapterView parent) {
                                    }
                                });

                                Common.addView(listView);
                            }
                        });
                    } else if (SCENE_TITLE_BUTTON_NUM_SHORTCUT_SKILL == number) {
                        // スキルショートカット
                        if (listView != null) {
                            return 0;
                        }
                        //Listviewを準備
                        Handler handler = Common.getHandler();
                        handler.post(new Runnable() {
                            public void run() {
                                listView = new ListView(Common.getActivity());
                                Button itemExitButton = new Button(Common.getActivity());
                                itemExitButton.setText("もどる");
                                itemExitButton.setOnClickListener(new View.OnClickListener() {
                                    public void onClick(View v) {
                                        removeListView();
                                    }
                                });
                                listView.addFooterView(itemExitButton);
                                shortcutSkillAdapter = new ShortcutSkillAdapter(Common.getContext(), player);
                                listView.setAdapter(shortcutSkillAdapter);
                                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    public void onItemClick(AdapterView parent, View view, int position, long id) {
                                        tmpParent = parent;
                                        // In the skill shortcut list, row 0 closes, row 1 unequips
                                        // the current skill, and skills start at row 2.
                                        if (position == 0) {
                                            removeListView();
                                        } else if (position == 1) {
                                            Skill equip = player.equipSkill;
                                            if (equip != null) {
                                                ListView list = (ListView)tmpParent;
                                                int eIndex = shortcutSkillAdapter.skillArray.indexOf(equip);
                                                // The skill rows here are skillArray index + 2. If
                                                // nothing is equipped the whole branch is skipped,
                                                // so row 1 has no effect.
                                                TextView tv = (TextView)list.getChildAt(eIndex + 2 - list.getFirstVisiblePosition());
                                                if (tv == null) {
                                                    // 画面外の場合はgetViewで取得
                                                    tv = (TextView) shortcutSkillAdapter.getView(eIndex + 2, null, null);
                                                }
                                                if (equip != null) {
                                                    tv.setText(equip.getSkillName());
                                                }
                                                player.equipSkill = null;
                                            }
                                        } else {
                                            final int pos = position;
                                            try {
                                                currentSkill = shortcutSkillAdapter.skillArray.get(pos - 2);
                                                new Thread(new Runnable() {
                                                    public void run() {
                                                        Handler handler2 = Common.getHandler();
                                                        handler2.post(new Runnable() {
                                                            public void run() {
                                                                Skill equip = player.equipSkill;
                                                                // Choosing the skill that is already equipped
                                                                // changes nothing.
                                                                if (equip == currentSkill) {
                                                                    return;
                                                                }
                                                                try {
                                                                    ListView list = (ListView)tmpParent;
                                                                    int eIndex = shortcutSkillAdapter.skillArray.indexOf(equip);
                                                                    TextView tv = (TextView)list.getChildAt(eIndex + 2 - list.getFirstVisiblePosition());
                                                                    if (tv == null) {
                                                                        // 画面外の場合はgetViewで取得
                                                                        tv = (TextView) shortcutSkillAdapter.getView(eIndex + 2, null, null);
                                                                    }
                                                                    if (equip != null) {
                                                                        tv.setText(equip.getSkillName());
                                                                    }
                                                                    int cIndex = shortcutSkillAdapter.skillArray.indexOf(currentSkill);
                                                                    TextView tv2 = (TextView)list.getChildAt(cIndex + 2 - list.getFirstVisiblePosition());
                                                                    if (tv2 == null) {
                                                                        // 画面外の場合はgetViewで取得
                                                                        tv2 = (TextView) shortcutSkillAdapter.getView(cIndex + 2, null, null);
                                                                    }
                                                                    tv2.setText("E " + currentSkill.getSkillName());
                                                                    // equipSkill is assigned last, inside the try. An
                                                                    // exception during relabelling leaves the old skill
                                                                    // equipped.
                                                                    player.equipSkill = currentSkill;
                                                                } catch (Exception e) {
                                                                }
                                                            }
                                                        });
                                                    }
                                                }).start();
                                            } catch (Exception e) {
                                                Log.d("listView ShortcutWeaponAdapter", e.toString());
                                            }
                                        }
                                    }
                                });
                                listView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    public void onItemSelected(AdapterView parent, View view, int position, long id) {
                                    }

                                    public void onNothingSelected(AdapterView parent) {
                                    }
                                });

                                Common.addView(listView);
                            }
                        });
                    } else if (SCENE_TITLE_BUTTON_NUM_SKILL == number) {
                        // スキル
                        if (listView != null) {
                            return 0;
                        }
                        //Listviewを準備
                        Handler handler = Common.getHandler();
                        handler.post(new Runnable() {
                            public void run() {
                                listView = new ListView(Common.getActivity());
                                Button itemExitButton = new Button(Common.getActivity());
                                itemExitButton.setText("もどる");
                                itemExitButton.setOnClickListener(new View.OnClickListener() {
                                    public void onClick(View v) {
                                        Common.removeView(listView);
                                        listView = null;
                                    }
                                });
                                listView.addFooterView(itemExitButton);
                                skillAdapter = new SkillAdapter(Common.getContext(), player);
                                listView.setAdapter(skillAdapter);
                                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    public void onItemClick(AdapterView parent, View view, int position, long id) {
                                        tmpParent = parent;
                                        if (position == 0) {
                                            Common.removeView(listView);
                                            listView = null;
                                        } else {
                                            final int pos = position;
                                            try {
                                                // getSkillWithPos maps the row itself. A row without
                                                // a skill gives null and is ignored.
                                                currentSkill = skillAdapter.getSkillWithPos(pos);
                                                if (currentSkill != null) {
                                                    new Thread(new Runnable() {
                                                        public void run() {
                                                            Handler handler2 = Common.getHandler();
                                                            handler2.post(new Runnable() {
                                                                public void run() {
                                                                    Log.d("skilllist run", "1");
                                                                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Common.getActivity());
                                                                    Log.d("skilllist run", "1.1");
                                                                    alertDialogBuilder.setTitle(currentSkill.getSkillName());
                                                                    Log.d("skilllist run", "1.2");
                                                                    alertDialogBuilder.setMessage(currentSkill.getAccountStr());
                                                                    Log.d("skilllist run", "1.5");
                                                                    String positiveButtonText = "レベルアップ";
                                                                    // At level 30 or above only the button text changes.
                                                                    // The click handler enforces the cap.
                                                                    if (currentSkill.level >= Skill.SKILL_LEVEL_MAX_NUM) {
                                                                        positiveButtonText = "レベルマックス";
                                                                    }
                                                                    alertDialogBuilder.setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {
                                                                        public void onClick(DialogInterface dialog, int which) {
                                                                            Handler handler2 = Common.getHandler();
                                                                            handler2.post(new Runnable() {
                                                                                public void run() {
                                                                                    // The level is checked again here because the
                                                                                    // positive button stays clickable at level 30. Only
                                                                                    // its label changes.
                                                                                    if (currentSkill.level < Skill.SKILL_LEVEL_MAX_NUM) {
                                                                                        // The skill type picks the point pool: 3000 and up
                                                                                        // uses the thief pool, 2000 to 2999 the knight pool,
                                                                                        // 1000 to 1999 the mage pool, and anything lower the
                                                                                        // warrior pool. The comparisons must stay in
                                                                                        // descending order, or the lower bounds would
                                                                                        // swallow the higher types.
                                                                                        if (currentSkill.type >= 3000) {
                                                                                            // The level rises only while the matching pool is
                                                                                            // above zero, and each rise uses one point. The
                                                                                            // section row and the skill row are relabelled
                                                                                            // either way.
                                                                                            if (player.skillPointThief > 0) {
                                                                                                currentSkill.level++;
                                                                                                player.skillPointThief--;
                                                                                            }
                                                                                            Log.d("equip", "0");
                                                                                            ListView list = (ListView)tmpParent;
                                                                                            // Row 31 is the section row of the type-3000 skills.
                                                                                            // It is rewritten along with the skill row even when
                                                                                            // no point was spent. getChildAt counts only the
                                                                                            // views now on screen, so the row number is shifted
                                                                                            // by getFirstVisiblePosition(). A row scrolled out
                                                                                            // of view gives null, and getView builds one
                                                                                            // instead.
                                                                                            TextView tv = (TextView)list.getChildAt(31 - list.getFirstVisiblePosition());
                                                                                            if (tv == null) {
                                                                                                tv = (TextView) skillAdapter.getView(31, null, null);
                                                                                            }
                                                                                            tv.setText(skillAdapter.getItem(31));
                                                                                            Log.d("equip", "2");
                                                                                            int cIndex = skillAdapter.skillArray.indexOf(currentSkill);
                                                                                            Log.d("equip", "3 cindex" + cIndex);
                                                                                            // Skills in this section sit five rows after their
                                                                                            // skillArray index. Rows 0, 1, 11, 21 and 31 all
                                                                                            // come before them, so a skill at index 30 lands on
                                                                                            // row 35.
                                                                                            TextView tv2 = (TextView)list.getChildAt(cIndex + 5 - list.getFirstVisiblePosition());
                                                                                            if (tv2 == null) {
                                                                                                tv2 = (TextView) skillAdapter.getView(cIndex + 5, null, null);
                                                                                            }
                                                                                            Log.d("equip", "4");
                                                                                            if (tv2 == null) {
                                                                                                Log.d("equip", "nullだよ");
                                                                                            } else {
                                                                                                Log.d("equip", tv2.getText() + "");
                                                                                            }
                                                                                            tv2.setText(skillAdapter.getItem(cIndex + 5));
                                                                                            Log.d("equip", "5");
                                                                                        } else if (currentSkill.type >= 2000) {
                                                                                            if (player.skillPointKnight > 0) {
                                                                                                currentSkill.level++;
                                                                                                player.skillPointKnight--;
                                                                                            }
                                                                                            Log.d("equip", "0");
                                                                                            ListView list = (ListView)tmpParent;
                                                                                            TextView tv = (TextView)list.getChildAt(21 - list.getFirstVisiblePosition());
                                                                                            if (tv == null) {
                                                                                                tv = (TextView) skillAdapter.getView(21, null, null);
                                                                                            }
                                                                                            tv.setText(skillAdapter.getItem(21));
                                                                                            Log.d("equip", "2");
                                                                                            int cIndex = skillAdapter.skillArray.indexOf(currentSkill);
                                                                                            Log.d("equip", "3 cindex" + cIndex);
                                                                                            // Skills of the 2000 section are offset by four, one
                                                                                            // less than the 3000 section, because the section
                                                                                            // row 31 comes after them. Index 20 lands on row 24.
                                                                                            TextView tv2 = (TextView)list.getChildAt(cIndex + 4 - list.getFirstVisiblePosition());
                                                                                            if (tv2 == null) {
                                                                                                tv2 = (TextView) skillAdapter.getView(cIndex + 4, null, null);
                                                                                            }
                                                                                            Log.d("equip", "4");
                                                                                            if (tv2 == null) {
                                                                                                Log.d("equip", "nullだよ");
                                                                                            } else {
                                                                                                Log.d("equip", tv2.getText() + "");
                                                                                            }
                                                                                            tv2.setText(skillAdapter.getItem(cIndex + 4));
                                                                                            Log.d("equip", "5");
                                                                                        } else if (currentSkill.type >= 1000) {
                                                                                            if (player.skillPointMage > 0) {
                                                                                                currentSkill.level++;
                                                                                                player.skillPointMage--;
                                                                                            }
                                                                                            Log.d("equip", "0");
                                                                                            ListView list = (ListView)tmpParent;
                                                                                            TextView tv = (TextView)list.getChildAt(11 - list.getFirstVisiblePosition());
                                                                                            if (tv == null) {
                                                                                                tv = (TextView) skillAdapter.getView(11, null, null);
                                                                                            }
                                                                                            tv.setText(skillAdapter.getItem(11));
                                                                                            Log.d("equip", "2");
                                                                                            int cIndex = skillAdapter.skillArray.indexOf(currentSkill);
                                                                                            Log.d("equip", "3 cindex" + cIndex);
                                                                                            // Skills of the 1000 section are offset by three,
                                                                                            // because rows 0, 1 and 11 come before them. Index
                                                                                            // 10 lands on row 13.
                                                                                            TextView tv2 = (TextView)list.getChildAt(cIndex + 3 - list.getFirstVisiblePosition());
                                                                                            if (tv2 == null) {
                                                                                                tv2 = (TextView) skillAdapter.getView(cIndex + 3, null, null);
                                                                                            }
                                                                                            Log.d("equip", "4");
                                                                                            if (tv2 == null) {
                                                                                                Log.d("equip", "nullだよ");
                                                                                            } else {
                                                                                                Log.d("equip", tv2.getText() + "");
                                                                                            }
                                                                                            tv2.setText(skillAdapter.getItem(cIndex + 3));
                                                                                            Log.d("equip", "5");
                                                                                        } else {
                                                                                            if (player.skillPointWarrior > 0) {
                                                                                                currentSkill.level++;
                                                                                                player.skillPointWarrior--;
                                                                                            }
                                                                                            Log.d("equip", "0");
                                                                                            ListView list = (ListView)tmpParent;
                                                                                            TextView tv = (TextView)list.getChildAt(1 - list.getFirstVisiblePosition());
                                                                                            if (tv == null) {
                                                                                                tv = (TextView) skillAdapter.getView(1, null, null);
                                                                                            }
                                                                                            tv.setText(skillAdapter.getItem(1));
                                                                                            Log.d("equip", "2");
                                                                                            int cIndex = skillAdapter.skillArray.indexOf(currentSkill);
                                                                                            Log.d("equip", "3 cindex" + cIndex);
                                                                                            // Skills below type 1000 are offset by two, because
                                                                                            // only rows 0 and 1 come before them. Index 0 lands
                                                                                            // on row 2.
                                                                                            TextView tv2 = (TextView)list.getChildAt(cIndex + 2 - list.getFirstVisiblePosition());
                                                                                            if (tv2 == null) {
                                                                                                tv2 = (TextView) skillAdapter.getView(cIndex + 2, null, null);
                                                                                            }
                                                                                            Log.d("equip", "4");
                                                                                            if (tv2 == null) {
                                                                                                Log.d("equip", "nullだよ");
                                                                                            } else {
                                                                                                Log.d("equip", tv2.getText() + "");
                                                                                            }
                                                                                            tv2.setText(skillAdapter.getItem(cIndex + 2));
                                                                                            Log.d("equip", "5");
                                                                                        }
                                                                                    }
                                                                                }
                                                                            });
                                                                        }
                                                                    });
                                                                    alertDialogBuilder.setNeutralButton("やめる", new DialogInterface.OnClickListener() {
                                                                        public void onClick(DialogInterface dialog, int which) {
                                                                        }
                                                                    });
                                                                    Log.d("skilllist run", "3");
                                                                    alertDialogBuilder.setCancelable(false);
                                                                    AlertDialog alertDialog = alertDialogBuilder.create();
                                                                    alertDialog.setCanceledOnTouchOutside(false);
                                                                    alertDialog.show();
                                                                }
                                                            });
                                                        }
                                                    }).start();
                                                }
                                            } catch (Exception e) {
                                                Log.d("listView ShortcutWeaponAdapter", e.toString());
                                            }
                                        }
                                    }
                                });
                                listView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    public void onItemSelected(AdapterView parent, View view, int position, long id) {
                                    }

                                    public void onNothingSelected(AdapterView parent) {
                                    }
                                });

                                Common.addView(listView);
                            }
                        });
                    } else if (SCENE_TITLE_BUTTON_NUM_FOLLOWER == number) {
                        // 仲間
                        if (listView != null) {
                            return 0;
                        }
                        //Listviewを準備
                        Handler handler = Common.getHandler();
                        handler.post(new Runnable() {
                            public void run() {
                                listView = new ListView(Common.getActivity());
                                Button itemExitButton = new Button(Common.getActivity());
                                itemExitButton.setText("もどる");
                                itemExitButton.setOnClickListener(new View.OnClickListener() {
                                    public void onClick(View v) {
                                        Common.removeView(listView);
                                        listView = null;
                                    }
                                });

                                listView.addFooterView(itemExitButton);
                                followerAdapter = new FollowerAdapter(Common.getContext(),followerArray,follower);
                                listView.setAdapter(followerAdapter);
                                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    public void onItemClick(AdapterView parent, View view, int position, long id) {
                                        tmpParent = parent;
                                        // Row 0 closes. Followers start at row 2, at followerArray
                                        // index + 2, so row 1 maps to index -1, which the catch
                                        // below logs.
                                        if (position == 0) {
                                            Common.removeView(listView);
                                            listView = null;
                                        } else {
                                            final int pos = position;
                                            try {
                                                currentFollower = followerAdapter.followerArray.get(pos - 2);
                                                new Thread(new Runnable() {
                                                    public void run() {
                                                        Handler handler2 = Common.getHandler();
                                                        handler2.post(new Runnable() {
                                                            public void run() {
                                                                // The click handler depends on this row order: 0
                                                                // take along, 1 status, 2 quit, 3 dismiss.
                                                                String[] listItem = new String[]{"つれていく", "ステータス確認", "やめる", "解雇"};
                                                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Common.getActivity());
                                                                alertDialogBuilder.setTitle(currentFollower.name);
                                                                alertDialogBuilder.setItems(listItem, new DialogInterface.OnClickListener() {
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        // No change is made during statusNumber 2. Unlike
                                                                        // the other dialogs in this method, this one does
                                                                        // not disable back-key cancel.
                                                                        if (statusNumber == STATUS_NUMBER_BATTLE) {
                                                                            return;
                                                                        }
                                                                        if (which == 2) {
                                                                            // やめる

                                                                        } else if (which == 3) {
                                                                            // At least one follower must remain, and the
                                                                            // follower currently taken along cannot be
                                                                            // dismissed.
                                                                            if (followerArray.size() <= 1) {
                                                                                Common.showOneAlert("解雇できません", "一人は傭兵が存在していないといけません", "OK");
                                                                                return;
                                                                            }
                                                                            if (currentFollower == follower) {
                                                                                Common.showOneAlert("解雇できません", "つれている傭兵は解雇できません", "OK");
                                                                                return;
                                                                            }
                                                                            // The row text is removed from the adapter first,
                                                                            // then the entry at pos - 2 is removed from
                                                                            // followerArray.
                                                                            String item = followerAdapter.getItem(pos);
                                                                            followerAdapter.remove(item);
                                                                            followerArray.remove(pos - 2);
                                                                        } else if (which == 0) {
                                                                            // The old row loses its E marker and the new row
                                                                            // gains it. The texture and label rebuild is
                                                                            // deferred to action() through followerChangeFlg.
                                                                            if (follower != currentFollower) {
                                                                                // 変更
                                                                                ListView list = (ListView)tmpParent;
                                                                                int eIndex = followerAdapter.followerArray.indexOf(follower);
                                                                                TextView tv = (TextView)list.getChildAt(eIndex + 2 - list.getFirstVisiblePosition());
                                                                                if (tv == null) {
                                                                                    // 画面外の場合はgetViewで取得
                                                                                    tv = (TextView) followerAdapter.getView(eIndex + 2, null, null);
                                                                                }
                                                                                if (follower != null) {
                                                                                    tv.setText(follower.name);
                                                                                }
                                                                                int cIndex = followerAdapter.followerArray.indexOf(currentFollower);
                                                                                TextView tv2 = (TextView)list.getChildAt(cIndex + 2 - list.getFirstVisiblePosition());
                                                                                if (tv2 == null) {
                                                                                    // 画面外の場合はgetViewで取得
                                                                                    tv2 = (TextView) followerAdapter.getView(cIndex + 2, null, null);
                                                                                }
                                                                                tv2.setText("E " + currentFollower.name);
                                                                                follower = currentFollower;
                                                                                followerChangeFlg = true;
                                                                            }
                                                                        } else {
                                                                            // ステータス確認
                                                                            String statusStr = currentFollower.getFollowerAccountStr();
                                                                            String equipStr = currentFollower.getFollowerEquipStr();
                                                                            Common.showOneAlert(currentFollower.name, statusStr + "\n" + equipStr, "OK");
                                                                        }
                                                                    }
                                                                });
                                                                AlertDialog alertDialog = alertDialogBuilder.create();
                                                                alertDialog.setCanceledOnTouchOutside(false);
                                                                alertDialog.show();
                                                            }
                                                        });
                                                    }
                                                }).start();
                                            } catch (Exception e) {
                                                Log.d("listView FollowerAdapter", e.toString());
                                            }
                                        }
                                    }
                                });

                                listView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    public void onItemSelected(AdapterView parent, View view, int position, long id) {
                                    }

                                    public void onNothingSelected(AdapterView parent) {
                                    }
                                });

                                Common.addView(listView);
                            }
                        });
                    } else if (SCENE_TITLE_BUTTON_NUM_STATUS == number) {
                        // ステータス
                        if (statusNumber == STATUS_NUMBER_TOWER) {
                            String statusStr = player.getPlayerStatusStr();
                            Common.showOneAlert("ステータス", statusStr, "OK");
                            return 0;
                        }
                    } else if (SCENE_TITLE_BUTTON_NUM_EQUIP == number) {
                        // 装備
                        if (statusNumber == STATUS_NUMBER_TOWER) {
                            String wStr;
                            if (player.equipWeapon == null) {
                                wStr = "無し";
                            } else {
                                wStr = player.equipWeapon.getName();
                            }
                            String mStr;
                            if (player.equipMagic == null) {
                                mStr = "無し";
                            } else {
                                mStr = player.equipMagic.getName();
                            }
                            String aStr;
                            if (player.equipArmor == null) {
                                aStr = "無し";
                            } else {
                                aStr = player.equipArmor.getName();
                            }
                            String sStr;
                            if (player.equipShield == null) {
                                sStr = "無し";
                            } else {
                                sStr = player.equipShield.getName();
                            }
                            String acStr;
                            if (player.equipAccessory == null) {
                                acStr = "無し";
                            } else {
                                acStr = player.equipAccessory.getName();
                            }
                            String ac2Str;
                            if (player.equipAccessory2 == null) {
                                ac2Str = "無し";
                            } else {
                                ac2Str = player.equipAccessory2.getName();
                            }
                            String equipStr = "武器 " + wStr + "\n魔法 " + mStr + "\n鎧 " + aStr + "\n盾 " + sStr + "\n装飾品 " + acStr + "\n装飾品2 " + ac2Str;
                            Common.showOneAlert("装備", equipStr, "OK");
                        }
                        return 0;
                    } else if (SCENE_TITLE_BUTTON_NUM_OPENING_ENTER == number) {
                        // オープニングを終わらせる
                        gameObjectArray.remove(openingEnterButton);
                        gameObjectArray.remove(openingImage);
                        openingEnterButton = null;
                        openingImage = null;
                        // ボタンを再表示
                        nextStairButton.hiddenFlg = false;
                        itemButton.hiddenFlg = false;
                        statusButton.hiddenFlg = false;
                        skillButton.hiddenFlg = false;
                        equipButton.hiddenFlg = false;
                        followerButton.hiddenFlg = false;
                        return 0;
                    }
                }
            }
        }
        return 0;

    }

	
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
				GameObject go = iter.next();
				go.draw(topLocation);
			}
			
			if(statusNumber == STATUS_NUMBER_BATTLE){
				//モンスターのHPバー
				if(monsterArray != null){
					if(monsterArray.size() > 0){
						Monster lMonster = monsterArray.get(0);
						// The first monster gets the large bar. Width is 159 times the hp ratio,
						// so 50 of 200 hp gives 39.75.
						Common.fillRect(null, 79f, 258f, 162f, 12f, 0f, 0f, 0f, 0f);
						Common.fillRect(null, 80f, 259f, 159f * ((float)lMonster.hp / (float)lMonster.maxHp), 9f, 0f, 0.4f, 0.7f, 1f);
					}
					if(monsterArray.size() >= 2){
						for(int i=1; i<monsterArray.size(); i++){
							Monster lMonster = monsterArray.get(i);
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
				if(nowDamageColor == NOW_DAMAGE_COLOR_WHITE){
					Common.getFont().setColorFilterRed(1f, 1f, 1f, 1f);
				}
				else if(nowDamageColor == NOW_DAMAGE_COLOR_PINK){
					Common.getFont().setColorFilterRed(1f, 0.7f, 0.7f, 1f);
				}
				else if(nowDamageColor == NOW_DAMAGE_COLOR_YELLOW){
					Common.getFont().setColorFilterRed(1f, 1f, 0f, 1f);
				}
				Common.getFont().setScale(0.7f);
				Common.getFont().drawStringAtRight(posD, nowDamageStr);
				
				posD.x = 220f;
				posD.y = 141f;
				
				if(nowDamageColorF == NOW_DAMAGE_COLOR_WHITE){
					Common.getFont().setColorFilterRed(1f, 1f, 1f, 1f);
				}
				else if(nowDamageColorF == NOW_DAMAGE_COLOR_PINK){
					Common.getFont().setColorFilterRed(1f, 0.7f, 0.7f, 1f);
				}
				else if(nowDamageColorF == NOW_DAMAGE_COLOR_YELLOW){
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
		if(	player.stairCount == STAIR_BOSS_ONE ||
			player.stairCount == STAIR_CENTER_BOSS_ONE ||
			player.stairCount == STAIR_BOSS_TWO ||
			player.stairCount == STAIR_BOSS_THREE ||
			player.stairCount == STAIR_BOSS_FOUR ||
			player.stairCount == STAIR_CENTER_BOSS_TWO ||
			player.stairCount == STAIR_BOSS_FIVE ||
			player.stairCount == STAIR_CENTER_BOSS_THREE ||
			player.stairCount == STAIR_BOSS_SIX ||
			player.stairCount == STAIR_CENTER_BOSS_FOUR ||
			player.stairCount == STAIR_BOSS_SEVEN ||
			player.stairCount == STAIR_CENTER_BOSS_FIVE ||
			player.stairCount == STAIR_BOSS_EIGHT ||
			player.stairCount == STAIR_CENTER_BOSS_SIX ||
			player.stairCount == STAIR_BOSS_NINE ||
			player.stairCount == STAIR_BOSS_TEN ||
			player.stairCount == STAIR_BOSS_ELEVEN ||
			player.stairCount == STAIR_BOSS_TWELVE){
			
			// On these fixed floors the roll is always a battle. Only floors outside the exclusion
			// list below set nowBoss; the excluded ones are a forced battle with the normal music.
			randNum = 0;
			if(	player.stairCount != STAIR_CENTER_BOSS_ONE &&
				player.stairCount != STAIR_CENTER_BOSS_TWO && 
				player.stairCount != STAIR_CENTER_BOSS_THREE && 
				player.stairCount != STAIR_CENTER_BOSS_FOUR && 
				player.stairCount != STAIR_CENTER_BOSS_FIVE &&
				player.stairCount != STAIR_CENTER_BOSS_SIX){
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
			
			openingEnterButton = new ImageTextButton(R.drawable.button8045_ss, "すすむ", 264, 301, 0, 1f, 1f, GL10.GL_LINEAR, SCENE_TITLE_BUTTON_NUM_OPENING_ENTER, 12, true);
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
			battleBeforeItemDrop = player.getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_ITEM_DROP_UP, false) + follower.getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_ITEM_DROP_UP, false);
			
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
			statusNumber = STATUS_NUMBER_BATTLE;
			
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
				// The treasure, stone and emblem odds and the exp bonuses go to the first monster,
				// whose drops are read after the battle; the exp bonus is the second one's base exp.
				Monster lMonster = monsterArray.get(1);
				if(groupNum[0] == 2){
					egoBonusDrop += 700;
					optionBonusDrop += 200;
					ArrayList<Treasure> treasures = monster.treasureArray;
					int tNum = treasures.size();
					for(int i=0; i<tNum; i++){
						Treasure lTreasure = treasures.get(i);
						// Example for a pair: odds of 100 become 100 × 1.3 + 30 = 160.
						lTreasure.odds *= 1.3;
						lTreasure.odds += 30;
					}
					monster.stoneInfoOdds *= 1.2;
					monster.stoneInfoOdds += 100;
					monster.emblemInfoOdds *= 1.2;
					monster.emblemInfoOdds += 100;
					// Every monster in the group has the same number, so for a group of 3 the
					// first monster's exp becomes three times its base.
					monster.exp += lMonster.exp * 1;
				}
				else if(groupNum[0] == 3){
					egoBonusDrop += 1000;
					optionBonusDrop += 300;
					ArrayList<Treasure> treasures = monster.treasureArray;
					int tNum = treasures.size();
					for(int i=0; i<tNum; i++){
						Treasure lTreasure = treasures.get(i);
						lTreasure.odds *= 1.5;
						lTreasure.odds += 50;
					}
					monster.stoneInfoOdds *= 1.4;
					monster.stoneInfoOdds += 100;
					monster.emblemInfoOdds *= 1.4;
					monster.emblemInfoOdds += 100;
					monster.exp += lMonster.exp * 2;
				}
				else if(groupNum[0] == 4){
					egoBonusDrop += 1500;
					optionBonusDrop += 450;
					ArrayList<Treasure> treasures = monster.treasureArray;
					int tNum = treasures.size();
					for(int i=0; i<tNum; i++){
						Treasure lTreasure = treasures.get(i);
						lTreasure.odds *= 1.8;
						lTreasure.odds += 75;
					}
					monster.stoneInfoOdds *= 2;
					monster.stoneInfoOdds += 150;
					monster.emblemInfoOdds *= 2;
					monster.emblemInfoOdds += 150;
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
			if(player.maxStairCount == STAIR_BOSS_THREE && player.stairCount == STAIR_BOSS_THREE){
				String monsterNameText = monster.name + "「私がいる限り、ここは通れないぞ！」";
				Common.showOneAlert("敵と遭遇", monsterNameText, "OK");
			}
			else if(player.maxStairCount == STAIR_BOSS_FIVE && player.stairCount == STAIR_BOSS_FIVE){
				String monsterNameText = monster.name + "「すべてを燃やし尽くしてくれよう。まずはそこのお前だ！」";
				Common.showOneAlert("敵と遭遇", monsterNameText, "OK");
			}
			else if(player.maxStairCount == STAIR_BOSS_SIX && player.stairCount == STAIR_BOSS_SIX){
				String monsterNameText = monster.name + "「どれ、少し鍛えてやるとしよう」";
				Common.showOneAlert("敵と遭遇", monsterNameText, "OK");
			}
			else if(player.maxStairCount == STAIR_BOSS_SEVEN && player.stairCount == STAIR_BOSS_SEVEN){
				String monsterNameText = monster.name + "「こんどはこっちまで来たのか…邪魔者め！」";
				Common.showOneAlert("敵と遭遇", monsterNameText, "OK");
			}
			else if(player.maxStairCount == STAIR_BOSS_EIGHT && player.stairCount == STAIR_BOSS_EIGHT){
				String monsterNameText = monster.name + "「地獄の行く末はゆだねられた。力を示してみよ」";
				Common.showOneAlert("敵と遭遇", monsterNameText, "OK");
			}
			else if(player.maxStairCount == STAIR_BOSS_NINE && player.stairCount == STAIR_BOSS_NINE){
				String monsterNameText = monster.name + "「わーい、遊んで」";
				Common.showOneAlert("敵と遭遇", monsterNameText, "OK");
			}
			else if(player.maxStairCount == STAIR_BOSS_TEN && player.stairCount == STAIR_BOSS_TEN){
				String monsterNameText = monster.name + "「ようこそ、私たちの世界へ」";
				Common.showOneAlert("敵と遭遇", monsterNameText, "OK");
			}
			else if(player.maxStairCount == STAIR_BOSS_ELEVEN && player.stairCount == STAIR_BOSS_ELEVEN){
				String monsterNameText = monster.name + "「この混沌を終わらせることができるかな」";
				Common.showOneAlert("敵と遭遇", monsterNameText, "OK");
			}
			else{
				String monsterNameText = monster.name + "が現れた！";
				Common.showOneAlert("敵と遭遇", monsterNameText, "OK");
			}
		}
		//宝箱出現
		else if(randNum <= 80){
			int[] itemType = new int[1];
			int[] num = new int[1];
			int[] percent = new int[1];
			getItemNumber(player.stairCount, itemType, num, percent);
			
			// itemType, num and percent are one-element arrays filled in by getItemNumber.
			tmpItemUser = itemArrayController.setItemUser(itemType[0], num[0], 100, 0);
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


	public void attack(ItemUser attackItemUser, boolean skipPartyAttackFlg) {
		try {
			// One-element arrays act as output parameters filled by attackMonster. Slot 0 stays 0
			// when the matching attacker never swings.
			int[] damage = new int[1];
			int[] hitNum = new int[1];
			int[] followerDamage = new int[1];
			int[] followerHitNum = new int[1];
			int[] extraTargetDamage = new int[1];
			boolean[] criticalFlg = new boolean[1];
			boolean[] weakPointFlg = new boolean[1];
			boolean[] followerCriticalFlg = new boolean[1];
			boolean[] followerWeakPointFlg = new boolean[1];
			boolean[] extraTargetFlg = new boolean[1];

			if (!skipPartyAttackFlg) {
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
						target += attackChara.getItemUserSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_TARGET_PLUS,
								attackItemUser);

					}
					//スキルの旋風を考慮
					if (attackChara.equipSkill != null && attackChara.equipSkill.type == Skill.SKILL_WARRIOR_WHIRLWIND && attackChara.isUseSkill(attackItemUser))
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
								// targets write into the shared scratch arrays extraTargetDamage and
								// extraTargetFlg. extraTargetDamage is passed as both the damage and the
								// hit count slot.
								attackChara.attackMonster(lMonster, attackItemUser,
										extraTargetDamage, extraTargetDamage, extraTargetFlg, extraTargetFlg, false, i);
							}
						} else {
							if (i==0) {
								attackChara.attackMonster(lMonster, attackItemUser,
										followerDamage, followerHitNum, followerCriticalFlg, followerWeakPointFlg, false, i);
							} else {
								Log.d("0 != i dummy", "");
								attackChara.attackMonster(lMonster, attackItemUser,
										extraTargetDamage, extraTargetDamage, extraTargetFlg, extraTargetFlg, false, i);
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
				} else if (damage[0] == Player.PLAYER_DAMAGE_MISS) {
					nowDamageStr = "miss";
				} else if (damage[0] == Player.PLAYER_DAMAGE_SLEEP) {
					nowDamageStr = "ねむりmiss";
				} else if (damage[0] == Player.PLAYER_DAMAGE_FREEZE) {
					nowDamageStr = "とうけつmiss";
				} else if (damage[0] == Player.PLAYER_DAMAGE_STUN) {
					nowDamageStr = "スタンmiss";
				}

				nowDamageColor = NOW_DAMAGE_COLOR_WHITE;

				// A critical hit takes priority over a weak point hit: 2 is critical, 1 is weak
				// point, 0 is normal.
				if (criticalFlg[0]) {
					nowDamageColor = NOW_DAMAGE_COLOR_YELLOW;
				} else if(weakPointFlg[0]) {
					nowDamageColor = NOW_DAMAGE_COLOR_PINK;
				}

				if (followerDamage[0] >= 0) {
					if (followerHitNum[0] < 2) {
						nowDamageStrF = "" + followerDamage[0];
					} else {
						nowDamageStrF = followerHitNum[0] +"HIT " + followerDamage[0];
					}
				} else if (followerDamage[0] == Player.PLAYER_DAMAGE_MISS) {
					nowDamageStrF = "miss";
				} else if (followerDamage[0] == Player.PLAYER_DAMAGE_SLEEP) {
					nowDamageStrF = "ねむりmiss";
				} else if (followerDamage[0] == Player.PLAYER_DAMAGE_FREEZE) {
					nowDamageStrF = "とうけつmiss";
				} else if (followerDamage[0] == Player.PLAYER_DAMAGE_STUN) {
					nowDamageStrF = "スタンmiss";
				}

				nowDamageColorF = NOW_DAMAGE_COLOR_WHITE;

				if (followerCriticalFlg[0]) {
					nowDamageColorF = NOW_DAMAGE_COLOR_YELLOW;
				} else if(followerWeakPointFlg[0]) {
					nowDamageColorF = NOW_DAMAGE_COLOR_PINK;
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
					statusNumber = STATUS_NUMBER_TOWER;
					String str = player.name + "はちからつきた";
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
					int battleAfterItemDrop = player.getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_ITEM_DROP_UP, false)
							+ follower.getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_ITEM_DROP_UP, false);
					// 戦闘前と戦闘後の小さい方を使う
					if (battleAfterItemDrop >= battleBeforeItemDrop) {
						battleAfterItemDrop = battleBeforeItemDrop;
					}

					Skill findSkill = player.getSkillWithType(Skill.SKILL_THIEF_FIND_ITEM);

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
							int[] itemType = new int[1];
							int[] num = new int[1];
							int[] percent = new int[1];
							getItemNumber(player.stairCount, itemType, num, percent);
							tmpItemUser = itemArrayController.setItemUser(itemType[0], num[0], 100, 0);

							if (tmpItemUser.isStone()) {
								Log.d("attack isMonster == false","monster name(kari 2.4");
								stoneFlg = true;
								stoneInfoPercent = percent[0];
							}
						}
					}

					if (tmpItemUser != null) {
						TImage image = new TImage(R.drawable.treasure
								, GL10.GL_NEAREST);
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


					int expFix = player.getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_EXP_UP, false)
							+ follower.getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_EXP_UP, false);

					// expFix is a percentage. For example, exp 200 with expFix 15 gives 200 +
					// (int)(200 × 0.15) = 230.
					monsterExp = monster.exp + (int)(monster.exp * (expFix / 100f));

					// addExp returning false means no level up occurred.
					if (!player.addExp(monsterExp)) {
						statusNumber = STATUS_NUMBER_GET_EXP;
						try {
							//レベルアップしていないアラート
							new Thread(new Runnable() {
								public void run() {
									Common.getHandler().post(new Runnable() {
										public void run() {
											String str = "経験値" + monsterExp
													+ "をえた。(" + player.exp + "/"
													+ player.nextLevel + ")";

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
														statusNumber = STATUS_NUMBER_TOWER;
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
						statusNumber = STATUS_NUMBER_LEVEL_UP;
						updateLevelLabel();
						try {
							//レベルアップしたアラート
							new Thread(new Runnable() {
								public void run() {
									Common.getHandler().post(new Runnable() {
										public void run() {
											String str = "経験値" + monsterExp
													+ "をえた。(" + player.exp + "/"
													+ player.nextLevel + ")レベルアップ！";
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
														statusNumber = STATUS_NUMBER_TOWER;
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
			array.add(i);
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
								String str = tmpItemUser.getName() + "が入っていた。";

								AlertDialog.Builder alertDialogBuilder
									= new AlertDialog.Builder(Common.getActivity());
								if (!magicFlg) {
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
										statusNumber = STATUS_NUMBER_TOWER;
									}
								});
								alertDialogBuilder.setNegativeButton("捨てる",
										new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dlg, int whichButton) {
										itemDialogFlg = false;

										tmpItemUser = null;
										foreImage.clear();
										statusNumber = STATUS_NUMBER_TOWER;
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
		statusNumber = STATUS_NUMBER_GET_ITEM;
	}


	// Picks the monster number for the given stair count; groupSize[0] receives the group size.
	private int getMonsterNumber(int stairCount, int[] groupSize) {
		// Returns a monster number and writes the group size into groupSize[0]. Every band
		// below starts from this default, and the band for stair counts under 10 never changes it.
		// So any stairCount below 10, including zero and negative values, always yields monster 1.
		int monsterNumber = 1;
		// Reset first so a size left in the caller's array by an earlier call never carries over.
		// Any branch that does not assign groupSize[0] therefore means a lone monster. The
		// array must be non-null with at least one element, or this line throws before any roll is
		// made.
		groupSize[0] = 1;
		// The chain runs from low to high stair counts, and each test only sees values that failed
		// every earlier test. So a band's lower bound is the previous test's value. Moving a wider
		// range test above a narrower one swallows every band after it.
		if (10 > stairCount) {
			int groupRoll = 0;
			// (int)(Math.random() * n) yields an integer from 0 to n - 1, each about equally
			// likely, because Math.random() is at least 0 and below 1. Here it is 0, 1 or 2, so a
			// pair comes up one time in 3.
			groupRoll = (int) (Math.random() * 3);
			if (groupRoll == 0) {
				groupSize[0] = 2;
			} // 群れ

		} else if (30 > stairCount) {
			// Roll 0..10, eleven values. The cut points below split them 5/4/2: 0..4 gives monster
			// 1 (5 in 11), 5..8 gives monster 2 (4 in 11), and 9..10 gives monster 3 (2 in 11).
			// Changing the multiplier without moving the cut points shifts all the change onto the
			// last branch.
			int monsterRoll = (int) (Math.random() * 11);
			if (monsterRoll <= 4) {
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} // 群れ
				monsterNumber = 1;
			} else if (monsterRoll <= 8) {
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} // 群れ
				monsterNumber = 2;
			} else {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} // 群れ
				monsterNumber = 3;
			}
		} else if (50 > stairCount) {
			// Cut points 1, 2, 6 and 9 over 0..10 give weights 2, 1, 4, 3 and 1 out of 11 for
			// monsters 2, 3, 4, 5 and 7.
			int monsterRoll = (int) (Math.random() * 11);
			if (monsterRoll <= 1) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else {
					groupSize[0] = 3;
				} // 群れ
				monsterNumber = 2;
			} else if (monsterRoll <= 2) {
				// Roll 0..3: 0 gives a pair and 1 a trio, while 2 or 3 keep the single from the
				// reset. So half of these spawns are alone.
				int groupRoll = (int) (Math.random() * 4);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				}
				monsterNumber = 3;
			} else if (monsterRoll <= 6) {
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} // 群れ
				monsterNumber = 4;
			} else if (monsterRoll <= 9) {
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} // 群れ
				monsterNumber = 5;
			} else {
				// Roll 0..5: 0 or 1 gives a pair (1 in 3), 2 gives a trio (1 in 6), and anything
				// else stays single (1 in 2).
				int groupRoll = (int) (Math.random() * 6);
				if (groupRoll == 0 || groupRoll == 1) {
					groupSize[0] = 2;
				}else if(2== groupRoll){groupSize[0] = 3;}
				monsterNumber = 7;
			}
		} else if (80 > stairCount) {
			int monsterRoll = (int) (Math.random() * 11);
			if (monsterRoll <= 2) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (groupRoll == 1) {
					groupSize[0] = 3;
				}
				monsterNumber = 4;
			} else if (monsterRoll <= 6) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (groupRoll == 1) {
					groupSize[0] = 3;
				}
				monsterNumber = 5;
			} else if (monsterRoll <= 8) {
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} // 群れ
				monsterNumber = 6;
			} else {
				// Four equally likely outcomes: a pair, a trio, a group of four, or the single
				// left by the reset.
				int groupRoll = (int) (Math.random() * 4);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				} else if (2 == groupRoll) {
					groupSize[0] = 4;
				}
				monsterNumber = 7;
			}
		} else if (100 > stairCount) {
			int monsterRoll = (int) (Math.random() * 11);
			if (monsterRoll <= 2) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				}
				monsterNumber = 6;
			} else if (monsterRoll <= 6) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				} else if (2 == groupRoll) {
					groupSize[0] = 4;
				}
				monsterNumber = 7;
			} else if (monsterRoll <= 8) {
				int groupRoll = (int) (Math.random() * 4);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				}
				monsterNumber = 8;
			} else {
				int groupRoll = (int) (Math.random() * 4);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				}
				monsterNumber = 9;
			}
		} else if (STAIR_BOSS_ONE == stairCount) {
			// A fixed stair returns a fixed monster and keeps the group size of 1 from the reset.
			// This test must stay above the 150 range, which would otherwise take stair 100 into
			// the random band.
			monsterNumber = 10;
		} else if (150 > stairCount) {
			// Roll 0..11, twelve values. The final else covers only 11, so monster 15 comes up 1
			// time in 12.
			int monsterRoll = (int) (Math.random() * 12);
			if (monsterRoll <= 2) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				}
				monsterNumber = 11;
			} else if (monsterRoll <= 6) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} // 群れ
				monsterNumber = 12;
			} else if (monsterRoll <= 8) {
				int groupRoll = (int) (Math.random() * 4);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				}
				monsterNumber = 13;
			} else if (monsterRoll <= 10) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} // 群れ
				monsterNumber = 14;
			} else {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} // 群れ
				monsterNumber = 15;
			}

		} else if (200 > stairCount) {
			// Roll 0..16. Cut points 2, 5, 8, 10, 12 and 14 give weights 3, 3, 3, 2, 2, 2 and 2
			// out of 17 for monsters 11 to 17.
			int monsterRoll = (int) (Math.random() * 17);
			if (monsterRoll <= 2) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				} else if (2 == groupRoll) {
					groupSize[0] = 4;
				}
				monsterNumber = 11;
			} else if (monsterRoll <= 5) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				}
				monsterNumber = 12;
			} else if (monsterRoll <= 8) {
				int groupRoll = (int) (Math.random() * 4);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				} else if (2 == groupRoll) {
					groupSize[0] = 4;
				}
				monsterNumber = 13;
			} else if (monsterRoll <= 10) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				}
				monsterNumber = 14;
			} else if (monsterRoll <= 12) {
				int groupRoll = (int) (Math.random() * 4);
				if (groupRoll == 0 || 1 == groupRoll) {
					groupSize[0] = 2;
				} else if (2 == groupRoll) {
					groupSize[0] = 3;
				}
				monsterNumber = 15;
			} else if (monsterRoll <= 14) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} // 群れ
				monsterNumber = 16;
			} else {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				}
				monsterNumber = 17;
			}
		} else if (STAIR_CENTER_BOSS_ONE == stairCount) {
			// Fixed stair with a single monster. It must stay above the 250 range test.
			monsterNumber = 18;
		} else if (250 > stairCount) {
			// Roll 0..11. Weights are 3, 4, 2, 2 and 1 out of 12 for monsters 15, 16, 17, 19 and
			// 20.
			int monsterRoll = (int) (Math.random() * 12);
			if (monsterRoll <= 2) {
				int groupRoll = (int) (Math.random() * 4);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				} else if (2 == groupRoll) {
					groupSize[0] = 4;
				}
				monsterNumber = 15;
			} else if (monsterRoll <= 6) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} // 群れ
				monsterNumber = 16;
			} else if (monsterRoll <= 8) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0 || 1 == groupRoll) {
					groupSize[0] = 2;
				} else if (2 == groupRoll) {
					groupSize[0] = 3;
				}
				monsterNumber = 17;
			} else if (monsterRoll <= 10) {
				int groupRoll = (int) (Math.random() * 5);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				}
				monsterNumber = 19;
			} else {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} // 群れ
				monsterNumber = 20;
			}
		} else if (300 > stairCount) {
			// Roll 0..15. The final else takes 13..15 (3 in 16) and gives monster 18 with no group
			// roll, so it always appears alone here.
			int monsterRoll = (int) (Math.random() * 16);
			if (monsterRoll <= 3) {
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} // 群れ
				monsterNumber = 21;
			} else if (monsterRoll <= 6) {
				int groupRoll = (int) (Math.random() * 4);
				// 1 >= groupRoll covers 0 and 1, so a pair comes up half the time.
				if (1 >= groupRoll) {
					groupSize[0] = 2;
				} // 群れ
				monsterNumber = 22;
			} else if (monsterRoll <= 9) {
				int groupRoll = (int) (Math.random() * 5);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				} else if (2 == groupRoll) {
					groupSize[0] = 4;
				}
				monsterNumber = 19;
			} else if (monsterRoll <= 12) {
				// The two ifs below are separate rather than chained. groupRoll holds one value, so
				// at most one of them assigns. 2 or 3 keep the single.
				int groupRoll = (int) (Math.random() * 4);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				if (1 == groupRoll) {
					groupSize[0] = 3;
				}
				monsterNumber = 20;
			} else {
				monsterNumber = 18;
			}
		} else if (STAIR_BOSS_TWO == stairCount) {
			// Fixed stair with a single monster. It must stay above the 350 range test.
			monsterNumber = 23;
		} else if (350 > stairCount) {
			// Roll 0..13. Monster 26 comes only on 13, 1 time in 14, and always alone.
			int monsterRoll = (int) (Math.random() * 14);
			if (monsterRoll <= 3) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				}
				monsterNumber = 21;
			} else if (monsterRoll <= 6) {
				int groupRoll = (int) (Math.random() * 4);
				if (1 >= groupRoll) {
					groupSize[0] = 2;
				} else if (2 == groupRoll) {
					groupSize[0] = 3;
				}
				monsterNumber = 22;
			} else if (monsterRoll <= 9) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 24;
			} else if (monsterRoll <= 12) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} // 群れ
				monsterNumber = 25;
			} else {
				monsterNumber = 26;
			}
		} else if (400 > stairCount) {
			// Roll 0..23. Weights are 4, 3, 3, 3, 2, 6 and 3 out of 24 for monsters 21, 22, 24,
			// 25, 26, 27 and 28. The 26 slice has no group roll.
			int monsterRoll = (int) (Math.random() * 24);
			if (monsterRoll <= 3) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				} else if (2 == groupRoll) {
					groupSize[0] = 4;
				}
				monsterNumber = 21;
			} else if (monsterRoll <= 6) {
				int groupRoll = (int) (Math.random() * 4);
				// 2 >= groupRoll covers 0..2, giving a pair three times in four and a trio
				// otherwise. It never gives a single.
				if (2 >= groupRoll) {
					groupSize[0] = 2;
				} else if (3 == groupRoll) {
					groupSize[0] = 3;
				}
				monsterNumber = 22;
			} else if (monsterRoll <= 9) {
				// 1 or 2 gives a trio (half the time), 0 gives a pair, and 3 stays single.
				int groupRoll = (int) (Math.random() * 4);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll || 2 == groupRoll) {
					groupSize[0] = 3;
				}
				monsterNumber = 24;
			} else if (monsterRoll <= 12) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				}
				monsterNumber = 25;
			} else if (monsterRoll <= 14) {
				monsterNumber = 26;
			} else if (monsterRoll <= 20) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 27;
			} else {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 28;
			}
		} else if (450 > stairCount) {
			// Roll 0..23. Weights are 4, 3, 3, 3, 3, 5 and 3 out of 24 for monsters 29, 30, 31,
			// 25, 26, 27 and 28.
			int monsterRoll = (int) (Math.random() * 24);
			if (monsterRoll <= 3) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 29;
			} else if (monsterRoll <= 6) {
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 30;
			} else if (monsterRoll <= 9) {
				monsterNumber = 31;
			} else if (monsterRoll <= 12) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				} else if (2 == groupRoll) {
					groupSize[0] = 4;
				}
				monsterNumber = 25;
			} else if (monsterRoll <= 15) {
				monsterNumber = 26;
			} else if (monsterRoll <= 20) {
				// No group roll: monsters 27 and 28 in this band always come as a pair.
				groupSize[0] = 2;
				monsterNumber = 27;
			} else {
				groupSize[0] = 2;
				monsterNumber = 28;
			}
		} else if (500 > stairCount) {
			// Roll 0..16. Weights are 4, 3, 3, 3, 2 and 2 out of 17 for monsters 29, 30, 31, 26,
			// 33 and 32.
			int monsterRoll = (int) (Math.random() * 17);
			if (monsterRoll <= 3) {
				groupSize[0] = 2;
				monsterNumber = 29;
			} else if (monsterRoll <= 6) {
				groupSize[0] = 2;
				monsterNumber = 30;
			} else if (monsterRoll <= 9) {
				// A roll of 6 makes a pair only 1 time in 6 for monster 31 here.
				int groupRoll = (int) (Math.random() * 6);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 31;
			} else if (monsterRoll <= 12) {
				monsterNumber = 26;
			} else if (monsterRoll <= 14) {
				monsterNumber = 33;
			} else {
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 32;
			}
		} else if (STAIR_BOSS_THREE == stairCount) {
			// Fixed stair with a single monster. It must stay above the 550 range test.
			monsterNumber = 34;
		} else if (550 > stairCount) {
			// Roll 0..16. Weights are 4, 3, 3, 2, 3 and 2 out of 17 for monsters 35, 36, 31, 37,
			// 33 and 32.
			int monsterRoll = (int) (Math.random() * 17);
			if (monsterRoll <= 3) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 35;
			} else if (monsterRoll <= 6) {
				if (monsterRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 36;
			} else if (monsterRoll <= 9) {
				int groupRoll = (int) (Math.random() * 4);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 31;
			} else if (monsterRoll <= 11) {
				monsterNumber = 37;
			} else if (monsterRoll <= 14) {
				monsterNumber = 33;
			} else {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0 || 1 == groupRoll) {
					groupSize[0] = 2;
				} else if (2 == groupRoll) {
					groupSize[0] = 3;
				}
				monsterNumber = 32;
			}
		} else if (600 > stairCount) {
			// Roll 0..17. Weights are 4, 3, 3, 3, 3 and 2 out of 18 for monsters 35, 36, 40, 37,
			// 38 and 39.
			int monsterRoll = (int) (Math.random() * 18);
			if (monsterRoll <= 3) {
				groupSize[0] = 2;
				monsterNumber = 35;
			} else if (monsterRoll <= 6) {
				groupSize[0] = 2;

				monsterNumber = 36;
			} else if (monsterRoll <= 9) {
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 40;
			} else if (monsterRoll <= 12) {
				monsterNumber = 37;
			} else if (monsterRoll <= 15) {
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 38;
			} else {
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 39;
			}
		} else if (650 > stairCount) {
			// Roll 0..29. Weights are 4, 3, 3, 4, 4, 3, 5 and 4 out of 30 for monsters 35, 36, 40,
			// 37, 38, 39, 41 and 42.
			int monsterRoll = (int) (Math.random() * 30);
			if (monsterRoll <= 3) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0 || 1 == groupRoll) {
					groupSize[0] = 2;
				} else if (2 == groupRoll) {
					groupSize[0] = 3;
				}
				monsterNumber = 35;
			} else if (monsterRoll <= 6) {
				// A roll of 2 covers both outcomes, so monster 36 here is always a pair or a trio,
				// never single.
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				}
				monsterNumber = 36;
			} else if (monsterRoll <= 9) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 40;
			} else if (monsterRoll <= 13) {
				int groupRoll = (int) (Math.random() * 4);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 37;
			} else if (monsterRoll <= 17) {
				int groupRoll = (int) (Math.random() * 2);
				groupSize[0] = 2;
				monsterNumber = 38;
			} else if (monsterRoll <= 20) {
				// No roll: monster 39 in this band always comes as a pair.
				groupSize[0] = 2;
				monsterNumber = 39;
			} else if (monsterRoll <= 25) {
				int groupRoll = (int) (Math.random() * 4);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 41;
			} else {
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 42;
			}
		} else if (STAIR_BOSS_FOUR == stairCount) {
			// Fixed stair with a single monster. It must stay above the 700 range test.
			monsterNumber = 43;
		} else if (700 > stairCount) {
			// Roll 0..29 with the same cut points as the band before. Monsters 44 and 45 take the
			// slices held by 35 and 36 there.
			int monsterRoll = (int) (Math.random() * 30);
			if (monsterRoll <= 3) {
				// Nested roll of 10. Nine times in 10 it gives monster 44 with its own group roll,
				// and once in 10 it gives monster 46 alone. Overall, 46 comes up 4/30 × 1/10, or 1
				// in 75 spawns in this band.
				int variantRoll = (int) (Math.random() * 10);
				if (variantRoll != 0) {
					int groupRoll = (int) (Math.random() * 3);
					if (groupRoll == 0) {
						groupSize[0] = 2;
					}
					monsterNumber = 44;
				} else {
					monsterNumber = 46;
				}
			} else if (monsterRoll <= 6) {
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 45;
			} else if (monsterRoll <= 9) {
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 40;
			} else if (monsterRoll <= 13) {
				int groupRoll = (int) (Math.random() * 5);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 37;
			} else if (monsterRoll <= 17) {
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				}
				monsterNumber = 38;
			} else if (monsterRoll <= 20) {
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				}
				monsterNumber = 39;
			} else if (monsterRoll <= 25) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 41;
			} else {
				// 0 gives a trio and anything else a pair, so monster 42 here is never alone.
				int groupRoll = (int) (Math.random() * 4);
				if (groupRoll == 0) {
					groupSize[0] = 3;
				} else {
					groupSize[0] = 2;
				}
				monsterNumber = 42;
			}
		} else if (STAIR_BOSS_FIVE == stairCount) {
			// Fixed stair with a single monster. Stair 700 also lies inside the 1000 range below,
			// so this test has to stay ahead of it.
			monsterNumber = 47;
		} else if (STAIR_CENTER_BOSS_TWO == stairCount) {
			// Stair 850 lies inside the 1000 range that follows, so this equality test must stay
			// above it. Below it, stair 850 would become a random roll.
			monsterNumber = 57;
		} else if (1000 > stairCount) {
			// Roll 0..77, 78 values. This band covers 701..849 and 851..999, because 700 and 850
			// were taken above. Several slices split again at 850.
			int monsterRoll = (int) (Math.random() * 78);
			// Slice weights out of 78: 11 for monster 41, and 8 each for 42, 37, 44/46 and 45/56.
			// Then 6 each for 48 and 49, 5 for 50, 4 each for 51, 52 and 53, and 3 each for 54 and
			// 55.
			if (monsterRoll <= 10) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 3;
				} else {
					groupSize[0] = 2;
				}

				monsterNumber = 41;
			} else if (monsterRoll <= 18) {
				int groupRoll = (int) (Math.random() * 4);

				if (groupRoll == 0) {
					groupSize[0] = 4;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				} else {
					groupSize[0] = 2;
				}
				monsterNumber = 42;
			} else if (monsterRoll <= 26) {
				// Splits this band at 850. Below it, a pair or a single comes up half the time
				// each. From 851 up, the group is always 2, 3 or 4, a third each.
				if (850 > stairCount) {
					int groupRoll = (int) (Math.random() * 2);
					if (groupRoll == 0) {
						groupSize[0] = 2;
					}
				} else {
					int groupRoll = (int) (Math.random() * 3);
					if (groupRoll == 0) {
						groupSize[0] = 2;
					} else if (1 == groupRoll) {
						groupSize[0] = 3;
					} else {
						groupSize[0] = 4;
					}
				}
				monsterNumber = 37;
			} else if (monsterRoll <= 34) {
				// One time in 10 this slice swaps monster 44 for 46, which gets no group roll and
				// comes alone.
				int variantRoll = (int) (Math.random() * 10);
				if (variantRoll != 0) {
					int groupRoll = (int) (Math.random() * 3);
					if (groupRoll == 0) {
						groupSize[0] = 3;
					} else {
						groupSize[0] = 2;
					}
					monsterNumber = 44;
				} else {
					monsterNumber = 46;
				}
			} else if (monsterRoll <= 42) {
				int variantRoll = (int) (Math.random() * 10);
				if (variantRoll != 0) {
					int groupRoll = (int) (Math.random() * 3);
					if (groupRoll == 0) {
						groupSize[0] = 3;
					} else {
						groupSize[0] = 2;
					}
					monsterNumber = 45;
				} else {
					monsterNumber = 56;
				}
			} else if (monsterRoll <= 48) {
				if (850 > stairCount) {
					int groupRoll = (int) (Math.random() * 3);
					if (groupRoll == 0) {
						groupSize[0] = 2;
					} else if (1 == groupRoll) {
						groupSize[0] = 3;
					}
				} else {
					int groupRoll = (int) (Math.random() * 4);
					if (groupRoll == 0) {
						groupSize[0] = 2;
					} else if (1 == groupRoll || 2 == groupRoll) {
						groupSize[0] = 3;
					} else if (3 == groupRoll) {
						groupSize[0] = 4;
					}
				}
				monsterNumber = 48;
			} else if (monsterRoll <= 54) {
				if (850 > stairCount) {
					int groupRoll = (int) (Math.random() * 3);
					if (groupRoll == 0) {
						groupSize[0] = 3;
					} else if (1 == groupRoll) {
						groupSize[0] = 2;
					}
				} else {
					int groupRoll = (int) (Math.random() * 4);
					if (groupRoll == 0) {
						groupSize[0] = 2;
					} else if (1 == groupRoll || 2 == groupRoll) {
						groupSize[0] = 3;
					} else if (3 == groupRoll) {
						groupSize[0] = 4;
					}
				}
				monsterNumber = 49;
			} else if (monsterRoll <= 59) {
				if (850 > stairCount) {
					// Below 850, a roll of 6 gives a trio 2 in 6, a group of four 1 in 6 and a
					// pair 3 in 6. From 851, a roll of 5 moves the pair down to 2 in 5. It is
					// never single either way.
					int groupRoll = (int) (Math.random() * 6);
					if (groupRoll == 0 || 2 == groupRoll) {
						groupSize[0] = 3;
					} else if (1 == groupRoll) {
						groupSize[0] = 4;
					} else {
						groupSize[0] = 2;
					}
				} else {
					int groupRoll = (int) (Math.random() * 5);
					if (groupRoll == 0 || 2 == groupRoll) {
						groupSize[0] = 3;
					} else if (1 == groupRoll) {
						groupSize[0] = 4;
					} else {
						groupSize[0] = 2;
					}
				}
				monsterNumber = 50;
			} else if (monsterRoll <= 63) {
				if (850 > stairCount) {
					int groupRoll = (int) (Math.random() * 6);
					if (groupRoll == 0 || 2 == groupRoll) {
						groupSize[0] = 3;
					} else if (1 == groupRoll) {
						groupSize[0] = 4;
					} else {
						groupSize[0] = 2;
					}
				} else {
					int groupRoll = (int) (Math.random() * 5);
					if (groupRoll == 0 || 2 == groupRoll) {
						groupSize[0] = 3;
					} else if (1 == groupRoll) {
						groupSize[0] = 4;
					} else {
						groupSize[0] = 2;
					}
				}
				monsterNumber = 51;
			} else if (monsterRoll <= 67) {
				if (850 > stairCount) {
					// Below 850, a roll of 4 leaves half these spawns single. From 851, a roll of
					// 3 leaves a third single.
					int groupRoll = (int) (Math.random() * 4);
					if (groupRoll == 0) {
						groupSize[0] = 3;
					} else if (1 == groupRoll) {
						groupSize[0] = 2;
					}
				} else {
					int groupRoll = (int) (Math.random() * 3);
					if (groupRoll == 0) {
						groupSize[0] = 3;
					} else if (1 == groupRoll) {
						groupSize[0] = 2;
					}
				}
				monsterNumber = 52;
			} else if (monsterRoll <= 71) {
				// The last three slices give monsters 53, 54 and 55 with no group roll, so they
				// are always alone in this band.
				monsterNumber = 53;
			} else if (monsterRoll <= 74) {
				monsterNumber = 54;
			} else {
				monsterNumber = 55;
			}
		} else if (STAIR_BOSS_SIX == stairCount) {
			// Fixed stair with a single monster. It must stay above the 1200 range test.
			monsterNumber = 58;
		} else if (STAIR_CENTER_BOSS_THREE == stairCount) {
			// Stair 1100 lies inside the 1200 range below, so this test must come first.
			monsterNumber = 68;
		} else if (1200 > stairCount) {
			// Roll 0..84, 85 values, for stairs 1001..1099 and 1101..1199. Weights are 8 for
			// monster 48 and 7 each for 49, 59, 60, 61, 62/67 and 63/56. Then 4 each for 64, 65,
			// 50, 51 and 52, and 5 each for 53, 54 and 55.
			int monsterRoll = (int) (Math.random() * 85);
			if (monsterRoll <= 7) {
				int groupRoll = (int) (Math.random() * 4);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll || 2 == groupRoll) {
					groupSize[0] = 3;
				} else if (3 == groupRoll) {
					groupSize[0] = 4;
				}
				monsterNumber = 48;
			} else if (monsterRoll <= 14) {
				int groupRoll = (int) (Math.random() * 4);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll || 2 == groupRoll) {
					groupSize[0] = 3;
				} else if (3 == groupRoll) {
					groupSize[0] = 4;
				}
				monsterNumber = 49;
			} else if (monsterRoll <= 21) {
				// Below 1100, a roll of 3 leaves a single a third of the time. From 1101, a roll
				// of 2 always gives a pair or a trio.
				if (1100 > stairCount) {
					int groupRoll = (int) (Math.random() * 3);
					if (groupRoll == 0) {
						groupSize[0] = 2;
					} else if (1 == groupRoll) {
						groupSize[0] = 3;
					}
				} else {
					int groupRoll = (int) (Math.random() * 2);
					if (groupRoll == 0) {
						groupSize[0] = 2;
					} else if (1 == groupRoll) {
						groupSize[0] = 3;
					}
				}
				monsterNumber = 59;
			} else if (monsterRoll <= 28) {
				if (1100 > stairCount) {
					int groupRoll = (int) (Math.random() * 3);
					if (groupRoll == 0) {
						groupSize[0] = 2;
					} else if (1 == groupRoll) {
						groupSize[0] = 3;
					}
				} else {
					int groupRoll = (int) (Math.random() * 2);
					if (groupRoll == 0) {
						groupSize[0] = 2;
					} else if (1 == groupRoll) {
						groupSize[0] = 3;
					}
				}
				monsterNumber = 60;
			} else if (monsterRoll <= 35) {
				int groupRoll = (int) (Math.random() * 4);
				if (groupRoll == 0 || 1 == groupRoll) {
					groupSize[0] = 2;
				} else if (2 == groupRoll) {
					groupSize[0] = 3;
				}
				monsterNumber = 61;
			} else if (monsterRoll <= 42) {
				// A roll of 11 gives monster 67 alone 1 time in 11 for this slice. The next slice
				// rolls 10 for its alternative.
				int variantRoll = (int) (Math.random() * 11);
				if (variantRoll != 0) {
					int groupRoll = (int) (Math.random() * 4);
					if (groupRoll == 0) {
						groupSize[0] = 2;
					} else if (1 == groupRoll) {
						groupSize[0] = 3;
					}
					monsterNumber = 62;
				} else {
					monsterNumber = 67;

				}
			} else if (monsterRoll <= 49) {
				int variantRoll = (int) (Math.random() * 10);
				if (variantRoll != 0) {
					int groupRoll = (int) (Math.random() * 4);
					if (groupRoll == 0) {
						groupSize[0] = 2;
					} else if (1 == groupRoll) {
						groupSize[0] = 3;
					}
					monsterNumber = 63;
				} else {
					monsterNumber = 56;

				}
			} else if (monsterRoll <= 53) {
				monsterNumber = 64;
			} else if (monsterRoll <= 57) {
				monsterNumber = 65;
			} else if (monsterRoll <= 61) {
				int groupRoll = (int) (Math.random() * 4);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll || 2 == groupRoll) {
					groupSize[0] = 3;
				} else {
					groupSize[0] = 4;
				}
				monsterNumber = 50;
			} else if (monsterRoll <= 65) {
				int groupRoll = (int) (Math.random() * 4);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll || 2 == groupRoll) {
					groupSize[0] = 3;
				} else {
					groupSize[0] = 4;
				}
				monsterNumber = 51;
			} else if (monsterRoll <= 69) {
				int groupRoll = (int) (Math.random() * 4);
				if (groupRoll == 0 || 1 == groupRoll) {
					groupSize[0] = 2;
				} else if (2 == groupRoll) {
					groupSize[0] = 3;
				} else {
					groupSize[0] = 4;
				}
				monsterNumber = 52;
			} else if (monsterRoll <= 74) {
				int groupRoll = (int) (Math.random() * 5);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 53;
			} else if (monsterRoll <= 79) {
				int groupRoll = (int) (Math.random() * 5);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 54;
			} else {
				monsterNumber = 55;
			}
		} else if (STAIR_BOSS_SEVEN == stairCount) {
			// Fixed stair with a single monster. It must stay above the 1400 range test.
			monsterNumber = 69;
		} else if (1400 > stairCount) {
			// Roll 0..84 for stairs 1201..1399, with the same cut points as the band before.
			// Monsters 70 and 71 take the first two slices, and 72 and 73 replace 50 and 51 with
			// no group roll.
			int monsterRoll = (int) (Math.random() * 85);
			if (monsterRoll <= 7) {
				int groupRoll = (int) (Math.random() * 4);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				}
				monsterNumber = 70;
			} else if (monsterRoll <= 14) {
				int groupRoll = (int) (Math.random() * 4);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				}
				monsterNumber = 71;
			} else if (monsterRoll <= 21) {
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				}
				monsterNumber = 59;
			} else if (monsterRoll <= 28) {
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				}
				monsterNumber = 60;
			} else if (monsterRoll <= 35) {
				int groupRoll = (int) (Math.random() * 4);
				if (groupRoll == 0 || 1 == groupRoll) {
					groupSize[0] = 2;
				} else if (2 == groupRoll) {
					groupSize[0] = 3;
				}
				monsterNumber = 61;
			} else if (monsterRoll <= 42) {
				int variantRoll = (int) (Math.random() * 11);
				if (variantRoll != 0) {
					int groupRoll = (int) (Math.random() * 4);
					if (groupRoll == 0) {
						groupSize[0] = 2;
					} else if (1 == groupRoll) {
						groupSize[0] = 3;
					}
					monsterNumber = 62;
				} else {
					monsterNumber = 67;
				}

			} else if (monsterRoll <= 49) {
				int variantRoll = (int) (Math.random() * 10);
				if (variantRoll != 0) {
					int groupRoll = (int) (Math.random() * 4);
					if (groupRoll == 0) {
						groupSize[0] = 2;
					} else if (1 == groupRoll) {
						groupSize[0] = 3;
					}
					monsterNumber = 63;
				} else {
					monsterNumber = 56;
				}
			} else if (monsterRoll <= 53) {
				monsterNumber = 64;
			} else if (monsterRoll <= 57) {
				monsterNumber = 65;
			} else if (monsterRoll <= 61) {
				monsterNumber = 72;
			} else if (monsterRoll <= 65) {
				monsterNumber = 73;
			} else if (monsterRoll <= 69) {
				int groupRoll = (int) (Math.random() * 4);
				if (groupRoll == 0 || 1 == groupRoll) {
					groupSize[0] = 2;
				} else if (2 == groupRoll) {
					groupSize[0] = 3;
				} else {
					groupSize[0] = 4;
				}
				monsterNumber = 52;
			} else if (monsterRoll <= 74) {
				int groupRoll = (int) (Math.random() * 4);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 53;
			} else if (monsterRoll <= 79) {
				int groupRoll = (int) (Math.random() * 4);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 54;
			} else {
				int groupRoll = (int) (Math.random() * 4);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 55;
			}
		} else if (STAIR_CENTER_BOSS_FOUR == stairCount) {
			// Fixed stair with a single monster. It must stay above the 1600 range test.
			monsterNumber = 74;
		} else if (1600 > stairCount) {
			// Roll 0..98, 99 values, for stairs 1401..1599. Weights are 8, 7, 7, 7, 7, 7, 7, 4, 4,
			// 4, 4, 5, 6, 6, 4, 4, 4 and 4 for monsters 70, 71, 59, 60, 61, 62/67, 63/56, 64, 65,
			// 72, 73, 53, 54, 55, 75, 76, 78 and 79.
			int monsterRoll = (int) (Math.random() * 99);
			if (monsterRoll <= 7) {
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				}
				monsterNumber = 70;
			} else if (monsterRoll <= 14) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				}
				monsterNumber = 71;
			} else if (monsterRoll <= 21) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				} else if (2 == groupRoll) {
					groupSize[0] = 4;
				}
				monsterNumber = 59;
			} else if (monsterRoll <= 28) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				} else if (2 == groupRoll) {
					groupSize[0] = 4;
				}
				monsterNumber = 60;
			} else if (monsterRoll <= 35) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				} else if (2 == groupRoll) {
					groupSize[0] = 4;
				}
				monsterNumber = 61;

			} else if (monsterRoll <= 42) {
				int variantRoll = (int) (Math.random() * 11);
				if (variantRoll != 0) {
					int groupRoll = (int) (Math.random() * 3);
					if (groupRoll == 0) {
						groupSize[0] = 2;
					} else if (1 == groupRoll) {
						groupSize[0] = 3;
					} else if (2 == groupRoll) {
						groupSize[0] = 4;
					}
					monsterNumber = 62;
				} else {
					monsterNumber = 67;
				}

			} else if (monsterRoll <= 49) {
				int variantRoll = (int) (Math.random() * 10);
				if (variantRoll != 0) {
					int groupRoll = (int) (Math.random() * 3);
					if (groupRoll == 0) {
						groupSize[0] = 2;
					} else if (1 == groupRoll) {
						groupSize[0] = 3;
					} else if (2 == groupRoll) {
						groupSize[0] = 4;
					}
					monsterNumber = 63;
				} else {
					monsterNumber = 56;
				}
			} else if (monsterRoll <= 53) {
				monsterNumber = 64;
			} else if (monsterRoll <= 57) {
				monsterNumber = 65;
			} else if (monsterRoll <= 61) {
				monsterNumber = 72;
			} else if (monsterRoll <= 65) {
				monsterNumber = 73;
			} else if (monsterRoll <= 70) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 53;
			} else if (monsterRoll <= 76) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 54;
			} else if (monsterRoll <= 82) {
				int groupRoll = (int) (Math.random() * 4);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 55;
			} else if (monsterRoll <= 86) {
				int groupRoll = (int) (Math.random() * 4);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				}
				monsterNumber = 75;
			} else if (monsterRoll <= 90) {
				int groupRoll = (int) (Math.random() * 4);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				}
				monsterNumber = 76;
			} else if (monsterRoll <= 94) {
				monsterNumber = 78;
			} else if (monsterRoll <= 98) {
				monsterNumber = 79;
			} else {
				monsterNumber = 79;
			}

		} else if (STAIR_BOSS_EIGHT == stairCount) {
			// Fixed stair with a single monster. It must stay above the 1800 range test.
			monsterNumber = 80;
		} else if (1800 > stairCount) {
			// Roll 0..110, 111 values, for stairs 1601..1799. It opens with 70 (7) and 71 (6),
			// then 84/90, 85, 86, 81, 82/67 and 83/56. It closes with two slices of 6 for monsters
			// 59 and 60.
			int monsterRoll = (int) (Math.random() * 111);
			if (monsterRoll <= 6) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				} else if (2 == groupRoll) {
					groupSize[0] = 4;
				}
				monsterNumber = 70;
			} else if (monsterRoll <= 12) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				} else if (2 == groupRoll) {
					groupSize[0] = 4;
				}
				monsterNumber = 71;
			} else if (monsterRoll <= 17) {
				int variantRoll = (int) (Math.random() * 11);
				if (variantRoll != 0) {
					int groupRoll = (int) (Math.random() * 4);
					if (groupRoll == 0) {
						groupSize[0] = 2;
					} else if (1 == groupRoll) {
						groupSize[0] = 3;
					}
					monsterNumber = 84;
				} else {
					monsterNumber = 90;

				}
			} else if (monsterRoll <= 22) {

				int groupRoll = (int) (Math.random() * 4);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				}
				monsterNumber = 85;
			} else if (monsterRoll <= 28) {
				int groupRoll = (int) (Math.random() * 4);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				}

				monsterNumber = 86;
			} else if (monsterRoll <= 35) {
				int groupRoll = (int) (Math.random() * 4);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				}
				monsterNumber = 81;
			} else if (monsterRoll <= 42) {

				int variantRoll = (int) (Math.random() * 11);
				if (variantRoll != 0) {
					int groupRoll = (int) (Math.random() * 4);
					if (groupRoll == 0) {
						groupSize[0] = 2;
					} else if (1 == groupRoll) {
						groupSize[0] = 3;
					}
					monsterNumber = 82;
				} else {
					monsterNumber = 67;
				}

			} else if (monsterRoll <= 49) {
				int variantRoll = (int) (Math.random() * 10);
				if (variantRoll != 0) {
					int groupRoll = (int) (Math.random() * 4);
					if (groupRoll == 0) {
						groupSize[0] = 2;
					} else if (1 == groupRoll) {
						groupSize[0] = 3;
					}
					monsterNumber = 83;
				} else {
					monsterNumber = 56;
				}
			} else if (monsterRoll <= 53) {
				int groupRoll = (int) (Math.random() * 5);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 64;
			} else if (monsterRoll <= 57) {
				int groupRoll = (int) (Math.random() * 5);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 65;
			} else if (monsterRoll <= 61) {
				monsterNumber = 72;
			} else if (monsterRoll <= 65) {
				monsterNumber = 73;
			} else if (monsterRoll <= 70) {
				monsterNumber = 87;
			} else if (monsterRoll <= 76) {
				monsterNumber = 88;
			} else if (monsterRoll <= 80) {
				monsterNumber = 89;
			} else if (monsterRoll <= 86) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				}
				monsterNumber = 75;
			} else if (monsterRoll <= 90) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				}
				monsterNumber = 76;
			} else if (monsterRoll <= 94) {
				monsterNumber = 78;
			} else if (monsterRoll <= 98) {
				monsterNumber = 79;
			} else if (monsterRoll <= 104) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				} else if (2 == groupRoll) {
					groupSize[0] = 4;
				}
				monsterNumber = 59;
			} else {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				} else if (2 == groupRoll) {
					groupSize[0] = 4;
				}
				monsterNumber = 60;
			}

		} else if (STAIR_CENTER_BOSS_FIVE == stairCount) {
			// This is the only fixed stair that also sets a group: four of monster 91. The other
			// fixed stairs keep the single from the reset.
			monsterNumber = 91;
			groupSize[0] = 4;
		} else if (2000 > stairCount) {
			// Roll 0..114, 115 values, for stairs 1801..1999. It follows the layout of the band
			// before, with 92 and 93 in the first two slices. Then come 99..104 for monster 94,
			// and 105..109 and 110..114 for monsters 95 and 96, both alone.
			int monsterRoll = (int) (Math.random() * 115);
			if (monsterRoll <= 6) {
				int groupRoll = (int) (Math.random() * 4);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				}
				monsterNumber = 92;
			} else if (monsterRoll <= 12) {
				int groupRoll = (int) (Math.random() * 4);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				}
				monsterNumber = 93;
			} else if (monsterRoll <= 17) {
				int variantRoll = (int) (Math.random() * 11);
				if (variantRoll != 0) {
					int groupRoll = (int) (Math.random() * 3);
					if (groupRoll == 0) {
						groupSize[0] = 2;
					} else if (1 == groupRoll) {
						groupSize[0] = 3;
					}
					monsterNumber = 84;
				} else {
					monsterNumber = 90;

				}
			} else if (monsterRoll <= 22) {

				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				}
				monsterNumber = 85;
			} else if (monsterRoll <= 28) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				}

				monsterNumber = 86;
			} else if (monsterRoll <= 35) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				}
				monsterNumber = 81;
			} else if (monsterRoll <= 42) {

				int variantRoll = (int) (Math.random() * 11);
				if (variantRoll != 0) {
					int groupRoll = (int) (Math.random() * 3);
					if (groupRoll == 0) {
						groupSize[0] = 2;
					} else if (1 == groupRoll) {
						groupSize[0] = 3;
					}
					monsterNumber = 82;
				} else {
					monsterNumber = 67;
				}

			} else if (monsterRoll <= 49) {
				int variantRoll = (int) (Math.random() * 10);
				if (variantRoll != 0) {
					int groupRoll = (int) (Math.random() * 3);
					if (groupRoll == 0) {
						groupSize[0] = 2;
					} else if (1 == groupRoll) {
						groupSize[0] = 3;
					}
					monsterNumber = 83;
				} else {
					monsterNumber = 56;
				}
			} else if (monsterRoll <= 53) {
				int groupRoll = (int) (Math.random() * 4);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 64;
			} else if (monsterRoll <= 57) {
				int groupRoll = (int) (Math.random() * 4);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 65;
			} else if (monsterRoll <= 61) {
				int groupRoll = (int) (Math.random() * 5);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 72;
			} else if (monsterRoll <= 65) {
				monsterNumber = 73;
			} else if (monsterRoll <= 70) {
				monsterNumber = 87;
			} else if (monsterRoll <= 76) {
				monsterNumber = 88;
			} else if (monsterRoll <= 80) {
				monsterNumber = 89;
			} else if (monsterRoll <= 86) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				}
				monsterNumber = 75;
			} else if (monsterRoll <= 90) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				}
				monsterNumber = 76;
			} else if (monsterRoll <= 94) {
				monsterNumber = 78;
			} else if (monsterRoll <= 98) {
				monsterNumber = 79;
			} else if (monsterRoll <= 104) {
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 94;

			} else if (monsterRoll <= 109) {
				monsterNumber = 95;

			} else {
				monsterNumber = 96;
			}
		} else if (STAIR_BOSS_NINE == stairCount) {
			// Fixed stair with a single monster. It must stay above the 2500 range test.
			monsterNumber = 97;
		} else if (STAIR_CENTER_BOSS_SIX == stairCount) {
			// Stair 2250 lies inside the 2500 range below, so this equality test must come first.
			monsterNumber = 112;
		} else if (2500 > stairCount) {
			// Roll 0..114 for stairs 2001..2249 and 2251..2499. It uses the same slice widths as
			// the band before, with a new monster set.
			int monsterRoll = (int) (Math.random() * 115);
			if (monsterRoll <= 6) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				}
				monsterNumber = 100;
			} else if (monsterRoll <= 12) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				}
				monsterNumber = 101;
			} else if (monsterRoll <= 17) {
				int variantRoll = (int) (Math.random() * 11);
				if (variantRoll != 0) {
					int groupRoll = (int) (Math.random() * 3);
					if (groupRoll == 0) {
						groupSize[0] = 2;
					} else if (1 == groupRoll) {
						groupSize[0] = 3;
					}
					monsterNumber = 102;
				} else {
					monsterNumber = 90;
				}
			} else if (monsterRoll <= 22) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				}
				monsterNumber = 103;
			} else if (monsterRoll <= 28) {
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 104;
			} else if (monsterRoll <= 35) {
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 105;
			} else if (monsterRoll <= 42) {
				int variantRoll = (int) (Math.random() * 11);
				if (variantRoll != 0) {
					int groupRoll = (int) (Math.random() * 3);
					if (groupRoll == 0) {
						groupSize[0] = 2;
					} else if (1 == groupRoll) {
						groupSize[0] = 3;
					}
					monsterNumber = 98;
				} else {
					monsterNumber = 67;
				}
			} else if (monsterRoll <= 49) {

				// A roll of 12 gives monster 111 alone only 1 time in 12 for this slice. The
				// neighbouring alternatives use 11.
				int variantRoll = (int) (Math.random() * 12);
				if (variantRoll != 0) {
					int groupRoll = (int) (Math.random() * 3);
					if (groupRoll == 0) {
						groupSize[0] = 2;
					} else if (1 == groupRoll) {
						groupSize[0] = 3;
					}
					monsterNumber = 99;
				} else {
					monsterNumber = 111;
				}
			} else if (monsterRoll <= 53) {
				monsterNumber = 107;
			} else if (monsterRoll <= 57) {
				monsterNumber = 108;
			} else if (monsterRoll <= 61) {
				monsterNumber = 109;
			} else if (monsterRoll <= 65) {
				monsterNumber = 110;
			} else if (monsterRoll <= 70) {
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 87;
			} else if (monsterRoll <= 76) {
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 88;
			} else if (monsterRoll <= 80) {
				monsterNumber = 89;
			} else if (monsterRoll <= 86) {
				// A roll of 2 maps to 3 or 4, so monsters 75 and 76 in this band are never single
				// and never a pair.
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 3;
				} else if (1 == groupRoll) {
					groupSize[0] = 4;
				}
				monsterNumber = 75;
			} else if (monsterRoll <= 90) {
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 3;
				} else if (1 == groupRoll) {
					groupSize[0] = 4;
				}
				monsterNumber = 76;
			} else if (monsterRoll <= 94) {
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 105;
			} else if (monsterRoll <= 98) {
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 106;
			} else if (monsterRoll <= 104) {
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				}
				monsterNumber = 94;

			} else if (monsterRoll <= 109) {
				monsterNumber = 95;

			} else {
				monsterNumber = 96;
			}
		} else if (STAIR_BOSS_TEN == stairCount) {
			// Fixed stair with a single monster. It must stay above the 2750 range test.
			monsterNumber = 113;
		} else if (2750 > stairCount) {
			// Roll 0..124, 125 values, for stairs 2501..2749. Monsters 114 to 122 each take a
			// slice of 5 after 70, and monster 123 takes the last four values, 121..124.
			int monsterRoll = (int) (Math.random() * 125);
			if (monsterRoll <= 6) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				} else {
					groupSize[0] = 4;
				}
				monsterNumber = 100;
			} else if (monsterRoll <= 12) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				} else {
					groupSize[0] = 4;
				}
				monsterNumber = 101;
			} else if (monsterRoll <= 17) {
				int variantRoll = (int) (Math.random() * 11);
				if (variantRoll != 0) {
					int groupRoll = (int) (Math.random() * 3);
					if (groupRoll == 0) {
						groupSize[0] = 2;
					} else if (1 == groupRoll) {
						groupSize[0] = 3;
					} else {
						groupSize[0] = 4;
					}
					monsterNumber = 102;
				} else {
					monsterNumber = 90;
				}
			} else if (monsterRoll <= 22) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				} else {
					groupSize[0] = 4;
				}
				monsterNumber = 103;
			} else if (monsterRoll <= 28) {
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 104;
			} else if (monsterRoll <= 35) {
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 105;
			} else if (monsterRoll <= 42) {
				int variantRoll = (int) (Math.random() * 11);
				if (variantRoll != 0) {
					int groupRoll = (int) (Math.random() * 3);
					if (groupRoll == 0) {
						groupSize[0] = 2;
					} else if (1 == groupRoll) {
						groupSize[0] = 3;
					} else {
						groupSize[0] = 4;
					}
					monsterNumber = 98;
				} else {
					monsterNumber = 67;
				}
			} else if (monsterRoll <= 49) {
				int variantRoll = (int) (Math.random() * 12);
				if (variantRoll != 0) {
					int groupRoll = (int) (Math.random() * 3);
					if (groupRoll == 0) {
						groupSize[0] = 2;
					} else if (1 == groupRoll) {
						groupSize[0] = 3;
					} else {
						groupSize[0] = 4;
					}
					monsterNumber = 99;
				} else {
					monsterNumber = 111;
				}
			} else if (monsterRoll <= 53) {
				// The nested roll picks monster 107 ten times in 11 and 56 otherwise. Neither gets
				// a group roll here.
				int variantRoll = (int) (Math.random() * 11);
				if (variantRoll != 0) {
					monsterNumber = 107;
				} else {
					monsterNumber = 56;
				}
			} else if (monsterRoll <= 57) {
				monsterNumber = 108;
			} else if (monsterRoll <= 61) {
				monsterNumber = 109;
			} else if (monsterRoll <= 65) {
				monsterNumber = 110;
			} else if (monsterRoll <= 70) {
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 105;
			} else if (monsterRoll <= 75) {
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 106;
			} else if (monsterRoll <= 80) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				}
				monsterNumber = 114;
			} else if (monsterRoll <= 85) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				}
				monsterNumber = 115;
			} else if (monsterRoll <= 90) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				}
				monsterNumber = 116;
			} else if (monsterRoll <= 95) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				}
				monsterNumber = 117;
			} else if (monsterRoll <= 100) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				}
				monsterNumber = 118;
			} else if (monsterRoll <= 105) {
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 119;
			} else if (monsterRoll <= 110) {
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 120;
			} else if (monsterRoll <= 115) {
				monsterNumber = 121;
			} else if (monsterRoll <= 120) {
				monsterNumber = 122;
			} else {
				monsterNumber = 123;
			}
		} else if (STAIR_BOSS_ELEVEN == stairCount) {
			// Stairs 2750..2999 fail the 2750 test above and land in the range below. Only 3000
			// itself stops here.
			monsterNumber = 129;
		} else if (3000 > stairCount) {
			// Roll 0..149, 150 values. The layout matches the band before, plus slices of 5 for
			// monsters 124 to 127. Monster 128 takes the last four values, 146..149.
			int monsterRoll = (int) (Math.random() * 150);
			if (monsterRoll <= 6) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				} else {
					groupSize[0] = 4;
				}
				monsterNumber = 100;
			} else if (monsterRoll <= 12) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				} else {
					groupSize[0] = 4;
				}
				monsterNumber = 101;
			} else if (monsterRoll <= 17) {
				int variantRoll = (int) (Math.random() * 11);
				if (variantRoll != 0) {
					int groupRoll = (int) (Math.random() * 3);
					if (groupRoll == 0) {
						groupSize[0] = 2;
					} else if (1 == groupRoll) {
						groupSize[0] = 3;
					} else {
						groupSize[0] = 4;
					}
					monsterNumber = 102;
				} else {
					monsterNumber = 90;
				}
			} else if (monsterRoll <= 22) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				} else {
					groupSize[0] = 4;
				}
				monsterNumber = 103;
			} else if (monsterRoll <= 28) {
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 104;
			} else if (monsterRoll <= 35) {
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 105;
			} else if (monsterRoll <= 42) {
				int variantRoll = (int) (Math.random() * 11);
				if (variantRoll != 0) {
					int groupRoll = (int) (Math.random() * 3);
					if (groupRoll == 0) {
						groupSize[0] = 2;
					} else if (1 == groupRoll) {
						groupSize[0] = 3;
					} else {
						groupSize[0] = 4;
					}
					monsterNumber = 98;
				} else {
					monsterNumber = 67;
				}
			} else if (monsterRoll <= 49) {
				int variantRoll = (int) (Math.random() * 12);
				if (variantRoll != 0) {
					int groupRoll = (int) (Math.random() * 3);
					if (groupRoll == 0) {
						groupSize[0] = 2;
					} else if (1 == groupRoll) {
						groupSize[0] = 3;
					} else {
						groupSize[0] = 4;
					}
					monsterNumber = 99;
				} else {
					monsterNumber = 111;
				}
			} else if (monsterRoll <= 53) {
				int variantRoll = (int) (Math.random() * 11);
				if (variantRoll != 0) {
					int groupRoll = (int) (Math.random() * 5);
					if (groupRoll == 0) {
						groupSize[0] = 2;
					}
					monsterNumber = 107;
				} else {
					monsterNumber = 56;
				}
			} else if (monsterRoll <= 57) {
				int groupRoll = (int) (Math.random() * 5);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 108;
			} else if (monsterRoll <= 61) {
				int groupRoll = (int) (Math.random() * 5);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 109;
			} else if (monsterRoll <= 65) {
				monsterNumber = 110;
			} else if (monsterRoll <= 70) {
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 105;
			} else if (monsterRoll <= 75) {
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 106;
			} else if (monsterRoll <= 80) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				}
				monsterNumber = 114;
			} else if (monsterRoll <= 85) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				}
				monsterNumber = 115;
			} else if (monsterRoll <= 90) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				}
				monsterNumber = 116;
			} else if (monsterRoll <= 95) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				}
				monsterNumber = 117;
			} else if (monsterRoll <= 100) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				}
				monsterNumber = 118;
			} else if (monsterRoll <= 105) {
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 119;
			} else if (monsterRoll <= 110) {
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 120;
			} else if (monsterRoll <= 115) {
				monsterNumber = 121;
			} else if (monsterRoll <= 120) {
				monsterNumber = 122;
			} else if (monsterRoll <= 125) {
				monsterNumber = 123;
			} else if (monsterRoll <= 130) {
				monsterNumber = 124;
			} else if (monsterRoll <= 135) {
				monsterNumber = 125;
			} else if (monsterRoll <= 140) {
				monsterNumber = 126;
			} else if (monsterRoll <= 145) {
				monsterNumber = 127;
			} else {
				monsterNumber = 128;
			}
		} else if (STAIR_BOSS_TWELVE == stairCount) {
			// Fixed stair with a single monster. Stairs 3001..3499 take the range below, and
			// everything above goes to the final block.
			monsterNumber = 130;
		} else if (3500 > stairCount) {
			// Same 150-value slices as the band before. Most group rolls here shift toward 3 and
			// 4.
			int monsterRoll = (int) (Math.random() * 150);
			if (monsterRoll <= 6) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				} else {
					groupSize[0] = 4;
				}
				monsterNumber = 100;
			} else if (monsterRoll <= 12) {
				// A roll of 2 maps to 3 or 4, so monster 101 never comes alone or as a pair here.
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 3;
				} else {
					groupSize[0] = 4;
				}
				monsterNumber = 101;
			} else if (monsterRoll <= 17) {
				int variantRoll = (int) (Math.random() * 11);
				if (variantRoll != 0) {
					int groupRoll = (int) (Math.random() * 2);
					if (groupRoll == 0) {
						groupSize[0] = 3;
					} else {
						groupSize[0] = 4;
					}
					monsterNumber = 102;
				} else {
					monsterNumber = 90;
				}
			} else if (monsterRoll <= 22) {
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 3;
				} else {
					groupSize[0] = 4;
				}
				monsterNumber = 103;
			} else if (monsterRoll <= 28) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				} else {
					groupSize[0] = 4;
				}
				monsterNumber = 104;
			} else if (monsterRoll <= 35) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				} else {
					groupSize[0] = 4;
				}
				monsterNumber = 105;
			} else if (monsterRoll <= 42) {
				int variantRoll = (int) (Math.random() * 11);
				if (variantRoll != 0) {
					int groupRoll = (int) (Math.random() * 2);
					if (groupRoll == 0) {
						groupSize[0] = 3;
					} else {
						groupSize[0] = 4;
					}
					monsterNumber = 98;
				} else {
					monsterNumber = 67;
				}
			} else if (monsterRoll <= 49) {
				int variantRoll = (int) (Math.random() * 12);
				if (variantRoll != 0) {
					int groupRoll = (int) (Math.random() * 2);
					if (groupRoll == 0) {
						groupSize[0] = 3;
					} else {
						groupSize[0] = 4;
					}
					monsterNumber = 99;
				} else {
					monsterNumber = 111;
				}
			} else if (monsterRoll <= 53) {
				int variantRoll = (int) (Math.random() * 11);
				if (variantRoll != 0) {
					int groupRoll = (int) (Math.random() * 4);
					if (groupRoll == 0) {
						groupSize[0] = 2;
					} else {
						groupSize[0] = 3;
					}
					monsterNumber = 107;
				} else {
					monsterNumber = 56;
				}
			} else if (monsterRoll <= 57) {
				int groupRoll = (int) (Math.random() * 4);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else {
					groupSize[0] = 3;
				}
				monsterNumber = 108;
			} else if (monsterRoll <= 61) {
				int groupRoll = (int) (Math.random() * 4);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else {
					groupSize[0] = 3;
				}
				monsterNumber = 109;
			} else if (monsterRoll <= 65) {
				int groupRoll = (int) (Math.random() * 5);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else {
					groupSize[0] = 3;
				}
				monsterNumber = 110;
			} else if (monsterRoll <= 70) {
				// One time in 11 this slice swaps monster 105 for 46, which comes alone.
				int variantRoll = (int) (Math.random() * 11);
				if (variantRoll != 0) {
					int groupRoll = (int) (Math.random() * 3);
					if (groupRoll == 0) {
						groupSize[0] = 2;
					} else if (1 == groupRoll) {
						groupSize[0] = 3;
					} else {
						groupSize[0] = 4;
					}
					monsterNumber = 105;
				} else {
					monsterNumber = 46;
				}
			} else if (monsterRoll <= 75) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				} else {
					groupSize[0] = 4;
				}
				monsterNumber = 106;
			} else if (monsterRoll <= 80) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				} else {
					groupSize[0] = 4;
				}
				monsterNumber = 114;
			} else if (monsterRoll <= 85) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				} else {
					groupSize[0] = 4;
				}
				monsterNumber = 115;
			} else if (monsterRoll <= 90) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				} else {
					groupSize[0] = 4;
				}
				monsterNumber = 116;
			} else if (monsterRoll <= 95) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				} else {
					groupSize[0] = 4;
				}
				monsterNumber = 117;
			} else if (monsterRoll <= 100) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				} else {
					groupSize[0] = 4;
				}
				monsterNumber = 118;
			} else if (monsterRoll <= 105) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				}
				monsterNumber = 119;
			} else if (monsterRoll <= 110) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				}
				monsterNumber = 120;
			} else if (monsterRoll <= 115) {
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 121;
			} else if (monsterRoll <= 120) {
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 122;
			} else if (monsterRoll <= 125) {
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 123;
			} else if (monsterRoll <= 130) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 124;
			} else if (monsterRoll <= 135) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 125;
			} else if (monsterRoll <= 140) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 126;
			} else if (monsterRoll <= 145) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 127;
			} else {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 128;
			}
		} else {
			// Every stair above 3500 lands here with no upper limit. It has the same 150-value
			// slices as the band before, and more of its group rolls leave out the single.
			int monsterRoll = (int) (Math.random() * 150);
			if (monsterRoll <= 6) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				} else {
					groupSize[0] = 4;
				}
				monsterNumber = 100;
			} else if (monsterRoll <= 12) {
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 3;
				} else {
					groupSize[0] = 4;
				}
				monsterNumber = 101;
			} else if (monsterRoll <= 17) {
				int variantRoll = (int) (Math.random() * 11);
				if (variantRoll != 0) {
					int groupRoll = (int) (Math.random() * 2);
					if (groupRoll == 0) {
						groupSize[0] = 3;
					} else {
						groupSize[0] = 4;
					}
					monsterNumber = 102;
				} else {
					monsterNumber = 90;
				}
			} else if (monsterRoll <= 22) {
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 3;
				} else {
					groupSize[0] = 4;
				}
				monsterNumber = 103;
			} else if (monsterRoll <= 28) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				} else {
					groupSize[0] = 4;
				}
				monsterNumber = 104;
			} else if (monsterRoll <= 35) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				} else {
					groupSize[0] = 4;
				}
				monsterNumber = 105;
			} else if (monsterRoll <= 42) {
				int variantRoll = (int) (Math.random() * 11);
				if (variantRoll != 0) {
					int groupRoll = (int) (Math.random() * 2);
					if (groupRoll == 0) {
						groupSize[0] = 3;
					} else {
						groupSize[0] = 4;
					}
					monsterNumber = 98;
				} else {
					monsterNumber = 67;
				}
			} else if (monsterRoll <= 49) {
				int variantRoll = (int) (Math.random() * 12);
				if (variantRoll != 0) {
					int groupRoll = (int) (Math.random() * 2);
					if (groupRoll == 0) {
						groupSize[0] = 3;
					} else {
						groupSize[0] = 4;
					}
					monsterNumber = 99;
				} else {
					monsterNumber = 111;
				}
			} else if (monsterRoll <= 53) {
				int variantRoll = (int) (Math.random() * 11);
				if (variantRoll != 0) {
					int groupRoll = (int) (Math.random() * 4);
					if (groupRoll == 0) {
						groupSize[0] = 2;
					} else if (1 == groupRoll) {
						groupSize[0] = 3;
					} else {
						groupSize[0] = 4;
					}
					monsterNumber = 107;
				} else {
					monsterNumber = 56;
				}
			} else if (monsterRoll <= 57) {
				int groupRoll = (int) (Math.random() * 4);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				} else {
					groupSize[0] = 4;
				}
				monsterNumber = 108;
			} else if (monsterRoll <= 61) {
				int groupRoll = (int) (Math.random() * 4);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				} else {
					groupSize[0] = 4;
				}
				monsterNumber = 109;
			} else if (monsterRoll <= 65) {
				int groupRoll = (int) (Math.random() * 4);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				} else {
					groupSize[0] = 4;
				}
				monsterNumber = 110;
			} else if (monsterRoll <= 70) {
				int variantRoll = (int) (Math.random() * 11);
				if (variantRoll != 0) {
					int groupRoll = (int) (Math.random() * 3);
					if (groupRoll == 0) {
						groupSize[0] = 2;
					} else if (1 == groupRoll) {
						groupSize[0] = 3;
					} else {
						groupSize[0] = 4;
					}
					monsterNumber = 105;
				} else {
					monsterNumber = 46;
				}
			} else if (monsterRoll <= 75) {
				int groupRoll = (int) (Math.random() * 3);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else if (1 == groupRoll) {
					groupSize[0] = 3;
				} else {
					groupSize[0] = 4;
				}
				monsterNumber = 106;
			} else if (monsterRoll <= 80) {
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 3;
				} else {
					groupSize[0] = 4;
				}

				monsterNumber = 114;
			} else if (monsterRoll <= 85) {
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 3;
				} else {
					groupSize[0] = 4;
				}
				monsterNumber = 115;
			} else if (monsterRoll <= 90) {
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 3;
				} else {
					groupSize[0] = 4;
				}
				monsterNumber = 116;
			} else if (monsterRoll <= 95) {
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 3;
				} else {
					groupSize[0] = 4;
				}
				monsterNumber = 117;
			} else if (monsterRoll <= 100) {
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 3;
				} else {
					groupSize[0] = 4;
				}
				monsterNumber = 118;
			} else if (monsterRoll <= 105) {
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else {
					groupSize[0] = 3;
				}
				monsterNumber = 119;
			} else if (monsterRoll <= 110) {
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				} else {
					groupSize[0] = 3;
				}
				monsterNumber = 120;
			} else if (monsterRoll <= 115) {
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 121;
			} else if (monsterRoll <= 120) {
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 122;
			} else if (monsterRoll <= 125) {
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 123;
			} else if (monsterRoll <= 130) {
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 124;
			} else if (monsterRoll <= 135) {
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 125;
			} else if (monsterRoll <= 140) {
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 126;
			} else if (monsterRoll <= 145) {
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 127;
			} else {
				int groupRoll = (int) (Math.random() * 2);
				if (groupRoll == 0) {
					groupSize[0] = 2;
				}
				monsterNumber = 128;
			}
		}
		// Every branch assigns one of the constants above, so the result stays between 1 and 130,
		// and groupSize[0] stays between 1 and 4.
		return monsterNumber;
	}

	/**
	 * Picks a random item reward for the given stair count. The item type goes to item[0], its
	 * number to num[0], and for type 28 a percent value to per[0]. Higher stair counts use richer
	 * tables.
	 */
	public void getItemNumber(final int stair, int[] item, int[] num, int[] per) {
		// Tiers are tested from the lowest bound up with strict "<". A stair exactly on a bound
		// goes to the next tier: 10 uses the second table and 1500 the last. Zero and negative
		// stairs fall into this first table. Only index 0 of each array is written, so each array
		// needs at least one element. Every chain ends in a plain else, so item[0] and num[0] are
		// always written. per[0] is written only when type 28 is picked and otherwise keeps
		// whatever the caller left in it.
		if (10 > stair) {
			// (int)(N * Math.random()) gives a whole number from 0 to N-1 with equal odds, and it
			// never reaches N. Each "k >= tableRoll" branch takes the values above the previous k up
			// to k. Here N is 12: type 27 gets 0-2 (3/12), type 1 gets 3-7 (5/12), type 25 gets
			// 8-9, type 29 gets 10 and type 22 gets 11.
			final int tableRoll = (int)(12 * Math.random());
			if (2 >= tableRoll) {
				item[0] = 27;
				num[0] = 0;
			}
			else if (7 >= tableRoll) {
				item[0] = 1;
				num[0] = 0;
			}
			else if (9 >= tableRoll) {
				item[0] = 25;
				num[0] = 0;
			}
			else if (10 >= tableRoll) {
				item[0] = 29;
				num[0] = 0;
			}
			else {
				item[0] = 22;
				num[0] = 0;
			}
		} else if (30 > stair) {
			// N is 21, so the final else is reached only on 20 (1 in 21, type 11).
			final int tableRoll = (int)(21 * Math.random());
			if (2 >= tableRoll) {
				item[0] = 27;
				num[0] = 0;
			}
			else if (4 >= tableRoll) {
				item[0] = 27;
				num[0] = 1;
			}
			else if (8 >= tableRoll) {
				item[0] = 1;
				num[0] = 0;
			}
			else if (11 >= tableRoll) {
				item[0] = 25;
				num[0] = 0;
			}
			else if (13 >= tableRoll) {
				item[0] = 22;
				num[0] = 0;
			}
			else if (15 >= tableRoll) {
				item[0] = 1;
				num[0] = 1;
			}
			else if (17 >= tableRoll) {
				item[0] = 25;
				num[0] = 1;
			}
			else if (18 >= tableRoll) {
				item[0] = 22;
				num[0] = 1;
			}
			else if (19 >= tableRoll) {
				item[0] = 29;
				num[0] = 1;
			}
			else {
				item[0] = 11;
				num[0] = 0;
			}
		} else if (50 > stair) {
			// N is 24. The else takes 22 and 23, giving type 28 with 40 percent a 2-in-24 chance.
			final int tableRoll = (int)(24 * Math.random());
			if (2 >= tableRoll) {
				item[0] = 27;
				num[0] = 0;
			}
			else if (4 >= tableRoll) {
				item[0] = 27;
				num[0] = 1;
			}
			else if (8 >= tableRoll) {
				item[0] = 1;
				num[0] = 0;
			}
			else if (11 >= tableRoll) {
				item[0] = 25;
				num[0] = 0;
			}
			else if (13 >= tableRoll) {
				item[0] = 22;
				num[0] = 0;
			}
			else if (15 >= tableRoll) {
				item[0] = 1;
				num[0] = 1;
			}
			else if (17 >= tableRoll) {
				item[0] = 25;
				num[0] = 1;
			}
			else if (18 >= tableRoll) {
				item[0] = 22;
				num[0] = 1;
			}
			else if (19 >= tableRoll) {
				item[0] = 29;
				num[0] = 2;
			}
			else if (21 >= tableRoll) {
				item[0] = 11;
				num[0] = 0;
			}
			else {
				item[0] = 28;
				num[0] = 0;
				per[0] = 40;
			}
		} else if (80 > stair) {
			// N is 46 and the else takes 43-45 (3/46). Within a chain the first "k >= tableRoll" that
			// holds wins, so thresholds must stay ascending and end at or below N-2, or later
			// branches are never reached. Type 1 appears in two separate ranges with different
			// numbers (9-12 and 19-24).
			final int tableRoll = (int)(46 * Math.random());
			if (4 >= tableRoll) {
				item[0] = 27;
				num[0] = 0;
			}
			else if (6 >= tableRoll) {
				item[0] = 27;
				num[0] = 2;
			}
			else if (8 >= tableRoll) {
				item[0] = 27;
				num[0] = 1;
			}
			else if (12 >= tableRoll) {
				item[0] = 1;
				num[0] = 55;
			}
			else if (14 >= tableRoll) {
				item[0] = 25;
				num[0] = 0;
			}
			else if (18 >= tableRoll) {
				item[0] = 22;
				num[0] = 0;
			}
			else if (24 >= tableRoll) {
				item[0] = 1;
				num[0] = 1;
			}
			else if (26 >= tableRoll) {
				item[0] = 25;
				num[0] = 1;
			}
			else if (28 >= tableRoll) {
				item[0] = 22;
				num[0] = 1;
			}
			else if (29 >= tableRoll) {
				item[0] = 11;
				num[0] = 0;
			}
			else if (31 >= tableRoll) {
				item[0] = 1;
				num[0] = 2;
			}
			else if (33 >= tableRoll) {
				item[0] = 25;
				num[0] = 2;
			}
			else if (35 >= tableRoll) {
				item[0] = 25;
				num[0] = 3;
			}
			else if (37 >= tableRoll) {
				item[0] = 22;
				num[0] = 2;
			}
			else if (39 >= tableRoll) {
				item[0] = 27;
				num[0] = 12;
			}
			else if (40 >= tableRoll) {
				item[0] = 29;
				num[0] = 3;
			}
			else if (42 >= tableRoll) {
				item[0] = 11;
				num[0] = 1;
			}
			else {
				item[0] = 28;
				num[0] = 0;
				per[0] = 45;
			}
		}
		else if (100 > stair) {
			// N is 45 and the else takes 42-44 (3/45). From this tier on, the first range also
			// carries the 1-in-1000 rare roll.
			final int tableRoll = (int)(45 * Math.random());
			if (4 >= tableRoll) {
				item[0] = 27;
				num[0] = 0;
				// A second roll over 0-999 where only 0 hits. One pick in 1000 from this range
				// becomes type 27 with a number from 14 to 17, each equally likely. The overall
				// odds in this tier are 5/45 × 1/1000, about 1 in 9000.
				final int subRoll = (int)(1000 * Math.random());
				if (0 == subRoll) {
					item[0] = 27;
					num[0] = 14 + (int)(4 * Math.random());
				}
			}
			else if (6 >= tableRoll) {
				item[0] = 27;
				num[0] = 2;
			}
			else if (8 >= tableRoll) {
				item[0] = 27;
				num[0] = 1;
			}
			else if (10 >= tableRoll) {
				item[0] = 1;
				num[0] = 50;
			}
			else if (12 >= tableRoll) {
				item[0] = 25;
				num[0] = 0;
			}
			else if (14 >= tableRoll) {
				item[0] = 22;
				num[0] = 0;
			}
			else if (18 >= tableRoll) {
				item[0] = 1;
				num[0] = 55;
			}
			else if (20 >= tableRoll) {
				item[0] = 25;
				num[0] = 1;
			}
			else if (22 >= tableRoll) {
				item[0] = 22;
				num[0] = 1;
			}
			else if (25 >= tableRoll) {
				item[0] = 11;
				num[0] = 0;
			}
			else if (28 >= tableRoll) {
				item[0] = 1;
				num[0] = 2;
			}
			else if (32 >= tableRoll) {
				item[0] = 25;
				num[0] = 2;
			}
			else if (34 >= tableRoll) {
				item[0] = 25;
				num[0] = 3;
			}
			else if (35 >= tableRoll) {
				item[0] = 22;
				num[0] = 2;
			}
			else if (37 >= tableRoll) {
				item[0] = 27;
				num[0] = 12;
			}
			else if (39 >= tableRoll) {
				item[0] = 29;
				num[0] = 5;
			}
			else if (41 >= tableRoll) {
				item[0] = 11;
				num[0] = 1;
			}
			else {
				item[0] = 28;
				num[0] = 0;
				per[0] = 50;
			}
		}
		else if (150 > stair) {
			// N is 46 and the else takes 44 and 45 (2/46). This tier's first range is 0-3, one
			// value narrower than in the previous tier.
			final int tableRoll = (int)(46 * Math.random());
			if (3 >= tableRoll) {
				item[0] = 27;
				num[0] = 0;
				final int subRoll = (int)(1000 * Math.random());
				if (0 == subRoll) {
					item[0] = 27;
					num[0] = 14 + (int)(4 * Math.random());
				}
			}
			else if (5 >= tableRoll) {
				item[0] = 27;
				num[0] = 1;
			}
			else if (8 >= tableRoll) {
				item[0] = 27;
				num[0] = 2;
			}
			else if (11 >= tableRoll) {
				item[0] = 1;
				num[0] = 1;
			}
			else if (12 >= tableRoll) {
				item[0] = 25;
				num[0] = 1;
			}
			else if (13 >= tableRoll) {
				item[0] = 22;
				num[0] = 0;
			}
			else if (15 >= tableRoll) {
				item[0] = 1;
				num[0] = 2;
			}
			else if (16 >= tableRoll) {
				item[0] = 25;
				num[0] = 2;
			}
			else if (18 >= tableRoll) {
				item[0] = 22;
				num[0] = 1;
			}
			else if (22 >= tableRoll) {
				item[0] = 11;
				num[0] = 0;
			}
			else if (26 >= tableRoll) {
				item[0] = 1;
				num[0] = 2;
			}
			else if (29 >= tableRoll) {
				item[0] = 25;
				num[0] = 2;
			}
			else if (34 >= tableRoll) {
				item[0] = 25;
				num[0] = 3;
			}
			else if (36 >= tableRoll) {
				item[0] = 22;
				num[0] = 2;
			}
			else if (37 >= tableRoll) {
				item[0] = 1;
				num[0] = 4;
			}
			else if (38 >= tableRoll) {
				item[0] = 25;
				num[0] = 4;
			}
			else if (40 >= tableRoll) {
				item[0] = 27;
				num[0] = 12;
			}
			else if (41 >= tableRoll) {
				item[0] = 29;
				num[0] = 6;
			}
			else if (43 >= tableRoll) {
				item[0] = 11;
				num[0] = 30;
			}
			else {
				item[0] = 28;
				num[0] = 0;
				per[0] = 55;
			}
		}
		else if (200 > stair) {
			// N is 56 and the else takes 53-55 (3/56).
			final int tableRoll = (int)(56 * Math.random());
			if (3 >= tableRoll) {
				item[0] = 27;
				num[0] = 0;
				final int subRoll = (int)(1000 * Math.random());
				if (0 == subRoll) {
					item[0] = 27;
					num[0] = 14 + (int)(4 * Math.random());
				}
			}
			else if (5 >= tableRoll) {
				item[0] = 27;
				num[0] = 1;
			}
			else if (7 >= tableRoll) {
				item[0] = 27;
				num[0] = 2;
			}
			else if (9 >= tableRoll) {
				item[0] = 27;
				num[0] = 3;
			}
			else if (11 >= tableRoll) {
				item[0] = 1;
				num[0] = 6;
			}
			else if (13 >= tableRoll) {
				item[0] = 25;
				num[0] = 3;
			}
			else if (15 >= tableRoll) {
				item[0] = 22;
				num[0] = 3;
			}
			else if (20 >= tableRoll) {
				item[0] = 11;
				num[0] = 30;
			}
			else if (22 >= tableRoll) {
				item[0] = 1;
				num[0] = 54;
			}
			else if (24 >= tableRoll) {
				item[0] = 25;
				num[0] = 4;
			}
			else if (27 >= tableRoll) {
				item[0] = 25;
				num[0] = 5;
			}
			else if (29 >= tableRoll) {
				item[0] = 22;
				num[0] = 2;
			}
			else if (32 >= tableRoll) {
				item[0] = 1;
				num[0] = 4;
			}
			else if (34 >= tableRoll) {
				item[0] = 25;
				num[0] = 4;
			}
			else if (37 >= tableRoll) {
				item[0] = 1;
				num[0] = 7;
			}
			else if (38 >= tableRoll) {
				item[0] = 25;
				num[0] = 4;
			}
			else if (39 >= tableRoll) {
				item[0] = 22;
				num[0] = 1;
			}
			else if (41 >= tableRoll) {
				item[0] = 11;
				num[0] = 4;
			}
			else if (42 >= tableRoll) {
				item[0] = 25;
				num[0] = 6;
			}
			else if (43 >= tableRoll) {
				item[0] = 25;
				num[0] = 7;
			}
			else if (44 >= tableRoll) {
				item[0] = 22;
				num[0] = 3;
			}
			else if (47 >= tableRoll) {
				item[0] = 27;
				num[0] = 12;
			}
			else if (49 >= tableRoll) {
				item[0] = 29;
				num[0] = 8;
			}
			else if (52 >= tableRoll) {
				item[0] = 1;
				num[0] = 7;
			}
			else {
				item[0] = 28;
				num[0] = 0;
				per[0] = 55;
			}
		}
		else if (250 > stair) {
			// N is 49 and only 48 reaches the else. Type 28 (50 percent) sits in the middle at
			// 12-13 rather than last.
			final int tableRoll = (int)(49 * Math.random());
			if (3 >= tableRoll) {
				item[0] = 27;
				num[0] = 0;
				final int subRoll = (int)(1000 * Math.random());
				if (0 == subRoll) {
					item[0] = 27;
					num[0] = 14 + (int)(4 * Math.random());
				}
			}
			else if (5 >= tableRoll) {
				item[0] = 27;
				num[0] = 1;
			}
			else if (7 >= tableRoll) {
				item[0] = 27;
				num[0] = 2;
			}
			else if (9 >= tableRoll) {
				item[0] = 27;
				num[0] = 3;
			}
			else if (10 >= tableRoll) {
				item[0] = 27;
				num[0] = 4;
			}
			else if (11 >= tableRoll) {
				item[0] = 25;
				num[0] = 3;
			}
			else if (13 >= tableRoll) {
				item[0] = 28;
				num[0] = 0;
				per[0] = 50;
			}
			else if (15 >= tableRoll) {
				item[0] = 11;
				num[0] = 30;
			}
			else if (17 >= tableRoll) {
				item[0] = 1;
				num[0] = 5;
			}
			else if (20 >= tableRoll) {
				item[0] = 25;
				num[0] = 4;
			}
			else if (22 >= tableRoll) {
				item[0] = 25;
				num[0] = 5;
			}
			else if (24 >= tableRoll) {
				item[0] = 22;
				num[0] = 2;
			}
			else if (25 >= tableRoll) {
				item[0] = 1;
				num[0] = 5;
			}
			else if (28 >= tableRoll) {
				item[0] = 25;
				num[0] = 8;
			}
			else if (30 >= tableRoll) {
				item[0] = 1;
				num[0] = 7;
			}
			else if (33 >= tableRoll) {
				item[0] = 25;
				num[0] = 7;
			}
			else if (34 >= tableRoll) {
				item[0] = 22;
				num[0] = 3;
			}
			else if (37 >= tableRoll) {
				item[0] = 11;
				num[0] = 35;
			}
			else if (40 >= tableRoll) {
				item[0] = 25;
				num[0] = 6;
			}
			else if (41 >= tableRoll) {
				item[0] = 25;
				num[0] = 7;
			}
			else if (42 >= tableRoll) {
				item[0] = 22;
				num[0] = 3;
			}
			else if (43 >= tableRoll) {
				item[0] = 1;
				num[0] = 9;
			}
			else if (44 >= tableRoll) {
				item[0] = 25;
				num[0] = 8;
			}
			else if (45 >= tableRoll) {
				item[0] = 29;
				// From this tier up, type 29 draws its number evenly from 0 to 11 instead of using
				// a fixed value.
				num[0] = (int)(12 * Math.random());
			}
			else if (46 >= tableRoll) {
				item[0] = 11;
				num[0] = 5;
			}
			else if (47 >= tableRoll) {
				item[0] = 27;
				num[0] = 12;
			}
			else {
				item[0] = 11;
				num[0] = 6;
			}
		}
		else if (300 > stair) {
			// N is 56 and only 55 reaches the else. The range that carries the rare roll, 0-2,
			// starts from number 2 here rather than 0.
			final int tableRoll = (int)(56 * Math.random());
			if (2 >= tableRoll) {
				item[0] = 27;
				num[0] = 2;
				final int subRoll = (int)(1000 * Math.random());
				if (0 == subRoll) {
					item[0] = 27;
					num[0] = 14 + (int)(4 * Math.random());
				}
			}
			else if (4 >= tableRoll) {
				item[0] = 27;
				num[0] = 3;
			}
			else if (6 >= tableRoll) {
				item[0] = 27;
				num[0] = 2;
			}
			else if (8 >= tableRoll) {
				item[0] = 27;
				num[0] = 3;
			}
			else if (10 >= tableRoll) {
				item[0] = 27;
				num[0] = 4;
			}
			else if (11 >= tableRoll) {
				item[0] = 25;
				num[0] = 7;
			}
			else if (12 >= tableRoll) {
				item[0] = 22;
				num[0] = 4;
			}
			else if (13 >= tableRoll) {
				item[0] = 28;
				num[0] = 0;
				per[0] = 55;
			}
			else if (15 >= tableRoll) {
				item[0] = 1;
				num[0] = 5;
			}
			else if (16 >= tableRoll) {
				item[0] = 25;
				num[0] = 8;
			}
			else if (18 >= tableRoll) {
				item[0] = 25;
				num[0] = 6;
			}
			else if (20 >= tableRoll) {
				item[0] = 22;
				num[0] = 3;
			}
			else if (22 >= tableRoll) {
				item[0] = 1;
				num[0] = 4;
			}
			else if (24 >= tableRoll) {
				item[0] = 25;
				num[0] = 4;
			}
			else if (26 >= tableRoll) {
				item[0] = 1;
				num[0] = 7;
			}
			else if (29 >= tableRoll) {
				item[0] = 25;
				num[0] = 4;
			}
			else if (32 >= tableRoll) {
				item[0] = 22;
				num[0] = 1;
			}
			else if (33 >= tableRoll) {
				item[0] = 11;
				num[0] = 4;
			}
			else if (35 >= tableRoll) {
				item[0] = 25;
				num[0] = 6;
			}
			else if (37 >= tableRoll) {
				item[0] = 25;
				num[0] = 7;
			}
			else if (38 >= tableRoll) {
				item[0] = 22;
				num[0] = 3;
			}
			else if (40 >= tableRoll) {
				item[0] = 1;
				num[0] = 9;
			}
			else if (42 >= tableRoll) {
				item[0] = 25;
				num[0] = 8;
			}
			else if (44 >= tableRoll) {
				item[0] = 22;
				num[0] = 4;
			}
			else if (46 >= tableRoll) {
				item[0] = 11;
				num[0] = 5;
			}
			else if (48 >= tableRoll) {
				item[0] = 11;
				num[0] = 6;
			}
			else if (49 >= tableRoll) {
				item[0] = 1;
				num[0] = 10;
			}
			else if (50 >= tableRoll) {
				item[0] = 25;
				num[0] = 9;
			}
			else if (51 >= tableRoll) {
				item[0] = 22;
				num[0] = 5;
			}
			else if (52 >= tableRoll) {
				item[0] = 29;
				num[0] = (int)(12 * Math.random());
			}
			else if (54 >= tableRoll) {
				item[0] = 27;
				num[0] = 12;
			}
			else {
				item[0] = 25;
				num[0] = 10;
			}
		}
		else if (350 > stair) {
			// N is 57 and only 56 reaches the else.
			final int tableRoll = (int)(57 * Math.random());
			if (2 >= tableRoll) {
				item[0] = 27;
				num[0] = 2;
				final int subRoll = (int)(1000 * Math.random());
				if (0 == subRoll) {
					item[0] = 27;
					num[0] = 14 + (int)(4 * Math.random());
				}
			}
			else if (4 >= tableRoll) {
				item[0] = 27;
				num[0] = 3;
			}
			else if (6 >= tableRoll) {
				item[0] = 27;
				num[0] = 2;
			}
			else if (8 >= tableRoll) {
				item[0] = 27;
				num[0] = 3;
			}
			else if (10 >= tableRoll) {
				item[0] = 27;
				num[0] = 4;
			}
			else if (11 >= tableRoll) {
				item[0] = 27;
				num[0] = 5;
			}
			else if (12 >= tableRoll) {
				item[0] = 28;
				num[0] = 0;
				per[0] = 60;
			}
			else if (13 >= tableRoll) {
				item[0] = 25;
				num[0] = 5;
			}
			else if (14 >= tableRoll) {
				item[0] = 22;
				num[0] = 3;
			}
			else if (15 >= tableRoll) {
				item[0] = 1;
				num[0] = 6;
			}
			else if (18 >= tableRoll) {
				item[0] = 25;
				num[0] = 5;
			}
			else if (20 >= tableRoll) {
				item[0] = 1;
				num[0] = 7;
			}
			else if (22 >= tableRoll) {
				item[0] = 25;
				num[0] = 4;
			}
			else if (24 >= tableRoll) {
				item[0] = 22;
				num[0] = 4;
			}
			else if (26 >= tableRoll) {
				item[0] = 11;
				num[0] = 4;
			}
			else if (28 >= tableRoll) {
				item[0] = 25;
				num[0] = 6;
			}
			else if (30 >= tableRoll) {
				item[0] = 25;
				num[0] = 7;
			}
			else if (32 >= tableRoll) {
				item[0] = 22;
				num[0] = 3;
			}
			else if (34 >= tableRoll) {
				item[0] = 1;
				num[0] = 9;
			}
			else if (36 >= tableRoll) {
				item[0] = 25;
				num[0] = 8;
			}
			else if (38 >= tableRoll) {
				item[0] = 22;
				num[0] = 4;
			}
			else if (40 >= tableRoll) {
				item[0] = 11;
				num[0] = 5;
			}
			else if (42 >= tableRoll) {
				item[0] = 11;
				num[0] = 6;
			}
			else if (44 >= tableRoll) {
				item[0] = 1;
				num[0] = 10;
			}
			else if (46 >= tableRoll) {
				item[0] = 25;
				num[0] = 9;
			}
			else if (48 >= tableRoll) {
				item[0] = 22;
				num[0] = 5;
			}
			else if (50 >= tableRoll) {
				item[0] = 29;
				num[0] = (int)(12 * Math.random());
			}
			else if (51 >= tableRoll) {
				item[0] = 25;
				num[0] = 10;
			}
			else if (52 >= tableRoll) {
				item[0] = 1;
				num[0] = 14;
			}
			else if (53 >= tableRoll) {
				item[0] = 25;
				num[0] = 11;
			}
			else if (54 >= tableRoll) {
				item[0] = 11;
				num[0] = 8;
			}
			else if (55 >= tableRoll) {
				item[0] = 27;
				num[0] = 12;
			}
			else {
				item[0] = 25;
				num[0] = 12;
			}
		}
		else if (400 > stair) {
			// N is 61 and the else takes 59 and 60.
			final int tableRoll = (int)(61 * Math.random());
			if (3 >= tableRoll) {
				item[0] = 27;
				num[0] = 2;
				final int subRoll = (int)(1000 * Math.random());
				if (0 == subRoll) {
					item[0] = 27;
					num[0] = 14 + (int)(4 * Math.random());
				}
			}
			else if (5 >= tableRoll) {
				item[0] = 27;
				num[0] = 3;
			}
			else if (7 >= tableRoll) {
				item[0] = 27;
				num[0] = 2;
			}
			else if (9 >= tableRoll) {
				item[0] = 27;
				num[0] = 3;
			}
			else if (10 >= tableRoll) {
				item[0] = 27;
				num[0] = 4;
			}
			else if (11 >= tableRoll) {
				item[0] = 27;
				num[0] = 5;
			}
			else if (12 >= tableRoll) {
				item[0] = 29;
				num[0] = (int)(12 * Math.random());
			}
			else if (13 >= tableRoll) {
				item[0] = 28;
				num[0] = 0;
				per[0] = 60;
			}
			else if (14 >= tableRoll) {
				item[0] = 22;
				num[0] = 4;
			}
			else if (15 >= tableRoll) {
				item[0] = 1;
				num[0] = 6;
			}
			else if (18 >= tableRoll) {
				item[0] = 25;
				num[0] = 5;
			}
			else if (20 >= tableRoll) {
				item[0] = 1;
				num[0] = 7;
			}
			else if (22 >= tableRoll) {
				item[0] = 25;
				num[0] = 4;
			}
			else if (24 >= tableRoll) {
				item[0] = 22;
				num[0] = 1;
			}
			else if (26 >= tableRoll) {
				item[0] = 11;
				num[0] = 4;
			}
			else if (28 >= tableRoll) {
				item[0] = 25;
				num[0] = 6;
			}
			else if (30 >= tableRoll) {
				item[0] = 25;
				num[0] = 7;
			}
			else if (32 >= tableRoll) {
				item[0] = 22;
				num[0] = 4;
			}
			else if (34 >= tableRoll) {
				item[0] = 1;
				num[0] = 9;
			}
			else if (36 >= tableRoll) {
				item[0] = 25;
				num[0] = 8;
			}
			else if (38 >= tableRoll) {
				item[0] = 22;
				num[0] = 4;
			}
			else if (40 >= tableRoll) {
				item[0] = 11;
				num[0] = 5;
			}
			else if (42 >= tableRoll) {
				item[0] = 11;
				num[0] = 6;
			}
			else if (44 >= tableRoll) {
				item[0] = 1;
				num[0] = 10;
			}
			else if (46 >= tableRoll) {
				item[0] = 25;
				num[0] = 9;
			}
			else if (48 >= tableRoll) {
				item[0] = 22;
				num[0] = 5;
			}
			else if (50 >= tableRoll) {
				item[0] = 11;
				num[0] = 6;
			}
			else if (51 >= tableRoll) {
				item[0] = 25;
				num[0] = 10;
			}
			else if (52 >= tableRoll) {
				item[0] = 1;
				num[0] = 14;
			}
			else if (53 >= tableRoll) {
				item[0] = 25;
				num[0] = 11;
			}
			else if (54 >= tableRoll) {
				item[0] = 11;
				num[0] = 8;
			}
			else if (55 >= tableRoll) {
				item[0] = 25;
				num[0] = 12;
			}
			else if (56 >= tableRoll) {
				item[0] = 11;
				num[0] = 10;
			}
			else if (57 >= tableRoll) {
				item[0] = 25;
				num[0] = 13;
			}
			else if (58 >= tableRoll) {
				item[0] = 27;
				num[0] = 12;
			}
			else {
				item[0] = 11;
				num[0] = 8;
			}
		}
		else if (450 > stair) {
			// N is 64 and only 63 reaches the else.
			final int tableRoll = (int)(64 * Math.random());
			if (3 >= tableRoll) {
				item[0] = 27;
				num[0] = 2;
				final int subRoll = (int)(1000 * Math.random());
				if (0 == subRoll) {
					item[0] = 27;
					num[0] = 14 + (int)(4 * Math.random());
				}
			}
			else if (5 >= tableRoll) {
				item[0] = 27;
				num[0] = 3;
			}
			else if (7 >= tableRoll) {
				item[0] = 27;
				num[0] = 2;
			}
			else if (9 >= tableRoll) {
				item[0] = 27;
				num[0] = 3;
			}
			else if (10 >= tableRoll) {
				item[0] = 27;
				num[0] = 4;
			}
			else if (11 >= tableRoll) {
				item[0] = 27;
				num[0] = 5;
			}
			else if (12 >= tableRoll) {
				item[0] = 29;
				num[0] = (int)(12 * Math.random());
			}
			else if (13 >= tableRoll) {
				item[0] = 28;
				num[0] = 0;
				per[0] = 65;
			}
			else if (14 >= tableRoll) {
				item[0] = 22;
				num[0] = 4;
			}
			else if (15 >= tableRoll) {
				item[0] = 1;
				num[0] = 7;
			}
			else if (18 >= tableRoll) {
				item[0] = 25;
				num[0] = 6;
			}
			else if (20 >= tableRoll) {
				item[0] = 1;
				num[0] = 10;
			}
			else if (22 >= tableRoll) {
				item[0] = 25;
				num[0] = 7;
			}
			else if (24 >= tableRoll) {
				item[0] = 22;
				num[0] = 4;
			}
			else if (26 >= tableRoll) {
				item[0] = 11;
				num[0] = 8;
			}
			else if (28 >= tableRoll) {
				item[0] = 25;
				num[0] = 6;
			}
			else if (30 >= tableRoll) {
				item[0] = 25;
				num[0] = 7;
			}
			else if (32 >= tableRoll) {
				item[0] = 22;
				num[0] = 5;
			}
			else if (34 >= tableRoll) {
				item[0] = 1;
				num[0] = 9;
			}
			else if (36 >= tableRoll) {
				item[0] = 25;
				num[0] = 8;
			}
			else if (38 >= tableRoll) {
				item[0] = 22;
				num[0] = 4;
			}
			else if (40 >= tableRoll) {
				item[0] = 11;
				num[0] = 5;
			}
			else if (42 >= tableRoll) {
				item[0] = 11;
				num[0] = 6;
			}
			else if (44 >= tableRoll) {
				item[0] = 1;
				num[0] = 10;
			}
			else if (46 >= tableRoll) {
				item[0] = 25;
				num[0] = 9;
			}
			else if (48 >= tableRoll) {
				item[0] = 22;
				num[0] = 5;
			}
			else if (50 >= tableRoll) {
				item[0] = 11;
				num[0] = 6;
			}
			else if (51 >= tableRoll) {
				item[0] = 25;
				num[0] = 10;
			}
			else if (52 >= tableRoll) {
				item[0] = 1;
				num[0] = 14;
			}
			else if (53 >= tableRoll) {
				item[0] = 25;
				num[0] = 11;
			}
			else if (54 >= tableRoll) {
				item[0] = 11;
				num[0] = 8;
			}
			else if (55 >= tableRoll) {
				item[0] = 25;
				num[0] = 12;
			}
			else if (56 >= tableRoll) {
				item[0] = 11;
				num[0] = 10;
			}
			else if (57 >= tableRoll) {
				item[0] = 25;
				num[0] = 13;
			}
			else if (58 >= tableRoll) {
				item[0] = 11;
				num[0] = 8;
			}
			else if (59 >= tableRoll) {
				item[0] = 1;
				num[0] = 16;
			}
			else if (60 >= tableRoll) {
				item[0] = 25;
				num[0] = 14;
			}
			else if (61 >= tableRoll) {
				item[0] = 11;
				num[0] = 10;
			}
			else if (62 >= tableRoll) {
				item[0] = 27;
				num[0] = 12;
			}
			else {
				item[0] = 11;
				num[0] = 8;
			}
		}
		else if (500 > stair) {
			// N is 65. The else takes 63 and 64 (2/65) and leads into a second table.
			final int tableRoll = (int)(65 * Math.random());
			if (2 >= tableRoll) {
				item[0] = 27;
				num[0] = 2;
				final int subRoll = (int)(1000 * Math.random());
				if (0 == subRoll) {
					item[0] = 27;
					num[0] = 14 + (int)(4 * Math.random());
				}
			}
			else if (5 >= tableRoll) {
				item[0] = 27;
				num[0] = 3;
			}
			else if (7 >= tableRoll) {
				item[0] = 27;
				num[0] = 2;
			}
			else if (9 >= tableRoll) {
				item[0] = 27;
				num[0] = 3;
			}
			else if (10 >= tableRoll) {
				item[0] = 27;
				num[0] = 4;
			}
			else if (11 >= tableRoll) {
				item[0] = 27;
				num[0] = 5;
			}
			else if (12 >= tableRoll) {
				item[0] = 29;
				num[0] = (int)(12 * Math.random());
			}
			else if (13 >= tableRoll) {
				item[0] = 28;
				num[0] = 0;
				per[0] = 70;
			}
			else if (14 >= tableRoll) {
				item[0] = 22;
				num[0] = 5;
			}
			else if (15 >= tableRoll) {
				item[0] = 1;
				num[0] = 9;
			}
			else if (18 >= tableRoll) {
				item[0] = 25;
				num[0] = 8;
			}
			else if (20 >= tableRoll) {
				item[0] = 1;
				num[0] = 11;
			}
			else if (22 >= tableRoll) {
				item[0] = 25;
				num[0] = 7;
			}
			else if (24 >= tableRoll) {
				item[0] = 22;
				num[0] = 5;
			}
			else if (26 >= tableRoll) {
				item[0] = 11;
				num[0] = 7;
			}
			else if (28 >= tableRoll) {
				item[0] = 25;
				num[0] = 7;
			}
			else if (30 >= tableRoll) {
				item[0] = 25;
				num[0] = 8;
			}
			else if (32 >= tableRoll) {
				item[0] = 22;
				num[0] = 6;
			}
			else if (34 >= tableRoll) {
				item[0] = 1;
				num[0] = 9;
			}
			else if (36 >= tableRoll) {
				item[0] = 25;
				num[0] = 8;
			}
			else if (38 >= tableRoll) {
				item[0] = 22;
				num[0] = 5;
			}
			else if (40 >= tableRoll) {
				item[0] = 11;
				num[0] = 7;
			}
			else if (42 >= tableRoll) {
				item[0] = 11;
				num[0] = 8;
			}
			else if (44 >= tableRoll) {
				item[0] = 1;
				num[0] = 10;
			}
			else if (46 >= tableRoll) {
				item[0] = 25;
				num[0] = 9;
			}
			else if (48 >= tableRoll) {
				item[0] = 22;
				num[0] = 5;
			}
			else if (50 >= tableRoll) {
				item[0] = 11;
				num[0] = 6;
			}
			else if (51 >= tableRoll) {
				item[0] = 25;
				num[0] = 10;
			}
			else if (52 >= tableRoll) {
				item[0] = 1;
				num[0] = 14;
			}
			else if (53 >= tableRoll) {
				item[0] = 25;
				num[0] = 11;
			}
			else if (54 >= tableRoll) {
				item[0] = 11;
				num[0] = 8;
			}
			else if (55 >= tableRoll) {
				item[0] = 25;
				num[0] = 12;
			}
			else if (56 >= tableRoll) {
				item[0] = 11;
				num[0] = 10;
			}
			else if (57 >= tableRoll) {
				item[0] = 25;
				num[0] = 13;
			}
			else if (58 >= tableRoll) {
				item[0] = 11;
				num[0] = 8;
			}
			else if (59 >= tableRoll) {
				item[0] = 1;
				num[0] = 16;
			}
			else if (60 >= tableRoll) {
				item[0] = 25;
				num[0] = 14;
			}
			else if (61 >= tableRoll) {
				item[0] = 11;
				num[0] = 10;
			}
			else if (62 >= tableRoll) {
				item[0] = 27;
				num[0] = 12;
			}
			else {
				// The sub-roll is over 0-99, so each range's width is its percent. 0-15 is 16
				// percent, 16-25 is 10, 26-30 and 31-35 are 5 each, and 36-50 is 15. The else gets
				// 86-99, 14 percent, split evenly between type 27 numbers 6 and 7.
				final int subRoll = (int)(100 * Math.random());
				if (15 >= subRoll) {
					item[0] = 1;
					num[0] = 17;
				}
				else if (25 >= subRoll) {
					item[0] = 1;
					num[0] = 48;
				}
				else if (30 >= subRoll) {
					item[0] = 1;
					num[0] = 20;
				}
				else if (35 >= subRoll) {
					item[0] = 1;
					num[0] = 21;
				}
				else if (50 >= subRoll) {
					item[0] = 11;
					num[0] = 11;
				}
				else if (60 >= subRoll) {
					item[0] = 11;
					num[0] = 12;
				}
				else if (65 >= subRoll) {
					item[0] = 11;
					num[0] = 13;
				}
				else if (80 >= subRoll) {
					item[0] = 25;
					num[0] = 14;
				}
				else if (85 >= subRoll) {
					item[0] = 25;
					num[0] = 15;
				}
				else {
					final int numberRoll = (int)(2 * Math.random());
					if (0 == numberRoll) {
						item[0] = 27;
						num[0] = 6;
					}
					else {
						item[0] = 27;
						num[0] = 7;
					}
				}
			}
		}
		else if (1000 > stair) {
			// N is 66 and the else takes 64 and 65, which leads into a sub-roll over 0-119.
			final int tableRoll = (int)(66 * Math.random());
			if (2 >= tableRoll) {
				item[0] = 27;
				num[0] = 4;
				final int subRoll = (int)(1000 * Math.random());
				if (0 == subRoll) {
					item[0] = 27;
					num[0] = 14 + (int)(4 * Math.random());
				}
			}
			else if (5 >= tableRoll) {
				item[0] = 27;
				num[0] = 5;
			}
			else if (7 >= tableRoll) {
				item[0] = 27;
				num[0] = 4;
			}
			else if (11 >= tableRoll) {
				item[0] = 27;
				num[0] = 5;
			}
			else if (13 >= tableRoll) {
				item[0] = 27;
				num[0] = 4;
			}
			else if (15 >= tableRoll) {
				item[0] = 27;
				num[0] = 5;
			}
			else if (18 >= tableRoll) {
				item[0] = 28;
				num[0] = 0;
				per[0] = 90;
			}
			else if (20 >= tableRoll) {
				item[0] = 29;
				num[0] = (int)(12 * Math.random());
			}
			else if (22 >= tableRoll) {
				item[0] = 25;
				num[0] = 10;
			}
			else if (24 >= tableRoll) {
				item[0] = 22;
				num[0] = 6;
			}
			else if (26 >= tableRoll) {
				item[0] = 11;
				num[0] = 9;
			}
			else if (28 >= tableRoll) {
				item[0] = 25;
				num[0] = 11;
			}
			else if (30 >= tableRoll) {
				item[0] = 25;
				num[0] = 12;
			}
			else if (32 >= tableRoll) {
				item[0] = 22;
				num[0] = 6;
			}
			else if (34 >= tableRoll) {
				item[0] = 1;
				num[0] = 11;
			}
			else if (36 >= tableRoll) {
				item[0] = 25;
				num[0] = 9;
			}
			else if (38 >= tableRoll) {
				item[0] = 22;
				num[0] = 5;
			}
			else if (40 >= tableRoll) {
				item[0] = 11;
				num[0] = 8;
			}
			else if (42 >= tableRoll) {
				item[0] = 11;
				num[0] = 9;
			}
			else if (44 >= tableRoll) {
				item[0] = 1;
				num[0] = 13;
			}
			else if (46 >= tableRoll) {
				item[0] = 25;
				num[0] = 10;
			}
			else if (48 >= tableRoll) {
				item[0] = 22;
				num[0] = 5;
			}
			else if (50 >= tableRoll) {
				item[0] = 11;
				num[0] = 6;
			}
			else if (51 >= tableRoll) {
				item[0] = 25;
				num[0] = 10;
			}
			else if (52 >= tableRoll) {
				item[0] = 1;
				num[0] = 14;
			}
			else if (53 >= tableRoll) {
				item[0] = 25;
				num[0] = 11;
			}
			else if (54 >= tableRoll) {
				item[0] = 11;
				num[0] = 8;
			}
			else if (55 >= tableRoll) {
				item[0] = 25;
				num[0] = 12;
			}
			else if (56 >= tableRoll) {
				item[0] = 11;
				num[0] = 10;
			}
			else if (57 >= tableRoll) {
				item[0] = 25;
				num[0] = 13;
			}
			else if (58 >= tableRoll) {
				item[0] = 11;
				num[0] = 8;
			}
			else if (59 >= tableRoll) {
				item[0] = 1;
				num[0] = 16;
			}
			else if (60 >= tableRoll) {
				item[0] = 25;
				num[0] = 14;
			}
			else if (61 >= tableRoll) {
				item[0] = 25;
				num[0] = 15;
			}
			else if (62 >= tableRoll) {
				item[0] = 11;
				num[0] = 10;
			}
			else if (63 >= tableRoll) {
				item[0] = 27;
				num[0] = 12;
			}
			else {
				// N is 120 but the last threshold is 85, so the else takes 86-119. That is 34 in
				// 120, about 28 percent, split evenly four ways among type 27 numbers 6, 7, 10 and
				// 11.
				final int subRoll = (int)(120 * Math.random());
				if (15 >= subRoll) {
					item[0] = 1;
					num[0] = 17;
				}
				else if (30 >= subRoll) {
					item[0] = 1;
					num[0] = 20;
				}
				else if (35 >= subRoll) {
					item[0] = 1;
					num[0] = 21;
				}
				else if (50 >= subRoll) {
					item[0] = 11;
					num[0] = 11;
				}
				else if (60 >= subRoll) {
					item[0] = 11;
					num[0] = 12;
				}
				else if (65 >= subRoll) {
					item[0] = 11;
					num[0] = 13;
				}
				else if (67 >= subRoll) {
					item[0] = 11;
					num[0] = 14;
				}
				else if (68 >= subRoll) {
					item[0] = 11;
					num[0] = 15;
				}
				else if (72 >= subRoll) {
					item[0] = 25;
					num[0] = 16;
				}
				else if (77 >= subRoll) {
					item[0] = 25;
					num[0] = 17;
				}
				else if (81 >= subRoll) {
					item[0] = 25;
					num[0] = 23;
				}
				else if (84 >= subRoll) {
					item[0] = 22;
					num[0] = 6;
				}
				else if (85 >= subRoll) {
					item[0] = 22;
					num[0] = 7;
				}
				else {
					final int numberRoll = (int)(4 * Math.random());
					if (0 == numberRoll) {
						item[0] = 27;
						num[0] = 6;
					}
					else if (1 == numberRoll) {
						item[0] = 27;
						num[0] = 7;
					}
					else if (2 == numberRoll) {
						item[0] = 27;
						num[0] = 10;
					}
					else {
						item[0] = 27;
						num[0] = 11;
					}
				}
			}
		}
		else if (1500 > stair) {
			// N is 70. Values 64-66 go to a four-way pick and 67-69 to a sub-roll over 0-85.
			final int tableRoll = (int)(70 * Math.random());
			if (2 >= tableRoll) {
				item[0] = 27;
				num[0] = 4;
				final int subRoll = (int)(1000 * Math.random());
				if (0 == subRoll) {
					item[0] = 27;
					num[0] = 14 + (int)(4 * Math.random());
				}
			}
			else if (5 >= tableRoll) {
				item[0] = 27;
				num[0] = 5;
			}
			else if (7 >= tableRoll) {
				item[0] = 27;
				num[0] = 4;
			}
			else if (11 >= tableRoll) {
				item[0] = 27;
				num[0] = 5;
			}
			else if (13 >= tableRoll) {
				item[0] = 27;
				num[0] = 6;
			}
			else if (15 >= tableRoll) {
				item[0] = 27;
				num[0] = 7;
			}
			else if (22 >= tableRoll) {
				item[0] = 1;
				num[0] = 20;
			}
			else if (29 >= tableRoll) {
				item[0] = 25;
				num[0] = 15;
			}
			else if (36 >= tableRoll) {
				item[0] = 28;
				num[0] = 0;
				per[0] = 95;
			}
			else if (40 >= tableRoll) {
				item[0] = 11;
				num[0] = 17;
			}
			else if (44 >= tableRoll) {
				item[0] = 29;
				num[0] = (int)(12 * Math.random());
			}
			else if (46 >= tableRoll) {
				item[0] = 1;
				num[0] = 21;
			}
			else if (50 >= tableRoll) {
				item[0] = 25;
				num[0] = 16;
			}
			else if (52 >= tableRoll) {
				item[0] = 11;
				num[0] = 14;
			}
			else if (54 >= tableRoll) {
				item[0] = 25;
				num[0] = 13;
			}
			else if (56 >= tableRoll) {
				item[0] = 11;
				num[0] = 15;
			}
			else if (57 >= tableRoll) {
				item[0] = 25;
				num[0] = 13;
			}
			else if (58 >= tableRoll) {
				item[0] = 11;
				num[0] = 15;
			}
			else if (59 >= tableRoll) {
				item[0] = 1;
				num[0] = 22;
			}
			else if (60 >= tableRoll) {
				item[0] = 25;
				num[0] = 15;
			}
			else if (61 >= tableRoll) {
				item[0] = 25;
				num[0] = 17;
			}
			else if (63 >= tableRoll) {
				item[0] = 27;
				num[0] = 12;
			}
			else if (66 >= tableRoll) {
				// The four outcomes repeat 10 and 11, so numbers 10 and 11 each come up half the
				// time.
				final int numberRoll = (int)(4 * Math.random());
				if (0 == numberRoll) {
					item[0] = 27;
					num[0] = 10;
				}
				else if (1 == numberRoll) {
					item[0] = 27;
					num[0] = 11;
				}
				else if (2 == numberRoll) {
					item[0] = 27;
					num[0] = 10;
				}
				else {
					item[0] = 27;
					num[0] = 11;
				}
			}
			else {
				// N is 86, giving 0-85, so the else is reached only on 85 (1 in 86).
				final int subRoll = (int)(86 * Math.random());
				if (10 >= subRoll) {
					item[0] = 1;
					num[0] = 21;
				}
				else if (30 >= subRoll) {
					item[0] = 1;
					num[0] = 32;
				}
				else if (43 >= subRoll) {
					item[0] = 1;
					num[0] = 36;
				}
				else if (50 >= subRoll) {
					item[0] = 11;
					num[0] = 11;
				}
				else if (60 >= subRoll) {
					item[0] = 11;
					num[0] = 12;
				}
				else if (65 >= subRoll) {
					item[0] = 11;
					num[0] = 13;
				}
				else if (67 >= subRoll) {
					item[0] = 11;
					num[0] = 14;
				}
				else if (68 >= subRoll) {
					item[0] = 11;
					num[0] = 15;
				}
				else if (72 >= subRoll) {
					item[0] = 25;
					num[0] = 16;
				}
				else if (77 >= subRoll) {
					item[0] = 25;
					num[0] = 17;
				}
				else if (81 >= subRoll) {
					item[0] = 25;
					num[0] = 23;
				}
				else if (84 >= subRoll) {
					item[0] = 22;
					num[0] = 6;
				}
				else {
					item[0] = 22;
					num[0] = 7;
				}
			}
		}
		else {
			// Same N of 70 as the previous tier. The first four ranges also pick their number from
			// the stair itself.
			final int tableRoll = (int)(70 * Math.random());
			if (2 >= tableRoll) {
				// The bounds use strict ">": stair 2000 still gets number 4, 2001 gets 6, and
				// anything above 2500 gets 10.
				if (2500 < stair) {
					item[0] = 27;
					num[0] = 10;
				}
				else if (2000 < stair) {
					item[0] = 27;
					num[0] = 6;
				}
				else {
					item[0] = 27;
					num[0] = 4;
				}
				// The 1-in-1000 roll runs after the stair-based choice, so a hit replaces
				// whichever of the three numbers was picked.
				final int subRoll = (int)(1000 * Math.random());
				if (0 == subRoll) {
					item[0] = 27;
					num[0] = 14 + (int)(4 * Math.random());
				}
			}
			else if (5 >= tableRoll) {
				if (2500 < stair) {
					item[0] = 27;
					num[0] = 11;
				}
				else if (2000 < stair) {
					item[0] = 27;
					num[0] = 7;
				}
				else {
					item[0] = 27;
					num[0] = 5;
				}
			}
			else if (7 >= tableRoll) {
				// These two ranges switch at 3000, not 2500. A stair from 2501 to 3000 gets number
				// 10 from range 0-2 but number 6 from range 6-7.
				if (3000 < stair) {
					item[0] = 27;
					num[0] = 10;
				}
				else if (2000 < stair) {
					item[0] = 27;
					num[0] = 6;
				}
				else {
					item[0] = 27;
					num[0] = 4;
				}
			}
			else if (11 >= tableRoll) {
				if (3000 < stair) {
					item[0] = 27;
					num[0] = 11;
				}
				else if (2000 < stair) {
					item[0] = 27;
					num[0] = 7;
				}
				else {
					item[0] = 27;
					num[0] = 5;
				}
			}
			else if (13 >= tableRoll) {
				item[0] = 27;
				num[0] = 6;
			}
			else if (15 >= tableRoll) {
				item[0] = 27;
				num[0] = 7;
			}
			else if (22 >= tableRoll) {
				item[0] = 1;
				num[0] = 20;
			}
			else if (29 >= tableRoll) {
				item[0] = 25;
				num[0] = 15;
			}
			else if (36 >= tableRoll) {
				item[0] = 28;
				num[0] = 0;
				per[0] = 100;
			}
			else if (40 >= tableRoll) {
				item[0] = 11;
				num[0] = 17;
			}
			else if (44 >= tableRoll) {
				item[0] = 29;
				// Draws 0 to 20, then turns 16 into 17. So number 16 is never returned here, and
				// 17 comes up 2 times in 21 while every other number comes up 1 time in 21.
				num[0] = (int)(21 * Math.random());
				if (16 == num[0]) {
					num[0] = 17;
				}
			}
			else if (46 >= tableRoll) {
				item[0] = 1;
				num[0] = 21;
			}
			else if (50 >= tableRoll) {
				item[0] = 25;
				num[0] = 16;
			}
			else if (52 >= tableRoll) {
				item[0] = 11;
				num[0] = 14;
			}
			else if (54 >= tableRoll) {
				item[0] = 25;
				num[0] = 13;
			}
			else if (56 >= tableRoll) {
				item[0] = 11;
				num[0] = 15;
			}
			else if (57 >= tableRoll) {
				item[0] = 25;
				num[0] = 13;
			}
			else if (58 >= tableRoll) {
				item[0] = 11;
				num[0] = 15;
			}
			else if (59 >= tableRoll) {
				item[0] = 1;
				num[0] = 22;
			}
			else if (60 >= tableRoll) {
				item[0] = 25;
				num[0] = 15;
			}
			else if (61 >= tableRoll) {
				item[0] = 25;
				num[0] = 17;
			}
			else if (63 >= tableRoll) {
				item[0] = 27;
				num[0] = 12;
			}
			else if (66 >= tableRoll) {
				final int numberRoll = (int)(4 * Math.random());
				if (0 == numberRoll) {
					item[0] = 27;
					num[0] = 8;
				}
				else if (1 == numberRoll) {
					item[0] = 27;
					num[0] = 9;
				}
				else if (2 == numberRoll) {
					item[0] = 27;
					num[0] = 10;
				}
				else {
					item[0] = 27;
					num[0] = 11;
				}
			}
			else {
				// N is 86 and the else takes 84 and 85 (2/86).
				final int subRoll = (int)(86 * Math.random());
				if (10 >= subRoll) {
					item[0] = 1;
					num[0] = 21;
				}
				else if (30 >= subRoll) {
					item[0] = 1;
					num[0] = 32;
				}
				else if (43 >= subRoll) {
					item[0] = 1;
					num[0] = 36;
				}
				else if (46 >= subRoll) {
					item[0] = 1;
					num[0] = 76;
				}
				else if (50 >= subRoll) {
					item[0] = 11;
					num[0] = 47;
				}
				else if (55 >= subRoll) {
					item[0] = 11;
					num[0] = 20;
				}
				else if (60 >= subRoll) {
					item[0] = 11;
					num[0] = 14;
				}
				else if (68 >= subRoll) {
					item[0] = 11;
					num[0] = 15;
				}
				else if (72 >= subRoll) {
					item[0] = 25;
					num[0] = 45;
				}
				else if (77 >= subRoll) {
					item[0] = 25;
					num[0] = 44;
				}
				else if (81 >= subRoll) {
					item[0] = 25;
					num[0] = 23;
				}
				else if (83 >= subRoll) {
					item[0] = 22;
					num[0] = 26;
				}
				else {
					item[0] = 22;
					num[0] = 9;
				}
			}
		}
	}


	/*
	 * Adds one randomly chosen special option to the item. Non-accessories get an
	 * option for their own kind half of the time; a stone picks weapon, armor or
	 * shield options at random. Otherwise a general option is added.
	 */
	public void addOneOption(ItemUser itemUser) {
		SpecialOfItem sp1;
		int randNum = (int) (Math.random() * 100);
		int randVal;
		// randNum is 0..99, so 50..99 gives the kind-specific tables half of the time. An
		// accessory always takes the general table below, whatever it rolled.
		if (50 <= randNum && !itemUser.item.isAccessory()) {
			int optionRoll;
			int stoneKind = 0;
			if (itemUser.isStone()) {
				// stoneKind is 1..3 for a stone and 0 otherwise. It picks the table the stone rolls
				// from: 1 weapon/magic, 2 armor, 3 shield. The item-kind checks are tested first
				// in each branch condition.
				stoneKind = (int) (Math.random() * 3) + 1;
			}
			SpecialOfItem sp = null;
			// A non-stone item that is not a weapon, magic, armor or shield matches none of the
			// three branches, and this path then adds no option.
			if (itemUser.item.isWeapon() || itemUser.item.isMagic() || stoneKind == 1) {
				optionRoll = (int) (Math.random() * 12);
				switch (optionRoll) {
					case 0:
						// A stone is not tied to an attack stat, so it rolls a fixed 1..20 for
						// either code instead of scaling.
						if (stoneKind != 1) {
							int upNum;
							if (itemUser.item.isWeapon()) {
								upNum = itemUser.getAttackWeapon() / 5;
							} else {
								upNum = itemUser.getMagicAttackWeapon() / 5;
							}
							// The floor of 3 keeps low-attack items from always rolling 1. upNum 0
							// would make the result always 1. Example: attack 40 gives upNum 8 and
							// a value of 1..8; attack 10 gives 2, raised to 3, so 1..3.
							if (upNum < 3) {
								upNum = 3;
							}
							randVal = (int) (Math.random() * upNum) + 1;
							if (itemUser.item.isWeapon()) {
								sp1 = new SpecialOfItem(35, randVal);
							} else {
								sp1 = new SpecialOfItem(41, randVal);
							}
							itemUser.addSpecial(sp1);
						} else {
							int switchNum = (int) (Math.random() * 2);
							if (switchNum == 0) {
								randVal = (int) (Math.random() * 20) + 1;
								sp1 = new SpecialOfItem(35, randVal);
							} else {
								randVal = (int) (Math.random() * 20) + 1;
								sp1 = new SpecialOfItem(41, randVal);
							}
							itemUser.addSpecial(sp1);
						}
						break;
					case 1:
						if (stoneKind != 1) {
							randVal = (int) (Math.random() * 15) + 1;
						} else {
							randVal = (int) (Math.random() * 10) + 1;
						}
						sp1 = new SpecialOfItem(46, randVal);
						itemUser.addSpecial(sp1);
						break;
					case 2:
						if (stoneKind != 1) {
							randVal = (int) (Math.random() * 15) + 1;
						} else {
							randVal = (int) (Math.random() * 10) + 1;
						}
						sp1 = new SpecialOfItem(42, randVal);
						itemUser.addSpecial(sp1);
						break;
					case 3:
						if (stoneKind != 1) {
							randVal = (int) (Math.random() * 12) + 1;
						} else {
							randVal = (int) (Math.random() * 10) + 1;
						}
						sp1 = new SpecialOfItem(8, randVal);
						itemUser.addSpecial(sp1);
						break;
					case 4:
						if (stoneKind != 1) {
							randVal = (int) (Math.random() * 18) + 1;
						} else {
							randVal = (int) (Math.random() * 14) + 1;
						}
						sp1 = new SpecialOfItem(9, randVal);
						itemUser.addSpecial(sp1);
						break;
					case 5:
						if (stoneKind != 1) {
							randVal = (int) (Math.random() * 20) + 1;
						} else {
							randVal = (int) (Math.random() * 12) + 1;
						}
						sp1 = new SpecialOfItem(49, randVal);
						itemUser.addSpecial(sp1);
						break;
					case 6:
						if (stoneKind != 1) {
							randVal = (int) (Math.random() * 15) + 1;
						} else {
							randVal = (int) (Math.random() * 10) + 1;
						}
						sp1 = new SpecialOfItem(48, randVal);
						itemUser.addSpecial(sp1);
						break;
					case 7:
						// The six values 0..5 each map to a code, so sp is never null when added.
						randVal = (int) (Math.random() * 6);
						int amount = 0;
						if (stoneKind != 1) {
							amount = (int) (Math.random() * 20) + 1;
						} else {
							amount = (int) (Math.random() * 10) + 1;
						}
						if (randVal == 0) {
							sp = new SpecialOfItem(50, amount);
						} else if (randVal == 1) {
							sp = new SpecialOfItem(51, amount);
						} else if (randVal == 2) {
							sp = new SpecialOfItem(52, amount);
						} else if (randVal == 3) {
							sp = new SpecialOfItem(53, amount);
						} else if (randVal == 4) {
							sp = new SpecialOfItem(54, amount);
						} else if (randVal == 5) {
							sp = new SpecialOfItem(77, amount);
						}
						itemUser.addSpecial(sp);
						break;
					case 8:
						randVal = (int) (Math.random() * 7);
						if (stoneKind != 1) {
							// The range is 30..60 inclusive, because Math.random()*31 truncates to
							// 0..30. A stone rolls 20..40 instead.
							amount = (int) (Math.random() * 31) + 30;
						} else {
							amount = (int) (Math.random() * 21) + 20;
						}
						if (randVal == 0) {
							sp = new SpecialOfItem(63, amount);
						} else if (randVal == 1) {
							sp = new SpecialOfItem(65, amount);
						} else if (randVal == 2) {
							sp = new SpecialOfItem(64, amount);
						} else if (randVal == 3) {
							sp = new SpecialOfItem(66, amount);
						} else if (randVal == 4) {
							sp = new SpecialOfItem(68, amount);
						} else if (randVal == 5) {
							sp = new SpecialOfItem(67, amount);
						} else if (randVal == 6) {
							sp = new SpecialOfItem(69, amount);
						}
						itemUser.addSpecial(sp);
						break;
					case 9:
						if (stoneKind != 1) {
							int upNum;
							if (itemUser.item.isWeapon()) {
								upNum = itemUser.getAttackWeapon() / 3;
							} else {
								upNum = itemUser.getMagicAttackWeapon() / 3;
							}
							if (upNum < 3) {
								upNum = 3;
							}
							// This uses the same floor of 3 as case 0 but a divisor of 3. Example:
							// attack 30 gives upNum 10, and randVal 0 yields 1100001..1100010.
							randVal = (int) (Math.random() * 5);
							amount = (int) (Math.random() * upNum) + 1;
							if (randVal == 0) {
								// The five prefixes are 100000 apart, so they stay distinct only
								// while the added amount is below 100000.
								sp = new SpecialOfItem(37, 1100000 + amount);
							} else if (randVal == 1) {
								sp = new SpecialOfItem(37, 1200000 + amount);
							} else if (randVal == 2) {
								sp = new SpecialOfItem(37, 1300000 + amount);
							} else if (randVal == 3) {
								sp = new SpecialOfItem(37, 1400000 + amount);
							} else if (randVal == 4) {
								sp = new SpecialOfItem(37, 1500000 + amount);
							}
							itemUser.addSpecial(sp);
						} else {
							randVal = (int) (Math.random() * 5);
							// A stone's amount is a fixed 1..33, not derived from attack.
							amount = (int) (Math.random() * 33) + 1;
							if (randVal == 0) {
								sp = new SpecialOfItem(37, 1100000 + amount);
							} else if (randVal == 1) {
								sp = new SpecialOfItem(37, 1200000 + amount);
							} else if (randVal == 2) {
								sp = new SpecialOfItem(37, 1300000 + amount);
							} else if (randVal == 3) {
								sp = new SpecialOfItem(37, 1400000 + amount);
							} else if (randVal == 4) {
								sp = new SpecialOfItem(37, 1500000 + amount);
							}
							itemUser.addSpecial(sp);
						}
						break;
					case 10:
						sp1 = new SpecialOfItem(74, 1);
						itemUser.addSpecial(sp1);
						break;
					case 11:
						if (stoneKind != 1) {
							randVal = (int) (Math.random() * 17) + 1;
						} else {
							randVal = (int) (Math.random() * 10) + 1;
						}
						sp1 = new SpecialOfItem(97, randVal);
						itemUser.addSpecial(sp1);
						break;
				}
			} else if (itemUser.item.isArmor() || stoneKind == 2) {
				optionRoll = (int) (Math.random() * 5);
				switch (optionRoll) {
					case 0:
						if (stoneKind != 2) {
							// Armor scales code 18 with defence/6, floored at 3. Example: defence
							// 60 gives 10, so the value is 1..10.
							int upNum = itemUser.getDefenceArmor() / 6;
							if (upNum < 3) {
								upNum = 3;
							}
							randVal = (int) (Math.random() * upNum) + 1;
							sp1 = new SpecialOfItem(18, randVal);
							itemUser.addSpecial(sp1);
						} else {
							randVal = (int) (Math.random() * 20) + 1;
							sp1 = new SpecialOfItem(18, randVal);
							itemUser.addSpecial(sp1);
						}
						break;
					case 1:
						if (stoneKind != 2) {
							int upNum = itemUser.getMagicDefenceArmor() / 6;
							if (upNum < 3) {
								upNum = 3;
							}
							randVal = (int) (Math.random() * upNum) + 1;
							sp1 = new SpecialOfItem(19, randVal);
							itemUser.addSpecial(sp1);
						} else {
							randVal = (int) (Math.random() * 20) + 1;
							sp1 = new SpecialOfItem(19, randVal);
							itemUser.addSpecial(sp1);
						}
						break;
					case 2:
						if (stoneKind != 2) {
							randVal = (int) (Math.random() * 10) + 1;
						} else {
							randVal = (int) (Math.random() * 5) + 1;
						}
						sp1 = new SpecialOfItem(47, randVal);
						itemUser.addSpecial(sp1);
						break;
					case 3:
						// This rolls 50..150 inclusive. Math.random()*101 gives 0..100, and the
						// fixed offset adds 50.
						randVal = (int) (Math.random() * 101) + 50;
						sp1 = new SpecialOfItem(60, randVal);
						itemUser.addSpecial(sp1);
						break;
					case 4:
						randVal = (int) (Math.random() * 101) + 50;
						sp1 = new SpecialOfItem(61, randVal);
						itemUser.addSpecial(sp1);
						break;
				}
			} else if (itemUser.item.isShield() || stoneKind == 3) {
				optionRoll = (int) (Math.random() * 5);
				switch (optionRoll) {
					case 0:
						if (stoneKind != 3) {
							// Shields divide by 5 instead of armor's 6. Example: shield defence 60
							// gives 12, so the value is 1..12.
							int upNum = itemUser.getDefenceShield() / 5;
							if (upNum < 3) {
								upNum = 3;
							}
							randVal = (int) (Math.random() * upNum) + 1;
							sp1 = new SpecialOfItem(18, randVal);
							itemUser.addSpecial(sp1);
						} else {
							randVal = (int) (Math.random() * 20) + 1;
							sp1 = new SpecialOfItem(18, randVal);
							itemUser.addSpecial(sp1);
						}
						break;
					case 1:
						if (stoneKind != 3) {
							int upNum = itemUser.getMagicDefenceShield() / 5;
							if (upNum < 3) {
								upNum = 3;
							}
							randVal = (int) (Math.random() * upNum) + 1;
							sp1 = new SpecialOfItem(19, randVal);
							itemUser.addSpecial(sp1);
						} else {
							randVal = (int) (Math.random() * 20) + 1;
							sp1 = new SpecialOfItem(19, randVal);
							itemUser.addSpecial(sp1);
						}
						break;
					case 2:
						randVal = (int) (Math.random() * 10) + 1;
						sp1 = new SpecialOfItem(45, randVal);
						itemUser.addSpecial(sp1);
						break;
					case 3:
						randVal = (int) (Math.random() * 101) + 50;
						sp1 = new SpecialOfItem(60, randVal);
						itemUser.addSpecial(sp1);
						break;
					case 4:
						randVal = (int) (Math.random() * 101) + 50;
						sp1 = new SpecialOfItem(61, randVal);
						itemUser.addSpecial(sp1);
						break;
				}
			}
		} else {
			// Being a stone only narrows some ranges here. It never changes which of the 25 codes
			// can be drawn.
			boolean stone = false;
			if (itemUser.isStone()) {
				stone = true;
			}
			// Cases 6 and 15 both add code 10 with the same ranges, so code 10 comes up with 2 in
			// 25 odds, twice any other single case.
			int optionRoll = (int) (Math.random() * 25);
			SpecialOfItem sp = null;
			switch (optionRoll) {
				case 0:
					if (!stone) {
						randVal = (int) (Math.random() * 20) + 1;
					} else {
						randVal = (int) (Math.random() * 12) + 1;
					}
					sp1 = new SpecialOfItem(3, randVal);
					itemUser.addSpecial(sp1);
					break;
				case 1:
					if (!stone) {
						randVal = (int) (Math.random() * 20) + 1;
					} else {
						randVal = (int) (Math.random() * 12) + 1;
					}
					sp1 = new SpecialOfItem(4, randVal);
					itemUser.addSpecial(sp1);
					break;
				case 2:
					if (!stone) {
						randVal = (int) (Math.random() * 20) + 1;
					} else {
						randVal = (int) (Math.random() * 12) + 1;
					}
					sp1 = new SpecialOfItem(2, randVal);
					itemUser.addSpecial(sp1);
					break;
				case 3:
					if (!stone) {
						randVal = (int) (Math.random() * 20) + 1;
					} else {
						randVal = (int) (Math.random() * 12) + 1;
					}
					sp1 = new SpecialOfItem(5, randVal);
					itemUser.addSpecial(sp1);
					break;
				case 4:
					randVal = (int) (Math.random() * 3) + 1;
					sp1 = new SpecialOfItem(6, randVal);
					itemUser.addSpecial(sp1);
					break;
				case 5:
					randVal = (int) (Math.random() * 3) + 1;
					sp1 = new SpecialOfItem(7, randVal);
					itemUser.addSpecial(sp1);
					break;
				case 6:
					if (!stone) {
						randVal = (int) (Math.random() * 200) + 1;
					} else {
						randVal = (int) (Math.random() * 125) + 1;
					}
					sp1 = new SpecialOfItem(10, randVal);
					itemUser.addSpecial(sp1);
					break;
				case 7:
					randVal = (int) (Math.random() * 6) + 1;
					sp1 = new SpecialOfItem(45, randVal);
					itemUser.addSpecial(sp1);
					break;
				case 8:
					// This reads player, so player must be non-null whenever case 8 or 9 is drawn.
					// Example: maxLevel 20 gives upNum 50 and a value of 1..50.
					int upNum = player.maxLevel * 2 + 10;
					randVal = (int) (Math.random() * upNum) + 1;
					sp1 = new SpecialOfItem(0, randVal);
					itemUser.addSpecial(sp1);
					break;
				case 9:
					// The cast truncates after multiplying. Example: maxLevel 15 gives (int)22.5 =
					// 22, plus 5 = 27, so the value is 1..27.
					upNum = (int) (player.maxLevel * 1.5) + 5;
					randVal = (int) (Math.random() * upNum) + 1;
					sp1 = new SpecialOfItem(1, randVal);
					itemUser.addSpecial(sp1);
					break;
				case 10:
					randVal = (int) (Math.random() * 200) + 1;
					sp1 = new SpecialOfItem(62, randVal);
					itemUser.addSpecial(sp1);
					break;
				case 11:
					randVal = (int) (Math.random() * 30) + 1;
					sp1 = new SpecialOfItem(70, randVal);
					itemUser.addSpecial(sp1);
					break;
				case 12:
					randVal = (int) (Math.random() * 6);
					// amount is declared in this case's scope. Cases 14, 21 and 24 assign to it
					// without redeclaring, which the switch's shared block scope allows.
					int amount = 0;
					if (!stone) {
						amount = (int) (Math.random() * 25) + 1;
					} else {
						amount = (int) (Math.random() * 20) + 1;
					}
					if (randVal == 0) {
						sp = new SpecialOfItem(55, amount);
					} else if (randVal == 1) {
						sp = new SpecialOfItem(56, amount);
					} else if (randVal == 2) {
						sp = new SpecialOfItem(57, amount);
					} else if (randVal == 3) {
						sp = new SpecialOfItem(58, amount);
					} else if (randVal == 4) {
						sp = new SpecialOfItem(59, amount);
					} else if (randVal == 5) {
						sp = new SpecialOfItem(78, amount);
					}
					itemUser.addSpecial(sp);
					break;
				case 13:
					if (!stone) {
						randVal = (int) (Math.random() * 50) + 1;
					} else {
						randVal = (int) (Math.random() * 35) + 1;
					}
					sp1 = new SpecialOfItem(72, randVal);
					itemUser.addSpecial(sp1);
					break;
				case 14:
					randVal = (int) (Math.random() * 5);
					amount = (int) (Math.random() * 12) + 1;
					if (randVal == 0) {
						sp = new SpecialOfItem(86, amount);
					} else if (randVal == 1) {
						sp = new SpecialOfItem(87, amount);
					} else if (randVal == 2) {
						sp = new SpecialOfItem(88, amount);
					} else if (randVal == 3) {
						sp = new SpecialOfItem(89, amount);
					} else if (randVal == 4) {
						sp = new SpecialOfItem(90, amount);
					}
					itemUser.addSpecial(sp);
					break;
				case 15:
					if (!stone) {
						randVal = (int) (Math.random() * 200) + 1;
					} else {
						randVal = (int) (Math.random() * 125) + 1;
					}
					sp1 = new SpecialOfItem(10, randVal);
					itemUser.addSpecial(sp1);
					break;
				case 16:
					if (!stone) {
						randVal = (int) (Math.random() * 25) + 1;
					} else {
						randVal = (int) (Math.random() * 16) + 1;
					}
					sp1 = new SpecialOfItem(73, randVal);
					itemUser.addSpecial(sp1);
					break;
				case 17:
					randVal = (int) (Math.random() * 7) + 1;
					sp1 = new SpecialOfItem(46, randVal);
					itemUser.addSpecial(sp1);
					break;
				case 18:
					randVal = (int) (Math.random() * 7) + 1;
					sp1 = new SpecialOfItem(42, randVal);
					itemUser.addSpecial(sp1);
					break;
				case 19:
					randVal = (int) (Math.random() * 10) + 1;
					sp1 = new SpecialOfItem(49, randVal);
					itemUser.addSpecial(sp1);
					break;
				case 20:
					randVal = (int) (Math.random() * 50) + 1;
					sp1 = new SpecialOfItem(71, randVal);
					itemUser.addSpecial(sp1);
					break;
				case 21:
					randVal = (int) (Math.random() * 6);
					// This draws from the same six codes as weapon case 7, but the amount is only
					// 1..5.
					amount = (int) (Math.random() * 5) + 1;
					if (randVal == 0) {
						sp = new SpecialOfItem(50, amount);
					} else if (randVal == 1) {
						sp = new SpecialOfItem(51, amount);
					} else if (randVal == 2) {
						sp = new SpecialOfItem(52, amount);
					} else if (randVal == 3) {
						sp = new SpecialOfItem(53, amount);
					} else if (randVal == 4) {
						sp = new SpecialOfItem(54, amount);
					} else if (randVal == 5) {
						sp = new SpecialOfItem(77, amount);
					}
					itemUser.addSpecial(sp);
					break;
				case 22:
					randVal = (int) (Math.random() * 3) + 1;
					sp1 = new SpecialOfItem(8, randVal);
					itemUser.addSpecial(sp1);
					break;
				case 23:
					randVal = (int) (Math.random() * 6) + 1;
					sp1 = new SpecialOfItem(9, randVal);
					itemUser.addSpecial(sp1);
					break;
				case 24:
					randVal = (int) (Math.random() * 7);
					// The seven codes match weapon case 8, but the amount here is 10..20
					// inclusive.
					amount = (int) (Math.random() * 11) + 10;
					if (randVal == 0) {
						sp = new SpecialOfItem(63, amount);
					} else if (randVal == 1) {
						sp = new SpecialOfItem(65, amount);
					} else if (randVal == 2) {
						sp = new SpecialOfItem(64, amount);
					} else if (randVal == 3) {
						sp = new SpecialOfItem(66, amount);
					} else if (randVal == 4) {
						sp = new SpecialOfItem(68, amount);
					} else if (randVal == 5) {
						sp = new SpecialOfItem(67, amount);
					} else if (randVal == 6) {
						sp = new SpecialOfItem(69, amount);
					}
					itemUser.addSpecial(sp);
					break;
			}
		}
	}


    /**
     * Rolls, in this order, a front ego, a back ego, sockets and an option count, then writes the
     * display name. Each step draws fresh random numbers, so the two egos are independent and both
     * can apply to one item. A null itemUser returns at once with nothing changed.
     */
    public void addSpecialWithItemUser(ItemUser itemUser){
        if(itemUser == null) return;
        // An item that passes any of these consumable tests gets no specials, no sockets and no
        // name change, because the name is only assigned in the else branch.
        if(itemUser.isCureHpItem() || itemUser.isCureMpItem() || itemUser.isRestoreConditionItem() || itemUser.isRebirthItem() || itemUser.isSkillBook()){
            // 消費アイテムには何もつけない。
        }else{
            // Starting these as empty strings lets the name be built the same way at the end: an
            // ego that does not trigger simply adds nothing.
            String egoName = "";
            String egoNameBehind = "";
            String socketName = "";
            // randNum is reused by every stage. Each stage overwrites it before reading it, so no
            // stage depends on an earlier draw.
            int randNum;
            int randVal;
            // 前につくエゴ。10000のうち100、egoBonusDropで増加。
            if(this.egoBonusDrop + 100 > ((int)(Math.random() * 10000))){
                // sp collects the single special from the branches that pick one of several
                // variants. Those branches add it after their if-chain.
                SpecialOfItem sp = null;
                randNum = ((int)(Math.random() * 100)); // 0-99の乱数
                // Non-accessories drawing 30 to 99 use the equipment tables below. Accessories at
                // any value, and other items drawing under 30, go to the else branch, which
                // rerolls from 0 to 29. So a non-accessory reaches the general table 30 percent of
                // the time.
                if(randNum >= 30 && itemUser.item.isAccessory() == false){
                    // Anything that is neither weapon nor magic comes here. If it is also neither
                    // armor nor shield, the inner test fails and no front ego is added for this
                    // draw.
                    if(!itemUser.item.isWeapon() && !itemUser.item.isMagic()){
                        // 鎧・盾
                        if(itemUser.item.isArmor() || itemUser.item.isShield()){
                            // randNum is at least 30 here, so this first tier covers 30 to 54,
                            // which is 25 of the 70 possible values.
                            if(55 > randNum){
                                egoName = "\u4e0a\u8cea\u306e";
                                if(itemUser.item.isArmor()){
                                    // The bonus scales with the item's own defence. A defence of
                                    // 60 gives upNum 10. The floor of 3 still gives weak items a
                                    // bonus.
                                    int upNum = itemUser.getDefenceArmorAtItem() / 6;
                                    if(upNum < 3)
                                        upNum = 3;
                                    // The range is upNum/2 to upNum/2 + upNum - 1. With upNum 10
                                    // that is 5 to 14; at the floor of 3 it is 1 to 3.
                                    randVal = ((int)(Math.random() * upNum)) + upNum/2;
                                    SpecialOfItem spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_DEFENCE_UP, randVal);
                                    itemUser.addSpecial(spS);
                                    // The magic defence bonus is rolled from its own stat,
                                    // separately from the physical one, so the two values are
                                    // independent.
                                    upNum = itemUser.getMagicDefenceArmorAtItem() / 6;
                                    if(upNum < 3)
                                        upNum = 3;
                                    randVal = ((int)(Math.random() * upNum)) + upNum/2;
                                    spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_DEFENCE_UP, randVal);
                                    itemUser.addSpecial(spS);
                                }else{
                                    // Shields divide by 5 instead of 6, so the same stat gives a
                                    // larger bonus. A defence of 60 gives upNum 12 and a range of
                                    // 6 to 17.
                                    int upNum = itemUser.getDefenceShieldAtItem() / 5;
                                    if(upNum < 3)
                                        upNum = 3;
                                    randVal = ((int)(Math.random() * upNum)) + upNum/2;
                                    SpecialOfItem spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_DEFENCE_UP, randVal);
                                    itemUser.addSpecial(spS);
                                    upNum = itemUser.getMagicDefenceShieldAtItem() / 5;
                                    if(upNum < 3)
                                        upNum = 3;
                                    randVal = ((int)(Math.random() * upNum)) + upNum/2;
                                    spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_DEFENCE_UP, randVal);
                                    itemUser.addSpecial(spS);
                                }
                            }else if(65 > randNum){
                                egoName = "\u6975\u4e0a\u306e";
                                if(itemUser.item.isArmor()){
                                    int upNum = itemUser.getDefenceArmorAtItem() / 6;
                                    if(upNum < 3)
                                        upNum = 3;
                                    // Adding the full upNum instead of half raises the floor.
                                    // upNum 10 gives 10 to 19.
                                    randVal = ((int)(Math.random() * upNum)) + upNum;
                                    SpecialOfItem spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_DEFENCE_UP, randVal);
                                    itemUser.addSpecial(spS);
                                    upNum = itemUser.getMagicDefenceArmorAtItem() / 6;
                                    if(upNum < 3)
                                        upNum = 3;
                                    randVal = ((int)(Math.random() * upNum)) + upNum;
                                    spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_DEFENCE_UP, randVal);
                                    itemUser.addSpecial(spS);
                                }else{
                                    int upNum = itemUser.getDefenceShieldAtItem() / 5;
                                    if(upNum < 3)
                                        upNum = 3;
                                    randVal = ((int)(Math.random() * upNum)) + upNum;
                                    SpecialOfItem spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_DEFENCE_UP, randVal);
                                    itemUser.addSpecial(spS);
                                    upNum = itemUser.getMagicDefenceShieldAtItem() / 5;
                                    if(upNum < 3)
                                        upNum = 3;
                                    randVal = ((int)(Math.random() * upNum)) + upNum;
                                    spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_DEFENCE_UP, randVal);
                                    itemUser.addSpecial(spS);
                                }
                            }else if(70 > randNum){
                                egoName = "\u795d\u798f\u3055\u308c\u305f";
                                if(itemUser.item.isArmor()){
                                    int upNum = itemUser.getDefenceArmorAtItem() / 6;
                                    if(upNum < 3)
                                        upNum = 3;
                                    // The width is upNum * 1.5, truncated to int before the
                                    // multiply. upNum 10 gives 10 to 24; upNum 3 gives a width of
                                    // 4 and a range of 3 to 6.
                                    randVal = ((int)(Math.random() * (int)(upNum * 1.5f))) + upNum;
                                    SpecialOfItem spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_DEFENCE_UP, randVal);
                                    itemUser.addSpecial(spS);
                                    upNum = itemUser.getMagicDefenceArmorAtItem() / 6;
                                    if(upNum < 3)
                                        upNum = 3;
                                    randVal = ((int)(Math.random() * (int)(upNum * 1.5f))) + upNum;
                                    spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_DEFENCE_UP, randVal);
                                    itemUser.addSpecial(spS);
                                }else{
                                    int upNum = itemUser.getDefenceShieldAtItem() / 5;
                                    if(upNum < 3)
                                        upNum = 3;
                                    randVal = ((int)(Math.random() * (int)(upNum * 1.5f))) + upNum;
                                    SpecialOfItem spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_DEFENCE_UP, randVal);
                                    itemUser.addSpecial(spS);
                                    upNum = itemUser.getMagicDefenceShieldAtItem() / 5;
                                    if(upNum < 3)
                                        upNum = 3;
                                    randVal = ((int)(Math.random() * (int)(upNum * 1.5f))) + upNum;
                                    spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_DEFENCE_UP, randVal);
                                    itemUser.addSpecial(spS);
                                }
                            }else if(80 > randNum){
                                if(itemUser.item.isArmor()){
                                    egoName = "\u307f\u304b\u308f\u3057\u306e";
                                    // 7 to 17.
                                    randVal = ((int)(Math.random() * 11)) + 7;
                                    SpecialOfItem spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_AVOID_UP, randVal);
                                    itemUser.addSpecial(spS);
                                }else{
                                    egoName = "\u624b\u306b\u306a\u3058\u3080";
                                    // 10 to 20.
                                    randVal = ((int)(Math.random() * 11)) + 10;
                                    SpecialOfItem spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_FIRE_ODDS_UP, randVal);
                                    itemUser.addSpecial(spS);
                                }
                            }else if(90 > randNum){
                                egoName = "\u7269\u7406\u53cd\u5c04\u306e";
                                randVal = ((int)(Math.random() * 351)) + 150;
                                SpecialOfItem spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_REFLECTING_ATTACK, randVal);
                                itemUser.addSpecial(spS);
                            }else{
                                egoName = "\u9b54\u6cd5\u53cd\u5c04\u306e";
                                randVal = ((int)(Math.random() * 351)) + 150;
                                SpecialOfItem spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_REFLECTING_MAGIC, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }
                    }else if(40 > randNum){ // 武器・魔法
                        egoName = "\u4e0a\u8cea\u306e";
                        {
                            int upNum;
                            // Weapons scale from whichever at-item attack is larger. Magic items
                            // read getMagicAttackWeapon rather than an AtItem getter.
                            if(itemUser.item.isWeapon()){
                                // On a tie the magic value is used, which matches the choice of
                                // type 41 below.
                                if(itemUser.getAttackWeaponAtItem() > itemUser.getMagicAttackWeaponAtItem())
                                    upNum = itemUser.getAttackWeaponAtItem() / 5;
                                else
                                    upNum = itemUser.getMagicAttackWeaponAtItem() / 5;
                            }else{
                                upNum = itemUser.getMagicAttackWeapon() / 5;
                            }
                            if(upNum < 3)
                                upNum = 3;
                            // With an attack of 50, upNum is 10 and the value is 5 to 14.
                            randVal = ((int)(Math.random() * upNum)) + upNum/2;
                            SpecialOfItem spS;
                            // The special type follows the same comparison as the size. Type 35 is
                            // used only when physical attack at item is strictly larger; otherwise
                            // it is 41. Magic items always get 41.
                            if(itemUser.item.isWeapon()){
                                if(itemUser.getAttackWeaponAtItem() > itemUser.getMagicAttackWeaponAtItem()){
                                    spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_ATTACK_UP, randVal);
                                }else{
                                    spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_ATTACK_UP, randVal);
                                }
                            }else{
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_ATTACK_UP, randVal);
                            }
                            itemUser.addSpecial(spS);
                            // Each of the two extra specials is 1 to 10, rolled independently.
                            randVal = ((int)(Math.random() * 10)) + 1;
                            spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_HIT_UP, randVal);
                            itemUser.addSpecial(spS);
                            randVal = ((int)(Math.random() * 10)) + 1;
                            spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_CRITICAL_UP, randVal);
                            itemUser.addSpecial(spS);
                        }
                    }else if(50 > randNum){
                        egoName = "\u6975\u4e0a\u306e";
                        {
                            int upNum;
                            if(itemUser.item.isWeapon()){
                                if(itemUser.getAttackWeaponAtItem() > itemUser.getMagicAttackWeaponAtItem())
                                    upNum = itemUser.getAttackWeaponAtItem() / 5;
                                else
                                    upNum = itemUser.getMagicAttackWeaponAtItem() / 5;
                            }else{
                                upNum = itemUser.getMagicAttackWeapon() / 5;
                            }
                            if(upNum < 3)
                                upNum = 3;
                            // Adds the full upNum: upNum 10 gives 10 to 19.
                            randVal = ((int)(Math.random() * upNum)) + upNum;
                            SpecialOfItem spS;
                            if(itemUser.item.isWeapon()){
                                if(itemUser.getAttackWeaponAtItem() > itemUser.getMagicAttackWeaponAtItem()){
                                    spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_ATTACK_UP, randVal);
                                }else{
                                    spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_ATTACK_UP, randVal);
                                }
                            }else{
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_ATTACK_UP, randVal);
                            }
                            itemUser.addSpecial(spS);
                            // 3 to 12 for each of the two extras.
                            randVal = ((int)(Math.random() * 10)) + 3;
                            spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_HIT_UP, randVal);
                            itemUser.addSpecial(spS);
                            randVal = ((int)(Math.random() * 10)) + 3;
                            spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_CRITICAL_UP, randVal);
                            itemUser.addSpecial(spS);
                        }
                    }else if(55 > randNum){
                        egoName = "\u795d\u798f\u3055\u308c\u305f";
                        {
                            int upNum;
                            if(itemUser.item.isWeapon()){
                                if(itemUser.getAttackWeaponAtItem() > itemUser.getMagicAttackWeaponAtItem())
                                    upNum = itemUser.getAttackWeaponAtItem() / 5;
                                else
                                    upNum = itemUser.getMagicAttackWeaponAtItem() / 5;
                            }else{
                                upNum = itemUser.getMagicAttackWeapon() / 5;
                            }
                            if(upNum < 3)
                                upNum = 3;
                            // upNum 10 gives 10 to 24.
                            randVal = ((int)(Math.random() * (int)(upNum * 1.5f))) + upNum;
                            SpecialOfItem spS;
                            if(itemUser.item.isWeapon()){
                                if(itemUser.getAttackWeaponAtItem() > itemUser.getMagicAttackWeaponAtItem()){
                                    spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_ATTACK_UP, randVal);
                                }else{
                                    spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_ATTACK_UP, randVal);
                                }
                            }else{
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_ATTACK_UP, randVal);
                            }
                            itemUser.addSpecial(spS);
                            // 5 to 15 for each of the two extras.
                            randVal = ((int)(Math.random() * 11)) + 5;
                            spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_HIT_UP, randVal);
                            itemUser.addSpecial(spS);
                            randVal = ((int)(Math.random() * 11)) + 5;
                            spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_CRITICAL_UP, randVal);
                            itemUser.addSpecial(spS);
                        }
                    }else if(58 > randNum){
                        egoName = "\u5438\u8840\u306e";
                        {
                            randVal = ((int)(Math.random() * 12)) + 7; // 7-18
                            SpecialOfItem spS;
                            spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_HP_DRAIN, randVal);
                            itemUser.addSpecial(spS);
                        }
                    }else if(61 > randNum){
                        egoName = "\u9b54\u529b\u5438\u53ce\u306e";
                        {
                            randVal = ((int)(Math.random() * 23)) + 8; // 8-30
                            SpecialOfItem spS;
                            spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MP_DRAIN, randVal);
                            itemUser.addSpecial(spS);
                        }
                    }else if(66 > randNum){
                        egoName = "\u5fc5\u4e2d\u306e";
                        {
                            randVal = ((int)(Math.random() * 16)) + 15; // 15-30
                            SpecialOfItem spS;
                            spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_HIT_UP, randVal);
                            itemUser.addSpecial(spS);
                        }
                    }else if(71 > randNum){
                        egoName = "\u3072\u3063\u3055\u3064\u306e";
                        {
                            randVal = ((int)(Math.random() * 21)) + 10; // 10-30
                            SpecialOfItem spS;
                            spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_CRITICAL_UP, randVal);
                            itemUser.addSpecial(spS);
                        }
                    }else if(76 > randNum){
                        egoName = "\u3064\u3089\u306c\u304d\u306e";
                        {
                            randVal = ((int)(Math.random() * 21)) + 20; // 20-40
                            SpecialOfItem spS;
                            spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_PENETRATION_UP, randVal);
                            itemUser.addSpecial(spS);
                        }
                    }else if(80 > randNum){
                        egoName = "\u306f\u3084\u3076\u3055\u306e";
                        {
                            randVal = ((int)(Math.random() * 21)) + 10; // 10-30
                            SpecialOfItem spS;
                            spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_ATTACK_NUM_UP, randVal);
                            itemUser.addSpecial(spS);
                        }
                    }else if(83 > randNum){
                        egoName = "\u3055\u3064\u308a\u304f\u306e";
                        {
                            randVal = ((int)(Math.random() * 31)) + 20; // 20-50
                            SpecialOfItem spS;
                            spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_ATTACK_NUM_UP, randVal);
                            itemUser.addSpecial(spS);

                            // 同時にマイナス値もつける。
                            randVal = ((int)(Math.random() * 11)) + 5; // 5-15
                            // Negating gives -15 to -5. The penalty is stored as a negative value
                            // of the same type, not as a separate type.
                            spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_HIT_UP, -randVal);
                            itemUser.addSpecial(spS);

                        }

                    }else if(87 > randNum){
                        int egoRand = ((int)(Math.random() * 6));
                        randVal = ((int)(Math.random() * 16)) + 12; // 12-27
                        if(egoRand == 0){
                            egoName = "\u3078\u3073\u306e";
                            sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_POISON_EFFECT, randVal);
                        }else if(egoRand == 1){
                            egoName = "\u306d\u3080\u308a\u306e";
                            sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SLEEP_EFFECT, randVal);
                        }else if(egoRand == 2){
                            egoName = "\u51cd\u7d50\u306e";
                            sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_FREEZE_EFFECT, randVal);
                        }else if(egoRand == 3){
                            egoName = "\u304d\u3087\u3046\u3075\u306e";
                            sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_FEAR_EFFECT, randVal);
                        }else if(egoRand == 4){
                            egoName = "\u307b\u3046\u304b\u3044\u306e";
                            sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_CRASH_EFFECT, randVal);
                        }else if(egoRand == 5){
                            egoName = "\u3057\u3073\u308c\u306e";
                            sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_STUN_EFFECT, randVal);
                        }
                        // egoRand is 0 to 5 and every value has a branch, so sp is always set by
                        // this point.
                        itemUser.addSpecial(sp);

                    }else if(92 > randNum){
                        int egoRand = ((int)(Math.random() * 7));
                        randVal = ((int)(Math.random() * 41)) + 40; // 40-80
                        if(egoRand == 0){
                            egoName = "\u7adc\u6bba\u3057\u306e";
                            sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_DRAGON, randVal);
                        }else if(egoRand == 1){
                            egoName = "\u4e9c\u4eba\u72e9\u308a\u306e";
                            sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_DEMI_HUMAN, randVal);
                        }else if(egoRand == 2){
                            egoName = "\u5de8\u4eba\u72e9\u308a\u306e";
                            sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_TITAN, randVal);
                        }else if(egoRand == 3){
                            egoName = "\u30a2\u30cb\u30de\u30eb\u30ad\u30e9\u30fc\u306e";
                            sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_ANIMAL, randVal);
                        }else if(egoRand == 4){
                            egoName = "\u60aa\u9b54\u72e9\u308a\u306e";
                            sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_DEVIL, randVal);
                        }else if(egoRand == 5){
                            egoName = "\u30a2\u30f3\u30c7\u30c3\u30c9\u30ad\u30e9\u30fc\u306e";
                            sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_UN_DEAD, randVal);
                        }else if(egoRand == 6){
                            egoName = "\u30b4\u30c3\u30c9\u30ad\u30e9\u30fc\u306e";
                            sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_GOD, randVal);
                        }
                        itemUser.addSpecial(sp);

                    }else if(96 > randNum){ // 属性効果。
                        {
                            int upNum;
                            if(itemUser.item.isWeapon()){
                                // Dividing by 3 gives a larger share than the /5 used for attack
                                // bonuses. An attack of 30 gives upNum 10 and a level of 5 to 14.
                                upNum = itemUser.getAttackWeaponAtItem() / 3;
                            }else{
                                upNum = itemUser.getMagicAttackWeaponAtItem() / 3;
                            }
                            if(upNum < 3)
                                upNum = 3;
                            // randVal is reused here as a selector from 0 to 4, not as a value.
                            randVal = ((int)(Math.random() * 5));
                            int elementLevel = ((int)(Math.random() * upNum)) + upNum/2; // 属性レベル。
                            if(randVal == 0){
                                egoName = "\u708e\u3092\u307e\u3068\u3063\u305f";
                                // The level is added to a base whose hundred-thousands digit
                                // differs per branch, so variant and level share one int. With
                                // upNum 10 this gives 1100005 to 1100014. A level of 100000 or
                                // more would reach the next branch's base.
                                sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_ELEMENT_UP, 1100000+(elementLevel));
                            }else if(randVal == 1){
                                egoName = "\u6c37\u3092\u5439\u304d\u51fa\u3059";
                                sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_ELEMENT_UP, 1200000+(elementLevel));
                            }else if(randVal == 2){
                                egoName = "\u98a8\u3092\u307e\u3068\u3063\u305f";
                                sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_ELEMENT_UP, 1300000 + (elementLevel));
                            }else if(randVal == 3){
                                egoName = "\u95c7\u306b\u5305\u307e\u308c\u305f";
                                sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_ELEMENT_UP, 1400000 + (elementLevel));
                            }else if(randVal == 4){
                                egoName = "\u5149\u308a\u3092\u653e\u3064";
                                sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_ELEMENT_UP, 1500000 + (elementLevel));
                            }
                            itemUser.addSpecial(sp);
                        }
                    }else if(98 > randNum){
                        egoName = "\u307f\u3060\u308c\u3046\u3061\u306e";
                        {
                            randVal = ((int)(Math.random() * 2)) + 1; // 1-2
                            SpecialOfItem spS;
                            spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_TARGET_PLUS, randVal);
                            itemUser.addSpecial(spS);
                        }
                    }else{
                        egoName = "\u885d\u6483\u306e";
                        {
                            randVal = ((int)(Math.random() * 16)) + 15; // 15-30
                            SpecialOfItem spS;
                            spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_CRUSHING_BLOW, randVal);
                            itemUser.addSpecial(spS);
                        }
                    }
                }else{ // アクセサリ、または乱数が30未満
                    // This fresh draw replaces randNum, so the thresholds below are out of 30. A
                    // tier of two values is about 6.7 percent of this table.
                    randNum = ((int)(Math.random() * 30)); // 0-29の乱数
                    // Covers 0 and 1.
                    if(2 > randNum){
                        egoName = "\u5b88\u8b77\u8005\u306e";
                        {
                            randVal = ((int)(Math.random() * 16)) + 10; // 10-25
                            SpecialOfItem spS;
                            spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_FIRE_ODDS_UP, randVal);
                            itemUser.addSpecial(spS);
                        }
                    }else if(4 > randNum){
                        egoName = "\u9632\u885b\u8005\u306e";
                        {
                            randVal = ((int)(Math.random() * 31)) + 30; // 30-60
                            SpecialOfItem spS;
                            spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_CRITICAL_AVOID_UP, randVal);
                            itemUser.addSpecial(spS);
                            // Accessories and armor-like items that land in this tier get only
                            // type 70.
                            if(itemUser.item.isWeapon() || itemUser.item.isMagic()){
                                int egoRand = ((int)(Math.random() * 7));
                                randVal = ((int)(Math.random() * 11)) + 5;
                                if(egoRand == 0){
                                    spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_DRAGON, randVal);
                                }else if(egoRand == 1){
                                    spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_DEMI_HUMAN, randVal);
                                }else if(egoRand == 2){
                                    spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_TITAN, randVal);
                                }else if(egoRand == 3){
                                    spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_ANIMAL, randVal);
                                }else if(egoRand == 4){
                                    spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_DEVIL, randVal);
                                }else if(egoRand == 5){
                                    spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_UN_DEAD, randVal);
                                }else if(egoRand == 6){
                                    spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_GOD, randVal);
                                }
                                // egoRand 0 to 6 always matches a branch, so spS is replaced
                                // before this add.
                                itemUser.addSpecial(spS);
                            }
                        }

                    }else if(6 > randNum){
                        int egoRand = ((int)(Math.random() * 7));
                        randVal = ((int)(Math.random() * 16)) + 15; // 15-30
                        if(egoRand == 0){
                            egoName = "\u7adc\u3092\u304a\u3068\u3059";
                            sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_DRAGON, randVal);
                        }else if(egoRand == 1){
                            egoName = "\u4e9c\u4eba\u3092\u56f0\u3089\u305b\u308b";
                            sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_DEMI_HUMAN, randVal);
                        }else if(egoRand == 2){
                            egoName = "\u5de8\u4eba\u3092\u305f\u304a\u3059";
                            sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_TITAN, randVal);
                        }else if(egoRand == 3){
                            egoName = "\u52d5\u7269\u3092\u8ffd\u3044\u6255\u3046";
                            sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_ANIMAL, randVal);
                        }else if(egoRand == 4){
                            egoName = "\u60aa\u9b54\u3092\u56f0\u3089\u305b\u308b";
                            sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_DEVIL, randVal);
                        }else if(egoRand == 5){
                            egoName = "\u4ea1\u970a\u3092\u6d44\u5316\u3059\u308b";
                            sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_UN_DEAD, randVal);
                        }else if(egoRand == 6){
                            egoName = "\u795e\u3092\u6050\u308c\u306a\u3044";
                            sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_GOD, randVal);
                        }
                        itemUser.addSpecial(sp);

                    }else if(8 > randNum){
                        egoName = "\u30a8\u30eb\u30d5\u306e";
                        {
                            randVal = ((int)(Math.random() * 11)) + 15; // 15-25
                            SpecialOfItem spS;
                            spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_INTELLI_UP, randVal);
                            itemUser.addSpecial(spS);
                            randVal = ((int)(Math.random() * 11)) + 15; // 15-25
                            spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_AGI_UP, randVal);
                            itemUser.addSpecial(spS);
                        }
                    }else if(11 > randNum){
                        egoName = "\u30c9\u30ef\u30fc\u30d5\u306e";
                        {
                            randVal = ((int)(Math.random() * 11)) + 15; // 15-25
                            SpecialOfItem spS;
                            spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_STR_UP, randVal);
                            itemUser.addSpecial(spS);
                            randVal = ((int)(Math.random() * 11)) + 15; // 15-25
                            spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_CON_UP, randVal);
                            itemUser.addSpecial(spS);
                        }
                    }else if(13 > randNum){
                        egoName = "\u8f1d\u3051\u308b";
                        {
                            // Scales with player.maxLevel. maxLevel 10 gives a width of 50 and a
                            // value of 20 to 69; maxLevel 0 still gives 20 to 39.
                            int hpMaxRate = (player.maxLevel * 3) + 20;
                            randVal = ((int)(Math.random() * hpMaxRate)) + 20;
                            SpecialOfItem spS;
                            spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MAX_HP_UP, randVal);
                            itemUser.addSpecial(spS);
                            // 3 to 5.
                            randVal = ((int)(Math.random() * 3)) + 3;
                            spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_HP_GAIN, randVal);
                            itemUser.addSpecial(spS);
                        }
                    }else if(14 > randNum){
                        egoName = "\u30d2\u30eb\u306e";
                        {
                            randVal = ((int)(Math.random() * 4)) + 2; // 2-5
                            SpecialOfItem spS;
                            spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_HP_DRAIN, randVal);
                            itemUser.addSpecial(spS);
                        }
                    }else if(15 > randNum){
                        egoName = "\u795e\u8a17\u306e";
                        {
                            // maxLevel 10 gives a width of 40 and a value of 20 to 59.
                            int mpMaxRate = (player.maxLevel * 2) + 20;
                            randVal = ((int)(Math.random() * mpMaxRate)) + 20;
                            SpecialOfItem spS;
                            spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MAX_MP_UP, randVal);
                            itemUser.addSpecial(spS);
                            randVal = ((int)(Math.random() * 3)) + 3;
                            spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MP_GAIN, randVal);
                            itemUser.addSpecial(spS);
                        }
                    }else if(16 > randNum){
                        egoName = "\u30de\u30ca\u96c6\u3081\u306e";
                        {
                            randVal = ((int)(Math.random() * 6)) + 3; // 3-8
                            SpecialOfItem spS;
                            spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MP_DRAIN, randVal);
                            itemUser.addSpecial(spS);
                        }
                    }else if(18 > randNum){
                        egoName = "\u76d7\u8cca\u306e";
                        {
                            randVal = ((int)(Math.random() * 101)) + 100;
                            SpecialOfItem spS;
                            spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_ITEM_DROP_UP, randVal);
                            itemUser.addSpecial(spS);
                        }
                    }else if(19 > randNum){
                        egoName = "\u611f\u77e5\u306e";
                        {
                            randVal = ((int)(Math.random() * 151)) + 100;
                            SpecialOfItem spS;
                            spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_EGO_MONSTER_FIND, randVal);
                            itemUser.addSpecial(spS);
                        }
                    }else if(21 > randNum){ // 状態異常耐性

                        int egoRand = ((int)(Math.random() * 6));
                        randVal = ((int)(Math.random() * 31)) + 20; // 20-50
                        if(egoRand == 0){
                            egoName = "\u6bd2\u8010\u6027\u306e";
                            sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_POISON_RESIST, randVal);
                        }else if(egoRand == 1){
                            egoName = "\u7720\u308a\u8010\u6027\u306e";
                            sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SLEEP_RESIST, randVal);
                        }else if(egoRand == 2){
                            egoName = "\u51cd\u7d50\u8010\u6027\u306e";
                            sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_FREEZE_RESIST, randVal);
                        }else if(egoRand == 3){
                            egoName = "\u6050\u6016\u8010\u6027\u306e";
                            sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_FEAR_RESIST, randVal);
                        }else if(egoRand == 4){
                            egoName = "\u5d29\u58ca\u8010\u6027\u306e";
                            sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_CRASH_RESIST, randVal);
                        }else if(egoRand == 5){
                            egoName = "\u3057\u3073\u308c\u8010\u6027\u306e";
                            sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_STUN_RESIST, randVal);
                        }
                        itemUser.addSpecial(sp);

                    }else if(22 > randNum){
                        egoName = "\u3042\u3093\u3055\u3064\u8005\u306e";
                        {
                            randVal = ((int)(Math.random() * 31)) + 30; // 30-60
                            SpecialOfItem spS = null;
                            spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_CRITICAL_DAMAGE_UP, randVal);
                            itemUser.addSpecial(spS);

                        }
                    }else if(23 > randNum){
                        egoName = "\u9df9\u306e\u76ee\u306e";
                        {
                            randVal = ((int)(Math.random() * 6)) + 5; // 5-10
                            SpecialOfItem spS = null;
                            spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_HIT_UP, randVal);
                            itemUser.addSpecial(spS);
                        }
                    }else if(24 > randNum){
                        egoName = "\u6025\u6240\u72d9\u3044\u306e";
                        {
                            randVal = ((int)(Math.random() * 6)) + 5;
                            SpecialOfItem spS = null;
                            spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_CRITICAL_UP, randVal);
                            itemUser.addSpecial(spS);
                        }
                    }else if(25 > randNum){
                        egoName = "\u93a7\u306c\u304d\u306e";
                        {
                            randVal = ((int)(Math.random() * 8)) + 8;
                            SpecialOfItem spS = null;
                            spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_PENETRATION_UP, randVal);
                            itemUser.addSpecial(spS);
                        }
                    }else if(26 > randNum){
                        egoName = "\u30a8\u30ea\u30fc\u30c8\u306e";
                        {
                            randVal = ((int)(Math.random() * 16)) + 15;
                            SpecialOfItem spS = null;
                            spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_EXP_UP, randVal);
                            itemUser.addSpecial(spS);
                        }
                    }else if(27 > randNum){
                        int egoRand = ((int)(Math.random() * 6));
                        randVal = ((int)(Math.random() * 4)) + 4; // 4-7
                        if(egoRand == 0){
                            egoName = "\u6c5a\u308c\u305f";
                            sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_POISON_EFFECT, randVal);
                        }else if(egoRand == 1){
                            egoName = "\u60f0\u7720\u306e";
                            sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SLEEP_EFFECT, randVal);
                        }else if(egoRand == 2){
                            egoName = "\u51cd\u50b7\u306e";
                            sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_FREEZE_EFFECT, randVal);
                        }else if(egoRand == 3){
                            egoName = "\u8105\u304b\u3057\u306e";
                            sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_FEAR_EFFECT, randVal);
                        }else if(egoRand == 4){
                            egoName = "\u7815\u304d\u306e";
                            sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_CRASH_EFFECT, randVal);
                        }else if(egoRand == 5){
                            egoName = "\u3081\u307e\u3044\u306e";
                            sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_STUN_EFFECT, randVal);
                        }
                        itemUser.addSpecial(sp);
                    }else{ // 属性耐性。
                        int egoRand = ((int)(Math.random() * 5));
                        randVal = ((int)(Math.random() * 14)) + 7; // 7-20
                        if(egoRand == 0){
                            egoName = "\u706b\u8010\u6027\u306e";
                            sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_FIRE_ELEMENT_RESIST, randVal);
                        }else if(egoRand == 1){
                            egoName = "\u6c34\u8010\u6027\u306e";
                            sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_WATER_ELEMENT_RESIST, randVal);
                        }else if(egoRand == 2){
                            egoName = "\u98a8\u8010\u6027\u306e";
                            sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_WIND_ELEMENT_RESIST, randVal);
                        }else if(egoRand == 3){
                            egoName = "\u95c7\u8010\u6027\u306e";
                            sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_DARK_ELEMENT_RESIST, randVal);
                        }else if(egoRand == 4){
                            egoName = "\u5149\u8010\u6027\u306e";
                            sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_LIGHT_ELEMENT_RESIST, randVal);
                        }
                        itemUser.addSpecial(sp);
                    }
                }
            }
            // 後ろにつくエゴ。
            if(this.egoBonusDrop /2 + 50 > ((int)(Math.random() * 10000))){
                // A rareRand of 0 selects the rare table. That happens 1 time in 4 by default and
                // 1 time in 2 with rareDropFlg.
                int rareNum = 4; // rareDropFlgならレアエゴが出やすい。
                if(rareDropFlg == true)
                    rareNum = 2;
                int rareRand = ((int)(Math.random() * rareNum));
                SpecialOfItem sp = null;
                // Any nonzero rareRand uses the normal back table. It follows the front tables'
                // thresholds and value ranges, but writes only egoNameBehind and never egoName.
                if(rareRand !=0){

                    randNum = ((int)(Math.random() * 100)); // 0-99の乱数
                    if(randNum >= 30 && itemUser.item.isAccessory() == false){
                        if(!itemUser.item.isWeapon() && !itemUser.item.isMagic()){
                            // 鎧・盾
                            if(itemUser.item.isArmor() || itemUser.item.isShield()){
                                // Same split as the front armor table: 30 to 54, 55 to 64, 65 to
                                // 69, 70 to 79, 80 to 89 and 90 to 99.
                                if(55 > randNum){
                                    egoNameBehind = "\u300c\u98a8\u5909\u308f\u308a\u306a\u9285\u300d";
                                    if(itemUser.item.isArmor()){
                                        int upNum = itemUser.getDefenceArmorAtItem() / 6;
                                        if(upNum < 3)
                                            upNum = 3;
                                        // Same formula as the front roll: upNum 10 gives 5 to 14.
                                        randVal = ((int)(Math.random() * upNum)) + upNum/2;
                                        SpecialOfItem spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_DEFENCE_UP, randVal);
                                        itemUser.addSpecial(spS);
                                        upNum = itemUser.getMagicDefenceArmorAtItem() / 6;
                                        if(upNum < 3)
                                            upNum = 3;
                                        randVal = ((int)(Math.random() * upNum)) + upNum/2;
                                        spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_DEFENCE_UP, randVal);
                                        itemUser.addSpecial(spS);
                                    }else{
                                        int upNum = itemUser.getDefenceShieldAtItem() / 5;
                                        if(upNum < 3)
                                            upNum = 3;
                                        randVal = ((int)(Math.random() * upNum)) + upNum/2;
                                        SpecialOfItem spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_DEFENCE_UP, randVal);
                                        itemUser.addSpecial(spS);
                                        upNum = itemUser.getMagicDefenceShieldAtItem() / 5;
                                        if(upNum < 3)
                                            upNum = 3;
                                        randVal = ((int)(Math.random() * upNum)) + upNum/2;
                                        spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_DEFENCE_UP, randVal);
                                        itemUser.addSpecial(spS);
                                    }
                                }else if(65 > randNum){
                                    egoNameBehind = "\u300c\u9280\u306e\u6d41\u661f\u300d";
                                    if(itemUser.item.isArmor()){
                                        int upNum = itemUser.getDefenceArmorAtItem() / 6;
                                        if(upNum < 3)
                                            upNum = 3;
                                        randVal = ((int)(Math.random() * upNum)) + upNum;
                                        SpecialOfItem spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_DEFENCE_UP, randVal);
                                        itemUser.addSpecial(spS);
                                        upNum = itemUser.getMagicDefenceArmorAtItem() / 6;
                                        if(upNum < 3)
                                            upNum = 3;
                                        randVal = ((int)(Math.random() * upNum)) + upNum;
                                        spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_DEFENCE_UP, randVal);
                                        itemUser.addSpecial(spS);
                                    }else{
                                        int upNum = itemUser.getDefenceShieldAtItem() / 5;
                                        if(upNum < 3)
                                            upNum = 3;
                                        randVal = ((int)(Math.random() * upNum)) + upNum;
                                        SpecialOfItem spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_DEFENCE_UP, randVal);
                                        itemUser.addSpecial(spS);
                                        upNum = itemUser.getMagicDefenceShieldAtItem() / 5;
                                        if(upNum < 3)
                                            upNum = 3;
                                        randVal = ((int)(Math.random() * upNum)) + upNum;
                                        spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_DEFENCE_UP, randVal);
                                        itemUser.addSpecial(spS);
                                    }
                                }else if(70 > randNum){
                                    egoNameBehind = "\u300c\u5bbf\u547d\u306e\u91d1\u300d";
                                    if(itemUser.item.isArmor()){
                                        int upNum = itemUser.getDefenceArmorAtItem() / 6;
                                        if(upNum < 3)
                                            upNum = 3;
                                        randVal = ((int)(Math.random() * (int)(upNum * 1.5f))) + upNum;
                                        SpecialOfItem spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_DEFENCE_UP, randVal);
                                        itemUser.addSpecial(spS);
                                        upNum = itemUser.getMagicDefenceArmorAtItem() / 6;
                                        if(upNum < 3)
                                            upNum = 3;
                                        randVal = ((int)(Math.random() * (int)(upNum * 1.5f))) + upNum;
                                        spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_DEFENCE_UP, randVal);
                                        itemUser.addSpecial(spS);
                                    }else{
                                        int upNum = itemUser.getDefenceShieldAtItem() / 5;
                                        if(upNum < 3)
                                            upNum = 3;
                                        randVal = ((int)(Math.random() * (int)(upNum * 1.5f))) + upNum;
                                        SpecialOfItem spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_DEFENCE_UP, randVal);
                                        itemUser.addSpecial(spS);
                                        upNum = itemUser.getMagicDefenceShieldAtItem() / 5;
                                        if(upNum < 3)
                                            upNum = 3;
                                        randVal = ((int)(Math.random() * (int)(upNum * 1.5f))) + upNum;
                                        spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_DEFENCE_UP, randVal);
                                        itemUser.addSpecial(spS);
                                    }
                                }else if(80 > randNum){
                                    if(itemUser.item.isArmor()){
                                        egoNameBehind = "\u300c\u5929\u4f7f\u306e\u98db\u884c\u300d";
                                        randVal = ((int)(Math.random() * 11)) + 7;
                                        SpecialOfItem spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_AVOID_UP, randVal);
                                        itemUser.addSpecial(spS);
                                    }else{
                                        egoNameBehind = "\u300c\u53cb\u306e\u3088\u3046\u306a\u306a\u3058\u307f\u300d";
                                        randVal = ((int)(Math.random() * 11)) + 10;
                                        SpecialOfItem spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_FIRE_ODDS_UP, randVal);
                                        itemUser.addSpecial(spS);
                                    }
                                }else if(90 > randNum){
                                    egoNameBehind = "\u300c\u53cd\u5c04\u306e\u93e1\u300d";
                                    randVal = ((int)(Math.random() * 351)) + 150;
                                    SpecialOfItem spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_REFLECTING_ATTACK, randVal);
                                    itemUser.addSpecial(spS);
                                }else{
                                    egoNameBehind = "\u300c\u9b54\u6cd5\u53cd\u5c04\u306e\u93e1\u300d";
                                    randVal = ((int)(Math.random() * 351)) + 150;
                                    SpecialOfItem spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_REFLECTING_MAGIC, randVal);
                                    itemUser.addSpecial(spS);
                                }
                            }
                        }else if(40 > randNum){ // 武器・魔法
                            egoNameBehind = "\u300c\u98a8\u5909\u308f\u308a\u306a\u9285\u300d";
                            {
                                int upNum;
                                if(itemUser.item.isWeapon()){
                                    if(itemUser.getAttackWeaponAtItem() > itemUser.getMagicAttackWeaponAtItem())
                                        upNum = itemUser.getAttackWeaponAtItem() / 5;
                                    else
                                        upNum = itemUser.getMagicAttackWeaponAtItem() / 5;
                                }else{
                                    upNum = itemUser.getMagicAttackWeapon() / 5;
                                }
                                if(upNum < 3)
                                    upNum = 3;
                                randVal = ((int)(Math.random() * upNum)) + upNum/2;
                                SpecialOfItem spS;
                                if(itemUser.item.isWeapon()){
                                    if(itemUser.getAttackWeaponAtItem() > itemUser.getMagicAttackWeaponAtItem()){
                                        spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_ATTACK_UP, randVal);
                                    }else{
                                        spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_ATTACK_UP, randVal);
                                    }
                                }else{
                                    spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_ATTACK_UP, randVal);
                                }
                                itemUser.addSpecial(spS);
                                randVal = ((int)(Math.random() * 10)) + 1;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_HIT_UP, randVal);
                                itemUser.addSpecial(spS);
                                randVal = ((int)(Math.random() * 10)) + 1;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_CRITICAL_UP, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(50 > randNum){
                            egoNameBehind = "\u300c\u9280\u306e\u6d41\u661f\u300d";
                            {
                                int upNum;
                                if(itemUser.item.isWeapon()){
                                    if(itemUser.getAttackWeaponAtItem() > itemUser.getMagicAttackWeaponAtItem())
                                        upNum = itemUser.getAttackWeaponAtItem() / 5;
                                    else
                                        upNum = itemUser.getMagicAttackWeaponAtItem() / 5;
                                }else{
                                    upNum = itemUser.getMagicAttackWeapon() / 5;
                                }
                                if(upNum < 3)
                                    upNum = 3;
                                randVal = ((int)(Math.random() * upNum)) + upNum;
                                SpecialOfItem spS;
                                if(itemUser.item.isWeapon()){
                                    if(itemUser.getAttackWeaponAtItem() > itemUser.getMagicAttackWeaponAtItem()){
                                        spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_ATTACK_UP, randVal);
                                    }else{
                                        spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_ATTACK_UP, randVal);
                                    }
                                }else{
                                    spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_ATTACK_UP, randVal);
                                }
                                itemUser.addSpecial(spS);
                                randVal = ((int)(Math.random() * 10)) + 3;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_HIT_UP, randVal);
                                itemUser.addSpecial(spS);
                                randVal = ((int)(Math.random() * 10)) + 3;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_CRITICAL_UP, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(55 > randNum){
                            egoNameBehind = "\u300c\u5bbf\u547d\u306e\u91d1\u300d";
                            {
                                int upNum;
                                if(itemUser.item.isWeapon()){
                                    if(itemUser.getAttackWeaponAtItem() > itemUser.getMagicAttackWeaponAtItem())
                                        upNum = itemUser.getAttackWeaponAtItem() / 5;
                                    else
                                        upNum = itemUser.getMagicAttackWeaponAtItem() / 5;
                                }else{
                                    upNum = itemUser.getMagicAttackWeapon() / 5;
                                }
                                if(upNum < 3)
                                    upNum = 3;
                                randVal = ((int)(Math.random() * (int)(upNum * 1.5f))) + upNum;
                                SpecialOfItem spS;
                                if(itemUser.item.isWeapon()){
                                    if(itemUser.getAttackWeaponAtItem() > itemUser.getMagicAttackWeaponAtItem()){
                                        spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_ATTACK_UP, randVal);
                                    }else{
                                        spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_ATTACK_UP, randVal);
                                    }
                                }else{
                                    spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_ATTACK_UP, randVal);
                                }
                                itemUser.addSpecial(spS);
                                randVal = ((int)(Math.random() * 11)) + 5;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_HIT_UP, randVal);
                                itemUser.addSpecial(spS);
                                randVal = ((int)(Math.random() * 11)) + 5;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_CRITICAL_UP, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(58 > randNum){
                            egoNameBehind = "\u300c\u8840\u306b\u305d\u307e\u308b\u7259\u300d";
                            {
                                randVal = ((int)(Math.random() * 12)) + 7; // 7-18
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_HP_DRAIN, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(61 > randNum){
                            egoNameBehind = "\u300c\u30de\u30ca\u30b9\u30d1\u30a4\u30e9\u30eb\u300d";
                            {
                                randVal = ((int)(Math.random() * 23)) + 8; // 8-30
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MP_DRAIN, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(66 > randNum){
                            egoNameBehind = "\u300c\u767e\u767a\u767e\u4e2d\u300d";
                            {
                                randVal = ((int)(Math.random() * 16)) + 15; // 15-30
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_HIT_UP, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(71 > randNum){
                            egoNameBehind = "\u300c\u304f\u3073\u304b\u308a\u30a6\u30b5\u30ae\u300d";
                            {
                                randVal = ((int)(Math.random() * 21)) + 10; // 10-30
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_CRITICAL_UP, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(76 > randNum){
                            egoNameBehind = "\u300c\u8a9e\u308a\u7d99\u304c\u308c\u305f\u91dd\u300d";
                            {
                                randVal = ((int)(Math.random() * 21)) + 20; // 20-40
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_PENETRATION_UP, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(80 > randNum){
                            egoNameBehind = "\u300c\u65e9\u696d\u306e\u8cb4\u516c\u5b50\u300d";
                            {
                                randVal = ((int)(Math.random() * 21)) + 10; // 10-30
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_ATTACK_NUM_UP, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(83 > randNum){
                            egoNameBehind = "\u300c\u30c7\u30b9\u30c8\u30ed\u30a4\u30e4\u30fc\u300d";
                            {
                                randVal = ((int)(Math.random() * 31)) + 20; // 20-50
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_ATTACK_NUM_UP, randVal);
                                itemUser.addSpecial(spS);

                                // 同時にマイナス値もつける。
                                randVal = ((int)(Math.random() * 11)) + 5; // 5-15
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_HIT_UP, -randVal);
                                itemUser.addSpecial(spS);

                            }
                        }else if(87 > randNum){
                            int egoRand = ((int)(Math.random() * 6));
                            randVal = ((int)(Math.random() * 16)) + 12; // 12-27
                            if(egoRand == 0){
                                egoNameBehind = "\u300c\u6df1\u7d05\u306e\u3055\u305d\u308a\u300d";
                                sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_POISON_EFFECT, randVal);
                            }else if(egoRand == 1){
                                egoNameBehind = "\u300c\u8a98\u3044\u306e\u5b50\u5b88\u5504\u300d";
                                sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SLEEP_EFFECT, randVal);
                            }else if(egoRand == 2){
                                egoNameBehind = "\u300c\u5fc3\u306a\u3044\u6c37\u306e\u5996\u7cbe\u300d";
                                sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_FREEZE_EFFECT, randVal);
                            }else if(egoRand == 3){
                                egoNameBehind = "\u300c\u4ea1\u970a\u306e\u3080\u308c\u300d";
                                sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_FEAR_EFFECT, randVal);
                            }else if(egoRand == 4){
                                egoNameBehind = "\u300c\u7121\u5fc3\u306e\u93a7\u7834\u308a\u300d";
                                sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_CRASH_EFFECT, randVal);
                            }else if(egoRand == 5){
                                egoNameBehind = "\u300c\u304f\u3089\u3052\u306e\u7b11\u9854\u300d";
                                sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_STUN_EFFECT, randVal);
                            }
                            itemUser.addSpecial(sp);

                        }else if(92 > randNum){
                            int egoRand = ((int)(Math.random() * 7));
                            randVal = ((int)(Math.random() * 41)) + 40; // 40-80
                            if(egoRand == 0){
                                egoNameBehind = "\u300c\u7adc\u3078\u306e\u5fa9\u8b90\u300d";
                                sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_DRAGON, randVal);
                            }else if(egoRand == 1){
                                egoNameBehind = "\u300c\u4e9c\u4eba\u3078\u306e\u5fa9\u8b90\u300d";
                                sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_DEMI_HUMAN, randVal);
                            }else if(egoRand == 2){
                                egoNameBehind = "\u300c\u5de8\u4eba\u3078\u306e\u5fa9\u8b90\u300d";
                                sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_TITAN, randVal);
                            }else if(egoRand == 3){
                                egoNameBehind = "\u300c\u52d5\u7269\u3078\u306e\u5fa9\u8b90\u300d";
                                sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_ANIMAL, randVal);
                            }else if(egoRand == 4){
                                egoNameBehind = "\u300c\u60aa\u9b54\u3078\u306e\u5fa9\u8b90\u300d";
                                sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_DEVIL, randVal);
                            }else if(egoRand == 5){
                                egoNameBehind = "\u300c\u4ea1\u970a\u3078\u306e\u5fa9\u8b90\u300d";
                                sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_UN_DEAD, randVal);
                            }else if(egoRand == 6){
                                egoNameBehind = "\u300c\u795e\u3078\u306e\u5fa9\u8b90\u300d";
                                sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_GOD, randVal);
                            }
                            itemUser.addSpecial(sp);

                        }else if(96 > randNum){ // 属性
                            // Same level formula as the front element tier: an attack of 30 gives
                            // a level of 5 to 14.
                            int upNum;
                            if(itemUser.item.isWeapon()){
                                upNum = itemUser.getAttackWeaponAtItem() / 3;
                            }else{
                                upNum = itemUser.getMagicAttackWeaponAtItem() / 3;
                            }
                            if(upNum < 3)
                                upNum = 3;
                            randVal = ((int)(Math.random() * 5));
                            int elementLevel = ((int)(Math.random() * upNum)) + upNum/2; // 属性レベル。
                            if(randVal == 0){
                                egoNameBehind = "\u300c\u7d05\u84ee\u306e\u708e\u300d";
                                sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_ELEMENT_UP, 1100000+(elementLevel));
                            }else if(randVal == 1){
                                egoNameBehind = "\u300c\u6c37\u306e\u96e8\u300d";
                                sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_ELEMENT_UP, 1200000+(elementLevel));
                            }else if(randVal == 2){
                                egoNameBehind = "\u300c\u66b4\u98a8\u3068\u305f\u3064\u307e\u304d\u300d";
                                sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_ELEMENT_UP, 1300000 + (elementLevel));
                            }else if(randVal == 3){
                                egoNameBehind = "\u300c\u6df1\u6df5\u300d";
                                sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_ELEMENT_UP, 1400000 + (elementLevel));
                            }else if(randVal == 4){
                                egoNameBehind = "\u300c\u967d\u5149\u300d";
                                sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_ELEMENT_UP, 1500000 + (elementLevel));
                            }
                            itemUser.addSpecial(sp);
                        }else if(98 > randNum){
                            egoNameBehind = "\u300c\u30de\u30eb\u30c1\u30b7\u30e7\u30c3\u30c8\u300d";
                            {
                                randVal = ((int)(Math.random() * 2)) + 1; // 1-2
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_TARGET_PLUS, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else{
                            egoNameBehind = "\u300c\u75db\u70c8\u306a\u61f2\u7f70\u300d";
                            {
                                randVal = ((int)(Math.random() * 16)) + 15; // 15-30
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_CRUSHING_BLOW, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }
                    }else{ // アクセサリ、または乱数が30未満
                        // Same out-of-30 thresholds as the front general table.
                        randNum = ((int)(Math.random() * 30)); // 0-29の乱数
                        if(2 > randNum){
                            egoNameBehind = "\u300c\u3086\u308b\u304e\u306a\u3044\u9244\u58c1\u300d";
                            {
                                randVal = ((int)(Math.random() * 16)) + 10; // 10-25
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_FIRE_ODDS_UP, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(4 > randNum){
                            egoNameBehind = "\u300c\u4fe1\u4ef0\u306b\u7c60\u308b\u9a0e\u58eb\u300d";
                            {
                                randVal = ((int)(Math.random() * 31)) + 30; // 30-60
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_CRITICAL_AVOID_UP, randVal);
                                itemUser.addSpecial(spS);
                                // Unlike the matching front tier, this extra bonus is added for
                                // every item type, accessories included.
                                int egoRand = ((int)(Math.random() * 7));
                                randVal = ((int)(Math.random() * 11)) + 5;
                                if(egoRand == 0){
                                    spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_DRAGON, randVal);
                                }else if(egoRand == 1){
                                    spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_DEMI_HUMAN, randVal);
                                }else if(egoRand == 2){
                                    spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_TITAN, randVal);
                                }else if(egoRand == 3){
                                    spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_ANIMAL, randVal);
                                }else if(egoRand == 4){
                                    spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_DEVIL, randVal);
                                }else if(egoRand == 5){
                                    spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_UN_DEAD, randVal);
                                }else if(egoRand == 6){
                                    spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_GOD, randVal);
                                }
                                itemUser.addSpecial(spS);
                            }
                        }else if(6 > randNum){
                            int egoRand = ((int)(Math.random() * 7));
                            randVal = ((int)(Math.random() * 16)) + 15; // 15-30
                            if(egoRand == 0){
                                egoNameBehind = "\u300c\u7adc\u597d\u307f\u300d";
                                sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_DRAGON, randVal);
                            }else if(egoRand == 1){
                                egoNameBehind = "\u300c\u4e9c\u4eba\u597d\u307f\u300d";
                                sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_DEMI_HUMAN, randVal);
                            }else if(egoRand == 2){
                                egoNameBehind = "\u300c\u5de8\u4eba\u597d\u307f\u300d";
                                sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_TITAN, randVal);
                            }else if(egoRand == 3){
                                egoNameBehind = "\u300c\u52d5\u7269\u597d\u307f\u300d";
                                sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_ANIMAL, randVal);
                            }else if(egoRand == 4){
                                egoNameBehind = "\u300c\u60aa\u9b54\u597d\u307f\u300d";
                                sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_DEVIL, randVal);
                            }else if(egoRand == 5){
                                egoNameBehind = "\u300c\u4ea1\u970a\u597d\u307f\u300d";
                                sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_UN_DEAD, randVal);
                            }else if(egoRand == 6){
                                egoNameBehind = "\u300c\u795e\u597d\u307f\u300d";
                                sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_GOD, randVal);
                            }
                            itemUser.addSpecial(sp);
                        }else if(8 > randNum){
                            egoNameBehind = "\u300c\u6df1\u304d\u68ee\u306e\u6c11\u300d";
                            {
                                randVal = ((int)(Math.random() * 11)) +15; // 15-25
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_INTELLI_UP, randVal);
                                itemUser.addSpecial(spS);
                                randVal = ((int)(Math.random() * 11)) +15; // 15-25
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_AGI_UP, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(11 > randNum){
                            egoNameBehind = "\u300c\u9ad8\u3044\u5c71\u306e\u6c11\u300d";
                            {
                                randVal = ((int)(Math.random() * 11)) + 15; // 15-25
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_STR_UP, randVal);
                                itemUser.addSpecial(spS);
                                randVal = ((int)(Math.random() * 11)) + 15; // 15-25
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_CON_UP, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(13 > randNum){
                            egoNameBehind = "\u300c\u786c\u3044\u6226\u58eb\u306e\u8089\u4f53\u300d";
                            {
                                // Same maxLevel scaling as the front tier: maxLevel 10 gives 20 to
                                // 69.
                                int hpMaxRate = (player.maxLevel * 3) + 20;
                                randVal = ((int)(Math.random() * hpMaxRate)) + 20;
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MAX_HP_UP, randVal);
                                itemUser.addSpecial(spS);
                                randVal = ((int)(Math.random() * 3)) + 3;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_HP_GAIN, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(14 > randNum){
                            egoNameBehind = "\u300c\u30d8\u30eb\u30b7\u30fc\u30ad\u30e3\u30c3\u30c1\u300d";
                            {
                                randVal = ((int)(Math.random() * 4)) + 2; // 2-5
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_HP_DRAIN, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(15 > randNum){
                            egoNameBehind = "\u300c\u8ce2\u8005\u306e\u77e5\u6075\u300d";
                            {
                                int mpMaxRate = (player.maxLevel * 2) + 20;
                                randVal = ((int)(Math.random() * mpMaxRate)) + 20;
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MAX_MP_UP, randVal);
                                itemUser.addSpecial(spS);
                                randVal = ((int)(Math.random() * 3)) + 3;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MP_GAIN, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(16 > randNum){
                            egoNameBehind = "\u300c\u30de\u30ca\u30ad\u30e3\u30c3\u30c1\u300d";
                            {
                                randVal = ((int)(Math.random() * 6)) + 3; // 3-8
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MP_DRAIN, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(18 > randNum){
                            egoNameBehind = "\u300c\u3068\u3066\u3082\u5e78\u904b\u306e\u6301\u3061\u4e3b\u300d";
                            {
                                randVal = ((int)(Math.random() * 101)) + 100;
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_ITEM_DROP_UP, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(19 > randNum){
                            egoNameBehind = "\u300c\u7279\u7570\u3092\u767a\u898b\u300d";
                            {
                                randVal = ((int)(Math.random() * 151)) + 100;
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_EGO_MONSTER_FIND, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(21 > randNum){ // 状態異常耐性
                            int egoRand = ((int)(Math.random() * 6));
                            randVal = ((int)(Math.random() * 31)) + 20; // 20-50
                            if(egoRand == 0){
                                egoNameBehind = "\u300c\u731b\u6bd2\u306e\u9632\u885b\u300d";
                                sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_POISON_RESIST, randVal);
                            }else if(egoRand == 1){
                                egoNameBehind = "\u300c\u60f0\u7720\u306e\u9632\u885b\u300d";
                                sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SLEEP_RESIST, randVal);
                            }else if(egoRand == 2){
                                egoNameBehind = "\u300c\u51cd\u50b7\u306e\u9632\u885b\u300d";
                                sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_FREEZE_RESIST, randVal);
                            }else if(egoRand == 3){
                                egoNameBehind = "\u300c\u6050\u6016\u306e\u9632\u885b\u300d";
                                sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_FEAR_RESIST, randVal);
                            }else if(egoRand == 4){
                                egoNameBehind = "\u300c\u5d29\u58ca\u306e\u9632\u885b\u300d";
                                sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_CRASH_RESIST, randVal);
                            }else if(egoRand == 5){
                                egoNameBehind = "\u300c\u3057\u3073\u308c\u306e\u9632\u885b\u300d";
                                sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_STUN_RESIST, randVal);
                            }
                            itemUser.addSpecial(sp);
                        }else if(22 > randNum){
                            egoNameBehind = "\u300c\u5fcd\u8005\u306e\u6280\u300d";
                            {
                                randVal = ((int)(Math.random() * 31)) + 30; // 30-60
                                SpecialOfItem spS = null;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_CRITICAL_DAMAGE_UP, randVal);
                                itemUser.addSpecial(spS);

                            }
                        }else if(23 > randNum){
                            egoNameBehind = "\u300c\u5668\u7528\u306a\u6307\u5148\u300d";
                            {
                                randVal = ((int)(Math.random() * 6)) + 5; // 5-10
                                SpecialOfItem spS = null;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_HIT_UP, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(24 > randNum){
                            egoNameBehind = "\u300c\u83ef\u9e97\u306a\u308b\u5fc5\u6bba\u300d";
                            {
                                randVal = ((int)(Math.random() * 6)) + 5; // 5-10
                                SpecialOfItem spS = null;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_CRITICAL_UP, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(25 > randNum){
                            egoNameBehind = "\u300c\u30a2\u30fc\u30de\u30fc\u30b9\u30eb\u30fc\u300d";
                            {
                                randVal = ((int)(Math.random() * 8)) + 8; // 8-15
                                SpecialOfItem spS = null;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_PENETRATION_UP, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(26 > randNum){
                            egoNameBehind = "\u300c\u52aa\u529b\u306e\u8a3c\u660e\u300d";
                            {
                                randVal = ((int)(Math.random() * 16)) + 15;
                                SpecialOfItem spS = null;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_EXP_UP, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(27 > randNum){
                            int egoRand = ((int)(Math.random() * 6));
                            randVal = ((int)(Math.random() * 4)) + 4; // 4-7
                            if(egoRand == 0){
                                egoNameBehind = "\u300c\u5606\u304d\u306e\u30b3\u30d6\u30e9\u300d";
                                sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_POISON_EFFECT, randVal);
                            }else if(egoRand == 1){
                                egoNameBehind = "\u300c\u5b89\u7720\u30b7\u30fc\u30d7\u300d";
                                sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SLEEP_EFFECT, randVal);
                            }else if(egoRand == 2){
                                egoNameBehind = "\u300c\u8972\u6483\u306e\u30b7\u30ed\u30af\u30de\u300d";
                                sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_FREEZE_EFFECT, randVal);
                            }else if(egoRand == 3){
                                egoNameBehind = "\u300c\u7c8b\u306a\u30d5\u30a1\u30f3\u30c8\u30e0\u300d";
                                sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_FEAR_EFFECT, randVal);
                            }else if(egoRand == 4){
                                egoNameBehind = "\u300c\u5854\u306e\u9665\u843d\u300d";
                                sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_CRASH_EFFECT, randVal);
                            }else if(egoRand == 5){
                                egoNameBehind = "\u300c\u3059\u3050\u306b\u6c17\u7d76\u300d";
                                sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_STUN_EFFECT, randVal);
                            }
                            itemUser.addSpecial(sp);
                        }else{ // 属性耐性
                            int egoRand = ((int)(Math.random() * 5));
                            randVal = ((int)(Math.random() * 14)) + 7; // 7-20
                            if(egoRand == 0){
                                egoNameBehind = "\u300c\u706b\u306e\u9632\u885b\u300d";
                                sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_FIRE_ELEMENT_RESIST, randVal);
                            }else if(egoRand == 1){
                                egoNameBehind = "\u300c\u6c34\u306e\u9632\u885b\u300d";
                                sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_WATER_ELEMENT_RESIST, randVal);
                            }else if(egoRand == 2){
                                egoNameBehind = "\u300c\u98a8\u306e\u9632\u885b\u300d";
                                sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_WIND_ELEMENT_RESIST, randVal);
                            }else if(egoRand == 3){
                                egoNameBehind = "\u300c\u95c7\u306e\u9632\u885b\u300d";
                                sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_DARK_ELEMENT_RESIST, randVal);
                            }else if(egoRand == 4){
                                egoNameBehind = "\u300c\u5149\u306e\u9632\u885b\u300d";
                                sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_LIGHT_ELEMENT_RESIST, randVal);
                            }
                            itemUser.addSpecial(sp);
                        }
                    }
                }else{
                    // レアエゴ
                    randNum = ((int)(Math.random() * 100)); // 0-99の乱数
                    // Same split as the other tables. Non-accessories drawing 30 to 99 use the
                    // rare equipment table; everything else rerolls from 0 to 29.
                    if(randNum >= 30 && itemUser.item.isAccessory() == false){
                        if(!itemUser.item.isWeapon() && !itemUser.item.isMagic()){
                            // 鎧・盾
                            if(itemUser.item.isArmor() || itemUser.item.isShield()){
                                // Covers 30 to 44 for armor and shield. The value here is 350 to
                                // 700, above the 150 to 500 of the normal tables.
                                if(45 > randNum){
                                    egoNameBehind = "\u300c\u60c5\u71b1\u306e\u30c8\u30b2\u300d";
                                    {
                                        randVal = (int)(Math.random() * 351) + 350;
                                        SpecialOfItem spS;
                                        spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_REFLECTING_ATTACK, randVal);
                                        itemUser.addSpecial(spS);
                                    }
                                }else if(60 > randNum){
                                    egoNameBehind = "\u300c\u30d1\u30fc\u30d5\u30a7\u30af\u30c8\u30ea\u30d5\u30ec\u30af\u30c8\u300d";
                                    {
                                        randVal = (int)(Math.random() * 351) + 350;
                                        SpecialOfItem spS;
                                        spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_REFLECTING_MAGIC, randVal);
                                        itemUser.addSpecial(spS);
                                    }
                                }else if(80 > randNum){
                                    if(itemUser.item.isArmor()){
                                        egoNameBehind = "\u300c\u897f\u65b9\u306e\u75be\u98a8\u300d";
                                        {
                                            randVal = (int)(Math.random() * 16) + 10;
                                            SpecialOfItem spS;
                                            spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_AVOID_UP, randVal);
                                            itemUser.addSpecial(spS);
                                        }
                                    }else{
                                        egoNameBehind = "\u300c\u6771\u65b9\u306e\u5b88\u8b77\u795e\u300d";
                                        {
                                            randVal = (int)(Math.random() * 16) + 15;
                                            SpecialOfItem spS;
                                            spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_FIRE_ODDS_UP, randVal);
                                            itemUser.addSpecial(spS);
                                        }
                                    }
                                }else if(85 > randNum){
                                    // Covers 80 to 84. Three resistance types are added, each 12
                                    // to 24 and rolled separately.
                                    egoNameBehind = "\u300c\u4e09\u8272\u9632\u885b\u300d";
                                    {
                                        int randRs = ((int)(Math.random() * 13)) + 12;
                                        SpecialOfItem spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_FIRE_ELEMENT_RESIST, randRs);
                                        itemUser.addSpecial(spS);
                                        randRs = ((int)(Math.random() * 13)) + 12;
                                        spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_WATER_ELEMENT_RESIST, randRs);
                                        itemUser.addSpecial(spS);
                                        randRs = ((int)(Math.random() * 13)) + 12;
                                        spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_WIND_ELEMENT_RESIST, randRs);
                                        itemUser.addSpecial(spS);
                                    }
                                }else{
                                    // Covers 85 to 99, fifteen values.
                                    egoNameBehind = "\u300c\u30d7\u30e9\u30c1\u30ca\u30b9\u30e0\u30fc\u30f3\u300d";
                                    if(itemUser.item.isArmor()){
                                        int upNum = itemUser.getDefenceArmorAtItem() / 6;
                                        if(upNum < 3)
                                            upNum = 3;
                                        // The width is twice upNum. A defence of 60 gives upNum 10
                                        // and a value of 10 to 29.
                                        randVal = ((int)(Math.random() * (upNum*2))) + upNum;
                                        SpecialOfItem spS;
                                        spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_DEFENCE_UP, randVal);
                                        itemUser.addSpecial(spS);
                                        upNum = itemUser.getMagicDefenceArmorAtItem() / 6;
                                        if(upNum < 3)
                                            upNum = 3;
                                        randVal = ((int)(Math.random() * (upNum*2))) + upNum;
                                        spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_DEFENCE_UP, randVal);
                                        itemUser.addSpecial(spS);
                                    }else{
                                        int upNum = itemUser.getDefenceShieldAtItem() / 5;
                                        if(upNum < 3)
                                            upNum = 3;
                                        randVal = ((int)(Math.random() * (upNum*2))) + upNum;
                                        SpecialOfItem spS;
                                        spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_DEFENCE_UP, randVal);
                                        itemUser.addSpecial(spS);
                                        upNum = itemUser.getMagicDefenceShieldAtItem() / 5;
                                        if(upNum < 3)
                                            upNum = 3;
                                        randVal = ((int)(Math.random() * (upNum*2))) + upNum;
                                        spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_DEFENCE_UP, randVal);
                                        itemUser.addSpecial(spS);
                                    }
                                }
                            }
                        }else if(33 > randNum){ // 武器・魔法
                            {
                                // Weapons and magic items only, covering 30 to 32. The element
                                // base is fixed rather than chosen, and a type 52 special valued
                                // 25 to 45 is also added.
                                int upNum;
                                if(itemUser.item.isWeapon()){
                                    upNum = itemUser.getAttackWeaponAtItem() / 3;
                                }else{
                                    upNum = itemUser.getMagicAttackWeaponAtItem() / 3;
                                }
                                if(upNum < 3)
                                    upNum = 3;
                                // An attack of 30 gives upNum 10, a level of 5 to 14, and a stored
                                // value of 1200005 to 1200014.
                                int elementLevel = ((int)(Math.random() * upNum)) + upNum/2; // 属性レベル。
                                randVal = ((int)(Math.random() * 21)) + 25; // 25-45
                                egoNameBehind = "\u300c\u6c38\u9060\u306e\u6c37\u7d50\u300d";
                                SpecialOfItem spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_ELEMENT_UP, 1200000+(elementLevel));
                                itemUser.addSpecial(spS);
                                SpecialOfItem spS0 = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_FREEZE_EFFECT, randVal);
                                itemUser.addSpecial(spS0);
                            }
                        }else if(36 > randNum){
                            {
                                // Covers 33 to 35.
                                int upNum;
                                if(itemUser.item.isWeapon()){
                                    // Dividing by 2 and adding the full upNum gives the largest
                                    // element level of any roll. An attack of 40 gives upNum 20
                                    // and a level of 20 to 39.
                                    upNum = itemUser.getAttackWeaponAtItem() / 2;
                                }else{
                                    upNum = itemUser.getMagicAttackWeaponAtItem() / 2;
                                }
                                if(upNum < 3)
                                    upNum = 3;
                                randVal = ((int)(Math.random() * 5));
                                int randVal0 = ((int)(Math.random() * upNum)) + upNum; // 属性レベル。
                                // Selector i pairs base 1100000 + i * 100000 with resistance type
                                // 86 + i.
                                if(randVal == 0){
                                    egoNameBehind = "\u300c\u7344\u708e\u300d";
                                    SpecialOfItem spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_ELEMENT_UP, 1100000+(randVal0));
                                    itemUser.addSpecial(spS);
                                    // The paired resistance is 0 to 15 and can be 0.
                                    randVal0 = (int)(Math.random() * 16);
                                    SpecialOfItem spS0 = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_FIRE_ELEMENT_RESIST, randVal0);
                                    itemUser.addSpecial(spS0);
                                }else if(randVal == 1){
                                    egoNameBehind = "\u300c\u7d76\u5bfe\u96f6\u5ea6\u300d";
                                    SpecialOfItem spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_ELEMENT_UP, 1200000+(randVal0));
                                    itemUser.addSpecial(spS);
                                    randVal0 = (int)(Math.random() * 16);
                                    SpecialOfItem spS0 = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_WATER_ELEMENT_RESIST, randVal0);
                                    itemUser.addSpecial(spS0);
                                }else if(randVal == 2){
                                    egoNameBehind = "\u300c\u795e\u96f7\u300d";
                                    SpecialOfItem spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_ELEMENT_UP, 1300000 + (randVal0));
                                    itemUser.addSpecial(spS);
                                    randVal0 = (int)(Math.random() * 16);
                                    SpecialOfItem spS0 = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_WIND_ELEMENT_RESIST, randVal0);
                                    itemUser.addSpecial(spS0);
                                }else if(randVal == 3){
                                    egoNameBehind = "\u300c\u6708\u98df\u300d";
                                    SpecialOfItem spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_ELEMENT_UP, 1400000 + (randVal0));
                                    itemUser.addSpecial(spS);
                                    randVal0 = (int)(Math.random() * 16);
                                    SpecialOfItem spS0 = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_DARK_ELEMENT_RESIST, randVal0);
                                    itemUser.addSpecial(spS0);
                                }else if(randVal == 4){
                                    egoNameBehind = "\u300c\u5275\u4e16\u306e\u5149\u300d";
                                    SpecialOfItem spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_ELEMENT_UP, 1500000 + (randVal0));
                                    itemUser.addSpecial(spS);
                                    randVal0 = (int)(Math.random() * 16);
                                    SpecialOfItem spS0 = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_LIGHT_ELEMENT_RESIST, randVal0);
                                    itemUser.addSpecial(spS0);
                                }
                            }
                        }else if(39 > randNum){
                            // Covers 36 to 38.
                            egoNameBehind = "\u300c\u7d42\u7109\u306e\u7834\u58ca\u8005\u300d";
                            {
                                int upNum;
                                if(itemUser.item.isWeapon()){
                                    upNum = itemUser.getAttackWeaponAtItem() / 5;
                                }else{
                                    upNum = itemUser.getMagicAttackWeaponAtItem() / 5;
                                }
                                if(upNum < 3)
                                    upNum = 3;
                                randVal = ((int)(Math.random() * (int)(upNum * 1.5f))) + upNum;
                                SpecialOfItem spS;
                                if(itemUser.item.isWeapon()){
                                    // The type is chosen by comparing getAttackWeapon with
                                    // getMagicAttackWeapon, while the size above reads a single
                                    // AtItem getter. On a tie, type 41 is used.
                                    if(itemUser.getAttackWeapon() > itemUser.getMagicAttackWeapon()){
                                        spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_ATTACK_UP, randVal);
                                    }else{
                                        spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_ATTACK_UP, randVal);
                                    }
                                }else{
                                    spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_ATTACK_UP, randVal);
                                }
                                itemUser.addSpecial(spS);
                                randVal = ((int)(Math.random() * 21)) + 30; // 30-50
                                SpecialOfItem spS0 = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_ATTACK_NUM_UP, randVal);
                                itemUser.addSpecial(spS0);
                                randVal = ((int)(Math.random() * 10)) + 3; // 3-12
                                spS0 = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_HIT_UP, randVal);
                                itemUser.addSpecial(spS0);
                                randVal = ((int)(Math.random() * 10)) + 3;
                                spS0 = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_CRITICAL_UP, randVal);
                                itemUser.addSpecial(spS0);
                            }
                        }else if(42 > randNum){
                            // Covers 39 to 41. Five status types are added, each 10 to 20 and
                            // rolled separately.
                            egoNameBehind = "\u300c\u4e03\u8272\u306e\u6df7\u6c8c\u300d";
                            {
                                randVal = ((int)(Math.random() * 11)) + 10; // 10-20
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_POISON_EFFECT, randVal);
                                itemUser.addSpecial(spS);
                                randVal = ((int)(Math.random() * 11)) + 10;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SLEEP_EFFECT, randVal);
                                itemUser.addSpecial(spS);
                                randVal = ((int)(Math.random() * 11)) + 10;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_FREEZE_EFFECT, randVal);
                                itemUser.addSpecial(spS);
                                randVal = ((int)(Math.random() * 11)) + 10;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_FEAR_EFFECT, randVal);
                                itemUser.addSpecial(spS);
                                randVal = ((int)(Math.random() * 11)) + 10;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_CRASH_EFFECT, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(45 > randNum){
                            // Covers 42 to 44. The value is 2 or 3, above the 1 or 2 of the normal
                            // tables.
                            randVal = ((int)(Math.random() * 2)) + 2; // 2-3
                            egoNameBehind = "\u300c\u30d5\u30eb\u30ec\u30f3\u30b8\u30b7\u30e7\u30c3\u30c8\u300d";
                            {
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_TARGET_PLUS, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(48 > randNum){
                            {
                                // Covers 45 to 47. It uses the fixed base 1400000 plus type 50
                                // valued 30 to 60.
                                int upNum;
                                if(itemUser.item.isWeapon()){
                                    upNum = itemUser.getAttackWeaponAtItem() / 3;
                                }else{
                                    upNum = itemUser.getMagicAttackWeaponAtItem() / 3;
                                }
                                if(upNum < 3)
                                    upNum = 3;
                                int elementLevel = ((int)(Math.random() * upNum)) + upNum/2; // 属性レベル。
                                randVal = ((int)(Math.random() * 31)) + 30; // 30-60
                                egoNameBehind = "\u300c\u6c5a\u308c\u3057\u9727\u300d";
                                SpecialOfItem spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_ELEMENT_UP, 1400000+(elementLevel));
                                itemUser.addSpecial(spS);
                                SpecialOfItem spS0 = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_POISON_EFFECT, randVal);
                                itemUser.addSpecial(spS0);
                            }
                        }else if(53 > randNum){
                            {
                                // Covers 48 to 52. An attack of 50 gives upNum 10 and a value of
                                // 10 to 19.
                                int upNum;
                                if(itemUser.item.isWeapon()){
                                    upNum = itemUser.getAttackWeaponAtItem() / 5;
                                }else{
                                    upNum = itemUser.getMagicAttackWeaponAtItem() / 5;
                                }
                                if(upNum < 3)
                                    upNum = 3;
                                randVal = ((int)(Math.random() * upNum)) + upNum;
                                SpecialOfItem spS;
                                if(itemUser.item.isWeapon()){
                                    if(itemUser.getAttackWeapon() > itemUser.getMagicAttackWeapon()){
                                        spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_ATTACK_UP, randVal);
                                    }else{
                                        spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_ATTACK_UP, randVal);
                                    }
                                }else{
                                    spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_ATTACK_UP, randVal);
                                }
                                itemUser.addSpecial(spS);
                                int randVal0 = ((int)(Math.random() * 26)) + 25; // 25-50
                                randVal = ((int)(Math.random() * 11)) + 15; // 15-25
                                egoNameBehind = "\u300c\u66b4\u8650\u306e\u4e00\u6483\u300d";
                                SpecialOfItem spS0 = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_PENETRATION_UP, randVal0);
                                itemUser.addSpecial(spS0);
                                SpecialOfItem spS1 = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_STUN_EFFECT, randVal);
                                itemUser.addSpecial(spS1);
                            }
                        }else if(58 > randNum){
                            // Covers 53 to 57.
                            egoNameBehind = "\u300c\u534a\u8535\u300d";
                            {
                                int upNum;
                                if(itemUser.item.isWeapon()){
                                    upNum = itemUser.getAttackWeaponAtItem() / 5;
                                }else{
                                    upNum = itemUser.getMagicAttackWeaponAtItem() / 5;
                                }
                                if(upNum < 3)
                                    upNum = 3;
                                randVal = ((int)(Math.random() * upNum)) + upNum;
                                SpecialOfItem spS;
                                if(itemUser.item.isWeapon()){
                                    if(itemUser.getAttackWeapon() > itemUser.getMagicAttackWeapon()){
                                        spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_ATTACK_UP, randVal);
                                    }else{
                                        spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_ATTACK_UP, randVal);
                                    }
                                }else{
                                    spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_ATTACK_UP, randVal);
                                }
                                itemUser.addSpecial(spS);
                                randVal = ((int)(Math.random() * 11)) + 15; // 15-25
                                SpecialOfItem spS0 = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_AGI_UP, randVal);
                                itemUser.addSpecial(spS0);
                                randVal = ((int)(Math.random() * 16)) + 15; // 15-30
                                SpecialOfItem spS1 = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_CRITICAL_UP, randVal);
                                itemUser.addSpecial(spS1);
                                randVal = ((int)(Math.random() * 51)) + 50; // 50-100
                                SpecialOfItem spS2 = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_CRITICAL_DAMAGE_UP, randVal);
                                itemUser.addSpecial(spS2);
                            }
                        }else if(70 > randNum){
                            // Covers 58 to 69. At twelve values, this is the widest weapon tier.
                            egoNameBehind = "\u300c\u30d7\u30e9\u30c1\u30ca\u30b9\u30e0\u30fc\u30f3\u300d";
                            {
                                int upNum;
                                if(itemUser.item.isWeapon()){
                                    upNum = itemUser.getAttackWeaponAtItem() / 5;
                                }else{
                                    upNum = itemUser.getMagicAttackWeaponAtItem() / 5;
                                }
                                if(upNum < 3)
                                    upNum = 3;
                                // upNum 10 gives 10 to 29.
                                randVal = ((int)(Math.random() * (upNum*2))) + upNum;
                                SpecialOfItem spS;
                                if(itemUser.item.isWeapon()){
                                    if(itemUser.getAttackWeapon() > itemUser.getMagicAttackWeapon()){
                                        spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_ATTACK_UP, randVal);
                                    }else{
                                        spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_ATTACK_UP, randVal);
                                    }
                                }else{
                                    spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_ATTACK_UP, randVal);
                                }
                                itemUser.addSpecial(spS);
                                randVal = ((int)(Math.random() * 11)) + 10; // 10-20
                                SpecialOfItem spS0 = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_HIT_UP, randVal);
                                itemUser.addSpecial(spS0);
                                randVal = ((int)(Math.random() * 11)) + 10; // 10-20
                                SpecialOfItem spS1 = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_CRITICAL_UP, randVal);
                                itemUser.addSpecial(spS1);
                            }
                        }else if(73 > randNum){
                            // Covers 70 to 72. The two specials are rolled separately.
                            randVal = ((int)(Math.random() * 16)) + 20;// 20-35
                            egoNameBehind = "\u300c\u51a5\u754c\u306e\u4f7f\u3044\u300d";
                            {
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_FEAR_EFFECT, randVal);
                                itemUser.addSpecial(spS);
                                randVal = ((int)(Math.random() * 16)) + 20;// 20-35
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_CRASH_EFFECT, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(76 > randNum){
                            // Covers 73 to 75.
                            egoNameBehind = "\u300c\u8ffd\u6483\u306e\u7720\u308a\u300d";
                            randVal = ((int)(Math.random() * 16)) + 15; // 15-30
                            SpecialOfItem spS;
                            spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_ATTACK_NUM_UP, randVal);
                            itemUser.addSpecial(spS);
                            randVal = ((int)(Math.random() * 16)) + 20; // 20-35
                            spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SLEEP_EFFECT, randVal);
                            itemUser.addSpecial(spS);
                        }else if(79 > randNum){
                            // Covers 76 to 78.
                            egoNameBehind = "\u300c\u52dd\u5229\u306e\u7121\u53cc\u300d";
                            {
                                int upNum;
                                if(itemUser.item.isWeapon()){
                                    upNum = itemUser.getAttackWeaponAtItem() / 5;
                                }else{
                                    upNum = itemUser.getMagicAttackWeaponAtItem() / 5;
                                }
                                if(upNum < 3)
                                    upNum = 3;
                                randVal = ((int)(Math.random() * upNum)) + upNum;
                                SpecialOfItem spS;
                                if(itemUser.item.isWeapon()){
                                    if(itemUser.getAttackWeapon() > itemUser.getMagicAttackWeapon()){
                                        spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_ATTACK_UP, randVal);
                                    }else{
                                        spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_ATTACK_UP, randVal);
                                    }
                                }else{
                                    spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_ATTACK_UP, randVal);
                                }
                                itemUser.addSpecial(spS);
                                randVal = ((int)(Math.random() * 14)) + 20; // 20-33
                                SpecialOfItem spS0 = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_CRUSHING_BLOW, randVal);
                                itemUser.addSpecial(spS0);
                            }
                        }else if(84 > randNum){
                            // Covers 79 to 83. There are seven variants, each valued 60 to 100.
                            int egoRand = ((int)(Math.random() * 7));
                            randVal = ((int)(Math.random() * 41)) + 60; // 60-100
                            if(egoRand == 0){
                                egoNameBehind = "\u300c\u904e\u53bb\u306e\u7adc\u306e\u5c01\u5370\u300d";
                                sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_DRAGON, randVal);
                            }else if(egoRand == 1){
                                egoNameBehind = "\u300c\u672a\u6765\u306e\u4e9c\u4eba\u306e\u5c01\u5370\u300d";
                                sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_DEMI_HUMAN, randVal);
                            }else if(egoRand == 2){
                                egoNameBehind = "\u300c\u8ce2\u8005\u306e\u5de8\u4eba\u306e\u5c01\u5370\u300d";
                                sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_TITAN, randVal);
                            }else if(egoRand == 3){
                                egoNameBehind = "\u300c\u6c38\u9060\u306e\u52d5\u7269\u306e\u5c01\u5370\u300d";
                                sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_ANIMAL, randVal);
                            }else if(egoRand == 4){
                                egoNameBehind = "\u300c\u611b\u3059\u308b\u60aa\u9b54\u306e\u5c01\u5370\u300d";
                                sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_DEVIL, randVal);
                            }else if(egoRand == 5){
                                egoNameBehind = "\u300c\u82e6\u60a9\u3057\u305f\u4ea1\u970a\u306e\u5c01\u5370\u300d";
                                sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_UN_DEAD, randVal);
                            }else if(egoRand == 6){
                                egoNameBehind = "\u300c\u4ed5\u3048\u3057\u795e\u306e\u5c01\u5370\u300d";
                                sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_GOD, randVal);
                            }
                            itemUser.addSpecial(sp);

                        }else if(87 > randNum){
                            // Covers 84 to 86.
                            egoNameBehind = "\u300c\u5438\u9b42\u306e\u5927\u938c\u300d";
                            {
                                randVal = ((int)(Math.random() * 14)) + 12; // 12-25
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_HP_DRAIN, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(90 > randNum){
                            // Covers 87 to 89.
                            egoNameBehind = "\u300c\u9b54\u529b\u306e\u5f37\u596a\u8005\u300d";
                            {
                                randVal = ((int)(Math.random() * 25)) + 16; // 16-40
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MP_DRAIN, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(96 > randNum){
                            // Covers 90 to 95.
                            egoNameBehind = "\u300c\u30b0\u30ec\u30a4\u30c8\u30d2\u30c3\u30c8\u300d";
                            {
                                randVal = ((int)(Math.random() * 21)) + 30; // 30-50
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_HIT_UP, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(98 > randNum){
                            // Covers 96 and 97.
                            egoNameBehind = "\u300c\u8840\u306e\u5fa9\u8b90\u8005\u300d";
                            {
                                int upNum;
                                if(itemUser.item.isWeapon()){
                                    upNum = itemUser.getAttackWeaponAtItem() / 5;
                                }else{
                                    upNum = itemUser.getMagicAttackWeaponAtItem() / 5;
                                }
                                if(upNum < 3)
                                    upNum = 3;
                                randVal = ((int)(Math.random() * (int)(upNum*1.5f))) + upNum;
                                SpecialOfItem spS;
                                if(itemUser.item.isWeapon()){
                                    if(itemUser.getAttackWeapon() > itemUser.getMagicAttackWeapon()){
                                        spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_ATTACK_UP, randVal);
                                    }else{
                                        spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_ATTACK_UP, randVal);
                                    }
                                }else{
                                    spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_ATTACK_UP, randVal);
                                }
                                itemUser.addSpecial(spS);
                                randVal = ((int)(Math.random() * 21)) + 10; // 10-30
                                SpecialOfItem spS0 = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_ATTACK_NUM_UP, randVal);
                                itemUser.addSpecial(spS0);
                                randVal = ((int)(Math.random() * 16)) + 10; // 10-25
                                spS0 = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_CRITICAL_UP, randVal);
                                itemUser.addSpecial(spS0);
                                randVal = ((int)(Math.random() * 16)) + 25; // 25-40
                                spS0 = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_PENETRATION_UP, randVal);
                                itemUser.addSpecial(spS0);
                            }
                        }else{
                            // Covers 98 and 99.
                            egoNameBehind = "\u300c\u63a1\u9b42\u306e\u5973\u795e\u300d";
                            {
                                randVal = ((int)(Math.random() * 16)) + 40; // 40-55
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_CRITICAL_AVOID_UP, randVal);
                                itemUser.addSpecial(spS);
                                randVal = ((int)(Math.random() * 11)) + 5; // 5-15
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_HIT_UP, randVal);
                                itemUser.addSpecial(spS);
                                randVal = ((int)(Math.random() * 9)) + 8; // 8-16
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_HP_DRAIN, randVal);
                                itemUser.addSpecial(spS);
                                randVal = ((int)(Math.random() * 10)) + 10; // 10-19
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MP_DRAIN, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }
                    }else{ // アクセサリ、または乱数が30未満
                        randNum = ((int)(Math.random() * 30)); // 0-29の乱数
                        // Covers 0 only.
                        if(1 > randNum){
                            egoNameBehind = "\u300c\u7a76\u6975\u306e\u6cbb\u7652\u300d";
                            {
                                randVal = ((int)(Math.random() * 5)) + 5; // 5-9
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_HP_GAIN, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(2 > randNum){
                            egoNameBehind = "\u300c\u6e67\u304d\u51fa\u3059\u9b54\u529b\u300d";
                            {
                                randVal = ((int)(Math.random() * 5)) + 5; // 5-9
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MP_GAIN, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(4 > randNum){
                            // Covers 2 and 3.
                            egoNameBehind = "\u300c\u4e0d\u6b7b\u8eab\u306e\u5c06\u8ecd\u300d";
                            // maxLevel 10 gives a width of 100 and a value of 30 to 129.
                            int hpMaxRate = (player.maxLevel * 5) + 50;
                            randVal = ((int)(Math.random() * hpMaxRate)) + 30;
                            SpecialOfItem spS;
                            spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MAX_HP_UP, randVal);
                            itemUser.addSpecial(spS);
                            randVal = ((int)(Math.random() * 4)) + 3;
                            spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_HP_GAIN, randVal);
                            itemUser.addSpecial(spS);
                        }else if(6 > randNum){
                            // Covers 4 and 5. Four stat types are added, each 10 to 25 and rolled
                            // separately.
                            egoNameBehind = "\u300c\u4ea1\u56fd\u306e\u4f1d\u8aac\u300d";
                            {
                                randVal = ((int)(Math.random() * 16)) + 10; // 10-25
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_STR_UP, randVal);
                                itemUser.addSpecial(spS);
                                randVal = ((int)(Math.random() * 16)) + 10; // 10-25
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_CON_UP, randVal);
                                itemUser.addSpecial(spS);
                                randVal = ((int)(Math.random() * 16)) + 10; // 10-25
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_INTELLI_UP, randVal);
                                itemUser.addSpecial(spS);
                                randVal = ((int)(Math.random() * 16)) + 10; // 10-25
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_AGI_UP, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(9 > randNum){
                            // Covers 6 to 8.
                            egoNameBehind = "\u300c\u5642\u306e\u76d7\u8cca\u300d";
                            {
                                randVal = ((int)(Math.random() * 16)) + 10; // 10-25
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_AGI_UP, randVal);
                                itemUser.addSpecial(spS);
                                randVal = ((int)(Math.random() * 101)) + 100; // 100-200
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_ITEM_DROP_UP, randVal);
                                itemUser.addSpecial(spS);
                                // 30 to 80.
                                randVal = ((int)(Math.random() * 51)) + 30;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_OPTION_ITEM_DROP_UP, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(12 > randNum){
                            // Covers 9 to 11. Five resistance types are added, each 7 to 15.
                            egoNameBehind = "\u300c\u81f3\u9ad8\u306e\u9632\u885b\u300d";
                            {
                                int randRs = ((int)(Math.random() * 9)) + 7;
                                SpecialOfItem spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_FIRE_ELEMENT_RESIST, randRs);
                                itemUser.addSpecial(spS);
                                randRs = ((int)(Math.random() * 9)) + 7;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_WATER_ELEMENT_RESIST, randRs);
                                itemUser.addSpecial(spS);
                                randRs = ((int)(Math.random() * 9)) + 7;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_WIND_ELEMENT_RESIST, randRs);
                                itemUser.addSpecial(spS);

                                randRs = ((int)(Math.random() * 9)) + 7;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_DARK_ELEMENT_RESIST, randRs);
                                itemUser.addSpecial(spS);
                                randRs = ((int)(Math.random() * 9)) + 7;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_LIGHT_ELEMENT_RESIST, randRs);
                                itemUser.addSpecial(spS);
                            }
                        }else if(14 > randNum){
                            // Covers 12 and 13. Six types are added, each 20 to 35.
                            egoNameBehind = "\u300c\u3086\u308b\u3084\u304b\u306a\u8010\u6027\u300d";
                            {
                                int randRs = ((int)(Math.random() * 16)) + 20;
                                SpecialOfItem spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_POISON_RESIST, randRs);
                                itemUser.addSpecial(spS);
                                randRs = ((int)(Math.random() * 16)) + 20;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SLEEP_RESIST, randRs);
                                itemUser.addSpecial(spS);
                                randRs = ((int)(Math.random() * 16)) + 20;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_FREEZE_RESIST, randRs);
                                itemUser.addSpecial(spS);
                                randRs = ((int)(Math.random() * 16)) + 20;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_FEAR_RESIST, randRs);
                                itemUser.addSpecial(spS);
                                randRs = ((int)(Math.random() * 16)) + 20;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_CRASH_RESIST, randRs);
                                itemUser.addSpecial(spS);
                                randRs = ((int)(Math.random() * 16)) + 20;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_STUN_RESIST, randRs);
                                itemUser.addSpecial(spS);
                            }
                        }else if(16 > randNum){
                            // Covers 14 and 15.
                            egoNameBehind = "\u300c\u4fee\u7df4\u306e\u9b3c\u300d";
                            {
                                int randRs = ((int)(Math.random() * 41)) + 30; // 30-70
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_EXP_UP, randRs);
                                itemUser.addSpecial(spS);
                            }
                        }else if(18 > randNum){
                            // Covers 16 and 17.
                            egoNameBehind = "\u300c\u30de\u30b8\u30ab\u30eb\u30af\u30a4\u30fc\u30f3\u300d";
                            // maxLevel 10 gives a width of 70 and a value of 20 to 89.
                            int mpMaxRate = (player.maxLevel * 4) + 30;
                            randVal = ((int)(Math.random() * mpMaxRate)) + 20;
                            SpecialOfItem spS;
                            spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MAX_MP_UP, randVal);
                            itemUser.addSpecial(spS);
                            {
                                randVal = ((int)(Math.random() * 4)) + 3;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MP_GAIN, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(21 > randNum){
                            // Covers 18 to 20.
                            egoNameBehind = "\u300c\u898b\u901a\u3059\u76ee\u300d";
                            {
                                randVal = ((int)(Math.random() * 11)) + 8; // 8-18
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_HIT_UP, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(22 > randNum){
                            // Covers 21.
                            egoNameBehind = "\u300c\u6f5c\u3093\u3060\u5f71\u306e\u4e00\u65cf\u300d";
                            {
                                randVal = ((int)(Math.random() * 11)) + 8; // 8-18
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_CRITICAL_UP, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(23 > randNum){
                            // Covers 22.
                            egoNameBehind = "\u300c\u30a8\u30d3\u30eb\u30cb\u30fc\u30c9\u30eb\u300d";
                            {
                                randVal = ((int)(Math.random() * 14)) + 10; // 10-23
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_PENETRATION_UP, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(24 > randNum){
                            // Covers 23. The value is 50 to 100.
                            egoNameBehind = "\u300c\u30a2\u30b5\u30b7\u30f3\u30de\u30b8\u30c3\u30af\u300d";
                            {
                                randVal = ((int)(Math.random() * 51)) + 50;
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_CRITICAL_DAMAGE_UP, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(26 > randNum){
                            // Covers 24 and 25.
                            egoNameBehind = "\u300c\u5f37\u6b32\u306e\u9818\u4e3b\u300d";
                            {
                                randVal = ((int)(Math.random() * 151)) + 150; // 150-300
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_ITEM_DROP_UP, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }else if(28 > randNum){
                            // Covers 26 and 27. Non-accessories can reach this table when their
                            // first draw was under 30. For them exFlg is set straight to 5 to 10
                            // and no special is added. Because exFlg is then positive, the socket
                            // roll below is skipped and socketName stays empty.
                            if(itemUser.item.isAccessory() == false){ // ソケット数を5-10にする
                                egoNameBehind = "\u300c\u7a74\u3042\u304d\u306e\u9038\u54c1\u300d";
                                randVal = ((int)(Math.random() * 6)) + 5; // 5-10
                                itemUser.exFlg = randVal;
                            }else{
                                egoNameBehind = "\u300c\u30a8\u30b4\u30a4\u30b9\u30c8\u300d";
                                {
                                    // 400 to 900.
                                    randVal = ((int)(Math.random() * 501)) + 400;
                                    SpecialOfItem spS;
                                    spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_EGO_MONSTER_FIND, randVal);
                                    itemUser.addSpecial(spS);
                                }
                            }
                        }else{
                            // Covers 28 and 29. The value is 300 to 700.
                            egoNameBehind = "\u300c\u30a8\u30b4\u30a4\u30b9\u30c8\u300d";
                            {
                                randVal = ((int)(Math.random() * 401)) + 300;
                                SpecialOfItem spS;
                                spS = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_EGO_MONSTER_FIND, randVal);
                                itemUser.addSpecial(spS);
                            }
                        }
                    }
                }
            }
            // ソケットの付与。
            if(itemUser.item.isAccessory() == false && itemUser.exFlg <= 0){
                randNum = ((int)(Math.random() * 100));
                // 0 to 2 gives 4 sockets (3 percent), 3 to 9 gives 3 (7 percent), 10 to 19 gives 2
                // (10 percent), and 20 to 34 gives 1 (15 percent). 35 and above leaves exFlg and
                // socketName unchanged, 65 percent of the time.
                if(3 > randNum){
                    itemUser.exFlg = 4;
                    // The leading space separates the tag from the rest of the name.
                    socketName = " (s4)";
                }else if(10 > randNum){
                    itemUser.exFlg = 3;
                    socketName = " (s3)";
                }else if(20 > randNum){
                    itemUser.exFlg = 2;
                    socketName = " (s2)";
                }else if(35 > randNum){
                    itemUser.exFlg = 1;
                    socketName = " (s1)";
                }
            }
            randNum = ((int)(Math.random() * 10000));
            int optionCount = 0; // オプションの数。
            // The option bonus is the type 71 value from player and from follower, plus the 3006
            // skill's value. follower must be non-null here.
            int optionUp = player.getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_OPTION_ITEM_DROP_UP, false) + follower.getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_OPTION_ITEM_DROP_UP, false);
            // A missing skill adds nothing; only a null result is checked.
            Skill goodItemSkill = player.getSkillWithType(Skill.SKILL_THIEF_GOOD_ITEM);
            if(goodItemSkill != null){
                optionUp += goodItemSkill.getGoodItemValue();
            }

            // The tiers are thresholds on one 0 to 9999 draw, tested from best to worst, so a tier
            // has width only while its threshold stays above the one before it. With B = optionUp
            // + optionBonusDrop = 0: 0 to 49 gives five options (0.5 percent), 50 to 149 four (1
            // percent), 150 to 549 three (4 percent), 550 to 1349 two (8 percent), 1350 to 2349
            // one (10 percent), and the rest none (76.5 percent). With B = 100 the thresholds
            // become 150, 350, 750, 1650 and 2750.
            if(50 + optionUp + this.optionBonusDrop > randNum){
                optionCount = 5;
                // The marker shows the option count: asterisks around the name for five, then !,
                // #, & and + for four down to one. The socket tag always comes last.
                itemUser.name = "*" + egoName + itemUser.item.name + egoNameBehind + "*" + socketName;
            }else if(150 + ((optionUp + this.optionBonusDrop) * 2)> randNum){
                optionCount = 4;
                itemUser.name = egoName + itemUser.item.name + egoNameBehind + "!" + socketName;
            }else if(550 + ((optionUp + this.optionBonusDrop) * 2) > randNum){
                optionCount = 3;
                itemUser.name = egoName + itemUser.item.name + egoNameBehind + "#" + socketName;
            }else if(1350 + ((optionUp + this.optionBonusDrop) * 3) > randNum){
                optionCount = 2;
                itemUser.name = egoName + itemUser.item.name +egoNameBehind + "&" + socketName;
            }else if(2350 + ((optionUp + this.optionBonusDrop) * 4) > randNum){
                optionCount = 1;
                itemUser.name = egoName + itemUser.item.name + egoNameBehind + "+" + socketName;
            }else{
                // No marker is added when there are no options.
                itemUser.name = egoName + itemUser.item.name + egoNameBehind + socketName;
            }
            // オプション追加。
            for(int i = 0; i < optionCount; i++){
                // Runs optionCount times after the name is set. When it is 0, nothing is added.
                addOneOption(itemUser);
            }
        }
    }


	public void refleshStone(ItemUser itemUser, int percent) {
		if(itemUser.specialArray == null){ return; }
		// Only the first special is read and rescaled. The list must not be empty.
		SpecialOfItem sp = itemUser.specialArray.get(0);
		
		// Type 37 packs the element kind above 100000; only the lower part is scaled
		if (sp.type != SpecialOfItem.SPECIAL_OF_ITEM_ELEMENT_UP){
			// Integer scaling is floored at 1. For example, value 7 at 50 percent gives 3, and
			// value 1 at 30 percent gives 0, which is raised to 1.
			sp.value = (sp.value * percent) / 100;
			if(sp.value < 1){ sp.value = 1; }
		}else{
			// Splits the packed value so only the amount is scaled. For example, 1200025 with
			// percent 200 gives kind 12 and amount 25, which becomes 1200050. The scaled amount
			// must stay below 100000, or it changes the kind read back.
			int plusNum = sp.value % SpecialOfItem.SPECIAL_OF_ITEM_ELEMENT_UP_TYPE_NUM;
			int elementType = sp.value / SpecialOfItem.SPECIAL_OF_ITEM_ELEMENT_UP_TYPE_NUM;
			sp.value = (plusNum * percent) / 100;
			if(sp.value < 1){ sp.value = 1; }
			sp.value += ( elementType * SpecialOfItem.SPECIAL_OF_ITEM_ELEMENT_UP_TYPE_NUM );
		}
		if (sp.type == SpecialOfItem.SPECIAL_OF_ITEM_STR_UP) {
			itemUser.name = "ちからの石(" + sp.value + ")";
		} else if (sp.type == SpecialOfItem.SPECIAL_OF_ITEM_INTELLI_UP) {
			itemUser.name = "かしこさの石(" + sp.value + ")";
		} else if (sp.type == SpecialOfItem.SPECIAL_OF_ITEM_CON_UP) {
			itemUser.name = "たいりょくの石(" + sp.value + ")";
		} else if (sp.type == SpecialOfItem.SPECIAL_OF_ITEM_AGI_UP) {
			itemUser.name = "すばやさの石(" + sp.value + ")";
		} else if (sp.type == SpecialOfItem.SPECIAL_OF_ITEM_HP_GAIN) {
			itemUser.name = "治癒の石(" + sp.value + ")";
		} else if (sp.type == SpecialOfItem.SPECIAL_OF_ITEM_MP_GAIN) {
			itemUser.name = "魔力治癒の石(" + sp.value + ")";

		} else if (sp.type == SpecialOfItem.SPECIAL_OF_ITEM_ITEM_DROP_UP) {
			itemUser.name = "宝物取得の石(" + sp.value + ")";
		} else if (sp.type == SpecialOfItem.SPECIAL_OF_ITEM_FIRE_ODDS_UP) {
			itemUser.name = "盾ブロックの石(" + sp.value + ")";
		} else if (sp.type == SpecialOfItem.SPECIAL_OF_ITEM_MAX_HP_UP) {
			itemUser.name = "HP限界の石(" + sp.value + ")";
		} else if (sp.type == SpecialOfItem.SPECIAL_OF_ITEM_MAX_MP_UP) {
			itemUser.name = "MP限界の石(" + sp.value + ")";

		} else if (sp.type == SpecialOfItem.SPECIAL_OF_ITEM_EGO_MONSTER_FIND) {
			itemUser.name = "エゴモンスター発見の石(" + sp.value + ")";
		} else if (sp.type == SpecialOfItem.SPECIAL_OF_ITEM_CRITICAL_AVOID_UP) {
			itemUser.name = "必殺回避の石(" + sp.value + ")";

		} else if (sp.type == SpecialOfItem.SPECIAL_OF_ITEM_POISON_RESIST) {
			itemUser.name = "毒防御の石(" + sp.value + ")";
		} else if (sp.type == SpecialOfItem.SPECIAL_OF_ITEM_SLEEP_RESIST) {
			itemUser.name = "眠り防御の石(" + sp.value + ")";
		} else if (sp.type == SpecialOfItem.SPECIAL_OF_ITEM_FREEZE_RESIST) {
			itemUser.name = "凍結防御の石(" + sp.value + ")";
		} else if (sp.type == SpecialOfItem.SPECIAL_OF_ITEM_FEAR_RESIST) {
			itemUser.name = "恐怖防御の石(" + sp.value + ")";
		} else if (sp.type == SpecialOfItem.SPECIAL_OF_ITEM_CRASH_RESIST) {
			itemUser.name = "崩壊防御の石(" + sp.value + ")";
		} else if (sp.type == SpecialOfItem.SPECIAL_OF_ITEM_STUN_RESIST) {
			itemUser.name = "スタン防御の石(" + sp.value + ")";

		} else if (sp.type == SpecialOfItem.SPECIAL_OF_ITEM_CRITICAL_DAMAGE_UP) {
			itemUser.name = "必殺攻撃力の石(" + sp.value + ")";

		} else if (sp.type == SpecialOfItem.SPECIAL_OF_ITEM_FIRE_ELEMENT_RESIST) {
			itemUser.name = "火属性防御の石(" + sp.value + ")";
		} else if (sp.type == SpecialOfItem.SPECIAL_OF_ITEM_WATER_ELEMENT_RESIST) {
			itemUser.name = "水属性防御の石(" + sp.value + ")";
		} else if (sp.type == SpecialOfItem.SPECIAL_OF_ITEM_WIND_ELEMENT_RESIST) {
			itemUser.name = "風属性防御の石(" + sp.value + ")";
		} else if (sp.type == SpecialOfItem.SPECIAL_OF_ITEM_DARK_ELEMENT_RESIST) {
			itemUser.name = "闇属性防御の石(" + sp.value + ")";
		} else if (sp.type == SpecialOfItem.SPECIAL_OF_ITEM_LIGHT_ELEMENT_RESIST) {
			itemUser.name = "光属性防御の石(" + sp.value + ")";

		} else if (sp.type == SpecialOfItem.SPECIAL_OF_ITEM_EXP_UP) {
			itemUser.name = "経験値取得の石(" + sp.value + ")";

		} else if (sp.type == SpecialOfItem.SPECIAL_OF_ITEM_OPTION_ITEM_DROP_UP) {
			itemUser.name = "オプション付き確率の石(" + sp.value + ")";

		} else if (sp.type == SpecialOfItem.SPECIAL_OF_ITEM_ATTACK_UP) {
			// Types 35, 41, 18 and 19 show their value as a percentage.
			itemUser.name = "攻撃の石(" + sp.value + "％)";
		} else if (sp.type == SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_ATTACK_UP) {
			itemUser.name = "魔法攻撃の石(" + sp.value + "％)";
		} else if (sp.type == SpecialOfItem.SPECIAL_OF_ITEM_HIT_UP) {
			itemUser.name = "命中の石(" + sp.value + ")";
		} else if (sp.type == SpecialOfItem.SPECIAL_OF_ITEM_CRITICAL_UP) {
			itemUser.name = "必殺の石(" + sp.value + ")";

		} else if (sp.type == SpecialOfItem.SPECIAL_OF_ITEM_HP_DRAIN) {
			itemUser.name = "HP吸収の石(" + sp.value + ")";
		} else if (sp.type == SpecialOfItem.SPECIAL_OF_ITEM_MP_DRAIN) {
			itemUser.name = "MP吸収の石(" + sp.value + ")";

		} else if (sp.type == SpecialOfItem.SPECIAL_OF_ITEM_PENETRATION_UP) {
			itemUser.name = "貫通の石(" + sp.value + ")";
		} else if (sp.type == SpecialOfItem.SPECIAL_OF_ITEM_ATTACK_NUM_UP) {
			itemUser.name = "連続攻撃の石(" + sp.value + ")";

		} else if (sp.type == SpecialOfItem.SPECIAL_OF_ITEM_POISON_EFFECT) {
			itemUser.name = "毒効果の石(" + sp.value + ")";
		} else if (sp.type == SpecialOfItem.SPECIAL_OF_ITEM_SLEEP_EFFECT) {
			itemUser.name = "眠り効果の石(" + sp.value + ")";
		} else if (sp.type == SpecialOfItem.SPECIAL_OF_ITEM_FREEZE_EFFECT) {
			itemUser.name = "凍結効果の石(" + sp.value + ")";
		} else if (sp.type == SpecialOfItem.SPECIAL_OF_ITEM_FEAR_EFFECT) {
			itemUser.name = "恐怖効果の石(" + sp.value + ")";
		} else if (sp.type == SpecialOfItem.SPECIAL_OF_ITEM_CRASH_EFFECT) {
			itemUser.name = "崩壊効果の石(" + sp.value + ")";
		} else if (sp.type == SpecialOfItem.SPECIAL_OF_ITEM_STUN_EFFECT) {
			itemUser.name = "スタン効果の石(" + sp.value + ")";

		} else if (sp.type == SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_DRAGON) {
			itemUser.name = "竜特攻の石(" + sp.value + ")";

		} else if (sp.type == SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_DEMI_HUMAN) {
			itemUser.name = "亜人特攻の石(" + sp.value + ")";
		} else if (sp.type == SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_TITAN) {
			itemUser.name = "巨人特攻の石(" + sp.value + ")";
		} else if (sp.type == SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_ANIMAL) {
			itemUser.name = "動物特攻の石(" + sp.value + ")";
		} else if (sp.type == SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_DEVIL) {
			itemUser.name = "悪魔特攻の石(" + sp.value + ")";
		} else if (sp.type == SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_UN_DEAD) {
			itemUser.name = "アンデッド特攻の石(" + sp.value + ")";
		} else if (sp.type == SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_GOD) {
			itemUser.name = "神族特攻の石(" + sp.value + ")";
		} else if (sp.type == SpecialOfItem.SPECIAL_OF_ITEM_ELEMENT_UP) {
			Log.d("refleshStone ElementUp value = %d", "");
			// Names are set only for kinds 11 to 15. Any other kind leaves the name unchanged.
			if ((sp.value / SpecialOfItem.SPECIAL_OF_ITEM_ELEMENT_UP_TYPE_NUM) == 11) {
				itemUser.name = "火の追加効果の石(" + (sp.value % SpecialOfItem.SPECIAL_OF_ITEM_ELEMENT_UP_TYPE_NUM)
						+ ")";
			} else if ((sp.value / SpecialOfItem.SPECIAL_OF_ITEM_ELEMENT_UP_TYPE_NUM) == 12) {
				itemUser.name = "水の追加効果の石(" + (sp.value % SpecialOfItem.SPECIAL_OF_ITEM_ELEMENT_UP_TYPE_NUM)
						+ ")";
			} else if ((sp.value / SpecialOfItem.SPECIAL_OF_ITEM_ELEMENT_UP_TYPE_NUM) == 13) {
				itemUser.name = "風の追加効果の石(" + (sp.value % SpecialOfItem.SPECIAL_OF_ITEM_ELEMENT_UP_TYPE_NUM)
						+ ")";
			} else if ((sp.value / SpecialOfItem.SPECIAL_OF_ITEM_ELEMENT_UP_TYPE_NUM) == 14) {
				itemUser.name = "闇の追加効果の石(" + (sp.value % SpecialOfItem.SPECIAL_OF_ITEM_ELEMENT_UP_TYPE_NUM)
						+ ")";
			} else if ((sp.value / SpecialOfItem.SPECIAL_OF_ITEM_ELEMENT_UP_TYPE_NUM) == 15) {
				itemUser.name = "光の追加効果の石(" + (sp.value % SpecialOfItem.SPECIAL_OF_ITEM_ELEMENT_UP_TYPE_NUM)
						+ ")";
			}
		} else if (sp.type == SpecialOfItem.SPECIAL_OF_ITEM_TARGET_PLUS) {
			itemUser.name = "攻撃対象追加の石(" + sp.value + ")";

		} else if (sp.type == SpecialOfItem.SPECIAL_OF_ITEM_CRUSHING_BLOW) {
			itemUser.name = "衝撃の一撃の石(" + sp.value + ")";

		} else if (sp.type == SpecialOfItem.SPECIAL_OF_ITEM_DEFENCE_UP) {
			itemUser.name = "防御の石(" + sp.value + "％)";
		} else if (sp.type == SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_DEFENCE_UP) {
			itemUser.name = "魔法防御の石(" + sp.value + "％)";
		} else if (sp.type == SpecialOfItem.SPECIAL_OF_ITEM_AVOID_UP) {
			itemUser.name = "回避の石(" + sp.value + ")";

		} else if (sp.type == SpecialOfItem.SPECIAL_OF_ITEM_REFLECTING_ATTACK) {
			itemUser.name = "物理反射の石(" + sp.value + ")";
		} else if (sp.type == SpecialOfItem.SPECIAL_OF_ITEM_REFLECTING_MAGIC) {
			itemUser.name = "魔法反射の石(" + sp.value + ")";

		} else {
			// Any type not listed above gets this name. The value is still scaled.
			itemUser.name = "エラーの石(" + sp.value + ")";
		}

		return;
	}


	public void refleshEmblem(ItemUser itemUser, int superOdds) {
		// エンブレム作成

		if (superOdds / 3 > (int) (Math.random() * 10000)) {
			itemUser.exFlg = 2;
			itemUser.name = "祝福された傭兵の紋章 レベル"
					+ itemUser.customNum;
		} else if (superOdds > (int) (Math.random() * 10000)) {
			// スペシャル
			itemUser.exFlg = 1;
			itemUser.name = "上質の傭兵の紋章 レベル"
					+ itemUser.customNum;

		} else {
			itemUser.exFlg = 0;
			itemUser.name = "傭兵の紋章 レベル" + itemUser.customNum;
		}

		return;
	}


	// エゴモンスター追加処理
	public void addEgoMonster(Monster mons) {
		int randVal;
		// Special type 62 is summed over both party members, so player and follower must both be
		// set before this call.
		int odds = player.getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_EGO_MONSTER_FIND, false)
				+ follower.getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_EGO_MONSTER_FIND, false);
		Skill findSkill = player.getSkillWithType(Skill.SKILL_THIEF_FIND_EGO);
		if (findSkill != null) {
			odds += findSkill.getFindEgoValue();
		}

		// Deep floors raise the ego chance a little
		if (player.stairCount > 3000) {
			odds += 5;
		}
		// Odds are per 10000 with a fixed base of 1000. Extra odds of 200 give a 1200 in 10000
		// chance, which is 12%. When the roll fails, the bonus fields and rareDropFlg keep their
		// earlier values.
		if (odds + 1000 > (int) (Math.random() * 10000)) {
			randVal = (int) (Math.random() * 100.0);

			// These defaults are reset on each successful roll. Only egos 10, 1 and 2 override
			// them.
			egoBonusDrop = 4000;
			optionBonusDrop = 100;

			// randVal is 0 to 99. Ego 10 takes 4%, ego 11 takes 6%, ego 2 and ego 12 take 5% each,
			// and every other ego takes 10%.
			if (randVal < 4) {
				egoBonusDrop = 7000;
				optionBonusDrop = 250;
				rareDropFlg = true;
				mons.addEgo(10);
			} else if (randVal < 10) {
				mons.addEgo(11);
			} else if (randVal < 15) {
				mons.addEgo(12);
			} else if (randVal < 25) {
				egoBonusDrop = 3500;
				optionBonusDrop = 90;
				mons.addEgo(1);
			} else if (randVal < 30) {
				egoBonusDrop = 5000;
				optionBonusDrop = 120;
				mons.addEgo(2);
			} else if (randVal < 40) {
				mons.addEgo(3);
			} else if (randVal < 50) {
				mons.addEgo(4);
			} else if (randVal < 60) {
				mons.addEgo(5);
			} else if (randVal < 70) {
				mons.addEgo(6);
			} else if (randVal < 80) {
				mons.addEgo(7);
			} else if (randVal < 90) {
				mons.addEgo(8);
			} else {
				mons.addEgo(9);
			}
		}

		return;
	}


	/**
	 * Recruits a follower from an emblem: builds the new follower's items and
	 * levels, then sets its skill points. Shows an alert and returns false when
	 * the party already holds four followers.
	 */
	public boolean useFollowerEmblem(ItemUser emblem) {
		// This size check is the only cap. When four followers are present, nothing is created,
		// rolled or changed before the alert below.
		if(followerArray.size() < FOLLOWER_MAX_NUM) {
			Player newFollower = new Player(1);
			// The follower goes into the list before its items and levels exist, so the list
			// already holds it while the rest of this block runs.
			followerArray.add(newFollower);
			// The total comes from two parts: an exFlg bonus (0 to 35) and a customNum range (at
			// least 1). Every customNum branch adds at least 1, so level is never below 1 at the
			// loop. Example: exFlg 2 with customNum 11 gives 15..35 + 170..200 = 185..235.
			int level = 0;
			// exFlg values other than 0, 1 and 2 match no branch. Both bonus fields then keep
			// whatever an earlier call left, and no level is added.
			if(emblem.exFlg == 0) {
				optionBonusDrop = 0;
				egoBonusDrop = 0;
			}else if(emblem.exFlg == 1) {
				// Math.random() * 101 truncates to 0..100, so this is 200..300. The bonus below is
				// 3000..5000, and the level part is 10..20.
				optionBonusDrop = 200 + (int)(Math.random() * 101);
				egoBonusDrop = 3000 + (int)(Math.random() * 2001);
				level += 10 + (int)(Math.random() * 11);
			}else if(emblem.exFlg == 2) {
				// Range is 400..650. The bonus below is 5000..7500, and the level part is 15..35.
				optionBonusDrop = 400 + (int)(Math.random() * 251);
				egoBonusDrop = 5000 + (int)(Math.random() * 2501);
				level += 15 + (int)(Math.random() * 21);
			}
			
			// item types: 1 weapon, 11 magic, 22 shield, 25 armor, 29 accessory
			if(emblem.customNum == 1) {
				// Adds 1..5 levels.
				level += 1 + (int)(Math.random() * 5);
				// Weapon and magic indices are 0..3. Shield and armor indices are 0..2.
				int eNum = (int)(Math.random() * 4);
				ItemUser itemUser = itemArrayController.setItemUser(1, eNum, 100, 0);
				// Each item follows the same three steps in order: addSpecialWithItemUser, then
				// addItemUser on the follower, then actionItem.
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				eNum = (int)(Math.random() * 4);
				itemUser = itemArrayController.setItemUser(11, eNum, 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				eNum = (int)(Math.random() * 3);
				itemUser = itemArrayController.setItemUser(22, eNum, 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				eNum = (int)(Math.random() * 3);
				itemUser = itemArrayController.setItemUser(25, eNum, 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
			}else if(emblem.customNum == 2) {
				// Adds 7..17 levels. Tier 2 gives five items, including one accessory.
				level += 7 + (int)(Math.random() * 11);
				// One table is reused for every slot. Each draw may only read entries that were
				// written just before it, so the multiplier must equal the number of entries
				// filled.
				int[] indexArray = new int[10];
				indexArray[0] = 2;
				indexArray[1] = 3;
				indexArray[2] = 4;
				indexArray[3] = 5;
				indexArray[4] = 6;
				indexArray[5] = 7;
				indexArray[6] = 8;
				indexArray[7] = 9;
				indexArray[8] = 54;
				indexArray[9] = 55;
				// The draw is 0..9, which covers exactly the ten entries set above.
				int eNum = (int)(Math.random() * 10);
				ItemUser itemUser = itemArrayController.setItemUser(1, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				indexArray[0] = 35;
				indexArray[1] = 1;
				indexArray[2] = 2;
				indexArray[3] = 3;
				indexArray[4] = 4;
				indexArray[5] = 5;
				indexArray[6] = 6;
				indexArray[7] = 7;
				indexArray[8] = 30;
				indexArray[9] = 34;
				eNum = (int)(Math.random() * 10);
				itemUser = itemArrayController.setItemUser(11, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				// Repeated entries weight the draw. Here 0, 1, 2 and 3 each appear twice, so each
				// has a 2/10 chance, while 4 and 19 have 1/10 each.
				indexArray[0] = 0;
				indexArray[1] = 1;
				indexArray[2] = 2;
				indexArray[3] = 3;
				indexArray[4] = 4;
				indexArray[5] = 0;
				indexArray[6] = 1;
				indexArray[7] = 2;
				indexArray[8] = 3;
				indexArray[9] = 19;
				eNum = (int)(Math.random() * 10);
				itemUser = itemArrayController.setItemUser(22, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				indexArray[0] = 0;
				indexArray[1] = 1;
				indexArray[2] = 2;
				indexArray[3] = 3;
				indexArray[4] = 4;
				indexArray[5] = 5;
				indexArray[6] = 6;
				indexArray[7] = 3;
				indexArray[8] = 36;
				indexArray[9] = 37;
				eNum = (int)(Math.random() * 10);
				itemUser = itemArrayController.setItemUser(25, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				indexArray[0] = 0;
				indexArray[1] = 1;
				indexArray[2] = 2;
				indexArray[3] = 3;
				indexArray[4] = 4;
				indexArray[5] = 5;
				indexArray[6] = 6;
				indexArray[7] = 7;
				indexArray[8] = 8;
				indexArray[9] = 9;
				eNum = (int)(Math.random() * 10);
				itemUser = itemArrayController.setItemUser(29, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
			}else if(emblem.customNum == 3) {
				// Adds 16..30 levels. From tier 3 on, each follower gets six items, including two
				// accessories.
				level += 16 + (int)(Math.random() * 15);
				// Twelve slots, but the first four draws read only slots 0..9. Slots 10 and 11
				// stay 0 until the accessory table fills them.
				int[] indexArray = new int[12];
				// 8 and 9 each appear twice, so each has a 2/10 chance.
				indexArray[0] = 8;
				indexArray[1] = 9;
				indexArray[2] = 8;
				indexArray[3] = 9;
				indexArray[4] = 10;
				indexArray[5] = 11;
				indexArray[6] = 13;
				indexArray[7] = 14;
				indexArray[8] = 15;
				indexArray[9] = 16;
				int eNum = (int)(Math.random() * 10);
				ItemUser itemUser = itemArrayController.setItemUser(1, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				indexArray[0] = 35;
				indexArray[1] = 7;
				indexArray[2] = 8;
				indexArray[3] = 7;
				indexArray[4] = 8;
				indexArray[5] = 9;
				indexArray[6] = 10;
				indexArray[7] = 11;
				indexArray[8] = 12;
				indexArray[9] = 9;
				eNum = (int)(Math.random() * 10);
				itemUser = itemArrayController.setItemUser(11, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				indexArray[0] = 0;
				indexArray[1] = 14;
				indexArray[2] = 15;
				indexArray[3] = 3;
				indexArray[4] = 4;
				indexArray[5] = 5;
				indexArray[6] = 6;
				indexArray[7] = 2;
				indexArray[8] = 3;
				indexArray[9] = 19;
				eNum = (int)(Math.random() * 10);
				itemUser = itemArrayController.setItemUser(22, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				indexArray[0] = 6;
				indexArray[1] = 7;
				indexArray[2] = 8;
				indexArray[3] = 9;
				indexArray[4] = 10;
				indexArray[5] = 11;
				indexArray[6] = 12;
				indexArray[7] = 13;
				indexArray[8] = 14;
				indexArray[9] = 7;
				eNum = (int)(Math.random() * 10);
				itemUser = itemArrayController.setItemUser(25, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				indexArray[0] = 0;
				indexArray[1] = 1;
				indexArray[2] = 2;
				indexArray[3] = 3;
				indexArray[4] = 4;
				indexArray[5] = 5;
				indexArray[6] = 6;
				indexArray[7] = 7;
				indexArray[8] = 8;
				indexArray[9] = 9;
				indexArray[10] = 10;
				indexArray[11] = 11;
				// Accessory draw is 0..11, over all twelve entries.
				eNum = (int)(Math.random() * 12);
				itemUser = itemArrayController.setItemUser(29, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				// The second accessory uses the same table as the first and differs only in the
				// last actionItem argument, which is 1 instead of 0.
				indexArray[0] = 0;
				indexArray[1] = 1;
				indexArray[2] = 2;
				indexArray[3] = 3;
				indexArray[4] = 4;
				indexArray[5] = 5;
				indexArray[6] = 6;
				indexArray[7] = 7;
				indexArray[8] = 8;
				indexArray[9] = 9;
				indexArray[10] = 10;
				indexArray[11] = 11;
				eNum = (int)(Math.random() * 12);
				itemUser = itemArrayController.setItemUser(29, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 1);
			}else if(emblem.customNum == 4) {
				// Adds 25..45 levels.
				level += 25 + (int)(Math.random() * 21);
				int[] indexArray = new int[12];
				// 64 sits in slots 0 and 7, giving it a 2/10 chance.
				indexArray[0] = 64;
				indexArray[1] = 18;
				indexArray[2] = 19;
				indexArray[3] = 20;
				indexArray[4] = 21;
				indexArray[5] = 22;
				indexArray[6] = 23;
				indexArray[7] = 64;
				indexArray[8] = 24;
				indexArray[9] = 25;
				int eNum = (int)(Math.random() * 10);
				ItemUser itemUser = itemArrayController.setItemUser(1, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				indexArray[0] = 12;
				indexArray[1] = 13;
				indexArray[2] = 14;
				indexArray[3] = 15;
				indexArray[4] = 16;
				indexArray[5] = 38;
				indexArray[6] = 12;
				indexArray[7] = 13;
				indexArray[8] = 14;
				indexArray[9] = 15;
				eNum = (int)(Math.random() * 10);
				itemUser = itemArrayController.setItemUser(11, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				indexArray[0] = 5;
				indexArray[1] = 6;
				indexArray[2] = 7;
				indexArray[3] = 8;
				indexArray[4] = 5;
				indexArray[5] = 6;
				indexArray[6] = 7;
				indexArray[7] = 22;
				indexArray[8] = 19;
				indexArray[9] = 22;
				eNum = (int)(Math.random() * 10);
				itemUser = itemArrayController.setItemUser(22, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				// 40, 14, 15 and 16 each appear twice at 2/10, while 17 and 11 have 1/10 each.
				indexArray[0] = 40;
				indexArray[1] = 14;
				indexArray[2] = 15;
				indexArray[3] = 16;
				indexArray[4] = 17;
				indexArray[5] = 14;
				indexArray[6] = 15;
				indexArray[7] = 16;
				indexArray[8] = 40;
				indexArray[9] = 11;
				eNum = (int)(Math.random() * 10);
				itemUser = itemArrayController.setItemUser(25, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				indexArray[0] = 0;
				indexArray[1] = 1;
				indexArray[2] = 2;
				indexArray[3] = 3;
				indexArray[4] = 4;
				indexArray[5] = 5;
				indexArray[6] = 6;
				indexArray[7] = 7;
				indexArray[8] = 8;
				indexArray[9] = 9;
				indexArray[10] = 10;
				indexArray[11] = 11;
				eNum = (int)(Math.random() * 12);
				itemUser = itemArrayController.setItemUser(29, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				indexArray[0] = 0;
				indexArray[1] = 1;
				indexArray[2] = 2;
				indexArray[3] = 3;
				indexArray[4] = 4;
				indexArray[5] = 5;
				indexArray[6] = 6;
				indexArray[7] = 7;
				indexArray[8] = 8;
				indexArray[9] = 9;
				indexArray[10] = 10;
				indexArray[11] = 11;
				eNum = (int)(Math.random() * 12);
				itemUser = itemArrayController.setItemUser(29, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 1);
			}else if(emblem.customNum == 5) {
				// Adds 30..50 levels. From here the tables have fifteen entries, so each draw is
				// 0..14.
				level += 30 + (int)(Math.random() * 21);
				int[] indexArray = new int[15];
				// 24 and 26 each appear three times, giving each a 3/15 chance.
				indexArray[0] = 64;
				indexArray[1] = 66;
				indexArray[2] = 24;
				indexArray[3] = 24;
				indexArray[4] = 21;
				indexArray[5] = 22;
				indexArray[6] = 23;
				indexArray[7] = 24;
				indexArray[8] = 25;
				indexArray[9] = 26;
				indexArray[10] = 26;
				indexArray[11] = 26;
				indexArray[12] = 27;
				indexArray[13] = 28;
				indexArray[14] = 29;
				int eNum = (int)(Math.random() * 15);
				ItemUser itemUser = itemArrayController.setItemUser(1, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				indexArray[0] = 13;
				indexArray[1] = 14;
				indexArray[2] = 15;
				indexArray[3] = 16;
				indexArray[4] = 17;
				indexArray[5] = 17;
				indexArray[6] = 13;
				indexArray[7] = 14;
				indexArray[8] = 15;
				indexArray[9] = 16;
				indexArray[10] = 17;
				indexArray[11] = 17;
				indexArray[12] = 18;
				indexArray[13] = 19;
				indexArray[14] = 41;
				eNum = (int)(Math.random() * 15);
				itemUser = itemArrayController.setItemUser(11, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				indexArray[0] = 5;
				indexArray[1] = 6;
				indexArray[2] = 7;
				indexArray[3] = 8;
				indexArray[4] = 5;
				indexArray[5] = 6;
				indexArray[6] = 7;
				indexArray[7] = 8;
				indexArray[8] = 9;
				indexArray[9] = 22;
				indexArray[10] = 22;
				indexArray[11] = 22;
				indexArray[12] = 23;
				indexArray[13] = 23;
				indexArray[14] = 24;
				eNum = (int)(Math.random() * 15);
				itemUser = itemArrayController.setItemUser(22, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				indexArray[0] = 42;
				indexArray[1] = 42;
				indexArray[2] = 43;
				indexArray[3] = 16;
				indexArray[4] = 17;
				indexArray[5] = 18;
				indexArray[6] = 19;
				indexArray[7] = 20;
				indexArray[8] = 21;
				indexArray[9] = 22;
				indexArray[10] = 16;
				indexArray[11] = 17;
				indexArray[12] = 18;
				indexArray[13] = 19;
				indexArray[14] = 20;
				eNum = (int)(Math.random() * 15);
				itemUser = itemArrayController.setItemUser(25, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				indexArray[0] = 0;
				indexArray[1] = 1;
				indexArray[2] = 2;
				indexArray[3] = 3;
				indexArray[4] = 4;
				indexArray[5] = 5;
				indexArray[6] = 6;
				indexArray[7] = 7;
				indexArray[8] = 8;
				indexArray[9] = 9;
				indexArray[10] = 10;
				indexArray[11] = 11;
				indexArray[12] = 18;
				indexArray[13] = 17;
				indexArray[14] = 20;
				eNum = (int)(Math.random() * 15);
				itemUser = itemArrayController.setItemUser(29, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				indexArray[0] = 0;
				indexArray[1] = 1;
				indexArray[2] = 2;
				indexArray[3] = 3;
				indexArray[4] = 4;
				indexArray[5] = 5;
				indexArray[6] = 6;
				indexArray[7] = 7;
				indexArray[8] = 8;
				indexArray[9] = 9;
				indexArray[10] = 10;
				indexArray[11] = 11;
				indexArray[12] = 18;
				indexArray[13] = 17;
				indexArray[14] = 20;
				eNum = (int)(Math.random() * 15);
				itemUser = itemArrayController.setItemUser(29, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 1);
			}else if(emblem.customNum == 6) {
				// Adds 35..65 levels.
				level += 35 + (int)(Math.random() * 31);
				int[] indexArray = new int[15];
				indexArray[0] = 68;
				indexArray[1] = 31;
				indexArray[2] = 24;
				indexArray[3] = 24;
				indexArray[4] = 21;
				indexArray[5] = 22;
				indexArray[6] = 23;
				indexArray[7] = 24;
				indexArray[8] = 25;
				indexArray[9] = 26;
				indexArray[10] = 36;
				indexArray[11] = 32;
				indexArray[12] = 27;
				indexArray[13] = 28;
				indexArray[14] = 29;
				int eNum = (int)(Math.random() * 15);
				ItemUser itemUser = itemArrayController.setItemUser(1, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				indexArray[0] = 13;
				indexArray[1] = 14;
				indexArray[2] = 15;
				indexArray[3] = 16;
				indexArray[4] = 17;
				indexArray[5] = 17;
				indexArray[6] = 13;
				indexArray[7] = 14;
				indexArray[8] = 15;
				indexArray[9] = 16;
				indexArray[10] = 20;
				indexArray[11] = 44;
				indexArray[12] = 18;
				indexArray[13] = 19;
				indexArray[14] = 41;
				eNum = (int)(Math.random() * 15);
				itemUser = itemArrayController.setItemUser(11, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				indexArray[0] = 5;
				indexArray[1] = 6;
				indexArray[2] = 7;
				indexArray[3] = 8;
				indexArray[4] = 5;
				indexArray[5] = 6;
				indexArray[6] = 7;
				indexArray[7] = 8;
				indexArray[8] = 9;
				indexArray[9] = 8;
				indexArray[10] = 8;
				indexArray[11] = 22;
				indexArray[12] = 23;
				indexArray[13] = 23;
				indexArray[14] = 24;
				eNum = (int)(Math.random() * 15);
				itemUser = itemArrayController.setItemUser(22, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				indexArray[0] = 42;
				indexArray[1] = 42;
				indexArray[2] = 43;
				indexArray[3] = 16;
				indexArray[4] = 17;
				indexArray[5] = 18;
				indexArray[6] = 19;
				indexArray[7] = 20;
				indexArray[8] = 21;
				indexArray[9] = 22;
				indexArray[10] = 16;
				indexArray[11] = 17;
				indexArray[12] = 18;
				indexArray[13] = 19;
				indexArray[14] = 20;
				eNum = (int)(Math.random() * 15);
				itemUser = itemArrayController.setItemUser(25, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				indexArray[0] = 0;
				indexArray[1] = 1;
				indexArray[2] = 2;
				indexArray[3] = 3;
				indexArray[4] = 4;
				indexArray[5] = 5;
				indexArray[6] = 6;
				indexArray[7] = 7;
				indexArray[8] = 8;
				indexArray[9] = 9;
				indexArray[10] = 10;
				indexArray[11] = 11;
				indexArray[12] = 18;
				indexArray[13] = 17;
				indexArray[14] = 20;
				eNum = (int)(Math.random() * 15);
				itemUser = itemArrayController.setItemUser(29, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				indexArray[0] = 0;
				indexArray[1] = 1;
				indexArray[2] = 2;
				indexArray[3] = 3;
				indexArray[4] = 4;
				indexArray[5] = 5;
				indexArray[6] = 6;
				indexArray[7] = 7;
				indexArray[8] = 8;
				indexArray[9] = 9;
				indexArray[10] = 10;
				indexArray[11] = 11;
				indexArray[12] = 18;
				indexArray[13] = 17;
				indexArray[14] = 20;
				eNum = (int)(Math.random() * 15);
				itemUser = itemArrayController.setItemUser(29, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 1);
			}else if(emblem.customNum == 7) {
				// Adds 50..80 levels.
				level += 50 + (int)(Math.random() * 31);
				int[] indexArray = new int[15];
				indexArray[0] = 73;
				indexArray[1] = 31;
				indexArray[2] = 33;
				indexArray[3] = 34;
				indexArray[4] = 72;
				indexArray[5] = 37;
				indexArray[6] = 39;
				indexArray[7] = 30;
				indexArray[8] = 32;
				indexArray[9] = 76;
				indexArray[10] = 36;
				indexArray[11] = 32;
				indexArray[12] = 27;
				indexArray[13] = 28;
				indexArray[14] = 29;
				
				int eNum = (int)(Math.random() * 15);
				ItemUser itemUser = itemArrayController.setItemUser(1, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				
				indexArray[0] = 21;
				indexArray[1] = 44;
				indexArray[2] = 47;
				indexArray[3] = 22;
				indexArray[4] = 17;
				indexArray[5] = 17;
				indexArray[6] = 18;
				indexArray[7] = 19;
				indexArray[8] = 15;
				indexArray[9] = 16;
				indexArray[10] = 20;
				indexArray[11] = 44;
				indexArray[12] = 18;
				indexArray[13] = 19;
				indexArray[14] = 41;		
				eNum = (int)(Math.random() * 15);
				itemUser = itemArrayController.setItemUser(11, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				
				indexArray[0] = 10;
				indexArray[1] = 26;
				indexArray[2] = 10;
				indexArray[3] = 8;
				indexArray[4] = 11;
				indexArray[5] = 6;
				indexArray[6] = 7;
				indexArray[7] = 8;
				indexArray[8] = 9;
				indexArray[9] = 8;
				indexArray[10] = 8;
				indexArray[11] = 22;
				indexArray[12] = 23;
				indexArray[13] = 23;
				indexArray[14] = 24;
				eNum = (int)(Math.random() * 15);
				itemUser = itemArrayController.setItemUser(22, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				
				indexArray[0] = 24;
				indexArray[1] = 42;
				indexArray[2] = 43;
				indexArray[3] = 26;
				indexArray[4] = 27;
				indexArray[5] = 18;
				indexArray[6] = 19;
				indexArray[7] = 25;
				indexArray[8] = 21;
				indexArray[9] = 22;
				indexArray[10] = 16;
				indexArray[11] = 17;
				indexArray[12] = 18;
				indexArray[13] = 19;
				indexArray[14] = 20;
				eNum = (int)(Math.random() * 15);
				itemUser = itemArrayController.setItemUser(25, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				
				indexArray[0] = 12;
				indexArray[1] = 1;
				indexArray[2] = 2;
				indexArray[3] = 3;
				indexArray[4] = 4;
				indexArray[5] = 5;
				indexArray[6] = 6;
				indexArray[7] = 7;
				indexArray[8] = 8;
				indexArray[9] = 9;
				indexArray[10] = 10;
				indexArray[11] = 11;
				indexArray[12] = 18;
				indexArray[13] = 17;
				indexArray[14] = 20;
				eNum = (int)(Math.random() * 15);
				itemUser = itemArrayController.setItemUser(29, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				indexArray[0] = 0;
				indexArray[1] = 12;
				indexArray[2] = 2;
				indexArray[3] = 3;
				indexArray[4] = 4;
				indexArray[5] = 5;
				indexArray[6] = 6;
				indexArray[7] = 7;
				indexArray[8] = 8;
				indexArray[9] = 9;
				indexArray[10] = 10;
				indexArray[11] = 11;
				indexArray[12] = 18;
				indexArray[13] = 17;
				indexArray[14] = 20;
				eNum = (int)(Math.random() * 15);
				itemUser = itemArrayController.setItemUser(29, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 1);
			}else if(emblem.customNum == 8) {
				// Adds 55..95 levels.
				level += 55 + (int)(Math.random() * 41);
				// Twenty slots, but only 0..14 are written before the first four draws, and those
				// draws use 0..14. Slots 15..19 are first set by the accessory table.
				int[] indexArray = new int[20];
				indexArray[0] = 73;
				indexArray[1] = 31;
				indexArray[2] = 33;
				indexArray[3] = 34;
				indexArray[4] = 72;
				indexArray[5] = 37;
				indexArray[6] = 39;
				indexArray[7] = 30;
				indexArray[8] = 32;
				indexArray[9] = 76;
				indexArray[10] = 36;
				indexArray[11] = 32;
				indexArray[12] = 41;
				indexArray[13] = 42;
				indexArray[14] = 40;
				
				int eNum = (int)(Math.random() * 15);
				ItemUser itemUser = itemArrayController.setItemUser(1, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				
				indexArray[0] = 21;
				indexArray[1] = 44;
				indexArray[2] = 47;
				indexArray[3] = 22;
				indexArray[4] = 23;
				indexArray[5] = 24;
				indexArray[6] = 18;
				indexArray[7] = 19;
				indexArray[8] = 28;
				indexArray[9] = 25;
				indexArray[10] = 20;
				indexArray[11] = 44;
				indexArray[12] = 18;
				indexArray[13] = 19;
				indexArray[14] = 41;		
				eNum = (int)(Math.random() * 15);
				itemUser = itemArrayController.setItemUser(11, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				
				indexArray[0] = 10;
				indexArray[1] = 26;
				indexArray[2] = 10;
				indexArray[3] = 8;
				indexArray[4] = 11;
				indexArray[5] = 28;
				indexArray[6] = 10;
				indexArray[7] = 12;
				indexArray[8] = 9;
				indexArray[9] = 8;
				indexArray[10] = 8;
				indexArray[11] = 22;
				indexArray[12] = 23;
				indexArray[13] = 23;
				indexArray[14] = 24;
				eNum = (int)(Math.random() * 15);
				itemUser = itemArrayController.setItemUser(22, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				
				indexArray[0] = 24;
				indexArray[1] = 42;
				indexArray[2] = 43;
				indexArray[3] = 26;
				indexArray[4] = 27;
				indexArray[5] = 30;
				indexArray[6] = 31;
				indexArray[7] = 25;
				indexArray[8] = 21;
				indexArray[9] = 22;
				indexArray[10] = 16;
				indexArray[11] = 17;
				indexArray[12] = 18;
				indexArray[13] = 19;
				indexArray[14] = 20;
				eNum = (int)(Math.random() * 15);
				itemUser = itemArrayController.setItemUser(25, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				
				indexArray[0] = 12;
				indexArray[1] = 1;
				indexArray[2] = 2;
				indexArray[3] = 3;
				indexArray[4] = 4;
				indexArray[5] = 5;
				indexArray[6] = 6;
				indexArray[7] = 7;
				indexArray[8] = 8;
				indexArray[9] = 9;
				indexArray[10] = 10;
				indexArray[11] = 11;
				indexArray[12] = 18;
				indexArray[13] = 17;
				indexArray[14] = 20;
				indexArray[15] = 23;
				indexArray[16] = 24;
				indexArray[17] = 25;
				indexArray[18] = 19;
				indexArray[19] = 20;
				// Only the accessory draws here read all twenty entries.
				eNum = (int)(Math.random() * 20);
				itemUser = itemArrayController.setItemUser(29, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				indexArray[0] = 0;
				indexArray[1] = 12;
				indexArray[2] = 2;
				indexArray[3] = 3;
				indexArray[4] = 4;
				indexArray[5] = 5;
				indexArray[6] = 6;
				indexArray[7] = 7;
				indexArray[8] = 8;
				indexArray[9] = 9;
				indexArray[10] = 10;
				indexArray[11] = 11;
				indexArray[12] = 18;
				indexArray[13] = 17;
				indexArray[14] = 20;
				indexArray[15] = 23;
				indexArray[16] = 24;
				indexArray[17] = 25;
				indexArray[18] = 19;
				indexArray[19] = 20;
				eNum = (int)(Math.random() * 20);
				itemUser = itemArrayController.setItemUser(29, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 1);
			}else if(emblem.customNum == 9) {
				// Adds 85..145 levels. The weapon and armor draws here cover all twenty entries.
				level += 85 + (int)(Math.random() * 61);
				int[] indexArray = new int[20];
				indexArray[0] = 73;
				indexArray[1] = 31;
				indexArray[2] = 33;
				indexArray[3] = 34;
				indexArray[4] = 72;
				indexArray[5] = 37;
				indexArray[6] = 39;
				indexArray[7] = 43;
				indexArray[8] = 44;
				indexArray[9] = 76;
				indexArray[10] = 36;
				indexArray[11] = 32;
				indexArray[12] = 41;
				indexArray[13] = 42;
				indexArray[14] = 77;
				indexArray[15] = 78;
				indexArray[16] = 80;
				indexArray[17] = 81;
				indexArray[18] = 76;
				indexArray[19] = 46;
				
				int eNum = (int)(Math.random() * 20);
				ItemUser itemUser = itemArrayController.setItemUser(1, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				
				indexArray[0] = 21;
				indexArray[1] = 44;
				indexArray[2] = 47;
				indexArray[3] = 22;
				indexArray[4] = 23;
				indexArray[5] = 24;
				indexArray[6] = 18;
				indexArray[7] = 19;
				indexArray[8] = 28;
				indexArray[9] = 25;
				indexArray[10] = 27;
				indexArray[11] = 44;
				indexArray[12] = 26;
				indexArray[13] = 19;
				indexArray[14] = 41;	
				indexArray[15] = 28;
				indexArray[16] = 50;
				indexArray[17] = 52;
				indexArray[18] = 53;
				indexArray[19] = 49;

				eNum = (int)(Math.random() * 20);
				itemUser = itemArrayController.setItemUser(11, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				
				indexArray[0] = 10;
				indexArray[1] = 26;
				indexArray[2] = 10;
				indexArray[3] = 8;
				indexArray[4] = 11;
				indexArray[5] = 28;
				indexArray[6] = 10;
				indexArray[7] = 12;
				indexArray[8] = 31;
				indexArray[9] = 13;
				indexArray[10] = 30;
				indexArray[11] = 22;
				indexArray[12] = 23;
				indexArray[13] = 23;
				indexArray[14] = 24;
				// The helmet draw returns to 0..14. Slots 15..19 still hold armor values and are
				// not read.
				eNum = (int)(Math.random() * 15);
				itemUser = itemArrayController.setItemUser(22, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				
				indexArray[0] = 24;
				indexArray[1] = 42;
				indexArray[2] = 43;
				indexArray[3] = 26;
				indexArray[4] = 27;
				indexArray[5] = 30;
				indexArray[6] = 31;
				indexArray[7] = 25;
				indexArray[8] = 21;
				indexArray[9] = 22;
				indexArray[10] = 50;
				indexArray[11] = 51;
				indexArray[12] = 53;
				indexArray[13] = 19;
				indexArray[14] = 20;
				eNum = (int)(Math.random() * 15);
				itemUser = itemArrayController.setItemUser(25, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				
				indexArray[0] = 12;
				indexArray[1] = 1;
				indexArray[2] = 2;
				indexArray[3] = 3;
				indexArray[4] = 4;
				indexArray[5] = 5;
				indexArray[6] = 6;
				indexArray[7] = 7;
				indexArray[8] = 8;
				indexArray[9] = 9;
				indexArray[10] = 10;
				indexArray[11] = 11;
				indexArray[12] = 18;
				indexArray[13] = 17;
				indexArray[14] = 20;
				indexArray[15] = 23;
				indexArray[16] = 24;
				indexArray[17] = 25;
				indexArray[18] = 19;
				indexArray[19] = 20;
				eNum = (int)(Math.random() * 20);
				itemUser = itemArrayController.setItemUser(29, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				indexArray[0] = 0;
				indexArray[1] = 12;
				indexArray[2] = 2;
				indexArray[3] = 3;
				indexArray[4] = 4;
				indexArray[5] = 5;
				indexArray[6] = 6;
				indexArray[7] = 7;
				indexArray[8] = 8;
				indexArray[9] = 9;
				indexArray[10] = 10;
				indexArray[11] = 11;
				indexArray[12] = 18;
				indexArray[13] = 17;
				indexArray[14] = 20;
				indexArray[15] = 23;
				indexArray[16] = 24;
				indexArray[17] = 25;
				indexArray[18] = 19;
				indexArray[19] = 20;
				eNum = (int)(Math.random() * 20);
				itemUser = itemArrayController.setItemUser(29, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 1);
			}else if(emblem.customNum == 10) {
				// Adds 130..200 levels.
				level += 130 + (int)(Math.random() * 71);
				int[] indexArray = new int[20];
				indexArray[0] = 79;
				indexArray[1] = 80;
				indexArray[2] = 81;
				indexArray[3] = 84;
				indexArray[4] = 85;
				indexArray[5] = 86;
				indexArray[6] = 97;
				indexArray[7] = 43;
				indexArray[8] = 44;
				indexArray[9] = 76;
				// Slot 10 is never used as 0. When it is drawn, the line below replaces it before
				// setItemUser.
				indexArray[10] = 0;
				indexArray[11] = 32;
				indexArray[12] = 41;
				indexArray[13] = 42;
				indexArray[14] = 77;
				indexArray[15] = 78;
				indexArray[16] = 80;
				indexArray[17] = 81;
				indexArray[18] = 82;
				indexArray[19] = 83;

				int eNum = (int)(Math.random() * 20);
				// When slot 10 is drawn, it becomes one of 87..93 (seven values), so each has a
				// 1/20 × 1/7 = 1/140 chance.
				if(eNum == 10) indexArray[10] = 87 + (int)(Math.random() * 7);
				ItemUser itemUser = itemArrayController.setItemUser(1, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				
				indexArray[0] = 58;
				indexArray[1] = 44;
				indexArray[2] = 47;
				indexArray[3] = 58;
				indexArray[4] = 57;
				indexArray[5] = 24;
				indexArray[6] = 56;
				indexArray[7] = 55;
				indexArray[8] = 54;
				indexArray[9] = 53;
				indexArray[10] = 52;
				indexArray[11] = 44;
				// Slots 12 and 15 are also replaced before use whenever they are drawn.
				indexArray[12] = 0;
				indexArray[13] = 51;
				indexArray[14] = 41;
				indexArray[15] = 0;
				indexArray[16] = 50;
				indexArray[17] = 52;
				indexArray[18] = 53;
				indexArray[19] = 49;
				eNum = (int)(Math.random() * 20);
				if(eNum == 15) {
					// Slot 15 becomes 60..63, so each of those has a 1/80 chance.
					indexArray[15] = 60 + (int)(Math.random() * 4);
				}else if(eNum == 12) {
					// Slot 12 becomes 66 or 67, at 1/40 each.
					indexArray[12] = 66 + (int)(Math.random() * 2);
				} 
				itemUser = itemArrayController.setItemUser(11, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
								
				// Every slot the helmet draw can read is rewritten here, so the armor replacements
				// above do not carry over.
				indexArray[0] = 10;
				indexArray[1] = 26;
				indexArray[2] = 10;
				indexArray[3] = 29;
				indexArray[4] = 11;
				indexArray[5] = 28;
				indexArray[6] = 30;
				indexArray[7] = 33;
				indexArray[8] = 31;
				indexArray[9] = 34;
				indexArray[10] = 30;
				indexArray[11] = 22;
				indexArray[12] = 23;
				indexArray[13] = 23;
				indexArray[14] = 24;
				eNum = (int)(Math.random() * 15);
				itemUser = itemArrayController.setItemUser(22, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				
				indexArray[0] = 53;
				indexArray[1] = 42;
				indexArray[2] = 43;
				indexArray[3] = 54;
				indexArray[4] = 27;
				indexArray[5] = 30;
				indexArray[6] = 31;
				indexArray[7] = 25;
				indexArray[8] = 55;
				indexArray[9] = 58;
				indexArray[10] = 50;
				indexArray[11] = 51;
				indexArray[12] = 53;
				indexArray[13] = 56;
				indexArray[14] = 57;
				eNum = (int)(Math.random() * 15);
				itemUser = itemArrayController.setItemUser(25, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				
				indexArray[0] = 12;
				indexArray[1] = 1;
				indexArray[2] = 2;
				indexArray[3] = 3;
				indexArray[4] = 4;
				indexArray[5] = 5;
				indexArray[6] = 6;
				indexArray[7] = 7;
				indexArray[8] = 8;
				indexArray[9] = 9;
				indexArray[10] = 10;
				indexArray[11] = 11;
				indexArray[12] = 18;
				indexArray[13] = 17;
				indexArray[14] = 20;
				indexArray[15] = 23;
				indexArray[16] = 24;
				indexArray[17] = 25;
				indexArray[18] = 19;
				indexArray[19] = 20;
				eNum = (int)(Math.random() * 20);
				itemUser = itemArrayController.setItemUser(29, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				indexArray[0] = 0;
				indexArray[1] = 12;
				indexArray[2] = 2;
				indexArray[3] = 3;
				indexArray[4] = 4;
				indexArray[5] = 5;
				indexArray[6] = 6;
				indexArray[7] = 7;
				indexArray[8] = 8;
				indexArray[9] = 9;
				indexArray[10] = 10;
				indexArray[11] = 11;
				indexArray[12] = 18;
				indexArray[13] = 17;
				indexArray[14] = 20;
				indexArray[15] = 23;
				indexArray[16] = 24;
				indexArray[17] = 25;
				indexArray[18] = 19;
				indexArray[19] = 20;
				eNum = (int)(Math.random() * 20);
				itemUser = itemArrayController.setItemUser(29, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 1);
			}else if(emblem.customNum == 11) {
				// Adds 170..200 levels. This is a narrower span than tier 10's, with a higher
				// floor.
				level += 170 + (int)(Math.random() * 31);
				int[] indexArray = new int[20];
				indexArray[0] = 79;
				indexArray[1] = 80;
				indexArray[2] = 81;
				indexArray[3] = 84;
				indexArray[4] = 85;
				indexArray[5] = 86;
				indexArray[6] = 97;
				indexArray[7] = 43;
				indexArray[8] = 44;
				indexArray[9] = 76;
				indexArray[10] = 0;
				indexArray[11] = 0;
				indexArray[12] = 41;
				indexArray[13] = 42;
				indexArray[14] = 77;
				indexArray[15] = 78;
				indexArray[16] = 80;
				indexArray[17] = 81;
				indexArray[18] = 82;
				indexArray[19] = 83;

				int eNum = (int)(Math.random() * 20);
				// The chained assignment gives slots 10 and 11 the same rolled value. Drawing
				// either one yields 87..93, for a 2/20 total and 1/70 per value.
				if(eNum == 10 || eNum == 11) indexArray[10] = indexArray[11] = 87 + (int)(Math.random() * 7);
				ItemUser itemUser = itemArrayController.setItemUser(1, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				
				indexArray[0] = 58;
				// Slots 1, 5, 12 and 15 are replaced whenever they are drawn. Slots 1 and 15 take
				// 60..63 and slots 5 and 12 take 66..67, so each group has a 2/20 total.
				indexArray[1] = 0;
				indexArray[2] = 47;
				indexArray[3] = 58;
				indexArray[4] = 57;
				indexArray[5] = 0;
				indexArray[6] = 56;
				indexArray[7] = 55;
				indexArray[8] = 54;
				indexArray[9] = 53;
				indexArray[10] = 52;
				indexArray[11] = 44;
				indexArray[12] = 0;
				indexArray[13] = 51;
				indexArray[14] = 41;
				indexArray[15] = 0;
				indexArray[16] = 50;
				indexArray[17] = 52;
				indexArray[18] = 53;
				indexArray[19] = 49;
				eNum = (int)(Math.random() * 20);
				if(eNum ==  1) {
					indexArray[1] = 60 + (int)(Math.random() * 4);
				}else if(eNum == 5) {
					indexArray[5] = 66 + (int)(Math.random() * 2);
				}else if(eNum == 15) {
					indexArray[15] = 60 + (int)(Math.random() * 4);
				}else if(eNum == 12) {
					indexArray[12] = 66 + (int)(Math.random() * 2);
				} 
				itemUser = itemArrayController.setItemUser(11, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
								
				indexArray[0] = 10;
				indexArray[1] = 26;
				indexArray[2] = 34;
				indexArray[3] = 29;
				indexArray[4] = 11;
				indexArray[5] = 28;
				indexArray[6] = 30;
				indexArray[7] = 33;
				indexArray[8] = 31;
				indexArray[9] = 34;
				indexArray[10] = 30;
				indexArray[11] = 33;
				indexArray[12] = 22;
				indexArray[13] = 23;
				indexArray[14] = 24;
				eNum = (int)(Math.random() * 15);
				itemUser = itemArrayController.setItemUser(22, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				
				indexArray[0] = 53;
				indexArray[1] = 42;
				indexArray[2] = 43;
				indexArray[3] = 54;
				indexArray[4] = 50;
				indexArray[5] = 57;
				indexArray[6] = 31;
				indexArray[7] = 54;
				indexArray[8] = 55;
				indexArray[9] = 58;
				indexArray[10] = 50;
				indexArray[11] = 51;
				indexArray[12] = 53;
				indexArray[13] = 56;
				indexArray[14] = 57;
				eNum = (int)(Math.random() * 15);
				itemUser = itemArrayController.setItemUser(25, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				
				indexArray[0] = 12;
				indexArray[1] = 1;
				indexArray[2] = 2;
				indexArray[3] = 3;
				indexArray[4] = 4;
				indexArray[5] = 5;
				indexArray[6] = 6;
				indexArray[7] = 7;
				indexArray[8] = 8;
				indexArray[9] = 9;
				indexArray[10] = 10;
				indexArray[11] = 11;
				indexArray[12] = 18;
				indexArray[13] = 17;
				indexArray[14] = 20;
				indexArray[15] = 23;
				indexArray[16] = 24;
				indexArray[17] = 25;
				indexArray[18] = 19;
				indexArray[19] = 20;
				eNum = (int)(Math.random() * 20);
				itemUser = itemArrayController.setItemUser(29, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				indexArray[0] = 0;
				indexArray[1] = 12;
				indexArray[2] = 2;
				indexArray[3] = 3;
				indexArray[4] = 4;
				indexArray[5] = 5;
				indexArray[6] = 6;
				indexArray[7] = 7;
				indexArray[8] = 8;
				indexArray[9] = 9;
				indexArray[10] = 10;
				indexArray[11] = 11;
				indexArray[12] = 18;
				indexArray[13] = 17;
				indexArray[14] = 20;
				indexArray[15] = 23;
				indexArray[16] = 24;
				indexArray[17] = 25;
				indexArray[18] = 19;
				indexArray[19] = 20;
				eNum = (int)(Math.random() * 20);
				itemUser = itemArrayController.setItemUser(29, indexArray[eNum], 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 1);
			}else {
				level += 1 + (int)(Math.random() * 5);
				int eNum = (int)(Math.random() * 4);
				ItemUser itemUser = itemArrayController.setItemUser(1, eNum, 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				eNum = (int)(Math.random() * 4);
				itemUser = itemArrayController.setItemUser(11, eNum, 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				eNum = (int)(Math.random() * 3);
				itemUser = itemArrayController.setItemUser(22, eNum, 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
				eNum = (int)(Math.random() * 3);
				itemUser = itemArrayController.setItemUser(25, eNum, 100, 0);
				addSpecialWithItemUser(itemUser);
				newFollower.addItemUser(itemUser);
				newFollower.actionItem(follower, itemUser, 0);
			}
			// One-element arrays let the single call hand back four values, and only element 0 of
			// each is read. They start at 0, so any array left unfilled counts as zero odds.
			int[] warriorOdds = new int[1];
			int[] mageOdds = new int[1];
			int[] knightOdds = new int[1];
			int[] thiefOdds = new int[1];
			// The odds depend on emblem.useNum, which also sets the mage skill points below.
			getLevelUpOddsForFollower(emblem.useNum, warriorOdds, mageOdds, knightOdds, thiefOdds);
			// pick a growth type for each level by the class odds
			for(int i = 0 ; i < level - 1 ; i ++) {
				// randNum is 0..99, compared against running sums of the odds. With odds 40, 30,
				// 20, 10: values 0..39 give type 0, 40..69 give type 1, 70..89 give type 2, and
				// 90..99 give type 3.
				int randNum = (int)(Math.random() * 100);
				int type;
				if(warriorOdds[0] > randNum) {
					type = 0;
				}else if(warriorOdds[0] + mageOdds[0] > randNum) {
					type = 1;
				}else if(warriorOdds[0] + mageOdds[0] + knightOdds[0] > randNum) {
					type = 2;
				}else if(warriorOdds[0] + mageOdds[0] + knightOdds[0] + thiefOdds[0] > randNum) {
					type = 3;
				}else {
					type = 0;
				}
				newFollower.levelUp(type);
			}
			// Assigned after every levelUp call, so the rolled total is the value left in level.
			newFollower.level = level;
			// Only mage points are granted, at ten per useNum. A useNum of 3 gives 30, and the
			// other three pools are reset to 0.
			newFollower.skillPointWarrior = 0;
			newFollower.skillPointMage = emblem.useNum * 10;
			newFollower.skillPointKnight = 0;
			newFollower.skillPointThief = 0;
			return true;
		}
		// Reached only when four followers are already present. The list and both bonus fields
		// stay untouched.
		Common.showOneAlert("傭兵が満杯です", "削除してから使ってください", "OK");
		return false;
	}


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
		return SCENE_NUMBER_TITLE;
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
