/*
 * Minus button for one cart row. It reads the row's quantity field, lowers it by one, writes the
 * new value into the cart entry and recomputes the totals. When the result would be zero, the
 * entry is left unchanged and a ConfirmDialog, handled by DeleteDialogClickListener, asks whether
 * to delete the item.
 */
package com.ih.mallstore.yoox;

import android.view.View;

import com.ih.mallstore.R;
import com.ih.mallstore.bean.MallData;
import com.ih.paywallet.util.DialogUtil;
import com.ih.mallstore.view.ConfirmDialog;

class QuantityDecreaseListener implements View.OnClickListener {
    final CartFragment.CartAdapter adapter;
    final CartFragment.CartAdapter.CartViewHolder holder;
    final int position;

    QuantityDecreaseListener(CartFragment.CartAdapter ca, CartFragment.CartAdapter.CartViewHolder cvh, int p) {
        adapter = ca;
        holder = cvh;
        position = p;
    }

    @Override
    public void onClick(View v) {
        // An empty field only gets a toast asking for a quantity.
        if (holder.quantityEdit.getText().toString().length() == 0) {
            DialogUtil.showToast(adapter.fragment.getActivity(), "请填写数量");
            return;
        }
        adapter.quantity = Integer.valueOf(holder.quantityEdit.getText()
                .toString());
        // A field at 0 is left alone. For example "3" becomes 2 and is saved, and "1" becomes 0,
        // which opens the dialog.
        if (adapter.quantity != 0) {
            adapter.quantity--;
            if (adapter.quantity <= 0) {
                // A new dialog is made only when none is showing, so repeated taps don't stack
                // dialogs.
                if (adapter.fragment.deleteDialog == null
                        || !adapter.fragment.deleteDialog.isShowing()) {
                    adapter.fragment.deleteDialog = new ConfirmDialog(
                            adapter.fragment.getActivity(),
                            R.layout.confirm_dialog, 0, "提示", "是否删除该商品",
                            new DeleteDialogClickListener(this));
                    adapter.fragment.deleteDialog.show();
                }

            } else {
                holder.quantityEdit.setText(adapter.quantity + "");
                MallData.cart.get(position).setNum(adapter.quantity);
                adapter.fragment.startTask();
            }
        }
    }
}
