/*
 * Shows the user's member cards in a ScrollCardView. The cards are built at once from the
 * "jsonData" extra when it is present; otherwise they are requested through CoffeeApi, with
 * results going to MemberCardListResponseHandler. The image loader's memory cache is cleared on
 * both onResume and onStop.
 */
package com.ih.coffee.page;

import android.os.Bundle;

import com.ih.coffee.R;
import com.ih.coffee.act.OF_AppFrameAct;
import com.ih.coffee.bean.CardInfo;
import com.ih.coffee.http.CoffeeApi;
import com.ih.coffee.utils.JsonParser;
import com.ih.coffee.utils.ScreenUtils;
import com.ih.coffee.view.ScrollCardView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class Coffee_MemberCardList extends OF_AppFrameAct {
	ScrollCardView mScrollCards;
	ArrayList<CardInfo> datas = new ArrayList<CardInfo>();
	private CoffeeApi mHandler;

	private void initHandle() {
		mHandler = new CoffeeApi(this, new MemberCardListResponseHandler(this, this, true));

	}

	@Override
	protected void onStop() {
		super.onStop();
		ImageLoader.getInstance().clearMemoryCache();
	}

	@Override
	protected void onResume() {
		super.onResume();
		ImageLoader.getInstance().clearMemoryCache();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.member_cardlist);
		_setHeaderTitle("我的会员卡");
		if (getIntent().hasExtra("jsonData")) {
			datas = JsonParser.parseMemberCards(getIntent().getStringExtra("jsonData"));
			mScrollCards = (ScrollCardView) findViewById(R.id.scrollCardView);
			// The screen width is passed so the card view can size cards to the display.
			mScrollCards.initCards(this, datas, ScreenUtils.getScreenWidth(this), 8);
		} else {
			initHandle();
			mHandler.getUserList();
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Runs on every focus change, but acts only on the jsonData path, where onCreate assigned
		// mScrollCards. By the time the window has focus, the cards have been laid out.
		if (getIntent().hasExtra("jsonData")) {
			mScrollCards.setFirstScale();
		}
	}

}
