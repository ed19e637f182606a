/*
 * Static helpers for boolean flags in the private "config" preferences file, for the installed
 * version name and the login hint built from it, and for a lowercase hex MD5 of a string.
 */
package com.example.android_tksm.network;

import android.content.Context;
import android.content.pm.PackageManager;

import java.security.MessageDigest;

/**
 * 偏好设置、版本号和密码摘要
 */
public class PrefUtils {
	private static final String PREFS_NAME = "config";

	public static boolean getFlag(String key, Context context) {
		// A key that was never written reads as false.
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(key, false);
	}

	public static void put(String key, Context context, boolean value) {
		// apply updates the in-memory preferences at once and writes to disk in the background, so
		// a getFlag called right after already sees the new value.
		context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
	}

	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	// 登录界面底部的提示文字
	public static String getHintText(Context context) {
		return "版本 " + getVersionName(context);
	}

	// 密码的MD5摘要（小写十六进制），登录与注册、重置、修改密码用同一个
	public static String encode(String text) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
				// Each byte is formatted as two digits of its unsigned value, e.g. byte -1 becomes
				// ff, so the 16-byte digest gives 32 characters.
				sb.append(String.format("%02x", b));
			}
			return sb.toString();
		} catch (Exception e) {
			// If hashing fails, the input is returned unchanged.
			return text;
		}
	}

	public static String encrypt(String text) {
		return encode(text);
	}
}
