/*
 * Handles clicks on a store home's goods buttons by opening the vertical goods grid for the store
 * that MallHomeAdapter shows. The clicked view's id picks the list: the all-goods and more-goods
 * buttons both send type 5, the new-goods button type 3 and the promotion button type 6. Each also
 * gets a matching title and the store id from the adapter's bean. Any other id is ignored.
 */
package com.ih.mallstore.adapter;

import com.ih.mallstore.R;

import android.content.Intent;
import android.view.View;

import com.ih.mallstore.yoox.GridList_GoodAct_Vertical;

class HeaderClickListener implements View.OnClickListener {
    final MallHomeAdapter adapter;

    HeaderClickListener(MallHomeAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.all_goods_button || id == R.id.more_goods_button) {
            Intent intent = new Intent(adapter.activity, GridList_GoodAct_Vertical.class);
            intent.putExtra("type", 5);
            intent.putExtra("title", "全部商品");
            intent.putExtra("store_id", adapter.homeData.getId());
            adapter.activity.startActivity(intent);
        } else if (id == R.id.new_goods_button) {
            Intent intent = new Intent(adapter.activity, GridList_GoodAct_Vertical.class);
            intent.putExtra("type", 3);
            intent.putExtra("title", "新品");
            intent.putExtra("store_id", adapter.homeData.getId());
            adapter.activity.startActivity(intent);
        } else if (id == R.id.promo_goods_button) {
            Intent intent = new Intent(adapter.activity, GridList_GoodAct_Vertical.class);
            intent.putExtra("type", 6);
            intent.putExtra("title", "促销");
            intent.putExtra("store_id", adapter.homeData.getId());
            adapter.activity.startActivity(intent);

        }
    }
}
