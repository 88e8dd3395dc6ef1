/*
 * Handles the home fragment's two requests, told apart by API name. The page response replaces
 * categories with parsed groups, builds the adapter and attaches the scroll listener. A goods-list
 * response appends rows, advances page and may set allLoaded. Every callback checks getActivity()
 * first, so responses that arrive after the fragment is detached are dropped.
 */
package com.ih.mallstore.yoox;

import android.app.Activity;

import com.ih.mallstore.adapter.GoodsGridAdapter;
import com.ih.mallstore.handler.MallStoreHttpCallback;
import com.ih.mallstore.util.ApiConstants;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.util.MallJsonParser;
import com.ih.mallstore.util.ScreenInfo;

class YooxHomeHandler extends MallStoreHttpCallback {

	final YooxHomeFragment fragment;

	YooxHomeHandler(YooxHomeFragment fragment,Activity context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	public void handleResult(String apiname, String result) {
		if (fragment.getActivity() != null) {
			if (apiname.equals(ApiConstants.allcmallYooxPageApi)) {
				fragment.stateView.removeCurrent();

				fragment.categories = MallJsonParser.parseDetailPageGroups(result, ScreenInfo.getScreenWidth(fragment.getActivity()),
						ScreenInfo.getScreenHeight(fragment.getActivity()));

				// The number of page groups, counted before any goods are appended, is passed to
				// the adapter.
				int topicImageIndex = fragment.categories.size();

				fragment.adapter = new GoodsGridAdapter(fragment.getActivity(), fragment.categories, fragment,
						fragment.recyclerView, topicImageIndex);
				fragment.recyclerView.setAdapter(fragment.adapter);
				fragment.recyclerView.setOnScrollListener(new YooxHomeScrollListener(this));

			} else if (apiname.equals(AppUtils.getAppPrefix(fragment.getActivity()) + ApiConstants.storeAllGoodsListApi)) {
				fragment.loadingMore = false;
				fragment.categories.addAll(MallJsonParser.parseGoodsPairs(result));

				fragment.page++;

				// 判断加载是否完成
				int pageCount = MallJsonParser.parsePageTotal(result);
				// page is compared only after it is incremented: with a page total of 3, the
				// responses to pages 1 and 2 raise page to 3 and set allLoaded.
				if (fragment.page == pageCount) {
					fragment.allLoaded = true;
				}

				fragment.adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void showError(String apiname, String code) {
		// loadingMore is cleared before the activity check, so a failed load-more never blocks
		// later scrolls.
		fragment.loadingMore = false;
		if (fragment.getActivity() != null) {
			if (apiname.equals(ApiConstants.allcmallYooxPageApi)) {
				fragment.stateView.showMessage(code);
			} else {
				super.showError(apiname, code);
			}
		}

	}

	@Override
	public void showMessage(String apiname, String message) {
		fragment.loadingMore = false;
		if (fragment.getActivity() != null) {
			if (apiname.equals(ApiConstants.allcmallYooxPageApi)) {
				fragment.stateView.showMessage(message);
			} else {
				super.showMessage(apiname, message);
			}
		}

	}

}
