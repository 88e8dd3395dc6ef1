/*
 * Click listener for a pay-channel row that sets the selector's ALIPAY_Type to "wap", records its
 * channel code in selectedPayChannel, and then launches the bound intent for a result under
 * request code 88.
 */
package com.ih.paywallet.act;

import android.content.Intent;
import android.view.View;

class AlipayChannelListener implements View.OnClickListener {
    final MemberCard_ChargeSelector selector;
    final String channel;
    final Intent intent;

    AlipayChannelListener(MemberCard_ChargeSelector selector, String channel, Intent intent) {
        this.selector = selector;
        this.channel = channel;
        this.intent = intent;
    }

    @Override
    public void onClick(View view) {
        this.selector.ALIPAY_Type = "wap";
        this.selector.selectedPayChannel = this.channel;
        this.selector.startActivityForResult(this.intent, 88);
    }
}
