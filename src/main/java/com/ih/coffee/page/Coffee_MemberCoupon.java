/*
 * Shows the member's coupons in a vertical RecyclerView. The coupon JSON comes either from the
 * launching intent's jsonData extra, which initView parses at once, or from a getCouponList
 * request whose response is handled by a MemberCouponResponseHandler built around this activity.
 */
package com.ih.coffee.page;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ih.coffee.R;
import com.ih.coffee.act.OF_AppFrameAct;
import com.ih.coffee.adapter.CouponAdapter;
import com.ih.coffee.bean.CouponBean;
import com.ih.coffee.http.CoffeeApi;
import com.ih.coffee.utils.JsonParser;
import com.ih.mallstore.view.LoadingStateView;

import java.util.ArrayList;

public class Coffee_MemberCoupon extends OF_AppFrameAct {

	private CoffeeApi mHandler;
	String jsonData = "";
	private RecyclerView recyclerView;
	private LoadingStateView loadview;

	private void initHandle() {
		mHandler = new  CoffeeApi(this, new MemberCouponResponseHandler(this, this, true));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frag_newlist_yoox_new);
		_setHeaderTitle("优惠券");
		initHandle();
		recyclerView = (RecyclerView)findViewById(R.id.goodGridlist);
		recyclerView.setHasFixedSize(true);
		
		LinearLayoutManager linearLayoutManager= new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(linearLayoutManager);
		
		// The layout manager is set first so that initView can attach an adapter. Without the
		// extra, no adapter is set here and the coupon list is requested instead.
		if(getIntent().hasExtra("jsonData")){
			jsonData = getIntent().getStringExtra("jsonData");
			initView();
		}else{
			mHandler.getCouponList();
		}		
	}
	/**
	 * Parses whatever jsonData currently holds and replaces the adapter with one over the parsed
	 * coupons, so jsonData must be set before this is called.
	 */
	final void initView(){		
		ArrayList<CouponBean> list = JsonParser.parseCoupons(jsonData);			
		recyclerView.setAdapter(new CouponAdapter(this, list));			
	}
}
