/*
 * A sticky-header grid that reports each ACTION_UP position and each change of first visible item
 * to a GridEventListener. setEventListener must be called before touches or scrolls arrive,
 * because the listener is called without a null check.
 */
package com.ih.coffee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;

import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;

public class MyStickyGridHeadersGridView extends StickyGridHeadersGridView {
	GridEventListener listener;
	/**
	 * Starts at 0, so a scroll that still shows item 0 first sends no notice.
	 */
	int oldfirstVisibleItem =0;
	public MyStickyGridHeadersGridView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyStickyGridHeadersGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public void setEventListener(GridEventListener listener){
		this.listener = listener;
	}
	public interface GridEventListener{
		public void onTouchUp(float x,float y);
		public void onFirstItemChanged(int firstItem);

	}
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean res = super.onTouchEvent(ev);
		if(ev.getAction()== MotionEvent.ACTION_UP){
			// Coordinates are relative to this view.
			listener.onTouchUp(ev.getX(), ev.getY());
		}
		return res;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Returning true for every event, ACTION_DOWN included, keeps the rest of the gesture
		// coming to this view even when super did not consume it, so onTouchUp can fire.
		super.dispatchTouchEvent(ev);
		return true;
	}
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		// Only a real change of first visible item is reported, once per change.
		if(firstVisibleItem!=oldfirstVisibleItem){
			this.oldfirstVisibleItem = firstVisibleItem;
			listener.onFirstItemChanged(firstVisibleItem);
		}
	}


	
}
