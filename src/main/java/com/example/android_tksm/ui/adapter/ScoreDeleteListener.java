/*
 * Removes one score row and its check flag while more than one real row remains besides the add
 * placeholder. Otherwise it blanks the three text fields of the adapter's last-bound row holder
 * and unchecks the position.
 */
package com.example.android_tksm.ui.adapter;

import android.view.View;

class ScoreDeleteListener implements View.OnClickListener {
	private final int position;

	final ScoreAdapter owner;

	ScoreDeleteListener(ScoreAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View arg0) {
		if (owner.items.size() > 2) {
			owner.items.remove(position);
			owner.checked.remove(position);
			owner.notifyDataSetChanged();
		} else {
			owner.holder.startEdit.setText("");
			owner.holder.endEdit.setText("");
			owner.holder.scoreEdit.setText("");
			owner.checked.set(position, false);
		}

	}
}
