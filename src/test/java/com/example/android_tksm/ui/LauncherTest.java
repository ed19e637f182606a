/*
 * Checks under Robolectric that StartApp.launch() opens UILoginActivity showing the user name
 * field, the password field and the login button.
 */
package com.example.android_tksm.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.example.android_tksm.R;
import com.example.android_tksm.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

	@Test
	public void launcherShowsLoginForm() throws Exception {
		Activity activity = StartApp.launch();
		assertTrue(activity instanceof UILoginActivity);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.username_edit).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.password_edit).getVisibility());
		// isShown() also needs every ancestor to be visible, which the getVisibility() checks
		// above do not test.
		assertTrue(activity.findViewById(R.id.login_button).isShown());
	}
}
