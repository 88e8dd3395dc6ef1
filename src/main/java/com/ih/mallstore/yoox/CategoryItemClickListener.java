package com.ih.mallstore.yoox;

import android.view.View;
import android.widget.AdapterView;

import com.ih.mallstore.bean.CategoryBean;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    final CategoryFragment owner;

    CategoryItemClickListener(CategoryFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
        // pos indexes owner.categories directly, so that list must match the rows shown. The
        // brand's categories are asked for first; CategoryHandler then opens its goods.
        owner.cate = (CategoryBean) owner.categories.get(pos) ;
        owner.requestHandler.loadBrandCategories(owner.cate.getId());
    }

}
