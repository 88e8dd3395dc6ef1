/*
 * Opens the pay-by-other-phone screen on click and hands it the current order bean.
 */
package com.ih.paywallet.act;

import android.content.Intent;
import android.view.View;

class OtherPhonePayClickListener2 implements View.OnClickListener {

    final Pay_SelectionCBS activity;

    OtherPhonePayClickListener2(Pay_SelectionCBS activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(activity,
                Pay_ByOtherPhone.class);
        // The extra key is a Chinese literal, and the receiving screen must read it with exactly
        // this key.
        intent.putExtra("社区参数bean", activity.infoBean);
        activity.startActivity(intent);
    }
}
