/*
 * On click, asks the selection activity's goods handler to query the sign list again.
 */
package com.ih.paywallet.act;

import android.view.View;

class ChannelRefreshClickListener implements View.OnClickListener {

    final Pay_SelectionCBS activity;

    ChannelRefreshClickListener(Pay_SelectionCBS activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goodshandler.querySignList();
    }
}
