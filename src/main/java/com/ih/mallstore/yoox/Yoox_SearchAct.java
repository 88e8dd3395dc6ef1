/*
 * Search screen: a text box whose hint comes from stored preferences, and a result grid with
 * pull-to-refresh disabled. initHandler builds the request object around SearchResultHandler. init
 * then wires the back button, keyboard search action, load-more listener and item clicks, each of
 * which gets this activity. Paging and sort state sit in package-private fields.
 */
package com.ih.mallstore.yoox;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.ih.impl.util.PrefsUtil;
import com.ih.mallstore.R;
import com.ih.mallstore.act.SMallAppFrameAct;
import com.ih.mallstore.bean.TopicItemBean;
import com.ih.mallstore.handler.MallStoreRequest;
import com.ih.mallstore.pullgrid.PullToRefreshGridView;

import java.util.ArrayList;

public class Yoox_SearchAct extends SMallAppFrameAct {

	MallStoreRequest mHandler;

	/** 搜索框 */
	EditText editSearch;
	TextView promptTxt;
	
	/** 内容框 */
	PullToRefreshGridView gridlist;
	GridView mGridView;
	
	private Button btnSearch; // 返回按钮
	
	/**
	 * Paging and sort state: the page counter starts at 0, and the sort code and page size are
	 * kept as the strings "1" and "20".
	 */
	int currentpage = 0;
	String orderby = "1";
	String pageSize = "20";
	boolean isLower = true;
	GoodsListAdapter adapter;

	public void initHandler() {
	  mHandler = new MallStoreRequest(this,new SearchResultHandler(this, this));
	}

	ArrayList<TopicItemBean> datalist = new ArrayList<TopicItemBean>();
	String search_word = "";
	boolean refreash = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.r_searchgoods);
		_setHeaderGone();
		// The request handler is created before init wires the views.
		initHandler();
		init();
	}

	private void init() {
		promptTxt = (TextView) findViewById(R.id.ss_textView);
		gridlist = (PullToRefreshGridView) findViewById(R.id.store_by_category);
		gridlist.setPullToRefreshEnabled(false);
		gridlist.setHeaderDisable();
		mGridView = gridlist.getRefreshableView();

		btnSearch = (Button) findViewById(R.id.topbar_back_btn);
		btnSearch.setOnClickListener(new SearchBackClickListener(this));
		
		editSearch = (EditText) findViewById(R.id.search_edittext);		
		
		// Reads "search_hint_yoox", the key YGoods_MainAct resets and SearchHintHandler fills. The hint
		// applies only when it is non-empty and not the "___no_data___" marker.
		String hint =PrefsUtil.getString(this, "search_hint_yoox") ;
		if(hint.length()>0 && !hint.equals("___no_data___")){
			editSearch.setHint(hint);
		}
		// Single-line text with a search action key; pressing that key is handled by
		// SearchEditorActionListener.
		editSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		editSearch.setInputType(InputType.TYPE_CLASS_TEXT);
		editSearch.setOnEditorActionListener(new SearchEditorActionListener(this));
		
		gridlist.setOnRefreshListener(new SearchLoadMoreListener(this));

		// A ColorDrawable of 0 is fully transparent, which removes the grid's press highlight.
		mGridView.setSelector(new ColorDrawable(0));
		mGridView.setOnItemClickListener(new SearchItemClickListener(this));
	}	

}
