/*
 * Store information screen. onCreate builds the request handler, then the views, then asks quietly
 * for the store named by the "store_id" extra. The RecyclerView and the LoadingStateView are
 * fields so the StoreInfoHandler callback and the refresh, back and reload listeners can reach
 * them.
 */
package com.ih.mallstore.act;

import com.ih.mallstore.R;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.ih.mallstore.bean.StoreBean;
import com.ih.mallstore.handler.MallStoreRequest;
import com.ih.mallstore.view.LoadingStateView;

/**
 * 商家门店界面
 */
public class Store_MainAct extends SMallAppFrameAct {

    /**
     * Holds the loaded store's data once a response arrives.
     */
    StoreBean storeInfo;
    MallStoreRequest mHandler;
    RecyclerView recyclerView;
    LoadingStateView loadview;

    private void initHandler() {
        // The callback gets this activity twice, as its owner and as the Context for requests.
        mHandler = new MallStoreRequest(this, new StoreInfoHandler(this, this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_main);
        _setHeaderTitle("商家信息");
        // initView runs before the request is sent, so the loading view and list already exist
        // when a response arrives.
        initHandler();
        initView();
        Intent intent = getIntent();
        mHandler.loadStoreInfoQuietly(intent.getStringExtra("store_id"));
    }

    private void initView() {
        findViewById(R.id.header_extra).setVisibility(View.GONE);
        findViewById(R.id.back_btn).setOnClickListener(new StoreBackClickListener(this));
        SwipeRefreshLayout swipeRefreshLayout = ((SwipeRefreshLayout) findViewById(R.id.swipe_refresh));
        swipeRefreshLayout.setOnRefreshListener(new StoreRefreshListener(this,swipeRefreshLayout));

        findViewById(R.id.store_content).setVisibility(View.VISIBLE);

        recyclerView = (RecyclerView) findViewById(R.id.store_recycler);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // At most one recycled view of view type 0 is kept in the pool.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 1);

        RelativeLayout container = (RelativeLayout) findViewById(R.id.loading_container);
        // The reload listener is wired into the loading view so that a failed load can be retried
        // from it.
        loadview = new LoadingStateView(this, container, new StoreReloadClickListener(this));
        loadview.showLoading();
    }


}
