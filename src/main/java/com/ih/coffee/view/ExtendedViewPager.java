/*
 * ViewPager for swipeable images that clears the shared ResideMenu.canscroll flag while a finger
 * is down and sets it again on up or cancel. It also lets a TouchImageView claim horizontal drags
 * that it can still scroll.
 */
package com.ih.coffee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ih.mallstore.view.AutoScrollViewPager;
import com.ih.mallstore.view.TouchImageView;
import com.special.ResideMenu.ResideMenu;

/**
 * 
 * 自定义滚动切换图片
 * 
 */
public class ExtendedViewPager extends AutoScrollViewPager {

	public ExtendedViewPager(Context context) {
		super(context);
	}

	public ExtendedViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
		if (v instanceof TouchImageView) {
			// A true result keeps the pager from paging, so the image keeps scrolling until it can
			// no longer move that way, and only then does the page change.
			return ((TouchImageView) v).canScrollHorizontallyFroyo(-dx);
		} else {
			return super.canScroll(v, checkV, dx, x, y);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			ResideMenu.canscroll = false;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			ResideMenu.canscroll = true;
			break;
		default:
			break;
		}
		return super.dispatchTouchEvent(ev);
	}


}
