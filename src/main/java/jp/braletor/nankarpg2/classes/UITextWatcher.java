/*
 * Watches an editable text field and copies its text, cut to at most five characters, into the
 * player's name. Only afterTextChanged does work; the other two callbacks are empty.
 */
package jp.braletor.nankarpg2.classes;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import jp.solratro.slidingcat.classes.TImage;

public class UITextWatcher implements TextWatcher {

	private static final int MAX_LENGTH = 5;

	private Player player;
	private TImage nameImage;
	
	public UITextWatcher(Player argPlayer, TImage argNameImage){
		player = argPlayer;
		nameImage = argNameImage;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void  afterTextChanged(Editable s) {
		 Log.d("onEditAfter", s.toString());

		String text = s.toString();
		// cut the name down to 5 characters
		int leftLength = MAX_LENGTH - text.length();
		// A negative leftLength means the text is too long: "abcdefg" gives -2 and is cut to
		// "abcde". Empty text leaves player.name unchanged. Length counts UTF-16 units.
		if(leftLength < 0){
			text = text.substring(0, MAX_LENGTH);
		}
		if(text != null && text.length() > 0)
			player.name = text;
		Log.d("onEditAfter pla name", player.name);
	  }

}
