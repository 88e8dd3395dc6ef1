/*
 * Click handler that opens a new PhotoPickDialog, bound to the return-edit screen, on every click.
 */
package com.ih.mallstore.act;

import android.view.View;

import com.ih.paywallet.view.PhotoPickDialog;

class ShowPickerListener implements View.OnClickListener {
    final SC_GoodsRejectedEdit edit;

    ShowPickerListener(SC_GoodsRejectedEdit edit) {
        this.edit = edit;
    }

    @Override
    public void onClick(View view) {
        new PhotoPickDialog(edit).show();
    }
}
