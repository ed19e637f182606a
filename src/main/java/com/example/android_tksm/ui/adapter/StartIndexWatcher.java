/*
 * Copies the typed start index of one score row into its ScoreItem after ScoreUtils.parseIntOrZero
 * reads it. An index above the adapter's maximum shows a toast, resets the stored start to 0 and
 * redraws. Because getView shows a start of 0 as an empty field, the field then empties. A result
 * of 0 leaves the stored start unchanged.
 */
package com.example.android_tksm.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.android_tksm.network.ScoreUtils;
import com.example.android_tksm.bean.ScoreItem;

class StartIndexWatcher implements TextWatcher {
	private final int position;

	final ScoreAdapter owner;

	StartIndexWatcher(ScoreAdapter owner, int position) {
		this.owner = owner;
		this.position = position;

	}

	@Override
	public void afterTextChanged(Editable arg0) {
		int startIndex = ScoreUtils.parseIntOrZero((arg0.toString()));
		ScoreItem currentItem = owner.items.get(position);
		if (!owner.isIndexValid(startIndex)) {
			currentItem.setStartIndex(0);
			owner.notifyDataSetChanged();
		} else {
			if (startIndex != 0) {
				currentItem.setStartIndex(startIndex);
			}
		}
	}

	/**
	 * Only afterTextChanged is used; the two other callbacks stay empty.
	 */
	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {

	}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

	}

}
