/*
 * VersionStatisticsCallback whose error and success handlers are both empty, so results delivered
 * to it leave TitleCardActivity untouched.
 */
package com.example.android_tksm.ui;

import com.example.android_tksm.network.VersionStatisticsCallback;

class TitleCardNoOpCallback implements VersionStatisticsCallback {
	TitleCardNoOpCallback(TitleCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(final String errorMessage) {

	}

	@Override
	public void onSuccess(String resultMessage, String body, String urlLocation) {

	}

	final TitleCardActivity activity;
}
