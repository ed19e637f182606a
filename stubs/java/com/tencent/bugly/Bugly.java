// Stand-in for the Bugly crash-report SDK, which no registry serves: written from this app's calls; it reports nothing.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {

	public static void init(Context context, String appId, boolean debug) {
	}
}
