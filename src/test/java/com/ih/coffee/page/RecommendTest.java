/*
 * Checks the recommended dishes screen and the dish page and order confirmation reached from it,
 * all against the stub server. open reaches the list through the dining home's menu and waits for
 * its asynchronous load. Rows are then read through TestApp.row and tapped to obtain the intents
 * that they start.
 */
package com.ih.coffee.page;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ih.TestApp;
import com.ih.coffee.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Recommended dishes (Coffee_FoodRecommendAct), one dish (Food_DishPage) and its order (Food_OrderConfirmation). */
@RunWith(RobolectricTestRunner.class)
public class RecommendTest {
	@Before
	public void setUp() throws Exception {
		TestApp.startServer();
	}

	@After
	public void tearDown() {
		TestApp.stopServer();
	}

	/** The recommended dishes as the dining home's 推荐菜 button opens them. */
	static Coffee_FoodRecommendAct open() {
		Coffee_FoodRecommendAct act = TestApp.launch(Coffee_FoodRecommendAct.class, FoodHomeTest.tapMenu(R.id.foodStuffBtn));
		// The adapter is only set once the recommend answer has arrived, so callers must wait for
		// it before reading counts or rows.
		TestApp.waitFor(() -> act.recommendAdapter != null);
		return act;
	}

	@Test
	public void recommendedDishesOpenTheDishAndItsMerchant() {
		Coffee_FoodRecommendAct act = open();
		// the large-image dish, the pair of small ones, the footer
		assertEquals(3, act.recommendAdapter.getItemCount());
		View first = TestApp.row(act.recommendList, 0);
		assertEquals("拿铁", ((TextView) first.findViewById(R.id.dishName)).getText().toString());
		TextView merchant = (TextView) first.findViewById(R.id.merchantName);
		assertEquals("小付咖啡人民广场店", merchant.getText().toString());
		// The merchant name inside the row has its own click, which opens the shop rather than the
		// dish.
		assertEquals(Food_ShopDetail.class.getName(), MerchantListTest.tap(merchant).getComponent().getClassName());

		// Tapping the row itself opens the dish page.
		Intent intent = MerchantListTest.tap(first);
		assertEquals(Food_DishPage.class.getName(), intent.getComponent().getClassName());
		Food_DishPage dish = TestApp.launch(Food_DishPage.class, intent);
		ListView list = (ListView) dish.findViewById(R.id.listScroll);
		// On the dish page, list row 0 holds the name and row 1 holds the price as a bare "28",
		// while the confirmation later formats the same price as ￥28.00 x 1.
		assertEquals("拿铁", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.dishName)).getText().toString());
		assertEquals("28", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.dishPrice)).getText().toString());
	}

	@Test
	public void aConfirmedDishOpensItsOrderConfirmation() {
		// Opens the first recommended dish through a tap, so dish.food holds the parsed dish.
		Food_DishPage dish = TestApp.launch(Food_DishPage.class, MerchantListTest.tap(TestApp.row(open().recommendList, 0)));
		// the confirm page answers 4 with the dish
		dish.onActivityResult(4, 4, new Intent().putExtra("foodBean", dish.food));
		Intent intent = TestApp.waitForStarted();
		assertEquals(Food_OrderConfirmation.class.getName(), intent.getComponent().getClassName());
		Food_OrderConfirmation order = TestApp.launch(Food_OrderConfirmation.class, intent);
		assertEquals("￥28.00 x 1", ((TextView) order.findViewById(R.id.orderPrice)).getText().toString());
		assertEquals("拿铁", ((TextView) order.findViewById(R.id.orderName)).getText().toString());
		order.findViewById(R.id.orderOkBtn).performClick();
		// The OK button finishes the confirmation screen.
		assertEquals(true, order.isFinishing());
	}
}
