/*
 * Click handler for the dialog shown after an order is deleted; it closes the dialog and then
 * finishes the detail screen, whose order no longer exists.
 */
package com.ih.mallstore.act;

import android.view.View;

import com.ih.paywallet.util.DialogUtil;

class FinishDialogClickListener
    implements android.view.View.OnClickListener
{

    final RejectedDetailCallback owner;

    FinishDialogClickListener(RejectedDetailCallback rejecteddetailcallback)
    {
        owner = rejecteddetailcallback;
    }

    @Override
    public void onClick(View view)
    {
        DialogUtil.dismissDialog();
        owner.detail.finish();
    }
}
