/*
 * Handles the topic-page response: it clears the loading view, parses the topics, and sets the
 * header title from the "name" field of the data object. It then attaches a TopicAdapter that
 * reports taps back to the fragment. Errors and messages both show the text on the loading view.
 */
package com.ih.mallstore.act;

import android.app.Activity;

import com.ih.mallstore.adapter.TopicAdapter;
import com.ih.mallstore.bean.TopicBean;
import com.ih.mallstore.handler.MallStoreHttpCallback;
import com.ih.mallstore.util.MallJsonParser;

import java.util.ArrayList;

class TopicRequestCallback extends MallStoreHttpCallback {

    final TopicFragment fragment;

    TopicRequestCallback(TopicFragment topicfragment, Activity activity) {
        super(activity);
        fragment = topicfragment;
    }

    @Override
    public void handleResult(String s, String s1) {
        fragment.loadView.removeCurrent();
        ArrayList<TopicBean> arraylist = MallJsonParser.parseTopics(s1);
        ((SMallAppFrameAct) fragment.getActivity())
                ._setHeaderTitle(
                        MallJsonParser.getJsonString(
                                MallJsonParser.getDataString(s1), "name"));
        TopicAdapter topicadapter = new TopicAdapter(fragment.getActivity(),
                arraylist, fragment);
        fragment.topicList.setAdapter(topicadapter);
    }

    @Override
    public void showError(String s, String s1) {
        // The message replaces the loading spinner; the retry listener given to loadView can then
        // send the request again.
        fragment.loadView.showMessage(s1);
    }

    @Override
    public void showMessage(String s, String s1) {
        fragment.loadView.showMessage(s1);
    }
}
