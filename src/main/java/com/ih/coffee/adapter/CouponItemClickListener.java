/*
 * Click handler for a coupon row. It opens Coffee_CouponDetail with the coupon at the fixed
 * position, read from the adapter's coupons list, as the extra "CouponBean".
 */
package com.ih.coffee.adapter;

import android.content.Intent;
import android.view.View;

import com.ih.coffee.page.Coffee_CouponDetail;

/*package*/ class CouponItemClickListener implements View.OnClickListener {

    final CouponAdapter.InfoHolder holder;
    
    final CouponAdapter adapter;
    final int position;
    
    /*package*/ CouponItemClickListener(CouponAdapter.InfoHolder holder, CouponAdapter adapter, int position) {
        super();
         this.holder = holder;
         this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, Coffee_CouponDetail.class);
        // The coupon is looked up at click time, so the list must still have an item at this
        // index.
        intent.putExtra("CouponBean", adapter.coupons.get(position));
        adapter.activity.startActivity(intent);
    }
    
}
