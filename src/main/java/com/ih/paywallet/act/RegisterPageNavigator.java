/*
 * Moves the registration activity's single container between pages: each callback replaces the
 * fragment in register_container and, except onMessage and onRefresh, records the new step in
 * activity.mStates. onRegisterInfoSubmitted stores the ID data on the activity and also passes it
 * as arguments to the payment-password page. onCancel rebuilds that page from the stored copy, so
 * onRegisterInfoSubmitted must have run first. Dialog prompts use DialogDismissListener and
 * RetryClickListener.
 */
package com.ih.paywallet.act;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.ih.paywallet.R;
import com.ih.paywallet.util.DialogUtil;

class RegisterPageNavigator implements MyWallet_RegisterOnlineAct.RegisterCallback {

	final MyWallet_RegisterOnlineAct activity;

	RegisterPageNavigator(MyWallet_RegisterOnlineAct registerScreen) {
		super();
		activity = registerScreen;
	}

	@Override
	public void onAFragmentReady() {
		FragmentTransaction transaction = activity.mFragmentManager
				.beginTransaction();

		transaction.replace(R.id.register_container, new IdentityFragment());
		// commitAllowingStateLoss does not throw if the activity has already saved its state,
		// though the change may then be lost on restore. The other transitions here use commit.
		transaction.commitAllowingStateLoss();
		this.activity.mStates = MyWallet_RegisterOnlineAct.States.STATE_AFRAGMENT;
	}

	@Override
	public void onBFragmentReady() {

		FragmentTransaction transaction = activity.mFragmentManager
				.beginTransaction();

		// getMainPage supplies the fragment; onBack performs the same transition and sets the same
		// state.
		transaction.replace(R.id.register_container, this.activity.getMainPage());
		transaction.commit();
		this.activity.mStates = MyWallet_RegisterOnlineAct.States.STATE_INFOFRAGMENT;

	}

	@Override
	public void onRegisterInfoSubmitted(String cardType, String cardNum,
			String realName, String registToken) {
		// Kept on the activity so onCancel can rebuild the password page later without going back
		// through the identity page.
		this.activity.mIDCardType = cardType; // 保留
		this.activity.mIDCard = cardNum;
		this.activity.mName = realName;
		this.activity.token = registToken;
		
		FragmentTransaction transaction = activity.mFragmentManager
				.beginTransaction();

		Bundle bundle = new Bundle();
		bundle.putString("mIDCardType", cardType);
		bundle.putString("mIDCardNum", cardNum);
		bundle.putString("mName", realName);
		bundle.putString("token", registToken);

		this.activity.mBFragment = new PaymentPasswordFragment2(); // 设置付款密码
		this.activity.mBFragment.setArguments(bundle);
		transaction.replace(R.id.register_container, this.activity.mBFragment);
		transaction.commitAllowingStateLoss();
		this.activity.mStates = MyWallet_RegisterOnlineAct.States.STATE_BFRAGMENT;
	}

	/*
	 * 返回到付款密码页面
	 */
	@Override
	public void onCancel() {
		FragmentTransaction transaction = activity.mFragmentManager
				.beginTransaction();

		Bundle bundle = new Bundle();
		bundle.putString("mIDCardType", this.activity.mIDCardType);
		bundle.putString("mIDCardNum", this.activity.mIDCard);
		bundle.putString("mName", this.activity.mName);
		bundle.putString("token", this.activity.token);

		this.activity.mBFragment = new PaymentPasswordFragment2(); // 设置付款密码
		this.activity.mBFragment.setArguments(bundle);

		transaction.replace(R.id.register_container, this.activity.mBFragment);
		transaction.commit();
		this.activity.mStates = MyWallet_RegisterOnlineAct.States.STATE_BFRAGMENT;

	}

