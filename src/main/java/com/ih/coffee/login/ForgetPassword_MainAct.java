/*
 * Runs a three-step password reset: phone number, then SMS code, then the new password typed
 * twice. Each step inflates a fresh layout into one cleared container, and mViewState records
 * which step is showing. One watcher class handles text, clicks and focus according to that state.
 * The step images act as next and ok buttons and become clickable only when the current input is
 * complete. Back, from the key or the title button, returns to the previous step, and a
 * sixty-second timer throttles resending the code.
 */
package com.ih.coffee.login;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ih.coffee.R;
import com.ih.coffee.act.OF_AppFrameAct;
import com.ih.mallstore.util.AppUtils;
import com.ih.coffee.view.MessageDialog;
import com.ih.paywallet.util.StringUtil;

public class ForgetPassword_MainAct extends OF_AppFrameAct {
	public static final int ONE_VIEW = 0x01;
	public static final int TWO_VIEW = 0x02;
	public static final int THREE_VIEW = 0x03;
	/**
	 * Decides which branch afterTextChanged and the back handling take; each setXView sets it
	 * before inflating.
	 */
	int mViewState = ONE_VIEW;
	LinearLayout mContentLayout;
	private LayoutInflater mInflater;
	private View mOneView;
	private EditText mPasswordAEt;
	private EditText mPasswordBEt;
	private View mThreeView;
	/**
	 * Sends the SMS-code and set-password requests; their replies go to a ForgetPasswordCallback
	 * built around this activity.
	 */
	private LoginApiRequester mTicketHandler;
	ImageView mOneIv;
	ImageView mTwoIv;
	private ImageView mThreeIv;
	private EditText mCheckCodeEt;
	private View mTwoView;
	EditText mPhoneNumEt;
	private Button mCheckCodeBtn;
	/**
	 * Created once in onCreate and reused for every resend; cancelled in onDestroy.
	 */
	CheckCodeTimer time;
	/**
	 * Must be non-empty before step two can advance, and is sent along with the new password.
	 */
	String uuid;
	MessageDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/** 设置自定义标题栏 */
		_setRightHomeGone();
		/** 设置返回按钮点击事件 */
		_setLeftBackListener(new ForgetPasswordWatcher());
		/** 设置页面显示 */
		setContentView(R.layout.forget_password_main_act);
		mTicketHandler = new LoginApiRequester(this, new ForgetPasswordCallback(
				ForgetPassword_MainAct.this, ForgetPassword_MainAct.this, true));

		/** 初始化各原件 */
		mOneIv = (ImageView) findViewById(R.id.forget_password_main_iv_one);
		// Each listener is a separate watcher instance, but all of them read the same activity
		// fields, so any instance behaves the same.
		mOneIv.setOnClickListener(new ForgetPasswordWatcher());
		// The step buttons start disabled until the length rules in afterTextChanged enable them.
		mOneIv.setClickable(false);
		mTwoIv = (ImageView) findViewById(R.id.forget_password_main_iv_two);
		mTwoIv.setOnClickListener(new ForgetPasswordWatcher());
		mTwoIv.setClickable(false);
		mThreeIv = (ImageView) findViewById(R.id.forget_password_main_iv_three);
		mThreeIv.setOnClickListener(new ForgetPasswordWatcher());
		mThreeIv.setClickable(false);

