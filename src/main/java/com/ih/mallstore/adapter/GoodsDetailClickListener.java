/*
 * Opens Goods_DetailAct for the row at a fixed position in the adapter's datalist, passing that
 * TopicItemBean's getCover() value as the "id" extra. The position is captured when the listener
 * is built, so the list must still hold that item when the tap comes.
 */
package com.ih.mallstore.adapter;

import android.content.Intent;
import android.view.View;

import com.ih.mallstore.bean.TopicItemBean;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.yoox.Goods_DetailAct;

class GoodsDetailClickListener implements View.OnClickListener {
	final ActivityAdapter adapter;
	final int position;

	GoodsDetailClickListener(ActivityAdapter activityAdapter, int position) {
		adapter = activityAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View data) {
		Intent intent = new Intent(adapter.mContext, Goods_DetailAct.class);
		intent.putExtra(
				"id",
				((TopicItemBean) adapter.datalist
						.get(position))
						.getCover());
		// With CLEAR_TOP, if Goods_DetailAct is already in the task, the activities above it are
		// closed instead of a new copy being stacked on top.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		AppUtils.saveProduceCodeTmp(adapter.mContext);
		adapter.mContext.startActivity(intent);
	}
}
