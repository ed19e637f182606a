package com.example.android_tksm.network;

/**
 * @description 请求回调接口
 */
public interface ParsedResultCallback {
    void onError(String error);

    /**
     * Arguments come as data, msg, status, not in UserApiResponse's constructor order.
     */
    void onSuccess(String data, String msg, String status);
}
