package com.ih.coffee.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.ih.TestApp;
import com.ih.coffee.page.MerchantListTest;
import com.ih.coffee.act.OF_ActivityAct;
import com.ih.impl.util.PrefsUtil;
import com.ih.mallstore.act.SGoods_DetailAct;
import com.ih.mallstore.act.Store_MainAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The scene pages a home tile of type "activity" opens: pages, flipping, tapping an item. */
@RunWith(RobolectricTestRunner.class)
public class SceneTest {
	@Before
	public void setUp() throws Exception {
		TestApp.startServer();
	}

	@After
	public void tearDown() {
		TestApp.stopServer();
	}

	/** Taps the view where the page shows the point x, y of its picture. */
	static void tapPicture(View view, SceneImageView page, float x, float y) {
		TestApp.waitFor(() -> page.getDrawable() != null && page.getScaleType() == ImageView.ScaleType.MATRIX);
		float[] point = { x, y };
		page.getImageMatrix().mapPoints(point);
		TestApp.tap(view, point[0], point[1]);
	}

	@Test
	public void scenePagesFlipAndTheirItemsOpenTheirScreens() throws Exception {
		SceneMain scene = TestApp.launch(SceneMain.class, MerchantListTest.tapTile("activity", "scoffee"));
		TestApp.waitFor(() -> scene.mFlipView.getChildCount() == 1);
		assertEquals("1 / 2", scene.currentPage.getText() + " / " + scene.totalPage.getText());

		// the first page's item is a goods item (type 2) of the mall
		SceneImageView first = (SceneImageView) scene.mFlipView.getChildAt(0);
		tapPicture(first, first, 30, 30);
		Intent goods = TestApp.waitForStarted();
		assertEquals(SGoods_DetailAct.class.getName(), goods.getComponent().getClassName());
		assertEquals("g100", goods.getStringExtra("code"));
		assertEquals("1100", PrefsUtil.getString(scene, "Produce_code"));

		// an upward swipe flips to the second page, whose item is a store (type 4)
		TestApp.touch(scene.mFlipView, MotionEvent.ACTION_DOWN, 100, 400);
		TestApp.touch(scene.mFlipView, MotionEvent.ACTION_MOVE, 100, 350);
		TestApp.touch(scene.mFlipView, MotionEvent.ACTION_MOVE, 100, 100);
		TestApp.touch(scene.mFlipView, MotionEvent.ACTION_UP, 100, 100);
		assertEquals("2", scene.currentPage.getText().toString());
		SceneImageView second = (SceneImageView) scene.mFlipView.getChildAt(0);
		tapPicture(second, second, 70, 70);
		Intent store = TestApp.waitForStarted();
		assertEquals(Store_MainAct.class.getName(), store.getComponent().getClassName());
		assertEquals("s200", store.getStringExtra("store_id"));
		// its other item is an activity (type 10): its detail is fetched, then shown
		tapPicture(second, second, 20, 20);
		Intent activity = TestApp.waitForStarted();
		assertEquals(OF_ActivityAct.class.getName(), activity.getComponent().getClassName());
		assertTrue(activity.getStringExtra("jsonData").contains("周末拿铁买一送一"));
	}

	@Test
	public void olderSceneScreenShowsTheCaptionsAndOpensATappedItem() {
		// the start sets up what the screens share (the image loader)
		TestApp.startApp(true);
		TestApp.waitForStarted();
		// a screen the main screen opens only before Android 4.0, started by its class
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SceneMain_old.class).putExtra("scene_name", "scoffee");
		SceneMain_old scene = TestApp.launch(SceneMain_old.class, intent);
		TestApp.waitFor(() -> scene.mScrollPoints.getChildCount() == 2);
		assertTrue(TestApp.screenText(scene).contains("咖啡时光\n每日新鲜烘焙\n好物推荐"));

		tapPicture(scene.detailTxt, scene.detailTxt.frontImage, 30, 30);
		Intent goods = TestApp.waitForStarted();
		assertEquals(SGoods_DetailAct.class.getName(), goods.getComponent().getClassName());
		assertEquals("g100", goods.getStringExtra("code"));
	}
}
