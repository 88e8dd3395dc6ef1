/*
 * Payment-password step of wallet registration: the user types a password twice, and the click
 * handler validates it. It then sends the password with the ID data from the fragment arguments
 * through WalletApiClient; those arguments are the bundle RegisterPageNavigator builds with the
 * keys mIDCardType, mIDCardNum, mName and token. On the HTTP result, httpCallback records the
 * wallet as opened and returns to the main page through the host callback.
 */
package com.ih.paywallet.act;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import com.ih.impl.callback.HttpCallback;
import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.handler.WalletApiClient;
import com.ih.paywallet.util.DialogUtil;
import com.ih.paywallet.util.StringUtil;

// 输入两次付款密码匹配
public class PaymentPasswordFragment2 extends Fragment implements HttpCallback {

	private MyWallet_RegisterOnlineAct.RegisterCallback callBack;
	private PasswordListener listener = new PasswordListener();

	private Button submitButton;
	private EditText passwordInput, confirmInput;

	private WalletApiClient apiHandler; // 网络处理器

	public PaymentPasswordFragment2() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle bundle) {
		MyWallet_RegisterOnlineAct act = (MyWallet_RegisterOnlineAct) this
				.getActivity();
		if (act != null) {
			callBack = act.getCallBack();
		}
		View view = inflater.inflate(R.layout.fragment_pay_password,
				container, false);

		this.submitButton = (Button) view.findViewById(R.id.pay_password_submit_button);
		this.submitButton.setOnClickListener(listener);

		this.passwordInput = (EditText) view.findViewById(R.id.pay_password_input);
		this.confirmInput = (EditText) view.findViewById(R.id.pay_password_confirm_input);

		apiHandler = new WalletApiClient(this.getActivity(), this);//注册网络处理器

		return view;
	}

	@Override
	public void httpCallback(String url, String result) {
		// Keeps the registered name and marks the wallet as opened in preferences; QrCodeFragment
		// later reads "username" from the same store.
		PrefsUtil.putString(getActivity(), "username", this.getArguments()
				.getString("mName")); // 姓名
		PrefsUtil.putString(getActivity(), "is_open_paycard", "1"); // 1:是

		// 成功后处理
		DialogUtil.showToast(getActivity(), "钱包开通成功");  
		callBack.onBFragmentReady(); // 返回主页面
	}

	class PasswordListener implements android.view.View.OnClickListener,
			android.widget.AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> adapterview, View view,
				int i, long l) {
		}

		@Override
		public void onNothingSelected(AdapterView<?> adapterview) {
		}

		@Override
		public void onClick(View view) {

			String password = passwordInput.getText().toString(); // 判断是否输入了密码
			String passwordConfirm = confirmInput.getText().toString(); // 判断是否输入了确认密码

			if (StringUtil.isEmpty(password)) {
				// 密码为空就提示用户输入密码
				DialogUtil.showToast(getActivity(), "请输入支付密码！", 90);
				return;
			}

			// Length is checked before the confirmation field: 5 characters are rejected, 6 and 12
			// pass, and 13 are rejected.
			if (password.length() < 6 || password.length() > 12) {
				// 密码长度不符合要求
				DialogUtil.showToast(getActivity(), "密码必须在6-12位之间！", 90);
				return;
			}

			if (StringUtil.isEmpty(passwordConfirm)) {
				DialogUtil.showToast(getActivity(), "请确认支付密码！", 90);
				return;
			}

			// Exact string comparison, so "123456" and "123456 " count as different.
			if (!password.equals(passwordConfirm)) {
				DialogUtil.showToast(getActivity(), "两次输入的密码不同！", 90);
				return;
			}
 
			// All four argument keys must match the ones RegisterPageNavigator puts into the
			// bundle. The password itself comes from the first field only.
			apiHandler.submitCredentials(getArguments().getString("token"), getArguments()//上传证件信息及支付密码
					.getString("mIDCardType"), getArguments().getString(
					"mIDCardNum"), getArguments().getString("mName"), password);
			
			
		}

	} // end class

}
