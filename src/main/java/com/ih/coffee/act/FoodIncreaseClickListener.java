/*
 * Handles the plus button on one food row. It calls addDish() on the item at the bound position,
 * recomputes the total from all of addFoodlist, and redraws the list.
 */
package com.ih.coffee.act;

import android.view.View;

class FoodIncreaseClickListener implements View.OnClickListener {
    final OF_OrderDetailAct.FoodAdapter adapter;
    final int position;

    FoodIncreaseClickListener(OF_OrderDetailAct.FoodAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.act.addFoodlist.get(position).addDish();
        // The same total is written to oPrice in change mode or to price otherwise, mirroring the
        // decrease and remove paths.
        if (adapter.act.changeMode) {
            adapter.act.oPrice.setText("￥" + adapter.act.getPrice(adapter.act.addFoodlist));
        } else {
            adapter.act.price.setText("￥" + adapter.act.getPrice(adapter.act.addFoodlist));
        }
        adapter.act.adapter.notifyDataSetChanged();
    }
}
