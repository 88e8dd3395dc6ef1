/*
 * Changes the count of the ordered dish whose index is in pressedFood, using the popup's add and
 * delete buttons, and replays modifyAnima after each change.
 */
package com.ih.coffee.act;

import android.view.View;

import com.ih.coffee.R;

/**
 * 所点菜品的增减按钮。
 */
class FoodCountClickListener implements View.OnClickListener {

    final OF_OrderFoodAct activity;

    FoodCountClickListener(OF_OrderFoodAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A pressedFood of -1 means no dish is selected, so both buttons do nothing.
        if (activity.pressedFood != -1) {
            int id = v.getId();
            if (id == R.id.foodAdd) {
                activity.addFoodlist.get(activity.pressedFood).addDish();
                activity.modifyAnima(activity.pressedFood);
            } else if (id == R.id.foodDel) {
                if (activity.addFoodlist.get(activity.pressedFood).delDish()) {
                    activity.modifyAnima(activity.pressedFood);
                } else {
                    activity.pop.dismiss();
                    activity.addFoodlist.remove(activity.pressedFood);
                    activity.dishslayout.removeView(activity.dishitemlist.get(activity.pressedFood));
                    activity.dishitemlist.remove(activity.pressedFood);
                }
            }
        }
    }
}
