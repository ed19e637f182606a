/*
 * Eagerly created singleton that stores whatever Context init receives, for code that has no
 * Context of its own.
 */
package com.example.android_tksm;

import android.content.Context;

/**
 * Keeps the application context for the whole process.
 */
public class AppHelper {
	private static final AppHelper instance = new AppHelper();
	private Context context;

	public static AppHelper getInstance() {
		return instance;
	}

	public void init(Context context) {
		this.context = context;
	}

	public Context getContext() {
		// Null until init has run.
		return context;
	}
}
