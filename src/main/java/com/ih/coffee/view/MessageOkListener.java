/*
 * Fallback handler for MessageDialog's OK button in one-button mode when no listener is given; it
 * just dismisses.
 */
package com.ih.coffee.view;

import android.view.View;

class MessageOkListener implements View.OnClickListener {
    final MessageDialog dialog;

    MessageOkListener( MessageDialog dialog ) {
        this.dialog = dialog;
    }

    @Override
    public void onClick( View view ) {
        dialog.dismiss();
    }
}
