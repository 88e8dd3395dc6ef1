/*
 * Pairs a ListView with an IndexScroller that exists only while fast scroll is enabled. The list
 * draws first and the scroller paints over it; each touch goes to the scroller first, and if it is
 * not taken, to a lazily created fling detector and then to the list itself. Size changes and
 * adapters are forwarded to the scroller when it exists.
 */
package com.ih.mallstore.yoox;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView with an A-Z index bar (IndexScroller) on its right edge: a fling shows the bar, and
 * touching a letter jumps to its section.
 */
public class IndexableListView extends ListView {

	private boolean mIsFastScrollEnabled = false;
	IndexScroller mScroller = null;
	private GestureDetector mGestureDetector = null;

	public IndexableListView(Context context) {
		super(context);
	}

	public IndexableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean isFastScrollEnabled() {
		return mIsFastScrollEnabled;
	}

	@Override
	public void setFastScrollEnabled(boolean enabled) {
		// Replaces ListView's own fast scroll instead of calling super; the scroller is created
		// once and kept until fast scroll is turned off.
		mIsFastScrollEnabled = enabled;
		if (mIsFastScrollEnabled) {
			if (mScroller == null) {
				mScroller = new IndexScroller(getContext(), this);
				if (getWidth() > 0) {
					// A list that already has a size gets no onSizeChanged call for it, so the
					// scroller is given the current size here.
					mScroller.onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
				}
			}
		} else if (mScroller != null) {
			mScroller.hide();
			mScroller = null;
		}
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		if (mScroller != null) {
			mScroller.draw(canvas);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (mScroller != null && mScroller.onTouchEvent(ev)) {
			return true;
		}
		if (mScroller != null) {
			if (mGestureDetector == null) {
				mGestureDetector = new GestureDetector(getContext(), new FlingGestureListener(this));
			}
			// Its result is ignored, so the list still receives the same event.
			mGestureDetector.onTouchEvent(ev);
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		if (mScroller != null) {
			mScroller.setAdapter(adapter);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (mScroller != null) {
			mScroller.onSizeChanged(w, h, oldw, oldh);
		}
	}
}
