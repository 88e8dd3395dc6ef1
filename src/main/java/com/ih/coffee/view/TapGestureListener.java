/*
 * Touch listener that feeds each MotionEvent to a GestureDetector that has this object as its
 * gesture callback, and returns the detector's result from onTouch. Only the Context constructor
 * creates the detector, which onTouch and getGestureDetector depend on. onSingleTapConfirmed just
 * defers to the base class.
 */
package com.ih.coffee.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class TapGestureListener extends GestureDetector.SimpleOnGestureListener implements View
        .OnTouchListener {

    private GestureDetector gestureDetector;

    public TapGestureListener(Context context) {
        gestureDetector = new GestureDetector( context, this );
    }

    public TapGestureListener() {

    }

    public GestureDetector getGestureDetector() {
        return gestureDetector;
    }

    @Override
    public boolean onTouch( View view, MotionEvent motionEvent ) {
        return gestureDetector.onTouchEvent( motionEvent );
    }

    @Override
    public boolean onSingleTapConfirmed( MotionEvent e ) {
        return super.onSingleTapConfirmed( e );
    }
}
