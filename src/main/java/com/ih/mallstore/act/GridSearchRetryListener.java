/*
 * Retry button: removes the error prompt and requests the first page again for the screen's
 * current type.
 */
package com.ih.mallstore.act;

import android.view.View;

class GridSearchRetryListener implements View.OnClickListener {
    final SGoods_GridSearchResult search;

    GridSearchRetryListener(SGoods_GridSearchResult search) {
        this.search = search;
    }

    @Override
    public void onClick(View v) {
        search.loadview.removeCurrent();
        search.requestFirst(search.type);
    }
}
