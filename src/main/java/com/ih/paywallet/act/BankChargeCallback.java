/*
 * Handles server replies for the bank charge screen and picks the next payment step from the
 * request tag. A UPMP submit reply yields a transaction serial that starts InitTask on the charge
 * screen. A deposit submit reply with return code "0" either hands the returned securitypay_string
 * to a background order thread or opens PayWeb at the returned submit_url.
 */
package com.ih.paywallet.act;

import android.content.Intent;

import com.ih.impl.callback.HttpCallback;
import com.ih.paywallet.handler.InitTask;
import com.ih.paywallet.util.ApiEndpoints;
import com.ih.paywallet.util.ResponseParser;

class BankChargeCallback implements HttpCallback {
    final MyWallet_BankCharge charge;

    BankChargeCallback(MyWallet_BankCharge charge) {
        this.charge = charge;
    }

    @Override
    public void httpCallback(String tag, String result) {
        if (tag.equals(ApiEndpoints.BOSS_DEPOSIT_UPMP_SUBMIT)) {
            String upmpTxn = ResponseParser.getUpmpSn(result);
            // An empty or null serial leaves the charge screen as it is, and no task starts.
            if (upmpTxn != null && !upmpTxn.equals("")) {
                new InitTask(charge).execute(new String[] { upmpTxn });
            }
        } else if (tag.equals(ApiEndpoints.BOSS_DEPOSIT_SUBMIT)) {
            String ret = ResponseParser.getReturnCode(result);
            if ("0".equals(ret)) {
                String obj = ResponseParser.getData(result);
                String chargeResult = ResponseParser.getJsonString(obj, "securitypay_string");
                if (!"".equals(chargeResult)) {
                    AlipayOrderThread pt = new AlipayOrderThread(this, chargeResult);
                    pt.start();
                } else {
                    String url = ResponseParser.getJsonString(obj, "submit_url");
                    Intent intent = new Intent(charge, PayWeb.class);
                    intent.putExtra("url", url);
                    // Request code 2 sends the web page's outcome back to the charge screen's
                    // onActivityResult.
                    charge.startActivityForResult(intent, 2);
                }
            }
        }
    }
}
