/*
 * Hosts a GridView inside PullToRefreshBase and listens to its scrolling, calling onReachEnd once
 * the last item is fully on screen. onReachEnd itself blocks repeat requests until
 * onRefreshComplete.
 */
package com.ih.mallstore.pullgrid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.GridView;

/**
 * GridView that asks for the next page when it is scrolled to its last row.
 */
public class PullToRefreshGridView extends PullToRefreshBase<GridView> implements AbsListView.OnScrollListener {

	public PullToRefreshGridView(Context context) {
		super(context);
	}

	public PullToRefreshGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected GridView createRefreshableView(Context context) {
		GridView gridView = new GridView(context);
		gridView.setOnScrollListener(this);
		return gridView;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Example: 20 items with the first visible at 12 and 8 visible gives 20 >= 20. The last
		// child must also end inside the grid, and firstVisibleItem > 0 keeps a grid that fits
		// wholly on screen from asking.
		if (totalItemCount > 0 && visibleItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
				&& view.getChildAt(visibleItemCount - 1) != null
				&& view.getChildAt(visibleItemCount - 1).getBottom() <= view.getHeight()
				&& firstVisibleItem > 0) {
			onReachEnd();
		}
	}
}
