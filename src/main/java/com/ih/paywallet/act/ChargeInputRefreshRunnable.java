/*
 * Runnable that re-queries, through mHandler, the order whose code the charge-input activity's
 * infoBean currently holds.
 */
package com.ih.paywallet.act;

class ChargeInputRefreshRunnable implements Runnable {
    final MemberCard_ChargeInput input;

    ChargeInputRefreshRunnable(MemberCard_ChargeInput input) {
        this.input = input;
    }

    @Override
    public void run() {
        this.input.mHandler.queryOrderById(this.input.infoBean.getCode());
    }
}
