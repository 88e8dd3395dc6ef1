/*
 * Click handler for the order form's address row. It opens SC_MailingAddressAct for a result,
 * always flagged with "getAddress", and passes along whichever agency and address beans the form
 * already holds.
 */
package com.ih.mallstore.act;

import android.content.Intent;
import android.view.View;

/**
 * 地址修改
 */
class AddressClickListener implements View.OnClickListener {
    final SPay_SubmitOrderAct activity;


    AddressClickListener(SPay_SubmitOrderAct act) {
        activity = act;
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SC_MailingAddressAct.class);
        intent.putExtra("getAddress", true);
        if (null!=activity.agencyBean) {
            intent.putExtra("Agency", activity.agencyBean);
        }
        if (null!=activity.infoBean) {
            intent.putExtra("Address", activity.infoBean);
        }
        // Request code 1 is how the form's result handling tells an address choice apart from the
        // invoice picker, which uses code 2.
        activity.startActivityForResult(intent, 1);
    }
}
