/*
 * Shows one goods category as two horizontally scrolling lists under a loading overlay, and
 * requests the first page of products when the view is created. The category id comes from the
 * "cate_id" argument or, failing that, from walking the cached category tree along the "posList"
 * argument, which also sets the host activity's title. Requests go through a MallStoreRequest
 * built with a GoodsListCallback on this fragment, and a message of code 50 to refreshHandler
 * repeats the same request. distributeGoods splits fetched goods between leftList and rightList,
 * and GoodsPagerAdapter binds goodsList rows with images from the shared ImageLoader.
 */
package com.ih.mallstore.act;

import com.ih.mallstore.R;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.impl.util.LogUtil;
import com.ih.impl.util.PrefsUtil;
import com.ih.mallstore.adapter.GoodsAdapter;
import com.ih.mallstore.bean.CategoryBean;
import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.bean.TopicItemBean;
import com.ih.mallstore.handler.MallStoreRequest;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.util.DensityUtil;
import com.ih.mallstore.util.ScreenInfo;
import com.ih.mallstore.view.HoriRecyclerView;
import com.ih.mallstore.view.LoadingStateView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class CategoryGoodsFragment extends MallBaseFragment {

	private int scrollOffset = 0;
	private ListView listView;
	private GridView gridView;
	private DisplayImageOptions displayOptions;
	private TextView emptyText;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private int selectedCategoryIndex = -1;
	private int sortType = 0;
	LoadingStateView loadingView;

	MallStoreRequest dataHandler;
	View emptyView;

	/**
	 * Filled by distributeGoods; even indices of each batch land here, odd ones in rightList.
	 */
	ArrayList<TopicItemBean> leftList = new ArrayList<TopicItemBean>();
	ArrayList<TopicItemBean> rightList = new ArrayList<TopicItemBean>();
	ArrayList<TopicItemBean> goodsList = new ArrayList<TopicItemBean>();
	/**
	 * Kept as a string because it is passed straight into loadProductsByType; each request asks
	 * for 20 goods.
	 */
	String pageSize = "20";
	int selectedPosition = 0;
	int pageIndex = 1;
	/**
	 * Page number sent with every request; refreshHandler resends this same value rather than
	 * advancing it.
	 */
	int pageNumber = 1;
	int columnCount = 2;
	String categoryId = "";
	HoriRecyclerView categoryRecyclerView;
	HoriRecyclerView goodsRecyclerView;
	Button filterButton;
	GoodsAdapter goodsAdapter;
	GoodsAdapter categoryAdapter;
	int lastScrollPosition = -1;
	boolean loading = false;
	boolean hasMore = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Built here so it exists before onCreateView sends the first request.
		dataHandler = new MallStoreRequest(getActivity(),
				new GoodsListCallback(CategoryGoodsFragment.this, getActivity()));

	}

	@Override
	public void onResume() {
		super.onResume();
		AppUtils.initImageLoader(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.goodlist_hori, container, false);
		// getArguments() must be non-null; an explicit "cate_id" wins over "posList".
		if (this.getArguments().containsKey("cate_id")) {
			categoryId = this.getArguments().getString("cate_id");
		} else {

			categoryId = startTask();
		}
		// Views and the loading overlay are set up before the request, so the overlay shows while
		// it runs and loadingView is set before refreshHandler can use it.
		initRecyclerViews(view);
		initLoadingView(view);
		dataHandler.loadProductsByType(
				categoryId, pageSize,
				String.valueOf(pageNumber), "1", "1", "1");
		return view;
	}

	private void initLoadingView(View view) {
		RelativeLayout loadlayout = (RelativeLayout) view
				.findViewById(R.id.loading_layout);
		loadingView = new LoadingStateView(getActivity(), loadlayout,
				new RefreshClickListener(this));
		loadingView.showLoading();
		setTouchListener(view);
	}

	private void initRecyclerViews(View view) {
		filterButton = (Button) view.findViewById(R.id.left_filter);
		filterButton.setOnClickListener(clickListener);
		emptyView = view.findViewById(R.id.no_data);

		categoryRecyclerView = (HoriRecyclerView) view
				.findViewById(R.id.pickview_left);
		goodsRecyclerView = (HoriRecyclerView) view
				.findViewById(R.id.pickview_right);
		categoryRecyclerView.setHasFixedSize(true);
		goodsRecyclerView.setHasFixedSize(true);
		// Each RecyclerView needs its own LayoutManager, so two are built with the same horizontal
		// orientation.
		LinearLayoutManager leftLayoutManager = new LinearLayoutManager(
				getActivity());
		leftLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		LinearLayoutManager rightLayoutManager = new LinearLayoutManager(
				getActivity());
		rightLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		categoryRecyclerView.setLayoutManager(leftLayoutManager);
		categoryRecyclerView.setOnMoveListener(new FirstTabSelectListener(this), 1);
		goodsRecyclerView.setLayoutManager(rightLayoutManager);
		goodsRecyclerView.setOnMoveListener(new SecondTabSelectListener(this), 2);
		categoryRecyclerView.setOnScrollListener(new FirstListScrollListener(this));
		goodsRecyclerView.setOnScrollListener(new SecondListScrollListener(this));
	}

	/**
	 * Initialized with the fragment instance, so it is already non-null when initRecyclerViews
	 * attaches it to filterButton.
	 */
	View.OnClickListener clickListener = new SpeedToggleClickListener(
			this);

	/**
	 * The no-argument Handler binds to the looper of the thread creating the fragment, so
	 * loadingView is touched on that thread; codes other than 50 are ignored.
	 */
	Handler refreshHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 50:
				loadingView.showLoading();
				dataHandler.loadProductsByType(
						categoryId, pageSize,
						String.valueOf(pageNumber), "1", "1", "1");
				break;
			}
		}
	};

	// splits the goods alternately into the left and right columns
	final void distributeGoods(ArrayList<TopicItemBean> goodsList, boolean isFirst) {
		// With isFirst the columns restart empty, otherwise the batch is appended. Parity restarts
		// on each call, so every batch's first item goes left: 5 goods put indices 0, 2, 4 on the
		// left and 1, 3 on the right.
		if (isFirst) {
			leftList.clear();
			rightList.clear();
		}
		for (int i = 0; i < goodsList.size(); i++) {
			if (i % 2 == 0) {
				leftList.add(goodsList.get(i));
			} else {
				rightList.add(goodsList.get(i));
			}
		}
	}

	/**
	 * List adapter over the outer goodsList, not the split columns; getItem returns null, so
	 * callers read goodsList by position.
	 */
	private class GoodsPagerAdapter extends BaseAdapter {

		ImageView firstImage;

		LayoutInflater inflater;

		private int itemWidth = 0;

		String imagePath;

		int emptyDrawableRes;

		public GoodsPagerAdapter() {
			this.imagePath = PrefsUtil.getString(getActivity(),
					"CMALL_PIC_PATH");
			this.inflater = (LayoutInflater) getActivity().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			// Two items share the screen width after 36 dp of margins: if 36 dp is 108 px on a
			// 1080-px screen, each item is (1080 - 108) / 2 = 486 px.
			itemWidth = (ScreenInfo.screenWidth - DensityUtil.dpToPx(getActivity(), 36.0F))
					/ 2;
			emptyDrawableRes = AppUtils.getDefaultImageRes(getActivity());
		}

		@Override
		public int getCount() {
			return goodsList.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int loadpos, View convertView, ViewGroup parent) {
			LogUtil.log("Mall", "loadpos: " + loadpos);
			GoodsViewHolder holder;
			// Standard holder reuse: views are looked up once when a row is inflated and taken
			// from the tag when it is recycled.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.goodlist_hori_item, null);
				holder = new GoodsViewHolder();
				holder.imageView = (ImageView) convertView
						.findViewById(R.id.item_image);
				holder.titleText = (TextView) convertView
						.findViewById(R.id.item_title);
				holder.priceText = (TextView) convertView
						.findViewById(R.id.item_price);

				convertView.setTag(holder);
			} else {
				holder = (GoodsViewHolder) convertView.getTag();
			}

			// Reset to the placeholder first so a recycled row does not keep its previous image
			// while the new one loads.
			holder.imageView.setImageResource(emptyDrawableRes);
			// Position 0's ImageView is remembered so its image can be requested once position 1
			// is bound.
			if (loadpos == 0) {
				firstImage = holder.imageView;
			}

			holder.priceText.setText("￥" + goodsList.get(loadpos).getImageUrl());

			String title = goodsList.get(loadpos).getDescription();
			title = AppUtils.toHalfWidth(title);
			// Spaces out the first parenthesis pair after half-width conversion, e.g.
			// "Tea(500g)Box" becomes "Tea (500g) Box".
			title = title.replaceFirst("[(]", " (");
			title = title.replaceFirst("[)]", ") ");

			holder.titleText.setText(title);

			String imgcode = goodsList.get(loadpos).getCode();

			// the first image is loaded together with the second one
			if (loadpos != 0 || goodsList.size() == 1) {
				com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer.animate(holder.imageView, 400);
				// Image URL is the stored "CMALL_PIC_PATH" preference, a slash, then the goods
				// code.
				imageLoader.displayImage(imagePath + "/" + imgcode,
						holder.imageView, displayOptions);
				if (loadpos == 1) {
					imageLoader.displayImage(
							imagePath + "/" + goodsList.get(0).getCode(),
							firstImage, displayOptions);
				}
			}

			return convertView;
		}

		class GoodsViewHolder {
			ImageView imageView;

			TextView titleText;

			TextView subtitleText;

			TextView priceText;
		}
	}

	@Override
	public void onDestroy() {
		// Clears the whole shared ImageLoader memory cache, not only this fragment's images.
		ImageLoader.getInstance().clearMemoryCache();
		super.onDestroy();
	}

	int leftColumnCount = 2;
	int rightColumnCount = 2;

	// walks the category tree along "posList", sets the title and returns the category id
	private String startTask() {
		ArrayList<CategoryBean> dir = MallData
				.getDirData(getActivity());

		ArrayList<Integer> posList = this.getArguments()
				.getIntegerArrayList("posList");

		String order = "";
		String title = "";

		// Each index picks an entry at the current level and descends into its sublist: posList
		// [2, 0] returns the id of dir[2]'s first child and uses that child's name as title; an
		// empty list returns "" and sets an empty title.
		for (int i = 0; i < posList.size(); i++) {
			order = dir.get(posList.get(i)).getId();

			title = dir.get(posList.get(i)).getName();
			dir = dir.get(posList.get(i)).getSublist();
		}
		((SGoods_MainAct) getActivity()).setTitle(title);

		return order;
	}

}
