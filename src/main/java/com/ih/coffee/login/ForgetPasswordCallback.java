/*
 * Handles successful responses for the forgotten-password screen and picks its branch by the API
 * method name held in message. After an SMS code is sent, it stores the returned uuid on the
 * activity; if the screen is still in state 1, it also swaps in the second view, updates the step
 * icons and starts time. After a password reset, it shows a dialog and finishes the activity once
 * that dialog is dismissed.
 */
package com.ih.coffee.login;

import android.app.Activity;
import android.content.DialogInterface;

import com.ih.coffee.R;
import com.ih.coffee.http.LoadingCallback;
import com.ih.coffee.view.MessageDialog;
import com.ih.paywallet.util.ResponseParser;
class ForgetPasswordCallback extends LoadingCallback {
   final ForgetPassword_MainAct act;

   ForgetPasswordCallback(ForgetPassword_MainAct act, Activity activity, boolean showLoading) {
      super(activity, showLoading);
      this.act = act;
   }

   @Override
   public void onSuccess(String response) {
      if(ApiConstants.userSmsAuthCodeApi.equals(this.message)) {
         String data = ResponseParser.getData(response);
         this.act.uuid = ResponseParser.getJsonString(data, "uuid");
         // In any other state only uuid is refreshed, and the views stay as they are.
         if(this.act.mViewState == 1) {
            this.act.mContentLayout.removeAllViews();
            this.act.setTwoView(this.act.mPhoneNumEt.getText().toString());
            this.act.mOneIv.setImageResource(R.drawable.app_fee_point);
            this.act.mOneIv.setClickable(false);
            this.act.mTwoIv.setImageResource(R.drawable.app_fee_next_btn_unpressed);
            this.act.mTwoIv.setClickable(true);
            this.act.time.start();
         }
      } else if(!ApiConstants.userCheckSmsAuthCodeApi.equals(this.message) && ApiConstants.userSetPasswordApi.equals(this.message)) {
         this.act.dialog = new MessageDialog(this.act, "提示", "密码重置成功!");
         this.act.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
               ForgetPasswordCallback.this.act.finish();
            }
         });
         this.act.dialog.show();
      }

   }
}
