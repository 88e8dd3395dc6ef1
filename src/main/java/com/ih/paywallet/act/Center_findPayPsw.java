/*
 * Drives a three-step recovery of the payment password on one screen, where showStep leaves
 * exactly one of the identity, SMS-code and password layouts visible. All four buttons share one
 * FindPayPswSubmitListener that holds this activity. httpCallback advances the steps as each
 * endpoint replies, storing the uuid from the identity check and the token from the code check in
 * fields.
 */
package com.ih.paywallet.act;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.ih.paywallet.R;
import com.ih.paywallet.handler.WalletRequest;
import com.ih.paywallet.util.ApiEndpoints;
import com.ih.paywallet.util.DialogUtil;
import com.ih.paywallet.util.ResponseParser;

/**
 * 找回支付密码：先验证证件号和姓名，再验证短信验证码，最后设置新的支付密码
 */
public class Center_findPayPsw extends WalletAppFrameAct {
	EditText findpay_passwordEt, findpay_nameEt, findpay_phonecodeEt, findpay_newPasswordEt,
			findpay_confirmNewPasswordEt;
	/**
	 * Both start empty and are set only by httpCallback.
	 */
	String uuid = "";
	String token = "";
	WalletRequest handler;
	private View identityLayout, phoneCodeLayout, passwordLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wallet_center_findpaypsw);
		handler = new WalletRequest(this, this);
		_setHeaderTitle("找回支付密码");

		identityLayout = findViewById(R.id.findpay_identity_layout);
		phoneCodeLayout = findViewById(R.id.findpay_phonecode_layout);
		passwordLayout = findViewById(R.id.findpay_password_layout);
		findpay_passwordEt = (EditText) findViewById(R.id.findpay_passwordEt);
		findpay_nameEt = (EditText) findViewById(R.id.findpay_nameEt);
		findpay_phonecodeEt = (EditText) findViewById(R.id.findpay_phonecodeEt);
		findpay_newPasswordEt = (EditText) findViewById(R.id.findpay_newPasswordEt);
		findpay_confirmNewPasswordEt = (EditText) findViewById(R.id.findpay_confirmNewPasswordEt);

		View.OnClickListener listener = new FindPayPswSubmitListener(this);
		findViewById(R.id.identitySubmitButton).setOnClickListener(listener);
		findViewById(R.id.phoneCodeSubmitButton).setOnClickListener(listener);
		findViewById(R.id.passwordSubmitButton).setOnClickListener(listener);
		findViewById(R.id.switchLayoutButton).setOnClickListener(listener);
		showStep(identityLayout);
	}

	// 在证件验证和短信验证码两步之间切换
	final void switchLayout() {
		// Any layout other than identity, including the password step, switches back to identity.
		showStep(identityLayout.getVisibility() == View.VISIBLE ? phoneCodeLayout : identityLayout);
	}

	private void showStep(View step) {
		// Compared by reference, so step must be one of the three layout fields.
		identityLayout.setVisibility(step == identityLayout ? View.VISIBLE : View.GONE);
		phoneCodeLayout.setVisibility(step == phoneCodeLayout ? View.VISIBLE : View.GONE);
		passwordLayout.setVisibility(step == passwordLayout ? View.VISIBLE : View.GONE);
	}

	@Override
	public void httpCallback(String action, String result) {
		// Data is extracted once for whichever action replied; actions not listed here are
		// ignored.
		String data = ResponseParser.getData(result);
		if (ApiEndpoints.CARDCENTER_CARD_CHECK_USER_INFO.equals(action)) {
			// 证件验证通过，服务端发送短信验证码并返回uuid
			uuid = ResponseParser.getJsonString(data, "uuid");
			showStep(phoneCodeLayout);
		} else if (ApiEndpoints.CARDCENTER_CARD_CHECK_SMS_AUTH_CODE.equals(action)) {
			// 该接口无论返回码如何都会回调
			if ("0".equals(ResponseParser.getReturnCode(result))) {
				token = ResponseParser.getJsonString(data, "token");
				showStep(passwordLayout);
			} else {
				DialogUtil.showConfirmDialog(this, "提示", ResponseParser.getReturnMessage(result),
						new FindPayPswCloseListener(this));
			}
		} else if (ApiEndpoints.CARDCENTER_CARD_RESET_PAY_PWD.equals(action)) {
			DialogUtil.showToast(this, "支付密码设置成功", 90);
			// Closing the screen ends the flow after a successful reset.
			finish();
		}
	}
}
