/*
 * Closes the search activity by calling finish on the activity the listener was built with.
 */
package com.ih.mallstore.act;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final SGoods_SearchAct searchAct;

    BackClickListener(SGoods_SearchAct act) {
        this.searchAct = act;
    }

    @Override
    public void onClick(View v) {
        searchAct.finish();
    }
}
