/*
 * Click handler on an uploaded image that asks for confirmation before deleting it. The dialog is
 * kept in the edit screen's wdailog field so that DeleteImageConfirmListener, which reads path and
 * view back from this object, can dismiss it.
 */
package com.ih.mallstore.act;

import android.view.View;

import com.ih.coffee.view.MessageDialog;

class DeleteImageClickListener implements View.OnClickListener {
    final String path;
    final View view;
    final SC_GoodsRejectedEdit edit;

    DeleteImageClickListener(SC_GoodsRejectedEdit edit, String path, View view) {
        this.edit = edit;
        this.path = path;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        edit.wdailog = new MessageDialog(edit, "提示", "确认删除?", "取消",
                "确定", new DeleteImageConfirmListener(this));
        edit.wdailog.show();
    }
}
