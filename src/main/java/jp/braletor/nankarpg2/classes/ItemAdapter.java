package jp.braletor.nankarpg2.classes;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The player's items after three fixed rows: 0 back, 1 the count, 2 sort. Item rows start at 3
 * and show the shared list, so sorting or removing in it shows on the next refresh.
 */
public class ItemAdapter extends ArrayAdapter<String> {

	private Context mContext;
	private Player player;

	public ArrayList<ItemUser> itemUserArray;

	public ItemAdapter(Context context, ArrayList<ItemUser> argItemUserArray, Player argPlayer) {
		super(context, 0);
		mContext = context;
		player = argPlayer;
		itemUserArray = argItemUserArray;
	}

	@Override
	public int getCount() {
		return itemUserArray.size() + 3;
	}

	/** "E " marks an equipped item, "E2 " the second accessory. */
	@Override
	public String getItem(int position) {
		if (position == 0) return "もどる";
		if (position == 1) return "アイテム " + itemUserArray.size() + "/" + Player.PLAYER_ITEM_MAX_NUM;
		if (position == 2) return "並び替え";
		ItemUser itemUser = itemUserArray.get(position - 3);
		if (itemUser == player.equipAccessory2) {
			return "E2 " + itemUser.getName();
		}
		if (itemUser == player.equipWeapon || itemUser == player.equipMagic || itemUser == player.equipShield
				|| itemUser == player.equipArmor || itemUser == player.equipAccessory) {
			return "E " + itemUser.getName();
		}
		return itemUser.getName();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return row(mContext, convertView, getItem(position));
	}

	/** A white row with this text, reusing convertView when there is one. */
	static TextView row(Context context, View convertView, String text) {
		TextView tv;
		if (convertView == null) {
			tv = new TextView(context);
		} else {
			tv = (TextView) convertView;
		}
		tv.setBackgroundColor(Color.WHITE);
		tv.setText(text);
		tv.setTextSize(20);
		tv.setHeight(60);
		return tv;
	}
}
