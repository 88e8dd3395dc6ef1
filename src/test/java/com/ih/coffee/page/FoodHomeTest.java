package com.ih.coffee.page;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ih.TestApp;
import com.ih.coffee.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The dining home (Food_MainPage): its sections and the pages its menu, columns and shops open. */
@RunWith(RobolectricTestRunner.class)
public class FoodHomeTest {
	@Before
	public void setUp() throws Exception {
		TestApp.startServer();
	}

	@After
	public void tearDown() {
		TestApp.stopServer();
	}

	@Test
	public void diningHomeFromTheMainMenuOpensItsPages() {
		Intent intent = MerchantListTest.tapMainMenu("md_dining");
		Food_MainPage home = TestApp.launch(Food_MainPage.class, intent);
		TestApp.waitFor(() -> home.recyclerView.getAdapter() != null);
		// banner, menu, one food column, spacer, its two goods in one row, title and three shops
		assertEquals(9, home.recyclerView.getAdapter().getItemCount());

		View menu = MerchantListTest.row(home.recyclerView, 1);
		TextView restaurants = (TextView) menu.findViewById(R.id.foodMenuBtn);
		assertEquals("餐厅", restaurants.getText().toString());
		Intent list = MerchantListTest.tap(restaurants);
		assertEquals(Coffee_CoffeeshopAct.class.getName(), list.getComponent().getClassName());
		assertEquals("餐厅", list.getStringExtra("nextTitle"));
		assertEquals(1, list.getIntExtra("coffeeType", 0));
		assertEquals(Coffee_FoodRecommendAct.class.getName(),
				MerchantListTest.tap(menu.findViewById(R.id.foodStuffBtn)).getComponent().getClassName());
		Intent chefs = MerchantListTest.tap(menu.findViewById(R.id.foodPersonBtn));
		assertEquals(Food_PersonPage.class.getName(), chefs.getComponent().getClassName());
		assertEquals("厨师", chefs.getStringExtra("nextTitle"));

		Intent column = MerchantListTest.tap(MerchantListTest.row(home.recyclerView, 2).findViewById(R.id.foodListImage));
		assertEquals(Coffee_ActivityFoodsAct.class.getName(), column.getComponent().getClassName());
		Intent shop = MerchantListTest.tap(MerchantListTest.row(home.recyclerView, 8).findViewById(R.id.imageItem));
		assertEquals(Food_ShopDetail.class.getName(), shop.getComponent().getClassName());
		assertEquals("m3", com.ih.coffee.utils.JsonParser.parseMerchantDetail(shop.getStringExtra("jsonData")).getId());
	}
}
