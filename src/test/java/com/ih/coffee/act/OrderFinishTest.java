/*
 * Robolectric tests drive the order-placed screen for two kinds of order: a dine-in order built
 * and placed through OrderCheckoutTest's helpers, and a takeout order set to be paid on delivery
 * through placeTakeoutPaidOnDelivery. Each test taps one of the screen's buttons and checks the
 * outcome in the started intent, the activity's result code, the dialog text or the order records
 * kept in the test server's data. Setup is borrowed from OrderFoodTest, and every test stops the
 * server afterwards.
 */
package com.ih.coffee.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ih.TestApp;
import com.ih.coffee.R;
import com.ih.coffee.bean.OrderDetailBean;
import com.ih.coffee.page.Coffee_ScanMainAct;
import com.ih.coffee.page.OrderFoodTest;
import com.ih.impl.util.PrefsUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The order-placed screen (OF_OrderFinishlAct with OrderDetailFragment): go on, pay, pay cash, or bind a table. */
@RunWith(RobolectricTestRunner.class)
public class OrderFinishTest {
	@Before
	public void setUp() throws Exception {
		// Reuses OrderFoodTest's setup, so these tests start from whatever server and app state
		// that setup leaves; tearDown only stops the server.
		new OrderFoodTest().setUp();
	}

	@After
	public void tearDown() {
		TestApp.stopServer();
	}

	@Test
	public void aPlacedOrderIsPaidInTheWalletOrBoundToATable() throws Exception {
		// The intent returned by place both carries the OrderDetail bean, kept for comparison, and
		// launches the finish screen, so the order number checked on the pay intent is the one
		// that was placed.
		Intent placed = OrderCheckoutTest.place(OrderCheckoutTest.checkout(false, "美式咖啡"));
		OrderDetailBean order = (OrderDetailBean) placed.getSerializableExtra("OrderDetail");
		OF_OrderFinishlAct finish = TestApp.launch(OF_OrderFinishlAct.class, placed);
		// Waits until the item name shows before reading the rest of the screen text, such as the
		// shop name.
		TestApp.waitFor(() -> TestApp.screenText(finish).contains("美式咖啡"));
		assertTrue(TestApp.screenText(finish).contains("小付咖啡(人民广场店)"));

		// On a dine-in order this button starts the wallet's payment screen, named here by its
		// class name string; the amount and order number extras are joined so one assert checks
		// both (amount "22.00").
		finish.findViewById(R.id.orderDetailBtn).performClick();
		Intent pay = TestApp.nextStarted();
		assertEquals("com.ih.paywallet.act.Pay_SelectionDiningAct", pay.getComponent().getClassName());
		assertEquals("22.00 " + order.getOrder_sn(), pay.getStringExtra("Amount") + " " + pay.getStringExtra("Order"));

		// The scan button is the bind-a-table path and starts the scan screen.
		finish.findViewById(R.id.scanBtn).performClick();
		Intent scan = TestApp.nextStarted();
		assertEquals(Coffee_ScanMainAct.class.getName(), scan.getComponent().getClassName());

		// Going on finishes the screen with result code 4, the same code a cancelled takeout order
		// gives below.
		finish.findViewById(R.id.goonBtn).performClick();
		assertEquals(4, Shadows.shadowOf(finish).getResultCode());
		assertTrue(finish.isFinishing());
	}

	/** A takeout order placed to be paid on delivery, on its order-placed screen. */
	static OF_OrderFinishlAct placeTakeoutPaidOnDelivery() throws Exception {
		// Seeds the takeout address preference as name, phone and street joined by commas before
		// the takeout checkout screen opens.
		PrefsUtil.putString(org.robolectric.RuntimeEnvironment.getApplication(), "takeoutAddress", "张三,13800000001,南京西路1号");
		OF_OrderDetailAct checkout = TestApp.launch(OF_OrderDetailAct.class, OrderCheckoutTest.checkout(true, "美式咖啡"));
		// Choosing offPayLayout sets pay-on-delivery before submitting; the intent started by the
		// submit is then launched as the finish screen.
		checkout.findViewById(R.id.offPayLayout).performClick();
		checkout.findViewById(R.id.submitOrder).performClick();
		return TestApp.launch(OF_OrderFinishlAct.class, TestApp.waitForStarted());
	}

	@Test
	public void aTakeoutOrderPaidOnDeliveryIsConfirmed() throws Exception {
		OF_OrderFinishlAct finish = placeTakeoutPaidOnDelivery();
		TestApp.waitFor(() -> TestApp.screenText(finish).contains("美式咖啡"));
		// The expected text fixes the order of the lines: delivery fee 5.00, then box fee 0.00,
		// then the item, separated by newlines.
		assertTrue(TestApp.screenText(finish).contains("含配送费  ￥5.00\n餐盒费  ￥0.00\n美式咖啡"));
		// On a pay-on-delivery order the two buttons read cancel and confirm instead of go on and
		// pay.
		assertTrue(TestApp.screenText(finish).contains("取消下单\n确认下单"));
		finish.findViewById(R.id.orderDetailBtn).performClick();
		TestApp.waitFor(() -> TestApp.dialogText().contains("订单已提交，请等待派送"));
		// Confirming sets the first stored order's status to "20".
		assertEquals("20", TestApp.server.data.getJSONArray("ordering_orders").getJSONObject(0).getString("status"));
	}

	@Test
	public void aTakeoutOrderPaidOnDeliveryIsCancelled() throws Exception {
		OF_OrderFinishlAct finish = placeTakeoutPaidOnDelivery();
		finish.findViewById(R.id.goonBtn).performClick();
		TestApp.waitFor(() -> finish.isFinishing());
		assertEquals(4, Shadows.shadowOf(finish).getResultCode());
		org.json.JSONObject order = TestApp.server.data.getJSONArray("ordering_orders").getJSONObject(0);
		// Cancelling sets status "30" and leaves an empty payment name, which is why the expected
		// string ends with a space.
		assertEquals("30 ", order.getString("status") + " " + order.getString("payment_name"));
	}
}
