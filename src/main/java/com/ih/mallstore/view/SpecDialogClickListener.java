/*
 * One handler for the spec dialog's plus, minus, confirm and size-guide views; every click first
 * needs a non-empty quantity.
 */
package com.ih.mallstore.view;

import com.ih.mallstore.R;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ih.mallstore.bean.GoodBean;
import com.ih.mallstore.yoox.Yoox_SizesAct;

class SpecDialogClickListener implements View.OnClickListener {
	final GoodSpecDialog dialog;

	SpecDialogClickListener(GoodSpecDialog d) {
		dialog = d;
	}

	@Override
	public void onClick(View v) {
		// An empty quantity stops every action, including opening the size guide.
		if (dialog.quantityInput.getText().toString().length() == 0) {
			Toast.makeText(dialog.getContext(), "请填写数量", 500)
					.show();
			return;
		}
		// Text that does not parse as an integer makes Integer.valueOf throw
		// NumberFormatException.
		int qty = Integer.valueOf(dialog.quantityInput.getText().toString());

		int id = v.getId();
		if (id == R.id.confirm_button) {
			// checkStock also fixes skuIndex, which the fields below read from good.getTypes().
			boolean valide = dialog.checkStock(qty);
			if (valide) {
				GoodBean good = new GoodBean();
				good.setId(dialog.good.getId());
				good.setSpec1(dialog.good.getTypes().get(dialog.skuIndex)
						.getSpec_v1());
				good.setSpec2(dialog.good.getTypes().get(dialog.skuIndex)
						.getSpec_v2());
				good.setName(dialog.good.getName());
				good.setPrice(dialog.good.getTypes().get(dialog.skuIndex)
						.getPrice());
				// Only the first picture, if any, goes into the cart item.
				if (dialog.good.getS_pic().size() > 0) {
					good.setS_pic(dialog.good.getS_pic().get(0));
				}
				good.setType(dialog.good.getTypes().get(dialog.skuIndex).getSpec_id());
				good.setProduct_code(dialog.good.getProduct_code());
				good.setStoreid(dialog.good.getStore_id());
				good.setStoreName(dialog.good.getStore_name());
				good.setSpec_qty(dialog.good.getSpec_qty());
				good.setSpec_k1(dialog.good.getSpec_k1());
				good.setSpec_k2(dialog.good.getSpec_k2());
				good.setBrand(dialog.good.getBrand());
				good.setNum(qty);
				dialog.callback.onGoodSelected(good);
				dialog.dismiss();
			}
		} else if (id == R.id.plus_button) { // 添加
			// Capped at 9999.
			qty = qty + 1;
			if (qty > 9999) {
				qty = 9999;
			}
			dialog.quantityInput.setText(qty + "");
		} else if (id == R.id.minus_button) { // 减少
			// Never goes below 1: 1 minus 1 gives 0, which is reset to 1.
			qty = qty - 1;
			if (qty <= 0) {
				qty = 1;
			}
			dialog.quantityInput.setText(qty + "");
		} else if (id == R.id.size_guide) {
			// Opens the size-guide screen with the good's size-guide image URL.
			Intent intent = new Intent(dialog.getContext(),
					Yoox_SizesAct.class);
			intent.putExtra("ImageUrl", dialog.good.getSize_guide());
			dialog.getContext().startActivity(intent);
		}
	}
}
