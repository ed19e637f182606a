/*
 * Click handler that hands off to UITKdetails.returnResult(), which decides what is sent back.
 */
package com.example.android_tksm.ui;

import android.view.View;

/**
 * 返回结果的点击事件
 */
class DetailsActionClickListener implements View.OnClickListener {
    final UITKdetails owner;

    DetailsActionClickListener(UITKdetails activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View view) {
        this.owner.returnResult();
    }
}
