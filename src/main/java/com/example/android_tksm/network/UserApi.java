/*
 * Sends the app's account requests, one POST per public method, each with a JSON body and a reply
 * handler chosen for that call. Every method repeats one sequence: optionally show a loading
 * dialog, build the same device and cache headers, put its arguments into a UTF-8 JSON body, then
 * post it to the server_url string resource plus an endpoint path. Handlers such as
 * PassResetCallback call back into parseResponse to turn the reply into a UserApiResponse and
 * cancel the dialog kept in progressDialog, so that field, requestBody and httpClient form state
 * shared across calls.
 */
package com.example.android_tksm.network;

import com.example.android_tksm.R;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.StringEntity;
import org.apache.http.protocol.HTTP;
import org.json.JSONException;
import org.json.JSONObject;

public class UserApi {
    /**
     * Each method's Activity parameter, also named context, shadows this field and supplies the
     * server_url string and the dialog host.
     */
    private Context context;
    /**
     * Reassigned by every method before sending, so it holds the body of the most recently built
     * request.
     */
    private StringEntity requestBody;
    /**
     * One client instance sends every request made through this UserApi.
     */
    private HttpUtils httpClient = new HttpUtils(9999999);
    /**
     * Package-visible so FeedbackCallback, PassResetCallback and UpdatePwdCallback can cancel it.
     * checkUserName, resetPassword, submitFeedback, updatePassword and signUp overwrite it on
     * every call, so it refers to the dialog of the latest such call; sendMsgCode and checkCode
     * keep theirs in a local instead.
     */
    ProgressDialog progressDialog;


    public UserApi(Context context) {
        super();
        this.context = context;
    }

