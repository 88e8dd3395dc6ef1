/*
 * Opens the brand detail screen for the category at the position captured when its holder was
 * built. It passes that category's id, its name as "title", its picture as "img" and its
 * description as "desc".
 */
package com.ih.mallstore.adapter;

import android.content.Intent;
import android.view.View;

import com.ih.mallstore.act.SGoods_BrandDetailAct;

class CategoryClickListener implements  View.OnClickListener{

    final CategoryAdapter.CategoryViewHolder  holder;
    final CategoryAdapter adapter;
    final int position;

CategoryClickListener(CategoryAdapter.CategoryViewHolder holder,CategoryAdapter adapter,int position){
    this.holder = holder;
    this.adapter = adapter;
    this.position = position;
}

    @Override
    public void onClick(View v) {
        // The bean is read from the list at click time, not when the holder was built.
        Intent intnt = new Intent(adapter.activity, SGoods_BrandDetailAct.class);
        intnt.putExtra("id", adapter.categories.get(position).getId());
        intnt.putExtra("title", adapter.categories.get(position).getName());
        intnt.putExtra("img", adapter.categories.get(position).getPic());
        intnt.putExtra("desc", adapter.categories.get(position).getDesc());
        adapter.activity.startActivity(intnt);
    }

}
