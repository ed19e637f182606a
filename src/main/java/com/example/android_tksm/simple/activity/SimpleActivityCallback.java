/*
 * Implements VersionStatisticsCallback for a SimpleActivity, which it keeps. Success delivers JSON
 * text, a message and a status; failure delivers a message.
 */
package com.example.android_tksm.simple.activity;

import com.example.android_tksm.network.VersionStatisticsCallback;

class SimpleActivityCallback implements VersionStatisticsCallback {
	
	final SimpleActivity activity;
	
	SimpleActivityCallback(SimpleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String jsonStr, String message, String status) {
	}
	
	@Override
	public void onError(String msg) {
	}

}
