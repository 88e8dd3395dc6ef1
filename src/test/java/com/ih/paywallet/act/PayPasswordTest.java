/*
 * Robolectric tests of the wallet settings' password screens and of the voucher pay screen, each
 * run against the server kept in server. The change tests fill Center_ModifyPsw's fields directly;
 * local length and match rules are checked before the server checks the old password. Recovery
 * goes identity, then the SMS code the server stored, then a new password. Error dialogs are
 * dismissed between tries so that dialogText reads the next one.
 */
package com.ih.paywallet.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ih.TestApp;
import com.ih.paywallet.R;
import com.ih.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The pay and login passwords: change, recover; and paying with a voucher code. */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordTest {
	StubServer server;

	@Before
	public void setUp() throws Exception {
		WalletTests.loginWith("1");
		server = TestApp.server;
	}

	@After
	public void tearDown() {
		TestApp.stopServer();
	}

	@Test
	public void changesThePayPasswordWithTheOldOne() throws Exception {
		Center_ModifyPsw act = TestApp.open(WalletTests.settings().findViewById(R.id.modify_pay_password), Center_ModifyPsw.class);
		act.mOldPasswordEtNew.setText("123456");
		// Four characters fails the 6-12 rule for the new password.
		act.mNewPasswordEt.setText("2468");
		act.findViewById(R.id.button).performClick();
		assertEquals("请输入6-12位新密码", ShadowToast.getTextOfLatestToast());
		act.mNewPasswordEt.setText("246810");
		act.mNewPasswordConfirmEt.setText("246811");
		act.findViewById(R.id.button).performClick();
		assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
		// The new passwords now match, and only the wrong old password is left for the server to
		// refuse.
		act.mOldPasswordEtNew.setText("111111");
		act.mNewPasswordConfirmEt.setText("246810");
		act.findViewById(R.id.button).performClick();
		TestApp.waitFor(() -> TestApp.dialogText().contains("支付密码错误"));
		ShadowDialog.getLatestDialog().dismiss();
		act.mOldPasswordEtNew.setText("123456");
		act.findViewById(R.id.button).performClick();
		TestApp.waitFor(act::isFinishing);
		assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
		// The server stores the new pay password as typed.
		assertEquals("246810", WalletTests.serverWallet().getString("pay_password"));
	}

	@Test
	public void changesTheLoginPassword() throws Exception {
		Center_ModifyPsw act = TestApp.open(WalletTests.settings().findViewById(R.id.modify_login_password), Center_ModifyPsw.class);
		// The same screen, opened from the login-password entry, changes the user's login
		// password.
		act.mOldPasswordEtNew.setText("123456");
		act.mNewPasswordEt.setText("abcdef");
		act.mNewPasswordConfirmEt.setText("abcdef");
		act.findViewById(R.id.button).performClick();
		TestApp.waitFor(act::isFinishing);
		// the login password is kept as its SHA-1, as the app sends it
		assertEquals("1fce19fa3be82143b87680fb349420b15220cabc", server.findUser("usercode", "u1001").getString("password"));
	}

	@Test
	public void recoversThePayPasswordByIdentityAndSmsCode() throws Exception {
		Center_findPayPsw act = TestApp.open(WalletTests.settings().findViewById(R.id.find_pay_password), Center_findPayPsw.class);
		act.findpay_passwordEt.setText("110101199001011234");
		act.findViewById(R.id.identitySubmitButton).performClick();
		// The name is still empty, so it is refused on the screen.
		assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
		act.findpay_nameEt.setText("王丽");
		act.findViewById(R.id.identitySubmitButton).performClick();
		// The ID number is right but 王丽 is not the name on record, so the server refuses the pair.
		TestApp.waitFor(() -> TestApp.dialogText().contains("证件号或姓名不正确"));
		ShadowDialog.getLatestDialog().dismiss();
		act.findpay_nameEt.setText("李丽");
		act.findViewById(R.id.identitySubmitButton).performClick();
		TestApp.waitFor(() -> act.findpay_phonecodeEt.isShown());
		// A wrong code that is not all digits is still sent and refused by the server.
		act.findpay_phonecodeEt.setText("000000x");
		act.findViewById(R.id.phoneCodeSubmitButton).performClick();
		TestApp.waitFor(() -> TestApp.dialogText().contains("验证码不正确"));
		ShadowDialog.getLatestDialog().dismiss();
		// the code the server texted to the phone
		act.findpay_phonecodeEt.setText(server.data.getJSONArray("wallet2_sms").getJSONObject(0).getString("code"));
		act.findViewById(R.id.phoneCodeSubmitButton).performClick();
		TestApp.waitFor(() -> act.findpay_newPasswordEt.isShown());
		act.findpay_newPasswordEt.setText("135790");
		act.findpay_confirmNewPasswordEt.setText("135790");
		act.findViewById(R.id.passwordSubmitButton).performClick();
		TestApp.waitFor(act::isFinishing);
		assertEquals("支付密码设置成功", ShadowToast.getTextOfLatestToast());
		assertEquals("135790", WalletTests.serverWallet().getString("pay_password"));
	}

	@Test
	public void voucherCodePaysTheOrderOnce() throws Exception {
		// nothing in the app opens the voucher screen (nor puts its order_id): it is addressed here by its name
		Center_VoucherPayAct act = TestApp.launch(Center_VoucherPayAct.class,
				new Intent(RuntimeEnvironment.getApplication(), Center_VoucherPayAct.class).putExtra("order_id", "T1001"));
		act.findViewById(R.id.input_button).performClick();
		assertTrue(TestApp.dialogText().contains("请输入易通支付号码"));
		ShadowDialog.getLatestDialog().dismiss();
		act.mCodeEt.setText("YT0000");
		// A code of the wrong form is reported invalid.
		act.findViewById(R.id.input_button).performClick();
		TestApp.waitFor(() -> TestApp.dialogText().contains("易通支付号码无效"));
		ShadowDialog.getLatestDialog().dismiss();
		act.mCodeEt.setText("YT20261234");
		act.findViewById(R.id.input_button).performClick();
		TestApp.waitFor(() -> TestApp.dialogText().contains("易通支付成功！"));
		// A valid code pays the order and records the order_id passed in the intent.
		assertEquals("T1001", server.data.getJSONArray("wallet2_vouchers").getJSONObject(0).getString("order_id"));
		// the scan button opens the scanner, whose code pays the same way
		act.findViewById(R.id.scan_button).performClick();
		Intent scan = TestApp.nextStarted();
		assertEquals(WalletCaptureActivity.class.getName(), scan.getComponent().getClassName());
		// Result code 1 with the scanned id sends the same code again, which the server now
		// reports as already used.
		org.robolectric.Shadows.shadowOf(act).receiveResult(scan, 1, new Intent().putExtra("id", "YT20261234"));
		TestApp.waitFor(() -> TestApp.dialogText().contains("该易通支付号码已使用"));
	}
}
