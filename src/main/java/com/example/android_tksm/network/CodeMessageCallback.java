package com.example.android_tksm.network;

public interface CodeMessageCallback {
	void onSuccess(int code, String data, String msg);

	void onFailure(String msg);
}
