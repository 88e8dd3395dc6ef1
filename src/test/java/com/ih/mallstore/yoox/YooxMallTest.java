/*
 * Drives the YOOX channel under Robolectric against a stub server, with the channel code and image
 * loader set up before each test. The helpers build the shared starting screens: home() opens the
 * channel from the coffee main screen, link() follows a link on its page, and armani() reaches a
 * brand's goods grid. Each helper waits for the data to load before it returns, so a test can act
 * at once. Tests move between screens by clicking, taking the intent that was started and
 * launching it. The checks cover filters, search, detail, favourites and the store link, using
 * both screen fields and the server's data.
 */
package com.ih.mallstore.yoox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.ih.TestApp;
import com.ih.impl.util.PrefsUtil;
import com.ih.mallstore.R;
import com.ih.mallstore.act.MallHomeTest;
import com.ih.mallstore.act.SC_GoodTopicAct;
import com.ih.mallstore.bean.BannerBean;
import com.ih.mallstore.bean.CategoryBean;
import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.util.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The YOOX channel: its home page and tabs, categories, brands, goods lists, search and detail. */
@RunWith(RobolectricTestRunner.class)
public class YooxMallTest {
	@Before
	public void setUp() throws Exception {
		TestApp.startServer();
		// the coffee menu's md_yoox sets the channel before it opens YOOX
		PrefsUtil.putString(RuntimeEnvironment.getApplication(), "Produce_code", "1085");
		MallData.clearTempData(RuntimeEnvironment.getApplication());
		// as the start leaves it
		AppUtils.initImageLoader(RuntimeEnvironment.getApplication());
	}

	@After
	public void tearDown() {
		TestApp.stopServer();
	}

	/** The YOOX home, as the coffee main screen's YOOX opens it, with its page loaded. */
	static YooxHomeFragment home() {
		// Opens the channel through the coffee main screen's md_yoox entry, which puts the home
		// fragment in fl_container.
		YGoods_MainAct main = MallHomeTest.fromMain("md_yoox", YGoods_MainAct.class);
		YooxHomeFragment home = (YooxHomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_container);
		// the two rows of the YOOX page
		TestApp.waitFor(() -> home.categories != null && home.categories.size() == 2);
		return home;
	}

	/** The screen that the YOOX page's link at the row and index opens. */
	static <T extends android.app.Activity> T link(YooxHomeFragment home, int row, int index, Class<T> cls) {
		// The banner bean goes to the click handler directly instead of through a tap. The screen
		// that the handler starts is then launched as cls. row and index must exist in categories,
		// or get() throws.
		home.onBannerClick(home.categories.get(row).get(index));
		return TestApp.launch(cls, TestApp.waitForStarted());
	}

