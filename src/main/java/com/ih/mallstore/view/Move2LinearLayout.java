/*
 * A LinearLayout that a vertical drag scrolls up or down, then snaps to either zero or 200 dp of
 * scroll on release, reporting taps and moves to a callback. onInterceptTouchEvent takes over a
 * gesture once it turns mainly vertical. onTouchEvent follows the finger, and a Scroller drives
 * the snap through computeScroll.
 */
package com.ih.mallstore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.ih.mallstore.util.DensityUtil;

public class Move2LinearLayout extends LinearLayout {
	private Scroller scroller;
	private Context context;
	private LayoutParams rlp;
	public boolean menuShown=true;
	float lastX,lastY;
	/**
	 * Kept as the negative of the scroll offset: scrollBy adds dy while this subtracts it, and
	 * computeScroll scrolls to its negation.
	 */
	private int currY=0;
	private boolean upAndDown = false;
	private int maxHeight=0;
	int dy=0;
	long tapStartTime = 0;
	Move2Callback cb;
	public interface Move2Callback{
		public void onTap();
		public void onMove();
	}
	public Move2LinearLayout(Context context, Move2Callback cb) {
		super(context);
		this.context=context;
		scroller = new Scroller(context,AnimationUtils.loadInterpolator(context, android.R.anim.accelerate_decelerate_interpolator));
		// Only this constructor sets the callback.
		maxHeight = DensityUtil.dpToPx(context, 200);
		this.cb = cb;
	}
	public Move2LinearLayout(Context context, AttributeSet attrs) {
		super(context,attrs);
		this.context=context;
		scroller = new Scroller(context,AnimationUtils.loadInterpolator(context,android.R.anim.accelerate_decelerate_interpolator));
		maxHeight = DensityUtil.dpToPx(context, 200);
	}
	@Override
	public void computeScroll() {
		super.computeScroll();
		if(scroller.computeScrollOffset()){
			scrollTo(0,-scroller.getCurrY());
			this.postInvalidate();
			currY = scroller.getCurrY();
		}
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:{
            if(cb != null) cb.onMove();
			dy= (int) ( lastY-event.getY());
			
			scrollBy(0, dy);
			this.invalidate();
			currY -= dy;
			lastY = event.getY();
			break;
		}
		case MotionEvent.ACTION_UP:{
			// 松手后滚动到展开或收起的位置
			if(currY < (-maxHeight)){
				scroller.startScroll(0, currY, 0,-maxHeight-currY,400 );
				this.invalidate();
			}else{
				if(currY > 0){
					scroller.startScroll(0, currY, 0,-currY,400 );
					this.invalidate();
				}else{
					if(dy < 0){
						scroller.startScroll(0, currY, 0,-currY,200 );
						this.invalidate();
					}else{
						scroller.startScroll(0, currY, 0,-maxHeight-currY,200 );
						this.invalidate();
					}
				}
			}
			// Cleared so the next gesture reaches the children until it turns vertical again.
			upAndDown=false;
		}
		}
		return true;
	}


	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		boolean flag=false;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:{
			tapStartTime = System.currentTimeMillis();
			lastY = event.getY();
			lastX = event.getX();
			break;
		}
		case MotionEvent.ACTION_UP:{
			int dy= (int) ( lastY-event.getY());
			int dx= (int) (lastX-event.getX());
			 // A release within 15 px of the last stored point on both axes counts as a tap.
			 if(Math.abs(dy) < 15 && Math.abs(dx) < 15){
				 if(cb != null) cb.onTap();
			 }
			break;
		}
		case MotionEvent.ACTION_MOVE:{
			int dy=(int) (lastY-event.getY());
			int dx= (int) (lastX-event.getX());
			// Vertical travel must beat horizontal by more than 3 px; from then on every event is
			// intercepted until onTouchEvent handles ACTION_UP.
			if(Math.abs(dy) > Math.abs(dx)+3){
				upAndDown = true;
				lastY = event.getY();
			}
			break;
		}
		}
		flag = upAndDown;
		return flag;
	}

}
