package com.ih.paywallet.act;

import android.content.Intent;
import android.view.View;

import com.ih.paywallet.R.DrawableIds;
import com.ih.paywallet.R.ResId;

class CouponMemberClickListener implements View.OnClickListener{
	final Pay_SelectionDiningAct act;
	CouponMemberClickListener(Pay_SelectionDiningAct act) {
         this.act=act;
	}
	public void onClick(View v) {
		int id = v.getId();
		if (id == ResId.coupon_layout) {//使用优惠券
			
			if (act.useCoupon) {
				act.backhandler.couponUse("2", act.coupon.getCoupon_code(), act.infoBean.getCode());
			} else {
				Intent i = act.getIntent();
				i.setClass(act, Pay_AvailableCouponAct.class);
				act.startActivityForResult(i, 36);
			}

		} else if (id == ResId.member_layout) {//使用会员
			
			if (act.useMember) {
				act.backhandler.orderDiscount("2", act.infoBean.getCode());
			} else {
				act.useMember = true;
				act.memberSelector.setImageResource(DrawableIds.check_on);
				if (act.discount_support.equals("1") && act.useCoupon) {
					act.couponSelector.setImageResource(DrawableIds.check_off);
					act.useCoupon = false;
				}
				
				act.goodshandler.orderDiscount("1", act.infoBean.getCode());
			}
		}
	}
}
