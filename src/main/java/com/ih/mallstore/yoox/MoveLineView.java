/*
 * Draws a tab indicator: a 60dp by 2dp black line inside a strip added to the bottom of the given
 * RelativeLayout. setPos starts a 500 ms Scroller animation toward a tab's centre, and
 * computeScroll applies each step until the Scroller finishes.
 */
package com.ih.mallstore.yoox;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.ih.mallstore.util.DensityUtil;

public class MoveLineView extends LinearLayout{
	protected final Interpolator SMOOTH_INTERPOLATOR = new EaseOutQuartInterpolator();
	private int itemNum = 0;
	private int x = 0;
	private int oldPos = 0;
	private int screenWitdh = 0;	
	public Scroller mScroller;
	private View line; 
	private int height,width;
	public MoveLineView(Context context, RelativeLayout content,int itemNum, int screenWitdh) {
		super(context);
		this.itemNum = itemNum;
		this.height = DensityUtil.dpToPx(context, 2);
		this.width = DensityUtil.dpToPx(context, 60);
		this.screenWitdh = screenWitdh;
		mScroller= new Scroller(context, SMOOTH_INTERPOLATOR);
		RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(
				screenWitdh,(int)(height*1.5));
		lineParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		content.addView(this, lineParams);
		
		this.line = new View(context);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
		line.setBackgroundColor(Color.BLACK);
		this.addView(line,params);
		
	}
	/**
	 * 将横线滑动到第pos项的中间
	 * @param pos
	 */
	public void setPos(int pos){
		// pos is 1-based, and integer division is used; for example, screenWitdh 1080, itemNum 3
		// and a 180 px line give, for pos 2, 180*3-90 = 450, which centres the line at 540.
		int targetPos = this.screenWitdh/(itemNum*2)*(pos*2-1) - this.width/2;
		mScroller.startScroll(x, 0, targetPos-x, 0, 500);	
		invalidate();
	}
	@Override
	public void computeScroll() {
		if (mScroller.computeScrollOffset()) {
			// scrollTo takes the negated offset so that the line moves right as currX grows; x
			// remembers where the line is, so the next setPos starts from there.
			scrollTo(-mScroller.getCurrX(),0);
			x = mScroller.getCurrX();
			line.invalidate();
		}
	}
}
