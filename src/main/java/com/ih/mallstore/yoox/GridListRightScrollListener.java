/*
 * Scrolls goodGridlist2 by the reported distance divided by speedrate, sets touchlist to 1 and
 * turns fling off until loading ends.
 */
package com.ih.mallstore.yoox;

import com.ih.mallstore.adapter.LoadCallback;

class GridListRightScrollListener implements LoadCallback
{
	final GridList_GoodAct_Horizontal activity;
	
	GridListRightScrollListener(GridList_GoodAct_Horizontal activity)
	{
		this.activity = activity;
	}

	// 滑动匹配
	@Override
	public void onPageLoaded(int f)
	{
		activity.fling = false;
		// Set to 1, where the left listener sets 2, so the two callbacks mark different values.
		activity.touchlist = 1;
		activity.goodGridlist2.scrollBy(f / activity.speedrate, 0);
	}

	@Override
	public void onLoadFinished()
	{
		activity.fling = true;
	}
}
