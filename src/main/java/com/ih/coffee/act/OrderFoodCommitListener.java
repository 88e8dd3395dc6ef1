/*
 * Submits the current dish selection from OF_OrderFoodAct. When addFoodlist is non-empty, it wraps
 * the list and its getPrice total in a new OrderDetailBean and opens OF_OrderDetailAct for a
 * result with request code 3. With no dishes it only shows a toast.
 */
package com.ih.coffee.act;

import android.content.Intent;
import android.view.View;

import com.ih.coffee.R;
import com.ih.coffee.bean.OrderDetailBean;
import com.ih.coffee.utils.ToastUtils;

/**
 * 点菜页面的提交按钮点击
 */
class OrderFoodCommitListener implements View.OnClickListener {

    final OF_OrderFoodAct activity;

    OrderFoodCommitListener(OF_OrderFoodAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view id are ignored.
        if (v.getId() == R.id.dish_commit) {
            // 提交
            if (activity.addFoodlist.size() > 0) {
                Intent intent = new Intent(activity, OF_OrderDetailAct.class);
                OrderDetailBean foodData = new OrderDetailBean();
                foodData.setGoods_info(activity.addFoodlist);
                foodData.setAmount(activity.getPrice(activity.addFoodlist));
                intent.putExtra("foodData", foodData);
                activity.startActivityForResult(intent, 3);
            } else {
                ToastUtils.showLongToast(activity, "您没有选择菜");
            }
        }
    }
}
