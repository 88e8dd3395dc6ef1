/*
 * A click listener bound to SC_ShippingDetail whose onClick does nothing, so clicks are ignored.
 */
package com.ih.mallstore.act;

import android.view.View;

class ShippingDetailClickListener implements View.OnClickListener {
    final SC_ShippingDetail detail;

    ShippingDetailClickListener(SC_ShippingDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {

    }
}
