/*
 * Writes the delivery time chosen in a list dialog into deliveryTxt. Here `which` indexes
 * activity.items, the same array OrderDetailClickListener passes to setItems, so tapping the third
 * entry shows items[2].
 */
package com.ih.coffee.act;

import android.content.DialogInterface;

class DeliveryTimeSelectListener implements DialogInterface.OnClickListener {
    final OrderDetailClickListener host;

    DeliveryTimeSelectListener(OrderDetailClickListener host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        host.activity.deliveryTxt.setText(host.activity.items[which]);
    }
}
