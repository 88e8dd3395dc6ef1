/*
 * Reads the signing form, validates it and submits the card agreement through the activity's
 * WalletApiClient. Checks stop at the first failure, in this order: ID number, name, card number,
 * phone present, then phone format.
 */
package com.ih.paywallet.quickpay;

import android.view.View;

import com.ih.paywallet.util.CommonUtils;
import com.ih.paywallet.util.DialogUtil;

class QuickPayUserSignSubmitListener implements View.OnClickListener {
    final QuickPayUserSign activity;

    QuickPayUserSignSubmitListener(QuickPayUserSign quickPayUserSign) {
        this.activity = quickPayUserSign;
    }

    @Override
    public void onClick(View view) {
        // Phone and card number go into activity fields rather than locals because httpCallback
        // later reads them to build the SignBean.
        this.activity.phone = this.activity.phoneEdt.getText().toString();
        this.activity.card_no = this.activity.bankcardNum.getText().toString();
        // The spinner position indexes mTypes, and that label is mapped through findPlistValue
        // under the orderidTypeQuickPay key to the ID type sent with the request.
        String idType = CommonUtils.findPlistValue(this.activity, this.activity.mTypes[this.activity.papersType.getSelectedItemPosition()], "orderidTypeQuickPay", Boolean.valueOf(false));
        String name = this.activity.userName.getText().toString();
        String bankCard = this.activity.cardEdt.getText().toString();
        if (bankCard.length() == 0) {
            DialogUtil.showAlertDialog(this.activity, "提示", "请输入证件号");
        } else if (name.length() == 0) {
            DialogUtil.showAlertDialog(this.activity, "提示", "请输入姓名");
        } else if (this.activity.card_no.length() == 0) {
            DialogUtil.showAlertDialog(this.activity, "提示", "请输入卡号");

        } else if (this.activity.phone.length() == 0) {
            DialogUtil.showAlertDialog(this.activity, "提示", "请输入银行预留手机号");
        }else if (!CommonUtils.isMobileNumber(this.activity.phone)) {
            DialogUtil.showAlertDialog(this.activity, "提示", "请正确输入11位手机号");
        } else {
            this.activity.mHandler.submitPaymentSign(this.activity.bean.getPaychannel(), this.activity.card_no, name, this.activity.phone, idType, bankCard,"D");
        }
    }
}
