/*
 * Handles clicks in the main activity's header, branching on view id.
 */
package com.ih.mallstore.act;

import com.ih.mallstore.R;

import android.content.Intent;
import android.view.View;

import com.ih.mallstore.util.AppUtils;

class MainClickListener implements View.OnClickListener {
    final SGoods_MainAct activity;

    MainClickListener(SGoods_MainAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.appHome) {
            // On the home tab (pageStatue 0) with goodStatue other than 2, the home icon opens
            // search. In every other case the cart data is saved before the app's main activity is
            // opened.
            if(activity.pageStatue ==0 && activity.goodStatue !=2){
                activity.startActivity(new Intent(activity,SGoods_SearchAct.class));
            }else {
                activity.saveCartData();
                AppUtils.openMainActivity(activity);
            }
        }else if(id == R.id.headerArea) {
            activity.selectorlayout.setVisibility(View.GONE);
        }else if(id == R.id.appBack) {
        	activity.setBack();
        }
    }
}
