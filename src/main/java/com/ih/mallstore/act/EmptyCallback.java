/*
 * Callback whose onComplete does nothing; it keeps a reference to the main activity it was created
 * for.
 */
package com.ih.mallstore.act;

import com.ih.mallstore.util.Callback;

class EmptyCallback implements Callback {
    final SGoods_MainAct activity;

    EmptyCallback(SGoods_MainAct activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(){};
}
