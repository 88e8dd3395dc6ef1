/*
 * On click, runs the dining activity's amount calculation without changing any selection first.
 */
package com.ih.paywallet.act;

import android.view.View;

class RecalculateClickListener implements View.OnClickListener {

    final Pay_SelectionDiningAct activity;

    RecalculateClickListener(Pay_SelectionDiningAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.calculateAmount();
    }
}
