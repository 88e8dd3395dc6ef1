/*
 * Handles taps on the add buttons of the paired food rows. The FoodBean tagged on the tapped view
 * is opened by id when is_show is "1"; otherwise a taste picker opens when support_taste is "1".
 */
package com.ih.coffee.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.ih.coffee.bean.FoodBean;

class FoodAddClickListener2 implements OnClickListener {
    final FoodRecommendAdapter2 adapter;

    FoodAddClickListener2(FoodRecommendAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        FoodBean foodBean = (FoodBean) v.getTag();
        if (foodBean.getIs_show().equals("1")) {
            adapter.actionListener.onDetailById(foodBean.getId());
        } else if (foodBean.getSupport_taste().equals("1")) {
            adapter.actionListener.onTasteSelected(foodBean);
        }
    }
}
