package com.example.android_tksm.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

/**
 * 学生成绩单项的点击
 */
class StudentItemClickListener implements AdapterView.OnItemClickListener {
    final UIStudentAch owner;

    StudentItemClickListener(UIStudentAch uIStudentAch) {
        this.owner = uIStudentAch;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        Intent intent = new Intent(this.owner, UITKdetails.class);
        intent.putExtra("sdIndex", i);
        intent.putExtra("sdAnswer", (Serializable) this.owner.students.get(i));
        this.owner.startActivityForResult(intent, 100);
    }
}
