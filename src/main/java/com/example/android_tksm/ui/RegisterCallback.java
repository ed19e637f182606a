/*
 * Handles the verification-code check during registration. On status 200 it shows the code tick;
 * for type 1, from the submit button, it then requires an identity and matching passwords before
 * calling signUp. Type 0, the automatic check at six characters, stops after the tick. Any other
 * status hides the tick and shows the server message in red on the code field.
 */
package com.example.android_tksm.ui;

import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Toast;

import com.example.android_tksm.network.ResultCallback;
import com.example.android_tksm.network.ToastUtil;

class RegisterCallback implements ResultCallback
{
    
    private final String phone;
    private final String code;
    final UIRegisterPhone1 activity;
    private final int type;
    
    RegisterCallback(final UIRegisterPhone1 activity, final int type, final String phone, final String code)
    {
        this.activity = activity;
        this.type = type;
        this.phone = phone;
        this.code = code;
    }
    
    @Override
    public void onError(String error)
    {
    }
    
    @Override
    public void onSuccess(final String data, final String msg, final String status)
    {
        if ("200".equals(status))
        {
            activity.codeIcon.setVisibility(View.VISIBLE);
            if (type == 1)
            {
                if (activity.identity == null)
                {
                    ToastUtil.showToast(activity, "没有选择注册身份", Toast.LENGTH_SHORT);
                    return;
                }
                if (!activity.passwordsMatch)
                {
                    ToastUtil.showToast(activity, "密码不一致", Toast.LENGTH_SHORT);
                    return;
                }
                // The password is read from its field when the reply arrives, while phone and code
                // are the values captured when the request was made.
                activity.client.signUp(activity, phone, code, activity.passwordEdit.getEditableText().toString(), activity.identity, new RegisterResultCallback(this));
                
            }
            return;
        }
        activity.codeIcon.setVisibility(View.GONE);
        final Spanned span = Html.fromHtml("<font color='red'>" + msg + "</font>");
        activity.codeEdit.setError(span);
    }
}
