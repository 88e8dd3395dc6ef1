/*
 * Applies search responses to Yoox_SearchAct. A successful result replaces or extends datalist
 * depending on refreash, updates the page count, allows pull loading only while more items remain,
 * and shows a prompt when nothing was found. The error and message callbacks stop the pull
 * animation and, when nothing is listed yet, put the text in the prompt.
 */
package com.ih.mallstore.yoox;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.ih.mallstore.handler.MallStoreHttpCallback;
import com.ih.mallstore.util.MallJsonParser;

/**
 * 
 *         搜索结果回调
 * 
 */
class SearchResultHandler extends MallStoreHttpCallback {

	final Yoox_SearchAct searchAct;
	
	SearchResultHandler(Yoox_SearchAct searchAct,Activity context) {
		super(context);
		this.searchAct = searchAct;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ih.mallstore.handler.MallStoreHttpCallback#handleResult(java.lang
	 * .String, java.lang.String)
	 */
	@Override
	public void handleResult(String apiname, String result) {
		searchAct.gridlist.onRefreshComplete();
		searchAct.gridlist.setVisibility(View.VISIBLE);
		int totalcount = MallJsonParser.parseTotalCount(result);

		if (searchAct.refreash) {
			searchAct.currentpage = 1; // 刷新当前页为第一页
			// A refresh replaces datalist and the adapter with new objects rather than clearing
			// the old list.
			searchAct.datalist = MallJsonParser.parseGoodsList(result); // 重新解析数据
			searchAct.adapter = new GoodsListAdapter(searchAct, searchAct.datalist, false); // 设置adapter
			searchAct.mGridView.setAdapter(searchAct.adapter);

		} else {
			searchAct.currentpage++;// 不是刷新，当前页数加1
			// notifyDataSetChanged shows the appended items only if the adapter holds this same
			// list object, as it does when the adapter was built here on a refresh.
			searchAct.datalist.addAll(MallJsonParser.parseGoodsList(result));
			searchAct.adapter.notifyDataSetChanged();

		}
		// For example, a totalcount of 45 with 40 items keeps loading enabled; once 45 or more
		// items are held, pulling is turned off.
		if (totalcount <= searchAct.datalist.size()) {// 设置不能刷新
			searchAct.gridlist.setPullToRefreshEnabled(false);
		} else {
			searchAct.gridlist.setPullToRefreshEnabled(true);

		}
		if (searchAct.datalist.size() == 0) {
			searchAct.promptTxt.setVisibility(View.VISIBLE);
			searchAct.promptTxt.setTextSize(14);
			searchAct.promptTxt.setTextColor(Color.GRAY);
			searchAct.promptTxt.setText("对不起，未找到您搜索的商品");
		} else {
			searchAct.promptTxt.setVisibility(View.GONE);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ih.mallstore.handler.MallStoreHttpCallback#showError(java.lang
	 * .String, java.lang.String)
	 */
	@Override
	public void showError(String apiname, String errorCode) {
		// The grid is shown and the refresh animation stopped on every error, so a failed
		// load-more does not leave the spinner running. currentpage is unchanged, so the next pull
		// asks for the same page again.
		searchAct.gridlist.setVisibility(View.VISIBLE);
		searchAct.gridlist.onRefreshComplete();
		// Default error handling runs when something is already listed or no message is known;
		// otherwise the message is shown in the prompt.
		if (searchAct.datalist.size() == 0) {
			String errorMsg = MallJsonParser.getReturnMessage(errorCode);
			if (errorMsg.length() == 0) {
				super.showError(apiname, errorCode);
			} else {
				searchAct.promptTxt.setVisibility(View.VISIBLE);
				searchAct.promptTxt.setTextSize(14);
				searchAct.promptTxt.setTextColor(Color.GRAY);
				searchAct.promptTxt.setText(errorMsg);
			}

		} else {
			super.showError(apiname, errorCode);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ih.mallstore.handler.MallStoreHttpCallback#showMessage(java.lang
	 * .String, java.lang.String)
	 */
	@Override
	public void showMessage(String apiname, String message) {
		// As with errors, an empty list shows the message in the prompt.
		searchAct.gridlist.setVisibility(View.VISIBLE);
		// As in showError, the pull animation always ends before any message is shown.
		searchAct.gridlist.onRefreshComplete();
		if (searchAct.datalist.size() == 0) {
			if (message.length() == 0) {
				super.showMessage(apiname, message);
			} else {
				searchAct.promptTxt.setVisibility(View.VISIBLE);
				searchAct.promptTxt.setTextSize(14);
				searchAct.promptTxt.setTextColor(Color.GRAY);
				searchAct.promptTxt.setText(message);
			}
		} else {
			super.showMessage(apiname, message);
		}

	}

}
