package com.example.android_tksm.network;

public interface ErrorPairCallback {
	void onSuccess(String data, String msg);

	void onFailure(String msg);
}
