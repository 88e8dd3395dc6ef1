/*
 * Gallery that ignores flings, so lifting the finger adds no momentum, and slows drag scrolling to
 * two thirds of the finger's horizontal travel while passing vertical distance unchanged.
 */
package com.ih.coffee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Gallery;

public class CustomGallery extends Gallery {

	public CustomGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Gallery#onFling(android.view.MotionEvent,
	 * android.view.MotionEvent, float, float)
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {

		return false;
	}

	private boolean isScrollingLeft(MotionEvent e1, MotionEvent e2) {
		return e2.getX() > e1.getX();
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		// Float arithmetic, so nothing is truncated: a 30px drag scrolls the gallery 20px.
		return super
				.onScroll(e1, e2, distanceX / 3 * 2, distanceY);
	}

}
