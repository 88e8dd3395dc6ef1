/*
 * Handles the button of the dialog that OrderFinishCallback shows: it dismisses the activity's
 * dialog field, then opens the home screen through CommonUtils.startHomeActivity.
 */
package com.ih.coffee.act;

import android.view.View;

import com.ih.paywallet.util.CommonUtils;

/**
 * {@link com.ih.coffee.act.OrderFinishCallback} 显示对话框时的按钮点击
 */
class DialogDismissListener implements View.OnClickListener {

    final OrderFinishCallback callback;

    DialogDismissListener(OrderFinishCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.dialog.dismiss();
        CommonUtils.startHomeActivity(callback.activity);
    }
}
