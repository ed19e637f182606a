package com.example.android_tksm.ui;

import android.view.View;

import com.example.android_tksm.R;
import com.example.android_tksm.bean.Card;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 学生成绩单排序选项点击
 */
class SortOptionsClickListener implements View.OnClickListener {
    final UIStudentAch owner;

    SortOptionsClickListener(UIStudentAch uIStudentAch) {
        this.owner = uIStudentAch;
    }

    @Override
    public void onClick(View view) {
        int i = 0;
        ArrayList arrayList = this.owner.adapter.getCards() != null ? this.owner.adapter.getCards() : this.owner.students;
        switch (view.getId()) {
            case R.id.stu_n /*2131230779*/:
                while (i < arrayList.size()) {
                    Card card = (Card) arrayList.get(i);
                    card.setMode(0);
                    arrayList.set(i, card);
                    i++;
                }
                this.owner.exitButton.setText("成绩排序");
                break;
            case R.id.stu_s /*2131230780*/:
                while (i < arrayList.size()) {
                    Card card2 = (Card) arrayList.get(i);
                    card2.setMode(1);
                    arrayList.set(i, card2);
                    i++;
                }
                this.owner.exitButton.setText("学号排序");
                break;
        }
        Collections.sort(arrayList);
        this.owner.adapter.setCards(arrayList);
        this.owner.adapter.notifyDataSetChanged();
        this.owner.sortPopup.dismiss();
    }
}
