package com.ih.coffee.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ih.TestApp;
import com.ih.coffee.R;
import com.ih.coffee.scene.CoffeeMain;
import com.ih.paywallet.view.ShareDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The café introduction of the slide menu's "about" row, and the about page of the settings. */
@RunWith(RobolectricTestRunner.class)
public class IntroductionTest {
	@Before
	public void setUp() throws Exception {
		TestApp.startServer();
	}

	@After
	public void tearDown() {
		TestApp.stopServer();
	}

	static void touch(View view, int action, float y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 100, y, 0));
	}

	/** Drags the finger up by 300 px and lets go, then lets the page settle. */
	static void dragUp(Coffee_Introduction intro) {
		android.support.v7.widget.RecyclerView rv = (android.support.v7.widget.RecyclerView) intro.findViewById(R.id.mRecyclerView);
		System.out.println("DBG3 " + rv.getChildCount() + " " + (rv.getChildCount() > 0 ? rv.getChildAdapterPosition(rv.getChildAt(0)) : -1) + " h=" + rv.getHeight() + " off=" + rv.computeVerticalScrollOffset());
		View view = intro.imageLayout;
		touch(view, MotionEvent.ACTION_DOWN, 400);
		for (int y = 350; y >= 100; y -= 50) {
			touch(view, MotionEvent.ACTION_MOVE, y);
		}
		touch(view, MotionEvent.ACTION_UP, 100);
		int[] frames = { 0 };
		TestApp.waitFor(() -> frames[0]++ == 5);
		System.out.println("DBG4 " + rv.getChildCount() + " " + (rv.getChildCount() > 0 ? rv.getChildAdapterPosition(rv.getChildAt(0)) : -1) + " off=" + rv.computeVerticalScrollOffset() + " " + (rv.getChildCount() > 0 ? rv.getChildAt(0).getClass().getSimpleName() + rv.getChildAt(0).getTop(): ""));
	}

	@Test
	public void introductionPagesEndOnTheAboutPageWithItsShare() {
		TestApp.startApp(true);
		CoffeeMain main = TestApp.launch(CoffeeMain.class, TestApp.waitForStarted());
		main.findViewById(R.id.about_relat).performClick();
		Intent intent = TestApp.waitForStarted();
		assertEquals(Coffee_Introduction.class.getName(), intent.getComponent().getClassName());
		System.out.println("DBG [" + intent.getStringExtra("Scoffee") + "]");
		assertTrue(intent.getStringExtra("Scoffee").contains("我们的咖啡"));

		Coffee_Introduction intro = TestApp.launch(Coffee_Introduction.class, intent);
		// two pictures, each with its detail picture below, then the about page
		for (int i = 0; i < 4; i++) {
			dragUp(intro);
		}
		assertEquals(View.GONE, intro.findViewById(R.id.arrowFrame).getVisibility());
		System.out.println("DBG2 [" + TestApp.screenText(intro) + "] " + ((android.support.v7.widget.RecyclerView) intro.findViewById(R.id.mRecyclerView)).getChildCount());
		assertTrue(TestApp.screenText(intro).contains("客服电话：400 000 0000"));
		View share = intro.findViewById(R.id.shareImg);
		int[] at = new int[2];
		share.getLocationInWindow(at);
		long now = SystemClock.uptimeMillis();
		intro.imageLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + 5, 0));
		intro.imageLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, at[0] + 5, at[1] + 5, 0));
		assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
	}
}
