/*
 * Handles successful responses for the goods detail screen, choosing what to do from the request
 * name in the inherited message field. Depending on the request, it opens the shop detail, the
 * ordering screen, the set-meal screen or another detail screen, or it shows a taste dialog. The
 * raw JSON is passed on as "jsonData". It relies on state set before the request was sent: setmeal
 * for set-meal details and editFood for tastes. A name that matches no branch is ignored.
 */
package com.ih.coffee.page;

import android.app.Activity;
import android.content.Intent;

import com.ih.coffee.bean.OrderDetailBean;
import com.ih.coffee.bean.TagInfo;
import com.ih.coffee.http.LoadingCallback;
import com.ih.coffee.utils.JsonParser;
import com.ih.coffee.utils.ScreenUtils;
import com.ih.coffee.view.FilterDialog;
import com.ih.coffee.view.MessageDialog;
import com.ih.impl.util.PrefsUtil;
import com.ih.coffee.utils.AppUtils;

class FoodDetailRequestCallback extends LoadingCallback {
    final Coffee_GoodDetailAct activity;

    FoodDetailRequestCallback(Coffee_GoodDetailAct activity, Activity hostActivity, boolean showLoading) {
        super(hostActivity, showLoading);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String jsonString) {
        if (message.equals("ih.xdining.merchant.view")) {
            Intent intent = new Intent(activity, com.ih.coffee.page.Food_ShopDetail.class);
            intent.putExtra("jsonData", jsonString);
            activity.startActivity(intent);
        } else if (message.equals("ih.xdining.goods.groupByTag")) {
            // An empty group list leaves nothing to order from, so a message dialog is shown
            // instead of opening the ordering screen.
            if (JsonParser.parseGoodsGroups(jsonString).size() > 0) {
                Intent orderFoodIntent = new Intent(activity, Coffee_OrderFoodAct.class);
                orderFoodIntent.putExtra("jsonData", jsonString);
                activity.bean.setGoods_info(activity.addFoodlist);
                orderFoodIntent.putExtra("merchantName", activity.actDetail.getMerchant_name());
                orderFoodIntent.putExtra("foodData", activity.bean);
                orderFoodIntent.putExtra("isOutTake", activity.isOutTake);
                activity.startActivity(orderFoodIntent);
            } else {
                MessageDialog dialog = new MessageDialog(activity, "提示", "没有获取到分类");
                dialog.show();
            }
        } else if (message.equals("xd.for_user.goods.details")) {
            // Reuses the activity's own launching intent and retargets it to the set-meal screen,
            // so its existing extras travel along with the new ones. Request code 4 tells this
            // result apart from others.
            Intent curIntent = activity.getIntent();
            curIntent.setClass(activity, Coffee_Setmeal.class);
            // The set meal takes the merchant id of the item shown on this screen before it is
            // passed on.
            activity.setmeal.setMerchant_id(activity.actDetail.getMerchant_id());
            curIntent.putExtra("foodBean", activity.setmeal);
            curIntent.putExtra("title", activity.setmeal.getName());
            curIntent.putExtra("jsonData", jsonString);
            activity.startActivityForResult(curIntent, 4);
        } else if (message.equals("xd.for_user.merchant.taste")) {
            PrefsUtil.putString(activity, ScreenUtils.TASTE_KEY, jsonString);
            // Show the taste dialog for the merchant of the food being edited
            for (TagInfo tag : JsonParser.parseTastes(jsonString)) {
                // Tags are matched by name against the edited food's merchant id. A dialog opens
                // for each match, so no match opens none and duplicate names open several.
                if (tag.getName().equals(activity.editFood.getMerchant_id())) {
                    FilterDialog dialog = new FilterDialog(activity, activity.editFood.getRemark(), tag.getValues(), activity.dialogListener);
                    dialog.show();
                }
            }
        } else if (message.equals("ih.xdining.goods.view")) {
            Intent detailIntent = new Intent();
            detailIntent.setClass(activity, Coffee_GoodDetailAct.class);
            detailIntent.putExtra("img", activity.img);
            detailIntent.putExtra("jsonData", jsonString);
            // The new detail screen starts from the current selection and its total from
            // AppUtils.calculateTotalPrice. Request code 3 matches the result code that detail
            // screens return.
            OrderDetailBean order = new OrderDetailBean();
            order.setGoods_info(activity.addFoodlist);
            order.setAmount(AppUtils.calculateTotalPrice(activity.addFoodlist));
            detailIntent.putExtra("foodData", order);
            activity.startActivityForResult(detailIntent, 3);
        }
    }
}
