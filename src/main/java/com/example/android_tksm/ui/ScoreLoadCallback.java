/*
 * Final step of opening a test from the list: saves how many score cards came back, stores the
 * score list and the answer card in the shared store, then launches UIScancompletion. The chain
 * owner.owner.owner leads back to the UIEctTest activity through AnswerLoadCallback and
 * TestItemClickListener.
 */
package com.example.android_tksm.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.example.android_tksm.bean.Card;
import com.example.android_tksm.constant.Constants;
import com.example.android_tksm.network.CardListCallback;

import java.util.ArrayList;

class ScoreLoadCallback implements CardListCallback
{

	final AnswerLoadCallback owner;
	private final int position;
	private final int testId;

	ScoreLoadCallback(AnswerLoadCallback callback, int position, int testId)
	{
		super();
		owner = callback;
		this.position=position;
		this.testId=testId;
	}

	@Override
	public void onFailure(String errMsg)
	{
		Toast.makeText(owner.owner.owner, errMsg, Toast.LENGTH_SHORT).show();

	}

	@Override
	public void onSuccess(ArrayList<Card> list, String message)
	{
		owner.owner.owner.prefs = owner.owner.owner.getSharedPreferences("renshu", Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = owner.owner.owner.prefs.edit();
		// A null list records zero, so UIScancompletion still finds a count to compare with the
		// number of cards it reloads.
		if (list == null)
		{
			editor.putInt("number", 0);
		}
		else
		{
			editor.putInt("number", list.size());
		}
		// commit writes synchronously, so the count is saved before the next screen starts.
		editor.commit();

		Intent intent = new Intent(owner.owner.owner, UIScancompletion.class);
		intent.putExtra("testName", owner.owner.owner.tests.get(position).getTestName());
		intent.putExtra("testID", testId);
		intent.putExtra("testIndex", position);
		// The answer card gets the test name and ID before it is stored, so UIScancompletion can
		// fall back to them.
		owner.owner.owner.card.setTestName(owner.owner.owner.tests.get(position).getTestName());
		owner.owner.owner.dataStore.putObject(Constants.studentCardType, list);
		owner.owner.owner.card.setTestID(testId);
		owner.owner.owner.dataStore.putObject(Constants.answerCardType, owner.owner.owner.card);
		owner.owner.owner.startActivityForResult(intent, 100);
	}

}
