/*
 * On click, builds a pay-center wap URL from the stored base address and opens it in PayWeb for
 * the current order. If no address is stored, it only shows a toast.
 */
package com.ih.paywallet.act;

import android.content.Intent;
import android.view.View;

import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.util.StringUtil;

class WapPayUrlClickListener implements View.OnClickListener {

    final Pay_SelectionCBS activity;
    final String payChannel;

    WapPayUrlClickListener(Pay_SelectionCBS activity, String payChannel) {
        this.activity = activity;
        this.payChannel = payChannel;
    }

    @Override
    public void onClick(View v) {
        String url = PrefsUtil.getString(activity,
                "PAYCENTER_WAP_SUBMIT");
        if (StringUtil.isNotEmpty(url)) {
            String appKey = PrefsUtil.getString(activity, "app_key");
            String sessionid = PrefsUtil.getSessionId(activity);
            // A "?" is always appended, so the stored base must not already contain a query.
            // Example: base B, key K, product P, order O, channel C and session S give
            // B?appkey=K&product_code=P&order_code=O&pay_channel=C&sessionid=S&return_app=
            // followed by the fixed app id.
            url = url + "?appkey=" + appKey + "&product_code="
                    + activity.infoBean.getProduce_code() + "&order_code="
                    + activity.infoBean.getCode() + "&pay_channel="
                    + payChannel + "&sessionid=" + sessionid
                    + "&return_app=com.smallpay.guang";
            Intent intent = new Intent(activity,
                    PayWeb.class);
            intent.putExtra("orderInfo", activity.infoBean);
            intent.putExtra("url", url);
            activity.startActivity(intent);
        } else
            activity._setShowToast("Wap地址获取失败");
    }
}
