/*
 * Starts a fresh search on the keyboard's done, search or enter action. A non-blank trimmed query
 * replaces search_word, clears the list, marks the request as a refresh and asks for page 1. A
 * blank query only shows a toast.
 */
package com.ih.mallstore.yoox;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ih.paywallet.util.DialogUtil;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

	final Yoox_SearchAct searchAct;
	SearchEditorActionListener(Yoox_SearchAct searchAct){
		this.searchAct = searchAct;
	}
	
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {

			if (!searchAct.editSearch.getText().toString().trim().equals("")) {
				searchAct.search_word = searchAct.editSearch.getText().toString().trim();
				searchAct.datalist.clear();
				searchAct.refreash = true;
				searchAct.mHandler.searchProducts(searchAct.search_word, searchAct.pageSize, "1", searchAct.isLower, searchAct.orderby);
			} else {
				DialogUtil.showToast(searchAct, "请填写搜索关键字");
			}
		}
		// Returning true consumes every editor action, including ones that start no search.
		return true;
	}

}
