/*
 * Opens SGoods_DetailAct for the BannerBean stored as the tapped view's tag and passes its id as
 * the "id" extra. The bean is read at click time, so one listener can serve many views.
 */
package com.ih.mallstore.adapter;

import android.content.Intent;
import android.view.View;

import com.ih.mallstore.act.SGoods_DetailAct;
import com.ih.mallstore.bean.BannerBean;
import com.ih.mallstore.util.AppUtils;

class SGoodsClickListener implements View.OnClickListener {
	final GoodsGridAdapter owner;

	SGoodsClickListener(GoodsGridAdapter goodsGridAdapter) {
		owner = goodsGridAdapter;
	}

	@Override
	public void onClick(View data) {
		// The view must carry a BannerBean tag. A missing tag makes getId() throw
		// NullPointerException, and a tag of another type fails the cast.
		BannerBean bean = (BannerBean) data
				.getTag();
		Intent intent = new Intent(owner.activity, SGoods_DetailAct.class);
		intent.putExtra("id", bean.getId());
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		AppUtils.saveProduceCodeTmp(owner.activity);
		// Started with request code 0, so the result comes back to owner.activity's
		// onActivityResult with that code.
		owner.activity.startActivityForResult(intent, 0);
	}
}
