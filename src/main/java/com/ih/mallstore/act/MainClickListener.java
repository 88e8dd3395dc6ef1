package com.ih.mallstore.act;

import android.content.Intent;
import android.view.View;

import com.ih.mallstore.AppResources;
import com.ih.mallstore.util.AppUtils;

class MainClickListener implements View.OnClickListener {
    final SGoods_MainAct activity;

    MainClickListener(SGoods_MainAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == AppResources.IdRes.title_right_btn) {
            // On the home tab (pageStatue 0) and outside goodStatue 2, the right title button
            // opens search. Anywhere else it saves the cart and returns to the main activity.
            if(activity.pageStatue ==0 && activity.goodStatue !=2){
                activity.startActivity(new Intent(activity,SGoods_SearchAct.class));
            }else {
                activity.saveCartData();
                AppUtils.openMainActivity(activity);
            }
        }else if(id == AppResources.IdRes.selector_close_btn) {
            activity.selectorlayout.setVisibility(View.GONE);
        }else if(id == AppResources.IdRes.title_back_btn) {
        	activity.setBack();
        }
    }
}
