/*
 * Click handler for a goods row's checkbox in the returnable-goods list. It asks the adapter to
 * deselect or select the item, and only flips the bean's flag and the checkbox when the adapter
 * agrees. A refused selection shows a message asking the user to pick goods from the same order.
 */
package com.ih.mallstore.act;

import android.view.View;

import com.ih.mallstore.bean.GoodsIdsBean;
import com.ih.coffee.view.MessageDialog;

class GoodsSelectClickListener implements View.OnClickListener {
    final SC_GoodsRejectedOrder.RejectedGoodsAdapter adapter;
    final GoodsIdsBean bean;
    final SC_GoodsRejectedOrder.RejectedGoodsAdapter.GoodsItemHolder holder;

    GoodsSelectClickListener(SC_GoodsRejectedOrder.RejectedGoodsAdapter adapter, GoodsIdsBean bean, SC_GoodsRejectedOrder.RejectedGoodsAdapter.GoodsItemHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        boolean selected = bean.isSelected();
        if (selected) { // 将要点击取消选中
            if (adapter.deselectGoods(bean)) {
                bean.setSelected(false);
                // !selected is the new state, so the checkbox always ends up matching the bean's
                // flag.
                holder.checkBox.setSelected(!selected);
            }
        } else { // 将要点击选中
            if (adapter.selectGoods(bean)) {
                bean.setSelected(true);
                holder.checkBox.setSelected(!selected);
            } else {
                MessageDialog madialog = new MessageDialog(adapter.order, "","请选择同一订单下的商品进行退货"
                );
                madialog.show();
            }
        }
    }
}
