/*
 * Network callback tied to an OF_OrderFoodAct. On success it checks whether the inherited message
 * names the goods-by-tag request, and that branch does no work.
 */
package com.ih.coffee.act;

import android.app.Activity;

import com.ih.coffee.http.LoadingCallback;

class GoodsTagCallback extends LoadingCallback {

    final OF_OrderFoodAct activity;

    GoodsTagCallback(OF_OrderFoodAct activity, Activity context, boolean showDialog) {
        super(context, showDialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        if (message.equals("ih.xdining.goods.getByTag")) {
            // 根据标签获取菜品
        }
    }
}
