/*
 * Returns the current selection to the calling screen. It stores addFoodlist in the activity's
 * bean, sends it back as "foodData" with result code 3, and closes the activity.
 */
package com.ih.coffee.page;

import android.content.Intent;
import android.view.View;

class FoodDetailConfirmListener implements View.OnClickListener {
    final Coffee_GoodDetailAct activity;

    FoodDetailConfirmListener(Coffee_GoodDetailAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent data = new Intent();
        activity.bean.setGoods_info(activity.addFoodlist);
        data.putExtra("foodData", activity.bean);
        activity.setResult(3, data);
        activity.finish();
    }
}
