/*
 * A GridView that passes the view-relative position of every ACTION_UP to a ClickListener, after
 * GridView's own handling. The listener must be set first, because it is called without a check.
 */
package com.ih.coffee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class PageGridView extends GridView{
	ClickListener listener;
	public interface ClickListener{
		public void setClickevent(float x, float y);
	}


	public PageGridView(Context context) {
		super(context);
	}

	public PageGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setEventListener(ClickListener listener){
		this.listener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean res = super.onTouchEvent(ev);
		if(ev.getAction()== MotionEvent.ACTION_UP){
			listener.setClickevent(ev.getX(), ev.getY());
		}
		return res;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Claiming every event keeps the whole gesture, and so its ACTION_UP, coming to this grid.
		super.dispatchTouchEvent(ev);
		return true;
	}

}
