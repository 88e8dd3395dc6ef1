/*
 * Row of star icons: setHotStar fills this horizontal layout with one 15dp-square rating image per
 * star.
 */
package com.ih.coffee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ih.coffee.R;
import com.ih.mallstore.util.DensityUtil;

/**
 * 首页推荐菜品中的五星热度视图
 * 
 */

public class HotStartView extends LinearLayout {
	int startHeight = 0;
	int starNum = 0;

	public HotStartView(Context context) {
		super(context);
	}

	public HotStartView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 设置自定义控件的数据
	 * 
	 * @param s
	 *            五星热度
	 */
	public void setHotStar(int s) {
		this.starNum = s;
		startHeight = DensityUtil.dpToPx(getContext(), 15);
		setOrientation(HORIZONTAL);
		// Clearing first makes repeated calls replace the row; a count of zero or less leaves it
		// empty.
		removeAllViews();
		// One params object serves every star.
		LayoutParams para = new LayoutParams(startHeight, startHeight);
		for (int i = 0; i < s; i++) {
			ImageView im = new ImageView(getContext());
			im.setImageResource(R.drawable.rating);
			addView(im, para);
		}
	}
}
