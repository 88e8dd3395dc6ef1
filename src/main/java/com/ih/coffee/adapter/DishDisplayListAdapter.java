/*
 * Two-row adapter for one FoodBean: row 0 is a header with the merchant and dish names sized to
 * nearly the whole screen, and row 1 holds the dish description, rating, price and an add button.
 * The click listeners built for the merchant name and the add button receive this adapter, which
 * holds the DishActionListener given at construction.
 */
package com.ih.coffee.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.coffee.R;
import com.ih.coffee.bean.FoodBean;
import com.ih.paywallet.util.CommonUtils;
import com.ih.coffee.utils.ScreenUtils;
import com.ih.mallstore.util.DensityUtil;

public class DishDisplayListAdapter extends BaseAdapter {

	DishActionListener cb;

	public interface DishActionListener {
		void onAddDishClick();

		void onDetailClick();
	};

	public DishDisplayListAdapter(Activity mContext, FoodBean mdetail,
			DishActionListener listener) {
		this.mContext = mContext;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.stuff = mdetail;
		this.cb = listener;
	}

	private Activity mContext;
	private LayoutInflater mInflater;
	private FoodBean stuff;

	@Override
	public int getCount() {
		// The count is fixed at two whatever the data, matching the two branches in getView.
		return 2;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view;
		// Every call inflates a new view and ignores convertView, so the WebView in row 1 loads
		// the description again each time that row is bound.
		if (position == 0) {
			view = mInflater.inflate(R.layout.food_item_top, null);

			RelativeLayout top = (RelativeLayout) view
					.findViewById(R.id.blankLayout);
			TextView nameTxt = (TextView) view.findViewById(R.id.nameTxt);
			nameTxt.setOnClickListener(new DishSecondaryClickListener(this));
			nameTxt.setText(stuff.getMerchant_name());

			TextView dishName = (TextView) view.findViewById(R.id.dishName);
			dishName.setText(stuff.getName());

			// The header is as wide as the screen and as tall as the screen height minus the pixel
			// value DensityUtil gives for 30dp.
			int width = ScreenUtils.getScreenWidth(mContext);
			int height = ScreenUtils.getScreenHeight(mContext)
					- DensityUtil.dpToPx(mContext, 30.0F);
			top.setLayoutParams(new LinearLayout.LayoutParams(width, height));

		} else {
			view = mInflater.inflate(R.layout.food_item_detail, null);
			WebView webView = (WebView) view.findViewById(R.id.dishDetail);
			// Colour 0 is fully transparent, so the row background shows behind the page; with a
			// null base URL, relative links in the description HTML resolve against no site.
			webView.setBackgroundColor(0);
			webView.clearCache(true);
			WebSettings settings = webView.getSettings();
			settings.setJavaScriptEnabled(true);
			webView.loadDataWithBaseURL(null, stuff.getDesc(), "text/html",
					"utf-8", null);

			RatingBar talkBar = (RatingBar) view.findViewById(R.id.ratingBar);
			talkBar.setRating(stuff.getHot_star());

			TextView dishPrice = (TextView) view.findViewById(R.id.dishPrice);
			dishPrice.setText(CommonUtils.formatIntegerIfWhole(stuff.getPrice()));

			Button addDishBtn = (Button) view.findViewById(R.id.addDishBtn);
			addDishBtn.setOnClickListener(new DishPrimaryClickListener(this));

		}
		return view;
	}

}
