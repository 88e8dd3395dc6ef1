/*
 * Opens a destination for one banner item, chosen by the item's brandName. The value "cate" opens
 * the category ads screen, "store" opens the store page, and any other value opens the grid search
 * result. The bean's shopName, title and subtitle are sent on as ids and titles for those screens.
 * Each click looks the item up again from the adapter's list at the stored position.
 */
package com.ih.mallstore.act;

import android.content.Intent;
import android.view.View;

import com.ih.mallstore.bean.ProductDetailBean;

class CategoryItemClickListener implements android.view.View.OnClickListener {
    final int position;
    final Good_MenuPage.BannerPagerAdapter adapter;

    CategoryItemClickListener(Good_MenuPage.BannerPagerAdapter bannerPagerAdapter, int position) {
        adapter = bannerPagerAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if(((ProductDetailBean) adapter.items.get(position)).getBrandName().equals("cate")) {
            Intent intent = new Intent(adapter.owner,SAds_Act.class);
            intent.putExtra("cate_id", ((ProductDetailBean) adapter.items.get(position)).getShopName());
            intent.putExtra("title", ((ProductDetailBean) adapter.items.get(position)).getSubtitle());
            adapter.owner.startActivity(intent);
        } else if(((ProductDetailBean) adapter.items.get(position)).getBrandName().equals("store")) {
            Intent intent = new Intent(adapter.owner,Store_MainAct.class);
            intent.putExtra("store_id", ((ProductDetailBean) adapter.items.get(position)).getShopName());
            adapter.owner.startActivity(intent);
        } else {
            Intent intent = new Intent(adapter.owner,SGoods_GridSearchResult.class);
            intent.putExtra("activity_id", ((ProductDetailBean) adapter.items.get(position)).getTitle());
            intent.putExtra("activity_title", ((ProductDetailBean) adapter.items.get(position)).getSubtitle());
            // In this fallback branch type is fixed at 3, and the item's title, not an id field,
            // is sent as activity_id.
            intent.putExtra("type", 3);
            adapter.owner.startActivity(intent);
        }

    }
}
