package com.ih.coffee.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.ih.TestApp;
import com.ih.coffee.R;
import com.ih.coffee.act.OF_UserSettingAct;
import com.ih.coffee.scene.CoffeeMain;
import com.ih.paywallet.view.ShareDialog;
import com.nineoldandroids.animation.ValueAnimator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The café introduction of the slide menu's "about" row, and the about page of the settings. */
@RunWith(RobolectricTestRunner.class)
public class IntroductionTest {
	@Before
	public void setUp() throws Exception {
		// an animation an earlier test left running (its frame message went with that test's looper) would hold
		// back every new one: nineoldandroids posts frames only while its static list is empty at start
		ValueAnimator.clearAllAnimations();
		TestApp.startServer();
	}

	@After
	public void tearDown() {
		TestApp.stopServer();
	}

	/** Drags the finger up by 300 px and lets go, then lets the page settle. */
	static void dragUp(Coffee_Introduction intro) {
		View view = intro.imageLayout;
		TestApp.touch(view, MotionEvent.ACTION_DOWN, 100, 400);
		for (int y = 350; y >= 100; y -= 50) {
			TestApp.touch(view, MotionEvent.ACTION_MOVE, 100, y);
		}
		TestApp.touch(view, MotionEvent.ACTION_UP, 100, 100);
		TestApp.idle(5);
	}

	@Test
	public void introductionPagesEndOnTheAboutPageWithItsShare() {
		TestApp.startApp(true);
		CoffeeMain main = TestApp.launch(CoffeeMain.class, TestApp.waitForStarted());
		main.findViewById(R.id.about_relat).performClick();
		Intent intent = TestApp.waitForStarted();
		assertEquals(Coffee_Introduction.class.getName(), intent.getComponent().getClassName());
		assertTrue(intent.getStringExtra("Scoffee").contains("我们的咖啡"));

		Coffee_Introduction intro = TestApp.launch(Coffee_Introduction.class, intent);
		// two pictures, each showing its detail picture as it goes, then the about page
		dragUp(intro);
		dragUp(intro);
		assertEquals(View.GONE, intro.findViewById(R.id.arrowFrame).getVisibility());
		assertTrue(TestApp.screenText(intro).contains("客服电话：400 000 0000"));
		View share = intro.findViewById(R.id.shareImg);
		int[] at = new int[2];
		share.getLocationInWindow(at);
		TestApp.tap(intro.imageLayout, at[0] + 5, at[1] + 5);
		assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
	}

	@Test
	public void settingsOpenTheAboutPage() throws Exception {
		TestApp.login("u1001");
		OF_UserSettingAct settings = TestApp.launch(OF_UserSettingAct.class, MerchantListTest.tapSideMenu(R.id.settings_relat));
		settings.findViewById(R.id.about_relat).performClick();
		Coffee_AboutAct about = TestApp.launch(Coffee_AboutAct.class, TestApp.waitForStarted());
		String text = TestApp.screenText(about);
		assertTrue(text.contains("关于\n") && text.contains("分享\n官方网站：app.example\n客服电话：400 000 0000"));
	}
}
