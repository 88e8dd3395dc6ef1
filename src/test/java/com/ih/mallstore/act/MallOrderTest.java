/*
 * Exercises the mall cart and order flow against the test server: cart totals and removal,
 * checkout into one order, and the order list's pay, cancel, receive and delete actions. It also
 * covers points spent in an order's detail, gift picking, and the cart kept across runs of the
 * account screen. The static helpers item, account, buyNow and row are shared with the other mall
 * tests, which reach the order and account screens through them. Orders are read back from the
 * server's mall2_orders array, which already holds two, so a newly submitted order sits at index
 * 2. setUp empties the static MallData cart and address lists because the tests add to them
 * directly.
 */
package com.ih.mallstore.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ih.TestApp;
import com.ih.impl.util.PrefsUtil;
import com.ih.mallstore.R;
import com.ih.mallstore.bean.GoodBean;
import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.util.AppUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Mall cart and orders: the cart's totals, submitting an order, the order list and its actions. */
@RunWith(RobolectricTestRunner.class)
public class MallOrderTest {
	/**
	 * MallData.cart and the address lists are static and outlive a test, so they are emptied
	 * first. MallData.gift is cleared only by the gift test.
	 */
	@Before
	public void setUp() throws Exception {
		TestApp.startServer();
		PrefsUtil.putString(RuntimeEnvironment.getApplication(), "Produce_code", "1100");
		AppUtils.initImageLoader(RuntimeEnvironment.getApplication());
		MallData.cart.clear();
		MallData.addressList.clear();
		MallData.addressInvoice.clear();
	}

	@After
	public void tearDown() {
		TestApp.stopServer();
	}

	/**
	 * Builds a cart line for the store 意大利馆 (id 1) with the given id, spec, price and count. The
	 * spec goes into setType, and spec1 and spec2 are set empty rather than left null.
	 */
	static GoodBean item(String id, String spec, String price, int num) {
		GoodBean g = new GoodBean();
		g.setId(id);
		g.setType(spec);
		g.setPrice(price);
		g.setNum(num);
		g.setName("goods " + id);
		g.setProduct_code("1100");
		g.setStoreName("意大利馆");
		g.setStoreid("1");
		g.setSpec1("");
		g.setSpec2("");
		g.setS_pic("g" + id + ".png");
		return g;
	}

	/** The mall account screen, as the goods home's 我的 tab opens it. */
	static SGoods_CartSAct account(SGoods_MainAct main) {
		// The account screen is the tab behind R.id.categoryBtn.
		return TestApp.open(main.findViewById(R.id.categoryBtn), SGoods_CartSAct.class);
	}

	/** The order screen for one 陶瓷咖啡杯 (its one spec, 白色), as its detail's 立即购买 opens it from the goods home. */
	static SPay_SubmitOrderAct buyNow(SGoods_MainAct main) {
		// Opens the detail from the right image of the first goods section (type 5). It waits for
		// the spec dialog to exist, because buy_btn is clicked next and the dialog's confirm
		// button is what opens the order screen.
		SGoods_DetailAct detail = TestApp.open(MallHomeTest.section(main, 5).findViewById(R.id.right_image), SGoods_DetailAct.class);
		TestApp.waitFor(() -> detail.typedialog != null);
		detail.findViewById(R.id.buy_btn).performClick();
		return TestApp.open(detail.typedialog.findViewById(R.id.confirm_button), SPay_SubmitOrderAct.class);
	}

