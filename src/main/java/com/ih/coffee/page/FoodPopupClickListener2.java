/*
 * Opens the shared count popup above the tapped tray item, first storing that food's index in
 * host.pressedFood for FoodCountClickListener. Taste-capable foods hide the add button and use
 * five sevenths of the upward offset. For example, a height of 70 and a popHeight of 140 give
 * -(210)/7*5 = -150.
 */
package com.ih.coffee.page;

import android.view.View;

import com.ih.coffee.bean.FoodBean;

class FoodPopupClickListener2 implements View.OnClickListener {

    final FoodBean food;
    final Coffee_SearchAct host;

    FoodPopupClickListener2(Coffee_SearchAct activity, FoodBean bean) {
        host = activity;
        food = bean;
    }

    @Override
    public void onClick(View view) {
        host.pressedFood = host.finditem(food.getId());
        int yOffset;
        if (food.getSupport_taste().equals("1")) {
            host.foodAdd.setVisibility(View.GONE);
            yOffset = -(view.getHeight() + host.popHeight) / 7 * 5;
        } else {
            yOffset = -(view.getHeight() + host.popHeight);
            host.foodAdd.setVisibility(View.VISIBLE);
        }
        host.pop.showAsDropDown(view, (view.getWidth() - host.popWitdh) / 2, yOffset);
    }
}
