/*
 * Tap handler for the right item of a topic image row: reports that item's getCover() string to
 * the TopicAdapter's listener.
 */
package com.ih.mallstore.adapter;

import android.view.View;

import com.ih.mallstore.bean.TopicItemBean;

class RightTopicClickListener implements View.OnClickListener {
	final TopicAdapter adapter;
	final TopicItemBean bean;

	RightTopicClickListener(TopicAdapter topicAdapter, TopicItemBean bean) {
		adapter = topicAdapter;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.onItemClick(bean.getCover());
	}

}
