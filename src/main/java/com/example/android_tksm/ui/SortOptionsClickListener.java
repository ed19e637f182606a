/*
 * Sorts UIStudentAch's score list by the popup option tapped. Each card's mode is set first, then
 * Collections.sort uses Card's ordering, the adapter is refreshed and the popup closed.
 */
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

    SortOptionsClickListener(UIStudentAch activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View view) {
        int i = 0;
        // The adapter's own list is used when present; otherwise owner.students.
        ArrayList<Card> cards = this.owner.adapter.getCards() != null ? this.owner.adapter.getCards() : this.owner.students;
        switch (view.getId()) {
            // stu_n sets mode 0 and labels the button "成绩排序"; stu_s sets mode 1 and "学号排序". How
            // each mode orders cards is decided by Card's comparison.
            case R.id.stu_n:
                while (i < cards.size()) {
                    Card card = cards.get(i);
                    card.setMode(0);
                    // set() stores the same object, so only its mode changes.
                    cards.set(i, card);
                    i++;
                }
                this.owner.sortButton.setText("成绩排序");
                break;
            case R.id.stu_s:
                while (i < cards.size()) {
                    Card card = cards.get(i);
                    card.setMode(1);
                    cards.set(i, card);
                    i++;
                }
                this.owner.sortButton.setText("学号排序");
                break;
        }
        // An id matching neither case keeps the cards' current modes.
        Collections.sort(cards);
        this.owner.adapter.setCards(cards);
        this.owner.adapter.notifyDataSetChanged();
        this.owner.sortPopup.dismiss();
    }
}
