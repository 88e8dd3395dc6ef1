/*
 * Handles taps in the search fragment's category list. It opens the goods grid as type 2 with the
 * tapped category's id and name as the title.
 */
package com.ih.mallstore.act;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ih.mallstore.bean.CategoryBean;
import com.ih.mallstore.yoox.GridList_GoodAct_Vertical;

import java.util.ArrayList;

class SearchFrgCategoryItemClickListener implements AdapterView.OnItemClickListener {
	final SGoods_SearchFrg frg;
	final ArrayList list;


	SearchFrgCategoryItemClickListener(SGoods_SearchFrg fragment, ArrayList items) {
		frg = fragment;
		list = items;
	}


	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		// The untyped list must hold a CategoryBean at every adapter position.
		CategoryBean c = (CategoryBean) list.get(i);
		Intent intent = new Intent(frg.getActivity(), GridList_GoodAct_Vertical.class);
		intent.putExtra("type", 2);
		intent.putExtra("id", c.getId());
		intent.putExtra("title", c.getName());
		frg.startActivity(intent);
	}
}
