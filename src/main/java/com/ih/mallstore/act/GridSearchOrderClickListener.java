/*
 * Handles the three sort buttons: it records the tapped order as orderby and drops down the price
 * direction popup under the button. setOrderby changes only when a reply arrives, so it names the
 * order currently shown.
 */
package com.ih.mallstore.act;

import com.ih.mallstore.R;

import android.view.View;


class GridSearchOrderClickListener implements View.OnClickListener {
    final SGoods_GridSearchResult search;

    GridSearchOrderClickListener(SGoods_GridSearchResult search) {
        this.search = search;
    }

    @Override
    public void onClick(View v) {
        boolean showFilter = false;
        int id = v.getId();
        if (id == R.id.top_btn1) {
            showFilter = search.setOrderby.equals("1");
            search.orderby = "1";
        } else if (id == R.id.top_btn2) {
            showFilter = search.setOrderby.equals("2");
            search.orderby = "2";
        } else if (id == R.id.top_btn3) {
            showFilter = search.setOrderby.equals("3");
            search.orderby = "3";
        }

        // The popup is shifted 8 pixels up from the button's bottom edge.
        search.pop.showAsDropDown(v, 0, -8);
        // For the applied order, the current price direction is highlighted; for any other order,
        // both options appear unselected.
        if (showFilter) {
            if (search.isLower) {
                search.lowerLayout.setBackgroundColor(search.getResources().getColor(R.color.sort_selected_bg));
                search.higherLayout.setBackgroundResource(R.drawable.sort_item_bg);
            } else {
                search.lowerLayout.setBackgroundResource(R.drawable.sort_item_bg);
                search.higherLayout.setBackgroundColor(search.getResources().getColor(R.color.sort_selected_bg));
            }
        } else {
            search.lowerLayout.setBackgroundResource(R.drawable.sort_item_bg);
            search.higherLayout.setBackgroundResource(R.drawable.sort_item_bg);
        }
    }
}
