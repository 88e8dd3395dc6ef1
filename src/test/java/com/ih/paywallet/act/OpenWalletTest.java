/*
 * Robolectric tests of opening a wallet for a logged-in user who has none. setUp removes u1001's
 * wallet account on the server, opens the wallet screen, presses activation and waits for the
 * identity step. The identity form is checked on the screen for empty fields and by the server for
 * the ID number's form. After it passes, the pay password step checks a length of 6-12 and a
 * matching confirmation before the server creates the wallet.
 */
package com.ih.paywallet.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ih.TestApp;
import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.fragment.WalletHomeFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Opening the wallet: welcome page, identity, pay password twice. */
@RunWith(RobolectricTestRunner.class)
public class OpenWalletTest {
	MyWallet_RegisterOnlineAct act;

	@Before
	public void setUp() throws Exception {
		WalletTests.loginWith("0");
		// a user without a wallet yet
		TestApp.server.data.getJSONObject("wallet_accounts").remove("u1001");
		act = WalletTests.openWallet();
		TestApp.waitFor(() -> act.findViewById(R.id.activation_button) != null);
		act.findViewById(R.id.activation_button).performClick();
		TestApp.waitFor(() -> act.findViewById(R.id.identity_submit_button) != null);
	}

	@After
	public void tearDown() {
		TestApp.stopServer();
	}

	@Test
	public void opensTheWalletWithIdentityAndPayPassword() throws Exception {
		TestApp.type(act, R.id.id_number_input, "110101199202023456");
		TestApp.type(act, R.id.real_name_input, "王芳");
		act.findViewById(R.id.identity_submit_button).performClick();
		TestApp.waitFor(() -> act.findViewById(R.id.pay_password_submit_button) != null);

		TestApp.type(act, R.id.pay_password_input, "12345");
		act.findViewById(R.id.pay_password_submit_button).performClick();
		// Five characters fails the 6-12 rule with a toast.
		assertEquals("密码必须在6-12位之间！", ShadowToast.getTextOfLatestToast());
		TestApp.type(act, R.id.pay_password_input, "654321");
		TestApp.type(act, R.id.pay_password_confirm_input, "654320");
		act.findViewById(R.id.pay_password_submit_button).performClick();
		// The confirmation differs in its last digit.
		assertEquals("两次输入的密码不同！", ShadowToast.getTextOfLatestToast());

		TestApp.type(act, R.id.pay_password_confirm_input, "654321");
		act.findViewById(R.id.pay_password_submit_button).performClick();
		TestApp.waitFor(() -> act.getVisibleFragment() instanceof WalletHomeFragment);
		assertEquals("钱包开通成功", ShadowToast.getTextOfLatestToast());
		// The flag reads "1" for an opened wallet, while a set offline pattern makes it "2".
		assertEquals("1", PrefsUtil.getString(act, "is_open_paycard"));
		JSONObject wallet = WalletTests.serverWallet();
		assertEquals("654321", wallet.getString("pay_password"));
		// The server keeps the pay password as typed and the real name as the username.
		assertEquals("王芳", wallet.getString("username"));
	}

	@Test
	public void identityChecksItsFields() {
		act.findViewById(R.id.identity_submit_button).performClick();
		assertEquals("证件号码不能为空！", ShadowToast.getTextOfLatestToast());
		TestApp.type(act, R.id.id_number_input, "1234");
		// A four-character number passes the empty check here; the name is checked next.
		act.findViewById(R.id.identity_submit_button).performClick();
		assertEquals("姓名不能为空！", ShadowToast.getTextOfLatestToast());
		// the server turns down an ID card number of the wrong form
		TestApp.type(act, R.id.real_name_input, "王芳");
		act.findViewById(R.id.identity_submit_button).performClick();
		TestApp.waitFor(() -> TestApp.dialogText().contains("证件号码不正确"));
		// A refused identity never shows the pay password step.
		assertTrue(act.findViewById(R.id.pay_password_submit_button) == null);
	}
}