	/** The goods grid of Armani, as the 分类 tab's brand tile opens it. */
	static GridList_GoodAct_Vertical armani() {
		YGoods_MainAct main = (YGoods_MainAct) home().getActivity();
		// tv_nav swaps the container to the category fragment. The wait covers both the swap and
		// the loading of its two brands.
		main.findViewById(R.id.tv_nav).performClick();
		TestApp.waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof CategoryFragment
				&& ((CategoryFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_container)).categories.size() == 2);
		CategoryFragment brands = (CategoryFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_container);
		assertEquals("Armani", brands.categories.get(0).getName());
		brands.gridView.performItemClick(null, 0, 0);
		GridList_GoodAct_Vertical grid = TestApp.launch(GridList_GoodAct_Vertical.class, TestApp.waitForStarted());
		// A brand tile opens the grid with type 2, while the page's category link in the next test
		// opens it with type 1.
		assertEquals(2, grid.getIntent().getIntExtra("type", 0));
		TestApp.waitFor(() -> grid.datalist.size() == 2);
		return grid;
	}

	@Test
	public void yooxHomeShowsItsPageThenGoodsAndSwitchesTabs() {
		YooxHomeFragment home = home();
		YGoods_MainAct main = (YGoods_MainAct) home.getActivity();
		BannerBean topic = home.categories.get(0).get(0);
		home.onBannerClick(topic);
		Intent opened = TestApp.waitForStarted();
		assertEquals(SC_GoodTopicAct.class.getName(), opened.getComponent().getClassName());
		assertEquals("1", opened.getStringExtra("topicId"));
		// Loading the home also stores the channel's search hint in preferences under
		// search_hint_yoox.
		TestApp.waitFor(() -> PrefsUtil.getString(main, "search_hint_yoox").equals("搜索大牌时装"));

		main.findViewById(R.id.tv_activity).performClick();
		TestApp.waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof ActivityListFragment);
		ActivityListFragment activities = (ActivityListFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_container);
		// The activities tab replaces the home in the same container and loads its list on its
		// own.
		TestApp.waitFor(() -> activities.activities.size() > 0);

		// the cart wants a login first
		main.findViewById(R.id.tv_cart).performClick();
		assertTrue(TestApp.waitForStarted().getBooleanExtra("returnCode", false));
	}

	@Test
	public void categoryOpensTheGoodsGridOfItsSubcategories() {
		// the YOOX page's 服饰 link
		GridList_GoodAct_Vertical grid = link(home(), 1, 1, GridList_GoodAct_Vertical.class);
		assertEquals(1, grid.getIntent().getIntExtra("type", 0));
		TestApp.waitFor(() -> grid.datalist.size() == 2);
		// The subcategory grid lists the same first item as the Armani grid.
		assertEquals("羊毛大衣", grid.datalist.get(0).getName());
	}

	@Test
	public void brandsListTheChannelsBrandsAndOpenTheGoodsOfOne() {
		GridList_GoodAct_Vertical grid = armani();
		assertEquals("羊毛大衣", grid.datalist.get(0).getName());
		// the YOOX page's Armani link deals the same goods into two rows, each cell half the rows' height
		GridList_GoodAct_Horizontal rows = link(home(), 1, 0, GridList_GoodAct_Horizontal.class);
		// Two goods dealt into two rows leave exactly one in each row's list.
		TestApp.waitFor(() -> rows.datalist1.size() == 1 && rows.datalist2.size() == 1);
		View cell = TestApp.row(rows.goodGridlist1, 0).findViewById(R.id.goodsImage);
		// Each cell is half the row area's height less 100 dp in pixels. For example, a 1000 px
		// area with 100 dp at 150 px gives 500 - 150 = 350.
		assertEquals(rows.listLayout.getHeight() / 2 - com.ih.mallstore.util.DensityUtil.dpToPx(rows, 100), cell.getLayoutParams().height);
		// If listLayout has not been measured, its height of 0 would make the formula negative, so
		// this checks that the layout really took place.
		assertTrue(cell.getLayoutParams().height > 0);
	}

	@Test
	public void filterBySizeOrPriceNarrowsTheGoodsGrid() {
		GridList_GoodAct_Vertical grid = armani();

		Yoox_GoodsSelectorAct selector = TestApp.open(grid.findViewById(R.id.filter_btn), Yoox_GoodsSelectorAct.class);
		TestApp.find(selector.getWindow().getDecorView(), android.widget.TextView.class, "M").performClick();
		selector.findViewById(R.id.oR).performClick();
		// Confirming with size M chosen ends the selector with result code 52. The test drives
		// both screens, so it passes that result to the grid itself.
		assertEquals(52, org.robolectric.Shadows.shadowOf(selector).getResultCode());
		grid.onActivityResult(51, 52, org.robolectric.Shadows.shadowOf(selector).getResultIntent());
		// Size M leaves one of Armani's two goods.
		TestApp.waitFor(() -> grid.datalist.size() == 1);
		assertEquals("羊毛大衣", grid.datalist.get(0).getName());

		// a price range instead of the size, which the selector still shows chosen
		Yoox_GoodsSelectorAct prices = TestApp.open(grid.findViewById(R.id.filter_btn), Yoox_GoodsSelectorAct.class);
		// Tapping M again clears the size. The grid then shows 真丝衬衫 instead of 羊毛大衣, so only the
		// price range is applied.
		TestApp.find(prices.getWindow().getDecorView(), android.widget.TextView.class, "M").performClick();
		TestApp.find(prices.getWindow().getDecorView(), android.widget.TextView.class, "500~3000元").performClick();
		prices.findViewById(R.id.oR).performClick();
		grid.onActivityResult(51, 52, org.robolectric.Shadows.shadowOf(prices).getResultIntent());
		TestApp.waitFor(() -> grid.datalist.size() == 1 && grid.datalist.get(0).getName().equals("真丝衬衫"));
	}

	private static BrandsName_Fragment names(Brands_MainAct brands) {
		for (android.support.v4.app.Fragment f : brands.getSupportFragmentManager().getFragments()) {
			if (f instanceof BrandsName_Fragment) {
				return (BrandsName_Fragment) f;
			}
		}
		return null;
	}

	@Test
	public void searchFindsGoodsByWordAndSaysWhenNoneMatch() {
		Yoox_SearchAct search = TestApp.open(home().getActivity().findViewById(R.id.app_home), Yoox_SearchAct.class);
		search.editSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// An empty field is refused with a toast before any request is made.
		assertEquals("请填写搜索关键字", ShadowToast.getTextOfLatestToast());

		search.editSearch.setText("armani");
		search.editSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		TestApp.waitFor(() -> search.datalist.size() == 2);

		search.editSearch.setText("手表");
		search.editSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// A word with no match clears the two earlier hits and sets the prompt text instead.
		TestApp.waitFor(() -> search.promptTxt.getText().toString().equals("对不起，未找到您搜索的商品"));
		assertEquals(0, search.datalist.size());
	}

	@Test
	public void goodsDetailShowsItsSizeChartAndTheUserKeepsIt() throws Exception {
		TestApp.login("u1001");
		GridList_GoodAct_Vertical grid = armani();
		grid.mGridView.performItemClick(null, 0, 0);
		Goods_DetailAct detail = TestApp.launch(Goods_DetailAct.class, TestApp.waitForStarted());
		// typedialog exists only after the detail has loaded, so its presence is the signal to go
		// on.
		TestApp.waitFor(() -> detail.typedialog != null);
		assertEquals("羊毛大衣", detail.detail.getName());
		// The price is shown with two decimals.
		assertTrue(TestApp.screenText(detail).contains("￥5990.00"));

		detail.findViewById(R.id.add_btn).performClick();
		// The size-guide link sits in the spec dialog that add_btn opens.
		detail.typedialog.getWindow().getDecorView().findViewById(R.id.size_guide).performClick();
		Intent sizes = TestApp.waitForStarted();
		assertEquals(Yoox_SizesAct.class.getName(), sizes.getComponent().getClassName());
		// The sizes screen is given the address of the guide page the server serves under /files/.
		assertTrue(sizes.getStringExtra("ImageUrl").endsWith("/files/mall_size_guide.html"));

		detail.collectBtn.performClick();
		// Each tap on collectBtn flips is_collected. After the second tap, the user's
		// mall_favourites on the server is empty again.
		TestApp.waitFor(() -> "1".equals(detail.detail.getIs_collected()));
		detail.collectBtn.performClick();
		TestApp.waitFor(() -> "0".equals(detail.detail.getIs_collected()));
		assertEquals(0, TestApp.server.findUser("usercode", "u1001").getJSONArray("mall_favourites").length());

		// 进入店铺 opens the goods' store
		com.ih.mallstore.act.Store_MainAct store = TestApp.open(detail.findViewById(R.id.store_btn),
				com.ih.mallstore.act.Store_MainAct.class);
		// The goods' store reaches the store screen as a string extra.
		assertEquals("2357", store.getIntent().getStringExtra("store_id"));
	}

	@Test
	public void goodsDetailListsItsPropertiesAlsoOneWithoutAValue() {
		GridList_GoodAct_Vertical grid = armani();
		grid.mGridView.performItemClick(null, 1, 1);
		Goods_DetailAct detail = TestApp.launch(Goods_DetailAct.class, TestApp.waitForStarted());
		// There is one row per property, including the property that has no value.
		TestApp.waitFor(() -> detail.propInfoLayout.getChildCount() == 2);
		// The screen text puts each label and value on its own line, so the empty value of 产地
		// leaves only a line break.
		assertTrue(TestApp.screenText(detail).contains("面料\n真丝\n产地\n"));
	}
}
