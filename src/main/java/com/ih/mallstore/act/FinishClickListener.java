/*
 * Closes the activity hosting the search fragment when its view is clicked.
 */
package com.ih.mallstore.act;

import android.view.View;

/**
 * 关闭当前页面
 * 
 * @see View.OnClickListener
 */
class FinishClickListener implements View.OnClickListener {
	final SGoods_SearchFrg frg;


	FinishClickListener(SGoods_SearchFrg fragment) {
		frg = fragment;
	}


	@Override
	public void onClick(View view) {
		frg.getActivity().finish();
	}
}
