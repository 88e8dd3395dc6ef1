/*
 * Click listener that ignores every click, for views that should react to nothing.
 */
package com.ih.mallstore.act;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final SC_GoodsRejectedEdit edit;

    NoOpClickListener(SC_GoodsRejectedEdit edit) {
        this.edit = edit;
    }

    @Override
    public void onClick(View v) {
    }
}
