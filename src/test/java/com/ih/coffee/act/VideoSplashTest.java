package com.ih.coffee.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.ih.TestApp;
import com.ih.coffee.R;
import com.ih.coffee.scene.CoffeeMain;
import com.ih.impl.util.PrefsUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The video-splash variant of the start: its "enter" button shows once the app is up to date. */
@RunWith(RobolectricTestRunner.class)
public class VideoSplashTest {
	@Before
	public void setUp() throws Exception {
		TestApp.startServer();
	}

	@After
	public void tearDown() {
		TestApp.stopServer();
	}

	@Test
	public void enterButtonShowsWhenUpToDateAndOpensTheMainScreen() {
		// a start screen that nothing in the app opens, started by its class
		OF_AppHomeViewAct splash = TestApp.launch(OF_AppHomeViewAct.class,
				new Intent(RuntimeEnvironment.getApplication(), OF_AppHomeViewAct.class));
		assertEquals(View.INVISIBLE, splash.enterBtn.getVisibility());
		TestApp.waitFor(() -> splash.enterBtn.getVisibility() == View.VISIBLE);
		assertTrue(PrefsUtil.getString(splash, "MainPageInfo").contains("md_mall"));

		splash.findViewById(R.id.enterBtn).performClick();
		assertEquals(CoffeeMain.class.getName(), TestApp.nextStarted().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
