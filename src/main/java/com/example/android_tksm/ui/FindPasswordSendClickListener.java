/*
 * Send-code button handler on the password-recovery screen: it rejects an empty phone, a phone
 * already found to have no account, and a phone failing isValidPhone, each with a toast, before
 * requesting an SMS code.
 */
package com.example.android_tksm.ui;

import android.view.View;
import android.widget.Toast;

class FindPasswordSendClickListener implements View.OnClickListener
{
	private String phone;
	final UIFindPassword activity;
	
	FindPasswordSendClickListener(final UIFindPassword activity)
	{
		this.activity = activity;
	}
	
    @Override
	public void onClick(final View v)
	{
		phone = activity.phoneEdit.getText().toString();
		if (phone.equals(""))
		{
			Toast.makeText(activity.getApplicationContext(), "请输入手机号码",
					2000).show();
			return;
		}
		if (activity.accountMissing)
		{
			Toast.makeText(activity.getApplicationContext(), "账号不存在，请查正后输入",
					2000).show();
			return;
		}
		if( !UIFindPassword.isValidPhone(phone))
		{
			Toast.makeText(activity.getApplicationContext(), "请输入正确的手机号码",
					2000).show();
			return;
		}
		// The clicked view goes to the callback so it can disable this button once the request
		// returns.
		activity.client.sendMsgCode(activity, phone,
				new FindPasswordSendCallback(this, v));
	}
}
