/*
 * Handles the result of fetching the test list for UIEctTest: on success it shows the list and
 * installs a new adapter. The list also becomes the activity's tests, which item clicks index by
 * position.
 */
package com.example.android_tksm.ui;

import android.view.View;
import android.widget.Toast;

import com.example.android_tksm.bean.Test;
import com.example.android_tksm.ui.adapter.TestAdapter;

import java.util.ArrayList;

class TestListLoadCallback implements com.example.android_tksm.network.TestListCallback
{

	final UIEctTest owner;

	TestListLoadCallback(UIEctTest activity)
	{
		super();
		owner = activity;
	}

	@Override
	public void onFailure(String message)
	{
		Toast.makeText(owner.getApplicationContext(), "网络异常，请检查网络", Toast.LENGTH_LONG).show();
	}


	@Override
	public void onSuccess(ArrayList<Test> list, String message)
	{
		
		// A null list shows the status icon and text in place of the list, and the previous tests
		// and adapter stay as they were.
		if (list != null)
		{
			owner.statusIcon.setVisibility(View.GONE);
			owner.statusText.setVisibility(View.GONE);
			owner.listView.setVisibility(View.VISIBLE);
			owner.tests = list;
			owner.testAdapter = new TestAdapter(owner, list);
			owner.listView.setAdapter(owner.testAdapter);
		}
		else
		{
			owner.statusIcon.setVisibility(View.VISIBLE);
			owner.statusText.setVisibility(View.VISIBLE);
			owner.listView.setVisibility(View.GONE);
		}

	}
}
