/*
 * Sends UIXuiGaiActivity's result with returnResult() and then closes it, so the result is set
 * before finish() delivers it.
 */
package com.example.android_tksm.ui;

import android.view.View;

/**
 * 返回结果并关闭页面
 */
class SaveAndFinishClickListener implements View.OnClickListener {
    final UIXuiGaiActivity owner;

    SaveAndFinishClickListener(UIXuiGaiActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View view) {
        this.owner.returnResult();
        this.owner.finish();
    }
}
