package com.ih.mallstore.adapter;

import android.content.Intent;
import android.view.View;

import com.ih.mallstore.act.SAds_Act;
import com.ih.mallstore.act.SGoods_GridSearchResult;
import com.ih.mallstore.act.Store_MainAct;

/**
 * Routes a tile tap by its target type (obj_type, in the title): "cate" opens the ads list, "store" opens the store page,
 * and any other value opens the grid search results.
 */
class BrandClickListener implements  View.OnClickListener{

    final BrandAdapter.BrandViewHolder  holder;
    final BrandAdapter adapter;
    final int position;

BrandClickListener(BrandAdapter.BrandViewHolder holder,BrandAdapter adapter,int position){
    this.holder = holder;
    this.adapter = adapter;
    this.position = position;
}

    @Override
    public void onClick(View v) {
        // The match is case-sensitive, and a null type throws here.
        if (adapter.brands.get(position).getTitle().equals("cate")) {
            Intent intent = new Intent(adapter.activity, SAds_Act.class);
            // The shop name field carries the id passed on, as "cate_id" here and as "store_id"
            // below.
            intent.putExtra("cate_id", adapter.brands.get(position).getShopName());
            intent.putExtra("title", adapter.brands.get(position).getSubtitle());
            adapter.activity.startActivity(intent);
        } else if (adapter.brands.get(position).getTitle().equals("store")) {
            Intent intent = new Intent(adapter.activity, Store_MainAct.class);
            intent.putExtra("store_id", adapter.brands.get(position).getShopName());
            adapter.activity.startActivity(intent);
        } else {
            Intent intent = new Intent(adapter.activity, SGoods_GridSearchResult.class);
            intent.putExtra("activity_id", adapter.brands.get(position).getTitle2());
            intent.putExtra("activity_title", adapter.brands.get(position).getSubtitle());
            intent.putExtra("type", 3);
            adapter.activity.startActivity(intent);
        }
    }

}
