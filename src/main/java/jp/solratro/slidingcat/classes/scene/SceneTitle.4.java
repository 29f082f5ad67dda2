package jp.solratro.slidingcat.classes.scene;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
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
import java.util.ArrayList;
import java.util.Collections;
import jp.braletor.nankarpg2.classes.FollowerAdapter;
import jp.braletor.nankarpg2.classes.ItemAdapter;
import jp.braletor.nankarpg2.classes.ItemUser;
import jp.braletor.nankarpg2.classes.Monster;
import jp.braletor.nankarpg2.classes.Player;
import jp.braletor.nankarpg2.classes.ShortcutSkillAdapter;
import jp.braletor.nankarpg2.classes.ShortcutWeaponAdapter;
import jp.braletor.nankarpg2.classes.Skill;
import jp.braletor.nankarpg2.classes.SkillAdapter;
import jp.braletor.nankarpg2.classes.UITextWatcher;
import jp.solratro.slidingcat.classes.Common;
import jp.solratro.slidingcat.classes.FPoint;
import jp.solratro.slidingcat.classes.TImage;
import jp.solratro.slidingcat.classes.gameobject.GameObject;
import jp.solratro.slidingcat.classes.gameobject.ImageObject;
import jp.solratro.slidingcat.classes.gameobject.ImageTextButton;

/**
 * タイトルシーン
 * @ClassName: SceneTitle
 */
