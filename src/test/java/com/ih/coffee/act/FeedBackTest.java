/*
 * Checks the slide menu's customer-service dialog and the feedback screen, with a stub server
 * started before and stopped after each test. main() starts the app, logs in and launches the main
 * screen from the Intent the start produced; pickContact opens the contact dialog there and taps
 * one grid entry, and each test then reads the Intent that choice starts. Feedback is refused
 * until both content and contact are filled, and the sent record is read back from server.data.
 */
package com.ih.coffee.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.ih.TestApp;
import com.ih.coffee.R;
import com.ih.coffee.scene.CoffeeMain;
import com.ih.server.StubServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The customer-service options of the slide menu and the feedback screen. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackTest {
	StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestApp.startServer();
	}

	@After
	public void tearDown() {
		TestApp.stopServer();
	}

	/** Opens the contact options from the slide menu and picks the one at position. */
	private static void pickContact(CoffeeMain main, int position) {
		main.findViewById(R.id.service_relat).performClick();
		// Waiting for the dialog's text to show the feedback entry ensures the dialog is up before
		// its grid is looked up.
		TestApp.waitFor(() -> TestApp.dialogText().contains("意见反馈"));
		GridView grid = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.item_gridviews);
		// Passes the child view at that position as well as the index, for listeners that read the
		// tapped view; positions 0, 2 and 3 lead to WeChat, the phone and feedback in the tests
		// below.
		grid.performItemClick(grid.getChildAt(position), position, 0);
	}

	/** The main screen the start opens, the user logged in there. */
	private static CoffeeMain main() throws Exception {
		TestApp.startApp(true);
		// Logging in before the main screen is launched lets it start as the logged-in user.
		Intent start = TestApp.waitForStarted();
		TestApp.login("u1001");
		return TestApp.launch(CoffeeMain.class, start);
	}

	@Test
	public void contactOptionsLeadToFeedbackWeChatAndThePhone() throws Exception {
		CoffeeMain main = main();

		pickContact(main, 3);
		assertEquals(FeedBackAct.class.getName(), TestApp.waitForStarted().getComponent().getClassName());

		// WeChat: the service account is copied and, once confirmed, WeChat opens
		pickContact(main, 0);
		ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
		// The service account is on the clipboard before the confirm dialog is answered; its
		// submit button then starts an Intent into the WeChat package.
		assertEquals("example_service", clipboard.getText().toString());
		ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
		assertEquals("com.tencent.mm", TestApp.waitForStarted().getComponent().getPackageName());

		pickContact(main, 2);
		Intent dial = TestApp.waitForStarted();
		assertEquals(Intent.ACTION_DIAL + " tel:4000000000", dial.getAction() + " " + dial.getData());
	}

	@Test
	public void feedbackIsSentOnceContentAndContactAreGiven() throws Exception {
		pickContact(main(), 3);
		FeedBackAct act = TestApp.launch(FeedBackAct.class, TestApp.waitForStarted());
		act.findViewById(R.id.tv_app_right).performClick();
		assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
		((EditText) act.findViewById(R.id.feed_back_content)).setText("希望增加燕麦拿铁");
		act.findViewById(R.id.tv_app_right).performClick();
		assertEquals("联系方式不能为空", ShadowToast.getTextOfLatestToast());
		((EditText) act.findViewById(R.id.contact_way)).setText("lily@example.com");
		act.findViewById(R.id.tv_app_right).performClick();
		// The screen finishes only after the server took the feedback, so the success toast is
		// checked after that wait.
		TestApp.waitFor(act::isFinishing);
		assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
		JSONObject sent = server.data.getJSONArray("home_feedback").getJSONObject(0);
		// usercode is the user main() logged in, showing the session's user is sent along with the
		// typed fields.
		assertEquals("u1001 lily@example.com 希望增加燕麦拿铁", sent.getString("usercode") + " " + sent.getString("contact") + " " + sent.getString("content"));
	}
}
