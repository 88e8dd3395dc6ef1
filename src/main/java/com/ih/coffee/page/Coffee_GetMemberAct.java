/*
 * Shows member card images in a swipeable pager with a dot indicator, plus an HTML description and
 * a claim button, all driven by intent extras. onCreate reads the "card_list" extra before
 * initView, because the adapter's page count and the indicator's point count both come from that
 * list. Each page is an ImageView built on demand, and its picture URL is the stored picture base
 * followed by the list entry. The button's click goes to MerchantIdClickListener, and server
 * replies arrive through MemberRequestCallback.
 */
package com.ih.coffee.page;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.ih.coffee.R;
import com.ih.coffee.act.OF_AppFrameAct;
import com.ih.coffee.http.CoffeeApi;
import com.ih.coffee.utils.SpUtils;
import com.ih.coffee.view.MessageDialog;
import com.ih.mallstore.view.ScrollPoints;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import com.ih.mallstore.util.DensityUtil;
import com.ih.paywallet.util.BitmapUtils;

public class Coffee_GetMemberAct extends OF_AppFrameAct {
	ViewPager memberCards;
	ImageLoader imageLoader;
	CoffeeApi mHandler;
	MessageDialog dialog;
	/**
	 * Replaced in onCreate by the intent list. If the "card_list" extra is absent,
	 * getStringArrayListExtra yields null and the size() calls in initView fail, so callers must
	 * supply it.
	 */
	ArrayList<String> card_list = new ArrayList<String>();
	private void initHandle() {
		mHandler = new CoffeeApi(this, new MemberRequestCallback(this, this, true));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.getmember_act);
		_setHeaderTitle("会员卡详情");
		card_list = getIntent().getStringArrayListExtra("card_list");
		imageLoader = ImageLoader.getInstance();
		initHandle();
		initView();
	}

	private void initView() {
		memberCards = (ViewPager) findViewById(R.id.memberCards);
		memberCards.setAdapter(new CardPagerAdapter());
		ScrollPoints mScrollPoints = (ScrollPoints) findViewById(R.id.mScrollPoints);
		// Starts the indicator with one point per card and the first point selected, which matches
		// the pager's initial page 0.
		mScrollPoints.initPoints(this, card_list.size(), 0);
		memberCards.setOnPageChangeListener(new PagePointsChangeListener(this, mScrollPoints));
		WebView webView = (WebView) findViewById(R.id.webView);
		webView.clearCache(true);
		final WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setSupportZoom(true); // 支持缩放
		settings.setBuiltInZoomControls(true);
		webView.loadUrl(getIntent().getStringExtra("Url"));
		// The description is loaded with a null base URL, so relative links inside the HTML have
		// no page to resolve against.
		webView.loadDataWithBaseURL(null, getIntent().getStringExtra("description"), "text/html", "utf-8", null);
		findViewById(R.id.getMemberCardBtn).setOnClickListener(new MerchantIdClickListener(this));
	}

	public class CardPagerAdapter extends PagerAdapter {
		private DisplayImageOptions displayOptions;
		private int padding = 0;

		public CardPagerAdapter() {
			// Side padding is 20 dp and top and bottom padding is half that, 10 dp, converted to
			// pixels once and used for every page.
			padding = DensityUtil.dpToPx(Coffee_GetMemberAct.this, 20);
			displayOptions = BitmapUtils.createDisplayOptions(R.drawable.membercard_default);
		}

		@Override
		public int getCount() {
			return card_list.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the ImageView itself as the page key, so an identity
			// comparison is enough.
			return view == object;
		}

		public View createImageView(ViewGroup container, int position) {
			ImageView imageView = new ImageView(Coffee_GetMemberAct.this);
			imageView.setPadding(padding, padding / 2, padding, padding / 2);
			imageLoader.displayImage(SpUtils.getPicUrl(Coffee_GetMemberAct.this) + card_list.get(position),
					imageView, displayOptions);
			container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			return imageView;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			return createImageView(container, position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

	}

}
