/*
 * Sets up the shop list screen in a fixed order: the request handler first, then the list and
 * loading view, then a reset of the stored table code, and last the home page request. A preres of
 * 1 from the loading view's callback repeats that request, and 2 does nothing.
 */
package com.ih.coffee.page;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.ih.coffee.R;
import com.ih.coffee.act.OF_AppFrameAct;
import com.ih.coffee.adapter.FoodHomeAdapter;
import com.ih.coffee.http.CoffeeApi;
import com.ih.coffee.http.LoadingCallback;
import com.ih.coffee.http.NetDefinition;
import com.ih.impl.util.PrefsUtil;
import com.ih.mallstore.view.ExtendedViewPager;
import com.ih.mallstore.view.LoadingStateView;
import com.ih.paywallet.view.StatusBarUtil;

/**
 * Shop list page. All three handled responses pass the raw JSON to the loading view; the home page
 * answer also fills the list through FoodHomeAdapter.
 */
public class Food_MainPage extends OF_AppFrameAct {
	private ExtendedViewPager mViewPager;

	LoadingStateView loadview;
	CoffeeApi mHandler;
	RecyclerView recyclerView;
	private void initHandle () {
		mHandler = new CoffeeApi(this,new LoadingCallback(this,false) {
			@Override
			public void onSuccess(String jsonString) {
				super.onSuccess(jsonString);
				if (message.equals(NetDefinition.FATH_PLACE_BYMERCHANT_LIST)){
					loadview.loadFinish(jsonString);
					recyclerView.setAdapter(new FoodHomeAdapter(Food_MainPage.this, jsonString));
				}else if (message.equals(NetDefinition.FATH_PLACE_MTSHOP_LIST)){
					loadview.loadFinish(jsonString);
				}else if (message.equals(NetDefinition.OPEN_STORE_DETAIL)){
					loadview.loadFinish(jsonString);
				}
			}
		});
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTranslucentStatus(this);
		setContentView(R.layout.frag_newlist_yoox_new);
        _setHeaderGone();
        // initHandle must come before initView because the loading view's callback calls mHandler.
        // The request comes last because its answer writes to loadview and recyclerView.
        initHandle();
        initView();
        // Overwrites any stored "QRTableCode" with a fixed marker string every time this screen is
        // created.
        PrefsUtil.putString(this,"QRTableCode","___no_data___");
        mHandler.getHomepage();
    }

    private void initView() {
		View back = findViewById(R.id.round_app_back_imagebtn);
		back.setVisibility(View.VISIBLE);
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

		recyclerView = (RecyclerView) findViewById(R.id.goodGridlist);
		recyclerView.setHasFixedSize(true);
		LinearLayoutManager layoutmanger = new LinearLayoutManager(this);
		layoutmanger.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutmanger);
		// Keeps at most one spare view of type 0 in the recycle pool.
		recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 1);

		RelativeLayout totalFrame = (RelativeLayout) findViewById(R.id.totalFrame);
		// The callback's preres argument selects the action; only 1 issues a request.
		loadview = new LoadingStateView(this,totalFrame, new LoadingStateView.GetData() {
			@Override
			public void onSuccess(int preres) {
				if(preres == 1){
					mHandler.getHomepage();
				}else if(preres == 2){

				}
			}
		});
		loadview.startLoading();
    }
}
