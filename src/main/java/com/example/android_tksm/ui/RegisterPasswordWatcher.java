/*
 * Re-runs UIFindPhone.checkPassword with the trimmed text each time the field changes; e.g. typing
 * a, b and a space calls it with "a", "ab" and then "ab" again.
 */
package com.example.android_tksm.ui;

import android.text.Editable;
import android.text.TextWatcher;

class RegisterPasswordWatcher implements TextWatcher
{
    final UIFindPhone activity;
    
    RegisterPasswordWatcher(final UIFindPhone activity)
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
        activity.checkPassword(s.toString().trim());
    }
}
