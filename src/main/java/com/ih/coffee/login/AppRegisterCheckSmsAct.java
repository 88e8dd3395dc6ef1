/*
 * Runs a three-step registration wizard on one screen: enter a phone number, enter the SMS code,
 * then set a password. Each step inflates its own layout into mContentLayout and records itself in
 * mViewState. A shared SmsFormWatcher reads mViewState to decide which step button to enable and
 * which request to send through mBaseHandler. The back key and the header back button both clear
 * the content and rebuild the previous step. CodeCountDownTimer locks the resend button for one
 * minute after each resend.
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
import com.ih.coffee.http.CoffeeApi;
import com.ih.mallstore.util.AppUtils;
import com.ih.coffee.view.MessageDialog;
import com.ih.paywallet.util.StringUtil;

/**
 * @Description 用户注册：输入手机号、短信验证码、设置密码三步
 */
public class AppRegisterCheckSmsAct extends OF_AppFrameAct {
	/**
	 * Step identifiers kept in mViewState; afterTextChanged, onClick and onKeyDown all switch on
	 * them.
	 */
	public final static int ONE_VIEW = 0x1;// 输入手机号界面
	public final static int TWO_VIEW = 0x2;// 输入验证码界面
	public final static int THREE_VIEW = 0x3;// 设置密码界面
	int mViewState = ONE_VIEW;

	EditText mPhoneNumEt;// 输入手机号editText
	private EditText mCheckCodeEt;// 输入验证码
	private EditText mPasswordAEt;// 输入密码
	private EditText mPasswordBEt;// 密码输入确定

	ImageView mOneIv;
	ImageView mTwoIv;
	ImageView mThreeIv;
	LinearLayout mContentLayout;

	private View mOneView;
	private View mTwoView;
	private View mThreeView;

	MessageDialog dialog;

	CoffeeApi mHandler;

	private LoginApiRequester mBaseHandler;

	private Button mCheckCodeBtn;

	private LayoutInflater mInflater;

	/**
	 * Not assigned anywhere in this class; while it is empty, the step-two button shows a dialog
	 * instead of sending the code check.
	 */
	String uuid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this._setRightHomeGone();
		// The header back click goes through SmsFormWatcher.onClick, whose app_back branch steps
		// back through the wizard rather than closing the screen.
		this._setLeftBackListener(new SmsFormWatcher());

		this.setContentView(R.layout.forget_password_main_act);

		mHandler = new CoffeeApi(this, new RegisterCheckSmsCallback(this, this,
				false));
		// mBaseHandler is the requester that every SmsFormWatcher click sends through.
		mBaseHandler = new LoginApiRequester(this,
				new RegisterCheckSmsCallback2(this, this, true));

		_setHeaderTitle("用户注册");
		
		mOneIv = (ImageView) findViewById(R.id.forget_password_main_iv_one);
		mOneIv.setOnClickListener(new SmsFormWatcher());
		// Step buttons start unclickable; afterTextChanged enables each one once its input reaches
		// the required length.
		mOneIv.setClickable(false);
		mTwoIv = (ImageView) findViewById(R.id.forget_password_main_iv_two);
		mTwoIv.setOnClickListener(new SmsFormWatcher());
		mTwoIv.setClickable(false);
		mThreeIv = (ImageView) findViewById(R.id.forget_password_main_iv_three);
		mThreeIv.setOnClickListener(new SmsFormWatcher());
		mThreeIv.setClickable(false);

		mContentLayout = (LinearLayout) findViewById(R.id.forget_password_main_content);

		mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		setOneView();

