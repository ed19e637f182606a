/*
 * Captures the generic type ArrayList<Card> so Gson can turn a JSON array into Card objects.
 */
package com.example.android_tksm.network;

import com.example.android_tksm.bean.Card;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * 卡片列表类型标记（Gson用）
 */
class CardListTypeToken extends TypeToken<ArrayList<Card>> {
    final StuTestCallback owner;

    CardListTypeToken(StuTestCallback owner) {
        this.owner = owner;
    }
}
