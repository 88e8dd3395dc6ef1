/*
 * Handles clicks in the search screen's left menu. It restyles the previously pressed row and the
 * new row, then stores the new position in pressPos. For rows after 0 the grid is filled with that
 * category's subcategories; row 0 shows brand info instead. CategorySelectorItemClickListener
 * later reads pressPos to find the chosen category.
 */
package com.ih.mallstore.act;

import com.ih.mallstore.R;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

import com.ih.mallstore.adapter.MallstoreCategorySelectorAdapter;
import com.ih.mallstore.bean.CategoryBean;

class MenuLeftItemClickListener implements AdapterView.OnItemClickListener {
    final SGoods_SearchAct searchAct;

    MenuLeftItemClickListener(SGoods_SearchAct act) {
        this.searchAct = act;
    }

    @SuppressLint("NewApi")
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
	
	// getChildAt takes an index among visible children, so the absolute pressPos is shifted by the
	// first visible position. If the old row has scrolled out of view, preView is null and its
	// restyling is skipped.
	View preView = parent.getChildAt(searchAct.pressPos - parent.getFirstVisiblePosition());
	if (preView != null) {
	    preView.setBackgroundColor(searchAct.getResources().getColor(
		    R.color.menu_left_bg));
	    ((SGoods_SearchAct.MenuLeftAdapter.ViewHolder) preView.getTag()).divider
		    .setVisibility(View.GONE);
	}
	view.setBackgroundColor(Color.WHITE);
	((SGoods_SearchAct.MenuLeftAdapter.ViewHolder) view.getTag()).divider
		.setVisibility(View.VISIBLE);
	// The grid's click listener reads pressPos at click time to locate this category in dirData.
	searchAct.pressPos = position;
	if (position != 0) {
	    searchAct.mGridView.setAdapter(new MallstoreCategorySelectorAdapter(searchAct,
		    ((CategoryBean) searchAct.dirData.get(position - 1)).getSublist()));
	    searchAct.mGridView.setOnItemClickListener(new CategorySelectorItemClickListener(this));
	} else {
	    searchAct.setBrandInfo();
	}
    }
}
