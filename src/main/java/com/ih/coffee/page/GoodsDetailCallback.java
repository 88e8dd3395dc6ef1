/*
 * Handles successful network replies for Coffee_OrderFoodAct, branching on the message name held
 * by LoadingCallback. A goods-view reply opens the goods detail screen, but only if the dish
 * belongs to the current merchant. A goods-details reply opens the set-meal screen for the dish
 * stored earlier in activity.setmeal. A taste reply is cached in preferences, and then a remark
 * dialog is shown for activity.editFood.
 */
package com.ih.coffee.page;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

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

class GoodsDetailCallback extends LoadingCallback {
    final Coffee_OrderFoodAct activity;

    GoodsDetailCallback(Coffee_OrderFoodAct activity, Activity act, boolean cancelable) {
        super(act, cancelable);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        if (message.equals("ih.xdining.goods.getByTag")) {
        } else if (message.equals("ih.xdining.goods.view")) {
            // The dish is parsed only to check its merchant; the raw JSON is what gets passed on.
            FoodBean food = JsonParser.parseFoodDetail(result);
            // A dish from another merchant is never opened; a dialog is shown instead.
            if (activity.merchant_id.equals(food.getMerchant_id())) {
                // A fresh intent is used here, so none of the activity's launch extras are
                // forwarded to the detail screen.
                Intent intent = new Intent();
                intent.setClass(activity, Coffee_GoodDetailAct.class);
                intent.putExtra("merchantName", activity.merchantName);
                intent.putExtra("img", activity.img);
                intent.putExtra("jsonData", result);
                // The current cart and its total go along, so the detail screen starts from the
                // same selection.
                OrderDetailBean order = new OrderDetailBean();
                order.setGoods_info(activity.addFoodlist);
                order.setAmount(AppUtils.calculateTotalPrice(activity.addFoodlist));
                intent.putExtra("foodData", order);

                activity.startActivityForResult(intent, 3);
            } else
                new MessageDialog(activity, "提示", "菜品不属于此店铺").show();
        } else if (message.equals("xd.for_user.goods.details")) {
            // This branch reuses the activity's launch intent with its extras and retargets it to
            // Coffee_Setmeal. activity.setmeal must already be set, as onDishClick does before
            // requesting details; otherwise getName fails. Request code 4 separates this result
            // from the code-3 screens.
            Intent intent = activity.getIntent();
            intent.setClass(activity, Coffee_Setmeal.class);
            intent.putExtra("foodBean", activity.setmeal);
            intent.putExtra("title", activity.setmeal.getName());
            intent.putExtra("jsonData", result);
            activity.startActivityForResult(intent, 4);
        } else if (message.equals("xd.for_user.merchant.taste")) {
            // The raw taste JSON is cached under TASTE_KEY before it is parsed.
            PrefsUtil.putString(activity, ScreenUtils.TASTE_KEY, result);
            List<TagInfo> tags = JsonParser.parseTastes(result);

            // Tags are matched by name against editFood's merchant id. Each match opens its own
            // dialog, prefilled with the food's current remark and that tag's values, and
            // confirmed through activity.dialogListener.
            for (TagInfo tag : tags) {
                if (tag.getName().equals(activity.editFood.getMerchant_id()))
                    new FilterDialog(activity, activity.editFood.getRemark(), tag.getValues(), activity.dialogListener).show();
            }
        }
    }
}
