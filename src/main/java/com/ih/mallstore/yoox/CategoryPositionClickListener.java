/*
 * Opens the goods grid for one category row of Category_Fragment's list, passing the row's id, its
 * name and the bean itself.
 */
package com.ih.mallstore.yoox;

import android.content.Intent;
import android.view.View;

class CategoryPositionClickListener implements View.OnClickListener {
    final Category_Fragment.ListAdapter adapter;
    final int position;

    CategoryPositionClickListener(Category_Fragment.ListAdapter adapter, int position) {
        this.adapter = adapter;
        // position is one more than the index into adapter.items, so it must be at least 1;
        // position 1 opens items[0].
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        Intent intent = new Intent(adapter.fragment.getActivity(), GridList_GoodAct_Vertical.class);
        // The goods screen receives type 1, a oneColumns flag of false and the whole bean as
        // cateData.
        intent.putExtra("type", 1);
        intent.putExtra("id", adapter.items.get(position - 1).getId());
        intent.putExtra("oneColumns", false);
        intent.putExtra("cateData", adapter.items.get(position - 1));
        intent.putExtra("title", adapter.items.get(position - 1).getName());
        adapter.fragment.startActivity(intent);
    }
}
