/*
 * Listener for one request's outcome: onError takes a message, onSuccess the data, msg and status
 * strings.
 */
package com.example.android_tksm.network;

public interface DataCallback {
    void onError(String error);

    void onSuccess(String data, String msg, String status);
}
