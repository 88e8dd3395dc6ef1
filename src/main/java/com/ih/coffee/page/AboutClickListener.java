/*
 * Click listener bound to a Coffee_AboutAct; its onClick body is empty, so clicks have no effect.
 */
package com.ih.coffee.page;

import android.view.View;

class AboutClickListener implements View.OnClickListener {
    final Coffee_AboutAct activity;

    AboutClickListener(Coffee_AboutAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
