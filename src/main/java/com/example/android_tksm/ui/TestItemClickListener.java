package com.example.android_tksm.ui;

import com.example.android_tksm.R;
import android.view.View;
import android.widget.AdapterView;

import com.example.android_tksm.bean.Test;

class TestItemClickListener implements AdapterView.OnItemClickListener
{

	final UIEctTest owner;

	TestItemClickListener(UIEctTest uiecttest)
	{
		super();
		owner = uiecttest;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Starts the chain: answer key, then scores, then UIScancompletion. position travels along
		// so the test name can be read at the end.
		int testId = ((Test) owner.tests.get(position)).getTestID();
		owner.requestClient.fetchTest(owner, testId, owner.getString(R.string.server_url) + "exam/answer/:testID", new AnswerLoadCallback(this, testId, position));
	}

}
