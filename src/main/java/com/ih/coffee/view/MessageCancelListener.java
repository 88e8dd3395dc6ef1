/*
 * Default handler for MessageDialog's cancel button when no cancel listener is given; it only
 * dismisses the dialog.
 */
package com.ih.coffee.view;

import android.view.View;

class MessageCancelListener implements View.OnClickListener {
    final MessageDialog dialog;

    MessageCancelListener( MessageDialog dialog ) {
        this.dialog = dialog;
    }

    @Override
    public void onClick( View view ) {
        dialog.dismiss();
    }
}
