/*
 * Opens the goods grid in type 3 for the adapter's current item, titled with the name of the
 * category the fragment is showing.
 */
package com.ih.mallstore.yoox;

import android.content.Intent;
import android.view.View;

import com.ih.mallstore.bean.CategoryBean;

class CategoryViewClickListener implements View.OnClickListener {
    final Category_Fragment.ListAdapter adapter;

    CategoryViewClickListener(Category_Fragment.ListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.fragment.getActivity(), GridList_GoodAct_Vertical.class);
        intent.putExtra("type", 3);
        // The title comes from dirData at the fragment's pos, while id and cateData come from the
        // adapter's newId and item, so all of these must be set before the click.
        intent.putExtra("title", ((CategoryBean) adapter.fragment.dirData.get(adapter.fragment.pos)).getName());
        intent.putExtra("id", adapter.newId);
        intent.putExtra("cateData", adapter.item);
        adapter.fragment.startActivity(intent);
    }
}
