/*
 * Next-step button handler that reads the phone and code, refuses an empty code, and asks the
 * server to check them.
 */
package com.example.android_tksm.ui;

import android.view.View;
import android.widget.Toast;

class ResetPasswordClickListener implements View.OnClickListener
{
    /**
     * Kept as fields so ResetPasswordCallback can read them; each click overwrites them, so a
     * reply uses the latest click's values.
     */
    String code;
    String phone;
    
    final UIFindPassword activity;
    
    ResetPasswordClickListener(final UIFindPassword activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View v)
    {
        code = activity.codeEdit.getText().toString();
        phone = activity.phoneEdit.getText().toString();
        /* 验证码非空检测 */
        if (code.equals(""))
        {
            Toast.makeText(activity.getApplicationContext(), "请输入验证码", 2000).show();
            return;
        }
        activity.client.checkCode(activity, phone, code, new ResetPasswordCallback(this));
    }
}
