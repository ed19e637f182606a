/*
 * Reports either one Card with its message and code, or a failure message.
 */
package com.example.android_tksm.network;

import com.example.android_tksm.bean.Card;

public interface CardCallback {
	void onSuccess(Card card, String msg, String code);

	void onFailure(String msg);
}
