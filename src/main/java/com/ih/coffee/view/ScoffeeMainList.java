/*
 * A RecyclerView that only adds the XML-inflation constructor and no behavior of its own.
 */
package com.ih.coffee.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class ScoffeeMainList extends RecyclerView {
	public ScoffeeMainList(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
