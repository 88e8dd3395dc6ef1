/*
 * Exercises the personal centre and the bill lists it opens, with a stub server and user u1001
 * logged in before each test and the image loader set up for the list rows. order() places orders
 * by posting straight to the server as the ordering screens do, so each test starts from known
 * orders, and centre() opens the centre from the slide menu. Tests open the dine-in, takeout and
 * paid-bill lists, follow a row to its detail screen, pull a page again after the session expired,
 * and check the centre's card, coupon and phone entries and its login prompt.
 */
package com.ih.coffee.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.ih.TestApp;
import com.ih.coffee.R;
import com.ih.coffee.page.Coffee_MemberCardList;
import com.ih.coffee.page.Coffee_MemberCoupon;
import com.ih.coffee.page.Food_ShopDetail;
import com.ih.coffee.page.MerchantListTest;
import com.ih.impl.util.PrefsUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;

/** The personal centre and the order lists it opens: dine-in and takeout bills, paid bills by payment, one order. */
@RunWith(RobolectricTestRunner.class)
public class OrderBillTest {
	/**
	 * Session id from login, put into each order() body; reassigned when a test logs in again.
	 */
	String session;

	@Before
	public void setUp() throws Exception {
		TestApp.startServer();
		session = TestApp.login("u1001");
		com.ih.mallstore.util.AppUtils.initImageLoader(RuntimeEnvironment.getApplication());
	}

	@After
	public void tearDown() {
		TestApp.stopServer();
	}

	/** An order placed earlier, as the ordering screens place it. */
	String order(String method, String... fields) throws Exception {
		// Every order is for goods g101_2; method chooses the action, such as a dine-in save, a
		// takeout order or an offline payment.
		StringBuilder body = new StringBuilder("method=" + method + "&sessionid=" + session + "&goods_ids=g101_2");
		// fields come in name and value pairs, the value URL-encoded as UTF-8: ("contact", "Lily")
		// appends &contact=Lily; an odd count reads past the end and throws.
		for (int i = 0; i < fields.length; i += 2) {
			body.append('&').append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
		}
		// The new order's number is taken from data.order_sn of the JSON answer.
		return new JSONObject(TestApp.post(body.toString())).getJSONObject("data").getString("order_sn");
	}

	OF_CenterAct centre() {
		return TestApp.launch(OF_CenterAct.class, MerchantListTest.tapSideMenu(R.id.menu_relat));
	}

	static void clickRow(ListView list, int row) {
		// Data row n is clicked as list position n + 1, so row 0 is position 1.
		list.performItemClick(null, row + 1, 0);
	}

	@Test
	public void dineInBillsOpenTheOrder() throws Exception {
		// A takeout order is placed as well so the dine-in list is shown to hold only its own
		// type: one order.
		String sn = order("ih.xdining.order.save");
		order("ih.xdining.order.takeout", "contact", "Lily", "telephone", "13800000001", "address", "建国路1号");
		centre().findViewById(R.id.center_orderfood).performClick();
		Intent open = TestApp.waitForStarted();
		assertEquals("meal", open.getStringExtra("order_type"));
		OF_BillAct bills = TestApp.launch(OF_BillAct.class, open);
		assertEquals(1, bills.orderlist.size());
		String text = TestApp.screenText(bills);
		assertTrue(text.contains("我的点菜单") && text.contains(sn) && text.contains("小付咖啡(人民广场店)") && text.contains("￥56.00"));

		clickRow(bills.mListView.getRefreshableView(), 0);
		open = TestApp.waitForStarted();
		assertEquals(OF_OrderInfoAct.class.getName(), open.getComponent().getClassName());
		assertEquals(2, open.getIntExtra("ListType", 0));
		OF_OrderInfoAct info = TestApp.launch(OF_OrderInfoAct.class, open);
		text = TestApp.screenText(info);
		assertTrue(text.contains(sn) && text.contains("￥56.00") && text.contains("小付咖啡(人民广场店)"));
		info.findViewById(R.id.mNameLayout).performClick();
		assertEquals(Food_ShopDetail.class.getName(), TestApp.waitForStarted().getComponent().getClassName());
	}

	@Test
	public void aFailedPageIsAskedForAgain() throws Exception {
		// Eleven orders fill the ten-row first page checked below and leave one for a second page.
		for (int i = 0; i < 11; i++) {
			order("ih.xdining.order.save");
		}
		centre().findViewById(R.id.center_orderfood).performClick();
		OF_BillAct bills = TestApp.launch(OF_BillAct.class, TestApp.waitForStarted());
		assertEquals(10, bills.orderlist.size());
		// the session runs out before the second page is pulled
		TestApp.server.closeSession(PrefsUtil.getSessionId(bills));
		new BillRefreshListener(bills).onPullUpToRefresh(bills.mListView);
		TestApp.waitFor(() -> TestApp.dialogText().contains("会话超时"));
		session = TestApp.login("u1001");
		// After a fresh login the same pull is repeated, and the list reaching 11 shows the failed
		// page was requested again rather than skipped.
		new BillRefreshListener(bills).onPullUpToRefresh(bills.mListView);
		TestApp.waitFor(() -> bills.orderlist.size() == 11);
	}

