package com.example.android_tksm.simple.activity;

import android.view.View;

class RestartClickListener implements View.OnClickListener
{

	final UISimpleScanStudentAnswer answer;
	
	RestartClickListener(UISimpleScanStudentAnswer answer)
	{
		this.answer = answer;
	}
	
	@Override
	public void onClick(View v)
	{		
		// After one second, restarts UISimpleScanStudentAnswer with the same mode.
		answer.handler.postDelayed(new RestartActivityRunnable(answer, 1), 1000);
	}

}
