package com.ih.mallstore.act;

import android.app.Activity;
import android.content.Intent;

import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.handler.MallStoreHttpCallback;
import com.ih.mallstore.util.ApiConstants;
import com.ih.paywallet.util.DialogUtil;
import com.ih.mallstore.util.MallJsonParser;

/**
 * 实现{@link MallStoreHttpCallback}，处理发票、收货地址、发票类别与下单结果
 * @see MallStoreHttpCallback
 */
class SubmitOrderDataCallback extends MallStoreHttpCallback {
    final SPay_SubmitOrderAct submitAct;


    SubmitOrderDataCallback(SPay_SubmitOrderAct act, Activity context) {
        super(context);
        submitAct = act;
    }


    @Override
    public void handleResult(String api, String json) {
        // The api is compared with the constants without the app prefix. Any api not listed here
        // is handled as the order-submission result.
        if (ApiConstants.baseInvoiceGetApi.equals(api)) {
            MallData.addressInvoice = MallJsonParser.parseInvoices(json);
            submitAct.setDefautI();
        }else if (ApiConstants.baseShippingMailingAddressApi.equals(api)) {
            // isFirst is cleared once the address list has arrived.
            submitAct.isFirst = false;
            MallData.addressList = MallJsonParser.parseMailingAddresses(json);
            submitAct.setDefautA();
        }else if (ApiConstants.baseInvoiceCategoryApi.equals(api)) {
            submitAct.setInvoiceCategory(json);
        } else {
            DialogUtil.showToast(submitAct, "下单成功");
            // After a successful cart order the cart is emptied; a one-item order leaves it as it
            // is. The form is finished so that Back does not return to it.
            if (!submitAct.isOneItem) MallData.cart.clear();
            Intent intent = new Intent(submitAct, SC_PayMentOrdersAct.class);
            intent.putExtra("noback", true);
            intent.putExtra("OrderType", 2);
            submitAct.startActivity(intent);
            submitAct.finish();
        }
    }

}
