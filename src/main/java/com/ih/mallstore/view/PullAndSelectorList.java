/*
 * Builds a ListView whose first header is a PullAndSelectorHeader and whose footer is a tappable
 * text, both added in initWithContext from either constructor. Requests for the next page reach
 * the caller only through startLoadMore, which forwards them to the OnLoadMoreListener when one is
 * set.
 */
package com.ih.mallstore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ListView;
import android.widget.TextView;

/**
 * List topped by the sort header (PullAndSelectorHeader), with a footer that loads more on tap.
 */
public class PullAndSelectorList extends ListView {

	/** Told when the footer asks for the next page. */
	public interface OnLoadMoreListener {
		void onLoadMore();
	}

	PullAndSelectorHeader mHeaderViewContent;
	int mHeaderViewHeight;
	private OnLoadMoreListener mListener;

	public PullAndSelectorList(Context context) {
		super(context);
		initWithContext(context);
	}

	public PullAndSelectorList(Context context, AttributeSet attrs) {
		super(context, attrs);
		initWithContext(context);
	}

	private void initWithContext(Context context) {
		mHeaderViewContent = new PullAndSelectorHeader(context);
		addHeaderView(mHeaderViewContent);
		TextView footer = new TextView(context);
		footer.setGravity(Gravity.CENTER);
		footer.setText("查看更多");
		footer.setOnClickListener(new PullAndSelectorListLoadMoreListener(this));
		addFooterView(footer);
		// The listener is registered for every layout pass of the view tree and receives this
		// list.
		getViewTreeObserver().addOnGlobalLayoutListener(new PullAndSelectorListLayoutListener(this));
	}

	public void setOnLoadMoreListener(OnLoadMoreListener listener) {
		mListener = listener;
	}

	void startLoadMore() {
		// With no listener set, a load request is dropped rather than queued.
		if (mListener != null) {
			mListener.onLoadMore();
		}
	}
}
