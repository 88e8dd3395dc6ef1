/*
 * Closes the Coffee_Introduction screen when its back control is clicked.
 */
package com.ih.coffee.page;

import android.view.View;

class IntroductionBackListener implements View.OnClickListener{

    final Coffee_Introduction act;

    IntroductionBackListener(Coffee_Introduction act){
        this.act = act;
    }

    @Override
    public void onClick(View v) {
        act.finish();
    }
}
