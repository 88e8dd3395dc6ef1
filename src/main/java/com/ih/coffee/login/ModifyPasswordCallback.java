/*
 * When a password change succeeds, shows a long toast, sets result code 1 on the activity and
 * finishes it, so the activity that started it for a result receives 1.
 */
package com.ih.coffee.login;

import android.app.Activity;

import com.ih.coffee.http.LoadingCallback;
import com.ih.coffee.utils.ToastUtils;

class ModifyPasswordCallback extends LoadingCallback {
   final Center_ModifyPasswordAct act;

   ModifyPasswordCallback(Center_ModifyPasswordAct act, Activity activity, boolean showLoading) {
      super(activity, showLoading);
      this.act = act;
   }

   @Override
   public void onSuccess(String response) {
      ToastUtils.showLongToast(this.act, "密码修改成功！");
      this.act.setResult(1);
      this.act.finish();
   }
}
