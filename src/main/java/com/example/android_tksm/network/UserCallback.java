/*
 * Listener contract: onError with a message, or onSuccess with data, msg and status strings.
 */
package com.example.android_tksm.network;

public interface UserCallback {
    void onError(String error);

    void onSuccess(String data, String msg, String status);
}
