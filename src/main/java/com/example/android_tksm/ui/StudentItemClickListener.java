/*
 * Opens UITKdetails for a tapped student row, passing the position as sdIndex and that student's
 * card as sdAnswer, with request code 100 so the result returns to UIStudentAch.
 */
package com.example.android_tksm.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 学生成绩单项的点击
 */
class StudentItemClickListener implements AdapterView.OnItemClickListener {
    final UIStudentAch owner;

    StudentItemClickListener(UIStudentAch activity) {
        this.owner = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(this.owner, UITKdetails.class);
        intent.putExtra("sdIndex", position);
        intent.putExtra("sdAnswer", this.owner.students.get(position));
        this.owner.startActivityForResult(intent, 100);
    }
}
