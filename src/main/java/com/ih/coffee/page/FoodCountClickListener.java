/*
 * Handles the popup's add and delete buttons for the dish at host.pressedFood, which is -1 when no
 * dish is selected. Add raises the count. Delete lowers it, and when delDish returns false the
 * popup closes and the dish and its tray view are removed.
 */
package com.ih.coffee.page;

import android.view.View;

import com.ih.coffee.R;
import com.ih.coffee.bean.FoodBean;

class FoodCountClickListener implements View.OnClickListener {

    final Coffee_SearchAct host;

    FoodCountClickListener(Coffee_SearchAct activity) {
        host = activity;
    }

    @Override
    public void onClick(View view) {
        if (host.pressedFood != -1) {
            int id = view.getId();
            if (id == R.id.foodAdd) {
                ((FoodBean) host.addFoodlist.get(host.pressedFood)).addDish();
                host.modifyAnima(host.pressedFood);

            } else if (id == R.id.foodDel) {
                if (((FoodBean) host.addFoodlist.get(host.pressedFood)).delDish()) {
                    host.modifyAnima(host.pressedFood);
                } else {
                    host.pop.dismiss();
                    // Both lists are indexed by pressedFood here, so they are removed at the same
                    // position.
                    host.addFoodlist.remove(host.pressedFood);
                    host.dishslayout.removeView(host.dishitemlist.get(host.pressedFood));
                    host.dishitemlist.remove(host.pressedFood);
                }
            }
        }
    }
}
