/*
 * Drag container for the dish detail panel: its own scrollY moves between 0 and totalHeight, and
 * it consumes every touch itself, either sliding itself or scrolling the inner ScrollView set in
 * addView. On release transAnima animates scrollY to 0 or totalHeight, with listeners that receive
 * this view; detailShown decides which of the two views a drag moves.
 */
package com.ih.coffee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.ih.coffee.utils.ScreenUtils;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ValueAnimator;
import com.ih.impl.util.LogUtil;

/**
 * 点菜界面中菜品详情的下拉和上拉视图
 * 
 */
public class DishDetailScrollView extends LinearLayout {
	boolean detailShown = false;
	private int totalHeight = 0;
	private ScrollView scroller;
	private float lastMotionY;
	private float pressY;
	private boolean pull = true;

	public DishDetailScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Integer division comes first, so a 1920px screen gives 384 * 4 = 1536.
		totalHeight = ScreenUtils.getScreenHeight(getContext()) / 5 * 4;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastMotionY = ev.getY();// 按下时正在滑动页面的y坐标
			pressY = ev.getY(); // 按下时的y坐标
			LogUtil.log("totp", "event down");
			break;
		case MotionEvent.ACTION_MOVE:
			float motionY = ev.getY();// 实时y
			// Positive when the finger moves up; e.g. last 500 and now 480 gives 20, which scrolls
			// content up by 20.
			float min = lastMotionY - motionY;
			if (detailShown) { // ==== 展开详情 ====
				if (min < 0) {
					// When dragging down with the detail open, the inner list scrolls back to its
					// top first, and only then does the container itself move.
					if (scroller.getScrollY() > 0) {
						scroller.scrollBy(0, (int) min);
					} else {
						onScrollChanged(0, getScrollY() + (int) min, 0,
								getScrollY());
						scrollBy(0, (int) min);
					}
				} else {
					// At full expansion an upward drag goes to the inner list instead of the
					// container.
					if (totalHeight == getScrollY()) {
						scroller.scrollBy(0, (int) min);
					} else {
						onScrollChanged(0, getScrollY() + (int) min, 0,
								getScrollY());

						if (getScrollY() + min < totalHeight) {
							scrollBy(0, (int) min);
						} else {
							scrollTo(0, totalHeight);
						}
					}
				}
			} else {
				onScrollChanged(0, getScrollY() + (int) min, 0, getScrollY());
				if (getScrollY() + min < totalHeight) {
					scrollBy(0, (int) min);
				} else {
					scrollTo(0, totalHeight);
				}
			}
			lastMotionY = motionY;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			LogUtil.log("totp", "up !");
			float min2 = pressY - ev.getY();
			// Travel from the press point beyond a quarter of the screen (480px on a 1920px
			// screen) snaps by direction: down to 0, up to totalHeight. Shorter drags return to
			// the current state.
			if (Math.abs(min2) > ScreenUtils.getScreenHeight(getContext()) / 4) {
				if (min2 < 0) {
					transAnima(0);
				} else if (min2 > 0) {
					transAnima(totalHeight);
				}
			} else {
				// ---- 自动弹回 ----
				if (detailShown) {
					transAnima(totalHeight);
				} else {
					transAnima(0);
				}
			}
			break;
		}
		// Returns true without calling super, so children never receive touch events directly.
		return true;
	};

	/**
	 * 位置平移动画
	 * 
	 * @param y
	 *            目标滚动位置
	 */
	private void transAnima(int y) {
		AnimatorSet set = new AnimatorSet();
		ValueAnimator anima = ValueAnimator.ofInt(getScrollY(), y);
		anima.addUpdateListener(new ScrollUpdateListener(this));
		set.playTogether(anima);
		anima.addListener(new DetailAnimatorListener(this, y));
		set.setInterpolator(AnimationUtils.loadInterpolator(getContext(),
				android.R.anim.decelerate_interpolator)); // 减速动画效果
		set.setDuration(250);
		set.start();
	}

	@Override
	public void addView(View child) {
		super.addView(child);
		// Only this one-argument overload records the child, and the child must be a ScrollView or
		// the cast throws.
		scroller = (ScrollView) child;
	}
}
