/*
 * Hosts the mall's main screen: a fragment container that a bottom navigation bar swaps, plus a
 * cart badge. onCreate starts the search-hint request, prepares the screen metrics and the image
 * loader, wires the nav views to one shared listener and shows the home fragment. The badge is
 * recomputed from MallData.cart on resume and through refreshPrice. On destroy, the cart and
 * recent lists are saved under a key chosen from the launching intent.
 */
package com.ih.mallstore.yoox;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.impl.config.ClassNameResolver;
import com.ih.impl.util.PrefsUtil;
import com.ih.mallstore.R;
import com.ih.mallstore.act.SC_MyFavoriteAct;
import com.ih.mallstore.act.SMallAppFrameAct;
import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.bean.SaveData;
import com.ih.mallstore.handler.MallStoreRequest;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.util.DataStorage;
import com.ih.mallstore.util.ScreenInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class YGoods_MainAct extends SMallAppFrameAct{

	private Fragment mainPage = null ;
	private FragmentManager fragmentMgr ;
	private RelativeLayout bottomBtns;
	
	MallStoreRequest goodhandler;

	private ImageLoader imageDownloader ;
	private TextView cartNum;
	private TextView titletext;

	private ArrayList<Integer> posList = new ArrayList<Integer>();
	
	private void initHandler(){
		goodhandler = new MallStoreRequest(this, new SearchHintHandler(this,this));
		// Before the hint request goes out, the stored hint is reset to the marker value that
		// Yoox_SearchAct treats as "no hint".
		PrefsUtil.putString(getApplicationContext(), "search_hint_yoox", "___no_data___");
		goodhandler.loadSearchNotices();
	}
	
	
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.r_goods_main);

		initHandler();
		ScreenInfo.cacheScreenMetrics(this);
		AppUtils.initImageLoader(this);
		_setRightSearch();

		MallData.clearTempData(this);
		
		imageDownloader = ImageLoader.getInstance() ;

		initView();
		// Must be assigned before toActivityList below, which opens its transaction on this
		// manager.
		fragmentMgr = getSupportFragmentManager();
		
		toActivityList("推荐");
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The badge shows the sum of item quantities, not the number of cart lines; for example,
		// lines holding 2 and 3 show 5. A non-empty cart whose quantities sum to 0 shows "0" here.
		if (MallData.cart.size() > 0) {
			int cartnums = 0;
			for (int i = 0; i < MallData.cart.size(); i++) {
				cartnums += MallData.cart.get(i).getNum();
			}
			cartNum.setText("" + cartnums);
			cartNum.setVisibility(View.VISIBLE);
		} else {
			cartNum.setVisibility(View.GONE);
		}
	}
	
	private void initView() {
		cartNum = (TextView) findViewById(R.id.tv_cart_num);
		
		bottomBtns = (RelativeLayout) findViewById(R.id.rl_bottom_nav) ;		
		findViewById(R.id.tv_activity).setOnClickListener(lister);
		findViewById(R.id.tv_nav).setOnClickListener(lister);
		
		TextView navHandpick = (TextView) findViewById(R.id.tv_handpick);
		navHandpick.setOnClickListener(lister);
		navHandpick.setSelected(true);
		findViewById(R.id.tv_cart).setOnClickListener(lister);
		findViewById(R.id.top_right_3).setOnClickListener(lister);
		
		// The first-run key is the stored product code followed by "isFirstOpen", so each product
		// code has its own flag. The marker value triggers the guide, and the key is then set to
		// "1".
		String produceCode = PrefsUtil.getString(this, "Produce_code") ;
		String isOpenFirst = PrefsUtil.getString(this, produceCode+"isFirstOpen") ;
		if(isOpenFirst.equals("___no_data___")){
			AppUtils.showGuide(this);
			PrefsUtil.putString(this, produceCode+"isFirstOpen", "1");
		}
	}

	/**
	 * Always puts a new home fragment in the container, whatever the title. It does not change
	 * which bottom button is selected.
	 */
	public void toActivityList(String title) {
		_setHeaderTitle(title);
		FragmentTransaction fragmentTransaction = fragmentMgr.beginTransaction();
		mainPage = new YooxHomeFragment() ;
		fragmentTransaction.replace(R.id.fl_container,mainPage);
		fragmentTransaction.commit();
	}
	
	/**
	 * One handler serves the nav buttons and the top-right button. Each click first deselects
	 * every TextView child of the bottom bar, then chooses a title and fragment. The container is
	 * replaced and committed only when both are set. So the favourites button and a cart click
	 * without login open another activity, leave the current fragment in place and leave all
	 * bottom-bar TextViews deselected.
	 */
	private class MainNavClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			
			FragmentTransaction fragmentTransaction = fragmentMgr.beginTransaction();
			
			for (int i = 0; i < bottomBtns.getChildCount(); ) {
				View child = bottomBtns.getChildAt(i);
				if (child instanceof TextView) 
					child.setSelected(false);
				i++ ;
			}
			
			View curSel = v ;
			String transTag = null ;
			Fragment activityListPager = null ;
			switch (v.getId()) {
			case R.id.tv_activity:
				transTag = "活动" ;
				activityListPager = new ActivityListFragment() ;
				curSel.setSelected(true);
				break;

			case R.id.tv_handpick:
				transTag = "推荐" ;
				activityListPager = new YooxHomeFragment() ;
				curSel.setSelected(true);
				break ;
				
			case R.id.tv_nav:
				transTag = "分类" ;
				activityListPager = new CategoryFragment() ;
				curSel.setSelected(true);
				break ;

			case R.id.tv_cart:
				
				// If getUserInfo returns the marker value, the user counts as logged out and goes
				// to login instead of the cart.
				if(!PrefsUtil.getUserInfo(YGoods_MainAct.this).equals("___no_data___")){
					transTag = "购物车" ;
					activityListPager = new CartFragment() ;
					curSel.setSelected(true);
					break ;
				}else{
					toLoginActivity();
					break ;
				}
				
			case R.id.top_right_3:
					opearCollect();
				break;
			}
			
			if(activityListPager!=null && transTag!=null){
				_setHeaderTitle(transTag) ;
				fragmentTransaction.replace(R.id.fl_container, activityListPager) ;
				fragmentTransaction.commit();
			}
		}
	}
	
	/**
	 * This is a field initializer, so the listener exists before onCreate calls initView.
	 */
	View.OnClickListener lister = new MainNavClickListener();

	/**
	 * Opens the login screen that the app configuration names; its result comes back under
	 * request code 999.
	 */
	void toLoginActivity() {
		try {
			// The login class is loaded by the name the configuration gives. If the class is not
			// found, the stack trace is printed and no screen opens.
			Intent intent = new Intent(this, getClassLoader().loadClass(ClassNameResolver.getLoginClassName(this)));
			intent.putExtra("returnCode", true);
			startActivityForResult(intent, 999);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	/** Opens the favourites list. */
	void opearCollect() {
		startActivity(new Intent(this, SC_MyFavoriteAct.class));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * 刷新价格
	 */
	public void refreshPrice() {
		if (MallData.cart.size() > 0) {
			int cartnums = 0;
			for (int i = 0; i < MallData.cart.size(); i++) {
				cartnums += MallData.cart.get(i).getNum();
			}
			if(cartnums > 0){
				cartNum.setVisibility(View.VISIBLE);
				cartNum.setText("" + cartnums);
			} else {
				cartNum.setVisibility(View.GONE);
			}
		} else {
			cartNum.setVisibility(View.GONE);
		}
	}
	
	@Override
	protected void onDestroy() {
		// The cart is saved first, then the image memory cache is cleared, and super runs last.
		saveCartData();
		imageDownloader.clearMemoryCache();
		super.onDestroy();
	}
	/**
	 * 购物车信息
	 */
	private void saveCartData() {
		SaveData date = new SaveData();
		date.setCart(MallData.cart);
		date.setRecent(MallData.recent);
		// The storage key follows the "API_CMAIL" extra: "API_ASEANCMALL" is stored under that
		// name, the campus and basket values drop their "API_" prefix, and "StoreMallData" is used
		// when the extra is absent. Any other extra value saves nothing.
		if (getIntent().hasExtra("API_CMAIL")) {
			if (getIntent().getStringExtra("API_CMAIL").equals("API_ASEANCMALL")) {
				DataStorage.saveObject(date, "API_ASEANCMALL", this);
			} else if (getIntent().getStringExtra("API_CMAIL").equals("API_campuscmall")) {
				DataStorage.saveObject(date, "campuscmall", this);
			} else if(getIntent().getStringExtra("API_CMAIL").equals("API_basketcmall")){
				DataStorage.saveObject(date, "basketcmall", this);
			}
		} else {
			DataStorage.saveObject(date, "StoreMallData", this);
		}
	}

}
