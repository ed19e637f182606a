/*
 * Second step of loading a tapped test: takes the fetched answer card, stores it on the test list
 * activity, then requests that test's scores with ScoreLoadCallback as the next step.
 */
package com.example.android_tksm.ui;

import com.example.android_tksm.R;
import android.widget.Toast;

import com.example.android_tksm.bean.Card;
import com.example.android_tksm.network.CardCallback;

class AnswerLoadCallback implements CardCallback
{

	final TestItemClickListener owner;
	private final int position;
	private final int testId;

	AnswerLoadCallback(TestItemClickListener listener, int testId, int position)
	{
		super();
		owner = listener;
		this.testId = testId;
		this.position = position;
	}

	@Override
	public void onSuccess(Card card, String message, String extra)
	{
		// A null card ends the chain here without any message to the user.
		if (card != null)
		{
			owner.owner.card = card;
			owner.owner.requestClient.fetchTestDetail(owner.owner, testId + "", owner.owner.getString(R.string.server_url) + "exam/scores/%testID", new ScoreLoadCallback(this, position, testId));
		}

	}

	@Override
	public void onFailure(String errMsg)
	{
		Toast.makeText(owner.owner, errMsg, Toast.LENGTH_SHORT).show();
	}

}
