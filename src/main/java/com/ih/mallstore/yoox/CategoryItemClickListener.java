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
        // pos indexes owner.categories directly, so that list must match the rows shown. The host
        // activity must be a Brands_MainAct or the cast throws.
        CategoryBean bean= (CategoryBean) owner.categories.get(pos) ;
        ((Brands_MainAct)(owner.getActivity())).getCateList(bean);
    }

}
