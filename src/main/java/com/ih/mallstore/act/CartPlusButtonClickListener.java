/*
 * Increases one cart row's quantity by one, capped at 9999. The new value goes into both the row's
 * edit field and MallData.cart at the captured position, and then the fragment's totals are
 * recalculated.
 */
package com.ih.mallstore.act;

import android.view.View;

import com.ih.mallstore.bean.MallData;
import com.ih.paywallet.util.DialogUtil;

class CartPlusButtonClickListener implements View.OnClickListener {
    final CartFragment.CartAdapter adapter;
    final CartFragment.CartAdapter.CartItemHolder holder;
    final int position;

    CartPlusButtonClickListener(CartFragment.CartAdapter adapter, CartFragment.CartAdapter.CartItemHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // An empty field only shows a toast; the cart is left unchanged.
        if (holder.qtyEdit.getText().toString().length() == 0) {
            DialogUtil.showToast(adapter.fragment.getActivity(), "请填写数量");
        } else {
            final int num = Integer.valueOf(holder.qtyEdit.getText().toString()) + 1;
            // Example: 9999 becomes 10000 and is capped back to 9999.
            int qty = num > 9999 ? 9999 : num;

            holder.qtyEdit.setText("" + qty);
            MallData.cart.get(position).setNum(qty);

            // Recalculates the footer totals and the main activity's price from the updated cart.
            adapter.fragment.startTask();
        }
    }
}
