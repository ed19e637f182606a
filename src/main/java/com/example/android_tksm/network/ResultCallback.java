package com.example.android_tksm.network;

/**
 * @description 网络请求回调接口。
 */
public interface ResultCallback {
    /**
     * @description 请求失败回调
     */
    void onError(String error);

    /**
     * @description 请求成功回调
     */
    void onSuccess(String data, String msg, String status);
}
