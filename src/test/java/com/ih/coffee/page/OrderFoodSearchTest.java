/*
 * Tests the goods search of a merchant, which a click on the ordering screen's title opens. setUp
 * reuses OrderFoodTest's, so the server is running, u1001 is signed in and the image loader is
 * ready. search types a word and fires the keyboard's search action, the path a user's search
 * takes. One test carries the cart into the search, adds a found dish, and hands the result back
 * to the ordering screen. The other test checks the messages for a blank word and for a word with
 * no match.
 */
package com.ih.coffee.page;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.ih.TestApp;
import com.ih.coffee.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** The goods search of a merchant (Coffee_SearchAct), opened from the ordering screen's title. */
@RunWith(RobolectricTestRunner.class)
public class OrderFoodSearchTest {
	@Before
	public void setUp() throws Exception {
		new OrderFoodTest().setUp();
	}

	@After
	public void tearDown() {
		TestApp.stopServer();
	}

	static void search(Coffee_SearchAct search, String word) {
		search.editSearch.setText(word);
		// onEditorAction runs the field's editor-action listener, as pressing the keyboard's
		// search key would.
		search.editSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
	}

	@Test
	public void foundDishesGoIntoTheCartAndBack() throws Exception {
		Coffee_OrderFoodAct act = TestApp.launch(Coffee_OrderFoodAct.class, OrderFoodTest.menu(false));
		OrderFoodTest.tap(act, "美式咖啡", R.id.dishimg, R.id.dishimg2);
		act.findViewById(R.id.of_header_title_tv).performClick();
		Intent intent = TestApp.nextStarted();
		Coffee_SearchAct search = TestApp.launch(Coffee_SearchAct.class, intent);
		// The 美式咖啡 added before opening the search is passed along with it, giving one cart entry.
		assertEquals(1, search.addFoodlist.size());

		search(search, "咖啡");
		View root = search.getWindow().getDecorView();
		TestApp.waitFor(() -> OrderFoodTest.dish(root, "美式咖啡", R.id.dishimg, R.id.dishimg2) != null);
		assertEquals(View.GONE, search.hintTxt.getVisibility());
		OrderFoodTest.dish(root, "美式咖啡", R.id.dishimg, R.id.dishimg2).performClick();
		// Tapping the same plain dish raises that entry's count instead of adding a second entry.
		assertEquals("2", search.addFoodlist.get(0).getNum() + "");

		search.findViewById(R.id.dish_commit).performClick();
		assertEquals(3, Shadows.shadowOf(search).getResultCode());
		// Robolectric does not return the result by itself, so the ordering screen is handed the
		// search's code 3 and data. It then totals 44.00, that is 2 × 22.00.
		Shadows.shadowOf(act).receiveResult(intent, 3, Shadows.shadowOf(search).getResultIntent());
		assertEquals("44.00", com.ih.coffee.utils.AppUtils.calculateTotalPrice(act.addFoodlist));
	}

	@Test
	public void anEmptyOrUnmatchedSearchSaysSo() throws Exception {
		Coffee_OrderFoodAct act = TestApp.launch(Coffee_OrderFoodAct.class, OrderFoodTest.menu(false));
		act.findViewById(R.id.of_header_title_tv).performClick();
		Coffee_SearchAct search = TestApp.launch(Coffee_SearchAct.class, TestApp.nextStarted());
		// A word of spaces counts as no word and only shows the toast.
		search(search, "  ");
		assertEquals("请填写搜索关键字", ShadowToast.getTextOfLatestToast());
		search(search, "披萨");
		TestApp.waitFor(() -> search.hintTxt.getVisibility() == View.VISIBLE);
		// The unmatched word is stored at the front of searchWords.
		assertEquals("披萨", search.searchWords.getFirst());
	}
}
