package com.ih.mallstore.view;

import com.ih.mallstore.R;
import com.ih.mallstore.util.DensityUtil;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of page dots under a pager or gallery: one dot per page, the selected one highlighted.
 */
public class ScrollPoints extends LinearLayout {

	private int selected = 0;

	public ScrollPoints(Context context) {
		super(context);
	}

	public ScrollPoints(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Rebuilds the dots: count of them, with the one at selectedIndex highlighted.
	 */
	public void initPoints(Context context, int count, int selectedIndex) {
		removeAllViews();
		setOrientation(HORIZONTAL);
		int margin = DensityUtil.dpToPx(context, 3);
		for (int i = 0; i < count; i++) {
			ImageView point = new ImageView(context);
			point.setImageResource(R.drawable.point_normal);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params.setMargins(margin, margin, margin, margin);
			addView(point, params);
		}
		selected = 0;
		changeSelectedPoint(selectedIndex);
	}

	/**
	 * Moves the highlight to the dot at index; an index outside the dots is ignored.
	 */
	public void changeSelectedPoint(int index) {
		if (index < 0 || index >= getChildCount()) {
			return;
		}
		if (selected < getChildCount()) {
			((ImageView) getChildAt(selected)).setImageResource(R.drawable.point_normal);
		}
		((ImageView) getChildAt(index)).setImageResource(R.drawable.point_selected);
		selected = index;
	}

}
