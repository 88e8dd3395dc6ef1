/*
 * Recharge screen with an amount field and a charge button handled by BankChargeClickListener. A
 * payment outcome arrives either as handler message RQF_PAY carrying a status string or through
 * onActivityResult. On success it sets result 0x08 and closes, so the caller can react. The
 * httpCallback override is empty because wallethandler reports to its own BankChargeCallback.
 */
package com.ih.paywallet.act;

import com.ih.impl.util.LogUtil;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.bean.OrderInfoBean;
import com.ih.paywallet.handler.WalletApiClient;
import com.ih.paywallet.util.DialogUtil;

public class MyWallet_BankCharge extends WalletAppFrameAct {
	EditText chargenum;
	Button toChargeBtn;
	OrderInfoBean infoBean;
	/**
	 * A field initializer, so the client and its BankChargeCallback exist before onCreate.
	 */
	WalletApiClient wallethandler = new WalletApiClient(this, new BankChargeCallback(this));

	@Override
	public void httpCallback(String requestId, String result) {
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wallet_bank_charge);
		initView();
	}

	View.OnClickListener listener = new BankChargeClickListener(this);

	/**
	 * The status is taken from between resultStatus={ and };memo=. Only 9000 closes the screen
	 * with 0x08; other codes show a toast and the screen stays open.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			String result = (String) msg.obj;
			switch (msg.what) {

			case RQF_PAY:
				try {
					// extract the status code between "resultStatus={" and "};memo="
					int index = result.indexOf("resultStatus=");
					result = result.substring(index + "resultStatus={".length(),
							result.indexOf("};memo="));
					if (result.equals("9000")) {
						DialogUtil.showToast(MyWallet_BankCharge.this, "充值成功");
						MyWallet_BankCharge.this.setResult(0x08);
						MyWallet_BankCharge.this.finish();
					} else {
						DialogUtil.showToast(MyWallet_BankCharge.this, "充值失败,交易状态码为:" + result);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			default:
				break;
			}
		};
	};


	private void initView() {
		_setHeaderTitle("充值");

		chargenum = (EditText) findViewById(R.id.charge_num);
		
		toChargeBtn = (Button) findViewById(R.id.to_charge_btn);
		toChargeBtn.setOnClickListener(listener);
	}

	private static final int RQF_PAY = 1;

	public static final String R_SUCCESS = "success";
	public static final String R_FAIL = "fail";
	public static final String R_CANCEL = "cancel";

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		LogUtil.log("PayWeb", "requestCode = " + requestCode + " resultCode = " + resultCode);
		// Request 2 returning result 2 counts as success without reading data.
		if (requestCode == 2 && resultCode == 2) {
			this.setResult(0x08);
			this.finish();
			return;
		}
		Log.e("uppay", "onActivityResult() +++");
		// A success value finishes with 0x08, while fail and cancel leave the screen open without
		// a message.
		if (data != null) {
			String str = data.getExtras().getString("pay_result");
			if (str.equalsIgnoreCase(R_SUCCESS)) {
				this.setResult(0x08);
				this.finish();
			} else if (str.equalsIgnoreCase(R_FAIL)) {
			} else if (str.equalsIgnoreCase(R_CANCEL)) {
			}

		}
	
	}
}
