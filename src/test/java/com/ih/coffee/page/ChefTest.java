/*
 * Checks the chef list that the dining home's chef button opens, and the chef page one of its rows
 * opens. The list starts with two chefs, gains a third on the first pull-up, and shows the
 * all-loaded toast on the second pull-up. Tapping a row then starts the chef page, which shows the
 * chef's name, label and story. Each test starts the stub server first so the pages load from it,
 * and stops it after.
 */
package com.ih.coffee.page;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.ih.TestApp;
import com.ih.coffee.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The chef list (Food_PersonPage), its paging, and a chef's page (Food_PersonDetail). */
@RunWith(RobolectricTestRunner.class)
public class ChefTest {
	@Before
	public void setUp() throws Exception {
		TestApp.startServer();
	}

	@After
	public void tearDown() {
		TestApp.stopServer();
	}

	@Test
	public void chefListPagesUpAndOpensTheTappedChef() {
		Food_PersonPage page = TestApp.launch(Food_PersonPage.class, FoodHomeTest.tapMenu(R.id.foodPersonBtn));
		TestApp.waitFor(() -> page.adapter != null);
		assertEquals(2, page.dataList.size());
		MerchantListTest.pull(page.mListView, true);
		TestApp.waitFor(() -> page.dataList.size() == 3);
		// Lets the first pull's refresh finish so that the second pull starts from a list that is
		// no longer refreshing.
		TestApp.waitFor(() -> !page.mListView.isRefreshing());
		MerchantListTest.pull(page.mListView, true);
		TestApp.waitFor(() -> "全部加载完成".equals(ShadowToast.getTextOfLatestToast()));

		ListView list = page.mListView.getRefreshableView();
		list.performItemClick(list, 3, 0);
		Intent intent = TestApp.waitForStarted();
		assertEquals(Food_PersonDetail.class.getName(), intent.getComponent().getClassName());
		Food_PersonDetail chef = TestApp.launch(Food_PersonDetail.class, intent);
		assertEquals("张师傅", ((TextView) chef.findViewById(R.id.nameTxt)).getText().toString());
		assertEquals("面点师", ((TextView) chef.findViewById(R.id.labelTxt)).getText().toString());
		assertEquals("张师傅的故事", ((TextView) chef.findViewById(R.id.title)).getText().toString());
	}
}
