/*
 * Fallback click handler for either WebDialog button when no listener is given; it only dismisses
 * the dialog.
 */
package com.ih.coffee.view;

import android.view.View;

class WebDialogCloseListener implements View.OnClickListener {
    final WebDialog dialog;

    WebDialogCloseListener( WebDialog dialog ) {
        this.dialog = dialog;
    }

    @Override
    public void onClick( View view ) {
        dialog.dismiss();
    }
}
