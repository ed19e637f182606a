/*
 * Checks only the status and msg of a JSON reply for a ResultPairCallback. Status "400" becomes a
 * failure with msg, any other status becomes a success with msg and status, and data is never
 * read. Network failures get a fixed prefix plus the error's message and code. No dialog is
 * touched here.
 */
package com.example.android_tksm.network;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class StatusCallback extends RequestCallBack<String> {
    final ApiClient owner;
    private final ResultPairCallback callback;

    StatusCallback(ApiClient owner, ResultPairCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        this.callback.onFailure("网络连接异常，请检查网络" + error.getMessage() + error.getExceptionCode());
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String response = responseInfo.result;

        try {
            JSONObject json = new JSONObject(response);
            String msg = json.getString("msg");
            String status = json.getString("status");
            if ("400".equals(status)) {
                this.callback.onFailure(msg);
            } else {
                this.callback.onSuccess(msg, status);
            }
        } catch (JSONException e) {
            // Reached when the body is not JSON or lacks msg or status.
            e.printStackTrace();
            this.callback.onFailure(e.getMessage());
        }

    }
}
