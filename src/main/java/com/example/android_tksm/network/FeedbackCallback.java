/*
 * Relays the reply to UserApi.submitFeedback to a FeedbackResultCallback: transport failures reach
 * onError with the library's message, and a received body is logged, parsed by the owner's
 * parseResponse and forwarded as data, msg and status.
 */
package com.example.android_tksm.network;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class FeedbackCallback extends RequestCallBack<String> {
    private final FeedbackResultCallback callback;
    final UserApi owner;

    FeedbackCallback(UserApi owner, FeedbackResultCallback callback) {
        super();
        this.owner=owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(HttpException error, String msg) {

        callback.onError(msg);
        owner.progressDialog.cancel();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        Log.e("aaaaaaaaaaaa",responseInfo.result);
        UserApiResponse apiResponse = owner.parseResponse(responseInfo.result);
        if (apiResponse != null) {
            callback.onSuccess(apiResponse.data, apiResponse.msg, apiResponse.status);

        } else {
            callback.onError("json解析异常");
        }
        // Runs after the caller is notified, in both branches, closing whatever dialog the owner's
        // progressDialog field holds at this moment.
        owner.progressDialog.cancel();
    }
}
