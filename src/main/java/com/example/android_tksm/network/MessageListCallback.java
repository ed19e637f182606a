/*
 * Reports a list of Message objects with a message, or a failure message.
 */
package com.example.android_tksm.network;

import com.example.android_tksm.bean.Message;

import java.util.ArrayList;

public interface MessageListCallback {
	void onSuccess(ArrayList<Message> messages, String msg);

	void onFailure(String msg);
}
