/*
 * Opens Coffee_GoodDetailAct for the old order screen when a goods-view reply succeeds. It
 * forwards the raw JSON, merchant name, stored image and a cart snapshot with its total.
 */
package com.ih.coffee.page;

import android.app.Activity;
import android.content.Intent;

import com.ih.coffee.bean.OrderDetailBean;
import com.ih.coffee.http.LoadingCallback;
import com.ih.coffee.utils.AppUtils;

class OldGoodsDetailCallback extends LoadingCallback {
    final Coffee_OrderFoodActOld activity;

    OldGoodsDetailCallback(Coffee_OrderFoodActOld activity, Activity act, boolean cancelable) {
        super(act, cancelable);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        if (message.equals("ih.xdining.goods.getByTag")) {
        } else if (message.equals("ih.xdining.goods.view")) {
            // This reuses the activity's launch intent, so its extras go along too. Unlike
            // GoodsDetailCallback, it does no merchant check here.
            Intent intent = activity.getIntent();
            intent.setClass(activity, Coffee_GoodDetailAct.class);
            intent.putExtra("merchantName", activity.merchantName);
            intent.putExtra("img", activity.img);
            intent.putExtra("jsonData", result);
            OrderDetailBean order = new OrderDetailBean();
            order.setGoods_info(activity.addFoodlist);
            order.setAmount(AppUtils.calculateTotalPrice(activity.addFoodlist));
            intent.putExtra("foodData", order);
            // Request code 3 matches the other detail, search and commit launches.
            activity.startActivityForResult(intent, 3);
        }
    }
}
