/*
 * Shows a merchant's details, parsed first from the "jsonData" extra and later from fresh detail
 * answers, and turns taps into server requests. Each answer is matched on the inherited message: a
 * detail answer rebuilds the list, a menu answer opens Coffee_GoodDetailAct for result 51, an
 * order answer opens Coffee_OrderFoodAct and a chef answer opens Food_PersonPage. Every answer
 * then ends the loading view. isOutTake, set by the buttons, picks the takeout flag of goods
 * requests and is copied into the screens opened.
 */
package com.ih.coffee.page;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.ih.coffee.R;
import com.ih.coffee.act.OF_AppFrameAct;
import com.ih.coffee.adapter.ShopDetailAdapter;
import com.ih.coffee.bean.MerchantDetail;
import com.ih.coffee.http.CoffeeApi;
import com.ih.coffee.http.LoadingCallback;
import com.ih.coffee.http.NetDefinition;
import com.ih.coffee.utils.JsonParser;
import com.ih.mallstore.view.ExtendedViewPager;
import com.ih.mallstore.view.LoadingStateView;

public class Food_ShopDetail extends OF_AppFrameAct implements ShopDetailAdapter.OnTapListener {

	/**
	 * setShopDetailList sets this before any tap, callback or activity result reads its id.
	 */
	MerchantDetail detail;
	LoadingStateView loadview;
	CoffeeApi mHandler;
	boolean isOutTake = false;
	private ExtendedViewPager mViewPager;
	private RecyclerView shopDetailList;

	@Override
	public void onTapChief() {
		mHandler.getMerchantChefs(detail.getId());
	}

	@Override
	public void onTapFood(String foodId) {
		mHandler.getGoodsView(foodId);
	}

	private void initHandle() {
		mHandler = new CoffeeApi(this, new LoadingCallback(this, true) {
			@Override
			public void onSuccess(String jsonString) {
				super.onSuccess(jsonString);
				if (message.equals(NetDefinition.OPEN_STORE_DETAIL)) {
					// Like the "jsonData" extra read at start, this detail is parsed as received.
					String result = jsonString;
					setShopDetailList(result);
				} else if (message.equals(NetDefinition.OPEN_STORE_MENU)) {
					Intent intent = new Intent(Food_ShopDetail.this, Coffee_GoodDetailAct.class);
					intent.putExtra("jsonData", jsonString);
					intent.putExtra("Merchant_id", detail.getId());
					intent.putExtra("isOutTake", isOutTake);
					intent.putExtra("shopName", detail.getMerchant_name());
					intent.putExtra("orderSn", detail.getOrder_sn());
					// Request code 51 ties the menu screen to the refresh in onActivityResult.
					startActivityForResult(intent, 51);
				} else if (message.equals(NetDefinition.FATH_PLACE_TOFUSE_ORDER)) {
					Intent intent = new Intent(Food_ShopDetail.this, Coffee_OrderFoodAct.class);
					intent.putExtra("jsonData", jsonString);
					intent.putExtra("merchantName", detail.getName());
					intent.putExtra("isOutTake", isOutTake);
					startActivity(intent);
				}else if (message.equals("ih.xdining.merchant.chef")) {
					Intent intent=new Intent(Food_ShopDetail.this, Food_PersonPage.class);
					intent.putExtra("nextTitle", detail.getMerchant_name()+"厨师列表");
					// Only a title made from the merchant name goes along; Food_PersonPage
					// requests its own chef list.
					startActivity(intent);
				}
				// Runs after every answer, including one that matches no branch.
				loadview.loadFinish(jsonString);
			}

		});

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.food_shopdetail_act);
		_setHeaderTitle("店铺详情");
		initHandle();
		initView();
	}

	private void initView() {
		shopDetailList = (RecyclerView) findViewById(R.id.shopDetailList);
		shopDetailList.setHasFixedSize(true);
		LinearLayoutManager layoutmanger = new LinearLayoutManager(this);
		layoutmanger.setOrientation(LinearLayoutManager.VERTICAL);
		shopDetailList.setLayoutManager(layoutmanger);
		shopDetailList.getRecycledViewPool().setMaxRecycledViews(0, 1);
		RelativeLayout totalFrame = (RelativeLayout) findViewById(R.id.totalFrame);
		loadview = new LoadingStateView(this, totalFrame, new LoadingStateView.GetData() {
			@Override
			public void onSuccess(int preres) {
				// preres 1 reloads the detail. preres 2 loads goods grouped by tag with the flag
				// "1" when isOutTake is true and "0" otherwise.
				if (preres == 1) {
					mHandler.getMerchantDetail(detail.getId());
				} else if (preres == 2) {
					if (isOutTake) {
						mHandler.getGoodsGroupedByTag(detail.getId(), "1");
					} else {
						mHandler.getGoodsGroupedByTag(detail.getId(), "0");
					}
				}
			}
		});
		final String jsonResponse = getIntent().getStringExtra("jsonData");

		// The first detail comes from the extra, with no request; a null or unparseable extra
		// leaves detail unusable for the calls below.
		setShopDetailList(jsonResponse);

		// listener is a field initializer, so it already exists when onCreate runs initView.
		findViewById(R.id.phoneBtn).setOnClickListener(listener);
	}

	/**
	 * Each call builds a new adapter and rewires the buttons; the takeout button is shown and
	 * wired only when is_takeout equals "1".
	 */
	final void setShopDetailList(String jsonResponse){
		detail = JsonParser.parseMerchantDetail(jsonResponse);
		shopDetailList.setAdapter(new ShopDetailAdapter(this, detail, this));

		// 如果支持外卖的商家 增加外卖按钮
		findViewById(R.id.menuBtn).setOnClickListener(listener);
		// getIs_takeout must not return null here, because equals is called on it.
		if (detail.getIs_takeout().equals("1")) {
			findViewById(R.id.outtakeBtn).setOnClickListener(listener);
			findViewById(R.id.outtakeBtn).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.outtakeBtn).setVisibility(View.GONE);
		}
	}

	View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.phoneBtn) {
				// Passes the button's visible text to phone as the number.
				phone(((Button) v).getText().toString());
			} else if (v.getId() == R.id.menuBtn) {
				// menuBtn clears isOutTake before starting the loading view, so a later preres 2
				// asks for goods with the flag "0".
				isOutTake = false;
				loadview.startLoading();
			} else if (v.getId() == R.id.outtakeBtn) {
				isOutTake = true;
				Intent intent = new Intent(Food_ShopDetail.this, Food_DistributionShopList.class);
				intent.putExtra("merchantId", detail.getId());
				intent.putExtra("merchantName", detail.getMerchant_name());
				intent.putExtra("merchantImg", detail.getImg());
				startActivity(intent);
			}
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both codes must be 51, the menu screen's request code. The new detail answer then
		// rebuilds the list through setShopDetailList.
		if (resultCode == 51 && requestCode == 51) {
			// 刷新店铺详情
			mHandler.getMerchantDetail(detail.getId());
		}

	}

}
