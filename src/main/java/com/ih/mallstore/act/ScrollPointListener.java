/*
 * Keeps the detail image indicator dots in step with the gallery, marking the dot at each newly
 * selected position.
 */
package com.ih.mallstore.act;

import android.view.View;
import android.widget.AdapterView;

class ScrollPointListener implements AdapterView.OnItemSelectedListener {
    final SGoods_DetailImages owner;

    ScrollPointListener(SGoods_DetailImages owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> v, View view, int position, long id) {
        owner.mScrollPoints.changeSelectedPoint(position);
    }

    /**
     * No selection leaves the dots unchanged.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
