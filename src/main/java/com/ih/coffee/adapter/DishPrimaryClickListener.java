package com.ih.coffee.adapter;

import android.view.View;

/**
 * Calls onAddDishClick on the adapter's cb on every click, whichever view was clicked.
 */
class DishPrimaryClickListener implements View.OnClickListener {
    final DishDisplayListAdapter adapter;

    DishPrimaryClickListener(DishDisplayListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.cb.onAddDishClick();
    }
}
