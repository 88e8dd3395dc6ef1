/*
 * Submit handler for the return-edit screen. It needs a chosen reason button, then sends
 * order_code, goods_ids, the reason text joined to the typed note, and the uploaded image URLs
 * through the goods handler. Without a reason it only shows a prompt.
 */
package com.ih.mallstore.act;

import android.view.View;
import android.widget.EditText;

import com.ih.coffee.view.MessageDialog;

class SubmitRejectClickListener implements View.OnClickListener {
    final SC_GoodsRejectedEdit edit;
    final EditText input;

    SubmitRejectClickListener(SC_GoodsRejectedEdit edit, EditText input) {
        this.edit = edit;
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        if (edit.lastClick != null) {
            String select = edit.lastClick.getText().toString();
            // Reason and note are joined with no separator: reason "A" and note "B" give "AB".
            edit.mGoodsHandler.submitOrderImages(edit.order_code,edit.goods_ids, select+input.getText().toString(),edit.urls);
        } else {
            MessageDialog madialog = new MessageDialog(edit, "", "请选择退货理由");
            madialog.show();
        }
    }
}
