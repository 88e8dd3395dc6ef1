/*
 * Builds the mall home page inside a fragment: it inflates the shared home layout, wires the
 * gallery and button listeners, then asks MallStoreRequest for the activity list with a
 * MallFirstPageAdsHandler built on this fragment. showAds takes the response JSON, parses the
 * activities, installs the adapter and points, and restarts a Timer that pages the gallery every
 * 10 s. onDestroyView cancels that timer. The timer thread and the UI thread share items and
 * gallery, so each timer step is posted to the UI thread.
 */
package com.ih.mallstore.act;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ih.mallstore.R;
import com.ih.mallstore.bean.ProductDetailBean;
import com.ih.mallstore.handler.MallStoreRequest;
import com.ih.mallstore.util.AppUtils;
import com.ih.mallstore.util.MallJsonParser;
import com.ih.mallstore.view.MyGallery;
import com.ih.mallstore.view.ScrollPoints;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Fragment form of MallFirstPage: the same ad gallery, points and goods buttons, with the
 * activity list handled by MallFirstPageAdsHandler.
 */
public class MallFirstPageFragment extends MallBaseFragment {
	List<ProductDetailBean> items = new ArrayList<ProductDetailBean>();
	Timer timer;
	/**
	 * Position the page task steps on from: the next selection is (currentIndex + 1) modulo the
	 * item count.
	 */
	int currentIndex = 0;
	MyGallery gallery;
	ScrollPoints points;
	MallStoreRequest handler;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.mall_first_page, container, false);
		AppUtils.initImageLoader(getActivity());
		gallery = (MyGallery) view.findViewById(R.id.first_gallery);
		points = (ScrollPoints) view.findViewById(R.id.first_points);
		gallery.setOnItemClickListener(new FragmentItemClickListener(this));
		gallery.setOnItemSelectedListener(new FragmentPointsSelectedListener(this, points));
		gallery.setOnTouchListener(new FragmentTouchListener2(this));
		view.findViewById(R.id.first_all_goods).setOnClickListener(new FragmentAllGoodsClickListener(this));
		view.findViewById(R.id.first_goods).setOnClickListener(new FragmentGoodsClickListener(this));
		view.findViewById(R.id.first_qrcode).setOnClickListener(new FragmentQrcodeClickListener(this));
		// The request is made only after gallery and points are looked up, because showAds, which
		// takes the activity list, uses both.
		handler = new MallStoreRequest(getActivity(), new MallFirstPageAdsHandler(this, getActivity()));
		handler.loadActivityList();
		return view;
	}

	/**
	 * Shows the activities of the response in the gallery and pages on every 10 s when there
	 * are two or more.
	 */
	void showAds(String json) {
		items = MallJsonParser.parseActivityList(json);
		gallery.setAdapter(new MallFirstPage.AdsAdapter(getActivity(), items));
		points.initPoints(getActivity(), items.size(), 0);
		// A second response would otherwise leave the old task running beside the new one, and the
		// gallery would page twice per period.
		if (timer != null) {
			timer.cancel();
		}
		// With zero or one item there is nothing to page, so no timer is started; with 3 items the
		// selection steps 1, 2, 0, 1 and so on.
		if (items.size() > 1) {
			timer = new Timer();
			timer.scheduleAtFixedRate(new PageTimerTask(), 10000, 10000);
		}
	}

	@Override
	public void onDestroyView() {
		// Stops paging when the view goes, so the task does not keep touching a gallery that is no
		// longer shown.
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroyView();
	}

	/**
	 * Moves the gallery one item on, back to the first after the last.
	 */
	class PageTimerTask extends TimerTask {
		@Override
		public void run() {
			// The task runs on the Timer's thread and can fire after the fragment is detached,
			// when getActivity() returns null and there is no UI thread to post to.
			if (getActivity() == null) {
				return;
			}
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Guards the modulo against an empty list; e.g. currentIndex 2 and 3 items
					// select 0.
					if (items.size() > 0) {
						gallery.setSelection((currentIndex + 1) % items.size());
					}
				}
			});
		}
	}
}
