/*
 * Dialog button listener that finishes the select-mode activity and, when UILoginActivity.instance
 * is set, finishes that login activity too.
 */
package com.example.android_tksm.ui;

import android.content.DialogInterface;

class SelectModExitListener implements DialogInterface.OnClickListener {
	SelectModExitListener(SelectModActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
		if (UILoginActivity.instance != null) {
			UILoginActivity.instance.finish();
		}
	}

	final SelectModActivity activity;
}
