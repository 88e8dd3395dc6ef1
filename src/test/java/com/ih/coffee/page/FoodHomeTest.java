package com.ih.coffee.page;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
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

	/** The dining home as the main menu's 点餐 tile opens it, its list laid out. */
	public static Food_MainPage open() {
		Food_MainPage home = TestApp.launch(Food_MainPage.class, MerchantListTest.tapMainMenu("md_dining"));
		TestApp.waitFor(() -> home.recyclerView.getAdapter() != null && home.recyclerView.getChildCount() > 0);
		return home;
	}

	/** The laid-out row of the list that shows the text, after a finger drags the list up until it comes in. */
	static View drag(RecyclerView list, String text) {
		float x = list.getWidth() / 2f, y = list.getHeight() * 0.8f;
		for (int round = 0; round < 20; round++) {
			for (int i = 0; i < list.getChildCount(); i++) {
				if (TestApp.find(list.getChildAt(i), TextView.class, text) != null) {
					return list.getChildAt(i);
				}
			}
			TestApp.touch(list, MotionEvent.ACTION_DOWN, x, y);
			for (int step = 1; step <= 10; step++) {
				TestApp.touch(list, MotionEvent.ACTION_MOVE, x, y - step * 30);
			}
			TestApp.touch(list, MotionEvent.ACTION_UP, x, y - 300);
			TestApp.idle(1);
		}
		throw new AssertionError("no row shows " + text);
	}

	/** Taps the dining home's menu button of the id and returns the screen it opens. */
	public static Intent tapMenu(int id) {
		return MerchantListTest.tap(open().recyclerView.getChildAt(1).findViewById(id));
	}

	@Test
	public void diningHomeFromTheMainMenuOpensItsPages() {
		Food_MainPage home = open();
		// banner, menu, one food column, spacer, its two goods in one row, title and three shops
		assertEquals(9, home.recyclerView.getAdapter().getItemCount());

		View menu = home.recyclerView.getChildAt(1);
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

		Intent column = MerchantListTest.tap(home.recyclerView.getChildAt(2).findViewById(R.id.foodListImage));
		assertEquals(Coffee_ActivityFoodsAct.class.getName(), column.getComponent().getClassName());
		// the shop rows come in as the finger drags the list
		Intent shop = MerchantListTest.tap(drag(home.recyclerView, "面包工坊").findViewById(R.id.imageItem));
		assertEquals(Food_ShopDetail.class.getName(), shop.getComponent().getClassName());
		assertEquals("m3", com.ih.coffee.utils.JsonParser.parseMerchantDetail(shop.getStringExtra("jsonData")).getId());
	}
}
