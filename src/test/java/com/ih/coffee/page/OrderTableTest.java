/*
 * Drives binding a freshly placed one-dish order to a table against the stub server, first by a
 * typed code and then by a scanned one. Each test builds the order through OrderCheckoutTest's
 * checkout and place helpers. It opens the table screen from the placed-order screen's scan button
 * and submits a code. It then checks the toast or dialog text, the OF_PayedOrder intent that
 * starts, result code 50 and the order's confirm_status in the server data.
 */
package com.ih.coffee.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.ih.TestApp;
import com.ih.coffee.R;
import com.ih.coffee.act.OF_OrderFinishlAct;
import com.ih.coffee.act.OF_PayedOrder;
import com.ih.coffee.act.OrderCheckoutTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Binding a placed order to its table (Coffee_ScanMainAct), typed or scanned, and the confirmation (OF_PayedOrder). */
@RunWith(RobolectricTestRunner.class)
public class OrderTableTest {
	@Before
	public void setUp() throws Exception {
		// Reuses OrderFoodTest's setup instead of only starting the server, so whatever that class
		// prepares for ordering is also in place here before an order is placed.
		new OrderFoodTest().setUp();
	}

	@After
	public void tearDown() {
		// Pairs with the server started inside the delegated setup.
		TestApp.stopServer();
	}

	/** The table screen as the order-placed screen's scan button opens it, for a new order of one dish. */
	static Coffee_ScanMainAct open() throws Exception {
		// checkout(false, "美式咖啡") builds the checkout for one dish, and place turns it into the
		// intent that launches the order-placed screen; the false flag is passed as it stands.
		OF_OrderFinishlAct placed = TestApp.launch(OF_OrderFinishlAct.class, OrderCheckoutTest.place(OrderCheckoutTest.checkout(false, "美式咖啡")));
		placed.findViewById(R.id.scanBtn).performClick();
		// The scan click only starts the table screen; waitForStarted picks up that intent and
		// launch creates a live instance the test can drive.
		return TestApp.launch(Coffee_ScanMainAct.class, TestApp.waitForStarted());
	}

	@Test
	public void aTypedTableCodeBindsTheOrder() throws Exception {
		Coffee_ScanMainAct scan = open();
		EditText code = (EditText) scan.findViewById(R.id.codeEdt);
		scan.findViewById(R.id.submitBtn).performClick();
		assertEquals("请输入桌号", ShadowToast.getTextOfLatestToast());
		code.setText("T99");
		scan.findViewById(R.id.submitBtn).performClick();
		// The answer for the unknown code T99 arrives asynchronously, so the dialog text is polled
		// rather than asserted at once.
		TestApp.waitFor(() -> TestApp.dialogText().contains("桌号不存在"));

		code.setText("T01");
		scan.findViewById(R.id.submitBtn).performClick();
		// T01 is a known code, so the next started screen is the confirmation.
		Intent payed = TestApp.waitForStarted();
		assertEquals(OF_PayedOrder.class.getName(), payed.getComponent().getClassName());
		assertEquals(50, Shadows.shadowOf(scan).getResultCode());
		OF_PayedOrder done = TestApp.launch(OF_PayedOrder.class, payed);
		String text = TestApp.screenText(done);
		// Passing the whole screen text as the message shows what was rendered if the check fails;
		// T01 is shown as 1号桌, and ￥22.00 is the price of the single 美式咖啡.
		assertTrue(text, text.contains("1号桌  待确认") && text.contains("美式咖啡") && text.contains("￥22.00"));
	}

	@Test
	public void theConfirmationIsLeftByItsFinishButton() throws Exception {
		Coffee_ScanMainAct scan = open();
		((EditText) scan.findViewById(R.id.codeEdt)).setText("T01");
		scan.findViewById(R.id.submitBtn).performClick();
		OF_PayedOrder done = TestApp.launch(OF_PayedOrder.class, TestApp.waitForStarted());
		done.findViewById(R.id.finishBtn).performClick();
		assertTrue(done.isFinishing());
	}

	@Test
	public void aScannedTableBindsTheOrderAndAnUnknownCodeIsRefused() throws Exception {
		Coffee_ScanMainAct scan = open();
		scan.findViewById(R.id.qrcodeImg).performClick();
		// nextStarted returns the scanner intent without waiting, since the tap starts it at once.
		Intent scanner = TestApp.nextStarted();
		assertEquals("com.ih.paywallet.act.WalletCaptureActivity", scanner.getComponent().getClassName());
		// A scan result with request code 1 whose id is not a table link is refused with a dialog.
		Shadows.shadowOf(scan).receiveResult(scanner, 1, new Intent().putExtra("id", "hello"));
		assertTrue(TestApp.dialogText().contains("未能识别此二维码"));
		Shadows.shadowOf(scan).receiveResult(scanner, 1, new Intent().putExtra("id", "http://table.example/?table=T01&s=1"));
		assertEquals(OF_PayedOrder.class.getName(), TestApp.waitForStarted().getComponent().getClassName());
		// The link carries table=T01, and the server marks the first ordering order with
		// confirm_status "1" once it is bound.
		assertEquals("1", TestApp.server.data.getJSONArray("ordering_orders").getJSONObject(0).getString("confirm_status"));
	}
}
