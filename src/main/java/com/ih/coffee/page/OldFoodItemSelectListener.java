/*
 * Handles taps on the food grid of Coffee_OrderFoodActOld. Position indexes allfoodlist; the
 * tapped food's image is stored for a later detail launch, and then its view, position, tag id and
 * id go to setClickInfo.
 */
package com.ih.coffee.page;

import android.view.View;
import android.widget.AdapterView;

class OldFoodItemSelectListener implements AdapterView.OnItemClickListener {
    final Coffee_OrderFoodActOld activity;

    OldFoodItemSelectListener(Coffee_OrderFoodActOld activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // activity.img is later sent as the img extra by OldGoodsDetailCallback.
        activity.img = activity.allfoodlist.get(position).getImg();
        activity.setClickInfo(view, position, activity.allfoodlist.get(position).getFoodTagId(), activity.allfoodlist.get(position).getId());
    }
}
