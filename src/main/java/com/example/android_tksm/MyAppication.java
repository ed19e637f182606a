/*
 * Initialises the AppHelper singleton with the application context when the app process starts.
 */
package com.example.android_tksm;

import android.app.Application;

public class MyAppication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		AppHelper.getInstance().init(getApplicationContext());
	}
}
