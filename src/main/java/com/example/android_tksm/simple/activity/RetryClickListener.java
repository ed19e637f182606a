package com.example.android_tksm.simple.activity;

import android.view.View;

class RetryClickListener implements View.OnClickListener
{

	final UISimpleScanStudentAnswer answer;
	
	RetryClickListener(UISimpleScanStudentAnswer answer)
	{
		this.answer = answer;
	}
	
	@Override
	public void onClick(View v)
	{		
		// Same as RestartClickListener: restarts the scan screen after one second.
		answer.handler.postDelayed(new RestartActivityRunnable(answer, 1), 1000);
	}

}
