/*
 * Mutable holder that ties a status, data and msg triple to the UserApi that produced it; only the
 * owner field is final.
 */
package com.example.android_tksm.network;

class UserApiResponse {
    String data;
    final UserApi owner;
    String msg;
    String status;

    /**
     * Arguments arrive as status, data, msg, but callbacks receive them as data, msg, status.
     */
    UserApiResponse(UserApi userApi, String status, String data, String msg) {
        this.owner = userApi;
        this.status = status;
        this.data = data;
        this.msg = msg;
    }
}
