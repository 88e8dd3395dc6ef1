/*
 * An activity that loads a scene and category names in the same startup sequence and adds a
 * horizontally paged row of title buttons, three per page. Each button passes its title index to
 * enter. enter either opens a screen after writing a "Produce_code" preference or sends a
 * CoffeeApi list request. A Timer, started only when there are at least two scenes, posts every
 * ten seconds to mHandler, which advances detailTxt.
 */
package com.ih.coffee.scene;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.coffee.R;
import com.ih.coffee.act.OF_AppFrameAct;
import com.ih.coffee.act.OF_UserCenterMainAct;
import com.ih.coffee.http.CoffeeApi;
import com.ih.coffee.utils.ScreenUtils;
import com.ih.mallstore.view.ScrollPoints;
import com.ih.mallstore.act.MallFirstPage;
import com.ih.mallstore.handler.MallStoreRequest;
import com.ih.mallstore.yoox.YGoods_MainAct;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import com.ih.impl.util.LogUtil;
import com.ih.impl.util.PrefsUtil;
import com.ih.mallstore.util.ScreenInfo;
import com.ih.mallstore.util.DensityUtil;

public class SceneMain_old extends OF_AppFrameAct {
	private Timer timer;
	ScrollPoints mScrollPoints;
	ArrayList<SceneData> scenelist = new ArrayList<SceneData>();
	TxtScrollView detailTxt;
	/**
	 * enter sets this to 1 for index 2 and to 2 for index 3, just before each takeout merchant
	 * list request.
	 */
	int i = 1;
	boolean hasLocation = false;
	private String[] titles = new String[] { "YOOX", "CruItaly", "点餐",
			"外卖", "活动", "个人中心" };
	private int animapos = 0;

	private MallStoreRequest handler2;

	private CoffeeApi handler;
	private FragmentManager fragmentMgr;
	private ViewPager bottombtns;
	private Fragment imagePage;
	RelativeLayout totalframe;

	/**
	 * A touch listener built with this activity; it is created together with the activity.
	 */
	View.OnTouchListener ontouch = new SceneMainOldTouchListener(this);

	private void initHandle() {
		handler = new CoffeeApi(this, new SceneHttpHandler(this, this,
				true));
		handler2 = new MallStoreRequest(this, new SceneMallHandler(this, this));
	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			detailTxt.toNext();
		}
	};


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.of_scenemain_act);
		// Layout before initView and initHandle before the requests: both calls depend on the
		// views and request objects existing.
		_setHeaderGone();
		ScreenInfo.cacheScreenMetrics(this);
		initView();
		initHandle();
		String sn = "scoffee";
		if (getIntent().hasExtra("scene_name")) {
			sn = getIntent().getStringExtra("scene_name");
		}
		handler.getSceneInfo(sn);
		PrefsUtil.putString(SceneMain_old.this, "Produce_code", "1085");
		handler2.loadCategoryNames();
	}

	private void initView() {
		fragmentMgr = getSupportFragmentManager();
		totalframe = (RelativeLayout) findViewById(R.id.totalframe);
		bottombtns = (ViewPager) findViewById(R.id.bottombtns_viewpager);
		// INVISIBLE hides the pager but keeps its layout space, so the surrounding layout does not
		// shift when it is shown.
		bottombtns.setVisibility(View.INVISIBLE);
		// detailTxt is built in code rather than looked up in the layout. mHandler relies on it
		// being non-null by the first timer tick.
		detailTxt = new TxtScrollView(this);
		mScrollPoints = (ScrollPoints) findViewById(R.id.mScrollPoints);
	}

	/**
	 * num is an index into titles. For example, 3 sets i to 2 and requests the takeout merchant
	 * list with ("1", "1"), while index 5 opens the user center. Values outside 0 to 5 are
	 * ignored.
	 */
	final void enter(int num) {
		switch (num) {
		case 0:
			Intent intent11 = new Intent(SceneMain_old.this,
					YGoods_MainAct.class);
			PrefsUtil.putString(SceneMain_old.this,"Produce_code", "1085");
			startActivity(intent11);
			break;
		case 1:
			Intent intent13 = new Intent(SceneMain_old.this,
					MallFirstPage.class);
			intent13.putExtra("noFirstPage", true);
			PrefsUtil.putString(SceneMain_old.this,"Produce_code", "1100");
			startActivity(intent13);
			break;
		case 2:
			i = 1;
			handler.getMerchantListByTakeout("1", "0");
			break;
		case 3:
			i = 2;
			handler.getMerchantListByTakeout("1", "1");
			break;
		case 4:
			handler.getActivityList("20", "1");
			break;
		case 5:
			startActivity(new Intent(SceneMain_old.this, OF_UserCenterMainAct.class));
			break;
		default:
			break;
		}

	}

	/**
	 * Same rule as before: no timer for zero or one scene, and the first tick comes after 10 s.
	 */
	private void startTimer() {

		if ((scenelist != null) && (scenelist.size() > 1)) {
			timer = new Timer();
			timer.scheduleAtFixedRate(new OldSceneTimerTask(), 10000, 10000);
		}

	}

	private void cancelTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	private class OldSceneTimerTask extends TimerTask {

		@Override
		public void run() {
			mHandler.sendEmptyMessage(0);
		}

	}

	public class SceneTitlePagerAdapter extends PagerAdapter {
		/**
		 * The constructor replaces the initial field values: 15 dp and 45 dp converted to pixels,
		 * and a width of one third of the screen, so three titles fill one page.
		 */
		final SceneMain_old sceneMainOld = SceneMain_old.this;
		int margin = 15;
		int itemHeight = 15;
		int itemWidth = 0;

		public SceneTitlePagerAdapter() {
			margin = DensityUtil.dpToPx(SceneMain_old.this, 15.0F);
			itemHeight = DensityUtil.dpToPx(SceneMain_old.this, 45.0F);
			itemWidth = ScreenUtils.getScreenWidth(SceneMain_old.this) / 3;
			LogUtil.log("Demo", "itemWidth: " + itemWidth);

		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public int getCount() {
			// Number of pages rounded up: 6 titles give 6/3 + 0 = 2 pages, and 7 titles would give
			// 2 + 1 = 3.
			return titles.length / 3 + (titles.length % 3 > 0 ? 1 : 0);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {

		}

		@Override
		public int getItemPosition(Object object) {
			return super.getItemPosition(object);
		}

		@SuppressLint("ResourceAsColor")
		@Override
		public Object instantiateItem(ViewGroup container, int index) {
			LinearLayout items = new LinearLayout(SceneMain_old.this);
			// Clamps the page's end index. With 6 titles, page 1 covers indices 3 to 5. With 7
			// titles, page 2 would cover only index 6.
			int total = (index * 3 + 3) < titles.length ? (index * 3 + 3)
					: titles.length;
			// This loop's i is local and hides the activity's i field, which stays unchanged.
			for (int i = index * 3; i < total; i++) {
				TextView tview = new TextView(SceneMain_old.this);
				tview.setText(titles[i]);
				tview.setTextSize(14);
				tview.setGravity(Gravity.CENTER);
				tview.setTextColor(getResources().getColorStateList(
						R.color.press_black_to_blue));
				LinearLayout.LayoutParams itemParam = new LinearLayout.LayoutParams(itemWidth, itemHeight);
				// Each listener gets the absolute title index, not its position within the page.
				tview.setOnClickListener(new PositionClickListener(this, i));
				items.addView(tview, itemParam);
			}
			container.addView(items);
			// Returns the added layout itself as the page key, which the identity check in
			// isViewFromObject depends on.
			return items;
		}
	}

}
