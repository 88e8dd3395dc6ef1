package com.ih.mallstore.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ih.TestApp;
import com.ih.impl.util.PrefsUtil;
import com.ih.mallstore.R;
import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.yoox.ImageGalleryAct;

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
		PrefsUtil.putString(RuntimeEnvironment.getApplication(), "Produce_code", "1100");
		AppUtils.saveProduceCodeTmp(RuntimeEnvironment.getApplication());
		AppUtils.initImageLoader(RuntimeEnvironment.getApplication());
		MallData.cart.clear();
	}

	@After
	public void tearDown() {
		TestApp.stopServer();
	}

	@Test
	public void keywordSearchListsMatchesAndSaysWhenNoneMatch() {
		SGoods_GridSearchResult found = TestApp.launch(SGoods_GridSearchResult.class,
				new Intent().putExtra("type", 0).putExtra("search", "咖啡"));
		TestApp.waitFor(() -> found.datalist.size() == 2);

		SGoods_GridSearchResult none = TestApp.launch(SGoods_GridSearchResult.class,
				new Intent().putExtra("type", 0).putExtra("search", "茶叶"));
		TestApp.waitFor(() -> none.adsTxt.getText().toString().equals("对不起，未找到您搜索的商品"));
	}

	@Test
	public void detailAddsTheChosenSpecToTheCartWithinItsStock() {
		SGoods_DetailAct detail = TestApp.launch(SGoods_DetailAct.class, new Intent().putExtra("id", "1"));
		TestApp.waitFor(() -> detail.typedialog != null);
		assertEquals("经典摩卡壶", detail.detail.getName());

		// its pictures open full screen
		TestApp.waitFor(() -> detail.mViewPager.getChildCount() > 0);
		detail.mViewPager.getChildAt(0).performClick();
		Intent pictures = TestApp.waitForStarted();
		ImageGalleryAct gallery = TestApp.launch(ImageGalleryAct.class, pictures);
		assertEquals(2, ((android.support.v4.view.ViewPager) gallery.findViewById(R.id.viewpager)).getAdapter().getCount());

		detail.findViewById(R.id.add_btn).performClick();
		assertTrue(detail.typedialog.isShowing());
		View dialog = detail.typedialog.getWindow().getDecorView();
		// no spec chosen: nothing is added
		dialog.findViewById(R.id.confirm_button).performClick();
		assertEquals(0, MallData.cart.size());

		TestApp.find(dialog, TextView.class, "银色").performClick();
		TestApp.find(dialog, TextView.class, "3杯").performClick();
		EditText quantity = (EditText) dialog.findViewById(R.id.quantity_input);
		quantity.setText("6");
		dialog.findViewById(R.id.confirm_button).performClick();
		assertEquals("对不起，您选择的商品已超过库存", ShadowToast.getTextOfLatestToast());
		quantity.setText("2");
		dialog.findViewById(R.id.confirm_button).performClick();
		TestApp.waitFor(() -> MallData.cart.size() == 1);
		assertEquals("银色", MallData.cart.get(0).getSpec1());
		assertEquals(2, MallData.cart.get(0).getNum());
	}

	@Test
	public void addToCartScreenNeedsBothSpecsAndKeepsToTheStock() {
		SGoods_DetailAct detail = TestApp.launch(SGoods_DetailAct.class, new Intent().putExtra("id", "1"));
		TestApp.waitFor(() -> detail.typedialog != null);
		SGoods_AddToCart add = TestApp.launch(SGoods_AddToCart.class, new Intent().putExtra("info", detail.detail));
		View root = add.getWindow().getDecorView();

		TestApp.find(root, TextView.class, "红色").performClick();
		add.findViewById(R.id.add_and_go_on_btn).performClick();
		assertEquals(0, MallData.cart.size());
		TestApp.find(root, TextView.class, "6杯").performClick();
		// the red one is out of stock
		add.findViewById(R.id.add_and_go_on_btn).performClick();
		assertEquals("对不起，您选择的商品已超过库存", TestApp.dialogText().split("\n")[1]);
		TestApp.find(root, TextView.class, "银色").performClick();
		TestApp.find(root, TextView.class, "3杯").performClick();
		add.findViewById(R.id.add_and_go_on_btn).performClick();
		assertEquals(1, MallData.cart.size());
		assertEquals("3杯", MallData.cart.get(0).getSpec2());
		assertTrue(add.isFinishing());
	}

	@Test
	public void scannedCodeOpensItsGoodsAndTheUserKeepsIt() throws Exception {
		TestApp.login("u1001");
		SGoods_DetailAct detail = TestApp.launch(SGoods_DetailAct.class,
				new Intent().putExtra("code", "6900000000028"));
		TestApp.waitFor(() -> detail.typedialog != null);
		assertEquals("陶瓷咖啡杯", detail.detail.getName());

		detail.collectBtn.performClick();
		TestApp.waitFor(() -> "1".equals(detail.detail.getIs_collected()));
		assertEquals("[\"2\"]", TestApp.server.findUser("usercode", "u1001").getJSONArray("mall_favourites").toString());
	}

	@Test
	public void topicAndStorePagesShowTheirGoods() {
		SC_GoodTopicAct topic = TestApp.launch(SC_GoodTopicAct.class,
				new Intent().putExtra("topicId", "2").putExtra("title", "早安咖啡"));
		TestApp.waitFor(() -> TestApp.screenText(topic).contains("手冲咖啡壶"));

		Store_MainAct store = TestApp.launch(Store_MainAct.class, new Intent().putExtra("store_id", "1"));
		TestApp.waitFor(() -> store.storeInfo != null);
		assertEquals("意大利馆", store.storeInfo.getName());
	}
}
