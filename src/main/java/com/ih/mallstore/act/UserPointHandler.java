/*
 * Handles the user-points response for MeFragment. It takes the data section of the result, reads
 * its point field, and opens SGoods_UserPoint with it as the myPoint extra. methodName is not
 * checked, so any result routed here opens that screen.
 */
package com.ih.mallstore.act;

import android.app.Activity;
import android.content.Intent;

import com.ih.mallstore.handler.MallStoreHttpCallback;
import com.ih.mallstore.util.MallJsonParser;

class UserPointHandler extends MallStoreHttpCallback {

	final MeFragment owner;
	
	UserPointHandler(MeFragment fragment, Activity activity) {
		super(activity);
		this.owner = fragment;
	}
	
	@Override
	public void handleResult(String methodName, String resultStr) {
		String result = MallJsonParser.getDataString(resultStr);
		Intent intent = new Intent(this.owner.getActivity(), SGoods_UserPoint.class);
		intent.putExtra("myPoint", MallJsonParser.getJsonString(result, "point"));
		this.owner.startActivity(intent);
	}
}