	@Test
	public void cartCheckoutSubmitsOneOrderPricedByTheServer() throws Exception {
		TestApp.login("u1001");
		// Three lines: 2 × 199 + 129 + 88 = 615, the total asserted below.
		MallData.findInCart(item("1", "101", "199", 2));
		MallData.findInCart(item("2", "201", "129", 1));
		MallData.findInCart(item("3", "301", "88", 1));
		SGoods_MainAct cart = MallHomeTest.goodsHome();
		cart.findViewById(R.id.cartBtn).performClick();
		TestApp.waitFor(() -> cart.mainPage instanceof com.ih.mallstore.yoox.CartFragment && cart.mainPage.getView() != null);
		assertTrue(TestApp.screenText(cart).contains("￥615.00"));
		// the minus button at 1 asks, and the confirmed item leaves the cart
		com.ih.mallstore.yoox.CartFragment fragment = (com.ih.mallstore.yoox.CartFragment) cart.mainPage;
		ListView rows = (ListView) fragment.getView().findViewById(R.id.listView);
		// the store heads its goods
		assertEquals("意大利馆", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.storeHeader)).getText().toString());
		// Rows 0 to 2 are goods 1 to 3, with the store header on row 0. At count 1, row 2's minus
		// button asks for confirmation, and confirming removes goods 3: 615 − 88 = 527.
		rows.getAdapter().getView(2, null, rows).findViewById(R.id.minusButton).performClick();
		org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
		assertEquals(2, MallData.cart.size());
		assertTrue(TestApp.screenText(cart).contains("￥527.00"));
		cart.findViewById(R.id.checkoutButton).performClick();
		Intent next = TestApp.waitForStarted();
		assertEquals(SPay_SubmitOrderAct.class.getName(), next.getComponent().getClassName());

		SPay_SubmitOrderAct submit = TestApp.launch(SPay_SubmitOrderAct.class, next);
		// The address comes from the server, so the test waits for AddressId to be set before
		// paying.
		TestApp.waitFor(() -> submit.AddressId != null);
		// two goods of one store: one order
		assertEquals("共1笔订单", ((TextView) submit.findViewById(R.id.total_amount)).getText().toString());
		submit.buyerRemark.setText("周末送");
		// Paying opens the unpaid order list (OrderType 2) and empties the cart. The server
		// records the order at index 2 with amount 527.00 and the default address joined without
		// spaces.
		submit.findViewById(R.id.pay_btn).performClick();
		Intent orders = TestApp.waitForStarted();
		assertEquals(2, orders.getIntExtra("OrderType", 0));
		assertEquals(0, MallData.cart.size());
		JSONObject order = TestApp.server.data.getJSONArray("mall2_orders").getJSONObject(2);
		assertEquals("527.00", order.getString("amount"));
		assertEquals("北京北京市朝阳区建国路1号", order.getJSONObject("extm_info").getString("address"));

		SC_PayMentOrdersAct list = TestApp.launch(SC_PayMentOrdersAct.class, orders);
		TestApp.waitFor(() -> list.itemList.size() == 2);
		assertTrue(TestApp.screenText(list).contains("待付款订单"));
		// the order's amount and buttons show on its last row only
		assertEquals(View.GONE, ((View) row(list, 0).findViewById(R.id.order_right_button).getParent()).getVisibility());
		// Row 1's right button starts the wallet's payment screen, passing the amount and the
		// order's code as extras.
		row(list, 1).findViewById(R.id.order_right_button).performClick();
		Intent pay = TestApp.waitForStarted();
		assertEquals("com.ih.paywallet.act.Pay_SelectionAct", pay.getComponent().getClassName());
		assertEquals("527.00", pay.getStringExtra("Amount"));
		assertEquals(order.getString("code"), pay.getStringExtra("Order"));

		// The left button cancels after a confirm dialog; the server sets the order's status to 0
		// and the list empties.
		row(list, 1).findViewById(R.id.order_left_button).performClick();
		org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
		TestApp.waitFor(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()));
		TestApp.waitFor(() -> list.itemList.isEmpty());
		assertEquals("0", order.getString("status"));
	}

	@Test
	public void submitWithoutAnAddressAsksForOne() throws Exception {
		// This user has no stored address. After isFirst turns false, paying is refused with a
		// toast, and the server still holds only its two orders.
		TestApp.login("13900000009");
		SPay_SubmitOrderAct submit = buyNow(MallHomeTest.goodsHome());
		TestApp.waitFor(() -> !submit.isFirst);
		submit.findViewById(R.id.pay_btn).performClick();
		assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
		assertEquals(2, TestApp.server.data.getJSONArray("mall2_orders").length());
	}

	@Test
	public void shippedOrderShowsItsTraceIsReceivedThenDeleted() throws Exception {
		TestApp.login("u1001");
		SGoods_CartSAct me = account(MallHomeTest.goodsHome());
		SC_PayMentOrdersAct list = TestApp.open(me.findViewById(R.id.wait_pay_btn), SC_PayMentOrdersAct.class);
		// The list behind wait_pay_btn holds one order for u1001. Its left button opens the
		// shipping trace, which is launched by hand.
		TestApp.waitFor(() -> list.itemList.size() == 1);
		row(list, 0).findViewById(R.id.order_left_button).performClick();
		Intent trace = TestApp.waitForStarted();
		SC_ShippingDetail shipping = TestApp.launch(SC_ShippingDetail.class, trace);
		String text = TestApp.screenText(shipping);
		assertTrue(text, text.contains("快递编号：SF1001") && text.contains("快件已到达北京朝阳营业点"));

		// The right button receives the order after a confirm. A second dialog reports success,
		// and confirming it closes the dialog, after which the order leaves this list.
		row(list, 0).findViewById(R.id.order_right_button).performClick();
		org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialogConfirm).performClick();
		TestApp.waitFor(() -> TestApp.dialogText().contains("确认收货成功"));
		org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialogConfirm).performClick();
		TestApp.waitFor(() -> list.itemList.isEmpty());

		// The all-orders list holds both of u1001's orders, with the received one at row 1 marked
		// 已完成. Its right button now deletes the order after two confirms, leaving one.
		SC_PayMentOrdersAct all = TestApp.open(me.findViewById(R.id.all_orders_btn), SC_PayMentOrdersAct.class);
		TestApp.waitFor(() -> all.itemList.size() == 2);
		assertEquals("已完成", all.dataList.get(1).getStatus_desc());
		row(all, 1).findViewById(R.id.order_right_button).performClick();
		org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialogConfirm).performClick();
		TestApp.waitFor(() -> TestApp.dialogText().contains("订单已删除"));
		org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialogConfirm).performClick();
		TestApp.waitFor(() -> all.itemList.size() == 1);
	}

	@Test
	public void buyingOneItemKeepsTheCart() throws Exception {
		TestApp.login("u1001");
		SGoods_MainAct main = MallHomeTest.goodsHome();
		// This line is put in the cart directly. buyNow buys only the detail's item, so the cart
		// still holds this line afterwards.
		MallData.cart.add(item("g1", "红色", "12.00", 1));
		SPay_SubmitOrderAct submit = buyNow(main);
		TestApp.waitFor(() -> submit.AddressId != null);
		submit.findViewById(R.id.pay_btn).performClick();
		assertEquals(SC_PayMentOrdersAct.class.getName(), TestApp.waitForStarted().getComponent().getClassName());
		assertEquals(1, MallData.cart.size());
	}

	@Test
	public void oneItemOrderSpendsPointsInItsDetail() throws Exception {
		TestApp.login("u1001");
		SGoods_MainAct main = MallHomeTest.goodsHome();
		SPay_SubmitOrderAct submit = buyNow(main);
		// Both the default address and the default invoice title must have loaded before the
		// invoice box is used.
		TestApp.waitFor(() -> submit.AddressId != null && submit.InvoiceId != null);
		// an invoice needs its kind as well as the default title
		submit.checkboxTxtR.setChecked(true);
		// With the invoice box checked and no kind chosen, paying is refused. The test then picks
		// kind 0 from the alert dialog's list.
		submit.findViewById(R.id.pay_btn).performClick();
		assertEquals("请选择发票类别", ShadowToast.getTextOfLatestToast());
		((View) submit.invoiceType.getParent()).performClick();
		TestApp.waitFor(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getListView() != null);
		ListView kinds = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getListView();
		kinds.performItemClick(null, 0, 0);
		submit.findViewById(R.id.pay_btn).performClick();
		SC_PayMentOrdersAct list = TestApp.launch(SC_PayMentOrdersAct.class, TestApp.waitForStarted());
		TestApp.waitFor(() -> list.itemList.size() == 1);
		row(list, 0).performClick();

		// The order stores the default title and the chosen kind's text in its extm_info.
		JSONObject invoice = TestApp.server.data.getJSONArray("mall2_orders").getJSONObject(2).getJSONObject("extm_info");
		assertEquals("IH科技有限公司 餐费", invoice.getString("invoice_info") + " " + invoice.getString("invoice_content"));
		SC_HarvestOrdersDetailAct detail = TestApp.launch(SC_HarvestOrdersDetailAct.class, TestApp.waitForStarted());
		TestApp.waitFor(() -> detail.slipBtn != null);
		// slipBtn spends the points in the detail: the amount shows 124.00 with ￥5.00 taken by
		// points, and the user's mall2_points on the server falls to 0.
		detail.slipBtn.performClick();
		TestApp.waitFor(() -> detail.infoBean.getAmount().equals("124.00"));
		assertEquals("￥5.00", detail.pointamount.getText().toString());
		assertEquals(0, TestApp.server.findUser("usercode", "u1001").getInt("mall2_points"));

		// the account page's points entry shows what is left
		SGoods_CartSAct me = account(main);
		me.findViewById(R.id.user_point_btn).performClick();
		SGoods_UserPoint points = TestApp.launch(SGoods_UserPoint.class, TestApp.waitForStarted());
		assertEquals("0", ((android.widget.TextView) points.findViewById(R.id.pointText)).getText().toString());
	}

	@Test
	public void accountScreenKeepsTheCartBetweenRuns() {
		MallHomeTest.goodsHome().findViewById(R.id.categoryBtn).performClick();
		Intent opened = TestApp.waitForStarted();
		// Built through a controller so that it can be paused, stopped and destroyed; the cart
		// line added in between is what must survive.
		org.robolectric.android.controller.ActivityController<SGoods_CartSAct> first =
				org.robolectric.Robolectric.buildActivity(SGoods_CartSAct.class, opened).setup();
		MallData.findInCart(item("1", "101", "199", 2));
		first.pause().stop().destroy();
		// Replacing the static list with a new empty one empties the cart in memory. Launching the
		// account screen again with the same intent brings back the one line with its count of 2.
		MallData.cart = new java.util.ArrayList<>();
		TestApp.launch(SGoods_CartSAct.class, opened);
		assertEquals(1, MallData.cart.size());
		assertEquals(2, MallData.cart.get(0).getNum());
	}

	@Test
	public void giftsArePickedForAnOrderWaitingForThem() throws Exception {
		TestApp.login("u1001");
		MallData.gift.clear();
		SC_PayMentOrdersAct all = TestApp.open(account(MallHomeTest.goodsHome()).findViewById(R.id.all_orders_btn),
				SC_PayMentOrdersAct.class);
		TestApp.waitFor(() -> all.itemList.size() == 2);
		// The test does not rely on the list's order, so it finds the row of order M1002 by its
		// code.
		int at = all.dataList.get(0).getCode().equals("M1002") ? 0 : 1;
		SC_HarvestOrdersDetailAct detail = TestApp.open(row(all, at), SC_HarvestOrdersDetailAct.class);
		TestApp.waitFor(() -> TestApp.find(detail.footer, TextView.class, "满赠：任选赠品") != null);
		((View) TestApp.find(detail.footer, TextView.class, "满赠：任选赠品").getParent()).performClick();
		SGoods_GiftList gifts = TestApp.launch(SGoods_GiftList.class, TestApp.waitForStarted());
		((android.widget.GridView) gifts.findViewById(R.id.gift_grid)).performItemClick(null, 0, 0);
		SGoods_AddToCart add = TestApp.launch(SGoods_AddToCart.class, TestApp.waitForStarted());
		// a gift needs its spec
		add.findViewById(R.id.add_and_go_on_btn).performClick();
		// Without a spec nothing is added; after 白色 is chosen, the same button adds one gift.
		assertEquals(0, MallData.gift.size());
		TestApp.find(add.getWindow().getDecorView(), TextView.class, "白色").performClick();
		add.findViewById(R.id.add_and_go_on_btn).performClick();
		assertEquals(1, MallData.gift.size());

		gifts.findViewById(R.id.gift_list_cart).performClick();
		SGoods_GiftCart cart = TestApp.launch(SGoods_GiftCart.class, TestApp.waitForStarted());
		ListView rows = (ListView) cart.findViewById(R.id.cart_list);
		// three gifts where the promotion gives two: refused, and the order keeps its goods
		View gift = rows.getAdapter().getView(0, null, rows);
		gift.findViewById(R.id.cart_item_increase).performClick();
		gift.findViewById(R.id.cart_item_increase).performClick();
		// The pay button sits on the adapter's last row, so its view is built from position count
		// − 1.
		rows.getAdapter().getView(rows.getAdapter().getCount() - 1, null, rows).findViewById(R.id.pay_button).performClick();
		TestApp.waitFor(() -> TestApp.dialogText().contains("赠品数量超出"));
		assertEquals(1, TestApp.server.data.getJSONArray("mall2_orders").getJSONObject(1).getJSONArray("goods").length());
		// Back at one gift, paying succeeds and the detail screen opens. Order 1 takes status 11
		// and gains the gift as a second goods line priced 0.00.
		gift.findViewById(R.id.cart_item_decrease).performClick();
		gift.findViewById(R.id.cart_item_decrease).performClick();
		rows.getAdapter().getView(rows.getAdapter().getCount() - 1, null, rows).findViewById(R.id.pay_button).performClick();
		assertEquals(SC_HarvestOrdersDetailAct.class.getName(), TestApp.waitForStarted().getComponent().getClassName());
		JSONObject order = TestApp.server.data.getJSONArray("mall2_orders").getJSONObject(1);
		assertEquals("11", order.getString("status"));
		assertEquals("0.00", order.getJSONArray("goods").getJSONObject(1).getString("goods_price"));
	}

	/**
	 * Builds row views from the adapter with no view to reuse, parented by the ListView inside the
	 * pull-to-refresh list. The tests click buttons on these built views rather than on the views
	 * laid out on screen.
	 */
	static View row(SC_PayMentOrdersAct list, int index) {
		return list.mAdapter.getView(index, null, list.mListView.getRefreshableView());
	}
}
