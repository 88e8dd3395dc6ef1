/*
 * Robolectric tests of the dining pay screen, reached the way a user reaches it. setUp places a
 * coffee order for 拿铁 and 提拉米苏 through the coffee module's test helpers, opens the placed order's
 * detail and waits for the channel rows. Tests then work the coupon list, started for a result
 * with request code 36, the member discount or a channel, and check the server's orders, coupons,
 * cards and wallet. Totals are shown in yuan with two decimals, while the wallet balance is
 * counted in hundredths.
 */
package com.ih.paywallet.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ih.TestApp;
import com.ih.coffee.act.OF_OrderFinishlAct;
import com.ih.coffee.act.OrderCheckoutTest;
import com.ih.paywallet.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/** The coffee order's checkout: a coupon or the member discount, then the pay channels. */
@RunWith(RobolectricTestRunner.class)
public class DiningCheckoutTest {
	Pay_SelectionDiningAct act;
	/**
	 * The coupon list's start request, saved by openCoupons so a test can hand the picked coupon
	 * back with receiveResult.
	 */
	ShadowActivity.IntentForResult request;

	@Before
	public void setUp() throws Exception {
		WalletTests.loginWith("1");
		com.ih.mallstore.util.AppUtils.initImageLoader(RuntimeEnvironment.getApplication());
		// a 60-yuan order of m1 placed in the app; its order-placed screen opens the pay screen
		OF_OrderFinishlAct placed = TestApp.launch(OF_OrderFinishlAct.class, OrderCheckoutTest.place(OrderCheckoutTest.checkout(false, "拿铁", "提拉米苏")));
		placed.findViewById(com.ih.coffee.R.id.orderDetailBtn).performClick();
		act = TestApp.launch(Pay_SelectionDiningAct.class, TestApp.waitForStarted());
		TestApp.waitFor(() -> act.actionlayout != null && act.actionlayout.getChildCount() > 0);
		// u1001's card of m1 takes 15% off
		assertEquals("60.00 可减9.00元", ((TextView) act.findViewById(R.id.actual_total_price)).getText() + " "
				+ ((TextView) act.findViewById(R.id.member_hint)).getText());
	}

	@After
	public void tearDown() {
		TestApp.stopServer();
	}

	private Pay_AvailableCouponAct openCoupons() {
		act.findViewById(R.id.coupon_layout).performClick();
		// Read before nextStarted, which drops the same start from the shared queue; the screen
		// must use request code 36.
		request = Shadows.shadowOf(act).getNextStartedActivityForResult();
		assertEquals(36, request.requestCode);
		TestApp.nextStarted();
		Pay_AvailableCouponAct coupons = TestApp.launch(Pay_AvailableCouponAct.class, request.intent);
		// The list gets its adapter only once the coupons have loaded.
		TestApp.waitFor(() -> ((ListView) coupons.findViewById(R.id.coupon_list)).getAdapter() != null);
		return coupons;
	}

	@Test
	public void couponThenMemberDiscountThenWalletPay() throws Exception {
		Pay_AvailableCouponAct coupons = openCoupons();
		// of u1001's coupons only the one for orders from 50 yuan still holds
		ListView list = (ListView) coupons.findViewById(R.id.coupon_list);
		assertEquals(1, list.getAdapter().getCount());
		Shadows.shadowOf(list).performItemClick(0);
		// Picking a coupon finishes the list with a result intent, which the test feeds back to
		// the pay screen itself.
		assertTrue(coupons.isFinishing());
		Intent chosen = Shadows.shadowOf(coupons).getResultIntent();
		Shadows.shadowOf(act).receiveResult(request.intent, Activity.RESULT_OK, chosen);
		TextView actual = (TextView) act.findViewById(R.id.actual_total_price);
		// 60.00 minus the coupon leaves 50.00.
		TestApp.waitFor(() -> actual.getText().toString().equals("50.00"));

		// the member discount (85%) takes the coupon's place
		act.findViewById(R.id.member_layout).performClick();
		// 60.00 × 0.85 = 51.00; the discount replaces the coupon even though it is dearer, and the
		// server clears the order's coupon_code.
		TestApp.waitFor(() -> actual.getText().toString().equals("51.00"));
		JSONObject order = TestApp.server.data.getJSONArray("ordering_orders").getJSONObject(0);
		assertEquals("", order.getString("coupon_code"));

		// The first row here is wallet pay, whose password screen follows.
		act.actionlayout.getChildAt(0).performClick();
		Payment_EnterPassword password = TestApp.launch(Payment_EnterPassword.class, TestApp.waitForStarted());
		((EditText) password.findViewById(R.id.password_et)).setText("123456");
		password.findViewById(R.id.confirm_payment).performClick();
		assertEquals(PayWallet_PayFinishAct.class.getName(), TestApp.waitForStarted().getComponent().getClassName());
		// 51.00 is 5100 in hundredths off the 50000 balance; a paid dining order reads status 10,
		// not the mall's 20.
		assertEquals(50000 - 5100, WalletTests.serverWallet().getLong("balance"));
		assertEquals("10", order.getString("status"));
	}

