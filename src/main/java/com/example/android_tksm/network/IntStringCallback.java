package com.example.android_tksm.network;

public interface IntStringCallback {
	void onSuccess(int code, String data);

	void onFailure(String msg);
}
