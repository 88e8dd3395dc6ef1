/*
 * Minus-button handler for one dish in the take-away order. It asks the FoodBean to drop a portion
 * through delDish; when that returns true it refreshes the total and the list, and when it returns
 * false it opens a MessageDialog whose confirm button is a DishDeleteConfirmListener.
 */
package com.ih.coffee.act;

import android.view.View;

import com.ih.coffee.bean.FoodBean;
import com.ih.coffee.view.MessageDialog;

class DishDeleteListener implements View.OnClickListener {

    final OF_TakeAwayOrderDetailAct.FoodAdapter adapter;
    final int position;

    DishDeleteListener(OF_TakeAwayOrderDetailAct.FoodAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        if (((FoodBean) adapter.activity.addFoodlist.get(position)).delDish()) {

            // The total is recomputed by getPrice over the whole addFoodlist, not adjusted by the
            // removed portion.
            adapter.activity.price.setText((new StringBuilder("\uFFE5")).append(
                    adapter.activity.getPrice(adapter.activity.addFoodlist)).toString());
            adapter.activity.adapter.notifyDataSetChanged();
            return;
        } else {

            // Last portion left: ask before removing the dish entirely
            adapter.activity.dialog =
                    new MessageDialog(adapter.activity, "\u63D0\u793A", "\u786E\u8BA4\u5220\u9664",
                            new DishDeleteConfirmListener(this), false);
            // The dialog is stored on the activity so DishDeleteConfirmListener can dismiss it.
            adapter.activity.dialog.show();

            return;
        }
    }
}
