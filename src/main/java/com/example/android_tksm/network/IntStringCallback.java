/*
 * Reports a count with a message on success, or a failure message.
 */
package com.example.android_tksm.network;

public interface IntStringCallback {
	void onSuccess(int count, String msg);

	void onFailure(String msg);
}
