/*
 * Reports success as message and status strings, or failure as one message.
 */
package com.example.android_tksm.network;

public interface DataPairCallback {
	void onSuccess(String msg, String status);

	void onFailure(String msg);
}
