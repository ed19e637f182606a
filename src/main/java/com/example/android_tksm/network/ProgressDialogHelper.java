/*
 * Builds indeterminate ProgressDialogs that the back key can cancel but a touch outside cannot,
 * and attaches the caller's cancel listener. Two shortcuts fill in fixed title and message texts.
 */
package com.example.android_tksm.network;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

/**
 * 进度对话框辅助类
 * 负责显示各种加载对话框
 */
public class ProgressDialogHelper {
    
    /**
     * 显示默认的进度对话框
     */
    public static ProgressDialog showProgressDialog(Activity activity, DialogInterface.OnCancelListener cancelListener) {
        return showProgressDialog(activity, "请稍等", "正在提交信息", cancelListener);
    }
    
    /**
     * 显示自定义的进度对话框
     */
    public static ProgressDialog showProgressDialog(Activity activity, String title, String message, DialogInterface.OnCancelListener cancelListener) {
        ProgressDialog dialog = ProgressDialog.show(activity, title, message, true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        // Dialog.cancel() also fires this listener, so the callbacks' cancel calls reach it as
        // well as the back key.
        dialog.setOnCancelListener(cancelListener);
        return dialog;
    }
    
    /**
     * 显示加载对话框
     */
    public static ProgressDialog showLoadingDialog(Activity activity, DialogInterface.OnCancelListener cancelListener) {
        return showProgressDialog(activity, "请稍等", "正在加载....", cancelListener);
    }
}
