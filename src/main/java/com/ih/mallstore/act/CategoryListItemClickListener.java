/*
 * Routes a tap on a top-level category to SGoods_MainAct, which must be the host activity because
 * of the cast. The tapped position indexes the fragment's categories list.
 */
package com.ih.mallstore.act;

import android.view.View;
import android.widget.AdapterView;

import com.ih.impl.util.LogUtil;
import com.ih.mallstore.bean.CategoryBean;

class CategoryListItemClickListener implements AdapterView.OnItemClickListener {
	final CategoryListFragment owner;


	CategoryListItemClickListener(CategoryListFragment fragment) {
		owner = fragment;
	}


	@Override
	public void onItemClick(AdapterView<?> av, View v, int position, long l) {
		CategoryBean c = owner.categories.get(position);
		// Depth "-1" opens the goods list with the position as the first index and -1 as the
		// second. Any other depth opens the sub-category screen.
		if (c.getDepth().equals("-1")) {
			((SGoods_MainAct) owner.getActivity()).toGoodsList(position, -1, false);
			LogUtil.log("aaa", "to-----toGoodsList");
		} else {
			((SGoods_MainAct) owner.getActivity()).toSubCategory(position, false);
			LogUtil.log("aaa", "to-----toSubCategory");
		}
	}
}
