/*
 * A ScrollView that intercepts a child's touch only when its own logic wants to and a gesture
 * detector reports the movement as mainly vertical. It also removes the faded edge shadow.
 */
package com.ih.coffee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class MyScrollView2 extends ScrollView {
	View.OnTouchListener mGestureListener;
	private GestureDetector mGestureDetector;
	public MyScrollView2(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The detector feeds ScrollGestureListener, whose onScroll result decides interception for
		// move events.
		mGestureDetector = new GestureDetector(context, new ScrollGestureListener());
		//设置淡入淡出边缘长度为0,因为滑动的时候默认会有一个淡出淡入的边阴影
		setFadingEdgeLength(0);
	}

	/**
	 * 让滚动回归父控件处理
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Return false if we're scrolling in the x direction
		return super.onInterceptTouchEvent(ev) && mGestureDetector.onTouchEvent(ev);
	}

	/**
	 * 判断手势Y轴滑动的距离是否大于X轴滑动的距离
	 */
	class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
				float distanceY) {
			// E.g. distanceX 12 and distanceY 5 give false. Because && short-circuits, the
			// detector sees an event only when ScrollView itself would intercept it.
			return Math.abs(distanceY) > Math.abs(distanceX);
		}
	}

}
