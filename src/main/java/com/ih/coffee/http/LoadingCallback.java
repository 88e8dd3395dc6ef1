/*
 * Handles an HTTP request's lifecycle for a screen: it can show a progress dialog obtained by
 * reflection, hides it when the request ends, and turns the response into either a success hook or
 * a message dialog. A body whose parsed return code is "0" goes to onSuccess(String), which
 * subclasses override; any other code goes to showErrorDialog, and transport failures show a fixed
 * network-error dialog. The activity passed in is kept for the callback's whole life and checked
 * before each dialog is touched, since the response may arrive after the screen is finishing or
 * destroyed.
 */
package com.ih.coffee.http;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.ih.coffee.utils.JsonParser;
import com.ih.coffee.view.MessageDialog;
import com.ih.impl.util.LogUtil;
import com.ih.impl.config.ClassNameResolver;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.lang.reflect.Method;

public class LoadingCallback  extends RequestCallBack<String> {
    /**
     * Holds the most recently shown message dialog; package-private so ReLoginClickListener can
     * dismiss it.
     */
    MessageDialog messageDialog;
    public String message = "";
    private long loadStartTime = 0L;

    private Dialog progressDialog;
    Activity activity;

    public LoadingCallback(Activity mActivity,boolean loading) {
        activity = mActivity;
        if(loading){
            Dialog dialog = null;
            try {
                // The progress dialog comes from a class whose name is resolved at runtime
                ClassLoader mCl = mActivity.getClassLoader();
                Class<?> dialogCl = mCl.loadClass(ClassNameResolver.getDialogClassName(mActivity));
                Object dialogObject = dialogCl.newInstance();
                Method m = dialogCl.getMethod("getProgressDialog",Context.class,String.class);
                dialog =(Dialog)m.invoke(dialogObject,mActivity,"数据加载中...");
            } catch (Exception e) {
                LogUtil.logException(e);
            }
            // If the class lookup or the call failed, dialog is still null and progressDialog
            // stays null, so every later show and dismiss is skipped and the request runs without
            // a loading indicator.
            if(null != dialog){
               progressDialog = dialog;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if(null != progressDialog) {
            // Dismissing before showing keeps one dialog instance in play when the same callback
            // starts again while it is still visible.
            progressDialog.dismiss();
            progressDialog.show();
        }
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        super.onLoading(total, current, isUploading);
    }

    @Override
    public void onCancelled() {
        super.onCancelled();
        if(null != progressDialog)
            progressDialog.dismiss();
    }

    /**
     * Hook for a response whose return code is "0"; it receives the raw body and does nothing
     * here, so subclasses override it.
     */
    public void onSuccess(String responseInfo){
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // Not dismissed once the activity is destroyed, since its window no longer exists by then.
        if(null != progressDialog && !activity.isDestroyed())
            progressDialog.dismiss();
        if(!activity.isFinishing()) {
            String returnCode = JsonParser.getReturnCode(responseInfo.result);
            if (returnCode.equals("0")) {
                onSuccess(responseInfo.result);

            } else {
                showErrorDialog(responseInfo.result, returnCode);
            }
        }
    }

    public void showErrorDialog(String responseInfo,String returnCode){
        if(!activity.isFinishing()) {
            String msg = JsonParser.getReturnMessage(responseInfo);
            String returnCodeStr = returnCode;
            // An empty message replaces both title and text, so the code check below then sees the
            // fallback title: a "-112004" response with no message gets the plain dialog, not the
            // re-login one.
            if (msg.equals("")) {
                returnCodeStr = "提示";
                msg = "服务器维护";
            }
            // These four return codes get a dialog whose button runs ReLoginClickListener; every
            // other code gets a plain dialog titled with the code.
            if (returnCodeStr.equals("-112004") || returnCodeStr.equals("-240016") || returnCodeStr.equals("-230002") || returnCodeStr.equals("-232030")) {
                messageDialog = new MessageDialog(activity, returnCodeStr, msg, new ReLoginClickListener(this), true);
                messageDialog.show();
            } else {
                messageDialog = new MessageDialog(activity, returnCodeStr, msg);
                messageDialog.show();
            }
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        if(null != progressDialog && !activity.isDestroyed())
            progressDialog.dismiss();
        if(!activity.isFinishing()) {
            messageDialog = new MessageDialog(activity, "提示",
                    "无法与服务器通讯,请连接到移动数据网络或者wifi");
            messageDialog.show();
        }
    }
}
