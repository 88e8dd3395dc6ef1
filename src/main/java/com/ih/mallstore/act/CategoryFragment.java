/*
 * Fragment that shows category data from MallData and fetches category names from the server when
 * none are cached. onCreateView calls startTask before initViews, then reads the cache.
 * CategoryHandler receives the responses into the progress view, updates the categories, pageIndex
 * and brandLoaded fields, and calls showCategories.
 */
package com.ih.mallstore.act;

import com.ih.mallstore.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ih.mallstore.bean.CategoryBean;
import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.handler.MallStoreRequest;
import com.ih.mallstore.view.LoadingStateView;

import java.util.ArrayList;

public class CategoryFragment extends MallBaseFragment {

	ArrayList<CategoryBean> categories;	
	int pageIndex = 0;
	boolean brandLoaded = false;
	private CategoryBean currentCategory = new CategoryBean();
	private GridView goodsGrid;
	private Button searchButton;
	private EditText searchEdit;
	private ImageView logoView;
	private MallStoreRequest dataHandler;
	private ListView categoryList;
	private SGoods_SearchFrg.MenuLeftAdapter menuAdapter;
	LoadingStateView progressView;

	/**
	 * Builds a fresh MallStoreRequest whose responses go to CategoryHandler. It must run before
	 * dataHandler is used in onCreateView.
	 */
	public void startTask() {
		dataHandler = new MallStoreRequest(getActivity(), new CategoryHandler(this, getActivity()));
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_category, container, false);
		this.startTask();
		initViews(view);
		categories = MallData.getDirData(getActivity());
		// An empty cached list starts a network load and shows the loading state; otherwise the
		// cached categories are shown at once.
		if(this.categories.size() == 0) {
			this.dataHandler.loadCategoryNames();
			progressView.showLoading();
		} else {
			this.showCategories();
		}
		return view;
	}
	
	private void initViews(View view) {
		progressView = new LoadingStateView(getActivity(), (RelativeLayout) view.findViewById(R.id.stateLayout), (View.OnClickListener) null);
	}
	
	
	final void showCategories() {
	}
}
