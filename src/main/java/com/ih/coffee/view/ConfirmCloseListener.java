/*
 * Click handler that ConfirmDialog attaches to its close image; all it does is dismiss the dialog
 * it was built with.
 */
package com.ih.coffee.view;

import android.view.View;

class ConfirmCloseListener implements View.OnClickListener {
    final ConfirmDialog dialog;

    ConfirmCloseListener( ConfirmDialog dialog ) {
        this.dialog = dialog;
    }

    @Override
    public void onClick( View view ) {
        dialog.dismiss();
    }
}
