/*
 * On click, submits the gift order named by the cart intent's "orderCode" extra, but only if
 * AppUtils.launchSetupIfNeeded returns true; otherwise nothing is sent.
 */
package com.ih.mallstore.act;

import android.content.Context;
import android.view.View;

import com.ih.mallstore.util.AppUtils;

class GiftCartSubmitListener implements View.OnClickListener {
    final SGoods_GiftCart cart;

    GiftCartSubmitListener(SGoods_GiftCart cart) {
        this.cart = cart;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.launchSetupIfNeeded((Context) cart)) {
            cart.mGoodsHandler.submitGiftOrder(cart.getIntent().getStringExtra("orderCode"));
        }
    }
}
