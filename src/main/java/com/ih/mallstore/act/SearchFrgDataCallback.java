/*
 * Callback for the search fragment's category and brand requests. A category-names reply caches
 * the tree, rebuilds the left menu and shows brands. A brand-list reply caches the brands, sets
 * getBrands, and redraws only when the brands row is selected. Errors go to the main loading view.
 */
package com.ih.mallstore.act;

import android.app.Activity;

import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.handler.MallStoreHttpCallback;
import com.ih.mallstore.util.ApiConstants;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.util.MallJsonParser;

/**
 * 分类与品牌数据请求回调
 * @see MallStoreHttpCallback
 */
class SearchFrgDataCallback extends MallStoreHttpCallback {
	final SGoods_SearchFrg frg;


	SearchFrgDataCallback(SGoods_SearchFrg fragment, Activity context) {
		super(context);
		frg = fragment;
	}


	@Override
	public void handleResult(String url, String json) {
		// The callback is dropped entirely once the fragment is detached, and both loading views
		// are left as they are.
		if(frg.getActivity()!=null){
			frg.loadview.removeCurrent();
			if(frg.getActivity()!=null){
				// The left menu is rebuilt from the cached tree, and brands are shown because a
				// new adapter starts with no category chosen.
				if (url.equals(AppUtils.getAppPrefix(frg.getActivity())+ApiConstants.gcategoryAllNamesApi)) {
					MallData.setDirData(frg.getActivity(), json);
					frg.dirData = MallData.getDirData(frg.getActivity());
					frg.menuAdapter = frg.new MenuLeftAdapter(frg.dirData);
					frg.menuLeft.setAdapter(frg.menuAdapter);
					frg.showBrands();
				}
				// 获取品牌列表
				else if (url.equals(AppUtils.getAppPrefix(frg.getActivity())+ApiConstants.gcategoryBrandListApi)) {
					// 停止加载提示
					frg.loadview2.removeCurrent();
					MallData.setBrandData(frg.getActivity(), json);
					// getBrands records that brand data has arrived, so later code can show it
					// without another request.
					frg.getBrands = true;
					// The brand panel is redrawn only when row 0 (brands) is selected, so an open
					// category view is not replaced.
					if (frg.pressPos == 0) {
						frg.showBrands();
					}
				}
			}
		}
	}


	@Override
	public void showError(String url, String msg) {
		super.showError(url, msg);
		// Both request types report errors in loadview, not in the brand area's loadview2.
		frg.loadview.showMessage(MallJsonParser.getReturnMessage(msg));
	}


	@Override
	public void showMessage(String url, String msg) {
		if (msg.equals("")) {
			msg = "抱歉，服务器正在维护，请您稍后重试。";
		}
		frg.loadview.showMessage(msg);
	}
}
