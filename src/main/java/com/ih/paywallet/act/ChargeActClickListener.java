/*
 * Drives the card charge screen. The scan button opens the capture screen, the submit button sends
 * a card code and a password, and the back button first steps from the password view back to the
 * code view, then closes the screen.
 */
package com.ih.paywallet.act;

import android.content.Intent;
import android.view.View;

import com.ih.paywallet.R;
import com.ih.paywallet.util.DialogUtil;

class ChargeActClickListener implements View.OnClickListener{
	final MyWallet_ChargeAct activity;
	ChargeActClickListener(final MyWallet_ChargeAct _activity){
		activity = _activity;
	}
	@Override
	public void onClick(final View v) {
		final int id = v.getId();
		if (id == R.id.qrcode_btn) {
			//调用扫码绑定页面
			final Intent i = new Intent(activity, WalletCaptureActivity.class);							
			// This screen is started with request code 0, unlike the request code 8 that the
			// selector screens use.
			activity.startActivityForResult(i, 0);
			
		}else if (id == R.id.code_btn) {
			
			activity.password = activity.goodCode.getText().toString();
			
			final String code;
			// qrcodetxt must not be null here. For a scanned value such as "abc/123456", only the
			// text after the last slash, "123456", is used as the code.
			if (activity.qrcodetxt.contains("/")) {
				//如果二维码是包含连接的就单纯取数字
				code = activity.qrcodetxt.substring(activity.qrcodetxt.lastIndexOf("/")+1);
			} else {
				code = activity.qrcodetxt;
			}
			
			// Both the code and the password need at least 3 characters; shorter input only shows
			// a toast.
			if (activity.password.length()<3 || code.length()<3) {
				DialogUtil.showToast(activity, "请输入完整信息");
				return;
			}
			// When fromCardCharge is set, rechargeByCard is used and it also sends the m_usercode
			// extra; otherwise depositByPrepaidCard is used.
			if (activity.fromCardCharge) {
				activity.mHandler.rechargeByCard(code, activity.password, activity.getIntent().getStringExtra("m_usercode"));
			}else{
			    //绑定银行卡				
				activity.mHandler.depositByPrepaidCard(code, activity.password);
			
			}
		}else if (id == R.id.app_back) {			
			//返回编号界面
			if (activity.codeLayout.getVisibility() == View.VISIBLE) {			
			    // Back from the code view closes the screen; back from the password view only
			    // swaps the two layouts.
			    activity.finish();
			}else{
				activity.codeLayout.setVisibility(View.VISIBLE);
				activity.pswLayout.setVisibility(View.GONE);
			}
		}
	}
}
