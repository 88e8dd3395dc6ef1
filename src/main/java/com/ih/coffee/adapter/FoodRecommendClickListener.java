/*
 * Add-button handler for one row. If the adapter's listener is set, it passes the view and
 * position captured at construction to onAddClick, not the tapped view.
 */
package com.ih.coffee.adapter;

import android.view.View;
import android.view.View.OnClickListener;

class FoodRecommendClickListener implements OnClickListener {
    final FoodRecommendAdapter adapter;
    private final View view;
    private final int position;

    FoodRecommendClickListener(FoodRecommendAdapter adapter, View view, int position) {
        this.adapter = adapter;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onAddClick(view,
                    position);
        }
    }
}
