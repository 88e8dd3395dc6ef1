/*
 * Switches the selected category tab on Good_MenuPage. It removes the highlight from the previous
 * tab and its underline, highlights this tab, resets paging to page 1 and loads the first page of
 * this tab's tag.
 */
package com.ih.mallstore.act;

import android.view.View;
import android.widget.TextView;

class CategoryTabClickListener implements View.OnClickListener {
    final Good_MenuPage page;
    final TextView tabView;
    final int index;
    final View tabLine;

    CategoryTabClickListener(Good_MenuPage page, TextView tabView, View tabLine, int index) {
        this.page = page;
        this.tabView = tabView;
        this.tabLine = tabLine;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        page.oldSelection.setTextColor(android.graphics.Color.BLACK);
        page.lineView.setVisibility(View.INVISIBLE);
        tabView.setTextColor(page.blue);
        tabLine.setVisibility(View.VISIBLE);
        // The tag id is looked up by this tab's index in page.tags.
        page.cruTag = page.tags.get(index).getId();
        page.tmppage = 1;
        page.page = 1;
        page.mHandler.loadCategoryPage(1, page.cruTag);
        // This tab and its line are stored last, so the next click can remove their highlight.
        page.oldSelection = tabView;
        page.lineView = tabLine;
    }
}