	@Test
	public void takeoutBillsOpenTheTakeoutDetail() throws Exception {
		String sn = order("ih.xdining.order.takeout", "contact", "Lily", "telephone", "13800000001", "address", "建国路1号");
		centre().findViewById(R.id.center_outtake).performClick();
		OF_BillAct bills = TestApp.launch(OF_BillAct.class, TestApp.waitForStarted());
		assertTrue(TestApp.screenText(bills).contains("我的外卖"));
		clickRow(bills.mListView.getRefreshableView(), 0);
		Intent open = TestApp.waitForStarted();
		assertEquals(OF_TakeAwayAct.class.getName(), open.getComponent().getClassName());
		OF_TakeAwayAct detail = TestApp.launch(OF_TakeAwayAct.class, open);
		String text = TestApp.screenText(detail);
		assertTrue(text.contains(sn) && text.contains("Lily") && text.contains("建国路1号") && text.contains("合计：2菜"));
		detail.findViewById(R.id.of_takeaway_iv_phone).performClick();
		assertEquals("tel:021-60000001", TestApp.waitForStarted().getDataString());
		detail.findViewById(R.id.of_takeaway_iv_store).performClick();
		assertEquals(Food_ShopDetail.class.getName(), TestApp.waitForStarted().getComponent().getClassName());
	}

	@Test
	public void paidBillsSortByPayment() throws Exception {
		// Two dine-in orders with only the first paid in cash, so the paid-bill list holds one.
		String sn = order("ih.xdining.order.save");
		order("ih.xdining.order.save");
		order("ih.xdining.payment.offpay", "order_code", sn, "pay_type", "OFL_CASH");
		centre().findViewById(R.id.center_myorders).performClick();
		OF_MyOrders bills = TestApp.launch(OF_MyOrders.class, TestApp.waitForStarted());
		TestApp.waitFor(() -> bills.orderlist.size() == 1);
		assertTrue(TestApp.screenText(bills).contains("现金支付"));

		// the cash sort lists the order paid in cash, the wallet sort none
		bills.findViewById(R.id.app_home).performClick();
		// The sort replaces orderlist with a new list, so waiting for a different reference marks
		// the end of its reload.
		Object all = bills.orderlist;
		bills.popupWindow.getContentView().findViewById(R.id.menuCash).performClick();
		TestApp.waitFor(() -> bills.orderlist != all);
		assertEquals(1, bills.orderlist.size());
		bills.findViewById(R.id.app_home).performClick();
		bills.popupWindow.getContentView().findViewById(R.id.menuWallet).performClick();
		// No order was paid by wallet, so the list is empty and its empty hint shows.
		TestApp.waitFor(() -> bills.findViewById(R.id.listHint2).getVisibility() == View.VISIBLE);
		assertEquals(0, bills.orderlist.size());
	}

	@Test
	public void sampleBillListsOpenTheirOrderDetail() {
		// two lists that nothing in the app opens, started by their class
		OF_UserInOrderListAct dineIn = TestApp.launch(OF_UserInOrderListAct.class,
				new Intent(RuntimeEnvironment.getApplication(), OF_UserInOrderListAct.class));
		assertTrue(TestApp.screenText(dineIn).contains("奇奇火锅"));
		OF_UserOutOrderListAct takeout = TestApp.launch(OF_UserOutOrderListAct.class,
				new Intent(RuntimeEnvironment.getApplication(), OF_UserOutOrderListAct.class));
		ListView list = (ListView) takeout.findViewById(R.id.my_out_list);
		// Position 1 opens an unpaid order, whose detail shows the pay area.
		list.performItemClick(null, 1, 0);
		Intent open = TestApp.waitForStarted();
		assertEquals("未支付", open.getStringExtra("orderState"));
		OF_UserOrderDetailAct detail = TestApp.launch(OF_UserOrderDetailAct.class, open);
		assertEquals(View.VISIBLE, detail.findViewById(R.id.pay_relat).getVisibility());
	}

	@Test
	public void centreOpensCardsCouponsAndTheServicePhoneAndAsksForLogin() throws Exception {
		OF_CenterAct centre = centre();
		centre.findViewById(R.id.center_membercard).performClick();
		Intent open = TestApp.waitForStarted();
		assertEquals(Coffee_MemberCardList.class.getName(), open.getComponent().getClassName());
		// The jsonData extras carry the server's member cards and coupons for u1001, found by
		// their codes.
		assertTrue(open.getStringExtra("jsonData").contains("M1u1001"));
		centre.findViewById(R.id.center_coupon).performClick();
		open = TestApp.waitForStarted();
		assertEquals(Coffee_MemberCoupon.class.getName(), open.getComponent().getClassName());
		assertTrue(open.getStringExtra("jsonData").contains("C1001"));
		centre.findViewById(R.id.servicePhone).performClick();
		assertEquals("tel:999", TestApp.waitForStarted().getDataString());

		// Putting the no-data marker into sessionid and userinfo makes the centre see no logged-in
		// user, so the order list tap opens the login screen instead.
		com.ih.impl.util.PrefsUtil.putString(centre, "sessionid", "___no_data___");
		com.ih.impl.util.PrefsUtil.putString(centre, "userinfo", "___no_data___");
		centre.findViewById(R.id.center_orderfood).performClick();
		assertTrue(TestApp.waitForStarted().getComponent().getClassName().endsWith("AppLoginAct"));
	}
}
