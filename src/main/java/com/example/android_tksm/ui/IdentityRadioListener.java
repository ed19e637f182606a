/*
 * Highlights the chosen identity radio button in white, greys out the others, and stores the
 * chosen button's label as the registration activity's identity.
 */
package com.example.android_tksm.ui;

import android.graphics.Color;
import android.widget.RadioButton;
import android.widget.RadioGroup;

class IdentityRadioListener implements RadioGroup.OnCheckedChangeListener
{
	private void selectIdentity(RadioGroup rg, int checkedId)
	{
		// Every child of the group must be a RadioButton, since each is cast before recolouring.
		for (int i = 0; i < rg.getChildCount(); i++)
		{
			((RadioButton) rg.getChildAt(i)).setTextColor(Color
					.parseColor("#787878"));
		}
		RadioButton rb = (RadioButton) rg.findViewById(checkedId);
		rb.setTextColor(Color.parseColor("#ffffff"));
		activity.identity = rb.getText().toString();
	}

	final UIRegisterPhone1 activity;

	IdentityRadioListener(final UIRegisterPhone1 activity)
	{
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup rg, int checkedId)
	{
		selectIdentity(rg, checkedId);
	}
}
