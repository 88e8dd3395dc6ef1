/*
 * Takes the server response for a newly created order, stores its amount and order code in the
 * charge-input activity's infoBean, then starts payment according to the activity's payChannel.
 * Prefix tests run first, then exact matches, and every branch reads the code just stored, so the
 * two setters must come before any branch. A channel that matches no test does nothing.
 */
package com.ih.paywallet.act;

import android.content.Intent;

import com.ih.paywallet.util.ResponseParser;
import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.util.StringUtil;
import com.ih.paywallet.util.DialogUtil;

class ChargePayRunnable implements Runnable {
    final MemberCard_ChargeInput input;
    final String payData;

    ChargePayRunnable(MemberCard_ChargeInput input, String payData) {
        this.input = input;
        this.payData = payData;
    }

    @Override
    public void run() {
        // The data part of the response is extracted once, and amount and order_code are both read
        // from that JSON.
        String json = ResponseParser.getData(this.payData);
        String amount = ResponseParser.getJsonString(json, "amount");
        String ocode = ResponseParser.getJsonString(json, "order_code");
        this.input.infoBean.setAmount(amount);
        this.input.infoBean.setCode(ocode);
        // UPMP and MUPACP channels pay directly through payOrder with the product code, the new
        // order code, prePay and the channel.
        if (this.input.payChannel.startsWith("PO_UPMP") || this.input.payChannel.startsWith("PO_MUPACP") || this.input.payChannel.startsWith("PO_MUPACP")) {
            this.input.mHandler.payOrder(this.input.infoBean.getProduce_code(), this.input.infoBean.getCode(), this.input.prePay, this.input.payChannel);
        } else if (this.input.payChannel.startsWith("PO_UPACP")) {
            String submitUrl = PrefsUtil.getString(this.input, "PAYCENTER_WAP_SUBMIT");
            if (StringUtil.isNotEmpty(submitUrl)) {
                String appkey = PrefsUtil.getString(this.input, "app_key");
                String sessionId = PrefsUtil.getSessionId(this.input);
                String baseUrl = submitUrl + "?appkey=" + appkey + "&product_code=" + this.input.infoBean.getProduce_code()
                        + "&order_code=" + this.input.infoBean.getCode() + "&pay_channel=" + this.input.payChannel
                        + "&sessionid=" + sessionId + "&return_app=com.demopay.shop";
                Intent intent = new Intent(this.input, PayWeb.class);
                intent.putExtra("orderInfo", this.input.infoBean);
                intent.putExtra("url", baseUrl);
                this.input.startActivity(intent);
            } else {
                this.input._setShowToast("Wap地址获取失败");
            }
        } else if (this.input.payChannel.equals("PB_SMT")) {
            // An is_open_paycard value of "0" shows a toast instead of calling payBySmt.
            if (PrefsUtil.getString(this.input, "is_open_paycard").equals("0")) {
                DialogUtil.showToast(this.input, "尚未开通钱包支付，请选择我的钱包开通钱包功能");
            } else {
                this.input.mHandler.payBySmt(this.input.infoBean.getCode(), this.input.infoBean.getProduce_code(), this.input.prePay);
            }
        } else if (this.input.payChannel.equals("PO_JLBANK")) {
            // This channel sends no payment here; it only requests the sign list.
            this.input.mHandler.querySignList();
        } else if (this.input.payChannel.equals("PO_ALIPAY")) {
            this.input.mHandler.payByChannel("wap", this.input.infoBean.getProduce_code(), this.input.infoBean.getCode(), "demopay", "订单号：" + this.input.infoBean.getCode(), "test", this.input.prePay, "PO_ALIPAY");
        } else if (this.input.payChannel.equals("PO_ABC")) {
            // The ABC request also carries the device IP from GetHostIp.
            this.input.mHandler.payWithChannelCode("wap", this.input.infoBean.getProduce_code(), this.input.infoBean.getCode(), this.input.payChannel, MemberCard_ChargeInput.GetHostIp(), "demopay");
        }
    }
}
