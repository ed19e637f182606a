/*
 * Toggles one score row's check flag and redraws the list, so the selected or unselected icon is
 * rebound.
 */
package com.example.android_tksm.ui.adapter;

import android.view.View;

class ScoreToggleListener implements View.OnClickListener{
	private final int position;
	
	final ScoreAdapter owner;
	
	ScoreToggleListener(ScoreAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}
	@Override
	public void onClick(View arg0) {
		if (!owner.checked.get(position)) {
			owner.checked.set(position, true);
		} else {
			owner.checked.set(position, false);
		}
		owner.notifyDataSetChanged();
	}
	
}
