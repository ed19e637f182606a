/*
 * Restarts the scan-answer screen. Run with mode 1, it logs memory and starts a fresh
 * UISimpleScanStudentAnswer without animation, passing the old screen's intentMode as "mode". It
 * then finishes the old screen. Any other mode does nothing.
 */
package com.example.android_tksm.simple.activity;

import android.content.Intent;

class RestartActivityRunnable implements Runnable
{
	
	final UISimpleScanStudentAnswer activity;
	private int mode;
	
	public RestartActivityRunnable(UISimpleScanStudentAnswer activity, int mode)
	{
		this.activity = activity;
		this.mode = mode;
	}
	
	@Override
	public void run()
	{
		if(mode == 1)
		{
			activity.logMemoryInfo();
			Intent intent = new Intent();
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			intent.setClass(activity, UISimpleScanStudentAnswer.class);
			intent.putExtra("mode", activity.intentMode);
			activity.startActivity(intent);
			activity.finish();
		}
	}

}
