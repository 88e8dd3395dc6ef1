/*
 * Opens the vertical goods grid for a subcategory clicked in the search screen's category grid. It
 * sends type 1, the subcategory id, the bean itself and its name as the title.
 */
package com.ih.mallstore.act;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ih.mallstore.bean.CategoryBean;
import com.ih.mallstore.yoox.GridList_GoodAct_Vertical;

class CategorySelectorItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final MenuLeftItemClickListener listener;

    CategorySelectorItemClickListener(MenuLeftItemClickListener menuLeftItemClickListener) {
        listener = menuLeftItemClickListener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // pressPos - 1 is used because left menu row 0 is the brand entry and has no dirData slot.
        // For example, pressPos 3 selects dirData index 2, and position then indexes that
        // category's sublist.
        CategoryBean bean = (CategoryBean) ((CategoryBean) listener.searchAct.dirData.get(listener.searchAct.pressPos - 1)).getSublist().get(position);
        // 启动商品列表
        Intent intent = new Intent(listener.searchAct,GridList_GoodAct_Vertical.class);
        intent.putExtra("type", 1);
        intent.putExtra("id", bean.getId());
        intent.putExtra("cateData", bean);
        intent.putExtra("title", bean.getName());
        listener.searchAct.startActivity(intent);
    }
}
