/*
 * Shows all of the player's skills mixed in with a back row and four skill-point header rows. It
 * reads player.skillArray directly rather than through a copy, so its rows change with that list.
 * Position 0 is back, and positions 1, 11, 21 and 31 show the warrior, mage, knight and thief
 * points. Every other position maps to a skill index by subtracting the number of non-skill rows
 * before it. getSkillWithPos, getItem and getView each repeat this mapping, so all three must
 * change together.
 */
package jp.braletor.nankarpg2.classes;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class SkillAdapter extends ArrayAdapter<String> {
	
	private Context mContext;
	private Player player;
	
	public ArrayList<Skill> skillArray;
	
	public SkillAdapter(Context context, Player argPlayer){
		super(context,0);
		mContext = context;
		player = argPlayer;
		skillArray = player.skillArray;
	}
	@Override
	public int getCount() {
		return skillArray.size()+5; 
		// +5はもどるボタンと4つのスキルポイント表示
	}
	
	/**
	 * Returns null for the back row and the header rows. For example, position 12 has three
	 * non-skill rows before it, giving skillArray index 9, and position 32 gives index 27.
	 */
	public Skill getSkillWithPos(int position){
		if(position==0)return null;
		if(position==1)return null;
		if(position==11)return null;
		if(position==21)return null;
		if(position==31)return null;
		int minusNum = 2;
		if(position>31)minusNum = 5;
		else if(position>21)minusNum = 4;
		else if(position>11)minusNum = 3;
		return skillArray.get(position-minusNum);
	}
	
	@Override
	public String getItem(int position) {
		String result;
		if(position==0)result = "もどる";
		else if(position==1)result = "スキルポイント戦士 "+player.skillPointWarrior;
		else if(position==11)result = "スキルポイント魔法使い "+player.skillPointMage;
		else if(position==21)result = "スキルポイント騎士 "+player.skillPointKnight;
		else if(position==31)result = "スキルポイント盗賊 "+player.skillPointThief;
		else{
			int minusNum = 2;
			// Uses the same offsets as getSkillWithPos: past position 31, five non-skill rows come
			// first, so position 40 reads index 35.
			if(position>31)minusNum = 5;
			else if(position>21)minusNum = 4;
			else if(position>11)minusNum = 3;
			Skill skill = skillArray.get(position-minusNum);
			result = skill.getSkillName()+" レベル "+skill.level;
		}
		return result;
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
			tv.setText("スキルポイント戦士 "+player.skillPointWarrior);
		}else if(position==11){
			tv.setText("スキルポイント魔法使い "+player.skillPointMage);
		}else if(position==21){
			tv.setText("スキルポイント騎士 "+player.skillPointKnight);
		}else if(position==31){
			tv.setText("スキルポイント盗賊 "+player.skillPointThief);
		}else{
			int minusNum = 2;
			if(position>31)minusNum = 5;
			else if(position>21)minusNum = 4;
			else if(position>11)minusNum = 3;
			Skill skill = skillArray.get(position-minusNum);
			tv.setText(skill.getSkillName()+" レベル "+skill.level);
		}
		tv.setTextSize(20);
		tv.setHeight(60);
		
		return tv;
	}
}
