/*
 * Search home page. It creates a request object whose results go to SearchResultHandler. It then
 * sets up the search box, the header buttons, a vertical RecyclerView, the loading view and
 * pull-to-refresh, and finally requests the home sections. The listeners and SearchResultHandler
 * share this fragment's package-level fields, such as goodsData, goodsAdapter, pageNo, noMorePages
 * and loadingMore, to build the list and page through it.
 */
package com.ih.mallstore.act;

import com.ih.mallstore.R;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.ih.impl.util.PrefsUtil;
import com.ih.mallstore.adapter.HomeSectionAdapter;
import com.ih.mallstore.adapter.MallstoreCategoryAdapter;
import com.ih.mallstore.bean.CategoryBean;
import com.ih.mallstore.bean.HomeBean;
import com.ih.mallstore.handler.MallStoreRequest;
import com.ih.mallstore.view.LoadingStateView;

import java.util.ArrayList;

public class SearchHomeFragment extends MallBaseFragment{

	RecyclerView recyclerView;
	HomeSectionAdapter goodsAdapter;
	EditText searchEdit;
	LinearLayoutManager layoutManager;
	//管理数据请求的handler
	MallStoreRequest dataHandler;

	private MallstoreCategoryAdapter searchCategoryAdapter;
	private MallStoreRequest homeHandler;
	private MallstoreCategoryAdapter categoryAdapter;
	private ArrayList<CategoryBean> categoryList;
	LoadingStateView emptyView;

	SwipeRefreshLayout swipeRefresh;
	View.OnClickListener clickListener = new SearchHomeClickListener(this);

	/**
	 * Paging state. lastVisiblePos follows scrolling, and pageNo is the next goods page to
	 * request, starting at 1. noMorePages and loadingMore block extra and repeated page loads.
	 */
	int lastVisiblePos = 0;
	int pageNo = 1;
	boolean noMorePages = false;
	boolean loadingMore= false;
	HomeBean goodsData;

    /** 创建任务管理者 */
    public void startTask() {
    	// Must run before initViews, because initViews calls loadHomeSections on dataHandler.
    	dataHandler = new MallStoreRequest(getActivity(), new SearchResultHandler(this, getActivity()));
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	  View root = inflater.inflate(R.layout.fragment_search_home, container, false);
	  startTask();
	  
	  initViews(root);

	  return root;
	}

	private void initViews(View root) {
		root.findViewById(R.id.search_layout).setVisibility(View.VISIBLE);
		searchEdit = (EditText) root.findViewById(R.id.search_edit);
		String searchHint = PrefsUtil.getString(getActivity(), "search_hint");
		// The stored hint is applied only when it is non-empty and not the marker string;
		// otherwise the hint is left unchanged.
		if(searchHint.length()>0&&!searchHint.equals("___no_data___")) {
			searchEdit.setHint(searchHint);
		}
		// IME_ACTION_SEARCH makes the keyboard offer a search key, and SearchEditorActionListener
		// handles that key.
		searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);  
		searchEdit.setInputType(EditorInfo.TYPE_CLASS_TEXT);
		searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
		root.findViewById(R.id.search_back_btn).setOnClickListener(clickListener);
		root.findViewById(R.id.search_btn).setOnClickListener(clickListener);
		recyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
		recyclerView.setHasFixedSize(true);
		layoutManager = new LinearLayoutManager(getActivity());
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
		// Keeps at most one recycled view of view type 0 in the pool.
		recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 1);
		
		RelativeLayout loadingContainer = (RelativeLayout) root.findViewById(R.id.loading_layout);
		// The retry listener reloads the home sections when retry is tapped in this view.
		emptyView = new LoadingStateView(getActivity(), loadingContainer, new RetryClickListener(this));

		swipeRefresh = (SwipeRefreshLayout) root.findViewById(R.id.swipe_refresh);
		swipeRefresh.setEnabled(true);
		swipeRefresh.setOnRefreshListener(new PullRefreshListener(this));

		// No adapter is set until the response reaches SearchResultHandler, so the list stays
		// empty and the loading view shows meanwhile.
		dataHandler.loadHomeSections();
		emptyView.showLoading();

	}
}
