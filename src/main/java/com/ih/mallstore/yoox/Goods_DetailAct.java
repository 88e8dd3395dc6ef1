/*
 * Shows one product's detail page. onCreate binds the views, builds the request object and asks it
 * to load the good by the "id" or "code" intent extra. initData expects the detail field to be
 * filled first. It then fills the texts, the image pager with its page dots, the attribute and
 * property rows and a two-column recommendation grid, and wires one shared click listener to the
 * buttons. onResume refreshes the cart badge and reloads the detail once when pressCollection has
 * been set.
 */
package com.ih.mallstore.yoox;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.transition.Explode;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.mallstore.R;
import com.ih.mallstore.bean.GoodBean;
import com.ih.mallstore.bean.GoodDetailBean;
import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.bean.TopicItemBean;
import com.ih.mallstore.handler.MallStoreRequest;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.util.DensityUtil;
import com.ih.mallstore.util.ScreenInfo;
import com.ih.mallstore.view.BounceScrollView;
import com.ih.mallstore.view.CustomDialog;
import com.ih.mallstore.view.GoodSpecDialog;
import com.ih.mallstore.view.Move2LinearLayout;
import com.ih.mallstore.view.ScrollPoints;
import com.ih.paywallet.view.StatusBarUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sina.weibo.sdk.api.share.IWeiboHandler;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helper listener and handler classes receive this activity and use its package-private fields, so
 * renaming or hiding those fields affects them.
 */
public class Goods_DetailAct extends Activity implements IWeiboHandler{
	
	@SuppressWarnings("unused")
	ImageView app_back;
	ImageButton app_home;
	Button buyBtn, storeBtn;
	RelativeLayout typeLayout;
	LinearLayout hederLayout, animaLayout;
	BounceScrollView scroll;
	private float scale = 1f;
	@SuppressWarnings("unused")
	TextView goodprices, promotionTxt, store_good_original_price;
	TextView goodCode;
	TextView store_good_price;
	TextView store_detail_name;
	TextView store_storename;
	TextView addtocart;
	TextView typeTxt;
	ViewPager mViewPager;
	RelativeLayout galleryLayout;
	WebView store_good_detail;
	@SuppressWarnings("unused")
	Move2LinearLayout detaillayout;
	CustomDialog dialog;
	View designerClick;
	@SuppressWarnings("unused")
	boolean pressCollection = false;
	int GalleryHeight = 0;
	/**
	 * One GoodsDetailClickListener instance is shared by the back button in setHeader and every
	 * button that initData wires.
	 */
	View.OnClickListener listener = new GoodsDetailClickListener(this);
	GoodBean gooditem = null;
	int nextType = 0;
	ArrayList<TopicItemBean> recommendGoods;
	/**
	 * Holds whichever extra started the load, so it may be a product code rather than an id.
	 */
	String id = "";
	LinearLayout attrLayout;
	LinearLayout gooddetailLayout;
	LinearLayout recommentLayout;
	private GridView goodGridlist;
	LinearLayout propInfoLayout;
	GoodSpecDialog typedialog;
	TextView fahuo, stock, tuihuan;
	GoodDetailBean detail;
	@SuppressWarnings("unused")
	LinearLayout bottomlayou;
	@SuppressWarnings("unused")
	TextView goodlabel, store_brand, goodYunfei, goodDetail;
	@SuppressWarnings("unused")
	WebView storeNotice;
	LinearLayout store_labellayout, store_brandlayout, noticeLayout,
			promotionLayout;
	/**
	 * Set to 50dp in pixels at the end of onCreate; startAnimation uses it to offset the
	 * animation's start point from the add button.
	 */
	private int topHeight = 0;
	private String uri = "";
	/**
	 * Path of the first large picture; startAnimation loads uri + animaImg. Both stay empty when
	 * the detail has no pictures.
	 */
	private String animaImg = "";
	AnimaView animaView;
	@SuppressWarnings("unused")
	TextView title, goodbrand;
	TextView cartNum;
	ImageButton collectBtn, detailBtn, shareBtn, cartBtn;
	Button addBtn;
	MallStoreRequest goodshandler;
	
