/*
 * Click listener that retries by calling startDownload on the UIDownload screen it holds.
 */
package com.example.android_tksm.ui;

import android.view.View;

class UIDownloadRetryListener implements View.OnClickListener {
	UIDownloadRetryListener(UIDownload download) {
		this.download = download;
	}

	@Override
	public void onClick(View v) {
		download.startDownload();
	}

	final UIDownload download;
}
