/*
 * Starts a payment against the signed card agreement when clicked, sending the pay channel,
 * product code, order code and the sign number picked in the activity's spinner.
 */
package com.ih.paywallet.quickpay;

import android.view.View;

class QuickPayCheckCodeListener implements View.OnClickListener {
    final QuickPaySubmit activity;

    QuickPayCheckCodeListener(QuickPaySubmit quickPaySubmit) {
        this.activity = quickPaySubmit;
    }

    @Override
    public void onClick(View view) {
        this.activity.mHandler.payWithSignedAgreement(this.activity.bean.getPaychannel(), this.activity.bean.getSignlist().get(this.activity.papersType.getSelectedItemPosition()).getSign_no(), this.activity.bean.getProduct_code(), this.activity.bean.getOrder_code());
    }
}