	/**
	 * Must run before any loadYooxGoodsDetail call, because those calls go through goodshandler.
	 */
	private void initHandler() {
		goodshandler = new MallStoreRequest(this, new GoodsDetailHandler(this, this));
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// The content-transition window feature has to be requested before setContentView,
			// which is why this block comes first.
			getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
			// Explode transitions for shared elements
			getWindow().setSharedElementEnterTransition(new Explode());
			getWindow().setSharedElementExitTransition(new Explode());
		}
		setContentView(R.layout.goods_detail);
		StatusBarUtil.setTranslucentStatus(this);
		// 400dp converted to pixels; initData later hands it to the scroll listener as its
		// threshold.
		GalleryHeight = DensityUtil.dpToPx(this, 400);
		initHandler();
		initView();
		setHeader();
		// The "id" extra wins over "code". With neither extra, no request is made and the page
		// stays unfilled.
		if (getIntent().hasExtra("id")) {
			id = getIntent().getStringExtra("id");
			goodshandler.loadYooxGoodsDetail(id);
		} else if (getIntent().hasExtra("code")) {
			id = getIntent().getStringExtra("code");
			goodshandler.loadYooxGoodsDetail(id);
		}
		topHeight = DensityUtil.dpToPx(this, 50);
	}

	private void setHeader() {
		app_back = (ImageView) findViewById(R.id.app_back);
		app_back.setOnClickListener(listener);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
        // The image loader is initialised on every resume, before any pager image is displayed.
        AppUtils.initImageLoader(this);
		refreshItemNum();

		ScreenInfo.cacheScreenMetrics(this);
		// When pressCollection is set, the detail is requested again so the page shows fresh data.
		// The flag is then cleared so the reload happens only once.
		if (pressCollection) {

			if (getIntent().hasExtra("id")) {
				id = getIntent().getStringExtra("id");
				goodshandler.loadYooxGoodsDetail(id);
			} else if (getIntent().hasExtra("code")) {
				id = getIntent().getStringExtra("code");
				goodshandler.loadYooxGoodsDetail(id);
			}
			pressCollection = false;
		}
	}
	
	
	 /**
	  * Sums getNum over every cart entry for the badge; e.g. entries with 2 and 3 show "5". An
	  * empty cart hides the badge. cartNum must already be bound by initView.
	  */
	 final void refreshItemNum() {
    	if (MallData.cart.size() > 0) {
    		int total = 0;
    		for(int i = 0;i<MallData.cart.size();i++){
    			total += MallData.cart.get(i).getNum();
    		}
    		cartNum.setText(total + "");
    		cartNum.setVisibility(View.VISIBLE);
    	}else{
    		cartNum.setVisibility(View.GONE);
    	}
    }
	 
	 @SuppressLint("JavascriptInterface") @SuppressWarnings("deprecation")
	final void initData(){
		 if(detail.getL_pic().size() > 0){
				animaImg = detail.getL_pic().get(0);
				uri = AppUtils.getPicBaseUrl(this,animaImg);
			}
		 
		 	typedialog = new GoodSpecDialog(this, detail, new GoodsSpecSelectListener(this));
			typeLayout.setOnClickListener(listener);
			addBtn.setOnClickListener(listener);
			buyBtn.setOnClickListener(listener);
			shareBtn.setOnClickListener(listener);
			cartNum.setOnClickListener(listener);
			cartBtn.setOnClickListener(listener);
			collectBtn.setOnClickListener(listener);
			storeBtn.setOnClickListener(listener);
			// attrs holds a JSON object text. A parse failure is only printed, and the rest of the
			// page is still filled.
			if(detail.getAttrs().length() > 0) {
				try {
					addAttrInfo();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			Spanned text = Html.fromHtml(detail.getDescription());
			goodDetail.setText(text);
			goodCode.setText(detail.getCode());
			if(detail.getBrand().length() > 0) {
				store_brand.setText(detail.getBrand());
			}
			// Prefixes the price with the fullwidth yen sign.
			store_good_price.setText("\uffe5"+detail.getPrice());
			store_detail_name.setText(detail.getName());
			ImagePagerAdapter mAdapter = new ImagePagerAdapter(detail.getL_pic());
			mViewPager.setAdapter(mAdapter);
			// Only the exact string "0" means not collected; any other value shows the selected
			// icon.
			if(detail.getIs_collected().equals("0")) {
				collectBtn.setImageResource(R.drawable.collect_normal);
			}else {
				collectBtn.setImageResource(R.drawable.collect_selected);
			}
			AppUtils.showStrikePrice(detail.getPrice(), detail.getOriginal_price(), store_good_original_price);
			
			//add the points;
		       ScrollPoints points = new ScrollPoints(this);  
		       // One dot per picture, with the pager's current page highlighted first.
		       points.initPoints(this, detail.getL_pic().size(), mViewPager.getCurrentItem()); 
		        
		        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);  
		        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		        lp.bottomMargin = 15 ; // margin in pixels, not dps 
		        galleryLayout.addView(points, lp);
		        
		        // The page-change listener gets the dots so it can move the highlight as pages
		        // turn.
		        mViewPager.setOnPageChangeListener(new GoodsDetailPageChangeListener(this, points));
		        
		        
			scroll.setListener(GalleryHeight, new GoodsDetailScrollListener(this));

			
			// Property rows come before the recommendation grid is added below them.
			addPropInfo();
			addRecommendGoods();
	 }
	 
	 @SuppressWarnings("deprecation")
	private void addAttrInfo() throws JSONException {
		int gridMaxWidth = DensityUtil.dpToPx(this, 90);
		int topMargin = DensityUtil.dpToPx(this, 5);
		int black1 = this.getResources().getColor(R.color.detail_text_dark);
		int black2 = this.getResources().getColor(R.color.detail_text_dark);
		JSONObject json = new JSONObject(detail.getAttrs());
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				gridMaxWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
		Iterator<?> sIterator = json.keys();
		while (sIterator.hasNext()) {
			LinearLayout layout = new LinearLayout(this);
			layout.setPadding(0, topMargin, 0, 0);
			String key = (String) sIterator.next();
			TextView type = new TextView(this);
			type.setSingleLine();
			type.setEllipsize(TextUtils.TruncateAt.END);
			type.setTextColor(black1);
			type.setTextSize(16);
			type.setLayoutParams(lp);
			type.setText(key);
			TextView value = new TextView(this);
			value.setTextSize(14);
			value.setTextColor(black2);
			value.setText(json.getString(key));
			layout.addView(type);
			layout.addView(value);
			attrLayout.addView(layout);
		}
		// The section gets twice the 5dp row padding above it.
		attrLayout.setPadding(0, topMargin*2, 0, 0);
	}

	/**
	 * Start point is the add button's screen position shifted right by half of topHeight and up by
	 * all of it. E.g. a button at (600, 1800) with topHeight 150px gives (675, 1650). The end x is
	 * a third of the cart button's width.
	 */
	protected void startAnimation() {
    	int[] location= new int[2];
    	addBtn.getLocationOnScreen(location);
    	
		int offsetX = location[0] + topHeight/2;
    	int offsetY = location[1] - topHeight;
    	
    	int endX = cartBtn.getWidth()/3;
    	animaView.setData(offsetX, offsetY, uri + animaImg, endX);
    }

	 @SuppressWarnings("deprecation")
	private void addPropInfo() {
		int gridMaxWidth = DensityUtil.dpToPx(this, 85);
		int black1 = this.getResources().getColor(R.color.detail_text_dark);
		int black2 = this.getResources().getColor(R.color.detail_text_gray);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				gridMaxWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
		for(int j = 0; j < detail.getPropInfo().size(); j++) {
			LinearLayout layout = new LinearLayout(this);
			// Top padding is a tenth of the label width, about 8.5dp in truncated pixels.
			layout.setPadding(0, gridMaxWidth/10, 0, 0);
			String[] proInfo = detail.getPropInfo().get(j).split(":");

			TextView type = new TextView(this);
			type.setSingleLine();
			type.setEllipsize(TextUtils.TruncateAt.END);
			type.setTextColor(black1);
			type.setTextSize(14);
			type.setLayoutParams(lp);
			type.setText(proInfo[0]);
			TextView value = new TextView(this);
			value.setTextSize(14);
			value.setTextColor(black2);
			String vInfo = "";
			// With more than two pieces, the value rejoins pieces 1 onward without the colons,
			// e.g. "Time:10:30" gives label "Time" and value "1030". With exactly two pieces the
			// second is the value. With no colon the value stays empty.
			if(proInfo.length > 2) {
				for(int i = 1;i<proInfo.length;i++){
					vInfo += proInfo[i];
				}
			}else {
				if(proInfo.length > 1) {
					vInfo = proInfo[1];
				}
			}
			value.setText(vInfo);
			layout.addView(type);
			layout.addView(value);
			propInfoLayout.addView(layout);
		}
	}
	 
	/**
	 * Builds a two-column grid of the recommended goods and adds it to recommend_layout with an
	 * explicit height.
	 */
	private void addRecommendGoods() {
		recommendGoods = detail.getRecommend_goods();
		goodGridlist = new GridView(this);
		goodGridlist.setNumColumns(2);
		goodGridlist.setFadingEdgeLength(0);
		GoodsListAdapter mAdapter = new GoodsListAdapter(this, recommendGoods, false);
		goodGridlist.setAdapter(mAdapter);
		goodGridlist.setOnItemClickListener(new RecommendItemClickListener(this));
		
		// Row count is the item count divided by two, rounded up; e.g. 5 goods gives 2 + 1 = 3
		// rows.
		int row = recommendGoods.size()/2 + recommendGoods.size() % 2;
		
		// The height is rows times the adapter's item height plus 15 pixels, so the grid's full
		// height is set by the item count.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, row * (mAdapter.getItemHeight())+15);
		((LinearLayout) findViewById(R.id.recommend_layout)).addView(goodGridlist, layoutParams);
	}

	/**
	 * Binds the layout's views and must run before setHeader, refreshItemNum and initData, which
	 * use these fields. It also stretches an AnimaView over anima_container for the add-to-cart
	 * animation.
	 */
	private void initView() {
		mViewPager = (ViewPager) findViewById(R.id.goods_viewpager);
		goodlabel = (TextView) findViewById(R.id.good_label);
		propInfoLayout = (LinearLayout) findViewById(R.id.prop_info_layout);
		animaLayout = (LinearLayout) findViewById(R.id.anima_layout);
		buyBtn = (Button) findViewById(R.id.buy_btn);
		shareBtn = (ImageButton) findViewById(R.id.share_btn);
		scroll = (BounceScrollView) findViewById(R.id.scroll);
		typeLayout = (RelativeLayout) findViewById(R.id.type_layout);
		goodDetail = (TextView) findViewById(R.id.good_detail);
		attrLayout = (LinearLayout) findViewById(R.id.attr_layout);
		collectBtn = (ImageButton) findViewById(R.id.collect_btn);
		cartBtn = (ImageButton) findViewById(R.id.cart_btn);
		cartNum = (TextView) findViewById(R.id.cart_num);
		storeBtn = (Button) findViewById(R.id.store_btn);
		addBtn = (Button) findViewById(R.id.add_btn);
		
		typeTxt = (TextView) findViewById(R.id.type_txt);
		fahuo = (TextView) findViewById(R.id.fahuo);
		store_brand = (TextView) findViewById(R.id.store_brand);
		stock = (TextView) findViewById(R.id.stock);
		tuihuan = (TextView) findViewById(R.id.tuihuan);
		goodCode = (TextView) findViewById(R.id.good_code);
		goodYunfei = (TextView) findViewById(R.id.good_yunfei);
		store_good_detail = (WebView) findViewById(R.id.store_good_detail);
		store_good_price = (TextView) findViewById(R.id.store_good_price);
		store_storename = (TextView) findViewById(R.id.store_storename);
		store_detail_name = (TextView) findViewById(R.id.store_detail_name);
		bottomlayou = (LinearLayout) findViewById(R.id.bottom_layout);
		promotionTxt = (TextView) findViewById(R.id.promotion_txt);
		storeNotice = (WebView) findViewById(R.id.store_notice);
		store_good_original_price = (TextView) findViewById(R.id.store_good_original_price);
		store_labellayout = (LinearLayout) findViewById(R.id.store_labellayout);
		galleryLayout = (RelativeLayout) findViewById(R.id.gallery_layout);
		store_brandlayout = (LinearLayout) findViewById(R.id.store_brandlayout);
		noticeLayout = (LinearLayout) findViewById(R.id.notice_layout);
		promotionLayout = (LinearLayout) findViewById(R.id.promotion_layout);
		
		RelativeLayout mlayout = (RelativeLayout) findViewById(R.id.anima_container);
		
		animaView = new AnimaView(this);
		RelativeLayout.LayoutParams animationLayout = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		mlayout.addView(animaView, animationLayout);
	}
	

	@SuppressWarnings("deprecation")
	class ImagePagerAdapter extends PagerAdapter {

		final Goods_DetailAct activity = Goods_DetailAct.this;
		ImageLoader imageLoader = ImageLoader.getInstance();
		private Context context;
		DisplayImageOptions displayOptions;
		private ArrayList<String> imageUrls;
		@SuppressWarnings("unused")
		private int lastPage;

		@Override
        public Object instantiateItem(ViewGroup container, int position){
                return createView(container, position);
        }

		public ImagePagerAdapter(ArrayList<String> imageUrls) {
			super();
			// Empties the loader's memory cache each time an adapter is built.
			imageLoader.clearMemoryCache();
			this.context = Goods_DetailAct.this;
			this.imageUrls = imageUrls;
			// RGB_565 decodes with two bytes per pixel and no alpha, halving bitmap memory against
			// ARGB_8888.
			displayOptions = new DisplayImageOptions.Builder()
					.cacheInMemory(true).cacheOnDisc(true)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.build();
		}

		@Override
		public int getCount() {
			return imageUrls.size();
		}

		public View createView(ViewGroup container, final int position) {
			ImageView imageView = new ImageView(container.getContext());
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// Full image address is the base URL for the path followed by the path itself.
			imageLoader.displayImage(AppUtils.getPicBaseUrl(context,imageUrls.get(position))+imageUrls.get(position), imageView);
			container.addView(imageView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			// The click listener gets the adapter and the page index of the tapped image.
			imageView.setOnClickListener(new GalleryImageClickListener(this, position));
			return imageView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the view that createView added. isViewFromObject can use identity because
			// that same view was returned as the key.
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}


	/**
	 * Only passes results on to the superclass; nothing here reacts to them.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

}
