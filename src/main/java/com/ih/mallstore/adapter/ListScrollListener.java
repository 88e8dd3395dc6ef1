/*
 * Stores each scroll's vertical delta dy in the GoodsGridAdapter's animationThreshold, overwriting
 * the last value; dy is positive when the list moves toward its end.
 */
package com.ih.mallstore.adapter;

import android.support.v7.widget.RecyclerView;

class ListScrollListener extends RecyclerView.OnScrollListener {
	final GoodsGridAdapter owner;

	ListScrollListener(GoodsGridAdapter goodsGridAdapter) {
		owner = goodsGridAdapter;
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		owner.animationThreshold = dy;
		super.onScrolled(recyclerView, dx, dy);
	}
}
