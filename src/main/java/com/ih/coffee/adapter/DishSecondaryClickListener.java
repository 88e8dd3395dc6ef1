package com.ih.coffee.adapter;

import android.view.View;

/**
 * Calls onDetailClick on the adapter's cb on every click, whichever view was clicked.
 */
class DishSecondaryClickListener implements View.OnClickListener {
    final DishDisplayListAdapter adapter;

    DishSecondaryClickListener(DishDisplayListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.cb.onDetailClick();
    }
}
