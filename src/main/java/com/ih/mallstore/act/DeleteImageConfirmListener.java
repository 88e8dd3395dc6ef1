/*
 * Confirm handler for the image-deletion dialog: it dismisses the dialog, drops the image's URL
 * from the list, then hands the view to removeImage.
 */
package com.ih.mallstore.act;

import android.view.View;

class DeleteImageConfirmListener implements View.OnClickListener {
    final DeleteImageClickListener parent;

    DeleteImageConfirmListener(DeleteImageClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.edit.wdailog.dismiss();
        // Removing the URL from urls keeps the deleted image out of the submission, because
        // SubmitRejectClickListener sends urls as they stand.
        parent.edit.urls.remove(parent.path);
        parent.edit.removeImage(parent.view, parent.edit.imgItemWidth, 0);

    }
}
