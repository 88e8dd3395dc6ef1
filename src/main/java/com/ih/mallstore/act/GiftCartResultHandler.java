/*
 * Reacts to a non-null reply from the gift order selection endpoint by opening the harvest order
 * detail screen; replies for any other URL are ignored.
 */
package com.ih.mallstore.act;

import android.app.Activity;
import android.content.Intent;

import com.ih.mallstore.handler.MallStoreHttpCallback;
import com.ih.mallstore.util.ApiConstants;
import com.ih.mallstore.util.AppUtils;

class GiftCartResultHandler extends MallStoreHttpCallback {
    final SGoods_GiftCart cart;

    GiftCartResultHandler(SGoods_GiftCart cart, Activity activity) {
        super(activity);
        this.cart = cart;
    }

    @Override
    public void handleResult(String url, String result) {
        if (result != null) {
            String prefix = AppUtils.getAppPrefix(cart) + ApiConstants.selectOrderGiftApi;
            if (prefix.equals(url)) {
                Intent intent = cart.getIntent();
                intent.setClass(cart, SC_HarvestOrdersDetailAct.class);
                // Reuses the cart's own intent so its extras carry over; CLEAR_TOP drops
                // activities above an existing detail instance in the task.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                cart.startActivity(intent);
            }
        }
    }
}
