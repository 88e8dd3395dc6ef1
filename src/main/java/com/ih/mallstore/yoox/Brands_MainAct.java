/*
 * Hosts the brand screen: a 品牌 header with search, a tab bar with a moving indicator, and a
 * ViewPager whose adapter serves a single BrandsName_Fragment page. getCateList needs
 * goodshandler, which initHandler creates at the end of onCreate.
 */
package com.ih.mallstore.yoox;

import com.ih.mallstore.R;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import com.ih.mallstore.act.SMallAppFrameAct;
import com.ih.mallstore.bean.CategoryBean;
import com.ih.mallstore.handler.MallStoreRequest;
import com.ih.mallstore.util.ScreenInfo;

public class Brands_MainAct extends SMallAppFrameAct {
	MoveLineView moveline;
	ViewPager myViewPager;
	RelativeLayout bottomBtns;
	Brands_MainAct.BrandsPagerAdapter adapter;
	private Fragment brandsImg;
	private Fragment brandsName;
	private FragmentManager fm;

	View.OnClickListener listener = new BrandsTabClickListener( this );

	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		setContentView( R.layout.brands_main_act );
		_setHeaderTitle( "品牌" );

		initView();
		initHandler();

	}

	private void initView() {
		_setRightSearch();
		bottomBtns = (RelativeLayout) findViewById( R.id.bottom_btns );
		// Metrics are cached first because MoveLineView is sized from ScreenInfo.screenWidth.
		ScreenInfo.cacheScreenMetrics( this );
		moveline = new MoveLineView( this, bottomBtns, 2, ScreenInfo.screenWidth );
		moveline.setPos( 1 );

		findViewById( R.id.brands_tab_first ).setOnClickListener( listener );
		findViewById( R.id.brands_tab_second ).setOnClickListener( listener );

		brandsImg = new CategoryFragment();
		brandsName = new BrandsName_Fragment();

		fm = getSupportFragmentManager();
		adapter = new BrandsPagerAdapter( fm );

		myViewPager = (ViewPager) findViewById( R.id.brands_pager );
		myViewPager.setAdapter( adapter );

		myViewPager.setOnPageChangeListener( new BrandsPageChangeListener( this ) );
	}

	private MallStoreRequest goodshandler;
	public class BrandsPagerAdapter extends FragmentPagerAdapter {
		public BrandsPagerAdapter( FragmentManager fm ) {
			super( fm );
		}
		@Override
		public int getCount() {
			// With a count of 1, the pager only asks for position 0 and shows only the brand name
			// list.
			return 1;
		}

		@Override
		public Fragment getItem( int position ) {
			Fragment fragment = null;
			if( position == 0 ) {
				fragment = new BrandsName_Fragment();
			} else if( position == 1 ) {
				fragment = new CategoryFragment();
			}
			return fragment;
		}
	}

	/**
	 * cate is updated before the request is sent; goodshandler is null until onCreate has run
	 * initHandler.
	 */
	public void getCateList( CategoryBean cate ) {
		this.cate = cate;
		goodshandler.loadBrandCategories( cate.getId() );

	}
	CategoryBean cate = new CategoryBean();
	private void initHandler() {
		goodshandler = new MallStoreRequest( this, new BrandsCategoryCallback( this, this ) );
	}

}
