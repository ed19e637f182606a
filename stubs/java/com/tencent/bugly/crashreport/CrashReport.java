// Stand-in for the Bugly crash-report SDK, which no registry serves: written from this app's calls; it reports nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

	public static class UserStrategy {

		public UserStrategy(Context context) {
		}

		public void setAppChannel(String channel) {
		}

		public void setAppVersion(String version) {
		}

		public void setAppReportDelay(long delayMs) {
		}
	}

	public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy strategy) {
	}
}
