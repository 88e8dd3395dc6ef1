/*
 * Item click on the order's goods list opens the product detail screen for the tapped goods.
 */
package com.ih.mallstore.act;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ih.impl.util.PrefsUtil;

class OrderGoodsItemClickListener implements AdapterView.OnItemClickListener {
    final SC_HarvestOrdersDetailAct order;

    OrderGoodsItemClickListener(SC_HarvestOrdersDetailAct order) {
        this.order = order;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // the list has a header view, so goods start at position 1
        if (order.goodsList.size() > position - 1 && position - 1 >= 0) {
            Intent intent = new Intent(order, SGoods_DetailAct.class);
            intent.putExtra("id", order.goodsList.get(position - 1).getGoods_id());
            // The noback extra is passed on when present; otherwise the detail screen gets center.
            if (order.getIntent().hasExtra("noback"))
                intent.putExtra("noback", true);
            else
                intent.putExtra("center", true);

            // The order's product code is saved as Produce_code_Tmp before the detail screen
            // opens.
            PrefsUtil.putString(order, "Produce_code_Tmp", order.infoBean.getProduct_code());
            order.startActivity(intent);
        }

    }
}
