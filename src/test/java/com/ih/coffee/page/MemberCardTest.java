/*
 * Drives the member-card and coupon screens from the personal centre, which the main screen's
 * slide menu opens. centre taps a row of the centre and returns the intent it starts, and detail
 * builds on it to open the first card of the card list. setUp starts the stub server, keeps it in
 * server, signs in u1001 and sets up the image loader before any screen launches. Tests can then
 * seed or read the server's JSON directly. The checks cover the detail's balance, points and
 * buttons, point-history paging, getting a card twice, and the coupon list split into unused and
 * expired sections.
 */
package com.ih.coffee.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ih.TestApp;
import com.ih.coffee.R;
import com.ih.coffee.act.OF_CenterAct;
import com.ih.paywallet.act.MemberCard_ChargeSelector;
import com.ih.server.StubServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Member cards and coupons: the card list, a card's detail, history, QR code and recharge, getting a card. */
@RunWith(RobolectricTestRunner.class)
public class MemberCardTest {
	/**
	 * The current test's stub server; its data JSON is what the screens load, so tests add entries
	 * to it or count them.
	 */
	StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestApp.startServer();
		TestApp.login("u1001");
		// Sets up the image loader as the app's start would, because these screens load pictures
		// and are launched without that start.
		com.ih.mallstore.util.AppUtils.initImageLoader(RuntimeEnvironment.getApplication());
	}

	@After
	public void tearDown() {
		TestApp.stopServer();
	}

	/** Taps the personal centre's row of the id (the centre from the main screen's slide menu) and returns the screen it opens. */
	static Intent centre(int id) {
		OF_CenterAct centre = TestApp.launch(OF_CenterAct.class, MerchantListTest.tapSideMenu(R.id.menu_relat));
		centre.findViewById(id).performClick();
		return TestApp.waitForStarted();
	}

	/** The detail of the first card of the centre's card list, as a tap on the card opens it. */
	static Coffee_MemberDetail detail() {
		Coffee_MemberCardList list = TestApp.launch(Coffee_MemberCardList.class, centre(R.id.center_membercard));
		// The cards come from the server after launch, so the strip has no child to tap until that
		// answer is laid out.
		TestApp.waitFor(() -> list.mScrollCards != null && list.mScrollCards.getChildCount() > 0);
		assertEquals("小付咖啡", list.datas.get(0).getName());
		// A point near the strip's top left falls on its first card, the one checked just above.
		TestApp.tap(list.mScrollCards, 20, 10);
		return TestApp.launch(Coffee_MemberDetail.class, TestApp.waitForStarted());
	}

	@Test
	public void cardListOpensTheDetailWithBalanceHistoryQrcodeAndRecharge() {
		Coffee_MemberDetail detail = detail();
		// The balance text is empty until the detail's request answers, so the checks below would
		// otherwise read unfilled views.
		TestApp.waitFor(() -> detail.member_balance.getText().length() > 0);
		assertTrue(TestApp.screenText(detail).contains("8.5折"));
		assertEquals("300", detail.member_point.getText().toString());

		detail.findViewById(R.id.memberCardHistory).performClick();
		Coffee_MemberCardHistory history = TestApp.launch(Coffee_MemberCardHistory.class, TestApp.waitForStarted());
		TestApp.waitFor(() -> history.dataList.size() == 2);
		assertTrue(TestApp.screenText(history).contains("2026年12月"));

		detail.findViewById(R.id.cardImg).performClick();
		Coffee_MemberQrcode qrcode = TestApp.launch(Coffee_MemberQrcode.class, TestApp.waitForStarted());
		assertTrue(TestApp.screenText(qrcode).contains("#M1u1001"));

		detail.findViewById(R.id.chargeBtn).performClick();
		assertEquals(MemberCard_ChargeSelector.class.getName(), TestApp.waitForStarted().getComponent().getClassName());
	}

	@Test
	public void pointHistoryLoadsTheNextPageOnPullUp() throws Exception {
		// The 20 added entries and the seeded ones make 21 for this user: the first page holds 20,
		// and the pull-up loads the remaining 1.
		for (int i = 0; i < 20; i++) {
			server.data.getJSONArray("member_points").put(new JSONObject().put("m_usercode", "M1u1001").put("title", "签到")
					.put("amount", "1").put("created_at", "2026-11-01 10:00:00").put("status", "已到账"));
		}
		Coffee_MemberDetail detail = detail();
		TestApp.waitFor(() -> detail.member_balance.getText().length() > 0);
		detail.findViewById(R.id.memberPointHistory).performClick();
		Coffee_MemberCardHistory history = TestApp.launch(Coffee_MemberCardHistory.class, TestApp.waitForStarted());
		TestApp.waitFor(() -> history.dataList.size() == 20);
		// the pull-up the list reports to its listener
		new MemberHistoryRefreshListener(history).onPullUpToRefresh(history.mListView);
		TestApp.waitFor(() -> history.dataList.size() == 21);
		assertEquals("全部加载完成", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void gettingACardAddsItOnceThenGivesTheServersMessage() throws Exception {
		// the member card row in the footer of m2's shop detail
		RecyclerView shop = (RecyclerView) ShopDetailTest.open(1).findViewById(R.id.shopDetailList);
		// The shop detail's last adapter row is its footer, which holds the member card row;
		// TestApp.row returns that row laid out.
		Intent open = MerchantListTest.tap(TestApp.row(shop, shop.getAdapter().getItemCount() - 1).findViewById(R.id.memberCardLayout));
		Coffee_TobeMemberAct page = TestApp.launch(Coffee_TobeMemberAct.class, open);
		page.findViewById(R.id.getMemberCardBtn).performClick();
		TestApp.waitFor(() -> TestApp.dialogText().contains("会员卡申请成功"));
		// The first request adds one card to the server, taking the cards array to 2.
		assertEquals(2, server.data.getJSONArray("cards").length());
		page.findViewById(R.id.getMemberCardBtn).performClick();
		TestApp.waitFor(() -> TestApp.dialogText().contains("您已是该商户的会员"));
		// The second request is refused with the server's message, and the count stays at 2.
		assertEquals(2, server.data.getJSONArray("cards").length());
	}

	@Test
	public void couponListSplitsUnusedFromExpiredAndOpensTheDetail() {
		Coffee_MemberCoupon coupons = TestApp.launch(Coffee_MemberCoupon.class, centre(R.id.center_coupon));
		RecyclerView list = (RecyclerView) coupons.findViewById(R.id.goodGridlist);
		// More than 3 children means both section headers and at least one coupon under each are
		// laid out.
		TestApp.waitFor(() -> list.getChildCount() > 3);
		String text = TestApp.screenText(coupons);
		// The index order puts C1001 between the unused and expired headers, and C1002 after the
		// expired header.
		assertTrue(text.indexOf("未使用的券") < text.indexOf("C1001") && text.indexOf("C1001") < text.indexOf("已过期的券")
				&& text.indexOf("已过期的券") < text.indexOf("C1002"));
		// Child 1 is the first row under the unused header, C1001, as the detail check below
		// confirms.
		list.getChildAt(1).performClick();
		Coffee_CouponDetail detail = TestApp.launch(Coffee_CouponDetail.class, TestApp.waitForStarted());
		text = TestApp.screenText(detail);
		assertTrue(text.contains("代金券:C1001") && text.contains("2.本券仅限在小付咖啡 人民广场店使用。"));
	}
}
