package com.ih.mallstore.act;

import android.os.Handler;
import android.os.Message;

class SGoods_GridlistAct$5 extends Handler {
	final GridListFragment activity;

	SGoods_GridlistAct$5(GridListFragment activity) {
		this.activity = activity;
	}

	/**
	 * Switching to another page resets defaultType to 1, so the sort argument becomes 2 % 2 + 1 =
	 * 1. Repeating the same page alternates it: 3 gives 2, 4 gives 1. Paging state and datalist
	 * are reset before reloading.
	 */
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (activity.pageNum != msg.what) {
			activity.defaultType = 1;
		}
		++activity.defaultType;
		activity.pageNum = msg.what;
		activity.loadedPages = 0;
		activity.firstPage = 1;
		activity.datalist.clear();
		activity.handler.loadProductsByType(activity.cateId,
				activity.pageSize, String.valueOf(activity.pageNum),
				String.valueOf((activity.defaultType % 2 + 1)),
				"1", "1");
	}
}
