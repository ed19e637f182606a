/*
 * Delivers an integer result from a JSON reply to a CodeMessageCallback. Status "400" reports msg
 * as a failure. Any other status, not only "200", passes the integer in data along with msg and
 * status. The owner's progress dialog is cancelled once the reply is handled or the request fails.
 */
package com.example.android_tksm.network;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class IntResultCallback extends RequestCallBack<String> {
    final ApiClient owner;
    private final CodeMessageCallback callback;

    IntResultCallback(ApiClient owner, CodeMessageCallback callback) {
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
            String status = json.getString("status");
            String msg = json.getString("msg");
            if ("400".equals(status)) {
                this.callback.onFailure(msg);
            } else {
                // getInt also accepts a numeric string, so data "5" and 5 both give 5; a
                // non-numeric value throws and goes to onFailure.
                int data = json.getInt("data");
                this.callback.onSuccess(data, msg, status);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            this.callback.onFailure(e.getMessage());
        } finally {
            this.owner.progressDialog.cancel();
        }

    }
}
