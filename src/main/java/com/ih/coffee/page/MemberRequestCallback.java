/*
 * Handles responses for the membership screen by request name. A successful join shows a
 * confirmation dialog that closes the screen, and a user list response opens the member card list.
 * Error code -232000 shows a dialog whose button requests that list, and all other errors fall
 * back to the default handling.
 */
package com.ih.coffee.page;

import android.app.Activity;
import android.content.Intent;

import com.ih.coffee.http.LoadingCallback;
import com.ih.coffee.utils.JsonParser;
import com.ih.coffee.view.MessageDialog;

class MemberRequestCallback extends LoadingCallback {
    final Coffee_GetMemberAct activity;

    MemberRequestCallback(Coffee_GetMemberAct activity, Activity hostActivity, boolean showLoading) {
        super(hostActivity, showLoading);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String jsonString) {
        if (message.equals("xd.for_user.user.add")) {
            activity.dialog = new MessageDialog(activity, "", "会员卡申请成功", new MemberSuccessDismissListener(this), true);
            activity.dialog.show();
        } else if (!message.equals("ih.xdining.merchant.chef") && message.equals("xd.for_user.user.list")) {
            Intent intent2 = new Intent(activity, Coffee_MemberCardList.class);
            intent2.putExtra("jsonData", jsonString);
            activity.startActivity(intent2);
        }
    }

    @Override
    public void showErrorDialog(String jsonString, String errorCode) {
        String errorMessage = JsonParser.getReturnMessage(jsonString);
        // The dialog is stored on the activity so the button listeners can dismiss it later.
        if (errorCode.equals("-232000")) {
            activity.dialog = new MessageDialog(activity, "提示", errorMessage, new MemberErrorRetryListener(this), false);
            activity.dialog.setButtonTexts("查看", "确定");
            activity.dialog.show();
        } else {
            super.showErrorDialog(jsonString, errorCode);
        }
    }
}
