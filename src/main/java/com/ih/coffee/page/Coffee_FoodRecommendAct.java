/*
 * Shows recommended dishes in a vertical RecyclerView with swipe-to-refresh and a loading-state
 * overlay. The standard header is hidden in favour of the layout's own back button. A CoffeeApi
 * built with a FoodRecommendCallback is asked for page 1 at the end of initView. Refresh, back and
 * reload taps each go to their own listener, and each listener is given this activity.
 */
package com.ih.coffee.page;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ih.coffee.R;
import com.ih.coffee.act.OF_AppFrameAct;
import com.ih.coffee.bean.FoodBean;
import com.ih.coffee.http.CoffeeApi;
import com.ih.coffee.adapter.RecommendAdapter;
import com.ih.mallstore.view.LoadingStateView;

import java.util.ArrayList;

/**
 * 推荐菜列表
 **/

public class Coffee_FoodRecommendAct  extends OF_AppFrameAct {
	
	CoffeeApi mHandler;
	RecyclerView recommendList;
	RecommendAdapter recommendAdapter;
	private ImageView backBtn;
	SwipeRefreshLayout swipeView;
	ArrayList<FoodBean> foodList=new ArrayList<FoodBean>();
	LoadingStateView loadview;
	int page=0;
	int lastVisibleItem=0;
	boolean loadComplete=false;
	LinearLayoutManager layoutManager;
	
	private void initHandle(){
		FoodRecommendCallback callback=new FoodRecommendCallback(this,this,true);
		mHandler=new CoffeeApi(this,callback);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frag_new_activity);
		
		initHandle();
		// With the header hidden, the layout's buttonBack takes its place and is wired to
		// FinishClickListener below.
		_setHeaderGone();
		initView();
	}
	
	private void initView(){
		swipeView = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
		swipeView.setEnabled(true);
		swipeView.setOnRefreshListener(new FoodRecommendRefreshListener(this));
		
		backBtn=(ImageView) findViewById(R.id.buttonBack);
		backBtn.setVisibility(View.VISIBLE);
		backBtn.setOnClickListener(new FinishClickListener(this));
		
		recommendList=(RecyclerView) findViewById(R.id.mRecyclerView);
		
		layoutManager =new LinearLayoutManager(this);  
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL) ;  
        recommendList.setLayoutManager(layoutManager);
		
		RelativeLayout frameLayout=(RelativeLayout) findViewById(R.id.totalFrame);
		// The loading view lays its states over totalFrame, and ReloadClickListener handles retry
		// taps.
		loadview=new LoadingStateView(this, frameLayout,new ReloadClickListener(this));
		
		// initHandle has already run in onCreate, so mHandler is set by the time page 1 is
		// requested here.
		mHandler.getRecommendGoods(1);
		loadview.showLoading();
	}
	
}
