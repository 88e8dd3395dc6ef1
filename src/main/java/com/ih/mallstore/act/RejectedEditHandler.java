/*
 * HTTP callback for the return-edit screen that shows a dialog saying the application was
 * submitted for every reply, whatever its api. The dialog's confirm button opens the main
 * activity.
 */
package com.ih.mallstore.act;

import android.app.Activity;

import com.ih.mallstore.handler.MallStoreHttpCallback;
import com.ih.coffee.view.MessageDialog;

class RejectedEditHandler extends MallStoreHttpCallback {
    final SC_GoodsRejectedEdit edit;

    RejectedEditHandler(SC_GoodsRejectedEdit edit, Activity activity) {
        super(activity);
        this.edit = edit;
    }

    @Override
    public void handleResult(String api, String result) {
        MessageDialog madialog = new MessageDialog(edit, "", "申请已提交",
                "确定", new RejectedEditConfirmListener(this));
        madialog.show();
    }

}
