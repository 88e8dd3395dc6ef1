/*
 * An HTTP callback for SC_ShippingDetail that passes the activity to MallStoreHttpCallback and
 * ignores every result in handleResult; any other behaviour comes from the base class.
 */
package com.ih.mallstore.act;

import android.app.Activity;

import com.ih.mallstore.handler.MallStoreHttpCallback;

class ShippingDetailHandler extends MallStoreHttpCallback {
    final SC_ShippingDetail detail;

    ShippingDetailHandler(SC_ShippingDetail detail, Activity activity) {
        super(activity);
        this.detail = detail;
    }

    @Override
    public void handleResult(String url, String result) {
    }
}
