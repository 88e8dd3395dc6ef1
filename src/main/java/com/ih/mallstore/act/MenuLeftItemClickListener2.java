/*
 * Handles taps in the search fragment's left menu. Row 0 is the brands entry, and each later row
 * maps to dirData at one less. A category with no children opens the goods grid directly.
 * Otherwise the tapped row becomes the highlighted one and the right-hand side shows either its
 * sub-categories or the brands.
 */
package com.ih.mallstore.act;

import com.ih.mallstore.R;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ih.mallstore.bean.CategoryBean;
import com.ih.mallstore.yoox.GridList_GoodAct_Vertical;

/**
 * 左侧分类菜单点击事件监听器
 * 
 * @see AdapterView.OnItemClickListener
 */
class MenuLeftItemClickListener2 implements AdapterView.OnItemClickListener {
	final SGoods_SearchFrg frg;


	MenuLeftItemClickListener2(SGoods_SearchFrg fragment) {
		frg = fragment;
	}


	@SuppressLint("NewApi")
	@Override
	public void onItemClick(AdapterView<?> av, View view, int position, long l) {
		// Rows are offset by the brands row. For example, position 3 reads dirData.get(2), and a
		// category with an empty sublist goes straight to the type-1 goods grid with its bean.
		if (position != 0 && frg.dirData.get(position - 1).getSublist().size() == 0) {
			CategoryBean c = frg.dirData.get(position - 1);
			Intent intent = new Intent(frg.getActivity(), GridList_GoodAct_Vertical.class);
			intent.putExtra("type", 1);
			intent.putExtra("id", c.getId());
			intent.putExtra("cateData", c);
			intent.putExtra("title", c.getName());
			frg.startActivity(intent);
		} else {
			// getChildAt counts visible rows, so a previously pressed row that has scrolled away
			// returns null and is skipped.
			View lastView = av.getChildAt(frg.pressPos);
			if (null != lastView)
				lastView.setBackgroundColor(frg.getResources().getColor(R.color.menuItemNormal));
			// pressPos is updated before notifyDataSetChanged, so the adapter redraws with the new
			// selection highlighted.
			frg.pressPos = position;
			frg.menuAdapter.notifyDataSetChanged();
			if (position != 0) {
				// rootCategory must be set before showSubCategories, which reads it.
				frg.rootCategory = frg.dirData.get(position - 1);
				frg.showSubCategories();
			} else {
				frg.showBrands();
			}
		}
	}
}
