/*
 * Tests of registering from the login screen on AppRegisterCheckSmsAct, whose mViewState moves
 * from step one (phone) to two (SMS code) to three (password). Unlike the password reset, step two
 * checks the code itself and stays put on a wrong one. The smsCode helper reads the code the stub
 * server sent under a screen's uuid and is also used by PasswordTest. A successful registration
 * starts RegisterFinish, creates the user with the SHA-1 of the password and leaves that user
 * logged in; an already registered phone stays on step one with its message.
 */
package com.ih.coffee.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.ih.TestApp;
import com.ih.coffee.R;
import com.ih.impl.util.PrefsUtil;
import com.ih.mallstore.util.AppUtils;
import com.ih.paywallet.act.RegisterFinish;
import com.ih.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Register in three steps (phone, SMS code, password) from the login screen, and its mistakes. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
	/**
	 * The stub server, read for SMS codes and the new user.
	 */
	StubServer server;
	/**
	 * The application context, used to read the stored user code and session.
	 */
	Context app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		server = TestApp.startServer();
	}

	@After
	public void tearDown() {
		TestApp.stopServer();
	}

	/** The SMS code the server sent under the screen's uuid. */
	static String smsCode(String uuid) throws Exception {
		// account_sms maps each uuid to an object holding the code; the lookup throws when no code
		// was sent under that uuid.
		return TestApp.server.data.getJSONObject("account_sms").getJSONObject(uuid).getString("code");
	}

	@Test
	public void registerLogsTheNewUserIn() throws Exception {
		AppLoginAct login = LoginTest.openLogin();
		login.findViewById(R.id.at_login_btn_register).performClick();
		AppRegisterCheckSmsAct register = TestApp.launch(AppRegisterCheckSmsAct.class, TestApp.nextStarted());
		// A number the server does not know yet, so step one sends a code.
		TestApp.type(register, R.id.forget_password_one_et_phone_num, "13900000002");
		register.mOneIv.performClick();
		TestApp.waitFor(() -> register.mViewState == AppRegisterCheckSmsAct.TWO_VIEW);

		// Types a code that differs from the real one: "000000", or "111111" when the real one is
		// "000000".
		TestApp.type(register, R.id.forget_password_two_et_check_code, smsCode(register.uuid).equals("000000") ? "111111" : "000000");
		register.mTwoIv.performClick();
		TestApp.waitFor(() -> TestApp.dialogText().contains("验证码错误"));
		TestApp.type(register, R.id.forget_password_two_et_check_code, smsCode(register.uuid));
		register.mTwoIv.performClick();
		TestApp.waitFor(() -> register.mViewState == AppRegisterCheckSmsAct.THREE_VIEW);

		TestApp.type(register, R.id.forget_password_three_et_password_a, "abc123");
		TestApp.type(register, R.id.forget_password_three_et_password_b, "abc124");
		// Mismatched passwords ("abc123" and "abc124") are caught on the screen, so the message
		// shows without waiting.
		register.mThreeIv.performClick();
		assertTrue(TestApp.dialogText().contains("两次输入的密码不同!"));
		TestApp.type(register, R.id.forget_password_three_et_password_b, "abc123");
		register.mThreeIv.performClick();
		Intent finish = TestApp.waitForStarted();
		assertEquals(RegisterFinish.class.getName(), finish.getComponent().getClassName());
		// On success the screen finishes itself after starting RegisterFinish.
		assertTrue(register.isFinishing());
		assertEquals(AppUtils.sha1("abc123"), server.findUser("username", "13900000002").getString("password"));
		// The stored user code is the one the server gave the new user, and its session is valid.
		assertEquals(server.findUser("username", "13900000002").getString("usercode"), PrefsUtil.getUserCode(app));
		assertTrue(LoginTest.sessionValid(app));
	}

	@Test
	public void registeredPhoneIsToldToLogIn() {
		LoginTest.openLogin().findViewById(R.id.at_login_btn_register).performClick();
		AppRegisterCheckSmsAct register = TestApp.launch(AppRegisterCheckSmsAct.class, TestApp.nextStarted());
		TestApp.type(register, R.id.forget_password_one_et_phone_num, "13800000001");
		register.mOneIv.performClick();
		TestApp.waitFor(() -> TestApp.dialogText().contains("您已经是小付通行证用户，请直接登录"));
		// A number that is already registered gets a message telling the user to log in and stays
		// on step one.
		assertEquals(AppRegisterCheckSmsAct.ONE_VIEW, register.mViewState);
	}
}
