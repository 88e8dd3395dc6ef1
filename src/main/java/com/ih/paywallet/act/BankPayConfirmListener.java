/*
 * Confirms a bank card payment from the BankPay screen. It reads the typed verification code and
 * password, rejects an empty code with a toast, and otherwise sends a confirmation request. The
 * pay endpoint is chosen from the activity's submit method, so each of the six submit endpoints
 * pairs with its own pay endpoint. A method matching none of them sends nothing.
 */
package com.ih.paywallet.act;

import android.view.View;
import android.widget.Toast;

import com.ih.paywallet.util.ApiEndpoints;

class BankPayConfirmListener implements View.OnClickListener {

    final BankPay activity;

    BankPayConfirmListener(BankPay activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Trimmed, so a code made only of spaces counts as empty.
        String checkingCode = activity.goodCode.getText().toString()
                .trim();
        // The password is never checked for emptiness and is sent as typed after trimming.
        String checkingPW = activity.goodPsw.getText().toString()
                .trim();
        if (checkingCode.length() == 0) {
            // The toast asks the user to enter the verification code.
            Toast.makeText(activity, "请输入验证码", 500).show();
        } else {
            // method is compared with the six submit endpoints, and a match supplies the
            // corresponding pay endpoint as the last argument.
            if (activity.method.equals(ApiEndpoints.BOSS_MSPAY_SUBMIT)) {
                activity.mHandler.confirmBankPay(activity.payment_sn, checkingPW,
                        BankPay.getTransactionId(), checkingCode, activity.cardid, ApiEndpoints.BOSS_MSPAY_PAY);
            } else if (activity.method.equals(ApiEndpoints.BOSS_MS_ABC_SUBMIT)) {
                activity.mHandler.confirmBankPay(activity.payment_sn, checkingPW,
                        BankPay.getTransactionId(), checkingCode, activity.cardid, ApiEndpoints.BOSS_MS_ABC_PAY);
            } else if (activity.method.equals(ApiEndpoints.BOSS_MS_CEB_SUBMIT)) {
                activity.mHandler.confirmBankPay(activity.payment_sn, checkingPW,
                        BankPay.getTransactionId(), checkingCode, activity.cardid, ApiEndpoints.BOSS_MS_CEB_PAY);
            } else if (activity.method.equals(ApiEndpoints.BOSS_MS_CCB_SUBMIT)) {
                activity.mHandler.confirmBankPay(activity.payment_sn, checkingPW,
                        BankPay.getTransactionId(), checkingCode, activity.cardid, ApiEndpoints.BOSS_MS_CCB_PAY);
            } else if (activity.method.equals(ApiEndpoints.BOSS_MS_ICBC_SUBMIT)) {
                activity.mHandler.confirmBankPay(activity.payment_sn, checkingPW,
                        BankPay.getTransactionId(), checkingCode, activity.cardid, ApiEndpoints.BOSS_MS_ICBC_PAY);
            } else if (activity.method.equals(ApiEndpoints.BOSS_MS_BOC_SUBMIT)) {
                activity.mHandler.confirmBankPay(activity.payment_sn, checkingPW,
                        BankPay.getTransactionId(), checkingCode, activity.cardid, ApiEndpoints.BOSS_MS_BOC_PAY);
            }
        }
    }
}
