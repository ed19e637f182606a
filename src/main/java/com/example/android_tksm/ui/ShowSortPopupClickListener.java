package com.example.android_tksm.ui;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.android_tksm.R;
import com.example.android_tksm.network.ToastUtil;

/**
 * 显示排序的提示框
 */
class ShowSortPopupClickListener implements View.OnClickListener {
    final UIStudentAch owner;

    ShowSortPopupClickListener(UIStudentAch uIStudentAch) {
        this.owner = uIStudentAch;
    }

    @Override
    public void onClick(View view) {
        if (this.owner.sortedByScore) {
            ToastUtil.showToast(this.owner, "请选择需要删除的学生成绩", 0);
            return;
        }
        View inflate = this.owner.getLayoutInflater().inflate(R.layout.ui_sort_popup, null);
        this.owner.sortPopup = new PopupWindow(inflate, view.getLayoutParams().width, -1, true);
        this.owner.sortPopup.setAnimationStyle(R.style.PopupAnimation);
        this.owner.sortPopup.showAsDropDown(view);
        this.owner.nameView = (TextView) inflate.findViewById(R.id.stu_n);
        this.owner.scoreLabel = (TextView) inflate.findViewById(R.id.stu_s);
        this.owner.nameView.setOnClickListener(this.owner.sortOptionClickListener);
        this.owner.scoreLabel.setOnClickListener(this.owner.sortOptionClickListener);
        inflate.setOnTouchListener(new PopupDismissTouchListener(this));
    }
}
