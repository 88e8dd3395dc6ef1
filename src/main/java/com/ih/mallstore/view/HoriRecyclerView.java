package com.ih.mallstore.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.ih.mallstore.adapter.LoadCallback;

public class HoriRecyclerView extends RecyclerView {
    private GestureDetector detector;
    private int pos = 1;
    private float preX = 0;
    private LoadCallback listener ;
    private float firstDistance = 0f;
    public HoriRecyclerView(Context context) {
        super(context);
        init();
    }

    public HoriRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {

    }


    public void setOnMoveListener(LoadCallback listener,int pos) {//滑动方向-获取滑动距离
        this.pos = pos;
        this.listener = listener;
    }


    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_MOVE) {
            // A preX of 0 means no earlier MOVE since the last UP or CANCEL, so the first MOVE only records
            // a position. A real x of exactly 0 is read the same way.
            if (preX != 0) {
                firstDistance = preX - e.getX();
                // Reports the per-move distance, positive when the finger moves left. The listener
                // must be set before any touch.
                listener.onPageLoaded((int)firstDistance);
            }
            preX = e.getX();
        } else if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
            preX = 0;
            listener.onLoadFinished();
        }
        return super.onTouchEvent(e);
    }
}
