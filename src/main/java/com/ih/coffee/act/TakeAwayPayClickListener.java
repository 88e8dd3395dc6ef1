/*
 * Opens the pay screen for the take-away order. It copies amount, total, order number, user code,
 * merchant, discount, member and coupon fields from the activity's order detail bean into extras.
 * The pay activity class is found by name at run time, so if it is missing, only a stack trace is
 * printed and nothing opens.
 */
package com.ih.coffee.act;

import com.ih.impl.util.PrefsUtil;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.ih.impl.config.ClassNameResolver;

class TakeAwayPayClickListener implements OnClickListener
{
	final OF_TakeAwayAct act;
	
	TakeAwayPayClickListener(OF_TakeAwayAct act)
	{
		this.act = act;
	}
	
	@Override
	public void onClick(View v)
	{
		try{
			Class<?> payingClass = act.getClassLoader().loadClass(ClassNameResolver.getPayActivityName(act));
			Intent intent = new Intent(act, payingClass);
			// The product code is read from stored preferences, not from the bean.
			intent.putExtra("Produce_code", PrefsUtil.getString(act, "Produce_code_order"));
			intent.putExtra("Amount", act.mOrderDetailBean.getAmount());
			intent.putExtra("total_price", act.mOrderDetailBean.getTotal_price());
			intent.putExtra("Order", act.mOrderDetailBean.getOrder_sn());
			intent.putExtra("m_usercode", act.mOrderDetailBean.getM_usercode());
			intent.putExtra("merchant_id", act.mOrderDetailBean.getMerchant_id());
			intent.putExtra("discount_support", act.mOrderDetailBean.getDiscount_support());
			intent.putExtra("theoretic_discount_amount", act.mOrderDetailBean.getTheoretic_discount_amount());
			intent.putExtra("discount_support", act.mOrderDetailBean.getDiscount_support());
			intent.putExtra("is_use_member", act.mOrderDetailBean.getIs_use_member());
			intent.putExtra("is_use_coupon", act.mOrderDetailBean.getIs_use_coupon());
			intent.putExtra("coupon_code", act.mOrderDetailBean.getCoupon_code());
			intent.putExtra("coupon_amount", act.mOrderDetailBean.getCoupon_amount());
			// Unlike the info and paid-order listeners, this one does not finish the current
			// screen after starting payment.
			act.startActivity(intent);
		} catch (ClassNotFoundException e){
			e.printStackTrace();
		}
	}
}
