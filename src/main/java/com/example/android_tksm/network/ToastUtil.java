/*
 * Keeps one static Toast so repeated calls update and reshow it instead of queuing new toasts; the
 * first caller's context builds it.
 */
package com.example.android_tksm.network;

import android.content.Context;
import android.widget.Toast;

/**
 * 用于大量Toast的唯一显示
 */

public class ToastUtil {
    private static Toast toast = null;

    public static void showToast(Context context, String text, int duration) {
        if (toast == null) {
            toast = Toast.makeText(context, text, duration);
        } else {
            toast.setText(text);
            toast.setDuration(duration);
        }
        toast.show();
    }
}
