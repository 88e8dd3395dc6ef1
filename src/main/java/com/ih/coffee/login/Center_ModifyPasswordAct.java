/*
 * Lets a signed-in user change their password. The click listener reads the old, new and
 * confirmation fields and checks them in a fixed order, showing a toast for the first check that
 * fails. Only when all checks pass does it send the SHA-1 hashes of the old and new passwords
 * through mTicketHandler, and ModifyPasswordCallback handles the reply. The confirmation field
 * scrolls into view when it gains focus.
 */
package com.ih.coffee.login;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ih.coffee.R;
import com.ih.coffee.act.OF_AppFrameAct;
import com.ih.mallstore.util.AppUtils;
import com.ih.coffee.utils.ToastUtils;
import com.ih.paywallet.util.StringUtil;

/**
 * @ClassName Center_ModifyPasswordAct
 * 
 */
public class Center_ModifyPasswordAct extends OF_AppFrameAct {

	private EditText mOldPasswordEt;// 旧密码
	private EditText mNewPasswordEt;// 新密码
	private EditText mNewPasswordConfirmEt;// 确认密码
	private Button mModifyPasswordBtn;// 修改密码

	private LoginApiRequester mTicketHandler;

	public final static String TITLE_NAME = "修改密码";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.center_modify_password_act);
		_setHeaderTitle(TITLE_NAME);

		mTicketHandler = new LoginApiRequester(this,
				new ModifyPasswordCallback(this, this, true));

		initView();
	}

	/**
	 * 初始化UI
	 */
	private void initView() {
		ModifyPasswordClickListener listener = new ModifyPasswordClickListener();

		mModifyPasswordBtn = (Button) findViewById(R.id.at_modify_btn_modifypassword);
		mModifyPasswordBtn.setOnClickListener(listener);
		mOldPasswordEt = (EditText) findViewById(R.id.at_modify_password_old);
		mNewPasswordEt = (EditText) findViewById(R.id.at_modify_password_new);
		mNewPasswordConfirmEt = (EditText) findViewById(R.id.at_modify_password_new_confirm);
		// Only the confirmation field gets the scroll-on-focus listener.
		mNewPasswordConfirmEt
				.setOnFocusChangeListener(new ScrollOnFocusListener(this));
	}

	public static void scrollToBottom(final View scroll, final View inner) {
		Handler mHandler = new Handler();
		// Posted rather than run at once, so the scroll happens after the current event has been
		// handled.
		mHandler.post(new ScrollToChildRunnable(scroll, inner));
	}

	public class ModifyPasswordClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.at_modify_btn_modifypassword:
				String oldpasssword = mOldPasswordEt.getText().toString();
				String newpasssword = mNewPasswordEt.getText().toString();
				String newPasswordConfirm = mNewPasswordConfirmEt.getText()
						.toString();

				// Each branch ends the checks, so only the first failing rule is reported.
				if (StringUtil.isEmpty(mOldPasswordEt)) {
					ToastUtils.showLongToast(Center_ModifyPasswordAct.this,
							"请输入旧密码！");
				} else if (StringUtil.isEmpty(mNewPasswordEt)) {
					ToastUtils.showLongToast(Center_ModifyPasswordAct.this,
							"请输入新密码！");
				} else if (newpasssword.length() < 6 && newPasswordConfirm.length() < 6) {
					ToastUtils.showLongToast(Center_ModifyPasswordAct.this,
							"密码长度限制6-12位！");
				} else if (StringUtil.isEmpty(mNewPasswordConfirmEt)) {
					ToastUtils.showLongToast(Center_ModifyPasswordAct.this,
							"请输入确认密码！");
				} else if (!mNewPasswordEt.getText().toString()
						.equals(mNewPasswordConfirmEt.getText().toString())) {
					ToastUtils.showLongToast(Center_ModifyPasswordAct.this,
							"两次密码输入的不相同！");
				} else {

					// Both passwords are hashed with SHA-1 before the request, so the requester
					// never receives the plain text.
					mTicketHandler
							.requestChangePassword(
									AppUtils.sha1(mOldPasswordEt.getText()
											.toString()),
									AppUtils.sha1(mNewPasswordEt.getText()
											.toString()));
				}
				break;
			}
		}
	}
}
