/*
 * Handles the xUtils reply of a request for one Card. It parses the JSON envelope and turns status
 * "400" or any other non-"200" status into onFailure with the server msg. On "200" it decodes a
 * Card with Gson and passes it to onSuccess. The owning ApiClient's progressDialog is cancelled on
 * every path, network failure included.
 */
package com.example.android_tksm.network;

import com.example.android_tksm.bean.Card;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FetchTestCallback extends RequestCallBack<String> {
    final ApiClient owner;
    private final CardCallback callback;

    FetchTestCallback(ApiClient owner, CardCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        this.callback.onFailure("网络连接异常，请检查网络" + error.getMessage() + error.getExceptionCode());
        this.owner.progressDialog.cancel();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String response = responseInfo.result;

        try {
            JSONObject json = new JSONObject(response);
            // msg and status are read before data, so a "400" reply without a data key still
            // reports its msg; a missing msg or status goes to the JSONException handler.
            String msg = json.getString("msg");
            String status = json.getString("status");
            if ("400".equals(status)) {
                this.callback.onFailure(msg);
                // return still runs the finally block, so the dialog closes.
                return;
            }
            // For any status other than "400", a missing data key throws JSONException here and
            // ends in onFailure.
            String data = json.getString("data");

            // An empty data array makes getJSONObject(0) throw JSONException, which also reaches
            // onFailure.
            if ("200".equals(status)) {
                // Only the first element's testJson is used; it is JSON text that Gson decodes
                // into one Card.
                String testJson = new JSONArray(data).getJSONObject(0).getString("testJson");
                Card card = new Gson().fromJson(testJson, Card.class);
                this.callback.onSuccess(card, msg, status);
            } else {
                this.callback.onFailure(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            this.callback.onFailure(e.getMessage());
        } finally {
            this.owner.progressDialog.cancel();
        }

    }
}
