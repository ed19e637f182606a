/*
 * Click listener that keeps the UISimpleScannerAnswer it serves; that activity attaches it to its
 * scan button in bindViews.
 */
package com.example.android_tksm.simple.activity;

import android.view.View;

class ScannerClickListener implements View.OnClickListener
{

	final UISimpleScannerAnswer activity;
	
	ScannerClickListener(UISimpleScannerAnswer activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{		
	}

}
