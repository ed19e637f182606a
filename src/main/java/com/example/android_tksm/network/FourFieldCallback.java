/*
 * Reports feedback text, creation time, message and status on success, or a failure message.
 */
package com.example.android_tksm.network;

public interface FourFieldCallback {
	void onSuccess(String userFeed, String createTime, String msg,
			String status);

	void onFailure(String msg);
}
