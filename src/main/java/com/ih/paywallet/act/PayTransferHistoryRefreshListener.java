/*
 * Loads the next page of transfer records when the history list is pulled up; pulling down does
 * nothing.
 */
package com.ih.paywallet.act;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PayTransferHistoryRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	 final Pay_Transfer_History history;

	PayTransferHistoryRefreshListener(
			Pay_Transfer_History pay_Transfer_History) {
		history=pay_Transfer_History;
	}


	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		 // Requests page page_num + 1 for the shown user, for example page 2 when page_num is 1;
		 // page_num is not changed here.
		 history. mHandler.getTransferRecords(history. transferInfo.getUsercode(), history. page_num + 1);
		 // The refresh indicator closes after a fixed 1000 ms, not when the records arrive.
		 history. handler.postDelayed(new PayTransferHistoryRefreshDoneTask(this), 1000);
	}
};
