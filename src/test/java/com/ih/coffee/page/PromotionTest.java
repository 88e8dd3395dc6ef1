/*
 * Checks the promotion list and the food column list against the stub server. Each list is read
 * through its adapter, row 1 is built directly with getView, and the first child of that row is
 * tapped. MerchantListTest.tap returns the intent that the tap started. The test then checks which
 * screen that intent targets and what its extras carry.
 */
package com.ih.coffee.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ih.TestApp;
import com.ih.coffee.R;
import com.ih.coffee.act.OF_ActivityAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The promotion list (Coffee_ActivityAct) and the food column list (Coffee_ActivityFoodsAct). */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest {
	@Before
	public void setUp() throws Exception {
		TestApp.startServer();
	}

	@After
	public void tearDown() {
		TestApp.stopServer();
	}

	/**
	 * The promotion list as MainFragment's activity list answer opens it (MainFragmentResponseHandler); no menu
	 * item of the app sends that request (MainFragment.onMenuAction(4) has no caller), so the answer is asked here.
	 */
	public static Coffee_ActivityAct promotions() throws Exception {
		// Runs the app start as MerchantListTest does, so the screen opens on a started app.
		MerchantListTest.start();
		// The jsonData extra is the raw answer of the activity list request posted to the stub
		// server, which is what the screen parses into its rows.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Coffee_ActivityAct.class).putExtra("jsonData",
				TestApp.post("method=ih.xdining.activity.list&page_size=20&page=1&type=rgoods"));
		return TestApp.launch(Coffee_ActivityAct.class, intent);
	}

	@Test
	public void promotionListOpensTheTappedPromotion() throws Exception {
		Coffee_ActivityAct act = promotions();
		ListView list = (ListView) act.findViewById(R.id.faverList);
		assertEquals(2, list.getAdapter().getCount());
		// getView builds row 1 straight from the adapter without a layout pass, and its first
		// child is the view that carries the click.
		ViewGroup row = (ViewGroup) list.getAdapter().getView(1, null, list);
		Intent detail = MerchantListTest.tap(row.getChildAt(0));
		assertEquals(OF_ActivityAct.class.getName(), detail.getComponent().getClassName());
		// Row 1 is the promotion whose data contains 面包八折; the detail receives that row's JSON.
		assertTrue(detail.getStringExtra("jsonData").contains("面包八折"));
	}

	@Test
	public void foodColumnListsItsDishesAndOpensTheTappedOne() throws Exception {
		// Child 2 of the food home's recycler view is the food column tile, and tapping its image
		// yields the intent for the column list.
		Intent intent = MerchantListTest.tap(FoodHomeTest.open().recyclerView.getChildAt(2).findViewById(R.id.foodListImage));
		Coffee_ActivityFoodsAct act = TestApp.launch(Coffee_ActivityFoodsAct.class, intent);
		assertTrue(TestApp.screenText(act).contains("冬日暖饮"));
		ListView list = (ListView) act.findViewById(R.id.faverList);
		assertEquals(2, list.getAdapter().getCount());
		ViewGroup row = (ViewGroup) list.getAdapter().getView(1, null, list);
		Intent dish = MerchantListTest.tap(row.getChildAt(0));
		assertEquals(Coffee_GoodDetailAct.class.getName(), dish.getComponent().getClassName());
		// Dishes opened from the column list are flagged as takeout.
		assertTrue(dish.getBooleanExtra("isOutTake", false));
		assertTrue(dish.getStringExtra("jsonData").contains("美式咖啡"));
	}
}
