/*
 * Activity that shows the bill list: it loads the wallet_frame layout and hands a new
 * BillListFragment, with no arguments, to the frame's fragment navigation.
 */
package com.ih.paywallet.fragment;

import android.os.Bundle;

import com.ih.paywallet.R;
import com.ih.paywallet.act.WalletAppFrameAct;

/**
 * 所有账户历史明细。
 */
public class MyWallet_OrderListAct extends WalletAppFrameAct {
	public static final String headPath = "/mnt/sdcard/test.jpg";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wallet_frame);
		toNextFragement(new BillListFragment(), null);
	}
	
	
}
