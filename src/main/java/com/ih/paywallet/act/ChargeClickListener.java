/*
 * When clicked, opens the wallet charge screen from the card charge selector, reusing the supplied
 * intent and marking it with fromCardCharge so the charge screen can tell where it came from.
 */
package com.ih.paywallet.act;

import android.content.Intent;
import android.view.View;

class ChargeClickListener implements View.OnClickListener {
    final MemberCard_ChargeSelector selector;
    final Intent intent;

    ChargeClickListener(MemberCard_ChargeSelector selector, Intent intent) {
        this.selector = selector;
        this.intent = intent;
    }

    @Override
    public void onClick(View v) {
        intent.setClass(selector, MyWallet_ChargeAct.class);
        intent.putExtra("fromCardCharge", true);
        selector.startActivity(intent);
    }
}
