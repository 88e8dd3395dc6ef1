/*
 * Checks the shop detail page and its takeout shop list against the stub server. open taps a row
 * of the dine-in restaurant list and launches the shop screen that this tap starts. The tests read
 * the shop's recycler view rows through TestApp.row. They then tap its views to check which
 * screens, dial URIs and extras each one produces.
 */
package com.ih.coffee.page;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ih.TestApp;
import com.ih.coffee.R;
import com.ih.coffee.act.OF_MapAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shop detail (Food_ShopDetail) and its takeout shop (Food_DistributionShopList). */
@RunWith(RobolectricTestRunner.class)
public class ShopDetailTest {
	@Before
	public void setUp() throws Exception {
		TestApp.startServer();
	}

	@After
	public void tearDown() {
		TestApp.stopServer();
	}

	/** The shop as the tapped row of the dine-in list opens it (MerchantsCallback): row 0 is m1, row 1 m2. */
	public static Food_ShopDetail open(int row) {
		ListView list = MerchantListTest.restaurants().resList.getRefreshableView();
		// The click position is offset by the header view count, because ListView positions
		// include the headers of the pull-to-refresh list.
		list.performItemClick(list, list.getHeaderViewsCount() + row, 0);
		return TestApp.launch(Food_ShopDetail.class, TestApp.waitForStarted());
	}

	static String text(View row, int id) {
		// Shared by the assertions to read one TextView of a row by id.
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void shopDetailShowsTheShopAndOpensItsPages() throws Exception {
		Food_ShopDetail shop = open(0);
		RecyclerView list = (RecyclerView) shop.findViewById(R.id.shopDetailList);
		// gallery, text, two recommended dishes, footer
		assertEquals(5, list.getAdapter().getItemCount());
		View about = TestApp.row(list, 1);
		// Joins the name, address and category texts with spaces so one assertion covers all three
		// fields.
		assertEquals("小付咖啡 人民广场店 咖啡 | 简餐", text(about, R.id.shopName) + " " + text(about, R.id.shopAddress) + " " + text(about, R.id.txt1));
		View dish = TestApp.row(list, 3);
		assertEquals("提拉米苏", text(dish, R.id.dishName));
		Intent detail = MerchantListTest.tap(dish);
		assertEquals(Coffee_GoodDetailAct.class.getName(), detail.getComponent().getClassName());
		// The dish detail receives the shop's merchant id m1.
		assertEquals("m1", detail.getStringExtra("Merchant_id"));
		View footer = TestApp.row(list, 4);
		// The footer puts hours and delivery fee on one line and the delivery range on a second
		// line.
		assertEquals("营业时间：09:00-21:00 | 配送费：5\n3公里内配送", text(footer, R.id.spTxt));

		// The footer's phone number opens a tel: URI of the shop's own number.
		assertEquals("tel:021-60000001", MerchantListTest.tap(footer.findViewById(R.id.shopPhoneNum)).getData().toString());
		Intent map = MerchantListTest.tap(footer.findViewById(R.id.shopLocation));
		assertEquals(OF_MapAct.class.getName(), map.getComponent().getClassName());
		// The map gets the point as longitude first, then latitude.
		assertEquals("121.4737,31.2304", map.getStringExtra("point"));

		Intent chefs = MerchantListTest.tap(about.findViewById(R.id.personImg));
		assertEquals(Food_PersonPage.class.getName(), chefs.getComponent().getClassName());
		// The chef list gets a title built from the merchant name followed by 厨师列表.
		assertEquals("小付咖啡厨师列表", chefs.getStringExtra("nextTitle"));

		// the phone button dials the service number it shows
		assertEquals("tel:4000000000", MerchantListTest.tap(shop.findViewById(R.id.phoneBtn)).getData().toString());

		Intent menu = MerchantListTest.tap(shop.findViewById(R.id.menuBtn));
		assertEquals(Coffee_OrderFoodAct.class.getName(), menu.getComponent().getClassName());
		// The menu screen is given the merchant name alone, without the branch.
		assertEquals("小付咖啡", menu.getStringExtra("merchantName"));

		Intent takeout = MerchantListTest.tap(shop.findViewById(R.id.outtakeBtn));
		assertEquals(Food_DistributionShopList.class.getName(), takeout.getComponent().getClassName());
		assertEquals("m1", takeout.getStringExtra("merchantId"));
	}

	@Test
	public void aShopWithoutTakeoutHasNoTakeoutButton() throws Exception {
		// Row 1 is m2, which offers no takeout, so its takeout button is hidden rather than
		// disabled.
		assertEquals(View.GONE, open(1).findViewById(R.id.outtakeBtn).getVisibility());
	}

	@Test
	public void takeoutShopOpensItsTakeoutMenu() throws Exception {
		Food_DistributionShopList takeout = TestApp.launch(Food_DistributionShopList.class, MerchantListTest.tap(open(0).findViewById(R.id.outtakeBtn)));
		assertEquals("小付咖啡", ((TextView) takeout.findViewById(R.id.shopName)).getText().toString());
		Intent menu = MerchantListTest.tap(takeout.findViewById(R.id.shopLayout));
		assertEquals(Coffee_OrderFoodAct.class.getName(), menu.getComponent().getClassName());
		// The takeout shop opens the same order screen as the menu button, but with isOutTake set.
		assertEquals(true, menu.getBooleanExtra("isOutTake", false));
	}
}
