/*
 * Minus button for one gift cart row. It parses the quantity field into the adapter's shared
 * defaultNum and lowers it by one; for example, 3 becomes 2 in both the field and MallData.gift,
 * and then the price is refreshed. Going from 1 to 0 opens a delete confirmation instead.
 */
package com.ih.mallstore.act;

import com.ih.mallstore.R;

import android.view.View;

import com.ih.mallstore.bean.MallData;
import com.ih.paywallet.util.DialogUtil;
import com.ih.mallstore.view.ConfirmDialog;

class GiftNumDecreaseListener implements View.OnClickListener {
    final SGoods_GiftCart.CartAdapter outer;
    final SGoods_GiftCart.CartAdapter.CartItemHolder holder;
    final int position;

    GiftNumDecreaseListener(SGoods_GiftCart.CartAdapter outer, SGoods_GiftCart.CartAdapter.CartItemHolder holder, int position) {
        this.outer = outer;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (holder.numEdit.getText().toString().length() == 0) {
            // An empty field only shows a toast asking for a quantity.
            DialogUtil.showToast(outer.giftCart, "请填写数量");
            return;
        }

        outer.defaultNum = Integer.valueOf(holder.numEdit.getText().toString());
        // A field already at 0 has nothing to lower.
        if (outer.defaultNum == 0)
            return;

        outer.defaultNum = outer.defaultNum - 1;
        if (outer.defaultNum <= 0) {
            // 弹出是否删除对话框
            if (outer.giftCart.dialog == null || !outer.giftCart.dialog.isShowing()) {
                outer.giftCart.dialog = new ConfirmDialog(
                        outer.giftCart,
                        R.layout.confirm_dialog,
                        0,
                        "提示",
                        "是否删除该商品",
                        new GiftDeleteDialogListener(this));

                outer.giftCart.dialog.show();
            }
        } else {
            holder.numEdit.setText(outer.defaultNum + "");
            MallData.gift.get(position).setNum(outer.defaultNum);
            outer.giftCart.refreshPrice();
        }
    }
}