		// 60,000 ms in 1,000 ms ticks, so the resend button counts down from 59 seconds. The timer
		// is created here but started only by the resend click.
		time = new CodeCountDownTimer(1 * 60 * 1000, 1 * 1000);
	}

	private void setOneView() {

		KeyBoardCancle();
		mViewState = ONE_VIEW;
		// Each call inflates a fresh layout, so returning to a step shows empty fields and rebinds
		// the field reference to the new view.
		mOneView = mInflater.inflate(R.layout.forget_password_one_act, null);
		mPhoneNumEt = (EditText) mOneView
				.findViewById(R.id.forget_password_one_et_phone_num);
		mPhoneNumEt.addTextChangedListener(new SmsFormWatcher());
		mPhoneNumEt.setOnFocusChangeListener(new SmsFormWatcher());
		// Appends without clearing; callers must call removeAllViews first, or the steps pile up
		// in the layout.
		mContentLayout.addView(mOneView);
	}

	final void setTwoView(String phoneNum) {
		
		KeyBoardCancle();
		mViewState = TWO_VIEW;
		mTwoView = mInflater.inflate(R.layout.forget_password_two_act, null);
		mCheckCodeEt = (EditText) mTwoView
				.findViewById(R.id.forget_password_two_et_check_code);
		mCheckCodeEt.addTextChangedListener(new SmsFormWatcher());
		mCheckCodeEt.setOnFocusChangeListener(new SmsFormWatcher());
		mCheckCodeBtn = (Button) mTwoView
				.findViewById(R.id.forget_password_two_btn_check_code);
		TextView tv = (TextView) mTwoView
				.findViewById(R.id.forget_password_two_phone_num);
		// Shows the number that the code was requested for.
		tv.setText(phoneNum);
		mCheckCodeBtn.setOnClickListener(new SmsFormWatcher());
		mContentLayout.addView(mTwoView);
	}

	final void setThreeView() {
		
		KeyBoardCancle();
		mViewState = THREE_VIEW;
		mThreeView = mInflater
				.inflate(R.layout.forget_password_three_act, null);
		mPasswordAEt = (EditText) mThreeView
				.findViewById(R.id.forget_password_three_et_password_a);
		mPasswordAEt.addTextChangedListener(new SmsFormWatcher());
		mPasswordBEt = (EditText) mThreeView
				.findViewById(R.id.forget_password_three_et_password_b);
		mPasswordBEt.addTextChangedListener(new SmsFormWatcher());
		mPasswordBEt.setOnFocusChangeListener(new SmsFormWatcher());
		mContentLayout.addView(mThreeView);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean t = false;

		// Back walks the wizard backwards and only leaves the activity from step one.
		if (KeyEvent.KEYCODE_BACK == keyCode) {

			switch (mViewState) {
			case ONE_VIEW:
				finish();
				break;
			case TWO_VIEW:
				mContentLayout.removeAllViews();
				this.setOneView();
				// Step one comes back empty, so its button is reset to unpressed and unclickable,
				// and the step-two indicator is reset to a point.
				mTwoIv.setImageResource(R.drawable.app_fee_point);
				mTwoIv.setClickable(false);
				mOneIv.setImageResource(R.drawable.app_fee_next_btn_unpressed);
				mOneIv.setClickable(false);
				break;
			case THREE_VIEW:
				mContentLayout.removeAllViews();
				// mPhoneNumEt still refers to step one's field, which was removed but not
				// re-inflated, so it still holds the number.
				this.setTwoView(mPhoneNumEt.getText().toString());
				mThreeIv.setImageResource(R.drawable.app_fee_point);
				mThreeIv.setClickable(false);
				mTwoIv.setImageResource(R.drawable.app_fee_next_btn_unpressed);
				mTwoIv.setClickable(true);
				break;

			}
			return t;
		} else
			return super.onKeyDown(keyCode, event);
	}

	/**
	 * One listener type serves text, click and focus events; many instances are created, but none
	 * holds state of its own, and all of them read the activity's fields.
	 */
	class SmsFormWatcher implements TextWatcher, View.OnClickListener,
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
			// Which field changed is taken from mViewState, not from s; in step three both
			// password fields are read directly, so a change to either one rechecks both.
			switch (mViewState) {
			case ONE_VIEW:
				// Exactly 11 characters enables the button; 10 or 12 disables it.
				if (s.length() == 11) {// 判断手机号
					mOneIv.setImageResource(R.drawable.app_fee_next_btn_pressed);
					mOneIv.setClickable(true);
				} else {
					mOneIv.setImageResource(R.drawable.app_fee_next_btn_unpressed);
					mOneIv.setClickable(false);
				}
				break;
			case TWO_VIEW:
				if (s.length() == 6) {// 判断验证码
					mTwoIv.setImageResource(R.drawable.app_fee_next_btn_pressed);
					mTwoIv.setClickable(true);
				} else {
					mTwoIv.setImageResource(R.drawable.app_fee_next_btn_unpressed);
					mTwoIv.setClickable(false);
				}
				break;
			case THREE_VIEW:
				String passwordA = mPasswordAEt.getText().toString();
				String passwordB = mPasswordBEt.getText().toString();
				// Each password needs at least 6 characters; whether the two match is checked only
				// on click.
				if (passwordA.length() >= 6 && passwordB.length() >= 6) {// 判断密码
					mThreeIv.setImageResource(R.drawable.app_fee_ok_btn_pressed);
					mThreeIv.setClickable(true);
				} else {
					mThreeIv.setImageResource(R.drawable.app_fee_ok_btn_unpressed);
					mThreeIv.setClickable(false);
				}
				break;
			}
		}

		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.forget_password_main_iv_one) {
				mBaseHandler.requestSmsCode(mPhoneNumEt.getText().toString(),
						"1");
			} else if (id == R.id.forget_password_main_iv_two) {
				if (StringUtil.isEmpty(uuid)) {
					dialog = new MessageDialog(AppRegisterCheckSmsAct.this,
							"提示", "请先获取校验码");
					dialog.show();
				} else
					mBaseHandler.requestCheckSmsCode(uuid,
							mCheckCodeEt.getText().toString());
			} else if (id == R.id.forget_password_two_btn_check_code) {
				mBaseHandler.requestSmsCode(mPhoneNumEt.getText().toString(),
						"1");
				// The countdown starts right after the request is sent, whatever its outcome; each
				// onTick keeps the button unclickable.
				time.start();
			} else if (id == R.id.forget_password_main_iv_three) {
				String passwordA = mPasswordAEt.getText().toString();
				String passwordB = mPasswordBEt.getText().toString();
				if (passwordA.equals(passwordB)) {
					// The password is sent as its SHA-1 hash, together with the number from step
					// one.
					mBaseHandler.requestRegister(mPhoneNumEt.getText().toString(),
							AppUtils.sha1(passwordA));
				} else {
					dialog = new MessageDialog(AppRegisterCheckSmsAct.this,
							"提示", "两次输入的密码不同!");
					dialog.show();
				}
			} else if (id == R.id.app_back) {
				switch (mViewState) {
				case ONE_VIEW:
					finish();
					break;
				case TWO_VIEW:
					AppRegisterCheckSmsAct.this.KeyBoardCancle();
					mContentLayout.removeAllViews();
					AppRegisterCheckSmsAct.this.setOneView();
					mTwoIv.setImageResource(R.drawable.app_fee_point);
					mTwoIv.setClickable(false);
					mOneIv.setImageResource(R.drawable.app_fee_next_btn_unpressed);
					mOneIv.setClickable(false);
					break;
				case THREE_VIEW:
					AppRegisterCheckSmsAct.this.KeyBoardCancle();
					mContentLayout.removeAllViews();
					AppRegisterCheckSmsAct.this.setTwoView(mPhoneNumEt.getText().toString());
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
			if (hasFocus) {
				// Scrolls the forget_password_sl container so the focused field becomes visible.
				scrollToBottom(findViewById(R.id.forget_password_sl), v);
			}
		}

	}

	protected void hideInputMethod() {

	}

	@Override
	protected void onPause() {
		super.onPause();

		KeyBoardCancle();
	}

	@Override
	protected void onDestroy() {
		// Cancelled before super.onDestroy so that no later tick touches mCheckCodeBtn.
		time.cancel();
		super.onDestroy();
	}

	/**
	 * @Description 隐藏键盘
	 */
	@Override
	public void KeyBoardCancle() {
		// peekDecorView returns null when the window has no decor yet; in that case there is no
		// keyboard to hide.
		View view = getWindow().peekDecorView();
		if (view != null) {
			InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	public static void scrollToBottom(final View scroll, final View inner) {
		Handler mHandler = new Handler();
		// Posted to the calling thread's queue, so the scroll runs after the current focus
		// callback returns.
		mHandler.post(new ScrollToViewRunnable(scroll, inner));
	}

	CodeCountDownTimer time;

	class CodeCountDownTimer extends CountDownTimer {
		/**
		 * @param millisInFuture
		 *            The number of millis in the future from the call to
		 *            {@link #start()} until the countdown is done and
		 *            {@link #onFinish()} is called.
		 * @param countDownInterval
		 *            The interval along the way to receive
		 *            {@link #onTick(long)} callbacks.
		 */
		public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// After the full minute the label and clickability are restored, so another code can
			// be requested.
			mCheckCodeBtn.setText("获取验证码");
			mCheckCodeBtn.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			mCheckCodeBtn.setClickable(false);
			// Integer division: 59,400 ms left shows as 59.
			mCheckCodeBtn
					.setText(millisUntilFinished / 1000 + "秒后可重新发送验证码");

		}
	}
}
