/*
 * Routes a tap in the sub-category selector to SGoods_MainAct, the host activity required by the
 * cast, using the fragment's categories list.
 */
package com.ih.mallstore.act;

import android.view.View;
import android.widget.AdapterView;

import com.ih.impl.util.LogUtil;
import com.ih.mallstore.bean.CategoryBean;

class CategorySelectorItemClickListener2 implements AdapterView.OnItemClickListener {
	final CategorySelectorFragment owner;


	CategorySelectorItemClickListener2(CategorySelectorFragment fragment) {
		owner = fragment;
	}


	@Override
	public void onItemClick(AdapterView<?> av, View v, int position, long l) {
		CategoryBean c = owner.categories.get(position);
		// Unlike the top-level list, the position is passed as the second index with -1 as the
		// first, so the activity can tell a sub-level pick from a top-level one.
		if (c.getDepth().equals("-1")) {
			((SGoods_MainAct) owner.getActivity()).toGoodsList(-1, position, false);
			LogUtil.log("aaa", "to-----toGoodsList");
		} else {
			((SGoods_MainAct) owner.getActivity()).toSubCategory(position, false);
			LogUtil.log("aaa", "to-----toSubCategory");
		}
	}
}
