/*
 * Handles the confirm and cancel buttons of the charge-input screen by view id; confirm checks the
 * typed amount and requests a recharge through the activity's mHandler, while cancel does nothing.
 */
package com.ih.paywallet.act;

import android.view.View;

import com.ih.paywallet.R;
import com.ih.paywallet.util.CommonUtils;

class ChargeInputClickListener implements View.OnClickListener {
    final MemberCard_ChargeInput input;

    ChargeInputClickListener(MemberCard_ChargeInput input) {
        this.input = input;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.chargeConfirmButton) {
            String chargeMoney = this.input.chargenum.getText().toString();
            // A false result from validateAmount sends no request; the activity is passed along
            // with the text.
            if (CommonUtils.validateAmount(chargeMoney, this.input)) {
                // When the launching intent has an update_amount extra, the merchant recharge uses
                // that extra and merchant_id and ignores the typed amount; otherwise m_usercode is
                // sent with the typed amount.
                if (this.input.getIntent().hasExtra("update_amount")) {
                    this.input.mHandler.rechargeMerchant(this.input.getIntent().getStringExtra("merchant_id"), this.input.getIntent().getStringExtra("update_amount"));
                } else {
                    this.input.mHandler.rechargeForUser(this.input.getIntent().getStringExtra("m_usercode"), chargeMoney);
                }
            }
        } else if (id == R.id.chargeCancelButton) {
        }
    }
}
