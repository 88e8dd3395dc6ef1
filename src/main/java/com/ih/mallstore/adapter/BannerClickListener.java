/*
 * Forwards a tap on one banner page to the adapter's clickListener, passing the BannerBean that
 * the page was built from when this listener was created.
 */
package com.ih.mallstore.adapter;

import android.view.View;

import com.ih.mallstore.bean.BannerBean;

class BannerClickListener implements View.OnClickListener {
	final BannerPagerAdapter adapter;
	final BannerBean bean;

	BannerClickListener(BannerPagerAdapter bannerPagerAdapter, BannerBean bean) {
		adapter = bannerPagerAdapter;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		adapter.clickListener.onBannerClick(bean);
	}
}
