/*
 * Robolectric tests that drive the coffee screens against a stub server that is started before
 * each test and stopped after it. The first test opens a promotion from PromotionTest's list and
 * checks its title, image pager and merchant rows. It then follows a merchant to its shop detail.
 * The second test opens OF_MapAct from the location row of the first shop detail and taps the
 * marker to reach a geo Intent.
 */
package com.ih.coffee.act;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.ih.TestApp;
import com.ih.coffee.R;
import com.ih.coffee.page.Food_ShopDetail;
import com.ih.coffee.page.MerchantListTest;
import com.ih.coffee.page.PromotionTest;
import com.ih.coffee.page.ShopDetailTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A promotion's page (OF_ActivityAct) and a merchant's place on the map (OF_MapAct). */
@RunWith(RobolectricTestRunner.class)
public class ActivityDetailTest {
	@Before
	public void setUp() throws Exception {
		TestApp.startServer();
	}

	@After
	public void tearDown() {
		TestApp.stopServer();
	}

	@Test
	public void promotionShowsItsImagesAndOpensATakingPartMerchant() throws Exception {
		// the first promotion of the list, tapped
		ListView promotions = (ListView) PromotionTest.promotions().findViewById(R.id.faverList);
		// The list row is built straight from the adapter and its first child is tapped.
		// MerchantListTest.tap yields the started Intent, and launch fails unless that Intent
		// names OF_ActivityAct.
		Intent intent = MerchantListTest.tap(((ViewGroup) promotions.getAdapter().getView(0, null, promotions)).getChildAt(0));
		OF_ActivityAct act = TestApp.launch(OF_ActivityAct.class, intent);
		assertEquals("周末拿铁买一送一", ((TextView) act.findViewById(R.id.header_title)).getText().toString());
		assertEquals(2, ((ViewPager) act.findViewById(R.id.topActImg)).getAdapter().getCount());
		ListView list = (ListView) act.findViewById(R.id.actList);
		// the header and the two merchants
		assertEquals(3, list.getAdapter().getCount());
		// Position 2 is the second merchant, because position 0 is the header.
		View row = list.getAdapter().getView(2, null, list);
		assertEquals("小付咖啡", ((TextView) row.findViewById(R.id.resName)).getText().toString());
		assertEquals("拿铁买一送一", ((TextView) row.findViewById(R.id.actDesc)).getText().toString());
		Intent shop = MerchantListTest.tap(row.findViewById(R.id.actmimg));
		assertEquals(Food_ShopDetail.class.getName(), shop.getComponent().getClassName());
		// The shop detail receives the merchant as JSON in "jsonData". Parsing it shows that the
		// row opened merchant m2.
		assertEquals("m2", com.ih.coffee.utils.JsonParser.parseMerchantDetail(shop.getStringExtra("jsonData")).getId());
	}

	@Test
	public void mapShowsTheMerchantAndItsMarkerOpensTheMapApp() throws Exception {
		// the address in the footer of m1's shop detail
		RecyclerView shop = (RecyclerView) ShopDetailTest.open(0).findViewById(R.id.shopDetailList);
		// TestApp.row makes and binds row 4 of the shop detail list directly, outside any layout
		// pass.
		Intent intent = MerchantListTest.tap(TestApp.row(shop, 4).findViewById(R.id.shopLocation));
		OF_MapAct map = TestApp.launch(OF_MapAct.class, intent);
		assertEquals("小付咖啡", ((TextView) map.findViewById(R.id.header_title)).getText().toString());
		MapView view = (MapView) map.findViewById(R.id.of_baidu_map_mv);
		// the marker stands on the centre of the map
		float x = view.getWidth() / 2f, y = view.getHeight() / 2f - 4;
		TestApp.tap(view, x, y);
		assertEquals("geo:31.2304,121.4737?q=小付咖啡", TestApp.waitForStarted().getData().toString());
	}
}
