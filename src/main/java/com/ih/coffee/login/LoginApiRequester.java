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

    public void requestTokenAuth(String username, String password) {
        HashMap localHashMap = new HashMap();
        localHashMap.put("ua", AppUtils.getDeviceUserAgent(context));
        localHashMap.put("username", username);
        localHashMap.put("password", password);
        postRequest(ApiEndpoints.USER_AUTH_LOGIN, localHashMap);
    }

    public void requestLogout(String token) {
        HashMap localHashMap = new HashMap();
        localHashMap.put("token", token);
        postRequest(ApiEndpoints.USER_AUTH_TOKEN_AUTH, localHashMap);
    }

    public void requestVerifyCode(String code) {
        HashMap localHashMap = new HashMap();
        localHashMap.put("ua", CommonUtils.getDeviceInfo(context));
        localHashMap.put("code", code);
        postRequest(ApiEndpoints.USER_AUTH_WX_OAUTH, localHashMap);
    }

    public void requestSmsCheck(String phone, String type) {
        HashMap localHashMap = new HashMap();
        localHashMap.put("phone", phone);
        localHashMap.put("use_type", type);
        postRequest(ApiEndpoints.USER_AUTH_GET_SMS_AUTH_CODE, localHashMap);
    }

    public void requestRegister(String username, String password, String authcode, String uuid) {
        HashMap localHashMap = new HashMap();
        localHashMap.put("username", username);
        localHashMap.put("password", password);
        localHashMap.put("auth_code", authcode);
        localHashMap.put("uuid", uuid);

        postRequest(ApiEndpoints.USER_AUTH_SET_PASSWORD, localHashMap);
    }

    public void requestPasswordReset(String uuid, String authcode) {
        HashMap localHashMap = new HashMap();
        localHashMap.put("uuid", uuid);
        localHashMap.put("auth_code", authcode);
        postRequest(ApiEndpoints.USER_AUTH_CHECK_SMS_AUTH_CODE, localHashMap);
    }

    public void requestCaptchaCheck(String param, String authcode) {
        HashMap localHashMap = new HashMap();
        localHashMap.put("token", param);
        localHashMap.put("captcha", authcode);
        postRequest("ih.captcha.image.check", localHashMap);
    }

    public void requestCaptchaGenerate() {
        HashMap localHashMap = new HashMap();
        postRequest("ih.captcha.image.generate", localHashMap);
    }

    public void requestLogin(String username, String password) {
        HashMap localHashMap = new HashMap();
        localHashMap.put("ua", AppUtils.getDeviceUserAgent(context));
        localHashMap.put("type", "2");
        localHashMap.put("username", username);
        localHashMap.put("password", password);
        localHashMap.put("need_login", "1");
        postRequest(ApiEndpoints.USER_AUTH_REGISTER, localHashMap);
    }

    public void requestSessionCheck() {
        HashMap localHashMap = new HashMap();
        localHashMap.put("sessionid", PrefsUtil.getSessionId(context));
        postRequest(ApiEndpoints.USER_AUTH_LOGOUT, localHashMap);
    }

    public void requestVersionCheck() {
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException localNameNotFoundException) {
            localNameNotFoundException.printStackTrace();
        }
        HashMap localHashMap = new HashMap();
        localHashMap.put("version_code", versionCode + "");
        postRequest(ApiEndpoints.CBSTICKET_BASE_CHECK_VERSION, localHashMap);
    }

    public void requestUserView() {
        HashMap localHashMap = new HashMap();
        localHashMap.put("sessionid", PrefsUtil.getSessionId(context));
        postRequest("ih.xdining.user.view", localHashMap);
    }

    public void requestChangePassword(String oldPassword, String newString) {
        HashMap localHashMap = new HashMap();
        localHashMap.put("sessionid", PrefsUtil.getSessionId(context));
        localHashMap.put("usercode", PrefsUtil.getUserCode(context) + "");
        localHashMap.put("old_password", oldPassword);
        localHashMap.put("new_password", newString);
        postRequest(ApiEndpoints.USER_AUTH_MODIFY_PASSWORD, localHashMap);
    }

    public void requestProfiles() {
        HashMap localHashMap = new HashMap();
        localHashMap.put("sessionid", PrefsUtil.getSessionId(context));
        postRequest(ApiEndpoints.USER_AUTH_GET_PROFILE, localHashMap);
    }

    public void requestProfile(String usercode) {
        HashMap localHashMap = new HashMap();
        localHashMap.put("sessionid", PrefsUtil.getSessionId(context));
        localHashMap.put("usercode", usercode);
        postRequest(ApiEndpoints.USER_AUTH_GET_PROFILE, localHashMap);
    }

    public void requestUserProfiles(String usercodes) {
        HashMap localHashMap = new HashMap();
        localHashMap.put("sessionid", PrefsUtil.getSessionId(context));
        localHashMap.put("usercodes", usercodes);
        postRequest(ApiEndpoints.USER_AUTH_GET_PROFILES, localHashMap);
    }

    private void postRequest(String paramString, HashMap<String, String> localHashMap) {
        RequestSigner.signRequest(context, apiUrl, paramString, localHashMap);

        callback.message = paramString;
        httpClient.send(HttpRequest.HttpMethod.POST, apiUrl, UrlUtils.toByteArrayEntity(localHashMap), callback);
    }
}
