package com.example.android_tksm.network;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.a.d;
import com.lidroid.xutils.http.f;

/**
 * Holds no dialog of its own and cancels whichever one the owner currently stores.
 */
class CancelableResponseHandler extends d<String> {
    private final StatusResultCallback callback;
    final UserApi owner;

    CancelableResponseHandler(UserApi userApi, StatusResultCallback callback) {
        this.owner = userApi;
        this.callback = callback;
    }

    @Override
    public void a(f<String> stringResponseInfo) {
        Log.e("aaaaaaaaaaaa", stringResponseInfo.a);
        ApiResponse2 apiResponse = this.owner.parseResponse(stringResponseInfo.a);
        if (apiResponse != null) {
            this.callback.onSuccess(apiResponse.data, apiResponse.msg, apiResponse.status);
        } else {
            this.callback.onError("json解析异常");
        }
        // The owner's progressDialog must already be set when the response arrives, because this
        // line dereferences it.
        this.owner.progressDialog.cancel();
    }

    @Override
    public void a(HttpException e, String s) {
        this.callback.onError(s);
        // The failure text goes to onError unchanged, before the shared dialog is cancelled.
        this.owner.progressDialog.cancel();
    }
}
