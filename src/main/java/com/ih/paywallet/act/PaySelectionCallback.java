/*
 * Dispatches each HTTP response of the payment selection activity by request code and turns it
 * into the next step. Depending on the code, it builds the channel list, starts the UPMP task,
 * opens the password, bank, quick-pay, web or finish screen, starts the Alipay SDK thread, or
 * sends a WeChat pay request. It reads and writes the activity's fields directly: infoBean for
 * order data, bankCard, and the alipay flag that picks the Alipay or WeChat branch. Those fields
 * must be set before the matching response arrives. Request codes matching no branch are ignored.
 */
package com.ih.paywallet.act;

import android.content.Intent;
import android.view.View;

import com.ih.impl.callback.HttpCallback;
import com.ih.paywallet.util.ResponseParser;
import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.bean.ArticleBean;
import com.ih.paywallet.bean.LabelBean;
import com.ih.paywallet.bean.PayQuickBean;
import com.ih.paywallet.bean.SignBean;
import com.ih.paywallet.handler.InitTask;
import com.ih.paywallet.quickpay.QuickPaySubmit;
import com.ih.paywallet.quickpay.QuickPayUserSign;
import com.ih.paywallet.util.ApiEndpoints;
import com.ih.paywallet.util.DialogUtil;
import com.ih.paywallet.util.Md5Util;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;

class PaySelectionCallback implements HttpCallback {

    final Pay_SelectionCBS activity;

    PaySelectionCallback(Pay_SelectionCBS activity) {
        this.activity = activity;
    }

