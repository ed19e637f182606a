/*
 * Holds the steps the tests share. The main looper is run in a loop until an awaited condition
 * holds. Standard output is copied into a buffer so the SMS codes the server prints can be read
 * back. Accounts are registered with direct HTTP posts to port 8023, and the app's own screens are
 * driven through login and from one started activity to the next. Every method is static; the
 * static block installs the output copy once, when the class loads.
 */
package com.example.android_tksm;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.example.android_tksm.network.PrefUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shared steps of the tests: waiting for replies on the main looper, the SMS codes that the
 * replacement server prints, and driving the app's own screens.
 */
public final class TestSupport {
	/**
	 * Everything written to System.out since this class loaded; smsCode searches it, and it only
	 * grows.
	 */
	private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();

	static {
		final PrintStream out = System.out;
		// Copies standard output: each byte still reaches the old stream and is also kept in
		// printed, under its lock, because the server's threads print while the test thread reads.
		System.setOut(new PrintStream(new OutputStream() {
			@Override
			public void write(int b) {
				out.write(b);
				synchronized (printed) {
					printed.write(b);
				}
			}
		}, true));
	}

	private TestSupport() {
	}

	/** Runs the main looper until the condition holds (replies arrive from other threads). */
	public static void idleUntil(BooleanSupplier condition) {
		// The limit is 15 seconds for the whole wait; each pass runs queued main-looper work,
		// checks the condition, then sleeps 20 ms.
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			// Replies made on other threads are posted to the main looper, which Robolectric runs
			// only when told to, so this idle is what delivers them.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			assertTrue("timed out", System.currentTimeMillis() < end);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Waits for a toast with exactly this text. */
	public static void awaitToast(String text) {
		idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** The last SMS code that the replacement server printed for this phone. */
	public static String smsCode(String phone) {
		String text;
		synchronized (printed) {
			text = new String(printed.toByteArray(), StandardCharsets.UTF_8);
		}
		// Finds every six-digit code printed for this phone; the loop keeps the last match, so
		// after a resend the newest code wins, and null comes back when none was printed.
		Matcher m = Pattern.compile("SMS to " + phone + ": (\\d{6})").matcher(text);
		String code = null;
		while (m.find()) {
			code = m.group(1);
		}
		return code;
	}

	/** Registers an account on the server the way the register screen does. */
	public static void register(String phone, String password) throws Exception {
		post("user/sendMsgCode", "{\"telphone\":\"" + phone + "\"}");
		// The code is read only after sendMsgCode has replied; the password is sent as
		// PrefUtils.encrypt's output in upper case, in the same form as the register screen.
		post("user/signup", "{\"telphone\":\"" + phone + "\",\"code\":\"" + smsCode(phone) + "\",\"password\":\""
				+ PrefUtils.encrypt(password).toUpperCase() + "\",\"role\":\"教师\",\"VersionType\":\"\",\"Version\":\"1.0\"}");
	}

	public static String post(String path, String json) throws Exception {
		// Port 8023 is the one every test starts its AppServer on.
		HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8023/" + path).openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "application/json");
		c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
		// Reading the reply makes the call synchronous; an error status makes getInputStream
		// throw.
		return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
	}

	/** Logs in from the app's start (the launcher) and returns the screen that login opens. */
	public static Activity login(String phone, String password) throws Exception {
		Activity login = StartApp.launch();
		((EditText) login.findViewById(R.id.username_edit)).setText(phone);
		((EditText) login.findViewById(R.id.password_edit)).setText(password);
		login.findViewById(R.id.login_button).performClick();
		return awaitNext(login);
	}

	/** Waits until the activity starts another one, and opens it. */
	@SuppressWarnings("unchecked")
	public static Activity awaitNext(Activity from) throws Exception {
		// A one-slot array lets the lambda hand back the intent it found, because a lambda cannot
		// assign a local variable.
		Intent[] next = new Intent[1];
		idleUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
		return open(next[0]);
	}

	@SuppressWarnings("unchecked")
	public static Activity open(Intent intent) throws Exception {
		assertNotNull(intent);
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}
}
