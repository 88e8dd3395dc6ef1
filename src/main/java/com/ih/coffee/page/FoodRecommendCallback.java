/*
 * Handles replies of Coffee_FoodRecommendAct's requester and acts only on
 * "ih.xdining.recommend.goods". It writes foodList, recommendAdapter, page and loadComplete
 * straight into the activity.
 */
package com.ih.coffee.page;

import android.app.Activity;

import com.ih.coffee.adapter.RecommendAdapter;
import com.ih.coffee.bean.FoodBean;
import com.ih.coffee.http.LoadingCallback;
import com.ih.coffee.utils.JsonParser;

import java.util.ArrayList;

/**
 * Pages of recommended dishes for Coffee_FoodRecommendAct: page 1 replaces the list, later pages
 * are appended, and the footer tells whether more can be loaded.
 */
class FoodRecommendCallback extends LoadingCallback {

	final Coffee_FoodRecommendAct activity;

	FoodRecommendCallback(Coffee_FoodRecommendAct activity, Activity context, boolean loading) {
		super(context, loading);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String result) {
		if (message.equals("ih.xdining.recommend.goods")) {
			int current = JsonParser.getCurrentPage(result);
			ArrayList<FoodBean> list = JsonParser.parseMatchGoods(result);
			// A null adapter also takes this branch, so a later page that arrives first still
			// builds the list instead of failing in notifyDataSetChanged.
			if (current <= 1 || activity.recommendAdapter == null) {
				activity.foodList = list;
				activity.recommendAdapter = new RecommendAdapter(activity, activity.foodList);
				activity.recommendList.setAdapter(activity.recommendAdapter);
				activity.recommendList.setOnScrollListener(new FoodRecommendScrollListener(this));
			} else {
				activity.foodList.addAll(list);
				activity.recommendAdapter.notifyDataSetChanged();
			}
			activity.page = current;
			// Example: page 3 of 3 sets loadComplete and turns the loading footer off; page 2 of 3
			// keeps the footer on.
			activity.loadComplete = current >= JsonParser.getPageTotal(result);
			activity.recommendAdapter.setLoadingState(!activity.loadComplete);
			if (activity.foodList.size() == 0) {
				activity.loadview.showEmpty("暂无推荐菜");
			} else {
				activity.loadview.removeCurrent();
			}
		}
	}
}
