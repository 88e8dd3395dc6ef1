/*
 * RecyclerView that clears the shared ResideMenu.canscroll flag from touch down until up or
 * cancel, then dispatches every event normally.
 */
package com.ih.coffee.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.special.ResideMenu.ResideMenu;

public class HomeRecyclerView extends RecyclerView {

	public HomeRecyclerView(Context context) {
		super(context);
	}

	public HomeRecyclerView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public HomeRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// getAction keeps the pointer index, so extra-finger down and up events reach default and
		// leave the flag as it is.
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
