package jp.solratro.slidingcat.classes.scene;

import android.widget.ListView;
import java.util.ArrayList;
import jp.braletor.nankarpg2.classes.Monster;
import jp.solratro.slidingcat.classes.Common;

public class SceneTitle extends Scene {
	private Monster monster;
	private String monsterStatusStr;
	private String monsterStatusStr2;
	private String monsterStatusStr3;
	private String monsterStatusStr4;
	ListView listView;
	private ArrayList<Monster> monsterArray;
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
}
