/*
 * Click listener that closes the UIDownload screen by finishing it when its view is tapped.
 */
package com.example.android_tksm.ui;

import android.view.View;

class UIDownloadCloseListener implements View.OnClickListener {
	UIDownloadCloseListener(UIDownload download) {
		this.download = download;
	}

	@Override
	public void onClick(View v) {
		download.finish();
	}

	final UIDownload download;
}
