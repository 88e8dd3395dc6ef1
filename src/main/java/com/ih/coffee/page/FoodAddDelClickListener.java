/*
 * Handles the add and remove buttons of the quantity popup in Coffee_OrderFoodAct. pressedFood is
 * an index into two parallel lists: addFoodlist holds cart entries and dishitemlist holds their
 * views. Both lists must stay aligned, because each step addresses the same index in both.
 */
package com.ih.coffee.page;

import android.view.View;

import com.ih.coffee.R;

class FoodAddDelClickListener implements View.OnClickListener {
    final Coffee_OrderFoodAct activity;

    FoodAddDelClickListener(Coffee_OrderFoodAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // -1 means no cart item is currently selected, so neither button can act.
        if (activity.pressedFood == -1)
            return;
        int id = v.getId();
        if (id == R.id.foodAdd) {
            activity.addFoodlist.get(activity.pressedFood).addDish();
            activity.modifyAnima(activity.pressedFood);
        } else if (id == R.id.foodDel) {
            // delDish reports whether the item still has a quantity left. When it returns false,
            // the entry is removed from the cart and from the bar.
            if (activity.addFoodlist.get(activity.pressedFood).delDish()) {
                //更改dishesitem中的菜品数量
                activity.modifyAnima(activity.pressedFood);
            } else {
                //删除这个菜
                activity.pop.dismiss();
                // The view is fetched from dishitemlist by the same index before that entry is
                // removed. Reversing the last two steps would remove the wrong view.
                activity.addFoodlist.remove(activity.pressedFood);
                activity.dishslayout.removeView(activity.dishitemlist.get(activity.pressedFood));
                activity.dishitemlist.remove(activity.pressedFood);
            }
        }
    }
}
