package com.example.android_tksm.simple.activity;

import android.content.Intent;

class RestartActivityRunnable implements Runnable
{
	
	final UISimpleScanStudentAnswer answer;
	private int mode;
	
	public RestartActivityRunnable(UISimpleScanStudentAnswer answer, int mode)
	{
		this.answer = answer;
		this.mode = mode;
	}
	
	@Override
	public void run()
	{
		// Only mode 1 acts. It logs memory, reopens UISimpleScanStudentAnswer without animation,
		// passes the current mode extra, and finishes the old instance.
		if(mode == 1)
		{
			answer.logMemoryInfo();
			Intent intent = new Intent();
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			intent.setClass(answer, UISimpleScanStudentAnswer.class);
			intent.putExtra("mode", answer.intentMode);
			answer.startActivity(intent);
			answer.finish();
		}
	}

}
