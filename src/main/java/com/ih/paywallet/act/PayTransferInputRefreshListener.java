/*
 * On pull-up, loads the next page of transfer records into the new transfer input screen's list;
 * pulling down does nothing.
 */
package com.ih.paywallet.act;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PayTransferInputRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final Pay_Transfer_InputNew inputNew;

	PayTransferInputRefreshListener(
			Pay_Transfer_InputNew pay_Transfer_InputNew) {
		inputNew=pay_Transfer_InputNew;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Requests page page_num + 1 for the current user; page_num is not advanced here.
		inputNew. mHandler.getTransferRecords( inputNew. transferInfo.getUsercode(),  inputNew. page_num + 1);
	    // The indicator closes after a fixed 1000 ms, whenever the response arrives.
	    inputNew. handler.postDelayed(new PayTransferInputRefreshDoneTask(this), 1000);
	}
};
