/*
 * Maps the status and msg of a JSON reply onto an ErrorPairCallback and ignores data. Status "400"
 * gives onFailure(msg) and any other status gives onSuccess(msg, status). The owner's progress
 * dialog is cancelled on network failure and, through finally, after every reply, whether or not
 * it parses.
 */
package com.example.android_tksm.network;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class StringResultCallback extends RequestCallBack<String> {
    final ApiClient owner;
    private final ErrorPairCallback callback;

    StringResultCallback(ApiClient owner, ErrorPairCallback callback) {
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
            String msg = json.getString("msg");
            String status = json.getString("status");
            if ("400".equals(status)) {
                this.callback.onFailure(msg);
            } else {
                this.callback.onSuccess(msg, status);
            }
        } catch (JSONException e) {
            // Reached when the body is not JSON or lacks msg or status; the message then comes
            // from the parser, not the server.
            e.printStackTrace();
            this.callback.onFailure(e.getMessage());
        } finally {
            this.owner.progressDialog.cancel();
        }

    }
}
