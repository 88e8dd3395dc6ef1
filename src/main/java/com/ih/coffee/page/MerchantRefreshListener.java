/*
 * Pages Coffee_CoffeeshopAct: page, isAdd and total live on the activity, and MerchantsCallback
 * reads isAdd to append or rebuild. coffeeType 2 sends "1" as the second argument; any other type
 * sends "0".
 */
package com.ih.coffee.page;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull down reloads the first merchant page, pull up appends the next one while there is one.
 */
class MerchantRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	final Coffee_CoffeeshopAct act;

	MerchantRefreshListener(Coffee_CoffeeshopAct act) {
		this.act = act;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		act.isAdd = false;
		act.page = 1;
		act.mHandler.getMerchantListByTakeout("1", act.coffeeType == 2 ? "1" : "0");
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		if (act.page < act.total) {
			act.isAdd = true;
			act.page++;
			act.mHandler.getMerchantListByTakeout(String.valueOf(act.page),
					act.coffeeType == 2 ? "1" : "0");
		} else {
			// On the last page no request runs, so the refresh is completed here, posted so that
			// it runs after this refresh callback returns.
			refreshView.post(new Runnable() {
				@Override
				public void run() {
					act.resList.onRefreshComplete();
				}
			});
		}
	}
}
