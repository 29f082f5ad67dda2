package jp.braletor.nankarpg2.classes;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * The followers after two fixed rows: 0 back, 1 the count. Follower rows start at 2 and show the
 * shared list; "E " marks the follower taken along.
 */
public class FollowerAdapter extends ArrayAdapter<String> {

	private Context mContext;
	private Player follower;

	public ArrayList<Player> followerArray;

	public FollowerAdapter(Context context, ArrayList<Player> argFollowerArray, Player argFollower) {
		super(context, 0);
		mContext = context;
		follower = argFollower;
		followerArray = argFollowerArray;
	}

	@Override
	public int getCount() {
		return followerArray.size() + 2;
	}

	@Override
	public String getItem(int position) {
		if (position == 0) return "もどる";
		if (position == 1) return "傭兵 " + followerArray.size() + "/4";
		Player rowFollower = followerArray.get(position - 2);
		return rowFollower == follower ? "E " + rowFollower.name : rowFollower.name;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return ItemAdapter.row(mContext, convertView, getItem(position));
	}
}
