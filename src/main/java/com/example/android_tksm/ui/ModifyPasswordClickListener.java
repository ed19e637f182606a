/*
 * Checks the old, new and confirmation passwords on ModifyPasswordActivity and sends the change
 * through userApi only when all checks pass.
 */
package com.example.android_tksm.ui;

import android.text.TextUtils;
import android.view.View;

import com.example.android_tksm.network.ToastUtil;

/**
 * 修改密码按钮的点击事件
 */
class ModifyPasswordClickListener implements View.OnClickListener {
    final ModifyPasswordActivity owner;

    ModifyPasswordClickListener(ModifyPasswordActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View view) {
        // The trimmed values are stored back on the activity, so leading or trailing spaces never
        // count.
        this.owner.oldText = this.owner.oldPasswordEdit.getText().toString().trim();
        this.owner.newText = this.owner.newPasswordEdit.getText().toString().trim();
        this.owner.confirmText = this.owner.confirmPasswordEdit.getText().toString().trim();
        // The first failing check wins: any empty field, then a new length outside 6..16, then a
        // mismatch; "abc" fails on length before the match is checked.
        if (TextUtils.isEmpty(this.owner.oldText) || TextUtils.isEmpty(this.owner.newText) || TextUtils.isEmpty(this.owner.confirmText)) {
            ToastUtil.showToast(this.owner.getApplicationContext(), "密码不能为空", 2000);
        } else if (this.owner.newText.length() < 6 || this.owner.newText.length() > 16) {
            ToastUtil.showToast(this.owner.getApplicationContext(), "密码不能小于6且大于16位数", 2000);
        } else if (this.owner.newText.equals(this.owner.confirmText)) {
            // Arguments go as username, new password, then old password.
            this.owner.userApi.updatePassword(this.owner, this.owner.username, this.owner.newText, this.owner.oldText, new ModifyPasswordCallback(this));
        } else {
            ToastUtil.showToast(this.owner.getApplicationContext(), "两次输入密码不一致", 2000);
        }
    }
}
