/*
 * Scrolls goodGridlist1 by the reported distance divided by speedrate, sets touchlist to 2 and
 * turns fling off until onLoadFinished.
 */
package com.ih.mallstore.yoox;

import com.ih.mallstore.adapter.LoadCallback;

class GridListLeftScrollListener implements LoadCallback
{
	final GridList_GoodAct_Horizontal activity;

	GridListLeftScrollListener(GridList_GoodAct_Horizontal activity)
	{
		this.activity = activity;
	}
	@Override
	public void onPageLoaded(int f)
	{
		activity.fling = false;
		activity.touchlist = 2;
		// Integer division: f = 90 with a speedrate of 3 scrolls 30 px.
		activity.goodGridlist1.scrollBy(f / activity.speedrate, 0);
	}

	@Override
	public void onLoadFinished()
	{
		activity.fling = true;
	}
}
