/*
 * Starts the app's launcher screen under Robolectric and saves a picture of it. launch asks the
 * package manager for the package's launch intent and builds the activity that intent names, so
 * callers get the same first screen a user would. saveScreen draws a screen's window into a PNG
 * file. The start test runs an AppServer on port 8023 around both steps and stops it in a finally
 * block, even when launching fails.
 */
package com.example.android_tksm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.AppServer;

/**
 * Starts the app under Robolectric (its host): the replacement server, then the launcher activity
 * that the manifest names; the screen is saved as target/screens/launcher.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@SuppressWarnings("unchecked")
	public static Activity launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The launch intent names its activity only as a class name string, so the class is loaded
		// by name; the cast is unchecked, hence the suppression.
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		// setup() takes the activity through create, start and resume, so its views exist and can
		// be clicked.
		return Robolectric.buildActivity(launcher, intent).setup().get();
	}

	public static File saveScreen(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File file = new File("target/screens/" + name + ".png");
		// Creates target/screens if it is missing, so the stream below can open the file.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	@Test
	public void start() throws Exception {
		AppServer server = AppServer.start(8023);
		try {
			System.out.println("Screen saved: " + saveScreen(launch(), "launcher").getAbsolutePath());
		} finally {
			server.stop();
		}
	}
}
