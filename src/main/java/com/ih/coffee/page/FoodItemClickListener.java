/*
 * Opens the quantity popup above a tapped cart item in Coffee_OrderFoodAct and records which cart
 * index the popup is editing.
 */
package com.ih.coffee.page;

import android.view.View;

import com.ih.coffee.bean.FoodBean;

class FoodItemClickListener implements View.OnClickListener {
    final Coffee_OrderFoodAct activity;
    final FoodBean food;

    FoodItemClickListener(Coffee_OrderFoodAct activity, FoodBean food) {
        this.activity = activity;
        this.food = food;
    }

    @Override
    public void onClick(View v) {
        // finditem maps the dish id to its index in the cart; the add and delete buttons later use
        // that index.
        activity.pressedFood = activity.finditem(food.getId());
        int off = 0;
        // Dishes that support tastes hide the add button and sit the popup lower: 5/7 of the full
        // lift. For example, with a view height of 200 and popHeight of 80, integer math gives
        // -(280)/7*5 = -200 instead of -280.
        if (food.getSupport_taste().equals("1")) {
            activity.foodAdd.setVisibility(View.GONE);
            off = -(v.getHeight() + activity.popHeight) / 7 * 5;
        } else {
            off = -(v.getHeight() + activity.popHeight);
            activity.foodAdd.setVisibility(View.VISIBLE);
        }
        // The x offset centres the popup horizontally over the tapped view.
        activity.pop.showAsDropDown(v, (v.getWidth() - activity.popWitdh) / 2, off);
    }
}
