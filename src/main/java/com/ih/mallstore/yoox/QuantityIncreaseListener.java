/*
 * Plus button for one cart row. It adds one to the number in the row's field, capped at 9999, then
 * shows it, saves it to the cart entry and recomputes the totals. An empty field only gets a toast
 * asking for a quantity.
 */
package com.ih.mallstore.yoox;

import android.view.View;

import com.ih.mallstore.bean.MallData;
import com.ih.paywallet.util.DialogUtil;

class QuantityIncreaseListener implements View.OnClickListener {
    final CartFragment.CartAdapter adapter;
    final CartFragment.CartAdapter.CartViewHolder holder;
    final int position;

    QuantityIncreaseListener(CartFragment.CartAdapter ca, CartFragment.CartAdapter.CartViewHolder cvh, int p) {
        adapter = ca;
        holder = cvh;
        position = p;
    }

    @Override
    public void onClick(View v) {
        if (holder.quantityEdit.getText().toString().length() == 0) {
            DialogUtil.showToast(adapter.fragment.getActivity(), "请填写数量");
        } else {
            int currentNum = 1 + Integer.valueOf(holder.quantityEdit.getText().toString());
            // Example: 9999 in the field gives 10000, which is capped back to 9999.
            if (currentNum > 9999) currentNum = 9999;
            holder.quantityEdit.setText(currentNum + "");
            MallData.cart.get(position).setNum(currentNum);
            adapter.fragment.startTask();
        }
    }
}
