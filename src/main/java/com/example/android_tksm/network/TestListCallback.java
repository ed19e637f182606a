/*
 * Reports a list of Test objects with a message, or a failure message.
 */
package com.example.android_tksm.network;

import com.example.android_tksm.bean.Test;

import java.util.ArrayList;

public interface TestListCallback {
	void onSuccess(ArrayList<Test> tests, String msg);

	void onFailure(String msg);
}