public class SceneTitle extends Scene {
	private ImageObject openingImage;
	private ImageTextButton openingEnterButton;
    private TImage nameTextImage;
    private TImage nameTextImageF;
    private ImageTextButton statusButton;
    private ImageTextButton itemButton;
    private ImageTextButton equipButton;
    private ImageTextButton skillButton;
    private ImageTextButton nextStairButton;
    private ImageTextButton followerButton;
    private Player player;
    private Player follower;
    private Monster monster;
    /**
     * In statusNumber 1, 次へ, status and equipment work. In statusNumber 2, attacks act and the
     * list dialogs refuse changes.
     */
    private int statusNumber;
    private ArrayList<GameObject> gameObjectArray;
    private FPoint topLocation;
    /**
     * This is non-null while a list is shown, and every list button checks it first.
     */
    ListView listView;
    ItemAdapter itemAdapter;
    FollowerAdapter followerAdapter;
    ShortcutWeaponAdapter shortcutWeaponAdapter;
    ShortcutSkillAdapter shortcutSkillAdapter;
    SkillAdapter skillAdapter;
    /**
     * This holds the AdapterView of the last list click. It is cast back to ListView to relabel
     * rows.
     */
    AdapterView tmpParent;
    /**
     * This is shared between a list click and its dialogs, which read it when they run.
     */
    private ItemUser currentItemUser;
    private Skill currentSkill;
    private boolean rebirthFlg;
    /**
     * This is recomputed each time the rebirth dialog is built.
     */
    private boolean over2000Flg;
    private Player currentFollower;
    /**
     * This counts action() calls up to 50, then the shortcut buttons refresh.
     */
    private int updateShortcutFrame;
    private int cureFrame;
    private boolean cureTimerFlg;
    /**
     * This is set by the follower dialog and consumed in action().
     */
    private boolean followerChangeFlg;
    /**
     * null means no name field is open.
     */
    EditText editText = null;
    /**
     * This is true when the selected item sits in its matching slot, and it picks 装備 or はずす.
     */
    private boolean offEquipFlg = false;
    private int nowDamageFrame;
    private boolean nowDamageAnimation;
    private ArrayList<Player> followerArray;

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
                    if (1 == number) {
                        // 次へ
                        if (statusNumber == 1) {
                            pushNextStair();
                            Log.d("pushNextStair after", "7");
                        }
                        return 0;
                    } else if (7 == number) {
                        // 攻撃
                        if (statusNumber == 2) {
                            if (!nowDamageAnimation) {
                                attack(player.equipWeapon, false);
                            }
                        }
                        return 0;
                    } else if (8 == number) {
                        // 魔法攻撃
                        if (statusNumber == 2) {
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
                    } else if (9 == number) {
                        // 逃げる
                        if ((player.getAgi() / 5) + 20 > (int) (Math.random() * 100)) {
                            Common.showOneAlert("逃亡", "なんとか逃げ切った。", "OK");
                            // On success the battle ends, -20 goes to updateStairCount before the
                            // label is redrawn, and statusNumber returns to 1.
                            endBattle();
                            updateStairCount(-20);
                            updateStairLabel();
                            statusNumber = 1;
                        } else {
                            // On failure, attackMonster is called with the flag true and no items,
                            // then attack(null, true) runs.
                            player.attackMonster(monster, null, null, null, null, null, true, 0);
                            attack(null, true);
                        }
                        return 0;
                    } else if (3 == number) {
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
                                                                                            if (statusNumber == 2) {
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
                                                                                                int floar = 0;
                                                                                                if (!over2000Flg) {
                                                                                                    if (which == 2) {
                                                                                                        floar = 500;
                                                                                                    } else if (which == 3) {
                                                                                                        floar = 1000;
                                                                                                    } else if (which == 4) {
                                                                                                        floar = 1600;
                                                                                                    }
                                                                                                } else {
                                                                                                    if (which == 2) {
                                                                                                        floar = 1000;
                                                                                                    } else if (which == 3) {
                                                                                                        floar = 1600;
                                                                                                    } else if (which == 4) {
                                                                                                        floar = 2000;
                                                                                                    }
                                                                                                }
                                                                                                // The argument is the distance from the current
                                                                                                // floor to the chosen one. At stairCount 1234,
                                                                                                // choosing 1000F passes -234. Rebirth does not drop
                                                                                                // the item; only the 捨てる row does.
                                                                                                player.addStairCount(-player.stairCount + floar);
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
                                                                                            if (statusNumber == 2) {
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
                                                                    String button1Text;
                                                                    if (currentItemUser.isCureHpItem() || currentItemUser.isCureMpItem() || currentItemUser.isRestoreConditionItem() || currentItemUser.isRebirthItem() || currentItemUser.isFollowerEmblem() || currentItemUser.isSkillBook()) {
                                                                        button1Text = new String("使う");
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
                                                                            button1Text = new String("装備");
                                                                        } else {
                                                                            button1Text = new String("はずす");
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
                                                                        alertDialogBuilder.setPositiveButton(button1Text, new DialogInterface.OnClickListener() {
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
                                                                        alertDialogBuilder.setPositiveButton(button1Text, new DialogInterface.OnClickListener() {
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
                    } else if (10 == number || 11 == number) {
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
                                if (10 == number) {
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
                                                                ItemUser eWeapon = player.equipWeapon;
                                                                ItemUser eMagic = player.equipMagic;
                                                                ItemUser equip = null;
                                                                if (currentItemUser.item.isWeapon()) {
                                                                    equip = eWeapon;
                                                                } else if (currentItemUser.item.isMagic()) {
                                                                    equip = eMagic;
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
                    } else if (12 == number) {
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
                    } else if (5 == number) {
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
                                                                    String button1Text = "レベルアップ";
                                                                    // At level 30 or above only the button text changes.
                                                                    // The click handler enforces the cap.
                                                                    if (currentSkill.level >= 30) {
                                                                        button1Text = "レベルマックス";
                                                                    }
                                                                    alertDialogBuilder.setPositiveButton(button1Text, new DialogInterface.OnClickListener() {
                                                                        public void onClick(DialogInterface dialog, int which) {
                                                                            Handler handler2 = Common.getHandler();
                                                                            handler2.post(new Runnable() {
                                                                                public void run() {
                                                                                    // The level is checked again here because the
                                                                                    // positive button stays clickable at level 30. Only
                                                                                    // its label changes.
                                                                                    if (currentSkill.level < 30) {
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
                    } else if (6 == number) {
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
                                                                        if (statusNumber == 2) {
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
                                                                            ListView list = (ListView)tmpParent;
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
                    } else if (2 == number) {
                        // ステータス
                        if (statusNumber == 1) {
                            String statusStr = player.getPlayerStatusStr();
                            Common.showOneAlert("ステータス", statusStr, "OK");
                            return 0;
                        }
                    } else if (4 == number) {
                        // 装備
                        if (statusNumber == 1) {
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
                    } else if (13 == number) {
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

}
