/*
 * A pager that asks a TouchImageView child whether it can still scroll horizontally before the
 * pager takes the drag.
 */
package com.ih.mallstore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ExtendedViewPager extends AutoScrollViewPager {

	private float mDownX;
	private float mDownY;
	private boolean isAutoScroll=false;

	public ExtendedViewPager(Context context) {
		super(context);
	}

	public ExtendedViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
		// 图片自身能否水平滚动由图片决定
		if (v instanceof TouchImageView) {
			// The sign of dx is flipped before the image is asked.
			return ((TouchImageView) v).canScrollHorizontallyFroyo(-dx);
		}
		
		return super.canScroll(v, checkV, dx, x, y);
	}
}
