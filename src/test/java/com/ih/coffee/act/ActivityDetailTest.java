package com.ih.coffee.act;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.ih.TestApp;
import com.ih.coffee.R;
import com.ih.coffee.page.Food_ShopDetail;
import com.ih.coffee.page.MerchantListTest;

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
		MerchantListTest.start();
	}

	@After
	public void tearDown() {
		TestApp.stopServer();
	}

	@Test
	public void promotionShowsItsImagesAndOpensATakingPartMerchant() throws Exception {
		// as the promotion list's answer opens it
		Intent intent = new Intent().putExtra("jsonData", TestApp.post("method=ih.xdining.activity.view&activity_id=a1"));
		OF_ActivityAct act = TestApp.launch(OF_ActivityAct.class, intent);
		assertEquals("周末拿铁买一送一", ((TextView) act.findViewById(R.id.header_title)).getText().toString());
		assertEquals(2, ((ViewPager) act.findViewById(R.id.topActImg)).getAdapter().getCount());
		ListView list = (ListView) act.findViewById(R.id.actList);
		// the header and the two merchants
		assertEquals(3, list.getAdapter().getCount());
		View row = list.getAdapter().getView(2, null, list);
		assertEquals("小付咖啡", ((TextView) row.findViewById(R.id.resName)).getText().toString());
		assertEquals("拿铁买一送一", ((TextView) row.findViewById(R.id.actDesc)).getText().toString());
		Intent shop = MerchantListTest.tap(row.findViewById(R.id.actmimg));
		assertEquals(Food_ShopDetail.class.getName(), shop.getComponent().getClassName());
		assertEquals("m2", com.ih.coffee.utils.JsonParser.parseMerchantDetail(shop.getStringExtra("jsonData")).getId());
	}

	@Test
	public void mapShowsTheMerchantAndItsMarkerOpensTheMapApp() {
		// as the shop detail's address opens it
		Intent intent = new Intent().putExtra("name", "小付咖啡").putExtra("point", "121.4737,31.2304");
		OF_MapAct map = TestApp.launch(OF_MapAct.class, intent);
		assertEquals("小付咖啡", ((TextView) map.findViewById(R.id.header_title)).getText().toString());
		MapView view = (MapView) map.findViewById(R.id.of_baidu_map_mv);
		// the marker stands on the centre of the map
		float x = view.getWidth() / 2f, y = view.getHeight() / 2f - 4;
		TestApp.tap(view, x, y);
		assertEquals("geo:31.2304,121.4737?q=小付咖啡", TestApp.waitForStarted().getData().toString());
	}
}
