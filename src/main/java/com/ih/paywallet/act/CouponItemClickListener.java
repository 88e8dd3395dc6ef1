package com.ih.paywallet.act;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ih.paywallet.bean.CouponBean;

/**
 * Returns the tapped coupon to the caller and closes the list, as the code lookup does.
 */
class CouponItemClickListener implements AdapterView.OnItemClickListener {
    final Pay_AvailableCouponAct activity;

    CouponItemClickListener(Pay_AvailableCouponAct activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.putExtra(CouponBean.Name, activity.coupons.get(position));
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
