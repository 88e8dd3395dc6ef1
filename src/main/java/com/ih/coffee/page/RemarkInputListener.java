/*
 * Applies a confirmed remark to the food being edited and adds it to the Coffee_OrderFoodAct cart.
 */
package com.ih.coffee.page;

import com.ih.coffee.view.FilterDialog;

class RemarkInputListener implements FilterDialog.OnFilterConfirmListener {
    final Coffee_OrderFoodAct activity;

    RemarkInputListener(Coffee_OrderFoodAct activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String remark) {
        activity.editFood.setRemark(remark);

        // The food is appended even if an entry for it already exists, and the true flag passed to
        // addDish marks this remark path.
        activity.addFoodlist.add(activity.editFood);
        activity.addDish(activity.editFood, true);
    }
}
