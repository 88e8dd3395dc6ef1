/*
 * Opens the goods topic screen for one topic, fixed when the listener is built during banner
 * binding, passing the topic's id as "topicId" and its title as "title".
 */
package com.ih.mallstore.adapter;

import android.content.Intent;
import android.view.View;

import com.ih.mallstore.act.SC_GoodTopicAct;
import com.ih.mallstore.bean.TopicData;

class TopicClickListener2 implements View.OnClickListener {
    final MallHomeAdapter adapter;
    final TopicData topic;

    TopicClickListener2(MallHomeAdapter adapter, TopicData topic) {
        this.adapter = adapter;
        this.topic = topic;
    }

    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, SC_GoodTopicAct.class);
        intent.putExtra("topicId", topic.getId());
        intent.putExtra("title", topic.getTitle());
        adapter.activity.startActivity(intent);
    }
}
