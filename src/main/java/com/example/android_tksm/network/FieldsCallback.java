/*
 * Reports token, user id, code, message and status on success, or a failure message.
 */
package com.example.android_tksm.network;

public interface FieldsCallback {
	void onSuccess(String token, String userId, String code,
			String msg, String status);

	void onFailure(String msg);
}
