/*
 * Compares the confirm-password field with the password field on every edit and records the result
 * in passwordsMatch, which the sign-up step checks before submitting.
 */
package com.example.android_tksm.ui;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;

class PasswordConfirmWatcher implements TextWatcher
{
    final UIRegisterPhone1 activity;
    
    PasswordConfirmWatcher(final UIRegisterPhone1 activity)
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
        // A match shows both tick icons; a mismatch hides them and puts a red 密码不一致 error on the
        // confirm field. The flag is recomputed only when the confirm text changes, not when the
        // password field is edited.
        if (s.toString().equals(activity.passwordEdit.getText().toString()))
        {
            activity.passwordIcon.setVisibility(View.VISIBLE);
            activity.confirmIcon.setVisibility(View.VISIBLE);
            activity.passwordsMatch = true;
        }
        else
        {
            activity.passwordIcon.setVisibility(View.GONE);
            activity.confirmIcon.setVisibility(View.GONE);
            final Spanned span = Html.fromHtml("<font color='red'>密码不一致</font>");
            activity.confirmEdit.setError(span);
            activity.passwordsMatch = false;
        }
    }
}
