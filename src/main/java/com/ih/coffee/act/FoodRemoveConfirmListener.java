/*
 * Runs when the user confirms removing a food row offered by FoodDecreaseClickListener. It closes
 * the dialog, removes the row at the position captured by that listener, writes the new total and
 * refreshes the list.
 */
package com.ih.coffee.act;

import android.view.View;

class FoodRemoveConfirmListener implements View.OnClickListener {
    final FoodDecreaseClickListener parent;

    FoodRemoveConfirmListener(FoodDecreaseClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.adapter.act.dialog.dismiss();
        // List.remove(int) removes by index, so the position bound to the decrease listener must
        // still point at the same row when the user confirms.
        parent.adapter.act.addFoodlist.remove(parent.position);
        if (parent.adapter.act.changeMode) {
            parent.adapter.act.oPrice.setText("￥" + parent.adapter.act.getPrice(parent.adapter.act.addFoodlist));
        } else {
            parent.adapter.act.price.setText("￥" + parent.adapter.act.getPrice(parent.adapter.act.addFoodlist));
        }
        parent.adapter.act.adapter.notifyDataSetChanged();
    }
}