    /**
     * Returns null when the text is not a JSON object or lacks any of status, data or msg, since
     * getString throws for a missing key and the exception is caught here. Example:
     * {"status":"1","data":"x","msg":"ok"} yields those three strings, while {"status":"1"} yields
     * null.
     */
    public UserApiResponse parseResponse(String response) {
        String status = "";
        UserApiResponse apiResponse = null;
        try {
            JSONObject json = new JSONObject(response);
            status = json.getString("status");
            String data = json.getString("data");
            String message = json.getString("msg");
            apiResponse = new UserApiResponse(this, status, data, message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiResponse;
    }


    /**
     * Posts the user name under the key telphone to user/checkUserName, storing the loading dialog
     * in progressDialog and handing the reply to ResultResponseHandler with the
     * ErrorResultCallback.
     */
    public void checkUserName(Activity context, String userName,
                              final ErrorResultCallback callback) {
        progressDialog = ProgressDialogHelper.showLoadingDialog(context,
                new CheckUserNameCancelListener(this));

        // Every method in this class builds this same header set: JSON content type, no-cache
        // directives, the SystemVersion and Phone device headers and a fixed user-agent; the JSON
        // body is later attached to this same RequestParams through setBodyEntity.
        RequestParams header = new RequestParams();
        header.addHeader("Content-Type", "application/json");
        header.addHeader("Pragma", "no-cache");
        header.addHeader("Cache-Control ", "no-cache");
        header.addHeader("Content-Type", "application/json");
        header.addHeader("Content-Type", "application/json");
        // With API level 19 and release 4.4.2 this reads "SDK:19, SystemVersion:4.4.2".
        header.addHeader("SystemVersion", "SDK:" + Build.VERSION.SDK + ", SystemVersion:"
                + Build.VERSION.RELEASE);
        // Manufacturer and model are joined with no separator, so "ABC" and "X1" give "ABCX1".
        String phone = Build.MANUFACTURER + Build.MODEL;
        header.addHeader("Phone", phone);
        header.setHeader("user-agent", "android-ksbao_yingsoft");
        JSONObject json = new JSONObject();
        try {
            json.put("telphone", userName);
            requestBody = new StringEntity(json.toString(),
                    HTTP.UTF_8);
            header.setBodyEntity(requestBody);
        } catch (JSONException e1) {
            e1.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The path is appended straight to the server_url string resource, so that resource must
        // already end with a slash; the reply goes to ResultResponseHandler along with this
        // instance and the callback.
        httpClient.send(HttpRequest.HttpMethod.POST, context.getString(R.string.server_url) + "user/checkUserName",
                header, new ResultResponseHandler(this, callback));
    }

    /**
     * Posts the phone number as telphone to user/sendMsgCode and passes the reply to
     * ParsedResponseHandler with the ParsedResultCallback.
     */
    public void sendMsgCode(Activity context, String telphone,
                            final ParsedResultCallback callback) {
        // This local shadows the progressDialog field and is handed straight to
        // ParsedResponseHandler, so the field still refers to any earlier dialog.
        ProgressDialog progressDialog = ProgressDialogHelper.showLoadingDialog(context,
                new SendCodeCancelListener(this));

        RequestParams header = new RequestParams();
        header.addHeader("Content-Type", "application/json");
        header.addHeader("Pragma", "no-cache");
        header.addHeader("Cache-Control ", "no-cache");
        header.addHeader("Content-Type", "application/json");
        header.addHeader("Content-Type", "application/json");
        header.addHeader("SystemVersion", "SDK:" + Build.VERSION.SDK + ", SystemVersion:"
                + Build.VERSION.RELEASE);
        String phone = Build.MANUFACTURER + Build.MODEL;
        header.addHeader("Phone", phone);
        header.setHeader("user-agent", "android-ksbao_yingsoft");
        JSONObject json = new JSONObject();
        try {
            json.put("telphone", telphone);

            requestBody = new StringEntity(json.toString(), HTTP.UTF_8);
            header.setBodyEntity(requestBody);
        } catch (JSONException e1) {
            e1.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        httpClient.send(HttpRequest.HttpMethod.POST, context.getString(R.string.server_url) + "user/sendMsgCode",
                header, new ParsedResponseHandler(this, callback, progressDialog));
    }

    /**
     * Posts telphone and code to user/checkCode; as in sendMsgCode the dialog stays local and goes
     * to DialogResponseHandler with the ResultCallback.
     */
    public void checkCode(Activity context, String userName, String code,
                          final ResultCallback callback) {

        ProgressDialog progressDialog = ProgressDialogHelper.showLoadingDialog(context,
                new CheckCodeCancelListener(this));
        RequestParams header = new RequestParams();
        header.addHeader("Content-Type", "application/json");
        header.addHeader("Pragma", "no-cache");
        header.addHeader("Cache-Control ", "no-cache");
        header.addHeader("Content-Type", "application/json");
        header.addHeader("Content-Type", "application/json");
        header.addHeader("SystemVersion", "SDK:" + Build.VERSION.SDK + ", SystemVersion:"
                + Build.VERSION.RELEASE);
        String phone = Build.MANUFACTURER + Build.MODEL;
        header.addHeader("Phone", phone);
        header.setHeader("user-agent", "android-ksbao_yingsoft");
        JSONObject json = new JSONObject();
        try {
            json.put("telphone", userName);
            json.put("code", code);

            requestBody = new StringEntity(json.toString(), HTTP.UTF_8);
            header.setBodyEntity(requestBody);
        } catch (JSONException e1) {
            e1.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        httpClient.send(HttpRequest.HttpMethod.POST, context.getString(R.string.server_url) + "user/checkCode",
                header, new DialogResponseHandler(this, callback, progressDialog));
    }

    /**
     * Posts userName and the type argument to user/VersionStatistics without showing any dialog,
     * so VersionCallback has nothing to cancel.
     */
    public void versionStatistics(Activity context, String userName, String type,
                                  final VersionStatisticsCallback callback) {

        RequestParams header = new RequestParams();
        header.addHeader("Content-Type", "application/json");
        header.addHeader("Pragma", "no-cache");
        header.addHeader("Cache-Control ", "no-cache");
        header.addHeader("Content-Type", "application/json");
        header.addHeader("Content-Type", "application/json");
        header.addHeader("SystemVersion", "SDK:" + Build.VERSION.SDK + ", SystemVersion:"
                + Build.VERSION.RELEASE);
        String phone = Build.MANUFACTURER + Build.MODEL;
        header.addHeader("Phone", phone);
        header.setHeader("user-agent", "android-ksbao_yingsoft");
        JSONObject json = new JSONObject();
        try {
            json.put("userName", userName);
            // The type argument is sent under the key Version.
            json.put("Version", type);

            requestBody = new StringEntity(json.toString(), HTTP.UTF_8);
            header.setBodyEntity(requestBody);
        } catch (JSONException e1) {
            e1.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        httpClient.send(HttpRequest.HttpMethod.POST, context.getString(R.string.server_url) + "user/VersionStatistics",
                header, new VersionCallback(this, callback));
    }

    /**
     * Posts telphone, the transformed password and code to user/passReset; the dialog goes into
     * progressDialog, where PassResetCallback cancels it after notifying the DataCallback.
     */
    public void resetPassword(Activity context, String telphone, String password,
                              String code, final DataCallback callback) {
        progressDialog = ProgressDialogHelper.showLoadingDialog(context,
                new PassResetCancelListener(this));
        RequestParams header = new RequestParams();
        header.addHeader("Content-Type", "application/json");
        header.addHeader("Pragma", "no-cache");
        header.addHeader("Cache-Control ", "no-cache");
        header.addHeader("Content-Type", "application/json");
        header.addHeader("Content-Type", "application/json");
        header.addHeader("SystemVersion", "SDK:" + Build.VERSION.SDK + ", SystemVersion:"
                + Build.VERSION.RELEASE);
        String phone = Build.MANUFACTURER + Build.MODEL;
        header.addHeader("Phone", phone);
        header.setHeader("user-agent", "android-ksbao_yingsoft");
        JSONObject json = new JSONObject();
        try {
            // The plain password is replaced by PrefUtils.encrypt's result in upper case before it
            // enters the body, so the body carries only the transformed value.
            password = PrefUtils.encrypt(password).toUpperCase();
            json.put("telphone", telphone);
            json.put("password", password);
            json.put("code", code);

            requestBody = new StringEntity(json.toString(), HTTP.UTF_8);
            header.setBodyEntity(requestBody);
        } catch (JSONException e1) {
            e1.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        httpClient.send(HttpRequest.HttpMethod.POST,
                context.getString(R.string.server_url) + "user/passReset", header, new PassResetCallback(this, callback));
    }

    /**
     * Posts userID, userName and userFeed to user/submitfeedback; FeedbackCallback cancels the
     * dialog stored in progressDialog once the FeedbackResultCallback has been told.
     */
    public void submitFeedback(Activity context, String userId, String userName,
                               String feedback, final FeedbackResultCallback callback) {
        progressDialog = ProgressDialogHelper.showLoadingDialog(context,
                new FeedbackCancelListener(this));

        RequestParams header = new RequestParams();
        header.addHeader("Content-Type", "application/json");
        header.addHeader("Pragma", "no-cache");
        header.addHeader("Cache-Control ", "no-cache");
        header.addHeader("Content-Type", "application/json");
        header.addHeader("Content-Type", "application/json");
        header.addHeader("SystemVersion", "SDK:" + Build.VERSION.SDK + ", SystemVersion:"
                + Build.VERSION.RELEASE);
        String phone = Build.MANUFACTURER + Build.MODEL;
        header.addHeader("Phone", phone);
        header.setHeader("user-agent", "android-ksbao_yingsoft");
        JSONObject json = new JSONObject();
        try {
            json.put("userID", userId);
            json.put("userName", userName);
            json.put("userFeed", feedback);

            requestBody = new StringEntity(json.toString(), HTTP.UTF_8);
            header.setBodyEntity(requestBody);
        } catch (JSONException e1) {
            e1.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        httpClient.send(HttpRequest.HttpMethod.POST, context.getString(R.string.server_url) + "user/submitfeedback",
                header, new FeedbackCallback(this, callback));
    }

    /**
     * Posts userName with both passwords to user/updateUserPW; UpdatePwdCallback reports to the
     * UserCallback and then cancels the dialog in progressDialog.
     */
    public void updatePassword(Activity context, String userName, String newPassword,
                               String oldPassword, final UserCallback callback) {
        progressDialog = ProgressDialogHelper.showLoadingDialog(context,
                new UpdatePwdCancelListener(this));

        RequestParams header = new RequestParams();
        header.addHeader("Content-Type", "application/json");
        header.addHeader("Pragma", "no-cache");
        header.addHeader("Cache-Control ", "no-cache");
        header.addHeader("Content-Type", "application/json");
        header.addHeader("Content-Type", "application/json");
        header.addHeader("SystemVersion", "SDK:" + Build.VERSION.SDK + ", SystemVersion:"
                + Build.VERSION.RELEASE);
        String phone = Build.MANUFACTURER + Build.MODEL;
        header.addHeader("Phone", phone);
        header.setHeader("user-agent", "android-ksbao_yingsoft");
        JSONObject json = new JSONObject();
        try {
            // Both passwords go through the same PrefUtils.encrypt and upper-casing as in
            // resetPassword and signUp, and are sent under the keys newPW and oldPW.
            newPassword = PrefUtils.encrypt(newPassword).toUpperCase();
            oldPassword = PrefUtils.encrypt(oldPassword).toUpperCase();
            json.put("userName", userName);
            json.put("newPW", newPassword);
            json.put("oldPW", oldPassword);

            requestBody = new StringEntity(json.toString(), HTTP.UTF_8);
            header.setBodyEntity(requestBody);
        } catch (JSONException e1) {
            e1.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        httpClient.send(HttpRequest.HttpMethod.POST, context.getString(R.string.server_url) + "user/updateUserPW",
                header, new UpdatePwdCallback(this, callback));
    }

    /**
     * Posts telphone, code, the transformed password and role to user/signup, with the dialog kept
     * in progressDialog and the reply handed to CancelableResponseHandler.
     */
    public void signUp(Activity context, String telphone, String code, String password,
                       String role, final StatusResultCallback callback) {
        progressDialog = ProgressDialogHelper.showLoadingDialog(context,
                new SignUpCancelListener(this));

        RequestParams header = new RequestParams();
        header.addHeader("Content-Type", "application/json");
        header.addHeader("Pragma", "no-cache");
        header.addHeader("Cache-Control ", "no-cache");
        header.addHeader("Content-Type", "application/json");
        header.addHeader("Content-Type", "application/json");
        header.addHeader("SystemVersion", "SDK:" + Build.VERSION.SDK + ", SystemVersion:"
                + Build.VERSION.RELEASE);
        String phone = Build.MANUFACTURER + Build.MODEL;
        header.addHeader("Phone", phone);
        header.setHeader("user-agent", "android-ksbao_yingsoft");
        JSONObject json = new JSONObject();
        try {
            password = PrefUtils.encrypt(password).toUpperCase();
            json.put("telphone", telphone);
            json.put("code", code);
            json.put("password", password);
            json.put("role", role);
            // VersionType and Version are fixed values added to every sign-up body, independent of
            // the arguments.
            json.put("VersionType", "正式版");
            json.put("Version", "Android");

            requestBody = new StringEntity(json.toString(), HTTP.UTF_8);
            header.setBodyEntity(requestBody);
        } catch (JSONException e1) {
            e1.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        httpClient.send(HttpRequest.HttpMethod.POST, context.getString(R.string.server_url) + "user/signup",
                header, new CancelableResponseHandler(this, callback));
    }
}
