/*
 * Handles taps in the search fragment's sub-category list, which is rootCategory's sublist. A
 * child that has children of its own becomes the new rootCategory and is shown in place. A
 * childless one opens the type-1 goods grid.
 */
package com.ih.mallstore.act;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ih.mallstore.bean.CategoryBean;
import com.ih.mallstore.yoox.GridList_GoodAct_Vertical;

/**
 * 子分类点击
 * 
 * @see AdapterView.OnItemClickListener
 */
class SearchFrgSubCategoryItemClickListener implements AdapterView.OnItemClickListener {
	final SGoods_SearchFrg frg;


	SearchFrgSubCategoryItemClickListener(SGoods_SearchFrg fragment) {
		frg = fragment;
	}


	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		// Position i indexes rootCategory's current sublist, so the list on screen must have been
		// built from that same node.
		if (frg.rootCategory.getSublist().get(i).getSublist().size() > 0) {
			// Drilling down replaces rootCategory, so the parent level is no longer held here.
			frg.rootCategory = frg.rootCategory.getSublist().get(i);
			frg.showSubCategories();
		} else {
			CategoryBean c = frg.rootCategory.getSublist().get(i);
			Intent intent = new Intent(frg.getActivity(), GridList_GoodAct_Vertical.class);
			// Type 1 passes the category bean as "cateData" as well as its id and name.
			intent.putExtra("type", 1);
			intent.putExtra("id", c.getId());
			intent.putExtra("cateData", c);
			intent.putExtra("title", c.getName());
			frg.startActivity(intent);
		}
	}
}
