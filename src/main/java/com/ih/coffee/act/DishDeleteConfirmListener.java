/*
 * Confirm button of the remove-dish dialog: it dismisses the dialog, removes the dish at the
 * originating listener's position from addFoodlist, recomputes the price label and refreshes the
 * food adapter.
 */
package com.ih.coffee.act;

import android.view.View;

class DishDeleteConfirmListener implements View.OnClickListener {

    final DishDeleteListener item;

    DishDeleteConfirmListener(DishDeleteListener ct1) {
        item = ct1;
    }

    @Override
    public void onClick(View view) {
        item.adapter.activity.dialog.dismiss();
        // Uses the position captured when the row listener was built.
        item.adapter.activity.addFoodlist.remove(item.position);
        item.adapter.activity
                .price.setText((new StringBuilder("\uFFE5")).append(
                item.adapter.activity.getPrice(item.adapter.activity.addFoodlist)).toString());
        item.adapter.activity.adapter.notifyDataSetChanged();
    }
}
