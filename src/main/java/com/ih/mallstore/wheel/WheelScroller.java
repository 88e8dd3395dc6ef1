package com.ih.mallstore.wheel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Scroller class handles scrolling events and updates the wheel.
 * 滚动条类，处理滚动事件
 */
public class WheelScroller {
    /**
     * Scrolling listener interface
     * 滚动条接口类
     */
    public interface ScrollingListener {
        /**
         * Scrolling callback
         * @param distance the distance to scroll by
         */
        void onScrollBy(int distance);
        
        /**
         * Starting callback
         */
        void onScrollStart();
        
        /**
         * Justifying callback
         */
        void onJustify();
        
        /**
         * Finishing callback
         * 结束
         */
        void onScrollEnd();
    }

    /**
     * Context
     */
    private Context context;
    
    /**
     * Scrolling listener
     * 滚动条监听器
     */
    ScrollingListener listener;

    /**
     * Touch detector
     * 触摸监测
     */
    private GestureDetector gestureDetector;

    /**
     * Gesture listener
     * 手势监听器
     */
    private GestureDetector.SimpleOnGestureListener gestureListener = new ScrollGestureListener(this);

    /**
     * Whether scrolling is in progress
     * 是否正在滚动
     */
    private boolean isScrolling;
    
    /**
     * Timer used for fling or scrolling
     * 慢慢的滚动计时器
     */
    Scroller scroller;
        
    /**
     * Last scrolling Y coordinate
     * 最后滚动y坐标
     */
    int lastScrollY;
    
    /**
     * Neither state constant is read by the shown code.
     */
    private final int STATE_IDLE = 0;
    
    private final int STATE_ACTIVE = 1;

    /**
     * Message for justifying the wheel
     */
    public final static int MESSAGE_JUSTIFY = 1;

    /**
     * Last recorded touch y position used to threshold touch interactions
     * 最后记录的y位置用来过滤触摸互动
     */
    private float lastTouchY;

    /**
     * Constructor
     * 
     * @param context the current context
     * @param listener the scrolling listener
     */
    public WheelScroller(Context context, ScrollingListener listener) {
        // With long press disabled, holding a finger still does not make the detector drop the
        // rest of the gesture.
        this.gestureDetector = new GestureDetector(context, gestureListener);
        this.gestureDetector.setIsLongpressEnabled(false);
        this.scroller = new Scroller(context);
        this.listener = listener;
        this.context = context;
    }

    /**
     * Set the the specified scrolling interpolator
     * 设置指定的滚动插补器
     * @param interpolator the interpolator
     */
    public void setInterpolator(Interpolator interpolator) {
        // The running scroll is stopped before the scroller is replaced, since the handler only
        // polls the current instance.
        scroller.forceFinished(true);
        scroller = new Scroller(context, interpolator);
    }

    /**
     * Scroll the wheel
     * 滚动车轮
     * @param distance scrolling distance
     * @param time scrolling duration
     */
    public void scrollWithDuration(int distance, int time) {
        scroller.forceFinished(true);
        lastScrollY = 0;
        scroller.startScroll(0, 0, 0, distance, time != 0 ? time : DEFAULT_SCROLL_DURATION);
        // Starts the handler loop that feeds scroller offsets to the listener.
        sendMessage(0);
        beginScrolling();
    }

    /**
     * Stops scrolling
     * 停止滚动。
     */
    public void stopScroll() {
        scroller.forceFinished(true);
    }

    /** 
     * Handles Touch event 
     * 处理触摸事件 
     * @param event The motion event
     * @return
     */
    public boolean handleTouch(MotionEvent event) {
        final int action = event.getAction();
        switch (action) {
        case MotionEvent.ACTION_DOWN:
            lastTouchY = event.getY();
            // A touch down stops any fling or justify in progress and drops its pending steps.
            scroller.forceFinished(true);
            clearMessages();
            break;

        case MotionEvent.ACTION_MOVE:
            // perform scrolling
            int distance = (int)(event.getY() - lastTouchY);
            if (distance != 0) {
                beginScrolling();
                listener.onScrollBy(distance);
                lastTouchY = event.getY();
            }
            break;
        }

        // A fling makes the detector return true on ACTION_UP, and the fling path justifies itself
        // when it ends. Only a plain release justifies here.
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            justify();
        }
        // Always consumes the event so later events of the gesture keep arriving.
        return true;
    }

    /**
     * Set next message to queue. Clears queue before.
     * 设置下一条信息的队列。清除队列前。
     * @param message the message to set
     */
    void sendMessage(int message) {
        // Only one step of the loop is ever queued, so a new request replaces an older pending
        // one.
        clearMessages();
        handler.sendEmptyMessage(message);
    }

    /**
     * Clears messages from queue
     * 从队列中清除消息
     */
    private void clearMessages() {
        handler.removeMessages(0);
        handler.removeMessages(1);
    }

    /**
     * Justifies wheel
     * 校正车轮
     */
    final void justify() {
        listener.onJustify();
        sendMessage(MESSAGE_JUSTIFY);
    }

    /**
     * Starts scrolling
     * 开始滚动
     */
    private void beginScrolling() {
        // The start callback fires once per scroll session no matter how many moves or steps call
        // this.
        if (!isScrolling) {
            isScrolling = true;
            listener.onScrollStart();
        }
    }

    /**
     * Finishes scrolling
     * 完成滚动
     */
    void finishScrolling() {
        if (isScrolling) {
            listener.onScrollEnd();
            isScrolling = false;
        }
    }

    /**
     * Handler of scrolling
     * 滚动处理
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The offset is taken as lastScrollY minus currY, so the scroller's direction is
            // inverted before reaching the listener.
            scroller.computeScrollOffset();
            int currY = scroller.getCurrY();
            int delta = lastScrollY - currY;
            lastScrollY = currY;
            if (delta != 0) {
                listener.onScrollBy(delta);
            }
            
            // scrolling is not finished when it comes to final Y
            // so, finish it manually
            if (Math.abs(currY - scroller.getFinalY()) < 1) {
                scroller.forceFinished(true);
            }
            if (!scroller.isFinished()) {
                handler.sendEmptyMessage(msg.what);
            } else if (msg.what == MESSAGE_JUSTIFY) {
                finishScrolling();  // if justifying is finished now scrolling is finished too
            } else {
                justify();  // when scrolling is finished now it is time for justifying.
            }
        }
    };

    /**
     * The default duration for scroll in wheel
     * 默认的车轮滚动时间
     */
    private static final int DEFAULT_SCROLL_DURATION = 400; /* milliseconds */

}
