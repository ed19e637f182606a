/*
 * Parses the xUtils reply of a message request into Message beans and hands them to
 * MessageListCallback. Status "200" yields the filled list, any other status a null list with the
 * server msg, and a network error or any exception while parsing yields onFailure. The owning
 * ApiClient's progressDialog is cancelled on every path, so it must already exist when the reply
 * arrives.
 */
package com.example.android_tksm.network;

import com.example.android_tksm.bean.Message;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class FetchMessagesCallback extends RequestCallBack<String> {
    final ApiClient owner;
    private final MessageListCallback callback;

    FetchMessagesCallback(ApiClient owner, MessageListCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // Reports fixed text plus the exception message and code, then closes progressDialog.
        this.callback.onFailure("网络连接异常，请检查网络" + error.getMessage() + error.getExceptionCode());
        this.owner.progressDialog.cancel();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String response = responseInfo.result;

        try {
            JSONObject json = new JSONObject(response);
            // All three keys are read before status is checked, so a reply without data fails even
            // when status is not "200".
            String data = json.getString("data");
            String msg = json.getString("msg");
            String status = json.getString("status");
            if ("200".equals(status)) {
                // data is read as text and parsed again as an array; an empty array gives an empty
                // list.
                JSONArray array = new JSONArray(data);
                ArrayList<Message> list = new ArrayList<>();

                for(int index = 0; index < array.length(); ++index) {
                    // Each element is read as text and parsed again; one missing or non-integer
                    // field, such as messageID, throws and discards the whole list.
                    String item = array.getString(index);
                    Message message = new Message();
                    JSONObject itemJson = new JSONObject(item);
                    message.setMessageID(itemJson.getInt("messageID"));
                    // Keys are case-sensitive: UserFeedID and ReplyTitle start with capitals,
                    // unlike the rest.
                    message.setUserFeedID(itemJson.getInt("UserFeedID"));
                    // Keeps the first 10 characters of createTime; a shorter value throws
                    // StringIndexOutOfBoundsException, which the Exception handler reports via
                    // onFailure.
                    message.setCreateTime(itemJson.getString("createTime").substring(0, 10));
                    message.setReplyTitle(itemJson.getString("ReplyTitle"));
                    message.setMessage(itemJson.getString("message"));
                    message.setState(itemJson.getInt("state"));
                    list.add(message);
                }

                // An exception thrown by the callback's own onSuccess is also caught below, so the
                // callback may then receive onFailure as well.
                this.callback.onSuccess(list, msg);
            } else {
                // Non-"200" statuses pass a null list to onSuccess.
                this.callback.onSuccess(null, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.callback.onFailure(e.getMessage());
        } finally {
            this.owner.progressDialog.cancel();
        }

    }
}
