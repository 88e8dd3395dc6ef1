/*
 * Click handler that checks the order form and then submits the order. If the invoice checkbox is
 * ticked, both an invoice title and a category are required; if not, both are cleared. A delivery
 * address is required in either case. A one-item order sends only that item, marked as the order
 * header; otherwise the whole MallData cart is sent with the agency bean.
 */
package com.ih.mallstore.act;

import android.view.View;

import com.ih.mallstore.bean.GoodBean;
import com.ih.mallstore.bean.MallData;
import com.ih.paywallet.util.DialogUtil;

import java.util.ArrayList;

/**
 * 实现{@link View.OnClickListener}，校验后提交订单
 * @see View.OnClickListener
 */
class SubmitOrderClickListener implements View.OnClickListener {
    final SPay_SubmitOrderAct activity;


    SubmitOrderClickListener(SPay_SubmitOrderAct act) {
        activity = act;
    }


    @Override
    public void onClick(View view) {
        if (activity.checkboxTxtR.isChecked()) {
            // With an invoice requested, the title is checked before the category, so the user is
            // asked for one missing field at a time.
            if (null == activity.InvoiceId) {
                DialogUtil.showToast(activity, "请选择发票抬头");
                return;
            } else if (null == activity.InvoiceContent) {
                DialogUtil.showToast(activity, "请选择发票类别");
                return;
            }
        } else {
            // Clearing both fields makes sure an unticked invoice box sends null, even if a title
            // and category were picked earlier.
            activity.InvoiceId = null;
            activity.InvoiceContent = null;
        }
        // The address is checked after the invoice fields, so invoice prompts come first.
        if (null == activity.AddressId) {
            DialogUtil.showToast(activity, "请选择收货地址");
            return;
        }
        if (activity.isOneItem) {
            ArrayList<GoodBean> goodsList = new ArrayList<GoodBean>();
            // The shared gooditem bean itself is marked as the header before being wrapped in a
            // fresh one-element list.
            activity.gooditem.setIsheader(true);// 订单头
            goodsList.add(activity.gooditem);
            activity.goodshandler.submitOrderWithAgency(activity.AddressId, activity.InvoiceId, activity.InvoiceContent, activity.infoBean, activity.infoBeanI, activity.buyerRemark.getText().toString(), goodsList, activity.agencyBean);
        } else {
            // Multi-item orders send MallData.cart directly, so the server receives the cart's
            // current contents.
            activity.goodshandler.submitOrderWithAgency(activity.AddressId, activity.InvoiceId, activity.InvoiceContent, activity.infoBean, activity.infoBeanI, activity.buyerRemark.getText().toString(), MallData.cart, activity.agencyBean);
        }

    }

}
