/*
 * Click handler for the account and security screen that opens the password modification screen,
 * using the owning activity as context and launcher.
 */
package com.example.android_tksm.ui;

import android.content.Intent;
import android.view.View;

class AccountPasswordListener implements View.OnClickListener
{

	final AccountAndSecurityActivity owner;

	AccountPasswordListener(AccountAndSecurityActivity activity)
	{
		super();
		owner = activity;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(owner, ModifyPasswordActivity.class);
		owner.startActivity(intent);
	}

}
