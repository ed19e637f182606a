/*
 * Reads one feed entry from a JSON reply and passes it to a FourFieldCallback. Status "400" and
 * any status other than "200" report msg as a failure. For "200", userFeed and createTime come
 * from the first object in the data array. The owner's progress dialog is cancelled after every
 * reply and every network failure.
 */
package com.example.android_tksm.network;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FeedCallback extends RequestCallBack<String> {
    final ApiClient owner;
    private final FourFieldCallback callback;

    FeedCallback(ApiClient owner, FourFieldCallback callback) {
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
        Log.e("fffffffffffffffffffffff", response);

        try {
            JSONObject json = new JSONObject(response);
            String msg = json.getString("msg");
            String status = json.getString("status");
            // The "400" check comes before data is read, so an error reply may leave out data.
            if ("400".equals(status)) {
                this.callback.onFailure(msg);
                return;
            }
            String data = json.getString("data");

            if ("200".equals(status)) {
                JSONObject feed = new JSONArray(data).getJSONObject(0);
                String userFeed = feed.getString("userFeed");
                String createTime = feed.getString("createTime");
                this.callback.onSuccess(userFeed, createTime, msg, status);
            } else {
                this.callback.onFailure(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            this.callback.onFailure(e.getMessage());
        } finally {
            // finally also runs after the early return for "400", so the dialog closes on every
            // parse outcome.
            this.owner.progressDialog.cancel();
        }
    }
}
