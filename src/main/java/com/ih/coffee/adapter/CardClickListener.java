package com.ih.coffee.adapter;

import android.view.View;

import com.ih.coffee.bean.ListImgLayoutBean;

/**
 * Passes the bean captured at creation to the adapter's listener.
 */
class CardClickListener implements android.view.View.OnClickListener {

	final GoodsScrollAdapter adapter;
	final ListImgLayoutBean bean;

	CardClickListener(GoodsScrollAdapter goodsscrolladapter,
			ListImgLayoutBean listimglayoutbean) {
		super();
		adapter = goodsscrolladapter;
		bean = listimglayoutbean;
	}

	@Override
	public void onClick(View view) {
		adapter.listener.onItemClick(bean);
	}
}
