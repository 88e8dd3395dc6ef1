/*
 * Starts the wallet payment screen for the order on the confirm screen. The screen class is looked
 * up by name at runtime, and the intent carries three extras: the phone product code from
 * preferences, the formatted actual pay amount and the order id.
 */
package com.ih.paywallet.phone;

import android.content.Intent;
import android.view.View;

import com.ih.impl.config.ClassNameResolver;
import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.util.CommonUtils;

class ConfirmPayClickListener implements View.OnClickListener {

	private final PayPhone_ConfirmAct confirmAct;

	ConfirmPayClickListener(PayPhone_ConfirmAct confirmAct) {
		this.confirmAct = confirmAct;
	}

	@Override
	public void onClick(View v) {
		Intent toPayWallet;
		Class<?> cls;
		try {
			// If the resolved name matches no loadable class, the exception is only printed and no
			// screen opens.
			cls = confirmAct.getClassLoader().loadClass(ClassNameResolver.getPayClassName(confirmAct));
			toPayWallet = new Intent(confirmAct, cls);
			toPayWallet.putExtra("Produce_code", PrefsUtil.getString(confirmAct.getApplicationContext(), "Produce_code_phone"));
			toPayWallet.putExtra("Amount", CommonUtils.formatAmount(confirmAct.mBean.getActualPay()));
			toPayWallet.putExtra("Order", confirmAct.mBean.getId());
			confirmAct.startActivity(toPayWallet);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

}
