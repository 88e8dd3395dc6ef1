/*
 * Receives every HTTP response for the charge-selector screen and dispatches on the request URL:
 * one branch builds the channel list, and the others turn a payment submit or query response into
 * the next step, usually an activity launched with the order code and amount from the selector's
 * infoBean. All state it reads or writes lives on the selector; a URL matching no branch is
 * ignored.
 */
package com.ih.paywallet.act;

import android.content.Intent;

import com.ih.impl.callback.HttpCallback;
import com.ih.paywallet.util.ResponseParser;
import com.ih.paywallet.R;
import com.ih.paywallet.bean.LabelBean;
import com.ih.paywallet.bean.PayQuickBean;
import com.ih.paywallet.bean.SignBean;
import com.ih.paywallet.handler.InitTask;
import com.ih.paywallet.quickpay.QuickPaySubmit;
import com.ih.paywallet.quickpay.QuickPayUserSign;
import com.ih.paywallet.util.ApiEndpoints;
import com.ih.paywallet.util.DialogUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

class ChargeSelectorCallback implements HttpCallback {
    final MemberCard_ChargeSelector selector;

    ChargeSelectorCallback(MemberCard_ChargeSelector selector) {
        this.selector = selector;
    }

    @Override
    public void httpCallback(String url, String result) {
        if (url.equals(ApiEndpoints.BOSS_INFO_GET_PAY_CHANNELS)) {
            // initView and initData run first and the image loader is assigned before any
            // setPayChannel call adds a channel.
            this.selector.initView();
            this.selector.initData();
            ArrayList<LabelBean> beanList = new ArrayList<>();
            this.selector.loader = ImageLoader.getInstance();
            beanList = ResponseParser.parsePayChannels(result);
            for (int i = 0; i < beanList.size(); i++) {
                this.selector.setPayChannel(beanList.get(i));
            }
            // An empty list shows noChannelView (0 is View.VISIBLE); any channel hides it with 8,
            // View.GONE.
            if (beanList.size() == 0) {
                this.selector.findViewById(R.id.noChannelView).setVisibility(0);
            } else {
                this.selector.findViewById(R.id.noChannelView).setVisibility(8);
            }
            // The pay-by-other-phone entry becomes visible only when appkey is not "YOUR_APP_KEY",
            // there is no isReplace extra and the product code is not "1075"; otherwise its
            // visibility is left as is.
            if (!(this.selector.appkey.equals("YOUR_APP_KEY") || this.selector.getIntent().hasExtra("isReplace") || this.selector.infoBean.getProduce_code().equals("1075"))) {
                this.selector.payByOtherPhone.setVisibility(0);
            }
        } else if (url.equals(ApiEndpoints.BOSS_UPMP_SUBMIT)) {
            String upmpSn = ResponseParser.getUpmpSn(result);
            // A null or empty serial number starts nothing; a real one goes to InitTask.
            if (upmpSn != null && !upmpSn.equals("")) {
                new InitTask(this.selector).execute(new String[]{upmpSn});
            }
        } else if (url.equals(ApiEndpoints.BOSS_SMTPAY_SUBMIT)) {
            String json = ResponseParser.getData(result);
            String paySn = ResponseParser.getJsonString(json, "payment_sn");
            // The password screen gets the payment_sn with the user code, order code and amount
            // prefixed by the currency symbol resource.
            Intent intent = new Intent(this.selector, Payment_EnterPassword.class);
            intent.putExtra("payment_sn", paySn);
            intent.putExtra("m_usercode", this.selector.mUsercode);
            intent.putExtra("orderid", this.selector.infoBean.getCode());
            intent.putExtra("money", this.selector.getResources().getString(R.string.currencySymbol) + this.selector.infoBean.getAmount());
            this.selector.startActivity(intent);
        } else if (url.equals(ApiEndpoints.FILMTICKET_PAY_GET_ORDER_STATUS)) {
            String resultCode = ResponseParser.getReturnCode(result);
            String dialogMessage = ResponseParser.getReturnMessage(result);
            // Any result code other than "0" is shown as the dialog title
            String dialogTitle = resultCode;
            // Code "0" replaces both title and message with fixed success text; either way the
            // confirm button returns home.
            if (resultCode.equals("0")) {
                dialogTitle = "提示";
                dialogMessage = "支付成功，影院正在出票，请在1分钟之后查看影院出票结果，谢谢！";
            }
            DialogUtil.showConfirmDialog(this.selector, dialogTitle, dialogMessage, new ChargeDialogClickListener(this));
        } else if (url.equals(ApiEndpoints.BOSS_OJLBANK_QUERY_SIGN_LIST)) {
            ArrayList<SignBean> list = ResponseParser.parseSignList(result);
            PayQuickBean quickBean = new PayQuickBean();
            quickBean.setSignlist(list);
            quickBean.setProduct_code(this.selector.infoBean.getProduce_code());
            quickBean.setAmount(this.selector.infoBean.getAmount());
            quickBean.setOrder_code(this.selector.infoBean.getCode());
            quickBean.setPaychannel("PO_JLBANK");
            // At least one signed entry opens the submit screen, none opens the signing screen;
            // both get the same PayQuickBean.
            if (list.size() > 0) {
                Intent intent = new Intent(this.selector, QuickPaySubmit.class);
                intent.putExtra("data", quickBean);
                this.selector.startActivity(intent);
            } else {
                Intent intent = new Intent(this.selector, QuickPayUserSign.class);
                intent.putExtra("data", quickBean);
                this.selector.startActivity(intent);
            }
        } else if (url.equals(ApiEndpoints.BOSS_PAY_SUBMIT)) {
            // Only return code "0" is acted on: an empty securitypay_string opens submit_url in
            // PayWeb, a non-empty one is paid on AlipayQueryThread.
            if ("0".equals(ResponseParser.getReturnCode(result))) {
                String data = ResponseParser.getData(result);
                String securitypayString = ResponseParser.getJsonString(data, "securitypay_string");
                if ("".equals(securitypayString)) {
                    String submitUrl = ResponseParser.getJsonString(data, "submit_url");
                    Intent intent2 = new Intent(this.selector, PayWeb.class);
                    intent2.putExtra("orderInfo", this.selector.infoBean);
                    intent2.putExtra("url", submitUrl);
                    this.selector.startActivity(intent2);
                } else {
                    new AlipayQueryThread(this, securitypayString).start();
                }
            }
        } else if (url.equals(ApiEndpoints.BOSS_ABC_SUBMIT)) {
            String abcForm = ResponseParser.getJsonString(ResponseParser.getData(result), "abc_form");
            Intent intent3 = new Intent(this.selector, PayWeb.class);
            intent3.putExtra("orderInfo", this.selector.infoBean);
            intent3.putExtra("url", abcForm);
            this.selector.startActivity(intent3);
        } else if (url.equals(ApiEndpoints.BOSS_MSPAY_SUBMIT) || url.equals(ApiEndpoints.BOSS_MS_ABC_SUBMIT) || url.equals(ApiEndpoints.BOSS_MS_CEB_SUBMIT) || url.equals(ApiEndpoints.BOSS_MS_CCB_SUBMIT) || url.equals(ApiEndpoints.BOSS_MS_ICBC_SUBMIT) || url.equals(ApiEndpoints.BOSS_MS_BOC_SUBMIT)) {
            String json2 = ResponseParser.getData(result);
            String paymentSn = ResponseParser.getJsonString(json2, "payment_sn");
            String verifyFlag = ResponseParser.getJsonString(json2, "verify_flag");
            Intent intent4 = new Intent(this.selector, BankPay.class);
            intent4.putExtra("payment_sn", paymentSn);
            intent4.putExtra("verify_flag", verifyFlag);
            intent4.putExtra("cardid", this.selector.bankCard);
            intent4.putExtra("orderid", this.selector.infoBean.getCode());
            intent4.putExtra("method", url);
            intent4.putExtra("money", this.selector.getResources().getString(R.string.currencySymbol) + this.selector.infoBean.getAmount());
            this.selector.startActivity(intent4);
        } else if (url.equals(ApiEndpoints.XD_PAYMENT_PAYMENT)) {
            // The finish screen gets payStatus 1 and the amount prefixed by a literal ￥, not the
            // currency resource.
            this.selector.goodshandler.queryUserLevel(this.selector.mUsercode);
            Intent intent5 = new Intent(this.selector, PayWallet_PayFinishAct.class);
            intent5.putExtra("orderAmount", "￥" + this.selector.infoBean.getAmount());
            intent5.putExtra("orderId", this.selector.infoBean.getCode());
            intent5.putExtra("payStatus", 1);
            this.selector.startActivity(intent5);
        }
    }
}
