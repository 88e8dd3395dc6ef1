/*
 * Shows the quantity popup of Coffee_OrderFoodActOld centred directly above the tapped cart item.
 * It records that item's cart index in pressedFood for the add and delete buttons.
 */
package com.ih.coffee.page;

import android.view.View;

import com.ih.coffee.bean.FoodBean;

class OldFoodItemClickListener implements View.OnClickListener {
    final Coffee_OrderFoodActOld activity;
    final FoodBean food;

    OldFoodItemClickListener(Coffee_OrderFoodActOld activity, FoodBean food) {
        this.activity = activity;
        this.food = food;
    }

    @Override
    public void onClick(View v) {
        activity.pressedFood = activity.finditem(food.getId());
        // The y offset lifts the popup by the view's height plus its own, placing it just above
        // the item.
        activity.pop.showAsDropDown(v, (v.getWidth() - activity.popWitdh) / 2, -(v.getHeight() + activity.popHeight));
    }
}
