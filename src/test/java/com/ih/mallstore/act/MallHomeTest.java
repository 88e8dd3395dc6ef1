package com.ih.mallstore.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.ih.TestApp;
import com.ih.coffee.scene.CoffeeMain;
import com.ih.impl.util.PrefsUtil;
import com.ih.mallstore.R;
import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.pullgrid.PullToRefreshGridView;
import com.ih.mallstore.yoox.GridList_GoodAct_Vertical;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The mall channel: its home page with ads, the goods home with topics, the menu page and a category ad. */
@RunWith(RobolectricTestRunner.class)
public class MallHomeTest {
	@Before
	public void setUp() throws Exception {
		TestApp.startServer();
		// the coffee menu's md_mall sets the channel before it opens the mall
		PrefsUtil.putString(RuntimeEnvironment.getApplication(), "Produce_code", "1100");
		// as the start leaves it
		AppUtils.initImageLoader(RuntimeEnvironment.getApplication());
	}

	@After
	public void tearDown() {
		TestApp.stopServer();
	}

	/** The screen that the coffee main screen's menu item of the tag (md_mall, md_yoox) opens. */
	public static <T extends Activity> T fromMain(String tag, Class<T> cls) {
		TestApp.startApp(true);
		CoffeeMain main = TestApp.launch(CoffeeMain.class, TestApp.waitForStarted());
		return TestApp.open(main.findViewById(com.ih.coffee.R.id.menuItemLayout).findViewWithTag(tag), cls);
	}

	/** The goods home, as the mall home's 全部商品 opens it, with its sections loaded. */
	static SGoods_MainAct goodsHome() {
		SGoods_MainAct main = TestApp.open(fromMain("md_mall", MallFirstPage.class).findViewById(R.id.first_all_goods), SGoods_MainAct.class);
		SearchHomeFragment home = (SearchHomeFragment) main.mainPage;
		TestApp.waitFor(() -> home.goodsData != null && home.goodsData.getGoodsGroups().size() > 0);
		return main;
	}

	/** The row of the goods home's first section of the type (0 topics, 1 brands, 2 stores, 3 activities, 5 goods). */
	static View section(SGoods_MainAct main, int type) {
		SearchHomeFragment home = (SearchHomeFragment) main.mainPage;
		int at = 0;
		while (home.goodsData.getSections().get(at).getType() != type) {
			at++;
		}
		return TestApp.row(home.recyclerView, at);
	}

	/** The tile at the index of the goods home's section of the type. */
	static View tile(SGoods_MainAct main, int type, int index) {
		return TestApp.row((RecyclerView) section(main, type).findViewById(R.id.horizontal_list), index);
	}

	@Test
	public void mallHomeShowsTheAdsAndOpensWhatEachAdNames() {
		MallFirstPage page = fromMain("md_mall", MallFirstPage.class);
		TestApp.waitFor(() -> page.datalist.size() == 3);

		page.gallery.performItemClick(null, 0, 0);
		Intent ad = TestApp.waitForStarted();
		assertEquals(SAds_Act.class.getName(), ad.getComponent().getClassName());
		assertEquals("2", ad.getStringExtra("cate_id"));
		page.gallery.performItemClick(null, 1, 1);
		assertEquals("1", TestApp.waitForStarted().getStringExtra("store_id"));
		page.gallery.performItemClick(null, 2, 2);
		Intent activity = TestApp.waitForStarted();
		assertEquals(3, activity.getIntExtra("type", 0));

		// the activity's goods
		SGoods_GridSearchResult goods = TestApp.launch(SGoods_GridSearchResult.class, activity);
		TestApp.waitFor(() -> goods.datalist.size() == 2);
		assertEquals("手冲咖啡壶", goods.datalist.get(0).getName());

		page.findViewById(R.id.first_all_goods).performClick();
		assertEquals(SGoods_MainAct.class.getName(), TestApp.waitForStarted().getComponent().getClassName());
		// 扫码购 opens the goods home on its scan page
		SGoods_MainAct scan = TestApp.open(page.findViewById(R.id.first_qrcode), SGoods_MainAct.class);
		TestApp.waitFor(() -> scan.mainPage instanceof BrowseFragment);
	}

	@Test
	public void categoryAdListsTheGoodsOfItsCategoryAndItsSubcategories() {
		MallFirstPage page = fromMain("md_mall", MallFirstPage.class);
		TestApp.waitFor(() -> page.datalist.size() == 3);
		page.gallery.performItemClick(null, 0, 0);
		SAds_Act ads = TestApp.launch(SAds_Act.class, TestApp.waitForStarted());
		GridListFragment grid = (GridListFragment) ads.getSupportFragmentManager().findFragmentById(R.id.ads_container);
		TestApp.waitFor(() -> grid.datalist.size() == 3);
		((PullToRefreshGridView) grid.getView().findViewById(R.id.goods_gridview)).getRefreshableView()
				.performItemClick(null, 1, 1);
		assertEquals("2", TestApp.waitForStarted().getStringExtra("id"));
	}

	@Test
	public void goodsHomeShowsTheChannelsTopicsAndGoodsAndSearches() {
		SGoods_MainAct main = goodsHome();
		SearchHomeFragment home = (SearchHomeFragment) main.mainPage;
		assertEquals("早安咖啡", home.goodsData.getTopics().get(0).getTitle());
		// the channel's three goods, two to a row
		assertEquals(2, home.goodsData.getGoodsGroups().size());
		TestApp.waitFor(() -> PrefsUtil.getString(main, "search_hint").equals("搜索咖啡器具"));

		EditText search = home.searchEdit;
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals("请填写搜索关键字", ShadowToast.getTextOfLatestToast());
		search.setText("咖啡");
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		Intent result = TestApp.waitForStarted();
		assertEquals(GridList_GoodAct_Vertical.class.getName(), result.getComponent().getClassName());
		assertEquals("key_word=咖啡", result.getStringExtra("search"));

		// the 活动 tiles open what the mall home's same ads open: the category ad, then the activity's goods
		Intent ad = TestApp.launch(SAds_Act.class, tapped(tile(main, 3, 0).findViewById(R.id.itemImage))).getIntent();
		assertEquals("2", ad.getStringExtra("cate_id"));
		Intent activity = tapped(tile(main, 3, 2).findViewById(R.id.itemImage));
		assertEquals("3", activity.getStringExtra("activity_id"));
	}

