/*
 * Removes a floating overlay view from the window manager when the user lifts the finger or drags
 * past a threshold. ACTION_DOWN records the start point and arms tracking. ACTION_UP, or a move
 * farther than touchSlop, removes overlayView and disarms tracking, so each gesture removes the
 * view at most once. No view is removed while overlayView is null, and the listener never consumes
 * events.
 */
package com.ih.paywallet.util;

import com.ih.impl.util.LogUtil;
import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

final class DragDismissTouchListener implements View.OnTouchListener{
    private float downX;
    private float downY;
    private View overlayView;
    private WindowManager windowManager;
    /**
     * Set on ACTION_DOWN and cleared right after removal, so a later move or up in the same
     * gesture does not call removeView a second time.
     */
    private boolean tracking;
    /**
     * Threshold in pixels; the comparison is strict, so a move of exactly touchSlop does not
     * remove the view.
     */
    private int touchSlop;
    final Activity activity;
    DragDismissTouchListener(final Activity activity) {
        this.activity = activity;
        // The drag threshold comes from SecureKeyboard.dpToPx(activity, 10).
        touchSlop = SecureKeyboard.dpToPx(activity, 10.0F);
        windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        tracking = false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        LogUtil.log("DemoTest", "x= "+motionEvent.getX()+"y=  "+motionEvent.getY());
        LogUtil.log("DemoTest", "RawX= "+(int)motionEvent.getRawX()+"RawY=  "+(int)motionEvent.getRawY());
        LogUtil.log("DemoTest", "RawX= "+motionEvent.getRawX()+"RawY=  "+(int)motionEvent.getRawY());
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                tracking = true;
                downX = motionEvent.getX();
                downY = motionEvent.getY();
                break;

            case MotionEvent.ACTION_UP:
                if (overlayView != null) {
                    if (tracking) {
                        tracking = false;
                        windowManager.removeView(overlayView);
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // 移动距离超过阈值时移除悬浮视图
                double distance = Math.sqrt(Math.pow(downX - motionEvent.getX(), 2) + Math.pow(downY - motionEvent.getY(), 2));
                // Straight-line distance from the down point. For example, a down at (0,0) and a
                // move to (30,40) gives 50, which removes the view when touchSlop is below 50.
                if (distance > touchSlop) {
                    if (tracking) {
                        if (overlayView != null) {
                            tracking = false;
                            windowManager.removeView(overlayView);
                        }
                    }
                }
                break;
        }
        return false;
    }
}
