/*
 * Turns the raw result string that arrives as message 1 into either the finish screen or a toast
 * on the owning Pay_SelectionCBS, reading its infoBean for amount and order id.
 */
package com.ih.paywallet.act;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.ih.paywallet.util.DialogUtil;

class PaySelectionHandler extends Handler {
	private final Pay_SelectionCBS activity;

	PaySelectionHandler(Pay_SelectionCBS activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		String strRet = (String) msg.obj;
		switch (msg.what) {
			case 1 : {
				try {
					
					// 判断resultStatus 为“9000”则代表支付成功
					int i = strRet.indexOf("resultStatus=");
					// Worked example: for "resultStatus={9000};memo=…", i points at
					// "resultStatus=", skipping the 14 characters of "resultStatus={" and stopping
					// at "};memo=" leaves "9000". If either marker is missing, the substring
					// throws and the catch swallows it.
					int j = strRet.indexOf("};memo=");
					String substring = strRet.substring(i + "resultStatus={".length(), j);
					if (substring.equals("9000")) 
					{
						Intent intent = new Intent(activity, PayWallet_PayFinishAct.class);
						intent.putExtra("orderAmount", "￥" + activity.infoBean.getAmount());
						intent.putExtra("orderId", activity.infoBean.getCode());
						intent.putExtra("payStatus", 0);
						activity.startActivity(intent);
					}else{
						// 4000 gets a toast asking the user to install the payment client, and any
						// other code is shown in the failure toast.
						if(substring.equals("4000")){
							DialogUtil.showToast(activity, "请先安装支付宝客户端");
						}else{
							DialogUtil.showToast(activity, "支付失败,交易状态码为:"+substring);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
				break;

			default :
				break;
		}
	}
}
