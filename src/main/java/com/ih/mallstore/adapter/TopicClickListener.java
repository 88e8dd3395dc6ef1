/*
 * Opens the topic screen for the TopicData captured when its banner page was built, passing its
 * topic id as "topicId" and its title as "title". The screen is started from the adapter's
 * context.
 */
package com.ih.mallstore.adapter;

import android.content.Intent;
import android.view.View;

import com.ih.mallstore.act.SC_GoodTopicAct;
import com.ih.mallstore.bean.TopicData;

class TopicClickListener implements View.OnClickListener{
    final BannerPagerAdapter2 adapter;
    final TopicData item;

TopicClickListener(BannerPagerAdapter2 adapter,TopicData item){
    this.adapter = adapter;
    this.item = item;
}

    @Override
    public void onClick(View v) {
        Intent itemIntent = new Intent(adapter.context, SC_GoodTopicAct.class);
        itemIntent.putExtra("topicId",item.getTopicId());
        itemIntent.putExtra("title",item.getTitle());
        adapter.context.startActivity(itemIntent);
    }

}
