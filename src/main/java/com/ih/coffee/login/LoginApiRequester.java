/*
 * Sends user-account requests to the server API as HTTP POSTs through xUtils HttpUtils. Each
 * public request method fills a map of form fields and hands it to postRequest. postRequest signs
 * the map, writes the method name into the shared callback's message field, and posts the encoded
 * map to the URL read from preferences at construction. The single LoadingCallback given to the
 * constructor receives every response, and its message holds the method of the most recent call,
 * which is what the callbacks in this package branch on.
 */
package com.ih.coffee.login;

import android.content.Context;
import android.content.pm.PackageManager;

import com.ih.coffee.http.LoadingCallback;
import com.ih.mallstore.util.AppUtils;
import com.ih.coffee.utils.RequestSigner;
import com.ih.coffee.utils.SpUtils;
import com.ih.coffee.utils.UrlUtils;
import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.util.ApiEndpoints;
import com.ih.paywallet.util.CommonUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.HashMap;

public class LoginApiRequester {
    /**
     * Read once in the constructor from the "url_api" preference. When that key is unset it holds
     * the sentinel "___no_data___", the same marker RegisterCheckSmsCallback2 tests for. It is
     * never re-read, so a later URL change needs a new requester.
     */
    private String apiUrl = "";
    private Context context;
    private LoadingCallback callback;

    private HttpUtils httpClient;

    public LoginApiRequester(Context context, LoadingCallback callback) {
        this.context = context;
        this.callback = callback;
        this.apiUrl = (String) SpUtils.getValue(context, "url_api", "___no_data___");
        httpClient = new HttpUtils();
    }

    public void requestPasswordLogin(String username, String password) {
        HashMap params = new HashMap();
        params.put("ua", AppUtils.getDeviceUserAgent(context));
        params.put("username", username);
        params.put("password", password);
        postRequest(ApiEndpoints.USER_AUTH_LOGIN, params);
    }

    public void requestTokenAuth(String token) {
        HashMap params = new HashMap();
        params.put("token", token);
        postRequest(ApiEndpoints.USER_AUTH_TOKEN_AUTH, params);
    }

    public void requestWxOAuth(String code) {
        HashMap params = new HashMap();
        // This OAuth request takes its device string from CommonUtils.getDeviceInfo, not from the
        // AppUtils user agent that password login and register send.
        params.put("ua", CommonUtils.getDeviceInfo(context));
        params.put("code", code);
        postRequest(ApiEndpoints.USER_AUTH_WX_OAUTH, params);
    }

    public void requestSmsCode(String phone, String type) {
        HashMap params = new HashMap();
        params.put("phone", phone);
        params.put("use_type", type);
        postRequest(ApiEndpoints.USER_AUTH_GET_SMS_AUTH_CODE, params);
    }

    /**
     * The uuid expected here is the one ForgetPasswordCallback stores from the SMS-code response;
     * auth_code is the code sent by SMS.
     */
    public void requestSetPassword(String username, String password, String authcode, String uuid) {
        HashMap params = new HashMap();
        params.put("username", username);
        params.put("password", password);
        params.put("auth_code", authcode);
        params.put("uuid", uuid);

        postRequest(ApiEndpoints.USER_AUTH_SET_PASSWORD, params);
    }

    public void requestCheckSmsCode(String uuid, String authcode) {
        HashMap params = new HashMap();
        params.put("uuid", uuid);
        params.put("auth_code", authcode);
        postRequest(ApiEndpoints.USER_AUTH_CHECK_SMS_AUTH_CODE, params);
    }

    public void requestCaptchaCheck(String token, String authcode) {
        HashMap params = new HashMap();
        params.put("token", token);
        params.put("captcha", authcode);
        // Uses a literal equal to ApiConstants.captchaCheckApi rather than that field, so editing
        // the field leaves this request unchanged.
        postRequest("ih.captcha.image.check", params);
    }

    /**
     * Adds no fields of its own, so the body holds only what signRequest puts into the map.
     */
    public void requestCaptchaGenerate() {
        HashMap params = new HashMap();
        postRequest("ih.captcha.image.generate", params);
    }

    public void requestRegister(String username, String password) {
        HashMap params = new HashMap();
        params.put("ua", AppUtils.getDeviceUserAgent(context));
        // type and need_login are fixed values; RegisterCheckSmsCallback2 later reads sessionid,
        // usercode and token from the register response.
        params.put("type", "2");
        params.put("username", username);
        params.put("password", password);
        params.put("need_login", "1");
        postRequest(ApiEndpoints.USER_AUTH_REGISTER, params);
    }

    public void requestLogout() {
        HashMap params = new HashMap();
        params.put("sessionid", PrefsUtil.getSessionId(context));
        postRequest(ApiEndpoints.USER_AUTH_LOGOUT, params);
    }

    public void requestVersionCheck() {
        // Stays 0 if the package lookup throws, so the server then receives "0"; concatenating
        // with "" turns the int into a decimal string.
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        HashMap params = new HashMap();
        params.put("version_code", versionCode + "");
        postRequest(ApiEndpoints.CBSTICKET_BASE_CHECK_VERSION, params);
    }

    public void requestUserView() {
        HashMap params = new HashMap();
        params.put("sessionid", PrefsUtil.getSessionId(context));
        postRequest("ih.xdining.user.view", params);
    }

    public void requestChangePassword(String oldPassword, String newPassword) {
        HashMap params = new HashMap();
        params.put("sessionid", PrefsUtil.getSessionId(context));
        // Concatenating with "" turns whatever getUserCode returns into a String before it goes
        // into the map.
        params.put("usercode", PrefsUtil.getUserCode(context) + "");
        params.put("old_password", oldPassword);
        params.put("new_password", newPassword);
        postRequest(ApiEndpoints.USER_AUTH_MODIFY_PASSWORD, params);
    }

    /**
     * requestProfiles and requestProfile hit the same endpoint; this one omits usercode, while
     * requestUserProfiles uses the plural endpoint with a usercodes field.
     */
    public void requestProfiles() {
        HashMap params = new HashMap();
        params.put("sessionid", PrefsUtil.getSessionId(context));
        postRequest(ApiEndpoints.USER_AUTH_GET_PROFILE, params);
    }

    public void requestProfile(String usercode) {
        HashMap params = new HashMap();
        params.put("sessionid", PrefsUtil.getSessionId(context));
        params.put("usercode", usercode);
        postRequest(ApiEndpoints.USER_AUTH_GET_PROFILE, params);
    }

    public void requestUserProfiles(String usercodes) {
        HashMap params = new HashMap();
        params.put("sessionid", PrefsUtil.getSessionId(context));
        params.put("usercodes", usercodes);
        postRequest(ApiEndpoints.USER_AUTH_GET_PROFILES, params);
    }

    /**
     * Order matters. The map is signed before it is encoded into the body, so whatever signRequest
     * leaves in the map is sent. message is set before send so the callback can tell which request
     * a response belongs to. Because one callback is shared, starting a second request overwrites
     * message for the first.
     */
    private void postRequest(String method, HashMap<String, String> params) {
        RequestSigner.signRequest(context, apiUrl, method, params);

        callback.message = method;
        httpClient.send(HttpRequest.HttpMethod.POST, apiUrl, UrlUtils.toByteArrayEntity(params), callback);
    }
}
