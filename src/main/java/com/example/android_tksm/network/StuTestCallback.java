/*
 * Loads a list of Card objects for a CardListCallback from a JSON reply. For status "200", the
 * first object in the data array holds stuTestJson, a JSON string that Gson decodes into
 * ArrayList<Card> using CardListTypeToken. Other statuses pass a null list with msg. Any exception
 * during parsing, including Gson's, becomes onFailure, and the loading dialog is cancelled in
 * every case.
 */
package com.example.android_tksm.network;

import com.example.android_tksm.bean.Card;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class StuTestCallback extends RequestCallBack<String> {
    final ApiClient owner;
    private final CardListCallback callback;

    StuTestCallback(ApiClient owner, CardListCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        this.callback.onFailure(msg);
        this.owner.loadingDialog.cancel();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String response = responseInfo.result;

        try {
            JSONObject json = new JSONObject(response);
            // data is required before the status check, so a non-200 reply without data fails
            // instead of returning a null list.
            String data = json.getString("data");
            String msg = json.getString("msg");
            String status = json.getString("status");
            if ("200".equals(status)) {
                JSONArray array = new JSONArray(data);
                String stuTestJson = array.getJSONObject(0).getString("stuTestJson");
                ArrayList<Card> cards = new Gson().fromJson(stuTestJson, new CardListTypeToken(this).getType());
                this.callback.onSuccess(cards, msg);
            } else {
                // Callers must be ready for a null list here, paired with the server's msg.
                this.callback.onSuccess(null, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.callback.onFailure(e.getMessage());
        } finally {
            this.owner.loadingDialog.cancel();
        }

    }
}
