/*
 * Starts loading a tapped test: looks up the test ID by list position in the activity's tests list
 * and fetches its answer card, passing the ID and position to AnswerLoadCallback.
 */
package com.example.android_tksm.ui;

import com.example.android_tksm.R;
import android.view.View;
import android.widget.AdapterView;

class TestItemClickListener implements AdapterView.OnItemClickListener
{

	final UIEctTest owner;

	TestItemClickListener(UIEctTest activity)
	{
		super();
		owner = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		int testId = owner.tests.get(position).getTestID();
		owner.requestClient.fetchTest(owner, testId, owner.getString(R.string.server_url) + "exam/answer/:testID", new AnswerLoadCallback(this, testId, position));
	}

}
