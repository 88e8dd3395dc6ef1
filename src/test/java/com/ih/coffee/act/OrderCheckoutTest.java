/*
 * Covers the checkout reached from the ordering menu, reusing OrderFoodTest's setUp for the server
 * and login. checkout() taps dishes on the menu and returns the Intent its commit button starts;
 * place() launches the checkout from such an Intent, submits it and returns the order-placed
 * screen's Intent, whose OrderDetail extra the tests read. Tests change counts, add a remark and
 * invoice, take the scanned table, and reopen a placed order in change mode to alter or cancel it.
 * Totals are checked on screen, in the OrderDetailBean passed on and in server.data.
 */
package com.ih.coffee.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.ih.TestApp;
import com.ih.coffee.R;
import com.ih.coffee.bean.OrderDetailBean;
import com.ih.coffee.page.Coffee_OrderFoodAct;
import com.ih.coffee.page.OrderFoodTest;
import com.ih.impl.util.PrefsUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

/** The checkout (OF_OrderDetailAct) with its remark and invoice screens: placing, changing and cancelling orders. */
@RunWith(RobolectricTestRunner.class)
public class OrderCheckoutTest {
	@Before
	public void setUp() throws Exception {
		// OrderFoodTest's setUp starts the server and logs in; tearDown here stops the server
		// again.
		new OrderFoodTest().setUp();
	}

	@After
	public void tearDown() {
		TestApp.stopServer();
	}

	/** The checkout as the ordering screen opens it, after the dishes are tapped there. */
	public static Intent checkout(boolean takeout, String... dishes) throws Exception {
		Coffee_OrderFoodAct menu = TestApp.launch(Coffee_OrderFoodAct.class, OrderFoodTest.menu(takeout));
		for (String dish : dishes) {
			OrderFoodTest.tap(menu, dish, R.id.dishimg, R.id.dishimg2);
		}
		// The commit is clicked only after the menu sets canbeclick.
		TestApp.waitFor(() -> menu.canbeclick);
		menu.findViewById(R.id.dish_commit).performClick();
		return TestApp.nextStarted();
	}

	static String text(android.app.Activity act, int id) {
		return ((TextView) act.findViewById(id)).getText().toString();
	}

	/** Places the order of the checkout and returns the order-placed screen's Intent. */
	public static Intent place(Intent checkout) {
		OF_OrderDetailAct act = TestApp.launch(OF_OrderDetailAct.class, checkout);
		act.findViewById(R.id.submitOrder).performClick();
		return TestApp.waitForStarted();
	}

	@Test
	public void aDineInOrderIsPlacedWithItsCountsAndComment() throws Exception {
		OF_OrderDetailAct act = TestApp.launch(OF_OrderDetailAct.class, checkout(false, "美式咖啡", "拿铁", "提拉米苏"));
		ListView list = (ListView) act.findViewById(R.id.customerOrderList);
		// The prices follow from the assertions: one Americano is 22.00 (two are 44.00 below) and
		// a latte 28.00, so 2 × 22 + 28 + 32 = 104.00 gives the tiramisu 32.00.
		list.getChildAt(0).findViewById(R.id.dish_add_btn).performClick();
		assertEquals("￥104.00", text(act, R.id.orderPrice));
		// the last one of a dish is taken out once confirmed
		list.getChildAt(2).findViewById(R.id.dish_reduce_btn).performClick();
		assertTrue(TestApp.dialogText().contains("确认删除"));
		act.dialog.findViewById(R.id.view_dialog_button_ok).performClick();
		assertEquals("￥72.00", text(act, R.id.orderPrice));
		// The typed remark reaches the placed order as buyer_remark.
		act.edt.setText("靠窗");
		act.findViewById(R.id.submitOrder).performClick();
		Intent placed = TestApp.waitForStarted();
		assertEquals(OF_OrderFinishlAct.class.getName(), placed.getComponent().getClassName());
		OrderDetailBean order = (OrderDetailBean) placed.getSerializableExtra("OrderDetail");
		assertEquals("72.00", order.getTotal_price());
		assertEquals("靠窗", order.getBuyer_remark());
		assertEquals(2, order.getGoods_info().get(0).getNum());
	}

