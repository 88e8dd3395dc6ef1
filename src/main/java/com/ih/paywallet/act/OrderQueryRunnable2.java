/*
 * When run, asks the goods handler to query the current order by its code.
 */
package com.ih.paywallet.act;

class OrderQueryRunnable2 implements Runnable {

    final Pay_SelectionCBS activity;

    OrderQueryRunnable2(Pay_SelectionCBS activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.goodshandler.queryOrderById(activity.infoBean.getCode());
    }
}
