package com.ih.mallstore.waterfall;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * Two-column grid of the brand choices on the mall search screen.
 */
public class StaggeredGridView extends GridView {

	public StaggeredGridView(Context context) {
		super(context);
		setNumColumns(2);
	}

	public StaggeredGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setNumColumns(2);
	}
}
