/*
 * A ScrollView that, when already at its top, turns a downward drag into a pull offset reported to
 * a listener, then animates that offset back to zero on release. onInterceptTouchEvent records the
 * touch-down point and lets mostly horizontal drags pass to children. onTouchEvent measures the
 * pull from that point. The status field keeps touches and scroll callbacks out while the return
 * animation runs.
 */
package com.ih.mallstore.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ScrollView;

import com.ih.impl.util.LogUtil;
import com.nineoldandroids.animation.ValueAnimator;

@SuppressLint("ClickableViewAccessibility")
public class BounceScrollView extends ScrollView {

	/**
	 * Pull distance in pixels, negative while dragging down; zero at release means there is
	 * nothing to animate back.
	 */
	float totalOffsetY = 0;
	enum STATUS {
		DragDown, AnimaBack, Scroll
	}

	/**
	 * DragDown while pulling, AnimaBack while returning, Scroll otherwise; AnimaBack makes
	 * onTouchEvent drop every event.
	 */
	STATUS status = STATUS.Scroll;

	private float preY;
	private View inner;

	private Rect normal = new Rect();// 矩形(这里只是个形式，后面没用到)

	float xDistance, yDistance, xLast, yLast;

	public BounceScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A new gesture resets the sums, and preY becomes the origin the pull is measured
			// from.
			xDistance = yDistance = 0f;
			xLast = ev.getX();
			yLast = ev.getY();
			preY = ev.getY();
			LogUtil.log("test", "down!!!");
			break;
		case MotionEvent.ACTION_MOVE:
			LogUtil.log("test", "move!!!");
			final float curX = ev.getX();
			final float curY = ev.getY();

			xDistance += Math.abs(curX - xLast);
			yDistance += Math.abs(curY - yLast);
			xLast = curX;
			yLast = curY;

			// The sums add absolute steps, so sideways jitter still adds up; once it exceeds
			// vertical travel the view stops intercepting and the child keeps the gesture.
			if (xDistance > yDistance) {
				return false;
			}
		}
		return super.onInterceptTouchEvent(ev);
	}

    @Override
    protected void onFinishInflate() {
        if (getChildCount() > 0) {
            inner = getChildAt(0);
        }
    }

    BounceScrollListener scrollViewListener = null;

    public interface BounceScrollListener {
        void onViewScrolled(int x, int y);
        void onDrag(float height);
    }

    int galleryHeight = 0;
    public void setListener(int galleryHeight,BounceScrollListener listener) {
        this.galleryHeight = galleryHeight;
        scrollViewListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        LogUtil.log("totp", "onscroll y: " + y);
        // Skipped during the return animation, so the listener sees only real scrolls; the
        // arguments passed are the new and old vertical offsets.
        if(status != STATUS.AnimaBack)
            if(scrollViewListener != null)
                scrollViewListener.onViewScrolled(y, oldy);
    }

    @SuppressWarnings("unused")
	@Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (status == STATUS.AnimaBack) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                if (totalOffsetY != 0) {
                    status = STATUS.AnimaBack;
                    if (scrollViewListener != null)
                        animation();
                    else {
                        totalOffsetY = 0;
                        status = STATUS.Scroll;
                    }
                } else {
                    status = STATUS.Scroll;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                final float preY = this.preY;
                float nowY = ev.getY();

                int deltaY = (int) (preY - nowY);
                LogUtil.log("test", "scroll move: " + deltaY);

                // 只有滚动到顶部时才下拉移动布局
                if (getScrollY() != 0) {
                    // Not at the top yet: moving preY along means the pull counts only from where
                    // the top was reached.
                    totalOffsetY = 0;
                    this.preY = nowY;
                } else {
                    if (deltaY < 0) {
                        // Example: preY 100 and nowY 250 give deltaY -150 and onDrag(-50);
                        // returning true keeps ScrollView from handling the move.
                        totalOffsetY = deltaY;
                        status = STATUS.DragDown;
                        if (scrollViewListener != null)
                            scrollViewListener.onDrag(totalOffsetY / 3);
                        return true;
                    }else {
                        LogUtil.log("totp", "totalOffsetY: " + totalOffsetY + "   deltaY: " + deltaY);
                    }
                }
                break;
            default:
                break;
        }

        return super.onTouchEvent(ev);
    }


    public void animation() {
        ValueAnimator va = new ValueAnimator();
        // Runs from a third of the pull back to zero over 300 ms; the cast comes before the
        // integer division, so a pull of -151 starts at -50.
        ValueAnimator valueAnimator = va.ofInt(new int[] { (int) totalOffsetY / 3, 0 }).setDuration(300);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.addUpdateListener(new ScrollAnimatorUpdateListener(this));
        valueAnimator.addListener(new ScrollAnimatorListener(this));
        valueAnimator.start();
    }


}
