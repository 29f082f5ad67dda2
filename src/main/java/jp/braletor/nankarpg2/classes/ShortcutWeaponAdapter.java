/*
 * Lists either the player's weapons or their magic items as a shortcut menu, behind a single back
 * row at position 0. The constructor copies the matching entries from player.itemUserArray into
 * its own list. In getItem and getView, a position p of one or more maps to itemUserArray index
 * p-1. getView marks an entry with "E " when it is the player's equipped weapon or equipped magic
 * item.
 */
package jp.braletor.nankarpg2.classes;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class ShortcutWeaponAdapter extends ArrayAdapter<String> {
	
	private Context mContext;
	private Player player;
	
	public ArrayList<ItemUser> itemUserArray;
	
	/**
	 * Holds the magicFlg given to the constructor; nothing in this class reads it again.
	 */
	public int saveFlg;
	
	/**
	 * magicFlg 0 keeps weapons and any other value keeps magic items. Later changes to the player's
	 * list do not show until the adapter is rebuilt.
	 */
	public ShortcutWeaponAdapter(Context context, ArrayList<ItemUser> argItemUserArray, Player argPlayer, int magicFlg){
		super(context,0);
		mContext = context;
		player = argPlayer;
		itemUserArray = new ArrayList<ItemUser>();
		saveFlg = magicFlg;
		int count = player.itemUserArray.size();
		
		if(magicFlg==0){
			for(int i=0; i<count; i++){
				ItemUser itemUser = player.itemUserArray.get(i);
				if(itemUser.item.isWeapon()){
					itemUserArray.add(itemUser);
				}
			}
		}else{
			for(int i=0; i<count; i++){
				ItemUser itemUser = player.itemUserArray.get(i);
				if(itemUser.item.isMagic()){
					itemUserArray.add(itemUser);
				}
			}
		}
	}
	@Override
	public int getCount() {
		return itemUserArray.size()+1; // +1はやめるのボタン
	}
	@Override
	public String getItem(int position) {
		return position==0?"もどる" : itemUserArray.get(position-1).getName();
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
		}else{
			ItemUser itemUser = itemUserArray.get(position-1);
			// Both equip slots are checked by reference in either mode, so an item held in either
			// slot gets the "E " prefix.
			if(player.equipWeapon!=itemUser && player.equipMagic!=itemUser){
				tv.setText(itemUser.getName());
			}else{
				tv.setText("E "+itemUser.getName());
			}
		}
		tv.setTextSize(20);
		tv.setHeight(60);
		
		return tv;
	}
}
