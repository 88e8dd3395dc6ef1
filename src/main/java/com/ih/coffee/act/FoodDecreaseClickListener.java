/*
 * Handles the minus button on one food row. When delDish() returns true, the row stays and only
 * the total and list refresh. When it returns false, a confirmation dialog is shown, and
 * FoodRemoveConfirmListener can remove the row.
 */
package com.ih.coffee.act;

import android.view.View;

import com.ih.coffee.view.MessageDialog;

class FoodDecreaseClickListener implements View.OnClickListener {
    final OF_OrderDetailAct.FoodAdapter adapter;
    final int position;

    FoodDecreaseClickListener(OF_OrderDetailAct.FoodAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // In change mode the total goes to oPrice, otherwise to price. getPrice recomputes it from
        // the whole addFoodlist, so the "￥" label matches the list after this change.
        if (adapter.act.addFoodlist.get(position).delDish()) {
            if (adapter.act.changeMode) {
                adapter.act.oPrice.setText("￥" + adapter.act.getPrice(adapter.act.addFoodlist));
            } else {
                adapter.act.price.setText("￥" + adapter.act.getPrice(adapter.act.addFoodlist));
            }
            adapter.act.adapter.notifyDataSetChanged();
        } else {
            // The dialog is stored on the activity so that FoodRemoveConfirmListener can dismiss
            // it later. `this` is passed so the confirm step reuses the same adapter and row
            // position.
            adapter.act.dialog = new MessageDialog(adapter.act, "提示", "确认删除", new FoodRemoveConfirmListener(this), false);
            adapter.act.dialog.show();
        }
    }
}
