/*
 * Tap handler that sets the selector's selectedPayChannel to the channel it was built with and
 * then opens the given intent for a result under request code 88, shared by all channel listeners.
 */
package com.ih.paywallet.act;

import android.content.Intent;
import android.view.View;

class ChannelTapListener implements View.OnClickListener {
    final MemberCard_ChargeSelector selector;
    final String channel;
    final Intent intent;

    ChannelTapListener(MemberCard_ChargeSelector selector, String channel, Intent intent) {
        this.selector = selector;
        this.channel = channel;
        this.intent = intent;
    }

    @Override
    public void onClick(View view) {
        this.selector.selectedPayChannel = this.channel;
        this.selector.startActivityForResult(this.intent, 88);
    }
}
