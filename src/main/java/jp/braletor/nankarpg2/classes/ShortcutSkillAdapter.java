/*
 * Lists the player's learned art skills as a shortcut menu, with two fixed rows (back, then
 * unequip skill) ahead of them. The constructor copies the matching entries from player.skillArray
 * once. getCount, getItem and getView all map a position p of two or more to skillArray index p-2.
 * getView also marks the player's equipped skill.
 */
package jp.braletor.nankarpg2.classes;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class ShortcutSkillAdapter extends ArrayAdapter<String> {
	
	private Context mContext;
	private Player player;
	
	public ArrayList<Skill> skillArray;
	
	public ShortcutSkillAdapter(Context context, Player argPlayer){
		super(context,0);
		mContext = context;
		player = argPlayer;
		skillArray = new ArrayList<Skill>();
		int count = player.skillArray.size();
		
		for(int i=0; i<count; i++){
			Skill skill = player.skillArray.get(i);
			// Skills at level 0 are left out, so an art that has not been learned never gets a
			// row.
			if(skill.isArt() && skill.level>0){
				skillArray.add(skill);
			}
		}
	}
	@Override
	public int getCount() {
		return skillArray.size()+2; // +2はもどるとはずすのボタン
	}
	@Override
	public String getItem(int position) {
		if(position==0)return "もどる";
		if(position==1)return"スキル装備はずす";
		Skill skill = skillArray.get(position-2);
		return skill.getSkillName();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView tv;
		
		if(convertView == null){
			tv = new TextView(mContext);
		}else {
			tv = (TextView)convertView;
		}
		
		tv.setBackgroundColor(Color.WHITE);
		
		if(position==0){
			tv.setText("もどる");
		}else if(position==1){
			tv.setText("スキル装備はずす");
		}else{
			Skill skill = skillArray.get(position-2);
			// This is a reference comparison, so only the exact Skill object held in
			// player.equipSkill gets the "E " prefix.
			if(player.equipSkill!=skill){
				tv.setText(skill.getSkillName());
			}else{
				tv.setText("E "+skill.getSkillName());
			}
		}
		tv.setTextSize(20);
		tv.setHeight(60);
		
		return tv;
	}
}
