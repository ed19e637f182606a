/*
 * Cancels the owner's HTTP transfer when its dialog is cancelled, and does nothing if no handler
 * has been stored.
 */
package com.example.android_tksm.ui;

import android.content.DialogInterface;

class DownloadCancelListener implements DialogInterface.OnCancelListener {

	final UIDownload download;
	
	DownloadCancelListener(UIDownload activity) {
		download = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		if (download.httpHandler != null) {
			download.httpHandler.cancel();
		}
	}

}
