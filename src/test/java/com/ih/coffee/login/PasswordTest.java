/*
 * Tests of the forgotten-password reset and of changing the login password, checked against the
 * SHA-1 of the password that the stub server keeps for user u1001. The reset runs on
 * ForgetPassword_MainAct, whose mViewState moves from step one (phone) to two (SMS code) to three
 * (new password); the SMS code is read from the server through RegisterTest.smsCode with the
 * screen's uuid. The change test reaches its screen from the user centre and goes through a
 * too-short password and a wrong old password before it succeeds.
 */
package com.ih.coffee.login;

import static org.junit.Assert.assertEquals;

import com.ih.TestApp;
import com.ih.coffee.R;
import com.ih.coffee.act.UserCenterTest;
import com.ih.mallstore.util.AppUtils;
import com.ih.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** The forgotten password reset in three steps, and changing the login password. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
	/**
	 * The stub server, read to check the stored password hash.
	 */
	StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestApp.startServer();
	}

	@After
	public void tearDown() {
		TestApp.stopServer();
	}

	@Test
	public void forgottenPasswordIsResetWithTheSmsCode() throws Exception {
		AppLoginAct login = LoginTest.openLogin();
		login.findViewById(R.id.at_login_tv_forget_password).performClick();
		ForgetPassword_MainAct reset = TestApp.launch(ForgetPassword_MainAct.class, TestApp.nextStarted());
		TestApp.type(reset, R.id.forget_password_one_et_phone_num, "13900000008");
		reset.mOneIv.performClick();
		// An unregistered number gets the server's message and stays on step one.
		TestApp.waitFor(() -> TestApp.dialogText().contains("该手机号未注册"));

		TestApp.type(reset, R.id.forget_password_one_et_phone_num, "13800000001");
		reset.mOneIv.performClick();
		TestApp.waitFor(() -> reset.mViewState == ForgetPassword_MainAct.TWO_VIEW);
		// The code the server sent for this screen's uuid.
		String code = RegisterTest.smsCode(reset.uuid);
		// a wrong code is found at the last step; back to the code step
		TestApp.type(reset, R.id.forget_password_two_et_check_code, code.equals("000000") ? "111111" : "000000");
		// Step two takes the code without checking it; the screen moves on to the password step.
		reset.mTwoIv.performClick();
		TestApp.type(reset, R.id.forget_password_three_et_password_a, "654321");
		TestApp.type(reset, R.id.forget_password_three_et_password_b, "654321");
		reset.findViewById(R.id.forget_password_main_iv_three).performClick();
		TestApp.waitFor(() -> TestApp.dialogText().contains("验证码错误"));
		// Back from step three returns to step two instead of leaving the screen, so the right
		// code can be typed again.
		reset.findViewById(R.id.app_back).performClick();
		assertEquals(ForgetPassword_MainAct.TWO_VIEW, reset.mViewState);

		TestApp.type(reset, R.id.forget_password_two_et_check_code, code);
		reset.mTwoIv.performClick();
		TestApp.type(reset, R.id.forget_password_three_et_password_a, "654321");
		TestApp.type(reset, R.id.forget_password_three_et_password_b, "654321");
		reset.findViewById(R.id.forget_password_main_iv_three).performClick();
		TestApp.waitFor(() -> TestApp.dialogText().contains("密码重置成功!"));
		// Confirming the success dialog finishes the screen.
		reset.dialog.findViewById(R.id.view_dialog_button_ok).performClick();
		TestApp.waitFor(reset::isFinishing);
		// The server stores the SHA-1 of the new password, "654321".
		assertEquals(AppUtils.sha1("654321"), server.findUser("usercode", "u1001").getString("password"));
	}

	@Test
	public void resetWaitsForTheNewPassword() throws Exception {
		LoginTest.openLogin().findViewById(R.id.at_login_tv_forget_password).performClick();
		ForgetPassword_MainAct reset = TestApp.launch(ForgetPassword_MainAct.class, TestApp.nextStarted());
		TestApp.type(reset, R.id.forget_password_one_et_phone_num, "13800000001");
		reset.mOneIv.performClick();
		TestApp.waitFor(() -> reset.mViewState == ForgetPassword_MainAct.TWO_VIEW);
		TestApp.type(reset, R.id.forget_password_two_et_check_code, RegisterTest.smsCode(reset.uuid));
		reset.mTwoIv.performClick();
		// Taps the step-three button with both password fields left empty.
		TestApp.tap(reset.findViewById(R.id.forget_password_main_iv_three), 1, 1);
		TestApp.idle(10);
		// After TestApp.idle(10) the password is still the SHA-1 of "123456", the password the
		// other tests log in with.
		assertEquals(AppUtils.sha1("123456"), server.findUser("usercode", "u1001").getString("password"));
	}

	@Test
	public void loginPasswordIsChanged() throws Exception {
		TestApp.login("u1001");
		UserCenterTest.centre().findViewById(R.id.fix_relat).performClick();
		Center_ModifyPasswordAct modify = TestApp.launch(Center_ModifyPasswordAct.class, TestApp.waitForStarted());
		TestApp.type(modify, R.id.at_modify_password_old, "123456");
		TestApp.type(modify, R.id.at_modify_password_new, "abc");
		TestApp.type(modify, R.id.at_modify_password_new_confirm, "abc");
		modify.findViewById(R.id.at_modify_btn_modifypassword).performClick();
		// A three-character new password fails the 6 to 12 length check before any request is
		// sent.
		assertEquals("密码长度限制6-12位！", ShadowToast.getTextOfLatestToast());

		TestApp.type(modify, R.id.at_modify_password_old, "000000");
		TestApp.type(modify, R.id.at_modify_password_new, "abcdef");
		TestApp.type(modify, R.id.at_modify_password_new_confirm, "abcdef");
		modify.findViewById(R.id.at_modify_btn_modifypassword).performClick();
		// A wrong old password gets the server's message and the screen stays open.
		TestApp.waitFor(() -> TestApp.dialogText().contains("原密码错误"));

		// Only the old password is retyped; both new password fields still hold "abcdef".
		TestApp.type(modify, R.id.at_modify_password_old, "123456");
		modify.findViewById(R.id.at_modify_btn_modifypassword).performClick();
		TestApp.waitFor(modify::isFinishing);
		assertEquals("密码修改成功！", ShadowToast.getTextOfLatestToast());
		// Success finishes the screen with result code 1.
		assertEquals(1, Shadows.shadowOf(modify).getResultCode());
		assertEquals(AppUtils.sha1("abcdef"), server.findUser("usercode", "u1001").getString("password"));
	}
}
