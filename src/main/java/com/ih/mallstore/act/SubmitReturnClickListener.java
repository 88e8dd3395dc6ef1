/*
 * Submit handler for the return-order list. With no selected goods it shows a prompt. Otherwise it
 * opens the return-edit screen, passing the order code and the selected goods encoded in
 * goods_ids, the string SubmitRejectClickListener later sends.
 */
package com.ih.mallstore.act;

import android.content.Intent;
import android.view.View;

import com.ih.coffee.view.MessageDialog;

class SubmitReturnClickListener implements View.OnClickListener {
    final SC_GoodsRejectedOrder order;

    SubmitReturnClickListener(SC_GoodsRejectedOrder order) {
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        if (order.rejectedGoods.size() == 0) {
            MessageDialog madialog = new MessageDialog(order, "", "请选择需要退货的商品");
            madialog.show();
        } else {
            Intent intent = new Intent(order, SC_GoodsRejectedEdit.class);
            String goodsIds = "";
            // joined as "goodsId_specId" entries separated by commas
            for (int c = 0; c < order.rejectedGoods.size(); c++) {
                goodsIds = goodsIds + order.rejectedGoods.get(c).getGoods_id() + "_" + order.rejectedGoods.get(c).getGoods_specId();
                // No comma follows the last entry: goods 5 with spec 7 and goods 8 with spec 9
                // give 5_7,8_9.
                if (c < order.rejectedGoods.size() - 1) {
                    goodsIds = goodsIds + ",";
                }
            }
            intent.putExtra("goods_ids", goodsIds);
            intent.putExtra("order_code", order.orderCode);
            order.startActivity(intent);
        }
    }
}
