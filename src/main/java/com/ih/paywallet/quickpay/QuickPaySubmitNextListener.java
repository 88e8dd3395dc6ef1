/*
 * Validates the confirm step and sends the payment confirmation. It stops at the first failure,
 * checking in order that a payment_sn was received, a code was typed and a password was typed.
 * Otherwise it passes channel, payment_sn, password, code and transaction_id to
 * confirmPayPassword.
 */
package com.ih.paywallet.quickpay;

import android.view.View;

import com.ih.paywallet.util.DialogUtil;

class QuickPaySubmitNextListener implements View.OnClickListener {
    final QuickPaySubmit activity;

    QuickPaySubmitNextListener(QuickPaySubmit quickPaySubmit) {
        this.activity = quickPaySubmit;
    }

    @Override
    public void onClick(View view) {
        String cardEdt=this.activity.checkCodeEdt.getText().toString();
        String passwordEdt=this.activity.password.getText().toString();
        if(this.activity.payment_sn.length()==0){
            DialogUtil.showAlertDialog(this.activity, "提示", "请先获取验证码");
        } else if(cardEdt.length()==0){
            DialogUtil.showAlertDialog(this.activity, "提示", "请输入验证码");
        }else if(this.activity.password.getText().length() == 0){
            DialogUtil.showAlertDialog(this.activity, "提示", "请输入钱包密码");
        }else{
            this.activity.mHandler.confirmPayPassword(this.activity.bean.getPaychannel(), this.activity.payment_sn, passwordEdt,cardEdt,this.activity.transaction_id);
        }
    }
}
