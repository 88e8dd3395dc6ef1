package com.ih.coffee.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ih.TestApp;
import com.ih.coffee.R;
import com.ih.coffee.scene.CoffeeMain;
import com.ih.coffee.scene.ScaleImageView;
import com.ih.impl.util.PrefsUtil;
import com.ih.server.StubServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The merchant list: takeout from the main menu, dine-in paging, a row opens the merchant. */
@RunWith(RobolectricTestRunner.class)
public class MerchantListTest {
	StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestApp.startServer();
	}

	@After
	public void tearDown() {
		TestApp.stopServer();
	}

	/** The start, as it runs before any of these screens; returns the main screen it opens. */
	public static Intent start() {
		TestApp.startApp(true);
		return TestApp.waitForStarted();
	}

	/** Taps the main screen's menu strip item with the tag and returns the screen it opens. */
	static Intent tapMainMenu(String tag) {
		CoffeeMain main = TestApp.launch(CoffeeMain.class, start());
		LinearLayout menu = (LinearLayout) main.findViewById(R.id.menuItemLayout);
		menu.findViewWithTag(tag).performClick();
		return TestApp.waitForStarted();
	}

	/**
	 * Taps the row of the main screen's slide menu with the id and returns the screen it opens; the start signs
	 * the user out, and the main screen signs a user with a token in again first.
	 */
	public static Intent tapSideMenu(int id) {
		CoffeeMain main = TestApp.launch(CoffeeMain.class, start());
		if (!PrefsUtil.getString(main, "tokenid").equals("___no_data___")) {
			TestApp.waitFor(() -> !PrefsUtil.getUserInfo(main).equals("___no_data___"));
		}
		main.findViewById(id).performClick();
		return TestApp.waitForStarted();
	}

	/**
	 * Adds a tile of the type and content to the server's home page, starts the app and taps that tile on the
	 * main screen; returns the screen it opens. The seeded home page has none of the types "activity" and
	 * "md_usercenter" that the main screen's tile handler (MenuItemClickHandler) also serves.
	 */
	public static Intent tapTile(String type, String content) throws Exception {
		TestApp.server.data.getJSONObject("home_pages").getJSONObject("default").getJSONArray("tile").put(new JSONObject()
				.put("type", type).put("title", TestApp.server.apiUrl().replace("/platform/api", "/files/tile.png"))
				.put("content", content).put("image_size", new JSONArray().put("720").put("360")).put("scale", "1"));
		CoffeeMain main = TestApp.launch(CoffeeMain.class, start());
		if (!PrefsUtil.getString(main, "tokenid").equals("___no_data___")) {
			TestApp.waitFor(() -> !PrefsUtil.getUserInfo(main).equals("___no_data___"));
		}
		RecyclerView tiles = (RecyclerView) main.findViewById(R.id.mRecyclerView);
		TestApp.find(TestApp.row(tiles, tiles.getAdapter().getItemCount() - 1), ScaleImageView.class, null).performClick();
		return TestApp.waitForStarted();
	}

	/** The dine-in merchant list as the dining home's 餐厅 button opens it. */
	static Coffee_CoffeeshopAct restaurants() {
		return TestApp.launch(Coffee_CoffeeshopAct.class, FoodHomeTest.tapMenu(R.id.foodMenuBtn));
	}

	/** Clicks the view and returns the screen it opens. */
	public static Intent tap(View view) {
		view.performClick();
		return TestApp.waitForStarted();
	}

	/** Drags the list down from its top (up from its end when up) and lets go, as a user pulls to refresh. */
	public static void pull(PullToRefreshListView view, boolean up) {
		ListView list = view.getRefreshableView();
		while (list.canScrollList(up ? 1 : -1)) {
			list.scrollListBy(up ? 100 : -100);
		}
		TestApp.idle(2);
		long now = SystemClock.uptimeMillis();
		float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 30; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 10, MotionEvent.ACTION_MOVE, x, y + (up ? -20 : 20) * i, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 400, MotionEvent.ACTION_UP, x, y + (up ? -600 : 600), 0));
	}

	@Test
	public void takeoutListFromTheMainMenuOpensTheTappedMerchant() {
		Intent intent = tapMainMenu("md_outtake");
		assertEquals(2, intent.getIntExtra("coffeeType", 0));
		Coffee_CoffeeshopAct act = TestApp.launch(Coffee_CoffeeshopAct.class, intent);
		// only the merchants that deliver, with their fees
		assertEquals(2, act.reclist.size());
		View row = act.adapter.getView(0, null, act.resList.getRefreshableView());
		assertEquals("小付咖啡(人民广场店)", ((TextView) row.findViewById(R.id.resName)).getText().toString());
		assertEquals("营业时间: 09:00-21:00 | 配送费：5", ((TextView) row.findViewById(R.id.txt1)).getText().toString());
		assertEquals("外卖", ((TextView) act.findViewById(R.id.header_title)).getText().toString());

		ListView list = act.resList.getRefreshableView();
		list.performItemClick(list, list.getHeaderViewsCount() + 1, 0);
		Intent shop = TestApp.waitForStarted();
		assertEquals(Food_ShopDetail.class.getName(), shop.getComponent().getClassName());
		assertTrue(shop.getStringExtra("jsonData").contains("面包工坊"));
	}

	@Test
	public void pullingUpAppendsTheNextPageAndPullingDownStartsAgain() throws Exception {
		Coffee_CoffeeshopAct act = restaurants();
		assertEquals(2, act.reclist.size());
		assertEquals("上海市徐汇区漕溪北路2号", ((TextView) act.adapter.getView(1, null, null).findViewById(R.id.txt2)).getText().toString());
		pull(act.resList, true);
		TestApp.waitFor(() -> act.reclist.size() == 3);
		assertEquals(2, act.page);
		// the last page is loaded: pulling up asks for nothing more
		TestApp.waitFor(() -> !act.resList.isRefreshing());
		pull(act.resList, true);
		TestApp.waitFor(() -> !act.resList.isRefreshing());
		assertEquals(2, act.page);
		pull(act.resList, false);
		TestApp.waitFor(() -> act.reclist.size() == 2);
		assertEquals(1, act.page);
	}

	@Test
	public void aMerchantThatIsGoneShowsTheServerMessage() throws Exception {
		Coffee_CoffeeshopAct act = restaurants();
		server.data.getJSONArray("merchants").remove(0);
		ListView list = act.resList.getRefreshableView();
		list.performItemClick(list, list.getHeaderViewsCount(), 0);
		TestApp.waitFor(() -> TestApp.dialogText().contains("内容不存在或已下架"));
		assertEquals(null, TestApp.nextStarted());
	}
}
