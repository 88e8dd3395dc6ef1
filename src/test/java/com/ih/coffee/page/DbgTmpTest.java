package com.ih.coffee.page;

import android.content.Intent;
import android.widget.ListView;
import com.ih.TestApp;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DbgTmpTest {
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
	public void dbg() throws Exception {
		Food_PersonPage page = TestApp.launch(Food_PersonPage.class, new Intent().putExtra("nextTitle", "厨师"));
		TestApp.waitFor(() -> page.adapter != null);
		TestApp.waitFor(() -> true);
		ListView l = page.mListView.getRefreshableView();
		System.out.println("DBG size " + page.mListView.getWidth() + "x" + page.mListView.getHeight() + " list " + l.getHeight() + " count " + l.getCount() + " lastVis " + l.getLastVisiblePosition() + " first " + l.getFirstVisiblePosition() + " children " + l.getChildCount() + " mode " + page.mListView.getMode() + " cur " + page.mListView.getCurrentMode() + " enabled " + page.mListView.isPullToRefreshEnabled() + " refreshing " + page.mListView.isRefreshing());
		MerchantListTest.pull(page.mListView, true);
		System.out.println("DBG after state " + page.mListView.getState() + " page " + page.page);
	}
}
