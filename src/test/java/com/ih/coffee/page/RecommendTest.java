package com.ih.coffee.page;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ih.TestApp;
import com.ih.coffee.R;
import com.ih.coffee.bean.FoodBean;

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
		MerchantListTest.start();
	}

	@After
	public void tearDown() {
		TestApp.stopServer();
	}

	@Test
	public void recommendedDishesOpenTheDishAndItsMerchant() {
		Coffee_FoodRecommendAct act = TestApp.launch(Coffee_FoodRecommendAct.class, new Intent());
		TestApp.waitFor(() -> act.recommendAdapter != null);
		// the large-image dish, the pair of small ones, the footer
		assertEquals(3, act.recommendAdapter.getItemCount());
		View first = MerchantListTest.row(act.recommendList, 0);
		assertEquals("拿铁", ((TextView) first.findViewById(R.id.dishName)).getText().toString());
		TextView merchant = (TextView) first.findViewById(R.id.merchantName);
		assertEquals("小付咖啡人民广场店", merchant.getText().toString());
		assertEquals(Food_ShopDetail.class.getName(), MerchantListTest.tap(merchant).getComponent().getClassName());

		Intent intent = MerchantListTest.tap(first);
		assertEquals(Food_DishPage.class.getName(), intent.getComponent().getClassName());
		Food_DishPage dish = TestApp.launch(Food_DishPage.class, intent);
		ListView list = (ListView) dish.findViewById(R.id.listScroll);
		assertEquals("拿铁", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.dishName)).getText().toString());
		assertEquals("28", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.dishPrice)).getText().toString());
	}

	@Test
	public void aConfirmedDishOpensItsOrderConfirmation() {
		FoodBean food = new FoodBean();
		food.setId("g101");
		food.setName("拿铁");
		food.setPrice("28.00");
		food.setMerchant_id("m1");
		Food_DishPage dish = TestApp.launch(Food_DishPage.class, new Intent().putExtra("Food", food).putExtra("Branch", "人民广场店"));
		// the confirm page answers 4 with the dish
		dish.onActivityResult(4, 4, new Intent().putExtra("foodBean", food));
		Intent intent = TestApp.waitForStarted();
		assertEquals(Food_OrderConfirmation.class.getName(), intent.getComponent().getClassName());
		Food_OrderConfirmation order = TestApp.launch(Food_OrderConfirmation.class, intent);
		assertEquals("￥28.00 x 1", ((TextView) order.findViewById(R.id.orderPrice)).getText().toString());
		assertEquals("人民广场店", ((TextView) order.findViewById(R.id.orderBranch)).getText().toString());
		order.findViewById(R.id.orderOkBtn).performClick();
		assertEquals(true, order.isFinishing());
	}
}
