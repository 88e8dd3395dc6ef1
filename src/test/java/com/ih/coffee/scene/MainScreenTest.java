/*
 * Starts the app against the stub server and checks the main screen it opens: tiles, menu strip,
 * slide menu, double-back exit, and how a location fix is stored. The first test drives the key
 * handling by calling onKeyDown directly. The second supplies a fix through a system property and
 * reads the stored latitude and longitude from preferences.
 */
package com.ih.coffee.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.support.v7.widget.RecyclerView;

import com.ih.TestApp;
import com.ih.impl.util.PrefsUtil;
import com.ih.coffee.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The main screen the start opens: home tiles, menu strip, slide menu, double-back exit. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	@Before
	public void setUp() throws Exception {
		TestApp.startServer();
	}

	@After
	public void tearDown() {
		TestApp.stopServer();
	}

	@Test
	public void mainScreenShowsTheHomePageAndItsMenus() {
		// startApp(true) runs the start, and the main screen is launched from the intent that the
		// start fires.
		TestApp.startApp(true);
		CoffeeMain main = TestApp.launch(CoffeeMain.class, TestApp.waitForStarted());
		RecyclerView tiles = (RecyclerView) main.findViewById(R.id.mRecyclerView);
		// The home page answer yields five tile rows.
		assertEquals(5, tiles.getAdapter().getItemCount());
		// the menu strip: the five md_ tiles and share
		assertEquals(6, ((LinearLayout) main.findViewById(R.id.menuItemLayout)).getChildCount());

		// menuCenter opens the reside menu.
		main.findViewById(R.id.menuCenter).performClick();
		assertTrue(main.resideMenu.isOpened());
		// While the menu is open, back closes the menu instead of counting toward exit.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(main.resideMenu.isOpened());

		// back twice exits
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// With the menu closed, the first back only shows the toast and leaves the screen running.
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// A second back right after the first finishes the screen.
		assertTrue(main.isFinishing());
	}

	@Test
	public void theLocationFixIsSavedToSixPlaces() {
		// The property supplies the fix as latitude, longitude and address, separated by commas.
		System.setProperty("baidu.location", "31.2304567,121.4737891,上海市黄浦区");
		try {
			TestApp.startApp(true);
			CoffeeMain main = TestApp.launch(CoffeeMain.class, TestApp.waitForStarted());
			// Saving happens asynchronously, so the test waits on the address before reading the
			// coordinates.
			TestApp.waitFor(() -> PrefsUtil.getString(main, "my_address").equals("上海市黄浦区"));
			// 31.2304567 is rounded to six places: the seventh digit, 7, rounds the sixth up to
			// give 31.230457, while 121.4737891 rounds down to 121.473789.
			assertEquals("31.230457", PrefsUtil.getString(main, "La"));
			assertEquals("121.473789", PrefsUtil.getString(main, "Lo"));
		} finally {
			// Cleared in finally so later tests get no fix, even if an assertion fails.
			System.clearProperty("baidu.location");
		}
	}
}
