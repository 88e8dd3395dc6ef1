/*
 * Passes a click on the error hint to its TagGoodsCallback, whose reload sends the tag's goods
 * request again.
 */
package com.ih.coffee.act;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

    final TagGoodsCallback parent;

    RetryClickListener(TagGoodsCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.reload();
    }
}
