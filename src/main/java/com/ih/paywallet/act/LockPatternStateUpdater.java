/*
 * A Runnable that sets the lock-pattern fragment's tipText for a state captured at construction.
 * Because it writes to a view, it must run on the UI thread.
 */
package com.ih.paywallet.act;

/**
 * 根据手势密码状态更新提示文字
 *
 */
class LockPatternStateUpdater implements Runnable {

	final MyWallet_LockPatternFragment fragment;
	final MyWallet_LockPatternFragment.FromState state;	
	
	LockPatternStateUpdater(final MyWallet_LockPatternFragment _fragment, final MyWallet_LockPatternFragment.FromState _state) {
		fragment = _fragment;
		state = _state;
	}
	@Override
	public void run() {
		if (state == MyWallet_LockPatternFragment.FromState.STATE_SET) {
			fragment.tipText.setText("请设置手势密码");
		} else if (state == MyWallet_LockPatternFragment.FromState.STATE_CONFRIM) {
			fragment.tipText.setText("请再次确认手势密码");
		} else if (state == MyWallet_LockPatternFragment.FromState.STATE_INPUT) {
			fragment.tipText.setText("请输入手势密码");
		} else if (state == MyWallet_LockPatternFragment.FromState.STATE_ERROR) {
			// After a mismatch the fragment is moved back to STATE_SET, so the next drawn pattern
			// starts a new setup instead of another confirmation. Any state not listed here leaves
			// the text unchanged.
			fragment.tipText.setText("密码不一致，请重试！");
			fragment.state = MyWallet_LockPatternFragment.FromState.STATE_SET;
		}
	}
}
