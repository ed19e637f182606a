package com.example.android_tksm.network;

public interface FieldsCallback {
	void onSuccess(String paperName, String releaseTime, String allowHint,
			String allowListen, String allowTape);

	void onFailure(String msg);
}
