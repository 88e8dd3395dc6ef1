package com.ih.mallstore.pullgrid;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrolling view with a "loading" footer: when the user pulls up past the end, the listener is
 * told state 0 (load the next page) once, until onRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	/** Told the pull state: 0 asks for the next page, 1 asks to end the refresh. */
	public interface OnStateChangedListener {
		void onStateChanged(int state);
	}

	public static final int STATE_LOAD_MORE = 0;
	public static final int STATE_COMPLETE = 1;

	T mRefreshableView;
	private final TextView mFooterView;
	private OnStateChangedListener mListener;
	private Handler mHandler;
	private boolean mPullToRefreshEnabled = true;
	private boolean mHeaderEnabled = true;
	private boolean mLoading = false;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		mRefreshableView = createRefreshableView(context);
		addView(mRefreshableView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		mFooterView = new TextView(context);
		mFooterView.setGravity(Gravity.CENTER);
		mFooterView.setTextColor(Color.DKGRAY);
		mFooterView.setPadding(0, 16, 0, 16);
		mFooterView.setText("正在加载...");
		mFooterView.setVisibility(GONE);
		addView(mFooterView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	protected abstract T createRefreshableView(Context context);

	public T getRefreshableView() {
		return mRefreshableView;
	}

	public void setOnRefreshListener(OnStateChangedListener listener) {
		mListener = listener;
	}

	/** The handler the state calls are posted through (the caller's UI handler). */
	public void setHandler(Handler handler) {
		mHandler = handler;
	}

	public void setPullToRefreshEnabled(boolean enabled) {
		mPullToRefreshEnabled = enabled;
	}

	public void setPullUpEnable() {
		mPullToRefreshEnabled = true;
	}

	public void setHeaderDisable() {
		mHeaderEnabled = false;
	}

	public void setHeaderEnable() {
		mHeaderEnabled = true;
	}

	/** Ends the load in progress: the footer hides and the next pull may ask again. */
	public void onRefreshComplete() {
		mLoading = false;
		mFooterView.setVisibility(GONE);
	}

	/** Called by the subclass when its content is scrolled to the end. */
	protected void onReachEnd() {
		if (!mPullToRefreshEnabled || mLoading || mListener == null) {
			return;
		}
		mLoading = true;
		mFooterView.setVisibility(VISIBLE);
		Runnable notify = new Runnable() {
			@Override
			public void run() {
				mListener.onStateChanged(STATE_LOAD_MORE);
			}
		};
		if (mHandler != null) {
			mHandler.post(notify);
		} else {
			notify.run();
		}
	}
}
