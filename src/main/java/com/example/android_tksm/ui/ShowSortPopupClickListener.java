/*
 * Opens a sort popup under the clicked button on UIStudentAch. Both options use the activity's
 * shared sortOptionClickListener, and touching the popup closes it.
 */
package com.example.android_tksm.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.example.android_tksm.R;
import com.example.android_tksm.network.ToastUtil;

/**
 * 显示排序的提示框
 */
class ShowSortPopupClickListener implements View.OnClickListener {
    final UIStudentAch owner;

    ShowSortPopupClickListener(UIStudentAch activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View view) {
        // In selection mode the click only shows a reminder, so sorting never runs while deleting.
        if (this.owner.selectMode) {
            ToastUtil.showToast(this.owner, "请选择需要删除的学生成绩", Toast.LENGTH_SHORT);
            return;
        }
        View popupView = this.owner.getLayoutInflater().inflate(R.layout.ui_sort_popup, null);
        // Full height, as wide as the button's layout width, and focusable; each click makes a new
        // PopupWindow and replaces sortPopup.
        this.owner.sortPopup = new PopupWindow(popupView, view.getLayoutParams().width, ViewGroup.LayoutParams.MATCH_PARENT, true);
        this.owner.sortPopup.setAnimationStyle(R.style.PopupAnimation);
        this.owner.sortPopup.showAsDropDown(view);
        // SortOptionsClickListener tells stu_n and stu_s apart by view id.
        this.owner.scoreSortOption = (TextView) popupView.findViewById(R.id.stu_n);
        this.owner.numberSortOption = (TextView) popupView.findViewById(R.id.stu_s);
        this.owner.scoreSortOption.setOnClickListener(this.owner.sortOptionClickListener);
        this.owner.numberSortOption.setOnClickListener(this.owner.sortOptionClickListener);
        popupView.setOnTouchListener(new PopupDismissTouchListener(this));
    }
}