		mContentLayout = (LinearLayout) findViewById(R.id.forget_password_main_content);
		mInflater = (LayoutInflater) ForgetPassword_MainAct.this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		setOneView();
		// 60000 ms in total with a tick every 1000 ms; it only starts when the resend button is
		// tapped.
		time = new CheckCodeTimer(60000, 1000);
	}

	/**
	 * @function 设置第一个
	 */
	private void setOneView() {
		// Hides the keyboard before the page is swapped.
		KeyBoardCancle();
		mViewState = ONE_VIEW;
		// A new view is inflated on each visit, so earlier text on this page is not restored and
		// mPhoneNumEt now points at the new field.
		mOneView = mInflater.inflate(R.layout.forget_password_one_act, null);
		mPhoneNumEt = (EditText) mOneView
				.findViewById(R.id.forget_password_one_et_phone_num);
		TextView tv = (TextView) mOneView
				.findViewById(R.id.at_login_tv_forget_password);
		tv.setText("请输入注册用的手机号码");
		mPhoneNumEt.addTextChangedListener(new ForgetPasswordWatcher());
		mPhoneNumEt.setOnFocusChangeListener(new ForgetPasswordWatcher());
		// Callers that switch pages clear mContentLayout first; otherwise the pages would stack in
		// the LinearLayout.
		mContentLayout.addView(mOneView);
	}

	/**
	 * @function 设置第二个
	 */
	final void setTwoView(String _phone) {
		KeyBoardCancle();
		mViewState = TWO_VIEW;
		mTwoView = mInflater.inflate(R.layout.forget_password_two_act, null);
		mCheckCodeEt = (EditText) mTwoView
				.findViewById(R.id.forget_password_two_et_check_code);
		mCheckCodeEt.addTextChangedListener(new ForgetPasswordWatcher());
		mCheckCodeEt.setOnFocusChangeListener(new ForgetPasswordWatcher());
		mCheckCodeBtn = (Button) mTwoView
				.findViewById(R.id.forget_password_two_btn_check_code);
		TextView tv = (TextView) mTwoView
				.findViewById(R.id.forget_password_two_phone_num);
		// Shows the phone number passed in, taken from the step-one field.
		tv.setText(_phone);
		mCheckCodeBtn.setOnClickListener(new ForgetPasswordWatcher());
		mContentLayout.addView(mTwoView);
	}

	/**
	 * @function 设置第三个
	 */
	private void setThreeView() {
		KeyBoardCancle();
		mViewState = THREE_VIEW;
		mThreeView = mInflater.inflate(R.layout.forget_password_three_act, null);
		mPasswordAEt = (EditText) mThreeView
				.findViewById(R.id.forget_password_three_et_password_a);
		mPasswordAEt.addTextChangedListener(new ForgetPasswordWatcher());
		mPasswordBEt = (EditText) mThreeView
				.findViewById(R.id.forget_password_three_et_password_b);
		mPasswordBEt.addTextChangedListener(new ForgetPasswordWatcher());
		mPasswordBEt.setOnFocusChangeListener(new ForgetPasswordWatcher());
		mContentLayout.addView(mThreeView);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			switch (mViewState) {
			case ONE_VIEW:
				finish();
				break;
			case TWO_VIEW:
				// Step one is rebuilt empty, so its next button is reset to disabled to match.
				mContentLayout.removeAllViews();
				setOneView();
				mTwoIv.setImageResource(R.drawable.app_fee_point);
				mTwoIv.setClickable(false);
				mOneIv.setImageResource(R.drawable.app_fee_next_btn_unpressed);
				mOneIv.setClickable(false);
				break;
			case THREE_VIEW:
				mContentLayout.removeAllViews();
				// The step-one field is off screen but still holds the number, so it is reused
				// here.
				setTwoView(mPhoneNumEt.getText().toString());
				mThreeIv.setImageResource(R.drawable.app_fee_point);
				mThreeIv.setClickable(false);
				mTwoIv.setImageResource(R.drawable.app_fee_next_btn_unpressed);
				// Step two's next button is enabled again even though the new code field is empty.
				mTwoIv.setClickable(true);
				break;
			}
			// Back is handled here and is not passed to super.onKeyDown.
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	protected void hideInputMethod() {
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The keyboard is hidden whenever the activity leaves the foreground.
		KeyBoardCancle();
	}

	@Override
	protected void onDestroy() {
		if (time != null) {
			// Stops pending ticks so onTick and onFinish no longer touch the button.
			time.cancel();
		}
		super.onDestroy();
	}

	@Override
	public void KeyBoardCancle() {
		// peekDecorView returns null before the window's decor exists, and then there is no
		// keyboard to hide.
		View view = getWindow().peekDecorView();
		if (view != null) {
			InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}

	}

	class ForgetPasswordWatcher implements TextWatcher, View.OnClickListener,
			View.OnFocusChangeListener {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// One watcher class serves all three pages, so the current step picks which field's
			// rule applies.
			switch (mViewState) {
			case ONE_VIEW:
				int len1 = s.length();
				// Example: typing the 11th digit enables next, and deleting one disables it again.
				if (len1 == 11) {
					mOneIv.setImageResource(R.drawable.app_fee_next_btn_pressed);
					mOneIv.setClickable(true);
				} else {
					mOneIv.setImageResource(R.drawable.app_fee_next_btn_unpressed);
					mOneIv.setClickable(false);
				}
				break;

			case TWO_VIEW:
				int len2 = s.length();
				// Exactly six characters enables step two's next button.
				if (len2 == 6) {
					mTwoIv.setImageResource(R.drawable.app_fee_next_btn_pressed);
					mTwoIv.setClickable(true);
				} else {
					mTwoIv.setImageResource(R.drawable.app_fee_next_btn_unpressed);
					mTwoIv.setClickable(false);
				}
				break;
			case THREE_VIEW:
				// Both fields are read directly because s is only whichever field changed.
				String psdA = mPasswordAEt.getText().toString();
				String psdB = mPasswordBEt.getText().toString();
				// Each password needs at least six characters; whether the two match is checked on
				// click.
				if (psdA.length() >= 6 && psdB.length() >= 6) {
					mThreeIv.setImageResource(R.drawable.app_fee_ok_btn_pressed);
					mThreeIv.setClickable(true);
				} else {
					mThreeIv
							.setImageResource(R.drawable.app_fee_ok_btn_unpressed);
					mThreeIv.setClickable(false);
				}
				break;
			default:
				break;
			}
		}

		@Override
		public void onClick(View v) {
			int viewId = v.getId();
			if (viewId == R.id.forget_password_main_iv_one) {
				// Only sends the request; this handler does not switch pages.
				mTicketHandler.requestSmsCode(mPhoneNumEt.getText()
						.toString(), "2");
			} else if (viewId == R.id.forget_password_main_iv_two) {
				// Without uuid the user is told to fetch the code first and stays on step two.
				if (StringUtil.isEmpty(uuid)) {
					dialog = new MessageDialog(ForgetPassword_MainAct.this,
							"提示", "请先获取校验码!");
					dialog.show();
				} else {
					mContentLayout.removeAllViews();
					setThreeView();
					mTwoIv.setImageResource(R.drawable.app_fee_point);
					mTwoIv.setClickable(false);
					mThreeIv
							.setImageResource(R.drawable.app_fee_ok_btn_unpressed);
					mThreeIv.setClickable(false);
				}
			} else if (viewId == R.id.forget_password_two_btn_check_code) {
				mTicketHandler.requestSmsCode(mPhoneNumEt.getText()
						.toString(), "2");

				// The timer starts right after the request is sent, and onTick keeps the button
				// disabled until onFinish.
				time.start();
			} else if (viewId == R.id.forget_password_main_iv_three) {
				String psdA = mPasswordAEt.getText().toString();
				// The passwords are compared only here; a mismatch shows a dialog and sends
				// nothing.
				if (!psdA.equals(mPasswordBEt.getText().toString())) {
					dialog = new MessageDialog(ForgetPassword_MainAct.this,
							"提示", "两次输入的密码不同!");
					dialog.show();
				} else {
					// Sends the phone, the new password passed through AppUtils.sha1, the typed
					// code and uuid together.
					mTicketHandler.requestSetPassword(mPhoneNumEt.getText()
							.toString(), AppUtils.sha1(psdA), mCheckCodeEt
							.getText().toString(), uuid);
				}
			} else if (viewId == R.id.app_back) {
				// The title-bar back follows the same step logic as onKeyDown, plus an explicit
				// keyboard hide.
				switch (mViewState) {
				case ONE_VIEW:
					finish();
					break;
				case TWO_VIEW:
					KeyBoardCancle();
					mContentLayout.removeAllViews();
					setOneView();
					mTwoIv.setImageResource(R.drawable.app_fee_point);
					mTwoIv.setClickable(false);
					mOneIv.setImageResource(R.drawable.app_fee_next_btn_unpressed);
					mOneIv.setClickable(false);
					break;
				case THREE_VIEW:
					KeyBoardCancle();
					mContentLayout.removeAllViews();
					setTwoView(mPhoneNumEt.getText().toString());
					mThreeIv.setImageResource(R.drawable.app_fee_point);
					mThreeIv.setClickable(false);
					mTwoIv.setImageResource(R.drawable.app_fee_next_btn_unpressed);
					mTwoIv.setClickable(true);
					break;
				}
			}
		}

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			// Only gaining focus triggers the scroll.
			if (hasFocus) {
				scrollToBottom(ForgetPassword_MainAct.this
						.findViewById(R.id.forget_password_sl), v);
			}
		}
	}

	public static void scrollToBottom(final View scroll, final View inner) {

		// Posting runs the scroll later on this thread's message queue, not inside the focus
		// callback.
		Handler mHandler = new Handler();

		mHandler.post(new ScrollToViewRunnable(scroll, inner));

	}

	/**
	 * 自定义的倒计时类
	 */
	class CheckCodeTimer extends CountDownTimer {
		public CheckCodeTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval); // 倒计时60秒，一次1秒
		}

		@Override
		public void onFinish() {
			// After 60 s the button can be used again.
			mCheckCodeBtn.setText("获取验证码");
			mCheckCodeBtn.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			mCheckCodeBtn.setClickable(false);
			// Example: with 59400 ms left, integer division shows 59.
			mCheckCodeBtn.setText(millisUntilFinished / 1000 + "秒后可重新发送验证码");
		}
	}
}
