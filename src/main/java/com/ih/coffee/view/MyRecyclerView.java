/*
 * A RecyclerView that stops claiming a gesture once its horizontal travel has outgrown its
 * vertical travel, leaving sideways drags to its children. In every other case RecyclerView's
 * usual interception decides.
 */
package com.ih.coffee.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyRecyclerView extends RecyclerView {
    /**
     * Total absolute travel on each axis since ACTION_DOWN, plus the last pointer position.
     */
    float xDistance, yDistance, xLast, yLast;

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xDistance = yDistance = 0f;
                xLast = ev.getX();
                yLast = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = ev.getX();
                final float curY = ev.getY();

                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                xLast = curX;
                yLast = curY;

                // E.g. moves of (+10,+3) then (-8,+2) add up to x 18 and y 5, so this event is not
                // intercepted. Later moves are checked again.
                if (xDistance > yDistance) {
                    return false;
                }
        }

        return super.onInterceptTouchEvent(ev);
    }
}
