/*
 * Handles successful responses for the search page, choosing the branch by the inherited message
 * value. Search results replace the list and its adapter. A goods view opens the detail page only
 * for the current merchant. Set-meal details open the set-meal picker, and taste data is cached
 * and shown in a filter dialog. Request codes 3 and 4 tell apart the results of the two screens it
 * starts.
 */
package com.ih.coffee.page;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ih.coffee.adapter.FoodRecommendAdapter2;
import com.ih.coffee.bean.FoodBean;
import com.ih.coffee.bean.OrderDetailBean;
import com.ih.coffee.bean.TagInfo;
import com.ih.coffee.http.LoadingCallback;
import com.ih.coffee.utils.AppUtils;
import com.ih.coffee.utils.JsonParser;
import com.ih.coffee.utils.ScreenUtils;
import com.ih.coffee.view.FilterDialog;
import com.ih.coffee.view.MessageDialog;
import com.ih.impl.util.PrefsUtil;

import java.util.List;

class SearchCallback extends LoadingCallback {

    final Coffee_SearchAct host;

    SearchCallback(Coffee_SearchAct activity, Activity context, boolean loading) {
        super(context, loading);
        host = activity;
    }

    @Override
    public void onSuccess(String jsonData) {
        if (message.equals("ih.xdining.goods.search")) {
            host.wordsList.setVisibility(View.GONE);
            host.foodList = JsonParser.parseFoodList(jsonData);
            if(host.foodList.size()<=1){ // only the end marker
                host.hintTxt.setVisibility(View.VISIBLE);
            }else{
                host.hintTxt.setVisibility(View.GONE);
            }
            // Each search builds a new adapter bound to the host's onclicklistener instead of
            // updating the old one.
            FoodRecommendAdapter2 adapter = new FoodRecommendAdapter2(host, host.foodList, host.onclicklistener);
            host.recyclerList.setAdapter(adapter);
        } else if (message.equals("ih.xdining.goods.view")) {
            FoodBean bean = JsonParser.parseFoodDetail(jsonData);
            if(host.bean.getMerchant_id().equals(bean.getMerchant_id())){ //若是当前商店菜品则打开菜品详情页
                Intent intent = new Intent();
                intent.setClass(host, Coffee_GoodDetailAct.class);

                intent.putExtra("merchantName", host.merchantName);
                intent.putExtra("img", host.img);
                intent.putExtra("jsonData", jsonData);

                // Passes the current picks and their computed total to the detail page as
                // foodData.
                OrderDetailBean b = new OrderDetailBean();
                b.setGoods_info(host.addFoodlist);
                b.setAmount(AppUtils.calculateTotalPrice(host.addFoodlist));
                intent.putExtra("foodData", b);

                host.startActivityForResult(intent, 3);
            }else{
                new MessageDialog(host,"提示","菜品不属于此店铺").show();
            }

        }else if(message.equals("xd.for_user.goods.details")){//获取套餐详情
            // Reuses the activity's own intent and changes only its target class, so the extras it
            // already carried are sent along with the set-meal ones.
            Intent intent = host.getIntent();
            intent.setClass(host, Coffee_Setmeal.class);
            intent.putExtra("foodBean",host.setmeal);
            intent.putExtra("title",host.setmeal.getName());
            intent.putExtra("jsonData",jsonData);
            host.startActivityForResult(intent,4);
        }else if (message.equals("xd.for_user.merchant.taste")) { //口味添加
            PrefsUtil.putString(host, ScreenUtils.TASTE_KEY, jsonData);

            List<TagInfo> ss = JsonParser.parseTastes(jsonData);
            for (TagInfo bean : ss) {
                // A taste group matches when its name equals the edited food's merchant id, and
                // each match opens its own dialog.
                if (bean.getName().equals(host.editFood.getMerchant_id())) {
                    new FilterDialog(host, host.editFood.getRemark(), bean.getValues(), host.dialogListener).show();
                }
            }
        }
    }
}
