/*
 * Runnable that asks the selector's goodshandler for the order whose code is currently stored in
 * the selector's infoBean.
 */
package com.ih.paywallet.act;

class ChargeSelectorRefreshRunnable implements Runnable {
    final MemberCard_ChargeSelector selector;

    ChargeSelectorRefreshRunnable(MemberCard_ChargeSelector selector) {
        this.selector = selector;
    }

    @Override
    public void run() {
        this.selector.goodshandler.queryOrderById(this.selector.infoBean.getCode());
    }
}
