/*
 * Relays the reply to UserApi.resetPassword to a DataCallback: transport failures reach onError
 * with the library's message, and a received body is logged, parsed by the owner's parseResponse
 * and forwarded as data, msg and status. The owner's progressDialog is cancelled only after the
 * caller is notified.
 */
package com.example.android_tksm.network;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class PassResetCallback extends RequestCallBack<String> {
    private final DataCallback callback;
    final UserApi owner;

    PassResetCallback(UserApi owner, DataCallback callback) {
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
            // Reached when parseResponse returns null, meaning the body was not JSON or lacked
            // status, data or msg.
            callback.onError("json\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u5c4a\u5e38");
        }
        owner.progressDialog.cancel();
    }
}
