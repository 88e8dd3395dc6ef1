/*
 * Handles HTTP responses for the dining payment screen. When a member discount or coupon request
 * returns, it clears that option's selection. For every response it then shows the order_amount
 * from the response data as the actual total.
 */
package com.ih.paywallet.act;

import com.ih.impl.callback.HttpCallback;
import com.ih.paywallet.util.ResponseParser;
import com.ih.paywallet.R;

class DiningPayCallback implements HttpCallback {

    final Pay_SelectionDiningAct activity;

    DiningPayCallback(Pay_SelectionDiningAct activity) {
        this.activity = activity;
    }

    @Override
    public void httpCallback(String requestCode, String response) {
        // Any other request code skips the reset but still updates the displayed total.
        if (requestCode.equals("xd.for_user.order.discount")) {
            activity.memberSelector.setImageResource(R.drawable.selector_unchecked);
            activity.useMember = false;
        } else if (requestCode.equals("xd.for_user.coupon.use")) {
            activity.couponHint.setText("");
            // The chosen coupon, its hint text, the flag and the checkbox image are all cleared
            // together.
            activity.coupon = null;
            activity.useCoupon = false;
            activity.couponSelector.setImageResource(R.drawable.selector_unchecked);
        }
        String tags[] = {"order_amount"};
        String info = ResponseParser.getData(response);
        String amount = ResponseParser.getJsonString(info, tags[0]);
        activity.actualTotalPrice.setText(amount);
    }
}
