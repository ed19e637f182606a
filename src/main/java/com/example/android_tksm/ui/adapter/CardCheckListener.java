/*
 * Flips one card's check state in the adapter's checked list when its checkbox is tapped, without
 * redrawing the list.
 */
package com.example.android_tksm.ui.adapter;

import android.view.View;

class CardCheckListener implements View.OnClickListener {
	private final int position;

	final CardAdapter owner;

	CardCheckListener(CardAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}
	@Override
	public void onClick(View arg0) {
		owner.checked.set(position, !owner.checked.get(position));
	}
}