	@Test
	public void anOrderAfterATableScanGoesToThatTable() throws Exception {
		Intent checkout = checkout(false, "拿铁");
		// the code a table scanned on the way leaves (Coffee_ScanMainAct; the dining home clears it)
		PrefsUtil.putString(RuntimeEnvironment.getApplication(), "QRTableCode", "T01");
		OrderDetailBean order = (OrderDetailBean) place(checkout).getSerializableExtra("OrderDetail");
		assertEquals("1号桌", order.getPre_table_name());
		assertEquals("___no_data___", PrefsUtil.getString(RuntimeEnvironment.getApplication(), "QRTableCode"));
	}

	@Test
	public void aTakeoutOrderTakesItsAddressTimeRemarkAndInvoice() throws Exception {
		Intent intent = checkout(true, "美式咖啡");
		OF_OrderDetailAct act = TestApp.launch(OF_OrderDetailAct.class, intent);
		act.findViewById(R.id.submitOrder).performClick();
		// With no stored address, submitting a takeout order only shows the choose-address dialog.
		assertTrue(TestApp.dialogText().contains("请选择外送地址"));

		// the address a former takeout order left
		PrefsUtil.putString(act, "takeoutAddress", "张三,13800000001,上海市黄浦区南京西路1号");
		act = TestApp.launch(OF_OrderDetailAct.class, intent);
		act.findViewById(R.id.outtakeTime).performClick();
		// Chooses the second delivery time in the list dialog; the time text is only checked as
		// non-empty at the end.
		Shadows.shadowOf(act.alert).clickOnItem(1);
		String time = act.deliveryTxt.getText().toString();

		act.findViewById(R.id.commentLayout).performClick();
		Intent remarksIntent = TestApp.waitForStarted();
		OF_RemarksAct remarks = TestApp.launch(OF_RemarksAct.class, remarksIntent);
		android.view.ViewGroup words = (android.view.ViewGroup) remarks.findViewById(R.id.words);
		// Tapping the first two quick words builds the comment, which the remark screen returns
		// joined by a comma.
		words.getChildAt(0).performClick();
		words.getChildAt(1).performClick();
		remarks.findViewById(R.id.tv_app_right).performClick();
		assertEquals("少辣，打包带走", Shadows.shadowOf(remarks).getResultIntent().getStringExtra("comment"));
		// Each screen here is launched on its own, so the remark screen's result Intent is handed
		// to the checkout by hand.
		Shadows.shadowOf(act).receiveResult(remarksIntent, 4, Shadows.shadowOf(remarks).getResultIntent());

		act.findViewById(R.id.invoiceLayout).performClick();
		Intent invoiceIntent = TestApp.nextStarted();
		OF_ReceiptAct receipt = TestApp.launch(OF_ReceiptAct.class, invoiceIntent);
		receipt.findViewById(R.id.mallSlipBtn).performClick();
		receipt.findViewById(R.id.ok_btn).performClick();
		// Choosing the mall slip and confirming with no category picked gives this toast and no
		// result.
		assertEquals("请选择发票类别", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		receipt.findViewById(R.id.invoiceTypeLayout).performClick();
		// the categories from the server, in a list dialog
		TestApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().getClass() == AlertDialog.class);
		Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		receipt.receiptTip_et.setText("某某公司");
		receipt.findViewById(R.id.ok_btn).performClick();
		Shadows.shadowOf(act).receiveResult(invoiceIntent, 4, Shadows.shadowOf(receipt).getResultIntent());
		assertEquals("某某公司", text(act, R.id.of_takeaway_order_detail_config_tv_invoice_detail));

		// Picks offline payment before the order is placed.
		act.findViewById(R.id.offPayLayout).performClick();
		act.findViewById(R.id.submitOrder).performClick();
		Intent placed = TestApp.waitForStarted();
		OrderDetailBean order = (OrderDetailBean) placed.getSerializableExtra("OrderDetail");
		// the dish plus delivery
		assertEquals("27.00", order.getTotal_price());
		assertEquals("少辣，打包带走", order.getTakeBean().getComment());
		assertTrue(time.length() > 0);
	}

