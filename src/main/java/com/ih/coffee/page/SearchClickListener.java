/*
 * Opens the search screen for Coffee_OrderFoodAct with the current cart. It passes the merchant
 * name, the takeout flag, the cart list and its total in an OrderDetailBean, using a fresh intent.
 */
package com.ih.coffee.page;

import android.content.Intent;
import android.view.View;

import com.ih.coffee.bean.OrderDetailBean;
import com.ih.coffee.utils.AppUtils;

class SearchClickListener implements View.OnClickListener {

    final Coffee_OrderFoodAct activity;

    SearchClickListener(Coffee_OrderFoodAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent2 = new Intent();
        intent2.setClass(activity, Coffee_SearchAct.class);
        intent2.putExtra("merchantName", activity.merchantName);

        OrderDetailBean order = new OrderDetailBean();
        order.setOutTake(activity.isOutTake);
        order.setGoods_info(activity.addFoodlist);

        // The merchant id comes from the first loaded food. With an empty allfoodlist, it stays
        // unset.
        if (activity.allfoodlist.size() > 0)
            order.setMerchant_id(activity.allfoodlist.get(0).getMerchant_id());

        order.setAmount(AppUtils.calculateTotalPrice(activity.addFoodlist));
        intent2.putExtra("foodData", order);

        // Request code 3 matches the detail and commit launches.
        activity.startActivityForResult(intent2, 3);
    }
}
