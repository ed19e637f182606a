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
        ArrayList checked = this.owner.adapter.getChecked();
        ArrayList arrayList = new ArrayList();
        int size = checked.size();
        int i = 0;
        for (int i2 = 0; i2 < size; i2++) {
            if (((Boolean) checked.get(i2)).booleanValue()) {
                i++;
                arrayList.add((Card) this.owner.students.get(i2));
            }
        }
        if (i != 0) {
            this.owner.students.removeAll(arrayList);
            this.owner.dataStore.putObject(Constants.studentCardType, this.owner.students);
            this.owner.countView.setText("人数：" + this.owner.students.size());
            ArrayList arrayList2 = new ArrayList();
            for (int i3 = 0; i3 < this.owner.students.size(); i3++) {
                arrayList2.add(Boolean.valueOf(false));
            }
            this.owner.adapter.setChecked(arrayList2);
            this.owner.sortedByScore = false;
            this.owner.adapter.setEditable(this.owner.sortedByScore);
            this.owner.sortLayout.setVisibility(View.GONE);
            ToastUtil.showToast(this.owner, "删除了" + i + "个学生成绩", Toast.LENGTH_SHORT);
            Intent intent = new Intent();
            intent.putExtra("stuCards", this.owner.students);
            this.owner.adapter.notifyDataSetChanged();
            this.owner.setResult(300, intent);
            return;
        }
        ToastUtil.showToast(this.owner.getApplicationContext(), "请选择删除学生", Toast.LENGTH_SHORT);
    }
}
