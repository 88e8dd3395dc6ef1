/*
 * Minus-button handler bound to one cart row. It reads the row's quantity field and decrements it.
 * The new count is either written into MallData.cart, followed by the fragment's startTask, or, at
 * zero, a ConfirmDialog wired to CartItemActionListener is opened. adapter.minQty holds the
 * working value that both listeners share.
 */
package com.ih.mallstore.act;

import com.ih.mallstore.R;

import android.view.View;

import com.ih.mallstore.bean.MallData;
import com.ih.paywallet.util.DialogUtil;
import com.ih.mallstore.view.ConfirmDialog;

/**
 * 
 * Decreases the quantity of a cart item; asks whether to delete it when it would drop to zero.
 * 
 */
class CartNumberClickListener implements View.OnClickListener {

	final CartFragment.CartAdapter adapter;
	final CartFragment.CartAdapter.CartItemHolder viewHolder;
	final int position;

	CartNumberClickListener(CartFragment.CartAdapter cartAdapter, CartFragment.CartAdapter.CartItemHolder holder, int pos) {
		adapter = cartAdapter;
		viewHolder = holder;
		position = pos;
	}

	@Override
	public void onClick(View v) {
		// An empty field gives a toast asking for a quantity and stops here.
		if (viewHolder.qtyEdit.getText().toString().length() == 0) {
			DialogUtil.showToast(adapter.fragment.getActivity(), "请填写数量");
			return;
		}
		adapter.minQty = Integer.valueOf(viewHolder.qtyEdit.getText()
				.toString()).intValue();
		// A field already at 0 is left alone; a field at 1 becomes 0 below and opens the delete
		// dialog.
		if (adapter.minQty == 0) {
			return;
		}
		adapter.minQty--;
		if (adapter.minQty <= 0) {
			// A new dialog is built only when none is stored or the stored one is hidden, so taps
			// never stack dialogs.
			if (adapter.fragment.loadingView == null  || !adapter.fragment.loadingView.isShowing())
			{
				adapter.fragment.loadingView = new ConfirmDialog(adapter.fragment.getActivity(), R.layout.confirm_dialog, 0, "提示", "是否删除该商品", new CartItemActionListener(this));
				adapter.fragment.loadingView.show();
			}
		
		} else {

			viewHolder.qtyEdit.setText(adapter.minQty +"");
			MallData.cart.get(position).setNum(adapter.minQty);			// save data
			adapter.fragment.startTask();
		}

	}
}
