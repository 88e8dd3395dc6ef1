/*
 * Closes the recommendation screen on any click by calling finish on the activity it was built
 * with.
 */
package com.ih.coffee.page;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final Coffee_FoodRecommendAct activity;

    FinishClickListener(Coffee_FoodRecommendAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
