/*
 * Opens a product detail screen for a tapped cart image. AppUtils.isSpecialProduceCodeValue
 * decides which activity opens, based on the item's product code. When it returns true,
 * Goods_DetailAct opens with FLAG_ACTIVITY_CLEAR_TOP; otherwise SGoods_DetailAct opens. Both get
 * the cart item's id and store the product code under Produce_code_Tmp in preferences before
 * starting.
 */
package com.ih.mallstore.yoox;

import android.content.Intent;
import android.view.View;

import com.ih.impl.util.PrefsUtil;
import com.ih.mallstore.act.SGoods_DetailAct;
import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.util.AppUtils;

class ProductClickListener implements View.OnClickListener {
    final CartFragment.CartAdapter adapter;
    final String productCode;
    final int position;

    ProductClickListener(CartFragment.CartAdapter ca, String pc, int p) {
        adapter = ca;
        productCode = pc;
        position = p;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isSpecialProduceCodeValue(productCode)) {
            Intent in1 = new Intent(adapter.fragment.getActivity(), Goods_DetailAct.class);
            // position is the row's cart index when the row was built, and it must still be within
            // MallData.cart when the click comes.
            in1.putExtra("id", MallData.cart.get(position).getId());
            // If that activity is already in the task, the activities above it are finished and it
            // comes to the front instead of a new copy stacking up.
            in1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PrefsUtil.putString(adapter.fragment.getActivity(), "Produce_code_Tmp", productCode);
            adapter.fragment.startActivity(in1);
        } else {
            Intent in1 = new Intent(adapter.fragment.getActivity(), SGoods_DetailAct.class);
            in1.putExtra("id", MallData.cart.get(position).getId());
            PrefsUtil.putString(adapter.fragment.getActivity(), "Produce_code_Tmp", productCode);
            adapter.fragment.startActivity(in1);
        }
    }
}
