/*
 * Asks for confirmation on UITKdetails before deleting a student's score; "是" goes to
 * DeleteConfirmYesListener, "否" to DeleteConfirmNoListener, which does nothing.
 */
package com.example.android_tksm.ui;

import android.app.AlertDialog;
import android.view.View;

/**
 * 删除学生成绩前的确认提示
 */
class DeleteConfirmClickListener implements View.OnClickListener {
    final UITKdetails owner;

    DeleteConfirmClickListener(UITKdetails activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View view) {
        new AlertDialog.Builder(this.owner).setTitle("删除提示").setMessage("是否删除学生成绩？").setNegativeButton("是", new DeleteConfirmYesListener(this)).setNeutralButton("否", new DeleteConfirmNoListener(this)).create().show();
    }
}
