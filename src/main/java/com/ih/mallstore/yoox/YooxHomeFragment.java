/*
 * Shows the store home page as a vertical RecyclerView. onCreateView creates the request object
 * with YooxHomeHandler as its callback, starts loading the page and shows the loading state. The
 * handler fills categories and the adapter; YooxHomeScrollListener loads more goods using page,
 * loadingMore and allLoaded; and YooxHomeRetryListener reloads after a failure. Banner taps arrive
 * at onBannerClick, which chooses a screen by the banner's type.
 */
package com.ih.mallstore.yoox;

import com.ih.mallstore.R;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ih.impl.util.PrefsUtil;
import com.ih.mallstore.act.SC_GoodTopicAct;
import com.ih.mallstore.act.SGoods_DetailAct;
import com.ih.mallstore.act.SGoods_MainAct;
import com.ih.mallstore.adapter.GoodsGridAdapter;
import com.ih.mallstore.bean.BannerBean;
import com.ih.mallstore.bean.CategoryBean;
import com.ih.mallstore.handler.MallStoreRequest;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.view.ExtendedViewPager;
import com.ih.mallstore.view.LoadingStateView;
import com.ih.mallstore.view.ScaleImageView;

import java.util.ArrayList;

public class YooxHomeFragment extends Fragment implements ScaleImageView.OnBannerClickListener {

	private ExtendedViewPager viewPager;
	private ListView listView;
	RecyclerView recyclerView;

	MallStoreRequest handler;
	LoadingStateView stateView;
	
	GoodsGridAdapter adapter;
	LinearLayoutManager layoutManager;

	/**
	 * Rows for the adapter: the page response replaces this list, and later goods pages are
	 * appended to it in place.
	 */
	ArrayList<ArrayList<BannerBean>> categories;

	/**
	 * Updated on every scroll by YooxHomeScrollListener and compared with the item count to detect
	 * the end of the list.
	 */
	int lastVisibleItem = 0;

	/**
	 * Page number sent with the next goods request; the handler increments it after each goods
	 * response.
	 */
	int page = 1;
	String sourceCode = "";

	/**
	 * allLoaded stops further requests once the handler finds page equal to the page total, and
	 * loadingMore blocks a second request while one is pending.
	 */
	boolean allLoaded = false;
	boolean loadingMore = false;

	public void createHandler() {
		// Must run before any request, because the retry and scroll listeners both go through
		// handler.
		handler = new MallStoreRequest(getActivity(), new YooxHomeHandler(this, getActivity()));
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.as, null, false);

		createHandler();

		// The source code sent with goods requests depends on the stored API URL: 951 for https,
		// otherwise 2357.
		if (PrefsUtil.getString(getActivity(), "url_api").startsWith("https")) {
			sourceCode = "951";
		} else {
			sourceCode = "2357";
		}

		recyclerView = (RecyclerView) view.findViewById(R.id.ie);
		recyclerView.setHasFixedSize(true);
		layoutManager = new LinearLayoutManager(getActivity());
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 1);
		RelativeLayout emptyView = (RelativeLayout) view.findViewById(R.id.rx);

		stateView = new LoadingStateView(getActivity(), emptyView, new YooxHomeRetryListener(this));

		// The handler later either removes the loading state or replaces it with its message.
		handler.loadYooxPage();
		stateView.showLoading();

		return view;
	}

	@Override
	public void onBannerClick(BannerBean link) {
		// Banner types that are not listed, and brand banners without a special produce code, do
		// nothing.
		if (link.getType().equals("cate")) {
			// A special produce code opens the AppUtils list intent and saves the code under
			// Produce_code; any other code opens SGoods_MainAct with the category id.
			if (AppUtils.isSpecialProduceCodeValue(link.getProduceCode())) {
				Intent intent = AppUtils.buildListIntent(getActivity(), link.getListType());
				intent.putExtra("type", 1);
				intent.putExtra("cateData", new CategoryBean());
				intent.putExtra("title", link.getTitle());
				intent.putExtra("id", link.getTarget());
				PrefsUtil.putString(getActivity(), "Produce_code", link.getProduceCode());
				startActivity(intent);
			} else {
				Intent i = new Intent(getActivity(), SGoods_MainAct.class);
				i.putExtra("cate_id", link.getTarget());
				i.putExtra("listType", link.getListType());
				i.putExtra("title", link.getTitle());
				startActivity(i);
			}
		} else if (link.getType().equals("brand")) {
			if (AppUtils.isSpecialProduceCodeValue(link.getProduceCode())) {
				Intent intent = AppUtils.buildListIntent(getActivity(), link.getListType());
				intent.putExtra("type", 2);
				intent.putExtra("title", link.getTitle());
				intent.putExtra("id", link.getTarget());
				PrefsUtil.putString(getActivity(), "Produce_code", link.getProduceCode());
				startActivity(intent);
			}
		} else if (link.getType().equals("link")) {
			Intent i = new Intent(getActivity(), Yoox_WebAct.class);
			i.putExtra("title", link.getTitle());
			i.putExtra("Url", link.getTarget());
			startActivity(i);
		} else if (link.getType().equals("video")) {
			// 交给外部播放器播放视频
			Intent mIntent = new Intent(Intent.ACTION_VIEW);
			mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			mIntent.putExtra("oneshot", 0);
			mIntent.putExtra("configchange", 0);
			// The start is inside try so that a missing video player ends in a toast instead of a
			// crash.
			try {
				Uri uri = Uri.parse(link.getTarget());
				mIntent.setDataAndType(uri, "video/*");
				startActivity(mIntent);
			} catch (Exception e) {

				Toast.makeText(getActivity(), "找不到播放视频的软件", 500).show();

			}

		} else if (link.getType().equals("goods")) {
			Intent intent = new Intent();
			// Special produce codes open Goods_DetailAct and others open SGoods_DetailAct; the
			// code is saved under Produce_code_Tmp in both cases.
			if (AppUtils.isSpecialProduceCodeValue(link.getProduceCode())) {
				intent.setClass(getActivity(), Goods_DetailAct.class);
			} else {
				intent.setClass(getActivity(), SGoods_DetailAct.class);
			}
			intent.putExtra("code", link.getTarget());
			PrefsUtil.putString(getActivity(), "Produce_code_Tmp", link.getProduceCode());
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		} else if (link.getType().equals("search")) {
			Intent intent = AppUtils.buildListIntent(getActivity(), link.getListType());
			intent.putExtra("type", 4);
			intent.putExtra("title", link.getTitle());
			intent.putExtra("search", link.getTarget());
			startActivity(intent);
		} else if (link.getType().equals("topic")) {
			Intent i = new Intent(getActivity(), SC_GoodTopicAct.class);
			i.putExtra("topicId", link.getTarget());
			i.putExtra("title", link.getTitle());
			startActivity(i);
		}
	}

	/**
	 * Required by OnBannerClickListener; page changes need no handling here.
	 */
	@Override
	public void onPageSelected(int position) {
		
	}

}
