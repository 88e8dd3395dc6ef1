package com.ih.mallstore.yoox;

import android.support.v7.widget.RecyclerView;
import android.util.Log;

/**
 * Mirrors the horizontal scrolling of the first goods grid onto the second one,
 * divided by the current speed rate.
 */
class GoodGridList1ScrollListener extends  RecyclerView.OnScrollListener {

	GoodGridList1ScrollListener(GridList_GoodAct_Horizontal gridList_GoodAct_Horizontal) {
		this.owner = gridList_GoodAct_Horizontal;
	}
	
	final GridList_GoodAct_Horizontal owner;

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx,
			int dy) {
		Log.i("TEST", "1 onScrollChange:distanceX = "+dx);
		
		// Mirrors only while grid 1 is touched and fling is set, so grid 2's listener never
		// bounces this scroll back.
		if (owner.touchlist==1&&owner.fling) {
			// Integer division: dx 10 at speedrate 3 gives 3, dx 2 gives 0.
			owner.goodGridlist2.scrollBy((int)dx/owner.speedrate, 0);
		}
	}

}
