package com.ih.paywallet.act;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.ih.paywallet.util.DialogUtil;

// 支付结果处理
class Pay_SelectionDiningAct$21 extends Handler {
	final Pay_SelectionDiningAct activity;

	Pay_SelectionDiningAct$21(Pay_SelectionDiningAct act) {
		activity = act;
	}

	@Override
	public void handleMessage(Message msg) {
		String a_result = (String)msg.obj;
		switch (msg.what) {
			case 1:

				try {
					String source = a_result;
					String p = "resultStatus=";
					int p1 = source.indexOf(p);
					int p2 = source.indexOf("};memo=");
					String result = source.substring(p1 + p.length() + 1, p2);

					if (result.equals("9000")) {

						Intent intent = new Intent(
								activity,
								PayWallet_PayFinishAct.class);
						intent.putExtra("orderAmount",
								"￥"
										+ activity.actualTotalPrice
												.getText().toString());
						intent.putExtra("orderId",
								activity.infoBean.getCode());
						intent.putExtra("payStatus", 0);
						activity.startActivity(intent);
					} else {
						DialogUtil.showToast(activity,
								"支付失败,交易状态码为:" + result);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			default:
				break;
		}
	}
}