	/*
	 * 进入手势密码页面
	 */
	@Override
	public void onPasswordSet(String description, boolean isFromOtherPage) {
		FragmentTransaction transaction = activity.mFragmentManager
				.beginTransaction();

		Bundle bundle = new Bundle();
		// The description argument travels under the key "token", and isFromOtherPage under
		// "isResetPasswrod".
		bundle.putString("token", description);
		bundle.putBoolean("isResetPasswrod", isFromOtherPage);
		this.activity.mLockPatternFragment = new MyWallet_LockPatternFragment();
		this.activity.mLockPatternFragment.setArguments(bundle);
		transaction.replace(R.id.register_container,this.activity.mLockPatternFragment);
		transaction.commit();

		// A flow entered from another page keeps STATE_FROMOTHERPAGE; any other state moves on to
		// waiting for the gesture pattern.
		if (this.activity.mStates != MyWallet_RegisterOnlineAct.States.STATE_FROMOTHERPAGE) // 不是从其它页面转入,则状态顺延
			this.activity.mStates = MyWallet_RegisterOnlineAct.States.STATE_INPUTOFFPAYPASSWORD; // 等待输入手势密码
	}

	@Override
	public void onNext() {
		FragmentTransaction transaction = activity.mFragmentManager
				.beginTransaction();

		transaction.replace(R.id.register_container, new QrCodeFragment());
		transaction.commit();

		this.activity.mStates = MyWallet_RegisterOnlineAct.States.STATE_QRCODE;
		// Of all the callbacks here, only this one sets showQrcode.
		activity.showQrcode = true;
	}

	@Override
	public void onPayPasswordResult(boolean isNeedSetPay) {
		this.activity.mInputPasswordFragment = new PaymentPasswordFragment();
		// isNeedSetPay is passed straight to the new PaymentPasswordFragment; RetryClickListener
		// calls this with true.
		this.activity.mInputPasswordFragment.setNeedsPassword(isNeedSetPay);

		FragmentTransaction transaction = activity.mFragmentManager
				.beginTransaction();
		transaction
				.replace(R.id.register_container, this.activity.mInputPasswordFragment);
		transaction.commit();
		this.activity.mStates = MyWallet_RegisterOnlineAct.States.STATE_INPUTPAYPSSWORD; // 等待输入支付密码
	}

	@Override
	public void onBack() {

		FragmentTransaction transaction = activity.mFragmentManager
				.beginTransaction();

		transaction.replace(R.id.register_container, this.activity.getMainPage());
		transaction.commit();
		this.activity.mStates = MyWallet_RegisterOnlineAct.States.STATE_INFOFRAGMENT;
	}

	@Override
	public void onFinish() {
		// 进入创建手势密码页面
		FragmentTransaction transaction = activity.mFragmentManager
				.beginTransaction();

		Bundle bundle = new Bundle();
		// Always false here, so the lock-pattern page gets the create-mode flag, unlike
		// onPasswordSet, where the caller chooses.
		bundle.putBoolean("isResetPasswrod", false); // 新建
		this.activity.mLockPatternFragment = new MyWallet_LockPatternFragment();
		this.activity.mLockPatternFragment.setArguments(bundle);

		transaction.replace(R.id.register_container, this.activity.mLockPatternFragment);
		transaction.commit();

		this.activity.mStates = MyWallet_RegisterOnlineAct.States.STATE_INPUTOFFPAYPASSWORD;

	}

	@Override
	public void onMessage(String msg) {
		// The dialog's button only dismisses it; the current page and state stay unchanged.
		DialogUtil.showConfirmDialog(activity, "提示", msg, new DialogDismissListener(this));
	}

	@Override
	public void onRefresh() {
		// The confirm button goes through RetryClickListener to onPayPasswordResult(true),
		// reopening the payment-password page.
		DialogUtil
				.showConfirmDialog(activity, "提示",
						"您输入手势密码错误已超过5次，请设置新的手势密码",
						new RetryClickListener(this));
	}

}
