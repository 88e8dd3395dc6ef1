/*
 * On every fling gesture this shows the owning list's mScroller, then returns the default
 * SimpleOnGestureListener result, so the fling itself is not consumed here.
 */
package com.ih.mallstore.yoox;

import android.view.GestureDetector;
import android.view.MotionEvent;

class FlingGestureListener extends GestureDetector.SimpleOnGestureListener
{

    final IndexableListView owner;

    FlingGestureListener(IndexableListView listView)
    {
        owner = listView;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
    {
        owner.mScroller.show();
        return super.onFling(e1, e2, velocityX, velocityY);
    }
}
