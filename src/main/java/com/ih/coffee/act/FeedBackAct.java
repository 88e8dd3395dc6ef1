/*
 * Feedback screen with content and contact fields, a title, and a send action on the header's
 * right side handled by FeedBackSubmitListener. Remote calls go through CoffeeApi, which reports
 * responses to FeedBackResponseCallback. initHandler runs before initView, so httpConnectHandler
 * is already set when the send action is attached.
 */
package com.ih.coffee.act;

import android.os.Bundle;
import android.widget.EditText;

import com.ih.coffee.R;
import com.ih.coffee.http.CoffeeApi;

public class FeedBackAct extends OF_AppFrameAct {

	private String TAG = "FeedBackAct";

	EditText contact_way;
	EditText feed_back_content;
	
	CoffeeApi httpConnectHandler;//远程接口处理

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feed_back_act);
		initHandler();
		initView();
	}


	private void initView() {
		_setHeaderTitle("意见反馈");
		_setRightHomeGone();

		feed_back_content = (EditText) findViewById(R.id.feed_back_content);
		contact_way = (EditText) findViewById(R.id.contact_way);

		_setRightHomeText(getResources().getString(R.string.str_send_str),
				new FeedBackSubmitListener(FeedBackAct.this));

	}

	private void initHandler() {//远程接口接口初始化
		httpConnectHandler = new CoffeeApi(this, new FeedBackResponseCallback(this, this, true));
	}

	
}
