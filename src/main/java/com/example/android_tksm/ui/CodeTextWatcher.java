/*
 * Watches the verification-code field and, once its text is exactly six characters long, asks the
 * registration activity to check that code together with the current phone number.
 */
package com.example.android_tksm.ui;

import android.text.Editable;
import android.text.TextWatcher;

class CodeTextWatcher implements TextWatcher
{
    final UIRegisterPhone1 activity;
    
    CodeTextWatcher(final UIRegisterPhone1 activity)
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
        final String phone = activity.phoneEdit.getText().toString();
        final String code = s.toString().trim();
        // Fires on every change that leaves six characters, so retyping a digit sends another
        // check; type 0 means verify only, without signing up.
        if (s.length() == 6)
        {
            activity.sendRegister(phone, code, 0);
        }
    }
}
