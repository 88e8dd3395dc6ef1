/*
 * Routes taps on the order info screen by view id: scanning to bind the order, paying again,
 * editing the order, or opening the merchant page. Every branch reads the activity's bean, so it
 * must be set before these views can be tapped. Ids not listed do nothing.
 */
package com.ih.coffee.act;

import com.ih.impl.util.PrefsUtil;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.ih.coffee.R;
import com.ih.coffee.page.Coffee_ScanMainAct;
import com.ih.impl.config.ClassNameResolver;

class OrderInfoClickListener implements OnClickListener
{
	final OF_OrderInfoAct act;
	
	OrderInfoClickListener(OF_OrderInfoAct act)
	{
		this.act = act;
	}

	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
			case R.id.scanOrder:
				Intent bindOrderIntent = null;
				bindOrderIntent = new Intent(act, Coffee_ScanMainAct.class);
				bindOrderIntent.putExtra("OrderDetail", act.bean);
				// Started for a result with request code 99, so the reply returns to this activity
				// under that code.
				act.startActivityForResult(bindOrderIntent, 99);
				break;

			case R.id.onceMoreBtn:
				try{
					// The pay screen class is looked up by name at run time. If it is missing, the
					// trace is printed and finish is skipped, so the info screen stays open.
					Class<?> payingClass = act.getClassLoader().loadClass(ClassNameResolver.getPayActivityName(act));
					Intent intent = new Intent(act, payingClass);
					// The product code comes from stored preferences, not from the bean.
					intent.putExtra("Produce_code", PrefsUtil.getString(act, "Produce_code_order"));
					intent.putExtra("Amount", act.bean.getAmount());
					intent.putExtra("total_price", act.bean.getTotal_price());
					intent.putExtra("Order", act.bean.getOrder_sn());
					intent.putExtra("m_usercode", act.bean.getM_usercode());
					intent.putExtra("merchant_id", act.bean.getMerchant_id());
					intent.putExtra("discount_support", act.bean.getDiscount_support());
					intent.putExtra("theoretic_discount_amount", act.bean.getTheoretic_discount_amount());
					intent.putExtra("is_use_coupon", act.bean.getIs_use_coupon());
					intent.putExtra("coupon_code", act.bean.getCoupon_code());
					intent.putExtra("coupon_amount", act.bean.getCoupon_amount());
					intent.putExtra("is_use_member", act.bean.getIs_use_member());
					act.startActivity(intent);
					// The info screen closes only after the pay screen has been started.
					act.finish();
				} catch (ClassNotFoundException e){
					e.printStackTrace();
				}
				break;
				
			case R.id.modifyBtn:
				Intent modifyIntent = new Intent(act, OF_OrderDetailAct.class);
				modifyIntent.putExtra("foodData", act.bean);
				modifyIntent.putExtra("changeMode", true);
				act.startActivity(modifyIntent);
				break;
				
			case R.id.mNameLayout:
				// Only sends the merchant request; no screen opens from this tap itself.
				act.mHandler.getMerchantDetail(act.bean.getMerchant_id());
				break;
		}
	}
	
}
