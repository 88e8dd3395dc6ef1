/*
 * Network callback for the category list fragment. On a category-names response it stores the JSON
 * through MallData, reads the parsed list back, and binds a new adapter to the fragment's list.
 * Errors and messages are shown in the fragment's loading view.
 */
package com.ih.mallstore.act;

import android.app.Activity;

import com.ih.mallstore.adapter.MallstoreCategoryAdapter;
import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.handler.MallStoreHttpCallback;
import com.ih.mallstore.util.ApiConstants;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.util.MallJsonParser;

class CategoryListDataCallback extends MallStoreHttpCallback {
	final CategoryListFragment owner;


	CategoryListDataCallback(CategoryListFragment fragment, Activity activity) {
		super(activity);
		owner = fragment;
	}


	@Override
	public void handleResult(String url, String json) {
		// The loading indicator is removed before any checks, so it is cleared for every URL, even
		// when the fragment has detached.
		owner.loadView.removeCurrent();
		// getActivity() is null once the fragment is detached, and the prefix lookup and adapter
		// both need a context, so the result is dropped then.
		if (owner.getActivity() != null) {
			if (url.equals(AppUtils.getAppPrefix(owner.getActivity()) + ApiConstants.gcategoryAllNamesApi)) {
				// The raw JSON is saved first and the list is read back from MallData, so the
				// screen and the cache hold the same parsed data.
				MallData.setDirData(owner.getActivity(), json);
				owner.categories = MallData.getDirData(owner.getActivity());
				owner.adapter = new MallstoreCategoryAdapter(owner.getActivity(), owner.categories);
				owner.listView.setAdapter(owner.adapter);
			}
		}
	}


	@Override
	public void showError(String url, String msg) {
		super.showError(url, msg);
		owner.loadView.showMessage(MallJsonParser.getReturnMessage(msg));
	}


	@Override
	public void showMessage(String url, String msg) {
		// An empty message is replaced by a fixed maintenance notice so the user never sees a
		// blank error.
		if (msg.equals("")) {
			msg = "抱歉，服务器正在维护，请您稍后重试。";
		}
		owner.loadView.showMessage(msg);
	}
}
