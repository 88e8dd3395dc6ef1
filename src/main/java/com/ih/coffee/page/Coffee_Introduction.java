/*
 * Full-screen introduction page that parses image entries from the "Scoffee" extra and lists them
 * in a vertical RecyclerView. It hands the same list, the screen size, the RecyclerView, the
 * adapter and the arrow to IntroductionView, which coordinates them. Leaving the page clears the
 * image loader's memory cache.
 */
package com.ih.coffee.page;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ih.coffee.R;
import com.ih.coffee.act.OF_AppFrameAct;
import com.ih.coffee.adapter.AboutAdapter;
import com.ih.coffee.bean.TenStringBean;
import com.ih.coffee.utils.JsonParser;
import com.ih.coffee.utils.ScreenUtils;
import com.ih.coffee.view.IntroductionView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class Coffee_Introduction extends OF_AppFrameAct {

	private RecyclerView recyclerView;
	private ImageView arrowdown;
	IntroductionView imageLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.coffee_introduction);
		_setHeaderGone();
		ArrayList<TenStringBean> coffeelist = JsonParser.parseIntroImages(getIntent().getStringExtra("Scoffee"));
		arrowdown = (ImageView) findViewById(R.id.arrowFrame);
		// The arrow starts with the upward image. IntroductionView receives this view so it can
		// change the arrow later.
		arrowdown.setBackgroundResource(R.drawable.arrow_up1);
		recyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
		recyclerView.setHasFixedSize(true);
		LinearLayoutManager llm = new LinearLayoutManager(this);
		llm.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(llm);
		// At most one recycled view of type 0 is kept in the pool, so views scrolled off screen
		// are not held in memory in numbers.
		recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 1);
		AboutAdapter adapter = new AboutAdapter(this, coffeelist);
		recyclerView.setAdapter(adapter);
		imageLayout = (IntroductionView) findViewById(R.id.imageLayout);
		imageLayout.setImages(coffeelist, ScreenUtils.getScreenWidth(this), ScreenUtils.getScreenHeight(this),
				recyclerView, adapter, this, arrowdown);
		findViewById(R.id.intro_back).setOnClickListener(new IntroductionBackListener(this));
	}

	@Override
	protected void onDestroy() {
		ImageLoader.getInstance().clearMemoryCache();// 清除内存
		// Cached bitmaps are released first, so the collection request can reclaim them before the
		// base teardown runs.
		System.gc();
		super.onDestroy();
	}

}
