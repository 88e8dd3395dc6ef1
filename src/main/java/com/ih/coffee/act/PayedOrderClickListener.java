/*
 * Handles the paid-order screen's buttons. The finish button closes the screen. The bottom layout
 * opens the pay screen with amounts and ids from bean and discount data from tmpbean.
 */
package com.ih.coffee.act;

import com.ih.impl.util.PrefsUtil;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.ih.coffee.R;
import com.ih.impl.config.ClassNameResolver;

class PayedOrderClickListener implements OnClickListener
{
	final OF_PayedOrder act;
	
	PayedOrderClickListener(OF_PayedOrder act)
	{
		this.act = act;
	}

	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
			case R.id.finishBtn:
				act.finish();
				break;
				
			case R.id.bottom_layout:
				try{
					// The pay class is resolved by name at run time; if it is not found, the stack
					// trace is printed.
					Class<?> confirmClass = act.getClassLoader().loadClass(ClassNameResolver.getPayActivityName(act));
					Intent intent = new Intent(act, confirmClass);
					intent.putExtra("Produce_code", PrefsUtil.getString(act, "Produce_code_order"));
					intent.putExtra("Amount", act.bean.getAmount());
					intent.putExtra("total_price", act.bean.getTotal_price());
					intent.putExtra("Order", act.bean.getOrder_sn());
					intent.putExtra("m_usercode", act.bean.getM_usercode());
					intent.putExtra("merchant_id", act.bean.getMerchant_id());
					// The discount fields come from tmpbean rather than bean, so both must be set
					// before this tap.
					intent.putExtra("discount_support", act.tmpbean.getDiscount_support());
					intent.putExtra("theoretic_discount_amount", act.tmpbean.getTheoretic_discount_amount());
					act.startActivity(intent);
				} catch (ClassNotFoundException e){
					e.printStackTrace();
				}
				// finish sits outside the try, so the screen closes even when the pay class is not
				// found.
				act.finish();
				break;
		}
	}
	
}
