/*
 * Reports either an integer test id with message and status, or a failure message.
 */
package com.example.android_tksm.network;

public interface CodeMessageCallback {
	void onSuccess(int testId, String msg, String status);

	void onFailure(String msg);
}
