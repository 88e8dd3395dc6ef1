/*
 * Click handler for the confirm dialog shown after a remind-order request succeeds; a click just
 * closes the dialog through DialogUtil and leaves the detail screen open.
 */
package com.ih.mallstore.act;

import android.view.View;

import com.ih.paywallet.util.DialogUtil;

class DismissDialogClickListener
    implements android.view.View.OnClickListener
{

    final RejectedDetailCallback owner;

    DismissDialogClickListener(RejectedDetailCallback rejecteddetailcallback)
    {
        owner = rejecteddetailcallback;
    }

    @Override
    public void onClick(View view)
    {
        DialogUtil.dismissDialog();
    }
}
