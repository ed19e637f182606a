package com.example.android_tksm.network;

import com.example.android_tksm.bean.Card;

import java.util.ArrayList;

/**
 * 卡片列表类型标记（Gson用）
 */
class CardListTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<Card>> {
    /**
     * Subclass so Gson can read the ArrayList<Card> type argument.
     */
    final StuTestCallback owner;

    CardListTypeToken(StuTestCallback owner) {
        this.owner = owner;
    }
}