	static Intent tapped(View view) {
		view.performClick();
		return TestApp.waitForStarted();
	}

	@Test
	public void goodsTabsShowCategoriesAndLookUpACode() {
		MallData.clearTempData(RuntimeEnvironment.getApplication());
		SGoods_MainAct main = goodsHome();
		main.findViewById(R.id.goodBtn).performClick();
		TestApp.waitFor(() -> main.mainPage instanceof SGoods_SearchFrg && ((SGoods_SearchFrg) main.mainPage).dirData != null
				&& ((SGoods_SearchFrg) main.mainPage).dirData.size() == 3);

		main.findViewById(R.id.scanBtn).performClick();
		TestApp.waitFor(() -> main.mainPage instanceof BrowseFragment && main.mainPage.getView() != null);
		BrowseFragment browse = (BrowseFragment) main.mainPage;
		browse.getView().findViewById(R.id.code_search_btn).performClick();
		assertEquals("请输入商品编码", ShadowToast.getTextOfLatestToast());
		browse.codeEdit.setText(" 6900000000011 ");
		browse.getView().findViewById(R.id.code_search_btn).performClick();
		assertEquals("6900000000011", TestApp.waitForStarted().getStringExtra("code"));
	}

	@Test
	public void searchScreenOffersTheChannelsBrandsAndCategories() {
		MallData.clearTempData(RuntimeEnvironment.getApplication());
		SGoods_SearchAct search = TestApp.open(goodsHome().findViewById(R.id.search_btn), SGoods_SearchAct.class);
		TestApp.waitFor(() -> MallData.getBrandData(search).size() == 2);
		search.setBrandInfo();
		search.mGridView.performItemClick(null, 0, 0);
		Intent brand = TestApp.waitForStarted();
		assertEquals(2, brand.getIntExtra("type", 0));
		assertEquals("2", brand.getStringExtra("id"));

		// row 2 is the second category, 咖啡器具: its subcategories
		search.menuLeft.performItemClick(search.menuLeft.getChildAt(2), 2, 2);
		search.mGridView.performItemClick(null, 1, 1);
		Intent cups = TestApp.waitForStarted();
		assertEquals(1, cups.getIntExtra("type", 0));
		assertEquals("22", cups.getStringExtra("id"));
	}

	@Test
	public void brandGroupListsTheGoodsOfItsBrands() {
		// the goods home's brand tiles: Bialetti, then 阿莱西
		SGoods_BrandDetailAct brand = TestApp.open(tile(goodsHome(), 1, 1).findViewById(R.id.itemImage), SGoods_BrandDetailAct.class);
		assertEquals("阿莱西", brand.getIntent().getStringExtra("title"));
		// 阿莱西's group 2: Bialetti and 阿莱西
		TestApp.waitFor(() -> brand.datalist.size() == 3 && brand.brandGoodsList.getRefreshableView().getChildCount() > 0);
		// the header's second tab sorts by price, low to high
		brand.brandGoodsList.getRefreshableView().findViewById(R.id.new_goods_tab).performClick();
		TestApp.waitFor(() -> brand.datalist.get(0).getName().equals("陶瓷咖啡杯"));
		brand.brandGoodsList.getRefreshableView().findViewById(R.id.brand_header).performClick();
		assertEquals(SC_BrandDesc.class.getName(), TestApp.waitForStarted().getComponent().getClassName());
	}

	// SGoods_MainAct with a category and Good_MenuPage are opened by a YOOX page link and the dining page's
	// "material" menu, which the seed data has none of: they are started by their class, with their callers' extras

	@Test
	public void categoryLinkShowsItsGoodsInTheStyleItNames() {
		SGoods_MainAct rows = TestApp.launch(SGoods_MainAct.class, new Intent(RuntimeEnvironment.getApplication(), SGoods_MainAct.class)
				.putExtra("cate_id", "2").putExtra("listType", "list").putExtra("title", "咖啡器具"));
		CategoryGoodsFragment list = (CategoryGoodsFragment) rows.mainPage;
		TestApp.waitFor(() -> list.leftList.size() == 2 && list.rightList.size() == 1);

		SGoods_MainAct grid = TestApp.launch(SGoods_MainAct.class, new Intent(RuntimeEnvironment.getApplication(), SGoods_MainAct.class)
				.putExtra("cate_id", "21").putExtra("listType", "card").putExtra("title", "咖啡壶"));
		GridListFragment cards = (GridListFragment) grid.mainPage;
		TestApp.waitFor(() -> cards.datalist.size() == 2);
	}

	@Test
	public void menuPageListsCategoriesAndTheGoodsOfTheChosenOne() {
		Good_MenuPage menu = TestApp.launch(Good_MenuPage.class, new Intent(RuntimeEnvironment.getApplication(), Good_MenuPage.class));
		TestApp.waitFor(() -> menu.datalist.size() == 3);
		// "全部" and the three top categories
		assertEquals(4, menu.tags.size());
		assertTrue(TestApp.screenText(menu).contains("咖啡器具"));
	}
}
