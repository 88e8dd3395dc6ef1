/*
 * Tests of login, with helpers that PasswordTest and RegisterTest reuse: openLogin reaches the
 * login screen through the side menu and waits for its captcha, login fills in the form and taps
 * the button, and sessionValid asks the stub server whether the stored session id belongs to a
 * user. The tests cover a login started from the main screen, which must hand back request code 51
 * and store the session, token and profile, then each input mistake with its message, a wrong
 * captcha that fetches a new one, and a stored token that logs the user in at start.
 */
package com.ih.coffee.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ih.TestApp;
import com.ih.coffee.R;
import com.ih.coffee.page.MerchantListTest;
import com.ih.coffee.scene.CoffeeMain;
import com.ih.impl.util.PrefsUtil;
import com.ih.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** Login with the captcha, its mistakes, the agreement page, and the token login at start. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	/**
	 * The stub server, whose captcha map supplies the right captcha.
	 */
	StubServer server;
	/**
	 * The application context, used to read preferences after the login screen has finished.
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

	/** The login screen as the slide menu's service row opens it for a signed-out user, once its captcha image has loaded. */
	static AppLoginAct openLogin() {
		return loaded(TestApp.launch(AppLoginAct.class, MerchantListTest.tapSideMenu(R.id.service_relat)));
	}

	static AppLoginAct loaded(AppLoginAct login) {
		// The captcha counts as loaded once checkImg's text is empty.
		TestApp.waitFor(() -> login.checkImg.getText().length() == 0);
		return login;
	}

	/** Types the form and taps login; captcha null types the one the server made. */
	static void login(AppLoginAct login, String phone, String password, String captcha) throws Exception {
		((EditText) login.findViewById(R.id.at_login_et_phone_num)).setText(phone);
		((EditText) login.findViewById(R.id.at_login_et_password)).setText(password);
		((EditText) login.findViewById(R.id.check_num_edt)).setText(captcha != null ? captcha
				: TestApp.server.data.getJSONObject("account_captchas").getString(login.imgToken));
		// Only taps; the caller waits for any result that arrives later.
		login.findViewById(R.id.at_login_btn_login).performClick();
	}

	static boolean sessionValid(Context context) {
		// The form carries only the stored session id.
		Map<String, String> form = new HashMap<>();
		form.put("sessionid", PrefsUtil.getSessionId(context));
		try {
			// A non-null user means the server knows the session; any exception from the lookup
			// counts as no valid session.
			return TestApp.server.user(form) != null;
		} catch (Exception e) {
			return false;
		}
	}

	@Test
	public void loginFromTheMainScreenStoresTheSessionAndProfile() throws Exception {
		TestApp.startApp(true);
		// The intent started by the start is launched as the main screen, whose service row opens
		// login.
		CoffeeMain main = TestApp.launch(CoffeeMain.class, TestApp.waitForStarted());
		main.findViewById(R.id.service_relat).performClick();
		Intent opened = TestApp.nextStarted();
		assertEquals(AppLoginAct.class.getName(), opened.getComponent().getClassName());
		// The main screen opens login for a result with request code 51, and login finishes with
		// that same code after success.
		assertEquals(51, Shadows.shadowOf(main).getNextStartedActivityForResult().requestCode);

		AppLoginAct login = loaded(TestApp.launch(AppLoginAct.class, opened));
		// A null captcha types the one the server made for this screen's imgToken.
		login(login, "13800000001", "123456", null);
		TestApp.waitFor(login::isFinishing);
		assertEquals(51, Shadows.shadowOf(login).getResultCode());
		assertTrue(sessionValid(app));
		assertEquals("u1001", PrefsUtil.getUserCode(app));
		assertEquals("tk-u1001", PrefsUtil.getToken(app));
		assertEquals("13800000001", PrefsUtil.getString(app, "phone"));
		assertEquals("普通会员", PrefsUtil.getString(app, "UserMessage"));
		assertEquals("13800000001", PrefsUtil.getString(app, "login_phone"));
	}

	@Test
	public void mistakesGiveTheirMessages() throws Exception {
		AppLoginAct login = openLogin();
		// Input mistakes are checked before any request, so each message shows without waiting:
		// empty phone, a six-digit phone, then an empty password.
		login(login, "", "123456", "0000");
		assertTrue(TestApp.dialogText().contains("请输入手机号!"));
		login(login, "138000", "123456", "0000");
		assertTrue(TestApp.dialogText().contains("请输入正确的手机号码"));
		login(login, "13800000001", "", "0000");
		assertTrue(TestApp.dialogText().contains("请输入登录密码"));

		// a wrong captcha: the server's message, and a new captcha is fetched
		String firstToken = login.imgToken;
		// Picks a captcha that differs from the real one: "0000", or "1111" when the real one is
		// "0000".
		String wrong = server.data.getJSONObject("account_captchas").getString(firstToken).equals("0000") ? "1111" : "0000";
		login(login, "13800000001", "123456", wrong);
		TestApp.waitFor(() -> TestApp.dialogText().contains("验证码错误"));
		// A failed captcha makes the screen fetch a new one, seen as a new imgToken.
		TestApp.waitFor(() -> !firstToken.equals(login.imgToken));

		// A right captcha with the wrong password gets the server's message and stores no session.
		login(login, "13800000001", "654321", null);
		TestApp.waitFor(() -> TestApp.dialogText().contains("用户名或密码错误"));
		assertEquals("___no_data___", PrefsUtil.getSessionId(app));

		// WeChat sign-in: the stand-in has no WeChat app
		login.findViewById(R.id.wxLogin).performClick();
		assertEquals("没有安装微信,请先安装微信!", ShadowToast.getTextOfLatestToast());

		// The describe link opens the agreement page, launched here to check its text.
		login.findViewById(R.id.at_login_tv_describe).performClick();
		Intent describe = TestApp.nextStarted();
		assertEquals(AppDiscreteAct.class.getName(), describe.getComponent().getClassName());
		Activity page = TestApp.launch(AppDiscreteAct.class, describe);
		assertTrue(TestApp.screenText(page).contains("小付通行证"));
	}

	@Test
	public void storedTokenLogsInAtStart() throws Exception {
		// With only a token stored, the start logs in by itself; the session appears later, hence
		// the wait.
		PrefsUtil.putString(app, "tokenid", "tk-u1001");
		TestApp.startApp(true);
		CoffeeMain main = TestApp.launch(CoffeeMain.class, TestApp.waitForStarted());
		TestApp.waitFor(() -> sessionValid(app));
		assertEquals("u1001", PrefsUtil.getUserCode(app));
		// The main screen shows the member level from the profile fetched with the token.
		assertEquals("普通会员", ((TextView) main.findViewById(R.id.user_level)).getText().toString());
	}
}
