package com.example.android_tksm.network;

public interface ResultPairCallback {
	void onSuccess(String data, String msg);

	void onFailure(String msg);
}
