/*
 * Register button handler that requires phone, password, confirmation, code and identity all to be
 * non-empty, then re-verifies the code with type 1 so RegisterCallback continues into sign-up;
 * otherwise it asks for all fields with a toast.
 */
package com.example.android_tksm.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

class RegisterSubmitClickListener implements View.OnClickListener
{
	final UIRegisterPhone1 activity;

	RegisterSubmitClickListener(final UIRegisterPhone1 activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(final View v)
	{
		// The identity check also covers a null value, since TextUtils.isEmpty is true for null.
		if (!(TextUtils.isEmpty(activity.phoneEdit.getEditableText().toString())
				|| TextUtils.isEmpty(activity.passwordEdit.getEditableText()
						.toString())
				|| TextUtils.isEmpty(activity.confirmEdit.getEditableText()
						.toString())
				|| TextUtils.isEmpty(activity.codeEdit.getEditableText()
						.toString()) || TextUtils.isEmpty(activity.identity)))
		{
			activity.sendRegister(activity.phoneEdit.getEditableText().toString(),
					activity.codeEdit.getEditableText().toString(), 1);
		}
		else
		{
			Toast.makeText(activity, "信息没填全，请填全信息", Toast.LENGTH_SHORT).show();
		}
	}
}
