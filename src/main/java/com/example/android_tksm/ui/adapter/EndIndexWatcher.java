/*
 * Copies the typed end index of one score row into its ScoreItem after ScoreUtils.parseIntOrZero
 * reads it. An index above the adapter's maximum shows a toast, resets the stored end to 0 and
 * redraws, which empties the field. A result of 0 leaves the stored end unchanged.
 */
package com.example.android_tksm.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.android_tksm.network.ScoreUtils;
import com.example.android_tksm.bean.ScoreItem;

class EndIndexWatcher implements TextWatcher {
	private final int position;

	final ScoreAdapter owner;

	EndIndexWatcher(ScoreAdapter owner, int position) {
		this.owner = owner;
		this.position = position;

	}

	@Override
	public void afterTextChanged(Editable arg0) {
		int endIndex = ScoreUtils.parseIntOrZero((arg0.toString()));
		ScoreItem currentItem = owner.items.get(position);
		if (!owner.isIndexValid(endIndex)) {
			currentItem.setEndIndex(0);
			owner.notifyDataSetChanged();
		} else {
			if (endIndex != 0) {
				currentItem.setEndIndex(endIndex);
			}
		}
	}

	/**
	 * Only the final text matters, so the two other callbacks stay empty.
	 */
	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {

	}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

	}

}
