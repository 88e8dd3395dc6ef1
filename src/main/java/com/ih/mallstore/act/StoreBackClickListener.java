package com.ih.mallstore.act;

import android.view.View;

/**
 * The store page's back button closes the store page.
 */
class StoreBackClickListener implements View.OnClickListener {
    final Store_MainAct storeAct;

    StoreBackClickListener(Store_MainAct act) {
        this.storeAct = act;
    }

    @Override
    public void onClick(View v) {
        storeAct.finish();
    }
}
