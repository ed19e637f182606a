/*
 * Dialog button listener whose click runs no code of its own; it only holds its select-mode
 * activity.
 */
package com.example.android_tksm.ui;

import android.content.DialogInterface;

class SelectModCancelListener implements DialogInterface.OnClickListener {
	SelectModCancelListener(SelectModActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

	final SelectModActivity activity;
}
