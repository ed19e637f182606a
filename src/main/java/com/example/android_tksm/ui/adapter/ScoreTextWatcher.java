/*
 * TextWatcher bound to one row of ScoreAdapter by its position; every edit writes the field's full
 * text into that row's item.
 */
package com.example.android_tksm.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;

class ScoreTextWatcher implements TextWatcher {
	private final int position;

	final ScoreAdapter owner;

	ScoreTextWatcher(ScoreAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	/**
	 * Keeps the raw score text of the row; ScoreSetSubmitListener checks it on submit.
	 */
	@Override
	public void afterTextChanged(Editable arg0) {
		// The text is stored unparsed, including an empty string when the field is cleared.
		owner.items.get(position).setScore(arg0.toString());
	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {

	}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

	}

}
