/*
 * Click handler in the app frame that opens Yoox_SearchAct. It passes no extras and does not wait
 * for a result.
 */
package com.ih.mallstore.act;

import android.content.Intent;
import android.view.View;

import com.ih.mallstore.yoox.Yoox_SearchAct;

/**
 * 打开搜索页面
 * 
 * @see View.OnClickListener
 */
class OpenSearchClickListener implements View.OnClickListener {
	final SMallAppFrameAct activity;


	OpenSearchClickListener(SMallAppFrameAct act) {
		activity = act;
	}


	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, Yoox_SearchAct.class);
		activity.startActivity(intent);
	}
}
