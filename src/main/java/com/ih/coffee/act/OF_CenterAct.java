/*
 * Personal-center menu screen: it sets the layout and title, builds a CoffeeApi bound to a
 * CenterRequestCallback, and sends taps on six menu entries through one shared
 * CenterClickListener.
 */
package com.ih.coffee.act;

import android.os.Bundle;
import android.view.View;

import com.ih.coffee.R;
import com.ih.coffee.http.CoffeeApi;

/**
 * 个人中心
 */
public class OF_CenterAct extends OF_AppFrameAct {

	
	CoffeeApi mHandler;
	String order_type = "";
	
	/**
	 * Created when the field is initialized, before onCreate, so initView can attach it straight
	 * away.
	 */
	View.OnClickListener listener = new CenterClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.of_center_menu);
		_setHeaderTitle("我的食库");

		initHandle();
		initView();
		
	}
	
	private void initHandle() {
		mHandler = new CoffeeApi(OF_CenterAct.this, new CenterRequestCallback(this, OF_CenterAct.this, true));
	}

	private void initView() {
		
		findViewById(R.id.center_orderfood).setOnClickListener(listener);
		findViewById(R.id.center_outtake).setOnClickListener(listener);
		findViewById(R.id.center_myorders).setOnClickListener(listener);
		findViewById(R.id.center_membercard).setOnClickListener(listener);
		findViewById(R.id.center_coupon).setOnClickListener(listener);
		findViewById(R.id.servicePhone).setOnClickListener(listener);
		
	}
	
}
