/*
 * Button listener that only dismisses the dialog; the default positive action of
 * showConfirmDialog.
 */
package com.ih.coffee.utils;

import android.content.DialogInterface;

final class DismissOnClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
