package com.ih.coffee.adapter;

import android.view.View;

import com.ih.coffee.bean.ListImgLayoutBean;

/**
 * Reports the item at the position captured at creation, looked up in the adapter's items when
 * clicked.
 */
class CardItemClickListener implements android.view.View.OnClickListener {

	final GoodsScrollAdapter.CardViewHolder holder;
	final GoodsScrollAdapter adapter;

	CardItemClickListener(GoodsScrollAdapter.CardViewHolder cardviewholder,
			GoodsScrollAdapter goodsscrolladapter,int position) {
		super();
		holder = cardviewholder;
		adapter = goodsscrolladapter;
		this.position=position;
	}
	private int position;

	@Override
	public void onClick(View v) {
		// A null listener makes the click do nothing.
		if (adapter.listener != null) {
			adapter.listener.onItemClick((ListImgLayoutBean) adapter.items.get(position));
		}
	}

}
