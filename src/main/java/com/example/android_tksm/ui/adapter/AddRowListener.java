/*
 * Handles taps on the trailing add button of a ScoreAdapter. It appends a fresh ScoreItem with an
 * unchecked flag only when the row above has both indexes set and validateItems passes.
 */
package com.example.android_tksm.ui.adapter;

import android.view.View;

import com.example.android_tksm.bean.ScoreItem;

class AddRowListener implements View.OnClickListener {
	private final int position;

	final ScoreAdapter owner;

	AddRowListener(ScoreAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View arg0) {
		if (position > 0) {
			ScoreItem item = owner.items.get(position - 1);
			int s = item.getStartIndex();
			int e = item.getEndIndex();
			if (s == 0 || e == 0) {
				owner.showToast("输入不能为空");
			} else {
				if (owner.validateItems()) {
					ScoreItem newItem = new ScoreItem();
					owner.items.add(newItem);
					// checked grows with items so both stay indexed by the same position.
					owner.checked.add(false);
					owner.notifyDataSetChanged();
				}
			}
		}

	}
}
