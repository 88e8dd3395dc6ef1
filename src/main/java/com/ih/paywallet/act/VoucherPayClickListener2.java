/*
 * Click listener that opens the capture activity through CommonUtils with the voucher-pay activity
 * as context; it reads nothing from the clicked view.
 */
package com.ih.paywallet.act;

import android.view.View;

import com.ih.paywallet.util.CommonUtils;

class VoucherPayClickListener2 implements View.OnClickListener {
    final Center_VoucherPayAct act;

    VoucherPayClickListener2(Center_VoucherPayAct act) {
        this.act = act;
    }

    @Override
    public void onClick(View view) {
        CommonUtils.startCaptureActivity(this.act);
    }
}
