/*
 * Drives the mall goods screens against the stub server: keyword search, goods detail with spec
 * choice and stock check, favourite by scanned code, and the topic and store pages. Setup fixes
 * the produce code to 1100, prepares the image loader and empties the static cart. Screens are
 * reached through MallHomeTest's goodsHome, section and tile helpers. TestApp.open then taps a
 * view and launches the screen of the given class. Loads are asynchronous, so each check polls
 * with waitFor; count and detail are shared helpers.
 */
package com.ih.mallstore.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ih.TestApp;
import com.ih.impl.util.PrefsUtil;
import com.ih.mallstore.R;
import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.yoox.GridList_GoodAct_Vertical;
import com.ih.mallstore.yoox.ImageGalleryAct;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Mall goods: keyword search, detail by id or scanned code with spec choice and favourite, topics and stores. */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {
	@Before
	public void setUp() throws Exception {
		TestApp.startServer();
		// Sets produce code 1100 and has AppUtils save it before any mall screen opens; the form
		// posted at the end of the topic test uses the same 1100.
		PrefsUtil.putString(RuntimeEnvironment.getApplication(), "Produce_code", "1100");
		AppUtils.saveProduceCodeTmp(RuntimeEnvironment.getApplication());
		AppUtils.initImageLoader(RuntimeEnvironment.getApplication());
		// MallData.cart is static and outlives each test, so it is cleared to let the cart size
		// checks start from zero.
		MallData.cart.clear();
	}

	@After
	public void tearDown() {
		TestApp.stopServer();
	}

	@Test
	public void keywordSearchListsMatchesAndSaysWhenNoneMatch() {
		SearchHomeFragment home = (SearchHomeFragment) MallHomeTest.goodsHome().mainPage;
		home.searchEdit.setText("咖啡");
		// Fires the editor action the keyboard's search key would send.
		home.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		GridList_GoodAct_Vertical found = TestApp.launch(GridList_GoodAct_Vertical.class, TestApp.waitForStarted());
		// 咖啡 matches two goods on the stub server.
		TestApp.waitFor(() -> count(found) == 2);

		home.searchEdit.setText("茶叶");
		home.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		GridList_GoodAct_Vertical none = TestApp.launch(GridList_GoodAct_Vertical.class, TestApp.waitForStarted());
		// 茶叶 matches none, and the grid shows its empty message instead of rows.
		TestApp.waitFor(() -> TestApp.screenText(none).contains("暂无商品信息"));
	}

	/** The goods a grid screen shows. */
	static int count(android.app.Activity grid) {
		android.widget.GridView view = TestApp.find(grid.getWindow().getDecorView(), android.widget.GridView.class, null);
		// Until the answer arrives the grid has no adapter; this counts as 0 so waitFor can poll
		// before the grid fills.
		return view.getAdapter() == null ? 0 : view.getAdapter().getCount();
	}

	/** The detail of the goods home's first goods (经典摩卡壶), as its tile opens it. */
	static SGoods_DetailAct detail() {
		// Section 5 of the goods home holds the goods tiles, and the left image is its first
		// goods.
		SGoods_DetailAct detail = TestApp.open(MallHomeTest.section(MallHomeTest.goodsHome(), 5).findViewById(R.id.left_image),
				SGoods_DetailAct.class);
		// typedialog exists only after the detail answer has loaded, so callers can read
		// detail.detail once this returns.
		TestApp.waitFor(() -> detail.typedialog != null);
		return detail;
	}

	@Test
	public void detailAddsTheChosenSpecToTheCartWithinItsStock() {
		SGoods_DetailAct detail = detail();
		assertEquals("经典摩卡壶", detail.detail.getName());

		// its pictures open full screen
		TestApp.waitFor(() -> detail.mViewPager.getChildCount() > 0);
		detail.mViewPager.getChildAt(0).performClick();
		Intent pictures = TestApp.waitForStarted();
		ImageGalleryAct gallery = TestApp.launch(ImageGalleryAct.class, pictures);
		// The goods has two pictures, and the gallery pages through both.
		assertEquals(2, ((android.support.v4.view.ViewPager) gallery.findViewById(R.id.viewpager)).getAdapter().getCount());

		detail.findViewById(R.id.add_btn).performClick();
		assertTrue(detail.typedialog.isShowing());
		View dialog = detail.typedialog.getWindow().getDecorView();
		// no spec chosen: nothing is added
		dialog.findViewById(R.id.confirm_button).performClick();
		// Without a chosen spec, confirm adds nothing.
		assertEquals(0, MallData.cart.size());

		TestApp.find(dialog, TextView.class, "银色").performClick();
		TestApp.find(dialog, TextView.class, "3杯").performClick();
		EditText quantity = (EditText) dialog.findViewById(R.id.quantity_input);
		// 6 exceeds the stock of 银色 with 3杯 and raises the toast, while 2 below fits and is added.
		quantity.setText("6");
		dialog.findViewById(R.id.confirm_button).performClick();
		assertEquals("对不起，您选择的商品已超过库存", ShadowToast.getTextOfLatestToast());
		quantity.setText("2");
		dialog.findViewById(R.id.confirm_button).performClick();
		// The cart is updated asynchronously after confirm.
		TestApp.waitFor(() -> MallData.cart.size() == 1);
		assertEquals("银色", MallData.cart.get(0).getSpec1());
		assertEquals(2, MallData.cart.get(0).getNum());

		// 进入店铺 opens the goods' store
		Store_MainAct store = TestApp.open(detail.findViewById(R.id.store_btn), Store_MainAct.class);
		TestApp.waitFor(() -> store.storeInfo != null);
		assertEquals("意大利馆", store.storeInfo.getName());
	}

	@Test
	public void scannedCodeOpensItsGoodsAndTheUserKeepsIt() throws Exception {
		// A logged-in user is needed, since the favourite is stored on that user.
		TestApp.login("u1001");
		SGoods_MainAct main = MallHomeTest.goodsHome();
		main.findViewById(R.id.scanBtn).performClick();
		// The scan button swaps the main page for BrowseFragment, so the test waits until its view
		// exists before typing the code.
		TestApp.waitFor(() -> main.mainPage instanceof BrowseFragment && main.mainPage.getView() != null);
		((BrowseFragment) main.mainPage).codeEdit.setText("6900000000028");
		SGoods_DetailAct detail = TestApp.open(main.findViewById(R.id.code_search_btn), SGoods_DetailAct.class);
		TestApp.waitFor(() -> detail.typedialog != null);
		assertEquals("陶瓷咖啡杯", detail.detail.getName());

		detail.collectBtn.performClick();
		TestApp.waitFor(() -> "1".equals(detail.detail.getIs_collected()));
		// The favourite is stored on user u1001 as the goods id "2".
		assertEquals("[\"2\"]", TestApp.server.findUser("usercode", "u1001").getJSONArray("mall_favourites").toString());
	}

	@Test
	public void topicAndStorePagesShowTheirGoods() throws Exception {
		SGoods_MainAct main = MallHomeTest.goodsHome();
		android.support.v4.view.ViewPager topics = (android.support.v4.view.ViewPager) MallHomeTest.section(main, 0)
				.findViewById(R.id.banner_pager);
		// instantiateItem builds page 0 of the banner pager and returns its view, which the test
		// taps.
		SC_GoodTopicAct topic = TestApp.open((View) topics.getAdapter().instantiateItem(topics, 0), SC_GoodTopicAct.class);
		TestApp.waitFor(() -> TestApp.screenText(topic).contains("手冲咖啡壶"));
		// the header keeps the topic's name
		assertEquals("早安咖啡", ((TextView) topic.findViewById(R.id.header_title)).getText().toString());

		// the store tile opens its page: its counts, recommended goods, and its new goods
		Store_MainAct store = TestApp.open(MallHomeTest.tile(main, 2, 0).findViewById(R.id.storeImage), Store_MainAct.class);
		TestApp.waitFor(() -> store.storeInfo != null);
		assertEquals("意大利馆", store.storeInfo.getName());
		// Row 0 of the store's recycler view is the header with its counts and buttons.
		View header = TestApp.row(store.recyclerView, 0);
		assertEquals("3", ((TextView) header.findViewById(R.id.store_goods_count)).getText().toString());
		assertEquals("2", ((TextView) header.findViewById(R.id.store_new_count)).getText().toString());
		assertEquals(3, store.storeInfo.getGoods().size());
		GridList_GoodAct_Vertical fresh = TestApp.open(header.findViewById(R.id.new_goods_button), GridList_GoodAct_Vertical.class);
		TestApp.waitFor(() -> count(fresh) > 0);
		// After the first goods appear, idle(5) lets pending work run so the exact count is read
		// only afterwards.
		TestApp.idle(5);
		assertEquals(2, count(fresh));
		assertEquals("2", ((TextView) header.findViewById(R.id.store_promo_count)).getText().toString());
		GridList_GoodAct_Vertical promotion = TestApp.open(header.findViewById(R.id.promo_goods_button), GridList_GoodAct_Vertical.class);
		TestApp.waitFor(() -> count(promotion) > 0);
		TestApp.idle(5);
		assertEquals(2, count(promotion));
		// the form of a grid with no store passes the grid's default store "0": no store, the channel's new goods
		JSONObject channel = new JSONObject(TestApp.post("method=ih.allcmall.goods.getNewGoodsList&product_code=1100&store_id=0&cate_id=2"));
		// total is read from the data object of the raw answer.
		assertEquals(2, channel.getJSONObject("data").getInt("total"));
	}
}
