package com.ih.mallstore.yoox;

import android.support.v7.widget.RecyclerView;
import android.util.Log;

/**
 * Mirrors the horizontal scrolling of the second goods grid onto the first one,
 * divided by the current speed rate.
 */
class GoodGridList2ScrollListener extends RecyclerView.OnScrollListener {

	GoodGridList2ScrollListener(GridList_GoodAct_Horizontal gridList_GoodAct_Horizontal) {
		this.owner = gridList_GoodAct_Horizontal;
	}

	final GridList_GoodAct_Horizontal owner;

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx,
			int dy) {
		Log.i("TEST", "2 onScrollChange:distanceX = "+dx);
		// Mirrors only while grid 2 is touched and fling is set, so grid 1's listener never
		// bounces this scroll back.
		if (owner.touchlist==2&&owner.fling) {
			// Integer division: dx 10 at speedrate 3 gives 3, dx 2 gives 0.
			owner.goodGridlist1.scrollBy((int)dx/owner.speedrate, 0);
		}
	}

}
