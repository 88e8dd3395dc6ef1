package com.ih.paywallet.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.ih.TestApp;
import com.ih.coffee.scene.CoffeeMain;
import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.fragment.MyWallet_SettingsAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The wallet home: balance, deposit channels, recent transfers; the older home of some apps. */
@RunWith(RobolectricTestRunner.class)
public class WalletHomeTest {
	@Before
	public void setUp() throws Exception {
		WalletTests.loginWith("1");
	}

	@After
	public void tearDown() {
		TestApp.stopServer();
	}

	@Test
	public void homeShowsTheBalanceAndOpensTheDepositChannels() {
		// the main screen's slide menu opens the wallet
		// the start logs out and the main screen logs back in with the stored token (service list, then tokenAuth)
		CoffeeMain main = WalletTests.main();
		main.findViewById(com.ih.coffee.R.id.vip_relat).performClick();
		Intent open = TestApp.waitForStarted();
		assertEquals(MyWallet_RegisterOnlineAct.class.getName(), open.getComponent().getClassName());
		MyWallet_RegisterOnlineAct act = TestApp.launch(MyWallet_RegisterOnlineAct.class, open);
		TestApp.waitFor(() -> act.findViewById(R.id.wallet_info_btn) != null);
		act.findViewById(R.id.wallet_info_btn).performClick();
		TestApp.waitFor(() -> TestApp.dialogText().contains("余额"));
		assertTrue(TestApp.dialogText(), TestApp.dialogText().contains("您的账户余额为: ￥500.00"));
		act.findViewById(R.id.balance_btn).performClick();
		Intent next = TestApp.waitForStarted();
		assertEquals(MyWallet_ChargeSelector.class.getName(), next.getComponent().getClassName());
		assertTrue(next.getStringExtra("jsonData").contains("PT_PPD"));
		// recent transfers: the payees of the user's last transfers
		act.findViewById(R.id.first_page_btn).performClick();
		next = TestApp.waitForStarted();
		assertEquals(Pay_Transfer.class.getName(), next.getComponent().getClassName());
		assertTrue(next.getStringExtra("jsonData").contains("transfer_data"));
		// the frame's header menu opens the wallet settings
		act.findViewById(R.id.app_home).performClick();
		assertEquals(MyWallet_SettingsAct.class.getName(), TestApp.waitForStarted().getComponent().getClassName());
	}

	@Test
	public void olderAppsShowTheOfflinePayHome() {
		PrefsUtil.putString(RuntimeEnvironment.getApplication(), "app_key", "610113");
		MyWallet_RegisterOnlineAct act = WalletTests.openWallet();
		TestApp.waitFor(() -> act.findViewById(R.id.offlinePayBtn) != null);
		assertEquals("启用离线支付", ((TextView) act.findViewById(R.id.offlinePayBtn)).getText().toString());
		act.findViewById(R.id.balanceTv).performClick();
		TestApp.waitFor(() -> TestApp.dialogText().contains("您的账户余额为"));
		assertTrue(TestApp.dialogText(), TestApp.dialogText().contains("您的账户余额为: ￥500.00"));
		act.findViewById(R.id.offlinePayBtn).performClick();
		TestApp.waitFor(() -> act.findViewById(R.id.submitPasswordBtn) != null);
	}
}
