/*
 * Account-center menu with three pay-password actions sharing one click listener. Each click first
 * lets CommonUtils.redirectIfNoData abort, then reads is_open_paycard from preferences to gate the
 * action. Modify and find need a value other than ___no_data___ and "0". Reset also rejects "1"
 * and opens MyWallet_RegisterOnlineAct with resetPayPssword set.
 */
package com.ih.paywallet.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.bean.OrderInfoBean;
import com.ih.paywallet.handler.WalletApiClient;
import com.ih.paywallet.util.CommonUtils;
import com.ih.paywallet.util.DialogUtil;

public class MyWallet_CenterAct extends WalletAppFrameAct {

	Button toChargeBtn;
	EditText chargenum;
	OrderInfoBean infoBean;
	
	WalletApiClient wallethandler;
	/**
	 * Created at field initialization, and initView attaches it to all three rows.
	 */
	CenterClickListener l = new CenterClickListener();

	@Override
	public void httpCallback(String requestId, String result) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.wallet_center);
		_setHeaderTitle("我");
		initView();
	}

	private class CenterClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Read on every click rather than once in onCreate, so a change saved while the screen
			// is open is seen.
			String isOpenPayCard = PrefsUtil.getString(
					MyWallet_CenterAct.this, "is_open_paycard");
			int id = v.getId();
			if (id == R.id.modify_pay_psw) {
				if (!CommonUtils.redirectIfNoData(MyWallet_CenterAct.this)) {
					return;
				}
				// For example, a stored "1" passes this check but is refused by the reset check
				// below.
				if (isOpenPayCard.equals("___no_data___")
						|| "0".equals(isOpenPayCard)) {
					DialogUtil
							.showAlertDialog(MyWallet_CenterAct.this, "提示",
									"请开通钱包或使用已开通的账号登录");
				} else {
					Intent itToModify = new Intent(
							MyWallet_CenterAct.this,
							Center_ModifyPsw.class);
					itToModify.putExtra("paypassword", true);
					startActivity(itToModify);
				}
			} else if (id == R.id.find_pay_psw) {
				if (!CommonUtils.redirectIfNoData(MyWallet_CenterAct.this)) {
					return;
				}
				if (isOpenPayCard.equals("___no_data___")
						|| "0".equals(isOpenPayCard)) {
					DialogUtil
							.showAlertDialog(MyWallet_CenterAct.this, "提示",
									"请开通钱包或使用已开通的账号登录");
				} else {
					Intent itToModify = new Intent(
							MyWallet_CenterAct.this,
							Center_findPayPsw.class);
					startActivity(itToModify);
				}
			} else if (id == R.id.reset_pay_psw) {
				if (!CommonUtils.redirectIfNoData(MyWallet_CenterAct.this)) {
					return;
				}
				// Reset is stricter than modify and find: only values other than ___no_data___,
				// "0" and "1" reach the online registration screen.
				if (isOpenPayCard.equals("___no_data___")
						|| "0".equals(isOpenPayCard)
						|| "1".equals(isOpenPayCard)) {
					DialogUtil
							.showAlertDialog(MyWallet_CenterAct.this, "提示",
									"请开通离线支付或使用已开通的账号登录");
				} else {
					Intent itToModify = new Intent(
							MyWallet_CenterAct.this,
							MyWallet_RegisterOnlineAct.class);
					itToModify.putExtra("resetPayPssword",
							true);
					startActivity(itToModify);

				}
			}
		}

	}

	private void initView() {
		this.findViewById(R.id.modify_pay_psw).setOnClickListener(l);
		this.findViewById(R.id.find_pay_psw).setOnClickListener(l);
		this.findViewById(R.id.reset_pay_psw).setOnClickListener(l);

	}
	
}
