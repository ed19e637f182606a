package com.example.android_tksm.network;

/**
 * 响应回调接口
 */
public interface ResponseCallback {
    /**
     * status arrives as received; RemoveTestCallback never sends "400" here.
     */
    void onResult(String msg, String status);
    void onError(String error);
}
