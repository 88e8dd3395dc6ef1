/*
 * Retry handler for the topic page. It sends the topic request again with the same "topicId"
 * extra, and shows the loading state until TopicRequestCallback replaces it.
 */
package com.ih.mallstore.act;

import android.view.View;

class TopicRetryClickListener
    implements android.view.View.OnClickListener
{

    final TopicFragment fragment;

    TopicRetryClickListener(TopicFragment topicfragment)
    {
        fragment = topicfragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.topicHandler.loadTopicProducts(fragment.getActivity().getIntent().getStringExtra("topicId"));
        fragment.loadView.showLoading();
    }
}
