/*
 * Deletes the students whose rows are checked in UIStudentAch's adapter, saves the shorter list,
 * leaves selection mode and returns the new list as the result. With nothing checked it only shows
 * a prompt.
 */
package com.example.android_tksm.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.android_tksm.bean.Card;
import com.example.android_tksm.constant.Constants;
import com.example.android_tksm.network.ToastUtil;

import java.util.ArrayList;

/**
 * 删除选中的学生
 */
class DeleteSelectedClickListener implements View.OnClickListener {
    final UIStudentAch owner;

    DeleteSelectedClickListener(UIStudentAch activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View view) {
        // Checked flags map to students by position, so the flag list must line up with
        // owner.students; flags [false,true,true] remove students 1 and 2.
        ArrayList<Boolean> checked = this.owner.adapter.getChecked();
        ArrayList<Card> removed = new ArrayList<Card>();
        int size = checked.size();
        int removedCount = 0;
        for (int i = 0; i < size; i++) {
            if (checked.get(i)) {
                removedCount++;
                removed.add(this.owner.students.get(i));
            }
        }
        if (removedCount != 0) {
            // removeAll matches entries with Card.equals, not by position.
            this.owner.students.removeAll(removed);
            this.owner.dataStore.putObject(Constants.studentCardType, this.owner.students);
            this.owner.countView.setText("人数：" + this.owner.students.size());
            // The flags are rebuilt, all false, at the new size so they stay aligned with the
            // shorter list.
            ArrayList<Boolean> unchecked = new ArrayList<Boolean>();
            for (int i = 0; i < this.owner.students.size(); i++) {
                unchecked.add(false);
            }
            this.owner.adapter.setChecked(unchecked);
            this.owner.selectMode = false;
            this.owner.adapter.setEditable(this.owner.selectMode);
            this.owner.sortLayout.setVisibility(View.GONE);
            ToastUtil.showToast(this.owner, "删除了" + removedCount + "个学生成绩", Toast.LENGTH_SHORT);
            // Result code 300 carries the whole remaining list as "stuCards"; the screen stays
            // open.
            Intent intent = new Intent();
            intent.putExtra("stuCards", this.owner.students);
            this.owner.adapter.notifyDataSetChanged();
            this.owner.setResult(300, intent);
            return;
        }
        ToastUtil.showToast(this.owner.getApplicationContext(), "请选择删除学生", Toast.LENGTH_SHORT);
    }
}
