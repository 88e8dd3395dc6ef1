/*
 * Requests merchant details for a restaurant row when its image is tapped; ShopListResponseHandler
 * then opens Food_ShopDetail with the returned JSON.
 */
package com.ih.coffee.adapter;

import android.view.View;

import com.ih.coffee.bean.FoodHomeInfo;

//餐厅活动跳转
class ShopItemClickListener implements View.OnClickListener {
    final FoodHomeAdapter adapter;
    final FoodHomeInfo item;

    ShopItemClickListener(FoodHomeAdapter adapter, FoodHomeInfo i) {
        this.adapter=adapter;
        item = i;
    }

    @Override
    public void onClick(View v) {

        adapter.apiClient.getMerchantDetail(item.getId());

    }
}
