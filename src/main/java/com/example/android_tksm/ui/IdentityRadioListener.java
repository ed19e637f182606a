package com.example.android_tksm.ui;

import android.graphics.Color;
import android.widget.RadioButton;
import android.widget.RadioGroup;

class IdentityRadioListener implements RadioGroup.OnCheckedChangeListener
{
	private void selectIdentity(RadioGroup rg, int index)
	{
		index = index % 2 == 0 ? 2 : index % 2;
		for (int i = 0; i < rg.getChildCount(); i++)
		{
			((RadioButton) rg.getChildAt(i)).setTextColor(Color
					.parseColor("#787878"));
		}
		RadioButton rb = (RadioButton) rg.getChildAt(index - 1);
		rb.setTextColor(Color.parseColor("#ffffff"));
		activity.phone = rb.getText().toString();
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
