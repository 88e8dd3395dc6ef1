package com.ih.paywallet.act;

import android.view.View;

import com.ih.paywallet.AppResources;
import com.ih.paywallet.util.CommonUtils;

/**
 * Validates the typed amount. It then either updates an existing amount or creates a new charge
 * order.
 */
class ChargeInputClickListener implements View.OnClickListener {
    final MemberCard_ChargeInput input;

    ChargeInputClickListener(MemberCard_ChargeInput input) {
        this.input = input;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == AppResources.ResId.chargeConfirmButton) {
            String chargeMoney = this.input.chargenum.getText().toString();
            // Both paths require the typed amount to pass validateAmount.
            if (CommonUtils.validateAmount(chargeMoney, this.input)) {
                // If the intent carries update_amount, that extra value is sent instead of the
                // typed amount.
                if (this.input.getIntent().hasExtra("update_amount")) {
                    this.input.mHandler.updateAmount(this.input.getIntent().getStringExtra("merchant_id"), this.input.getIntent().getStringExtra("update_amount"));
                } else {
                    this.input.mHandler.createChargeOrder(this.input.getIntent().getStringExtra("m_usercode"), chargeMoney);
                }
            }
        } else if (id == AppResources.ResId.chargeCancelButton) {
        }
    }
}