	@Test
	public void aPlacedOrderIsChangedOrCancelledWhenEmptied() throws Exception {
		OrderDetailBean order = (OrderDetailBean) place(checkout(false, "美式咖啡")).getSerializableExtra("OrderDetail");
		// as the order's modify button opens it (OrderInfoClickListener)
		Intent change = new Intent(RuntimeEnvironment.getApplication(), OF_OrderDetailAct.class).putExtra("foodData", order).putExtra("changeMode", true);
		OF_OrderDetailAct act = TestApp.launch(OF_OrderDetailAct.class, change);
		ListView list = (ListView) act.findViewById(R.id.customerOrderList);
		// Two Americanos after this, so the changed order totals 2 × 22 = 44.00.
		list.getChildAt(0).findViewById(R.id.dish_add_btn).performClick();
		// more dishes come from the menu, opened to change this order
		act.findViewById(R.id.addGoodBtn).performClick();
		Intent more = TestApp.waitForStarted();
		assertEquals(Coffee_OrderFoodAct.class.getName(), more.getComponent().getClassName());
		// The menu gets the order number so dishes picked there join this order.
		assertEquals(order.getOrder_sn(), more.getStringExtra("orderSn"));
		act.findViewById(R.id.modifyFinish).performClick();
		Intent info = TestApp.waitForStarted();
		assertEquals(OF_OrderInfoAct.class.getName(), info.getComponent().getClassName());
		assertEquals("44.00", ((OrderDetailBean) info.getSerializableExtra("OrderDetail")).getTotal_price());

		act = TestApp.launch(OF_OrderDetailAct.class, change);
		// Emptying addFoodlist leaves no dish, so finishing asks whether to cancel; confirming
		// stores the order with status 30.
		act.addFoodlist.clear();
		act.findViewById(R.id.modifyFinish).performClick();
		assertTrue(TestApp.dialogText().contains("没有菜品，是否取消订单"));
		act.dialog.findViewById(R.id.view_dialog_button_ok).performClick();
		TestApp.waitForStarted();
		assertEquals("30", TestApp.server.data.getJSONArray("ordering_orders").getJSONObject(0).getString("status"));
	}

	@Test
	public void theDishListIsSavedThenRenewed() throws Exception {
		// a checkout that nothing in the app opens, started with the ordering screen's Intent as the checkout is
		Intent intent = checkout(false, "美式咖啡", "拿铁").setClass(RuntimeEnvironment.getApplication(), OF_TakeAwayOrderDetailAct.class);
		OF_TakeAwayOrderDetailAct act = TestApp.launch(OF_TakeAwayOrderDetailAct.class, intent);
		act.findViewById(R.id.submitOrder).performClick();
		Intent placed = TestApp.waitForStarted();
		assertEquals(OF_OrderFinishlAct.class.getName(), placed.getComponent().getClassName());
		OrderDetailBean order = (OrderDetailBean) placed.getSerializableExtra("OrderDetail");
		// Americano and latte: 22 + 28 = 50.00, as stored by the server.
		assertEquals("50.00", TestApp.server.data.getJSONArray("ordering_orders").getJSONObject(0).getString("total_price"));

		act = TestApp.launch(OF_TakeAwayOrderDetailAct.class, new Intent(RuntimeEnvironment.getApplication(), OF_TakeAwayOrderDetailAct.class)
				.putExtra("foodData", order).putExtra("changeMode", true));
		// Dropping the first dish, the Americano, leaves the latte, so the change is stored as
		// 28.00 with the new remark.
		act.addFoodlist.removeFirst();
		act.edt.setText("快一点");
		act.findViewById(R.id.modifyFinish).performClick();
		Intent info = TestApp.waitForStarted();
		assertEquals(OF_OrderInfoAct.class.getName(), info.getComponent().getClassName());
		org.json.JSONObject stored = TestApp.server.data.getJSONArray("ordering_orders").getJSONObject(0);
		assertEquals("28.00 快一点", stored.getString("total_price") + " " + stored.getString("buyer_remark"));
	}
}
