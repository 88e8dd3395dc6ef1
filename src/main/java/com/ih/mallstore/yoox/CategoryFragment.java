/*
 * Shows brands as a two-column grid of images with names, inside a PullToRefreshGridView whose
 * header and pull-to-refresh are disabled. onCreateView requests the brand list only while
 * categories is empty, and shows a loading state until CategoryHandler appends the parsed brands
 * and installs a new CategoryAdapter. If the view is recreated while categories already holds
 * data, the grid is rebuilt from it without a request. Item clicks and reloads go to
 * CategoryItemClickListener and ReloadClickListener, which both receive this fragment.
 */
package com.ih.mallstore.yoox;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.impl.util.PrefsUtil;
import com.ih.mallstore.R;
import com.ih.mallstore.bean.CategoryBean;
import com.ih.mallstore.handler.MallStoreRequest;
import com.ih.mallstore.pullgrid.PullToRefreshGridView;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.util.DensityUtil;
import com.ih.mallstore.util.ScreenInfo;
import com.ih.mallstore.view.LoadingStateView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class CategoryFragment extends Fragment {
	ArrayList<CategoryBean> categories = new ArrayList<CategoryBean>();
	GridView gridView;
	/**
	 * Count of brand-list responses received, raised by CategoryHandler.
	 */
	int loadedPages = 0;
	/**
	 * Page total parsed from the latest brand-list response.
	 */
	int totalPages = 1;
	PullToRefreshGridView gridContainer;
	/**
	 * Set in onCreateView from the scheme of the url_api preference and sent with the brand-list
	 * request.
	 */
	String categoryId = "";
	/**
	 * Category whose goods CategoryHandler opens when a brand-category response arrives, so it
	 * must be set before that response comes back.
	 */
	CategoryBean cate;

	private String pageSize = "20";
	private int startPage = 1;
	private int columns = 2;
	private int selectedPosition = -1;
	private int pendingCount = 0;
	private int pendingIndex = 0;
	CategoryAdapter adapter;
	LoadingStateView loadingView;
	MallStoreRequest requestHandler;
	private ImageLoader imageLoader = ImageLoader.getInstance();

	/**
	 * Binds categories to grid cells, reusing convertView together with a view holder stored in
	 * its tag.
	 */
	class CategoryAdapter extends BaseAdapter {
		LayoutInflater inflater;
		ImageView firstImageView;
		String imageBasePath = "";
		private int itemWidth = 0;
		private int itemHeight = 0;

		DisplayImageOptions displayOptions;

		public CategoryAdapter() {
			imageBasePath = PrefsUtil.getString(getActivity(), "CMALL_PIC_PATH");
			inflater = (LayoutInflater) getActivity().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			// Each cell is half the screen width minus 2 px, and its height keeps a 387:490
			// width-to-height ratio. On a 1080 px screen the width is 538 and the height is
			// (int)(538 / 387 * 490) = 681.
			itemWidth = ScreenInfo.screenWidth / 2 - 2;
			itemHeight = (int) ((float) itemWidth / 387 * 490);
			displayOptions = DensityUtil.getImageOptions(getActivity());
		}

		@Override
		public int getCount() {
			return categories.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		class CategoryViewHolder {
			ImageView imageView;
			TextView nameView;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			CategoryViewHolder holder;
			if (convertView == null) {
				convertView = inflater
						.inflate(R.layout.adapter_category, null);
				holder = new CategoryViewHolder();
				holder.imageView = (ImageView) convertView
						.findViewById(R.id.imageView);
				holder.nameView = (TextView) convertView
						.findViewById(R.id.nameView);
				convertView.setTag(holder);
			} else {
				holder = (CategoryViewHolder) convertView.getTag();
			}
			// Set again each time position 0 is bound, so it points at whichever recycled view
			// currently shows the first cell.
			if (position == 0) {
				firstImageView = holder.imageView;
			}
			holder.nameView.setText(categories.get(position).getName());
			final String imageUrl = categories.get(position).getPic();
			// The URL is the picture base from AppUtils.getPicBaseUrl followed by the category's
			// picture path.
			imageLoader.displayImage(AppUtils.getPicBaseUrl(getActivity(), categories.get(position).getPic()) + imageUrl, holder.imageView);
			// Set on every bind so recycled views also get the computed cell size.
			convertView.setLayoutParams(new AbsListView.LayoutParams(itemWidth,
					itemHeight));
			return convertView;
		}

	}

	private void setupHandler() {
		requestHandler = new MallStoreRequest(getActivity(),
				new CategoryHandler(this, getActivity()));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.fragment_category, container,
				false);
		setupHandler();
		gridContainer = (PullToRefreshGridView) layout
				.findViewById(R.id.gridContainer);
		// With the header and pull-to-refresh both off, the container acts as a plain grid.
		gridContainer.setHeaderDisable();
		gridContainer.setPullToRefreshEnabled(false);

		gridView = gridContainer.getRefreshableView();
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		gridView.setOnItemClickListener(new CategoryItemClickListener(this));

		// The category id depends on whether the stored url_api value starts with https.
		if (PrefsUtil.getString(getActivity(), "url_api").startsWith(
				"https")) {
			categoryId = "951";
		} else {
			categoryId = "2357";
		}

		RelativeLayout stateContainer = (RelativeLayout) layout
				.findViewById(R.id.stateLayout);
		loadingView = new LoadingStateView(getActivity(), stateContainer,
				new ReloadClickListener(this));
		// A recreated view skips the request and reuses the brands already loaded in this
		// instance.
		if (categories.size() == 0) {
			requestHandler.loadAllBrands("1", categoryId);
			loadingView.showLoading();
		} else {
			adapter = new CategoryAdapter();
			gridView.setAdapter(adapter);

		}

		return layout;
	}

	
}
