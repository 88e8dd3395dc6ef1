/*
 * Button listener that cancels, rather than dismisses, the dialog it was clicked in.
 */
package com.ih.coffee.utils;

import android.content.DialogInterface;

final class CancelOnClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
