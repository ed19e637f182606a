/*
 * On a long press, shows a dialog whose "确定" deletes that message through
 * MessageDeleteConfirmListener and whose "取消" does nothing.
 */
package com.example.android_tksm.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

class MessageLongClickListener implements AdapterView.OnItemLongClickListener {
    final MessageNotificationActivity owner;

    MessageLongClickListener(MessageNotificationActivity activity) {
        this.owner = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.owner);
        builder.setTitle("温馨提示");
        builder.setMessage("确定要删除此消息吗？");
        builder.setPositiveButton("确定", new MessageDeleteConfirmListener(this, position));
        builder.setNegativeButton("取消", new MessageDeleteCancelListener(this));
        builder.create().show();
        // Returning true consumes the long press, so no ordinary item click follows it.
        return true;
    }
}
