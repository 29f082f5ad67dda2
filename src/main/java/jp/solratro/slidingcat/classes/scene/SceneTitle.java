package jp.solratro.slidingcat.classes.scene;
import android.app.Activity;
import android.os.Environment;
import android.util.Log;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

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
	
	EditText editText = null;
	
	private boolean rareDropFlg=false;
    private boolean offEquipFlg=false;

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
	private ArrayList<GameObject> gameObjectArray;
	private int statusNumber;
	SoundManager towerSound;
	SoundManager battleSound;
	SoundManager bossSound;
	private Player player;
	private boolean cureTimerFlg;
	private int cureFrame;
	private int updateShortcutFrame;
	private Player follower;
	private String playerStatusStr ;
	private String monsterStatusStr ;
	ListView listView;
	private boolean followerChangeFlg;
	private int autoSaveNum;
	FollowerAdapter followerAdapter;
    ItemAdapter itemAdapter;

	private ArrayList<Player> followerArray;
	private String followerStatusStr;
    private boolean springFlg;
    private boolean nowBoss;
	private String stairString;

	private int battleBeforeItemDrop;

	private int nowDamageFrame;
	private int nowDamageColor;
	private boolean nowDamageAnimation;
	private String nowDamageStr;

	private int nowDamageColorF;

	private String nowDamageStrF;
	private boolean over2000Flg;
	private String hpStringF;
	private String mpStringF;
	private String levelStringF;
	int monsterExp;
	private String monsterStatusStr2;
	private String monsterStatusStr3;
	private String monsterStatusStr4;
	private TImage nameTextImageF;
    private ImageObject openingImage;
	private ImageTextButton openingEnterButton;
	private ItemArrayController itemArrayController;
	private ArrayList<Monster> monsterArray;
	private ItemUser tmpItemUser;
	private String hpString;
	private String levelString;
	private String mpString;
	private TImage nameTextImage;
	private Skill currentSkill;
    private Player currentFollower;
	private ItemUser currentItemUser;
	private Monster monster;
	private int optionBonusDrop;
	private int egoBonusDrop;
	SkillAdapter skillAdapter;
	ShortcutSkillAdapter shortcutSkillAdapter;
	ShortcutWeaponAdapter shortcutWeaponAdapter;
	AdapterView tmpParent;
	private int monsterAppearNum;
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
				try{
					String filename = Common.getContext().getFilesDir().getAbsolutePath() + "/" + "sav.dat";
					File file = new File(filename);
					boolean newerSaveExists = false;
					if(file.exists()){
			            Log.d("savedata","1");
						DataInputStreamAddition dis = new DataInputStreamAddition(Common.getContext().openFileInput("sav.dat"));
						// The header int and long are read only to move the stream past them, so
						// the Player record can be parsed from the right offset.
						int uuid = dis.readIntForSave();
						long writeFileTime = dis.readLongForSave();
						long currentGameStartTime = System.currentTimeMillis();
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
						// decrement is made on the live player object, so it stays lowered after
						// this call returns.
						if(statusNumber == STATUS_NUMBER_BATTLE){
							player.stairCount = player.stairCount - 1;
						}
						// openFileOutput truncates sav.dat before writing. A failure partway
						// leaves a partial file, which the catch block below handles.
						DataOutputStreamAddition dos = new DataOutputStreamAddition(Common.getContext().openFileOutput("sav.dat", Activity.MODE_WORLD_READABLE));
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
						dos = new DataOutputStreamAddition(Common.getContext().openFileOutput("savtmp.dat", Activity.MODE_WORLD_READABLE));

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
					// fresh. Only IOException is swallowed here; any other exception propagates
					// out of saveData.
					Log.d("saveData Exception",e.toString());	
					try{
						String filename = Common.getContext().getFilesDir().getAbsolutePath() + "/" + "sav.dat";
						File file = new File(filename);
						if(file.exists()){
							if(Common.getContext().deleteFile("sav.dat")){
								DataOutputStreamAddition dos = new DataOutputStreamAddition(Common.getContext().openFileOutput("sav.dat", Activity.MODE_WORLD_READABLE));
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
						DataOutputStreamAddition dos = new DataOutputStreamAddition(Common.getContext().openFileOutput("savtmp.dat", Activity.MODE_WORLD_READABLE));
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
					}
				}
            }
            }
	}

}
