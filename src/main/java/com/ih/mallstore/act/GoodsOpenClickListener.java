/*
 * Opens the detail screen for a cart row's goods. It picks Goods_DetailAct when
 * AppUtils.isSpecialProduceCodeValue accepts the product code, and SGoods_DetailAct otherwise.
 * Both paths pass the cart item's id and first store the code under Produce_code_Tmp.
 */
package com.ih.mallstore.act;

import android.content.Intent;
import android.view.View;

import com.ih.impl.util.PrefsUtil;
import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.yoox.Goods_DetailAct;

class GoodsOpenClickListener implements View.OnClickListener {
	
	final CartFragment.CartAdapter adapter;
	final String productCode;
	final int position;

	GoodsOpenClickListener(CartFragment.CartAdapter cartAdapter, String temp, int pos) {
		adapter = cartAdapter;
		productCode = temp;
		position = pos;
	}

	public void onClick(View v) {
		// deal with normal goods
		if (AppUtils.isSpecialProduceCodeValue(productCode)) {
			Intent intent = new Intent(adapter.fragment.getActivity(), Goods_DetailAct.class);
			intent.putExtra("id", MallData.cart.get(position).getId());
			// Only this path adds FLAG_ACTIVITY_CLEAR_TOP, so an existing Goods_DetailAct in the
			// task is reused and the activities above it are closed.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			PrefsUtil.putString(adapter.fragment.getActivity(), "Produce_code_Tmp", productCode);
			adapter.fragment.startActivity(intent);
		}
		// deal with special goods
		else {
			Intent intent = new Intent(adapter.fragment.getActivity(), SGoods_DetailAct.class);
			intent.putExtra("id", MallData.cart.get(position).getId());
			PrefsUtil.putString(adapter.fragment.getActivity(), "Produce_code_Tmp", productCode);
			adapter.fragment.startActivity(intent);
		}

	}
}
