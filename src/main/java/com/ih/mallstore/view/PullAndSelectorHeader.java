/*
 * Header strip with three mutually exclusive sort buttons. Each click selects its button and posts
 * an empty message to the held Handler: 1 for sold, 2 for price, 3 for hot. Until setHandler
 * supplies one, messages go to a plain Handler, whose default handleMessage ignores them. The
 * header also keeps a pull state and sets its visible height, and that height code expects the
 * header to sit inside an AbsListView.
 */
package com.ih.mallstore.view;

import com.ih.mallstore.R;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;

public class PullAndSelectorHeader extends LinearLayout {
	private LinearLayout mContainer;
	private Button soldbtn,pricebtn,hotbtn;
	private int mState = STATE_NORMAL;

	private final int ROTATE_ANIM_DURATION = 180;
	private Handler handler = new Handler();
	
	public final static int STATE_NORMAL = 0;
	public final static int STATE_READY = 1;
	public final static int STATE_REFRESHING = 2;
	public PullAndSelectorHeader(Context context) {
		super(context);
		initView(context);
	}
	
	public PullAndSelectorHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	/**
	 *  话题排序 header
	 * @param context
	 */
	private void initView(Context context) {
		
		// Inflating with this as root and attaching returns this, so mContainer is the header
		// itself.
		mContainer = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.pull_and_selector_header, this);
		setGravity(Gravity.CENTER_VERTICAL|Gravity.BOTTOM); 

		TabClickListener listener = new TabClickListener();

		soldbtn =(Button)findViewById(R.id.sort_sold);
		soldbtn.setOnClickListener(listener);
		// The sold button starts selected, with no message sent.
		soldbtn.setSelected(true);
		
		pricebtn=(Button)findViewById(R.id.sort_price);
		pricebtn.setOnClickListener(listener);
		
		hotbtn =(Button)findViewById(R.id.sort_hot);
		hotbtn.setOnClickListener(listener);
		
	
}
	
	/**
	 * Ignores a repeat of the current state. The switch bodies do nothing, so the only effect is
	 * recording mState.
	 */
	public void setState(int state) {
		if (state == mState) return ;
		
		switch(state) {
		case STATE_NORMAL:
			if (mState == STATE_READY) {
			}
			if (mState == STATE_REFRESHING) {
			}
			break;
		case STATE_READY:
			if (mState != STATE_READY) {
			}
			break;
		default:
		}
		
		mState = state;
	}
	
	/**
	 * Negative heights are clamped to 0. The cast requires AbsListView.LayoutParams, so the header
	 * must already be laid out in a list view.
	 */
	public void setVisiableHeight(int height) {
		if (height < 0) height = 0;
		AbsListView.LayoutParams lp = (AbsListView.LayoutParams)getLayoutParams();
		lp.height = height;
		mContainer.setLayoutParams(lp);
	}
	
	public int getVisiableHeight() {
		return mContainer.getHeight();
	}


	private final class TabClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			int id =v.getId();
			if(id ==R.id.sort_sold){
				sortList("1");
				
			}else if(id == R.id.sort_price){
				sortList("2");
				
			}else if(id ==R.id.sort_hot){
				sortList("3");
				
			}
			
		}
		
	}
	
	/**
	 * 排序 
	 * @param param  type  1销量, 2价格, 3最热话题
	 */
	private void sortList(String param){
		// Integer.valueOf throws NumberFormatException for a non-numeric param. Codes other than 1
		// to 3 change nothing.
		switch (Integer.valueOf(param)) {
		case 1:
			soldbtn.setSelected(true);
			pricebtn.setSelected(false);
			hotbtn.setSelected(false);
			handler.sendEmptyMessage(1);
			break;
		case 2:
			soldbtn.setSelected(false);
			pricebtn.setSelected(true);
			hotbtn.setSelected(false);
			handler.sendEmptyMessage(2);
			break;
		case 3:
			soldbtn.setSelected(false);
			pricebtn.setSelected(false);
			hotbtn.setSelected(true);
			handler.sendEmptyMessage(3);
			break;
		default:
			break;
		}
		
	}
	
	/**
	 * Should be called before any click for the sort codes to reach a receiver.
	 */
	public void setHandler(Handler handler){
		this.handler = handler;
	}
	
}
