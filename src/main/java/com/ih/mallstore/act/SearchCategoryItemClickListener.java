/*
 * Handles taps in the search activity's category list. It opens the goods grid as type 2 with the
 * tapped category's id and name as the title.
 */
package com.ih.mallstore.act;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ih.mallstore.bean.CategoryBean;
import com.ih.mallstore.yoox.GridList_GoodAct_Vertical;

import java.util.ArrayList;

class SearchCategoryItemClickListener implements AdapterView.OnItemClickListener {
	final SGoods_SearchAct activity;
	final ArrayList categoryList;


	SearchCategoryItemClickListener(SGoods_SearchAct act, ArrayList list) {
		activity = act;
		categoryList = list;
	}


	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		// The list is untyped, so each element must be a CategoryBean, and position i must match
		// the adapter's order.
		CategoryBean bean = (CategoryBean) categoryList.get(i);
		Intent intent = new Intent(activity, GridList_GoodAct_Vertical.class);
		// Type 2 passes only id and title, with no "cateData" bean as the type-1 category paths
		// do.
		intent.putExtra("type", 2);
		intent.putExtra("id", bean.getId());
		intent.putExtra("title", bean.getName());
		activity.startActivity(intent);
	}
}
