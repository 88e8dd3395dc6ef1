/*
 * Starts the wallet payment screen for the order on the order detail screen, in the same way as
 * ConfirmPayClickListener. The class is loaded by the name ClassNameResolver gives. The intent
 * carries the phone product code from preferences, the formatted actual pay and the order id. A
 * missing class is only printed.
 */
package com.ih.paywallet.phone;

import android.content.Intent;
import android.view.View;

import com.ih.impl.config.ClassNameResolver;
import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.util.CommonUtils;

class OrderDetailPayClickListener implements View.OnClickListener {

	private final PayPhone_OrderDetailAct orderDetailAct;

	OrderDetailPayClickListener(PayPhone_OrderDetailAct orderDetailAct) {
		this.orderDetailAct = orderDetailAct;
	}

	@Override
	public void onClick(View v) {
		Intent toPayWallet;
		Class<?> cls;
		try {
			// 传递值
			cls = orderDetailAct.getClassLoader().loadClass(ClassNameResolver.getPayClassName(orderDetailAct));
			toPayWallet = new Intent(orderDetailAct, cls);
			toPayWallet.putExtra("Produce_code", PrefsUtil.getString(orderDetailAct.getApplicationContext(), "Produce_code_phone"));
			toPayWallet.putExtra("Amount", CommonUtils.formatAmount(orderDetailAct.mBean.getActualPay()));
			toPayWallet.putExtra("Order", orderDetailAct.mBean.getId());
			orderDetailAct.startActivity(toPayWallet);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

}
