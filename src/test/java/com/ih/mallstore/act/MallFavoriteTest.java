/*
 * Covers the mall account screen's favourites, its recently viewed list and its terms page.
 * Favourites live on the test server: the test writes them as a JSON array on the u1001 user
 * record before the screen opens, and checks that array after a delete. The recent list lives only
 * in the static MallData.recent, which the history test fills through MallData.addRecent before
 * opening its screen.
 */
package com.ih.mallstore.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.ih.TestApp;
import com.ih.impl.util.PrefsUtil;
import com.ih.mallstore.R;
import com.ih.mallstore.bean.CollectListInfoBean;
import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.util.AppUtils;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Mall favourites (kept on the server), the local browsing history and the terms page. */
@RunWith(RobolectricTestRunner.class)
public class MallFavoriteTest {
	/**
	 * setUp does not log in; only the favourites test logs in, as u1001.
	 */
	@Before
	public void setUp() throws Exception {
		TestApp.startServer();
		PrefsUtil.putString(RuntimeEnvironment.getApplication(), "Produce_code", "1100");
		AppUtils.initImageLoader(RuntimeEnvironment.getApplication());
	}

	@After
	public void tearDown() {
		TestApp.stopServer();
	}

	@Test
	public void favouritesOpenTheirDetailAndAreDeleted() throws Exception {
		TestApp.login("u1001");
		// Stores goods ids 1 and 3 as favourites; the list shows them as two rows.
		TestApp.server.findUser("usercode", "u1001").put("mall_favourites", new JSONArray().put("1").put("3"));
		SC_MyFavoriteAct favorites = TestApp.open(MallOrderTest.account(MallHomeTest.goodsHome())
				.findViewById(R.id.favorite_btn), SC_MyFavoriteAct.class);
		TestApp.waitFor(() -> favorites.dataList != null && favorites.dataList.size() == 2);
		ListView list = (ListView) favorites.findViewById(R.id.lv_favorite);
		// The row is tapped at a point inside it. Row 1 opens the detail of goods 1, so the list
		// shows the goods in the reverse of the stored order.
		TestApp.tap(list.getAdapter().getView(1, null, list).findViewById(R.id.favorite_item_layout), 5, 5);
		Intent detail = TestApp.waitForStarted();
		assertEquals(SGoods_DetailAct.class.getName(), detail.getComponent().getClassName());
		assertEquals("1", detail.getStringExtra("id"));

		// Deleting row 0, which holds goods 3, leaves only "1" in the server's array.
		list.getAdapter().getView(0, null, list).findViewById(R.id.favorite_item_delete).performClick();
		TestApp.waitFor(() -> favorites.dataList.size() == 1);
		assertEquals("[\"1\"]", TestApp.server.findUser("usercode", "u1001").getJSONArray("mall_favourites").toString());
	}

	@Test
	public void historyRemovesAndOpensItsGoodsAndTermsShow() {
		SGoods_CartSAct me = MallOrderTest.account(MallHomeTest.goodsHome());
		// what the user has seen, kept in the account screen's store
		MallData.recent.clear();
		// Added in the order 2, then 1. After row 0 is deleted, the remaining row opens goods 2,
		// so the latest addition is listed first.
		for (String id : new String[] {"2", "1"}) {
			CollectListInfoBean seen = new CollectListInfoBean();
			seen.setId(id);
			seen.setName("goods " + id);
			seen.setPrice("9.00");
			seen.setProduct_code("1100");
			MallData.addRecent(seen);
		}
		SC_RecentlyViewedAct recent = TestApp.open(me.findViewById(R.id.recently_viewed_btn), SC_RecentlyViewedAct.class);
		ListView list = (ListView) recent.findViewById(R.id.recent_list);
		list.getAdapter().getView(0, null, list).findViewById(R.id.recent_delete_button).performClick();
		assertEquals(1, MallData.recent.size());
		TestApp.tap(list.getAdapter().getView(0, null, list).findViewById(R.id.recent_item_layout), 5, 5);
		assertEquals("2", TestApp.waitForStarted().getStringExtra("id"));

		// The hint button opens the terms page; its text must include the seven-day return rule.
		SC_HintAct hint = TestApp.open(me.findViewById(R.id.hint_btn), SC_HintAct.class);
		assertTrue(TestApp.screenText(hint).contains("收货后7日内可在售后服务中申请退货"));
	}
}
