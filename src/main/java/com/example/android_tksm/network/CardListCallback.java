/*
 * Reports either a list of Card objects with a message, or a failure message.
 */
package com.example.android_tksm.network;

import com.example.android_tksm.bean.Card;

import java.util.ArrayList;

public interface CardListCallback {
	void onSuccess(ArrayList<Card> cards, String msg);

	void onFailure(String msg);
}
