/*
 * Handles taps on the coupon and member rows of the payment activity, toggling coupon or member
 * discount through the two handlers or opening coupon selection.
 */
package com.ih.paywallet.act;

import android.content.Intent;
import android.view.View;

import com.ih.paywallet.R;

class CouponMemberClickListener implements View.OnClickListener{
	final Pay_SelectionDiningAct act;
	CouponMemberClickListener(Pay_SelectionDiningAct act) {
         this.act=act;
	}
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.coupon_layout) {//使用优惠券
			
			if (act.useCoupon) {
				act.backhandler.useCoupon("2", act.coupon.getCoupon_code(), act.infoBean.getCode());
			} else {
				// With no coupon in use, the activity's own intent is reused to open the coupon
				// list, with request code 36 for the result.
				Intent i = act.getIntent();
				i.setClass(act, Pay_AvailableCouponAct.class);
				act.startActivityForResult(i, 36);
			}

		} else if (id == R.id.member_layout) {//使用会员
			
			if (act.useMember) {
				act.backhandler.queryDiscount("2", act.infoBean.getCode());
			} else {
				act.useMember = true;
				act.memberSelector.setImageResource(R.drawable.check_on);
				// When discount_support is "1", member and coupon discounts exclude each other, so
				// choosing member drops the coupon.
				if (act.discount_support.equals("1") && act.useCoupon) {
					act.couponSelector.setImageResource(R.drawable.check_off);
					act.useCoupon = false;
				}
				
				act.goodshandler.queryDiscount("1", act.infoBean.getCode());
			}
		}
	}
}
