/*
 * Forwards every edit of a UIRegisterPhone1 field to checkPhone after trimming; the other two
 * TextWatcher callbacks are empty, so only onTextChanged has an effect.
 */
package com.example.android_tksm.ui;

import android.text.Editable;
import android.text.TextWatcher;

class RegisterPhoneWatcher implements TextWatcher
{
    final UIRegisterPhone1 activity;
    
    RegisterPhoneWatcher(final UIRegisterPhone1 activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void afterTextChanged(Editable s)
    {
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }
    
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        activity.checkPhone(s.toString().trim());
    }
}
