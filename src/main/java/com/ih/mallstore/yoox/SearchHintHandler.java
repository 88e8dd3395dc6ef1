/*
 * Receives the search-hint response for the main screen and caches it. The response's data string
 * is parsed, its content field is taken and the result is stored in preferences under
 * search_hint_yoox. The error and message callbacks do nothing, so a failed request leaves any
 * earlier cached hint in place.
 */
package com.ih.mallstore.yoox;

import android.app.Activity;

import com.ih.impl.util.PrefsUtil;
import com.ih.mallstore.handler.MallStoreHttpCallback;
import com.ih.mallstore.util.MallJsonParser;

/**
 * 
 *         完成搜索接口
 * 
 */
class SearchHintHandler extends MallStoreHttpCallback {
	
	final YGoods_MainAct mainAct;
	
	/**
	 * The activity given to super serves the base callback, while the main activity is used only
	 * for its application context.
	 */
	SearchHintHandler(YGoods_MainAct main,Activity context) {
		super(context);
		mainAct = main;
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
		String from = MallJsonParser.getDataString(result);
		String h = MallJsonParser.getJsonString(from, "content");
		PrefsUtil.putString(mainAct.getApplicationContext(), "search_hint_yoox", h);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ih.mallstore.handler.MallStoreHttpCallback#showError(java.lang
	 * .String, java.lang.String)
	 */
	@Override
	public void showError(String apiname, String code) {
		;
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
	}

}
