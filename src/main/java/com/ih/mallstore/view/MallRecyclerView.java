/*
 * A RecyclerView that takes over a touch gesture only when its own check agrees and the gesture so
 * far is more vertical than horizontal.
 */
package com.ih.mallstore.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class MallRecyclerView extends RecyclerView {
    private GestureDetector mGestureDetector;
    public MallRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(new ScrollDirectionListener());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // The && short-circuits, so the detector sees an event only when the parent check returns
        // true.
        return super.onInterceptTouchEvent(e) && mGestureDetector.onTouchEvent(e);
    }

    class ScrollDirectionListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return Math.abs(distanceY) > Math.abs(distanceX);
        }
    }
}
