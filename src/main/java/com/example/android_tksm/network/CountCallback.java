/*
 * Turns the JSON reply of a count query into an integer for an IntStringCallback. The body must
 * hold data, msg and status. For status "200" the count comes from the count(*) field of the first
 * object in the data array, and any other status reports zero with msg. Parse errors and network
 * failures go to onFailure.
 */
package com.example.android_tksm.network;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONArray;
import org.json.JSONObject;

class CountCallback extends RequestCallBack<String> {
    final ApiClient owner;
    private final IntStringCallback callback;

    CountCallback(ApiClient owner, IntStringCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        this.callback.onFailure("网络连接异常，请检查网络" + error.getMessage() + error.getExceptionCode());
        // fetchUserRecords shows no dialog, so there may be none to close.
        if (this.owner.progressDialog != null) this.owner.progressDialog.cancel();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String response = responseInfo.result;

        try {
            JSONObject json = new JSONObject(response);
            // data is read before the status check, so a reply without data fails even when status
            // is not "200".
            String data = json.getString("data");
            String msg = json.getString("msg");
            String status = json.getString("status");
            if ("200".equals(status)) {
                // Example: data "[{\"count(*)\":7}]" gives onSuccess(7, msg), while an empty array
                // throws and ends in onFailure.
                int count = new JSONArray(data).getJSONObject(0).getInt("count(*)");
                this.callback.onSuccess(count, msg);
            } else {
                this.callback.onSuccess(0, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.callback.onFailure(e.getMessage());
        }

    }
}
