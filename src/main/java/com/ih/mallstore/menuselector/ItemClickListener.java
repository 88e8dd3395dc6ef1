package com.ih.mallstore.menuselector;

import android.view.View;

/**
 * A tap on a ViewLeft choice: it becomes the shown text, and the select listener gets its
 * position and text.
 */
class ItemClickListener implements TextAdapter.OnItemClickListener {

	final ViewLeft viewLeft;
	final String[] items;

	ItemClickListener(ViewLeft viewLeft, String[] items) {
		this.viewLeft = viewLeft;
		this.items = items;
	}

	@Override
	public void onItemClick(View view, int position) {
		viewLeft.showText = items[position];
		if (viewLeft.mOnSelectListener != null) {
			viewLeft.mOnSelectListener.onItemSelected(position, items[position]);
		}
	}
}
