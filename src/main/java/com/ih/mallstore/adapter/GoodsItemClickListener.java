/*
 * Forwards a tapped row's position to the adapter's PullListener through onPullProgress, and does
 * nothing when no listener is set.
 */
package com.ih.mallstore.adapter;

import android.view.View;

class GoodsItemClickListener implements View.OnClickListener{
    final int position;
    final GoodsAdapter adapter;

GoodsItemClickListener(GoodsAdapter adapter,int position){
    this.adapter = adapter;
    this.position = position;
}

    @Override
    public void onClick(View v) {
        if(adapter.loadMoreListener!=null) {
            adapter.loadMoreListener.onPullProgress(position);
        }
    }

}
