/*
 * A click waits one second on the activity's handler, then runs a mode-1 RestartActivityRunnable,
 * which relaunches the scan screen and closes the current one.
 */
package com.example.android_tksm.simple.activity;

import android.view.View;

class RestartClickListener implements View.OnClickListener
{

	final UISimpleScanStudentAnswer activity;
	
	RestartClickListener(UISimpleScanStudentAnswer activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{		
		activity.handler.postDelayed(new RestartActivityRunnable(activity, 1), 1000);
	}

}
