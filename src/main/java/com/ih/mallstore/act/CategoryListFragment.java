/*
 * Fragment showing the top-level goods categories. It starts from the category list cached in
 * MallData and only asks the server when a refresh is requested or the cache is empty.
 * CategoryListDataCallback fills the list when the reply arrives. The listeners for item clicks
 * and retry work directly on this fragment's package-private fields.
 */
package com.ih.mallstore.act;

import com.ih.mallstore.R;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ih.mallstore.adapter.MallstoreCategoryAdapter;
import com.ih.mallstore.bean.CategoryBean;
import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.handler.MallStoreRequest;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.view.LoadingStateView;

import java.util.ArrayList;

/**
 * ClassName: CategoryListFragment. <br/>
 * Function: 商品分类列表. <br/>
 */
public class CategoryListFragment extends MallBaseFragment {

	/**
	 * Package-private so the callback and listeners can rebind the adapter.
	 */
	ListView listView;
	MallStoreRequest handler;
	/**
	 * Shows the loading or error state over the list; the callback and the retry listener drive
	 * it.
	 */
	LoadingStateView loadView;
	MallstoreCategoryAdapter adapter;

	/** 商品分类结合. */
	ArrayList<CategoryBean> categories;

	private MallstoreCategoryAdapter categoryAdapter;

	private boolean loaded = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.category_list, container, false);
		initViews(v);
		// Cache first, so the list can show without a network round trip.
		categories = MallData.getDirData(getActivity());
		handler = new MallStoreRequest(getActivity(), new CategoryListDataCallback(this, getActivity()));
		// An "isRefresh" argument forces a reload even when the cache has data. getArguments()
		// must not be null here, or this throws.
		if (getArguments().getBoolean("isRefresh")) {
			handler.loadCategoryNames();
			loadView.showLoading();
		} else if (categories.size() > 0) {
			adapter = new MallstoreCategoryAdapter(getActivity(), categories);
			listView.setAdapter(adapter);
		} else {
			// An empty cache falls back to the same network load as a refresh.
			handler.loadCategoryNames();
			loadView.showLoading();
		}
		setTouchListener(v);
		return v;
	}

	@Override
	public void onResume() {
		super.onResume();
		AppUtils.initImageLoader(getActivity());
	}

	private void initViews(View v) {
		RelativeLayout parentView = (RelativeLayout) v.findViewById(R.id.loadingContainer);
		// The retry listener repeats the category-names request when the error state is tapped.
		loadView = new LoadingStateView(getActivity(), parentView, new CategoryListRetryClickListener(this));

		listView = (ListView) v.findViewById(R.id.categoryListView);
		listView.setBackgroundColor(Color.WHITE);
		listView.setOnItemClickListener(new CategoryListItemClickListener(this));
	}

}
