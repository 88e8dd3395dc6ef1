/*
 * Click handler for the dialog shown after the user confirms receipt of goods: it closes the
 * dialog, then either opens the main screen or closes the detail screen.
 */
package com.ih.mallstore.act;

import android.view.View;

import com.ih.mallstore.util.AppUtils;
import com.ih.paywallet.util.DialogUtil;

class ExitDialogClickListener
    implements android.view.View.OnClickListener
{

    final RejectedDetailCallback owner;

    ExitDialogClickListener(RejectedDetailCallback rejecteddetailcallback)
    {
        owner = rejecteddetailcallback;
    }

    @Override
    public void onClick(View view)
    {
        DialogUtil.dismissDialog();
        // A "status" extra in the detail screen's intent sends the user to the main activity;
        // without it the detail screen just finishes.
        if(owner.detail.intent.hasExtra("status"))
        {
            AppUtils.openMainActivity(owner.detail);
        } else
        {
            owner.detail.finish();
        }
    }
}
