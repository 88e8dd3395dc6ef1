/*
 * Responds to taps on rows of the order's food list by reading the FoodBean at the tapped position
 * from addFoodlist. The position must be within the list's range.
 */
package com.ih.coffee.act;

import android.view.View;
import android.widget.AdapterView;

import com.ih.coffee.bean.FoodBean;

class OrderFoodItemClickListener implements AdapterView.OnItemClickListener {
    final OF_OrderDetailAct activity;

    OrderFoodItemClickListener(OF_OrderDetailAct activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FoodBean b = activity.addFoodlist.get(position);
    }
}
