// Stand-in for FlipView (se.emilsjolander.flipview), which no registry serves: a frame that shows
// one page of its adapter at a time. A vertical swipe (up for the next page, down for the one
// before) or flipTo changes the page and tells the OnFlipListener; a drag past either end
// follows the finger damped and springs back (OverFlipMode.RUBBER_BAND).
package se.emilsjolander.flipview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

/**
 * Shows one adapter page at a time and, when a vertical swipe ends, swaps in the next or previous
 * page at once with no flip animation, unlike the library's FlipView, which folds the page over in
 * 3D as the finger drags.
 */
public class FlipView extends FrameLayout {

	public interface OnFlipListener {
		void onFlippedToPage(FlipView v, int position, long id);
	}

	private ListAdapter adapter;
	private int currentPage = -1;
	private View pageView;
	private OnFlipListener onFlipListener;
	private OverFlipMode overFlipMode = OverFlipMode.RUBBER_BAND;
	private boolean peakNext;
	private float downY;
	private boolean dragging;

	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			int count = adapter.getCount();
			showPage(count == 0 ? -1 : Math.max(0, Math.min(currentPage, count - 1)));
		}

		@Override
		public void onInvalidated() {
			onChanged();
		}
	};

	public FlipView(Context context) {
		super(context);
	}

	public FlipView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null)
			this.adapter.unregisterDataSetObserver(observer);
		this.adapter = adapter;
		currentPage = -1;
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
			if (adapter.getCount() > 0) {
				flipTo(0);
				// a short nudge hints that a next page lies below
				if (peakNext && adapter.getCount() > 1 && pageView != null) {
					pageView.setTranslationY(-getHeight() / 10f);
					pageView.animate().translationY(0).setDuration(400).start();
				}
				return;
			}
		}
		showPage(-1);
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public void peakNext(boolean once) {
		peakNext = once;
	}

	public void setOverFlipMode(OverFlipMode overFlipMode) {
		this.overFlipMode = overFlipMode;
	}

	public void setOnFlipListener(OnFlipListener onFlipListener) {
		this.onFlipListener = onFlipListener;
	}

	/** Shows the page at position and tells the listener. */
	public void flipTo(int position) {
		if (adapter == null || position < 0 || position >= adapter.getCount())
			return;
		showPage(position);
		if (onFlipListener != null)
			onFlipListener.onFlippedToPage(this, position, adapter.getItemId(position));
	}

	private void showPage(int position) {
		View old = pageView;
		removeAllViews();
		currentPage = position;
		pageView = null;
		if (position >= 0) {
			pageView = adapter.getView(position, old, this);
			pageView.setTranslationY(0);
			addView(pageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
			dragging = false;
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE
				&& Math.abs(ev.getY() - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
			dragging = true;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (adapter == null || pageView == null)
			return false;
		float dy = ev.getY() - downY;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			return true;
		case MotionEvent.ACTION_MOVE:
			boolean pastEnd = (dy > 0 && currentPage == 0)
					|| (dy < 0 && currentPage == adapter.getCount() - 1);
			if (pastEnd && overFlipMode == OverFlipMode.RUBBER_BAND)
				pageView.setTranslationY(dy / 3);
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			pageView.animate().translationY(0).setDuration(200).start();
			int min = ViewConfiguration.get(getContext()).getScaledTouchSlop() * 3;
			if (ev.getAction() == MotionEvent.ACTION_UP && Math.abs(dy) > min)
				flipTo(dy < 0 ? currentPage + 1 : currentPage - 1);
			return true;
		default:
			return true;
		}
	}
}
