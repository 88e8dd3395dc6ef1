/*
 * Robolectric tests of offline pay on the wallet screen. Starting offline pay asks for the pay
 * password, then the user draws a gesture pattern twice to set it; after that, offline pay asks
 * for the pattern and shows a payment code. Patterns are drawn as cell indexes on lockPatternView
 * and stored on the server as a comma-separated string. Wrong patterns count down from five tries
 * before offline pay locks, and the wallet settings can reset the pattern behind the pay password.
 */
package com.ih.paywallet.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.ih.TestApp;
import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.fragment.MyWallet_SettingsAct;
import com.ih.paywallet.fragment.WalletHomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Offline pay: the pay password, the gesture pattern, the payment QR code, the reset from "我". */
@RunWith(RobolectricTestRunner.class)
public class OfflinePayTest {
	@Before
	public void setUp() throws Exception {
		WalletTests.loginWith("1");
	}

	@After
	public void tearDown() {
		TestApp.stopServer();
	}

	@Test
	public void setsTheGesturePatternThenShowsThePaymentCode() throws Exception {
		MyWallet_RegisterOnlineAct act = WalletTests.openWallet();
		TestApp.waitFor(() -> act.findViewById(R.id.offline_pay_btn) != null);
		act.findViewById(R.id.offline_pay_btn).performClick();
		WalletTests.enterPayPassword(act, "123456");
		TestApp.waitFor(() -> act.findViewById(R.id.lockPatternView) != null);
		View pad = act.findViewById(R.id.lockPatternView);
		WalletTests.draw(pad, 0, 1, 2, 5, 8);
		// The second identical draw confirms the first; only then is the pattern saved.
		WalletTests.draw(pad, 0, 1, 2, 5, 8);
		TestApp.waitFor(() -> act.getVisibleFragment() instanceof WalletHomeFragment);
		assertEquals("手势设置成功", ShadowToast.getTextOfLatestToast());
		// The local flag becomes "2" once a pattern exists, and the server keeps the cells as
		// "0,1,2,5,8".
		assertEquals("2", PrefsUtil.getString(act, "is_open_paycard"));
		assertEquals("0,1,2,5,8", WalletTests.serverWallet().getString("offline_password"));

		// with the pattern set, offline pay asks for it and then shows the code
		act.findViewById(R.id.offline_pay_btn).performClick();
		TestApp.waitFor(() -> act.findViewById(R.id.lockPatternView) != null);
		WalletTests.draw(act.findViewById(R.id.lockPatternView), 0, 1, 2, 4);
		// A four-cell draw does not match the stored five, and one wrong try leaves four of the
		// five.
		assertEquals("手势密码错误，还可以输入4次", ShadowToast.getTextOfLatestToast());
		WalletTests.draw(act.findViewById(R.id.lockPatternView), 0, 1, 2, 5, 8);
		TestApp.waitFor(() -> act.findViewById(R.id.qrcode_text) != null);
		String code = ((TextView) act.findViewById(R.id.qrcode_text)).getText().toString();
		// The code text is six digits, any text, then # and the user code; it is passed as the
		// message so a failure shows the text.
		assertTrue(code, code.matches("\\d{6}.*#u1001"));
	}

	@Test
	public void wrongPayPasswordGivesTheServersMessage() {
		MyWallet_RegisterOnlineAct act = WalletTests.openWallet();
		TestApp.waitFor(() -> act.findViewById(R.id.offline_pay_btn) != null);
		act.findViewById(R.id.offline_pay_btn).performClick();
		WalletTests.enterPayPassword(act, "");
		// An empty password is caught on the screen with a toast.
		assertEquals("请输入支付密码！", ShadowToast.getTextOfLatestToast());
		WalletTests.enterPayPassword(act, "111111");
		TestApp.waitFor(() -> TestApp.dialogText().contains("支付密码错误"));
		// A password the server rejects never reaches the pattern pad.
		assertTrue(act.findViewById(R.id.lockPatternView) == null);
	}

	@Test
	public void fiveWrongPatternsLockOfflinePay() throws Exception {
		// Seeded with a pattern already set, so offline pay goes straight to the pad without the
		// pay password.
		WalletTests.serverWallet().put("is_open_paycard", "2").put("offline_password", "0,1,2,5,8");
		MyWallet_RegisterOnlineAct act = WalletTests.openWallet();
		TestApp.waitFor(() -> act.findViewById(R.id.offline_pay_btn) != null);
		act.findViewById(R.id.offline_pay_btn).performClick();
		TestApp.waitFor(() -> act.findViewById(R.id.lockPatternView) != null);
		for (int i = 0; i < 5; i++) {
			WalletTests.draw(act.findViewById(R.id.lockPatternView), 3, 4, 5, 8);
		}
		TestApp.waitFor(() -> TestApp.dialogText().contains("您输入手势密码错误已超过5次"));
		// Five misses set the local passwordError flag, and the server marks the wallet
		// offline_locked.
		assertTrue(PrefsUtil.getBoolean(act, "passwordError", false));
		TestApp.waitFor(() -> WalletTests.serverWallet().has("offline_locked"));
		// confirming asks for the pay password, to set a new pattern
		ShadowDialog.getLatestDialog().findViewById(R.id.dialogConfirm).performClick();
		TestApp.waitFor(() -> act.findViewById(R.id.submitPasswordBtn) != null);
	}

	@Test
	public void settingsResetTheGesturePattern() throws Exception {
		// the wallet frame's header menu opens the wallet settings
		MyWallet_SettingsAct settings = WalletTests.settings();
		// a wallet without offline pay has no gesture pattern to reset
		settings.findViewById(R.id.reset_offline_password).performClick();
		// The flag is not "2" here, so there is no pattern to reset.
		assertTrue(TestApp.dialogText().contains("请开通离线支付或使用已开通的账号登录"));

		PrefsUtil.putString(settings, "is_open_paycard", "2");
		settings.findViewById(R.id.reset_offline_password).performClick();
		MyWallet_RegisterOnlineAct act = TestApp.launch(MyWallet_RegisterOnlineAct.class, TestApp.waitForStarted());
		WalletTests.enterPayPassword(act, "123456");
		TestApp.waitFor(() -> act.findViewById(R.id.lockPatternView) != null);
		WalletTests.draw(act.findViewById(R.id.lockPatternView), 2, 4, 6, 7);
		WalletTests.draw(act.findViewById(R.id.lockPatternView), 2, 4, 6, 7);
		// After the pay password and a confirmed draw, the reset screen finishes and the server
		// holds the new pattern.
		TestApp.waitFor(act::isFinishing);
		assertEquals("2,4,6,7", WalletTests.serverWallet().getString("offline_password"));
	}
}
