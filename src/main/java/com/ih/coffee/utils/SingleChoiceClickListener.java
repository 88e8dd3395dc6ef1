/*
 * Wraps a caller's single-choice listener: a tap on an entry forwards the index when a delegate
 * exists and then dismisses the dialog, so one tap both selects and closes.
 */
package com.ih.coffee.utils;

import android.content.DialogInterface;

final class SingleChoiceClickListener implements DialogInterface.OnClickListener {
    final DialogInterface.OnClickListener delegate;

    SingleChoiceClickListener(DialogInterface.OnClickListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (delegate != null) {
            this.delegate.onClick(dialog, which);
        }
        dialog.dismiss();
    }
}
