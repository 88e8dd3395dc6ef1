/*
 * Routes clicks on the goods detail screen by view id: add the shown item to the selection, commit
 * the selection, or open the extras dialog. It reads and writes fields shared on the activity
 * (actDetail, img, addFoodlist, bean, setmeal). Some branches start network requests through
 * mHandler, and the matching results are handled in FoodDetailRequestCallback.
 */
package com.ih.coffee.page;

import android.content.Intent;
import android.view.View;

import com.ih.coffee.R;
import com.ih.coffee.bean.FoodBean;

class FoodDetailClickListener implements View.OnClickListener {
    final Coffee_GoodDetailAct activity;

    FoodDetailClickListener(Coffee_GoodDetailAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.addBtn) {
            FoodBean food = activity.actDetail;
            food.setImg(activity.img);
            // Items with support_taste "1" that are not type "2" are added on every click, so
            // repeated clicks add them again. Other non-set-meal items are skipped once hasAdded
            // reports them present.
            if (food.getSupport_taste().equals("1") && !food.getGoods_type().equals("2")) {
                activity.addFoodlist.add(food);
            } else {
                // Goods type "2" is a set meal: fetch its details first
                if (food.getGoods_type().equals("2")) {
                    // The set meal is kept on the activity so the details response handler can
                    // pass it on. Nothing is added to the list at this point.
                    activity.setmeal = food;
                    activity.mHandler.getGoodsDetails(food.getId());
                    return;
                }
                if (!food.getGoods_type().equals("2") && activity.hasAdded(food)) {
                    return;
                }
                activity.addFoodlist.add(food);
            }
            activity.addDish(food);
        } else if (id == R.id.dish_commit) {
            // When the screen was opened from the first page, commit loads the merchant's grouped
            // goods so the ordering screen can open. Otherwise the selection goes back to the
            // caller with result code 3.
            if (activity.fromFirstPage) {
                String outTake = activity.isOutTake ? "1" : "0";
                activity.mHandler.getGoodsGroupedByTag(activity.actDetail.getMerchant_id(), outTake);
            } else {
                Intent data = new Intent();
                activity.bean.setGoods_info(activity.addFoodlist);
                data.putExtra("foodData", activity.bean);
                activity.setResult(3, data);
                activity.finish();
            }
        } else if (id == R.id.addtionBtn) {
            activity.editImg = activity.img;
            activity.showAddtionDialog(activity.actDetail);
        }
    }
}