    @Override
    public void httpCallback(String requestCode, String response) {
        // initView and initData run before any channel is added, so each channel list response
        // re-initialises the screen first.
        if (requestCode.equals(ApiEndpoints.BOSS_INFO_GET_PAY_CHANNELS)) {
            activity.initView();
            activity.initData();
            ArrayList<ArticleBean> temps = new ArrayList<ArticleBean>();
            activity.loader = ImageLoader.getInstance();
            ArrayList<LabelBean> paychannels;
            // For the one app key compared here, the response also carries bank cards, which are
            // added as card rows, and channels are read from a nested layout. Any other key uses
            // the flat channel parser.
            if (activity.appkey.equals("YOUR_APP_KEY")) {
                temps = ResponseParser.parseBankCards(response);
                activity.addMSCardView(temps);
                paychannels = ResponseParser.parseNestedPayChannels(response);
            } else
                paychannels = ResponseParser.parsePayChannels(response);
            for (int i = 0; i < paychannels.size(); ++i)
                activity.setPayChannel(paychannels.get(i));
            // With zero channels the no_pay_channel view is shown; otherwise it is hidden, so a
            // later non-empty response clears an earlier empty notice.
            if (paychannels.size() == 0)
                activity.findViewById(R.id.no_pay_channel).setVisibility(View.VISIBLE);
            else
                activity.findViewById(R.id.no_pay_channel).setVisibility(View.GONE);
        } else if (requestCode.equals(ApiEndpoints.BOSS_UPMP_SUBMIT)) {
            // A null or empty UPMP serial starts nothing and leaves the user on this screen.
            String tn = ResponseParser.getUpmpSn(response);
            if (tn != null && !tn.equals(""))
                new InitTask(activity).execute(tn);
        } else if (requestCode.equals(ApiEndpoints.BOSS_SMTPAY_SUBMIT)) {
            // Wallet payment: the payment_sn from the data block goes to the password screen with
            // the order code and the amount, which is prefixed by the money_prefix string.
            String tag[] = {"payment_sn"};
            String info = ResponseParser.getData(response);
            String payment_sn = ResponseParser.getJsonString(info, tag[0]);
            Intent intent = new Intent(activity,
                    Payment_EnterPassword.class);
            intent.putExtra("payment_sn", payment_sn);
            intent.putExtra("orderid", activity.infoBean.getCode());
            intent.putExtra("money", activity.getResources().getString(R.string.money_prefix)
                    + activity.infoBean.getAmount());
            activity.startActivity(intent);
        } else if (requestCode.equals(ApiEndpoints.FILMTICKET_PAY_GET_ORDER_STATUS)) {
            String state = ResponseParser.getReturnCode(response);
            String message = ResponseParser.getReturnMessage(response);
            // on success the status code is replaced by a fixed title
            if (state.equals("0")) {
                state = "提示";
                message = "支付成功，影院正在出票，请在1分钟之后查看影院出票结果，谢谢！";
            }
            // A non-zero return code becomes the dialog title, shown above the server message;
            // confirming the dialog closes the activity through PayDialogClickListener.
            DialogUtil.showConfirmDialog(activity,
                    state, message, new PayDialogClickListener(this));
        } else if (requestCode.equals(ApiEndpoints.BOSS_OJLBANK_QUERY_SIGN_LIST)) {
            // The quick-pay bean carries the sign list together with the order's product code,
            // amount, order code and the fixed PO_JLBANK channel.
            ArrayList<SignBean> bankSigns = ResponseParser.parseSignList(response);
            PayQuickBean dialog_quick_bean = new PayQuickBean();
            dialog_quick_bean.setSignlist(bankSigns);
            dialog_quick_bean.setProduct_code(activity.infoBean.getProduce_code());
            dialog_quick_bean.setAmount(activity.infoBean.getAmount());
            dialog_quick_bean.setOrder_code(activity.infoBean.getCode());
            dialog_quick_bean.setPaychannel("PO_JLBANK");
            //如果签约列表不为空
            if (bankSigns.size() > 0) {
                    // If any signings exist, the user goes straight to the quick-pay submit
                    // screen; with none, the user is sent to sign a card first.
                    Intent intent = new Intent(activity,
                            QuickPaySubmit.class);
                    intent.putExtra("data", dialog_quick_bean);
                    activity.startActivity(intent);
            } else {
                    Intent intent = new Intent(activity,
                            QuickPayUserSign.class);
                    intent.putExtra("data", dialog_quick_bean);
                    activity.startActivity(intent);
            }
        } else if (requestCode.equals(ApiEndpoints.BOSS_PAY_SUBMIT)) {
            // The alipay flag, set on the activity before the request was made, decides whether
            // this response is handled as an Alipay or a WeChat payment.
            if (activity.alipay) {
                String clientResult = ResponseParser.getReturnCode(response);
                // A non-zero return code is dropped without any message to the user.
                if ("0".equals(clientResult)) {
                    String data = ResponseParser.getData(response);
                    // 判断是获取url打开方式webview还是sdk
                    String securityString = ResponseParser
                            .getJsonString(data, "securitypay_string");
                    if (!"".equals(securityString)) {
                        // The SDK call runs in AlipayThread2, and its result comes back through
                        // the activity's handler rather than this callback.
                        AlipayThread2 payThread = new AlipayThread2(this, securityString);
                        payThread.start();
                    } else {
                        String wap_url = ResponseParser
                                .getJsonString(data, "submit_url");
                        Intent intent = new Intent(activity, PayWeb.class);
                        intent.putExtra("orderInfo", activity.infoBean);
                        intent.putExtra("url", wap_url);
                        activity.startActivity(intent);
                    }
                }
            } else {
                // The WeChat app id and secret come from stored preferences, not from the
                // response.
                String APP_ID = PrefsUtil.getString(activity, "WXAppId");
                String APP_SECRET = PrefsUtil.getString(activity, "WXAppSecret");
                final IWXAPI msgApi = WXAPIFactory.createWXAPI(activity, APP_ID, true);
                msgApi.registerApp(APP_ID);
                // The not-installed and unsupported-API cases show the same toast, saying WeChat
                // is not installed, and both stop before the response is read.
                if (!msgApi.isWXAppInstalled()) {
                    DialogUtil.showToast(activity, "没有安装微信");
                    return;
                }
                if (!msgApi.isWXAppSupportAPI()) {
                    DialogUtil.showToast(activity, "没有安装微信");
                    return;
                }
                String data = ResponseParser.getData(response);
                String wx_res = ResponseParser.getJsonString(data, "wx_res");
                PayReq req = new PayReq();
                // Each request field is read from the wx_res object nested in the data block.
                req.appId = ResponseParser.getJsonString(wx_res, "appid");
                req.partnerId = ResponseParser.getJsonString(wx_res, "mch_id");
                req.prepayId = ResponseParser.getJsonString(wx_res, "prepay_id");
                req.packageValue = ResponseParser.getJsonString(wx_res, "package");
                req.nonceStr = ResponseParser.getJsonString(wx_res, "nonce_str");
                req.timeStamp = ResponseParser.getJsonString(wx_res, "timeStamp");
                // The signature is the uppercase MD5 of the fields in alphabetical key order, with
                // the secret appended as key. The package term is the fixed Sign=WXPay rather than
                // req.packageValue.
                req.sign = Md5Util.md5("appid=" + req.appId + "&noncestr=" + req.nonceStr + "&package=" + "Sign=WXPay"
                        + "&partnerid=" + req.partnerId + "&prepayid=" + req.prepayId + "&timestamp=" + req.timeStamp
                        + "&key=" + APP_SECRET).toUpperCase();
                msgApi.sendReq(req);
            }
        } else if (requestCode.equals(ApiEndpoints.BOSS_ABC_SUBMIT)) {
            // The ABC response carries an abc_form value, which PayWeb receives as its url.
            String data = ResponseParser.getData(response);
            String abc_form = ResponseParser.getJsonString(data, "abc_form");
            Intent intent = new Intent(activity,
                    PayWeb.class);
            intent.putExtra("orderInfo", activity.infoBean);
            intent.putExtra("url", abc_form);
            activity.startActivity(intent);
        } else if (requestCode.equals(ApiEndpoints.BOSS_MSPAY_SUBMIT) || requestCode.equals(ApiEndpoints.BOSS_MS_ABC_SUBMIT) || requestCode.equals(ApiEndpoints.BOSS_MS_CEB_SUBMIT)
                || requestCode.equals(ApiEndpoints.BOSS_MS_CCB_SUBMIT) || requestCode.equals(ApiEndpoints.BOSS_MS_ICBC_SUBMIT) || requestCode.equals(ApiEndpoints.BOSS_MS_BOC_SUBMIT)) {
            // All six card submit endpoints share this branch. The request code is forwarded as
            // the method extra, matching the submit endpoint names that BankPayConfirmListener
            // checks.
            String tag[] = {"payment_sn", "verify_flag"};
            String info = ResponseParser.getData(response);
            String payment_sn = ResponseParser.getJsonString(info, tag[0]);
            String verify_flag = ResponseParser.getJsonString(info, tag[1]);
            Intent intent = new Intent(activity,
                    BankPay.class);
            intent.putExtra("payment_sn", payment_sn);
            intent.putExtra("verify_flag", verify_flag);
            // bankCard was stored by BankCardSelectListener just before the submit request was
            // sent.
            intent.putExtra("cardid", activity.bankCard);
            intent.putExtra("orderid", activity.infoBean.getCode());
            intent.putExtra("method", requestCode);
            intent.putExtra("money", activity.getResources().getString(
                    R.string.money_prefix)
                    + activity.infoBean.getAmount());
            activity.startActivity(intent);
        } else if (requestCode.equals(ApiEndpoints.XD_PAYMENT_PAYMENT)) {
            // This response is taken as a success without being read: payStatus 1 is always sent,
            // and the amount is prefixed with a literal yuan sign instead of money_prefix.
            Intent intent = new Intent(activity,
                    PayWallet_PayFinishAct.class);
            intent.putExtra("orderAmount", "￥" + activity.infoBean.getAmount());
            intent.putExtra("orderId", activity.infoBean.getCode());
            intent.putExtra("payStatus", 1);
            activity.startActivity(intent);
        } else if (requestCode.equals(ApiEndpoints.BOSS_MCARD_SUBMIT)) {
            // Member card submit uses the same password screen as the wallet branch but adds
            // fromCard set to true.
            String tags = "payment_sn";
            String data = ResponseParser.getData(response);
            String payment_sn = ResponseParser.getJsonString(data, tags);
            Intent intent = new Intent(activity,
                    Payment_EnterPassword.class);
            intent.putExtra("payment_sn", payment_sn);
            intent.putExtra("orderid", activity.infoBean.getCode());
            intent.putExtra("fromCard", true);
            intent.putExtra("money", activity.getResources().getString(
                    R.string.money_prefix)
                    + activity.infoBean.getAmount());
            activity.startActivity(intent);
        }
    }
}
