/*
 * Checkout button for CartFragment. When AppUtils.launchSetupIfNeeded returns true, it opens
 * SPay_SubmitOrderAct with the cart's totalCount as the string extra "num"; otherwise the click
 * does nothing more here.
 */
package com.ih.mallstore.yoox;

import android.content.Intent;
import android.view.View;

import com.ih.mallstore.act.SPay_SubmitOrderAct;
import com.ih.mallstore.util.AppUtils;

class CheckoutClickListener implements View.OnClickListener {
    final CartFragment fragment;

    CheckoutClickListener(CartFragment cf) {
        fragment = cf;
    }

    @Override
    public void onClick(View v) {
        boolean isLogin = AppUtils.launchSetupIfNeeded(fragment.getActivity());
        if (isLogin) {
            // 支付账单
            Intent intent = new Intent(fragment.getActivity(), SPay_SubmitOrderAct.class);
            // totalCount is as current as the last startTask run, which follows every quantity
            // change.
            intent.putExtra("num", fragment.totalCount + "");
            fragment.startActivity(intent);
        }
    }
}
