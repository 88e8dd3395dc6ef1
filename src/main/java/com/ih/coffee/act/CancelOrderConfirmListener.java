/*
 * Confirms cancelling an order from a message dialog. It closes the activity's dialog first, then
 * asks mHandler to cancel the order whose order_sn is on the activity's bean.
 */
package com.ih.coffee.act;

import android.view.View;

class CancelOrderConfirmListener implements View.OnClickListener {
    final OrderDetailClickListener host;

    CancelOrderConfirmListener(OrderDetailClickListener host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.activity.dialog.dismiss();
        host.activity.mHandler.cancelOrder(host.activity.bean.getOrder_sn());
    }
}
