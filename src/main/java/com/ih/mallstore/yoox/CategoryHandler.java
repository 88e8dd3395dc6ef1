/*
 * Both kinds of response go through handleResult and are told apart by the exact request URL.
 * Brand-list results are appended to the fragment's categories, and the grid gets a fresh adapter.
 * A brand-category result is passed whole, as the raw response text, to GridList_GoodAct_Vertical
 * together with the id and name of fragment.cate.
 */
package com.ih.mallstore.yoox;

import android.app.Activity;
import android.content.Intent;

import com.ih.mallstore.handler.MallStoreHttpCallback;
import com.ih.mallstore.util.ApiConstants;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.util.MallJsonParser;

/**
 * Fills the category grid from brand-list responses, opens the goods of the tapped brand, and shows server errors or messages in the
 * loading view.
 */
class CategoryHandler extends MallStoreHttpCallback {
	final CategoryFragment fragment;

	CategoryHandler(CategoryFragment cf, Activity a) {
		super(a);
		fragment = cf;
	}

	@Override
	public void handleResult(String requestUrl, String responseText) {
		// Responses that arrive after the fragment has lost its activity are ignored.
		if (null==fragment.getActivity()) return;
		// The loading state is removed for every response before the URL is checked, including one
		// that neither branch handles.
		fragment.loadingView.removeCurrent();
		if (requestUrl.equals(AppUtils.getAppPrefix(fragment.getActivity()) + ApiConstants.brandAllListApi)) {
			fragment.loadedPages++;
			fragment.totalPages = MallJsonParser
					.parsePageTotal(responseText);
			// Results are appended, not replaced, so a repeated brand-list request adds its items
			// after the existing ones.
			fragment.categories.addAll(MallJsonParser
					.parseBrandList(responseText));
			// A new adapter is built instead of notifying the old one, so the grid reads
			// categories again from the start.
			fragment.adapter = fragment.new CategoryAdapter();
			fragment.gridView.setAdapter(fragment.adapter);
			fragment.gridContainer.onRefreshComplete();
		} else if (requestUrl.equals(AppUtils.getAppPrefix(fragment.getActivity()) + ApiConstants.brandCategoryListApi)) {
			Intent i = new Intent(fragment.getActivity(), GridList_GoodAct_Vertical.class);
			i.putExtra("type", 2);
			i.putExtra("id", fragment.cate.getId());
			i.putExtra("cateJson", responseText);
			i.putExtra("title", fragment.cate.getName());
			fragment.startActivity(i);
		}
	}

	@Override
	public void showError(String apiName, String jsonObject) {
		// The base class handles the error first, then the message parsed from the response goes
		// to the state view.
		super.showError(apiName, jsonObject);
		fragment.loadingView.showMessage(MallJsonParser
				.getReturnMessage(jsonObject));
	}

	@Override
	public void showMessage(String apiName, String jsonObject) {
		// An empty message falls back to a fixed notice that the server is under maintenance.
		if (jsonObject.equals("")) {
			jsonObject = "抱歉，服务器正在维护，请您稍后重试。";
		}
		fragment.loadingView.showMessage(jsonObject);
	}
}
