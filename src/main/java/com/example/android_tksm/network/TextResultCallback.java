/*
 * Handles a reply whose body only signals the outcome, for a DataPairCallback. Status "400" calls
 * onFailure with msg, and any other status calls onSuccess with msg and status. Network failures
 * report a fixed prefix plus the exception's message and code.
 */
package com.example.android_tksm.network;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class TextResultCallback extends RequestCallBack<String> {
    final ApiClient owner;
    private final DataPairCallback callback;

    TextResultCallback(ApiClient owner, DataPairCallback callback) {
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
            e.printStackTrace();
            this.callback.onFailure(e.getMessage());
        } finally {
            // finally closes the progress dialog after either callback and after a parse failure.
            this.owner.progressDialog.cancel();
        }

    }
}
