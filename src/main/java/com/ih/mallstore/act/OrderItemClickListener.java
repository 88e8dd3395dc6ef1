/*
 * Row click handler for the return-order list: it maps the clicked position to an order and asks
 * the goods handler to load that order's after-sale service status, whose reply OrderListHandler
 * turns into the detail screen.
 */
package com.ih.mallstore.act;

import android.view.View;
import android.widget.AdapterView;

import com.ih.mallstore.bean.OrderInfoBean;

class OrderItemClickListener implements AdapterView.OnItemClickListener {
    final SC_GoodsRejectedOrder order;

    OrderItemClickListener(SC_GoodsRejectedOrder order) {
        this.order = order;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // position is offset by one for the list header
        if (position < 1 || position > order.mAdapter.getCount()) {
            // Position 0 and positions beyond the adapter count are ignored; with 5 items,
            // positions 1 to 5 map to items 0 to 4.
            return;
        }
        OrderInfoBean bean = (OrderInfoBean) order.mAdapter.getItem(position - 1);
        order.mGoodsHandler.loadSaleServiceStatus(bean.getServiceId(), bean.getCode());
    }
}
