/*
 * Hosts the three category pages in a ViewPager under three tab labels. onCreate builds the views
 * and creates a MallStoreRequest with CategoryMainCallback. It then requests the category names
 * and shows a loading state. setData reads MallData's directory list. Only when there are at least
 * three entries does it label the tabs and attach the pager adapter, whose pages are
 * Category_Fragment instances keyed by index.
 */
package com.ih.mallstore.yoox;

import com.ih.mallstore.R;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.mallstore.act.SMallAppFrameAct;
import com.ih.mallstore.bean.CategoryBean;
import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.handler.MallStoreRequest;
import com.ih.mallstore.util.ScreenInfo;
import com.ih.mallstore.view.LoadingStateView;

import java.util.ArrayList;

public class Category_MainAct extends SMallAppFrameAct {

	TextView womanBtn;
	TextView manBtn;
	TextView familyBtn;
	ViewPager myViewPager;
	CategoryPagerAdapter adapter;
	ListView categoryList;
	RelativeLayout bottomBtns;
	MallStoreRequest goodsHandler;
	ArrayList<CategoryBean> dirData = new ArrayList<CategoryBean>();
	MoveLineView moveline;
	Fragment frg = null;

	private FragmentManager fm;
	LoadingStateView loadview;
	private LayoutInflater inflater;
	private ImageView topImg;

	/**
	 * Must run after initView, since the callback gets this activity, whose views initView has
	 * already bound.
	 */
	private void initHandler() {
		goodsHandler = new MallStoreRequest(this, new CategoryMainCallback(this, this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.category_main);
		_setHeaderTitle("品类");
		inflater = LayoutInflater.from(this);
		initView();
		initHandler();
		RelativeLayout backgroundView = (RelativeLayout) findViewById(R.id.background_view);
		// The refresh listener is given this activity, so a retry can go through the same request
		// handler.
		loadview = new LoadingStateView(this, backgroundView, new CategoryRefreshClickListener(this));
		goodsHandler.loadCategoryNames();
		loadview.showLoading();
	}

	final void setData() {
		dirData = MallData.getDirData(this);
		// With fewer than three entries, the tab labels are left as they are and no adapter is
		// set, so the pager stays empty. Tabs map to entries 0, 1 and 2 in the same order the
		// pager passes as "Pos".
		if (dirData.size() > 2) {
			manBtn.setText(dirData.get(1).getName());
			womanBtn.setText(dirData.get(0).getName());
			familyBtn.setText(dirData.get(2).getName());
			fm = getSupportFragmentManager();
			adapter = new CategoryPagerAdapter(fm);
			myViewPager.setAdapter(adapter);
		}
	}

	private void initView() {
		_setRightSearch();
		categoryList = (ListView) findViewById(R.id.category_list);
		bottomBtns = (RelativeLayout) findViewById(R.id.bottom_btns);
		ScreenInfo.cacheScreenMetrics(this);
		// The 3 matches the number of tabs and pager pages.
		moveline = new MoveLineView(this, bottomBtns, 3, ScreenInfo.screenWidth);
		moveline.setPos(1);		
		findViewById(R.id.woman_layout).setOnClickListener(listener);
		womanBtn = (TextView) findViewById(R.id.woman_btn);		
		findViewById(R.id.man_layout).setOnClickListener(listener);
		manBtn = (TextView) findViewById(R.id.man_btn);
		findViewById(R.id.family_layout).setOnClickListener(listener);
		familyBtn = (TextView) findViewById(R.id.family_btn);
		myViewPager = (ViewPager) findViewById(R.id.view_pager);
		myViewPager.setOnPageChangeListener(new CategoryPageChangeListener(this));
	}

	public class CategoryPagerAdapter extends FragmentPagerAdapter {

		public CategoryPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// frg is overwritten on each call, so it holds only the most recently created page.
			frg = new Category_Fragment();
			Bundle data = new Bundle();
			data.putInt("Pos", position);
			frg.setArguments(data);
			return frg;
		}

		@Override
		public int getCount() {
			// Fixed at three, matching the three tabs and the size check in setData.
			return 3;
		}

	}
	
	/**
	 * As a field initializer, this is set at construction, before onCreate, so initView can attach
	 * it.
	 */
	View.OnClickListener listener = new CategoryTabClickListener(this);
	
}
