package com.ih.mallstore.yoox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import com.ih.TestApp;
import com.ih.impl.util.PrefsUtil;
import com.ih.mallstore.R;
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

	@Test
	public void yooxHomeShowsItsPageThenGoodsAndSwitchesTabs() {
		YGoods_MainAct main = TestApp.launch(YGoods_MainAct.class, new Intent());
		YooxHomeFragment home = (YooxHomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_container);
		// the two rows of the YOOX page
		TestApp.waitFor(() -> home.categories != null && home.categories.size() == 2);
		BannerBean topic = home.categories.get(0).get(0);
		home.onBannerClick(topic);
		Intent opened = TestApp.waitForStarted();
		assertEquals(SC_GoodTopicAct.class.getName(), opened.getComponent().getClassName());
		assertEquals("1", opened.getStringExtra("topicId"));
		TestApp.waitFor(() -> PrefsUtil.getString(main, "search_hint_yoox").equals("搜索大牌时装"));

		main.findViewById(R.id.tv_activity).performClick();
		TestApp.waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof ActivityListFragment);
		ActivityListFragment activities = (ActivityListFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_container);
		TestApp.waitFor(() -> activities.activities.size() > 0);

		// the cart wants a login first
		main.findViewById(R.id.tv_cart).performClick();
		assertTrue(TestApp.waitForStarted().getBooleanExtra("returnCode", false));
	}

	@Test
	public void categoryOpensTheGoodsGridOfItsSubcategories() {
		Category_MainAct categories = TestApp.launch(Category_MainAct.class, new Intent());
		TestApp.waitFor(() -> categories.dirData.size() == 3);
		CategoryBean clothes = categories.dirData.get(0);
		assertEquals(2, clothes.getSublist().size());

		GridList_GoodAct_Vertical grid = TestApp.launch(GridList_GoodAct_Vertical.class, new Intent()
				.putExtra("type", 1).putExtra("id", clothes.getId()).putExtra("cateData", clothes)
				.putExtra("title", clothes.getName()));
		TestApp.waitFor(() -> grid.datalist.size() == 2);
		assertEquals("羊毛大衣", grid.datalist.get(0).getName());
	}

	@Test
	public void brandsListTheChannelsBrandsAndOpenTheGoodsOfOne() {
		Brands_MainAct main = TestApp.launch(Brands_MainAct.class, new Intent());
		TestApp.waitFor(() -> names(main) != null && names(main).brands.size() == 2);
		BrandsName_Fragment names = names(main);
		assertEquals("Armani", names.brands.get(0).getName());

		main.getCateList(names.brands.get(0));
		Intent opened = TestApp.waitForStarted();
		assertEquals(GridList_GoodAct_Vertical.class.getName(), opened.getComponent().getClassName());
		assertEquals(2, opened.getIntExtra("type", 0));
		GridList_GoodAct_Vertical grid = TestApp.launch(GridList_GoodAct_Vertical.class, opened);
		TestApp.waitFor(() -> grid.datalist.size() == 2);
		assertEquals("羊毛大衣", grid.datalist.get(0).getName());
		// the same goods dealt into two rows
		GridList_GoodAct_Horizontal rows = TestApp.launch(GridList_GoodAct_Horizontal.class,
				AppUtils.buildListIntent(main, "slide").putExtra("type", 2).putExtra("id", "1").putExtra("title", "Armani"));
		TestApp.waitFor(() -> rows.datalist1.size() == 1 && rows.datalist2.size() == 1);
	}

	@Test
	public void filterBySizeOrPriceNarrowsTheGoodsGrid() {
		GridList_GoodAct_Vertical grid = TestApp.launch(GridList_GoodAct_Vertical.class, new Intent()
				.putExtra("type", 2).putExtra("id", "1").putExtra("title", "Armani"));
		TestApp.waitFor(() -> grid.datalist.size() == 2);

		Yoox_GoodsSelectorAct selector = TestApp.launch(Yoox_GoodsSelectorAct.class, new Intent());
		TestApp.find(selector.getWindow().getDecorView(), android.widget.TextView.class, "M").performClick();
		selector.findViewById(R.id.oR).performClick();
		assertEquals(52, org.robolectric.Shadows.shadowOf(selector).getResultCode());
		grid.onActivityResult(51, 52, org.robolectric.Shadows.shadowOf(selector).getResultIntent());
		TestApp.waitFor(() -> grid.datalist.size() == 1);
		assertEquals("羊毛大衣", grid.datalist.get(0).getName());

		// a price range instead of the size
		Yoox_GoodsSelectorAct prices = TestApp.launch(Yoox_GoodsSelectorAct.class, new Intent());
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
		Yoox_SearchAct search = TestApp.launch(Yoox_SearchAct.class, new Intent());
		search.editSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals("请填写搜索关键字", ShadowToast.getTextOfLatestToast());

		search.editSearch.setText("armani");
		search.editSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		TestApp.waitFor(() -> search.datalist.size() == 2);

		search.editSearch.setText("手表");
		search.editSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		TestApp.waitFor(() -> search.promptTxt.getText().toString().equals("对不起，未找到您搜索的商品"));
		assertEquals(0, search.datalist.size());
	}

	@Test
	public void goodsDetailShowsItsSizeChartAndTheUserKeepsIt() throws Exception {
		TestApp.login("u1001");
		PrefsUtil.putString(RuntimeEnvironment.getApplication(), "Produce_code_Tmp", "1085");
		Goods_DetailAct detail = TestApp.launch(Goods_DetailAct.class, new Intent().putExtra("id", "5"));
		TestApp.waitFor(() -> detail.typedialog != null);
		assertEquals("羊毛大衣", detail.detail.getName());
		assertTrue(TestApp.screenText(detail).contains("￥5990.00"));

		detail.findViewById(R.id.add_btn).performClick();
		detail.typedialog.getWindow().getDecorView().findViewById(R.id.size_guide).performClick();
		Intent sizes = TestApp.waitForStarted();
		assertEquals(Yoox_SizesAct.class.getName(), sizes.getComponent().getClassName());
		assertTrue(sizes.getStringExtra("ImageUrl").endsWith("/files/mall_size_guide.html"));

		detail.collectBtn.performClick();
		TestApp.waitFor(() -> "1".equals(detail.detail.getIs_collected()));
		detail.collectBtn.performClick();
		TestApp.waitFor(() -> "0".equals(detail.detail.getIs_collected()));
		assertEquals(0, TestApp.server.findUser("usercode", "u1001").getJSONArray("mall_favourites").length());
	}
}
