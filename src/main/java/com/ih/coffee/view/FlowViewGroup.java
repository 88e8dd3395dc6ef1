/*
 * Wrapping row layout: visible children are placed left to right with a 5dp gap after each, moving
 * to a new row when the running width passes the available width, with rows 10dp apart. onMeasure
 * and onLayout repeat the same row arithmetic, and onLayout also shifts every row right by beginx,
 * taken from the first visible child's width. Row height comes from whichever child is current, so
 * rows line up only when children share a height.
 */
package com.ih.coffee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.ih.mallstore.util.DensityUtil;

public class FlowViewGroup extends ViewGroup {
	private Context mContext;

	public FlowViewGroup(Context context) {
		super(context);
		mContext = context;
	}

	public FlowViewGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);

		int count = getChildCount();
		int xPos = 0;
		int yPos = 0;
		int vHeight = DensityUtil.dpToPx(mContext, 10);
		int hWidth = DensityUtil.dpToPx(mContext, 5);
		int curLine = 0; // 当前行
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != GONE) {
				// Zero specs are UNSPECIFIED, so each child takes its own preferred size whatever
				// the parent's width.
				child.measure(0, 0);
				int childWidth = child.getMeasuredWidth();
				int childHeight = child.getMeasuredHeight();
				xPos = xPos + childWidth + hWidth;
				// yPos is the bottom of the current row; with 40px children and a 20px gap, row 0
				// ends at 60 and row 1 at 120.
				if (curLine == 0)
					yPos = childHeight * (curLine + 1) + vHeight;
				else
					yPos = (childHeight + vHeight) * (curLine + 1);

				// E.g. width 300, 100px children and a 10px gap: xPos runs 110, 220, then 330
				// wraps the third child, which restarts the row at 110.
				if (xPos > sizeWidth) {
					xPos = childWidth + hWidth;
					curLine += 1;
					yPos = (childHeight + vHeight) * (curLine + 1);
				}
			}
		}
		setMeasuredDimension(sizeWidth, yPos);
	}

	/**
	 * 按行排列。 计算行数的时候 值是:  xPos = xPos + childWidth + hWidth;
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {

		int count = getChildCount();
		final int childLeft = l;
		final int childRight = r;
		int childWidth = childRight - childLeft;
		int beginx = 0;
		int vHeight = DensityUtil.dpToPx(mContext, 10);
		int hWidth = DensityUtil.dpToPx(mContext, 5);
		boolean first_view = true;
		int xPos = 0;
		int yPos = 0;
		int curLine = 0;
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != GONE) {
				int ch = child.getMeasuredHeight();
				int cw = child.getMeasuredWidth();
				if (first_view) {
					// Leftover width is halved: width 300 with 110px slots gives 300 % 110 = 80,
					// so rows start 40px in.
					beginx = (childWidth % (cw + hWidth)) / 2;
					xPos = xPos + beginx;
					first_view = false;
				}
				xPos = xPos + cw + hWidth;

				if (curLine == 0)
					yPos = ch * (curLine + 1) + vHeight;
				else
					yPos = (ch + vHeight) * (curLine + 1);

				if (xPos > childWidth) {
					xPos = cw + hWidth + beginx;
					curLine += 1;
					yPos = (ch + vHeight) * (curLine + 1);
				}
				// xPos is the slot end after adding, so the left edge is xPos - cw - hWidth.
				child.layout(xPos - cw - hWidth, yPos - ch, xPos - hWidth, yPos);
			}
		}
	}
}
