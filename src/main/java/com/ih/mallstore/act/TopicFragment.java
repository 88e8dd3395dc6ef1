/*
 * Topic page fragment. onCreateView creates the request handler, sets up the list and a loading
 * view with a retry listener, then requests the topic named by the host activity's "topicId"
 * extra. TopicRequestCallback fills the list when the response arrives. Item taps open one of two
 * product detail screens, depending on the handler's product code.
 */
package com.ih.mallstore.act;

import com.ih.mallstore.R;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ih.mallstore.adapter.TopicAdapter;
import com.ih.mallstore.handler.MallStoreRequest;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.view.LoadingStateView;
import com.ih.mallstore.yoox.Goods_DetailAct;

public class TopicFragment extends MallBaseFragment implements TopicAdapter.TopicClickListener {

    /**
     * Shared with TopicRequestCallback and TopicRetryClickListener, which read these fields
     * directly.
     */
    MallStoreRequest topicHandler;
    LoadingStateView loadView;
    RecyclerView topicList;

    public void initHandler() {
        // The callback keeps this fragment so it can fill topicList and loadView when the response
        // comes.
        topicHandler = new MallStoreRequest(
                getActivity(),
                new TopicRequestCallback(this,getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.topic_fragment, container, false);
        // The image loader is set up before any adapter that may load images is attached.
        AppUtils.initImageLoader(getActivity());

        initHandler();
        setupHeader(view);
        initList(view);
        RelativeLayout container1 = (RelativeLayout) view.findViewById(R.id.loading_container);
        // loadView must exist before the request below, since the callback calls removeCurrent or
        // showMessage on it.
        loadView = new LoadingStateView(getActivity(), container1, new TopicRetryClickListener(this));
        topicHandler.loadTopicProducts(getActivity().getIntent().getStringExtra("topicId"));
        loadView.showLoading();
        return view;
    }

    private void initList(View view) {
        topicList = (RecyclerView) view.findViewById(R.id.topic_recycler);
        topicList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        topicList.setLayoutManager(layoutManager);
        // At most one recycled view of view type 0 is kept in the pool.
        topicList.getRecycledViewPool().setMaxRecycledViews(0, 1);
    }

    private void setupHeader(View view) {
    }

    @Override
    public void onItemClick(String id) {
        // Special product codes open Goods_DetailAct and wait for a result. Other codes save the
        // product code temporarily and open SGoods_DetailAct without waiting for a result.
        if (AppUtils.isSpecialProduceCodeValue(topicHandler.getProductCode())) {
            Intent intent = new Intent(getActivity(), Goods_DetailAct.class);
            intent.putExtra("id", id);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent, 0);
        } else {
            Intent intent = new Intent(getActivity(), SGoods_DetailAct.class);
            intent.putExtra("id", id);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            AppUtils.saveProduceCodeTmp(getActivity());
            startActivity(intent);
        }

    }
}
