package com.example.android_tksm.network;

public interface FourFieldCallback {
	void onSuccess(String signUpTime, String signUpPerson, String telNumber,
			String examAddress);

	void onFailure(String msg);
}
