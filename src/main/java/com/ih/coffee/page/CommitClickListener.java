/*
 * Sends the cart from Coffee_OrderFoodActOld to the order-detail screen when the dish_commit
 * button is tapped. The listener reads the activity's cart list, takeout flag and merchant name,
 * and reads merchant data from the activity's launch intent. It packs these into an
 * OrderDetailBean and starts OF_OrderDetailAct for a result.
 */
package com.ih.coffee.page;

import android.content.Intent;
import android.view.View;

import com.ih.coffee.R;
import com.ih.coffee.act.OF_OrderDetailAct;
import com.ih.coffee.bean.OrderDetailBean;
import com.ih.coffee.utils.AppUtils;
import com.ih.coffee.utils.ToastUtils;

class CommitClickListener implements View.OnClickListener {
    final Coffee_OrderFoodActOld activity;

    CommitClickListener(Coffee_OrderFoodActOld activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the dish_commit view is handled; clicks from any other view id fall through and do
        // nothing.
        if (id == R.id.dish_commit) {

            // An empty cart never reaches the order screen; the user gets a long toast instead.
            if (activity.addFoodlist.size() > 0) {
                // This reuses the activity's own launch intent rather than a new one, so every
                // extra it already carries travels on to OF_OrderDetailAct; setClass only changes
                // the target.
                Intent intent = activity.getIntent();
                intent.setClass(activity, OF_OrderDetailAct.class);
                OrderDetailBean order = new OrderDetailBean();
                order.setOutTake(activity.isOutTake);
                // Later getIntent() calls return the same intent object, so these reads still see
                // the original merchantId and orderSn extras.
                order.setMerchant_id(activity.getIntent().getStringExtra("merchantId"));
                order.setOrder_sn(activity.getIntent().getStringExtra("orderSn"));
                order.setMerchant_name(activity.merchantName);
                // Branch is optional; without the extra, the bean's branch is left unset.
                if (activity.getIntent().hasExtra("Branch"))
                    order.setBranch(activity.getIntent().getStringExtra("Branch"));
                order.setGoods_info(activity.addFoodlist);

                order.setAmount(AppUtils.calculateTotalPrice(activity.addFoodlist));
                intent.putExtra("foodData", order);

                // Request code 3 is the same code used by the detail and search launches in this
                // package.
                activity.startActivityForResult(intent, 3);
            } else
                ToastUtils.showLongToast(activity, "您没有选择菜");
        }
    }
}
