/*
 * Password-change screen: it labels the button and hints the old, new and confirm fields, with the
 * button's click handled by `ModifyPswClickListener`. Any reply routed to `httpCallback` is
 * treated as success, so it shows a success toast for 90 and closes the screen.
 */
package com.ih.paywallet.act;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.ih.paywallet.R;
import com.ih.paywallet.handler.WalletRequest;
import com.ih.paywallet.util.DialogUtil;

public class Center_ModifyPsw extends WalletAppFrameAct {
	private Button mModifyPasswordBtn;
	EditText mOldPasswordEtNew, mNewPasswordEt, mNewPasswordConfirmEt;
	private String uuid;
	WalletRequest handler;
	public static final String TITLE_NAME = "修改密码";
	private RelativeLayout oldPswLayout;

	@Override
	public void httpCallback(String action, String result) {
		DialogUtil.showToast(this, "密码修改成功", 90);
		this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wallet_center_modifyword);
		handler = new WalletRequest(this, this);
		_setHeaderTitle(TITLE_NAME);
		initView();
	}

	private void initView() {

		mModifyPasswordBtn = (Button) findViewById(R.id.button);
		mModifyPasswordBtn.setText("修    改"); 
		mModifyPasswordBtn.setOnClickListener(new ModifyPswClickListener(this));

		mOldPasswordEtNew = (EditText) findViewById(R.id.old_password_new);
		mOldPasswordEtNew.setVisibility(View.VISIBLE);

		mNewPasswordEt = (EditText) findViewById(R.id.newpassword_info);
		mNewPasswordEt.setHint("请输入新密码");
		mNewPasswordConfirmEt = (EditText) findViewById(R.id.newpassword_confirm_info);
		mNewPasswordConfirmEt.setHint("请重新输入新密码");
	}
}
