/*
 * Receives server responses for CategoryFragment. It matches the method name against the app
 * prefix plus an API constant, stores the payload in MallData, and refreshes the fragment. Errors
 * and messages are shown in the fragment's progressView.
 */
package com.ih.mallstore.act;

import android.app.Activity;

import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.handler.MallStoreHttpCallback;
import com.ih.mallstore.util.ApiConstants;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.util.MallJsonParser;

class CategoryHandler extends MallStoreHttpCallback {

	final CategoryFragment owner;
	
	CategoryHandler(CategoryFragment fragment, Activity activity) {
		super(activity);
		owner = fragment;
	}
	
	@Override
	public void handleResult(String methodName, String resultStr) {
		
		// A response that arrives after the fragment lost its activity is dropped, since each
		// branch needs getActivity().
		if(owner.getActivity() != null) {
			owner.progressView.removeCurrent();
			
			if(owner.getActivity() == null) {
				return;
			}
			
			if(methodName.equals(AppUtils.getAppPrefix(owner.getActivity()) + ApiConstants.gcategoryAllNamesApi)) {
				MallData.setDirData(owner.getActivity(), resultStr);
				
				this.owner.categories = MallData.getDirData(owner.getActivity());
				
				owner.showCategories();
			} else if(methodName.equals(AppUtils.getAppPrefix(owner.getActivity()) + ApiConstants.gcategoryBrandListApi)) {
				MallData.setBrandData(owner.getActivity(), resultStr);
				owner.brandLoaded = true;
				// Brand data only triggers a redraw while the fragment is on page index 0.
				if(owner.pageIndex == 0) {
					owner.showCategories();
				}
			}
		}
	
	}

	@Override
	public void showError(String methodName, String errorStr) {
		super.showError(methodName, errorStr);
		
		owner.progressView.showMessage(MallJsonParser.getReturnMessage(errorStr));
	}
	
	@Override
	public void showMessage(String methodName, String message) {
		
		// An empty message is replaced with a generic server-maintenance notice before it is
		// shown.
		if(message.equals("")) {
			message = "抱歉，服务器正在维护，请您稍后重试。";
		}
		
		owner.progressView.showMessage(message);
	}

	
}
