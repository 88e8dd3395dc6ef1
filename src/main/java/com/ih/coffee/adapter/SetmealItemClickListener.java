/*
 * Records the tapped position from the view's tag. Only for items whose support_taste is "1" does
 * it store the merchant id and open the taste-remark dialog.
 */
package com.ih.coffee.adapter;

import android.view.View;
import android.view.View.OnClickListener;

class SetmealItemClickListener implements OnClickListener {
    final SetmealAdapter adapter;

    SetmealItemClickListener(SetmealAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedPosition = (Integer) v.getTag();
        if (adapter.items.get(adapter.selectedPosition).getSupport_taste().equals("1")) {
            adapter.merchantId = adapter.items.get(adapter.selectedPosition).getMerchant_id();
            adapter.showRemarkDialog();
        }
    }
}
