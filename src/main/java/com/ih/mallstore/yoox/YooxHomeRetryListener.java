/*
 * Retries the home page load after a failure by sending the request again and showing the loading
 * state.
 */
package com.ih.mallstore.yoox;

import android.view.View;

class YooxHomeRetryListener implements View.OnClickListener {

	final YooxHomeFragment fragment;

	YooxHomeRetryListener(YooxHomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.handler.loadYooxPage();
		fragment.stateView.showLoading();		
	}

}
