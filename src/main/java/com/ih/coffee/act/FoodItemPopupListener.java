/*
 * Opens the activity's shared add/delete popup above a tapped ordered dish, after storing that
 * dish's index, found by finditem, in pressedFood.
 */
package com.ih.coffee.act;

import android.view.View;

import com.ih.coffee.bean.FoodBean;

/**
 * 点击所点菜品时弹出增减菜单。
 */
class FoodItemPopupListener implements View.OnClickListener {

    final OF_OrderFoodAct activity;

    final FoodBean food;

    FoodItemPopupListener(OF_OrderFoodAct activity, FoodBean food) {
        this.activity = activity;
        this.food = food;
    }

    @Override
    public void onClick(View v) {
        activity.pressedFood = activity.finditem(food.getId());
        // The x offset centres the popup, e.g. a width of 200 and a popWitdh of 120 give 40. The
        // negative y lifts it by the anchor and popup heights so it sits just above the view.
        activity.pop.showAsDropDown(v, (v.getWidth() - activity.popWitdh) / 2,
                -(v.getHeight() + activity.popHeight));
    }
}
