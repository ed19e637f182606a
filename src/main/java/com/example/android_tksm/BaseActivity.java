/*
 * Parent Activity that gives subclasses the installed version name through PrefUtils and a doBack
 * handler that finishes the current screen.
 */
package com.example.android_tksm;

import android.app.Activity;
import android.view.View;

import com.example.android_tksm.network.PrefUtils;

/**
 * 所有界面的父类：标题栏返回键和版本号
 */
public class BaseActivity extends Activity {

	public String getVersionName() {
		return PrefUtils.getVersionName(this);
	}

	// 标题栏返回箭头 android:onClick="doBack"
	public void doBack(View v) {
		finish();
	}
}
