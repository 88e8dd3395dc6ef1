/*
 * Shows products in a two-column pull-to-refresh grid. The "type" extra picks the source: keyword
 * search, a store's recommended goods, a store's full sorted list or an activity's products.
 * onCreate builds the views and the price-order popup, then requestFirst sends the first-page
 * request through MallStoreRequest, whose replies go to GridSearchResultHandler. Order buttons,
 * popup choices, item taps, pulls to refresh and retries each go to a listener that is given this
 * activity. For activity products, the shared cart and recent lists are saved when the screen is
 * destroyed.
 */
package com.ih.mallstore.act;

import com.ih.mallstore.R;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.mallstore.bean.ActivityDetailBean;
import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.bean.SaveData;
import com.ih.mallstore.bean.TopicItemBean;
import com.ih.mallstore.handler.MallStoreRequest;
import com.ih.mallstore.pullgrid.PullToRefreshGridView;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.util.DataStorage;
import com.ih.mallstore.view.LoadingStateView;
import com.ih.mallstore.yoox.GoodsListAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 商品表格搜索、筛选、及列表结果
 */
public class SGoods_GridSearchResult extends SMallAppFrameAct {

	TextView lowerLayout;
	TextView higherLayout;
	private Intent lastIntent;
	int type = 0;
	String store_id = "";
	String search_word = "";
	PopupWindow pop;
	String pageSize = "10";
	String orderby = "1";
	String setOrderby = "1";
	boolean isLower = true;
	PullToRefreshGridView gridlist;
	private GridView mGridView;
	TextView promptTxt;
	Button topBtn1, topBtn2, topBtn3, topbtn;
	TextView adsTxt;
	GoodsListAdapter adapter;
	LoadingStateView loadview;
	int currentpage = 0;
	private int totalpage = 1 ;
	ArrayList<TopicItemBean> datalist = new ArrayList<TopicItemBean>();
	ActivityDetailBean ads = new ActivityDetailBean();

	private int scrollstatus = 0;
	private String id = "";
	private int first = 0;
	private DisplayImageOptions options;
	private ImageLoader imageDownloader = ImageLoader.getInstance();
	/**
	 * The listeners and the request helper are built in field initializers with this, before
	 * onCreate runs, so they exist when initView attaches them.
	 */
	View.OnClickListener listener = new GridSearchOrderClickListener(this);

	
	View.OnClickListener menulistener = new GridSearchFilterClickListener(this);

	MallStoreRequest handler = new MallStoreRequest(this, new GridSearchResultHandler(this, this));

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grid_search_result);
		initView();
		lastIntent = getIntent();
		type = lastIntent.getIntExtra("type", 0);
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.loading_layout);
		loadview = new LoadingStateView(this, layout, new GridSearchRetryListener(this));
		requestFirst(type);

	}

	/**
	 * Every first request asks for page "1" with the page size field "10". Type 0 also sends the
	 * keyword, the isLower direction and orderby, and it is the only type that shows the search
	 * order bar and recolors the header. Any type other than 0 shows the loading view, including
	 * values outside 0 to 3, which send no request.
	 */
	final void requestFirst(int type) {
		switch (type) {
		case 0:
			search_word = lastIntent.getStringExtra("search");
			handler.searchProducts(search_word, pageSize, "1", isLower,
					orderby);
			_setHeaderTitle(search_word);
			_setHeaderBackground(R.color.search_header_bg);
			findViewById(R.id.search_order_bar).setVisibility(View.VISIBLE);
			break;
		case 1:
			store_id = lastIntent.getStringExtra("store_id");
			handler.loadStoreGoods(store_id, "1", pageSize);
			_setHeaderTitle("推荐商品");
			break;
		case 2:
			store_id = lastIntent.getStringExtra("store_id");
			handler.loadStoreGoodsSorted(store_id, pageSize, 1, 6, 1);
			_setHeaderTitle("全部商品");
			break;
		case 3:
			String activity_id = lastIntent.getStringExtra("activity_id");
			// Type 3 sets no header title here.
			handler.loadActivityProducts(activity_id);
			break;
		}
		if(type!=0){
			loadview.showLoading();
		}
	}

	private void initView() {
		getLayoutInflater();
		View view = LayoutInflater.from(this).inflate(
				R.layout.price_order_popup,
				null);
		// -2 is WRAP_CONTENT for both width and height. The popup is created non-focusable and
		// made focusable below.
		pop = new PopupWindow(view, -2, -2, false);
		// Together with outside-touchable, a background drawable lets a touch outside the popup
		// dismiss it.
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.setOutsideTouchable(true);
		pop.setFocusable(true);
		lowerLayout = (TextView) view.findViewById(R.id.price_lower);
		lowerLayout.setOnClickListener(menulistener);
		higherLayout = (TextView) view.findViewById(R.id.price_higher);
		higherLayout.setOnClickListener(menulistener);
		int res = AppUtils.getDefaultImageRes(this);
		options = new DisplayImageOptions.Builder().cacheInMemory(true).showImageForEmptyUri(res)
				.cacheOnDisc(true).showImageOnLoading(res).showImageOnFail(res)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		topBtn1 = (Button) findViewById(R.id.top_btn1);
		// topbtn holds the currently selected order button. The first button starts selected, with
		// highlighted text.
		topbtn = topBtn1;
		topBtn1.setTextColor(getResources().getColor(R.color.top_btn_selected));
		
		topBtn1.setOnClickListener(listener);
		topBtn2 = (Button) findViewById(R.id.top_btn2);
		topBtn2.setOnClickListener(listener);
		topBtn3 = (Button) findViewById(R.id.top_btn3);
		topBtn3.setOnClickListener(listener);
		// The adapter is given the datalist instance itself, so entries added to that list appear
		// in the grid once the adapter is notified.
		adapter = new GoodsListAdapter(this, datalist, false);
		promptTxt = (TextView) findViewById(R.id.prompt_text);
		adsTxt = (TextView) findViewById(R.id.ads_text);
		gridlist = (PullToRefreshGridView) findViewById(R.id.goods_grid);
		// The pull header is disabled and the grid starts hidden.
		gridlist.setHeaderDisable();
		gridlist.setVisibility(View.GONE);
		mGridView = gridlist.getRefreshableView();
		mGridView.setNumColumns(2);
		mGridView.setAdapter(adapter);
		mGridView.setSelector(new ColorDrawable(0));
		mGridView.setOnItemClickListener(new GridSearchItemClickListener(this));
		gridlist.setOnRefreshListener(new GridSearchLoadMoreListener(this));
	}


	@Override
	protected void onDestroy() {

		// Only activity-product screens save the shared cart and recent lists when they are
		// destroyed.
		if (type == 3) {
			saveCartData();
		}
		super.onDestroy();
	}

	private void saveCartData() {
		// The cart and recent lists are wrapped in a SaveData and stored by DataStorage under the
		// key "StoreMallData".
		SaveData save = new SaveData();
		save.setCart(MallData.cart);
		save.setRecent(MallData.recent);
		DataStorage.saveObject(save, "StoreMallData",
				this);
	}

}
