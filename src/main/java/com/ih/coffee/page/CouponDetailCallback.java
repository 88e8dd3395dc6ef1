package com.ih.coffee.page;

import android.app.Activity;

import com.ih.coffee.http.LoadingCallback;

/**
 * Result handler of Coffee_CouponDetail's requester; the screen sends no request of its own, so
 * replies are left to LoadingCallback.
 */
class CouponDetailCallback extends LoadingCallback {

	final Coffee_CouponDetail activity;

	CouponDetailCallback(Coffee_CouponDetail activity, Activity context, boolean loading) {
		super(context, loading);
		this.activity = activity;
	}
}