	@Test
	public void leavingGivesTheCouponBack() throws Exception {
		Pay_AvailableCouponAct coupons = openCoupons();
		Shadows.shadowOf((ListView) coupons.findViewById(R.id.coupon_list)).performItemClick(0);
		Shadows.shadowOf(act).receiveResult(request.intent, Activity.RESULT_OK, Shadows.shadowOf(coupons).getResultIntent());
		TestApp.waitFor(() -> ((TextView) act.findViewById(R.id.actual_total_price)).getText().toString().equals("50.00"));
		// While the order holds the coupon, the coupon's status on the server is "1".
		assertEquals("1", TestApp.server.data.getJSONArray("coupons").getJSONObject(0).getString("status"));
		// once a payment was started with it, leaving gives the coupon back
		act.actionlayout.getChildAt(0).performClick();
		// Consumes the payment screen's start; pressing back on the pay screen then releases the
		// coupon, returning the total to 60.00 and the coupon to "0".
		TestApp.waitForStarted();
		act.onBackPressed();
		TestApp.waitFor(() -> ((TextView) act.findViewById(R.id.actual_total_price)).getText().toString().equals("60.00"));
		assertEquals("0", TestApp.server.data.getJSONArray("coupons").getJSONObject(0).getString("status"));
	}

	@Test
	public void couponCodeThatIsNotFound() {
		Pay_AvailableCouponAct coupons = openCoupons();
		((EditText) coupons.findViewById(R.id.area_edt)).setText("C9999");
		coupons.findViewById(R.id.search_btn).performClick();
		TestApp.waitFor(() -> TestApp.dialogText().contains("没有找到对应的优惠券"));
	}

	@Test
	public void paysWithTheMemberCard() throws Exception {
		WalletTests.choose(act.actionlayout, "会员卡支付");
		Payment_EnterPassword password = TestApp.launch(Payment_EnterPassword.class, TestApp.waitForStarted());
		assertEquals("会员卡支付", ((TextView) password.findViewById(R.id.header_title)).getText().toString());
		// leaving gives the member discount back and goes home
		password.findViewById(R.id.cancel_payment).performClick();
		// The cancel button starts CoffeeMain, and the password activity object stays usable, so
		// the test goes on to pay from it.
		assertEquals("com.ih.coffee.scene.CoffeeMain", TestApp.waitForStarted().getComponent().getClassName());
		((EditText) password.findViewById(R.id.password_et)).setText("123456");
		password.findViewById(R.id.confirm_payment).performClick();
		assertEquals(PayWallet_PayFinishAct.class.getName(), TestApp.waitForStarted().getComponent().getClassName());
		// Card pay is recorded both in the member card's balance string and in the order's
		// payment_name.
		assertEquals("60.50", TestApp.server.data.getJSONArray("cards").getJSONObject(0).getString("balance"));
		assertEquals("会员卡支付", TestApp.server.data.getJSONArray("ordering_orders").getJSONObject(0).getString("payment_name"));
	}
}
