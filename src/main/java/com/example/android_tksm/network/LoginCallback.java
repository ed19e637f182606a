/*
 * Parses a login reply through the owner's parseResponse and passes the token, user ID and code to
 * a FieldsCallback. For status "200" the three values come from the JSON object in data. Other
 * statuses send "-1" for each value, along with the server's msg and status. A null parse result
 * or bad data gives onFailure, and the loading dialog is cancelled after every outcome.
 */
package com.example.android_tksm.network;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 返回 code、token 与 userID 的请求回调
 */
class LoginCallback extends RequestCallBack<String> {
    final ApiClient owner;
    private final FieldsCallback callback;

    LoginCallback(ApiClient owner, FieldsCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // Network failures pass the library's message unchanged, without the prefix the other
        // callbacks here add.
        this.callback.onFailure(msg);
        this.owner.loadingDialog.cancel();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String responseStr = responseInfo.result;
        ApiResponse response = owner.parseResponse(responseStr);
        if (response != null) {
            try {
                // data is parsed only for "200", so other statuses may carry any data.
                if ("200".equals(response.status)) {
                    JSONObject jsonData = new JSONObject(response.data);
                    String code = jsonData.getString("code");
                    String token = jsonData.getString("token");
                    String userId = jsonData.getString("userID");
                    // Arguments go in the order token, userId, code, which differs from the order
                    // they are read.
                    this.callback.onSuccess(token, userId, code, response.msg, response.status);
                } else {
                    this.callback.onSuccess("-1", "-1", "-1", response.msg, response.status);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                this.callback.onFailure("Json解析错误");
            }
        } else {
            this.callback.onFailure("Json解析错误");
        }

        this.owner.loadingDialog.cancel();
    }
}
