/*
 * Drives the wallet settings screen under Robolectric against an in-process stub server. It checks
 * that the pay-password entry depends on the wallet-open preference, and that the name and
 * reserved message are saved. Before each test the server is started, user u1001 logs in and the
 * app comes to the foreground; after each test the server is stopped. The second test reaches the
 * reserved-info fragment through the settings fragment's own client, and checks that saving there
 * writes the new message to the server's user record and returns to settings.
 */
package com.ih.paywallet.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ih.TestApp;
import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.act.Center_ModifyPsw;
import com.ih.paywallet.act.WalletTests;
import com.ih.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The wallet settings: password entries, the name and reserved message, and the reserved-info page. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestApp.startServer();
		TestApp.login("u1001");
		TestApp.foreground();
	}

	@After
	public void tearDown() {
		TestApp.stopServer();
	}

	@Test
	public void savesTheNameAndReservedMessage() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		MyWallet_SettingsAct act = WalletTests.settings();
		// With is_open_paycard at "0" the pay-password entry only shows a dialog asking to open a
		// wallet. After it is set to "1" below, the same click starts the password editor with a
		// paypassword extra.
		PrefsUtil.putString(app, "is_open_paycard", "0");
		SettingsFragment settings = (SettingsFragment) act.getSupportFragmentManager().findFragmentById(R.id.app_frame_content);
		settings.getView().findViewById(R.id.modify_pay_password).performClick();
		assertTrue(TestApp.dialogText().contains("请开通钱包或使用已开通的账号登录"));
		PrefsUtil.putString(app, "is_open_paycard", "1");
		settings.getView().findViewById(R.id.modify_pay_password).performClick();
		Intent modify = TestApp.nextStarted();
		assertEquals(Center_ModifyPsw.class.getName(), modify.getComponent().getClassName());
		assertTrue(modify.hasExtra("paypassword"));

		// An empty reserved message is refused with a toast before any request goes out, so the
		// server record stays unchanged until the second save.
		settings.messageEdit.setText("");
		settings.getView().findViewById(R.id.save_button).performClick();
		assertEquals("请设置预留信息", ShadowToast.getTextOfLatestToast());
		settings.messageEdit.setText("芝麻开门");
		settings.nameEdit.setText("丽丽");
		settings.getView().findViewById(R.id.save_button).performClick();
		// The save is answered asynchronously, so the test waits for the success toast before it
		// reads the server and the preferences.
		TestApp.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("芝麻开门", server.findUser("usercode", "u1001").getString("message"));
		// The name is checked in local preferences, while the message is checked on the server's
		// user record.
		assertEquals("丽丽", PrefsUtil.getString(app, "username"));
	}

	@Test
	public void reservedInfoPageEditsTheProfileItIsGiven() throws Exception {
		MyWallet_SettingsAct act = WalletTests.settings();
		SettingsFragment settings = (SettingsFragment) act.getSupportFragmentManager().findFragmentById(R.id.app_frame_content);
		// the page opens on the server's profile reply, to a request that nothing in the app sends
		settings.walletClient.queryAccountSettings();
		// The server's reply swaps the content frame to the reserved-info fragment, so the test
		// waits until that fragment is in the frame.
		TestApp.waitFor(() -> act.getSupportFragmentManager().findFragmentById(R.id.app_frame_content) instanceof ReservedInfoFragment);
		ReservedInfoFragment info = (ReservedInfoFragment) act.getSupportFragmentManager().findFragmentById(R.id.app_frame_content);
		assertEquals("13800000001", ((TextView) info.getView().findViewById(R.id.account_text)).getText().toString());
		info.messageEdit.setText("新的预留信息");
		info.getView().findViewById(R.id.save_button).performClick();
		TestApp.waitFor(() -> act.getSupportFragmentManager().findFragmentById(R.id.app_frame_content) instanceof SettingsFragment);
		assertEquals("新的预留信息", server.findUser("usercode", "u1001").getString("message"));
	}
}
