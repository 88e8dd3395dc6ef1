/*
 * Sends a join request for the merchant whose id came in the "MerchantId" extra of the intent that
 * opened the membership screen.
 */
package com.ih.coffee.page;

import android.view.View;

class MerchantIdClickListener implements View.OnClickListener {
    final Coffee_GetMemberAct activity;

    MerchantIdClickListener(Coffee_GetMemberAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mHandler.joinMerchant(activity.getIntent().getStringExtra("MerchantId"));
    }
}
