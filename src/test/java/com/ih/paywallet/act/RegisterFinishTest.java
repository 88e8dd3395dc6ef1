/*
 * Drives the registration's final screen against the stub server that WalletTests.loginWith
 * starts, and checks each missing field's toast in turn before reading the saved user back from
 * the server. The "0" flag logs u1001 in without an opened wallet, and tearDown stops the server
 * so each test starts on fresh data.
 */
package com.ih.paywallet.act;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.ih.TestApp;
import com.ih.paywallet.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The last step of registering in the app: name and reserved message. */
@RunWith(RobolectricTestRunner.class)
public class RegisterFinishTest {
	@Before
	public void setUp() throws Exception {
		WalletTests.loginWith("0");
	}

	@After
	public void tearDown() {
		TestApp.stopServer();
	}

	@Test
	public void savesNameAndReservedMessage() throws Exception {
		// as coffee's register screen opens it
		RegisterFinish act = TestApp.launch(RegisterFinish.class, new Intent(RuntimeEnvironment.getApplication(), RegisterFinish.class));
		// Both fields are empty, so the reserved message is checked first; the name's toast
		// appears only once the message is filled.
		act.findViewById(R.id.header_right_txt).performClick();
		assertEquals("请设置预留信息", ShadowToast.getTextOfLatestToast());
		((EditText) act.findViewById(R.id.user_message)).setText("早安");
		act.findViewById(R.id.header_right_txt).performClick();
		assertEquals("请设置姓名", ShadowToast.getTextOfLatestToast());
		((EditText) act.findViewById(R.id.user_name)).setText("丽丽");
		act.findViewById(R.id.header_right_txt).performClick();
		// With both fields set, the screen saves them and opens the coffee main screen; only then
		// are the server's stored values compared.
		assertEquals("com.ih.coffee.scene.CoffeeMain", TestApp.waitForStarted().getComponent().getClassName());
		JSONObject user = TestApp.server.findUser("usercode", "u1001");
		assertEquals("早安", user.getString("message"));
		assertEquals("丽丽", user.getString("nickname"));
	}
}
