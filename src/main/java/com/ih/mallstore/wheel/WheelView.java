/*
 * Draws a vertical wheel of adapter rows with the current item centred between two grey lines.
 * Measuring and drawing both rebuild a LinearLayout of item views around currentItem (buildItems),
 * lay it out at the view's width and paint it translated so the current row sits in the middle,
 * shifted by scrollingOffset. Touches go to a WheelScroller; doScroll, reachable from this
 * package, turns whole rows of offset into a new currentItem and keeps the remainder. Views
 * leaving the kept range go to a ViewRecycler, which asks isVisible which positions stay.
 */
package com.ih.mallstore.wheel;

import java.util.LinkedList;
import java.util.List;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Numeric wheel view: shows VISIBLE_ITEMS items of its adapter with the current one in the middle
 * between two lines. Dragging scrolls it (WheelScroller), and at the end it settles on the item
 * nearest the middle.
 * 滚轮视图
 */
public class WheelView extends View implements ItemVisibilityFilter {

	/** Count of visible items */
	private static final int VISIBLE_ITEMS = 5;

	private int currentItem = 0;
	/**
	 * Height of one row in pixels, 0 until the first child has been measured; once nonzero it is
	 * kept.
	 */
	private int itemHeight = 0;
	private WheelViewAdapter viewAdapter;
	private LinearLayout itemsLayout;
	/**
	 * Adapter position of the first child in itemsLayout; it may be negative, since rows before
	 * position 0 are blank.
	 */
	private int firstItem;
	/** Range of positions kept in itemsLayout: [rangeFirst, rangeFirst + rangeCount). */
	private int rangeFirst;
	private int rangeCount;
	private final ViewRecycler recycle = new ViewRecycler(this);
	private final List<OnWheelScrollListener> scrollingListeners = new LinkedList<OnWheelScrollListener>();
	private final DataSetObserver dataObserver = new WheelDataObserver(this);
	private final Paint linePaint = new Paint();

	WheelScroller scroller;
	boolean isScrollingPerformed;
	/**
	 * Pixels the wheel is dragged off its resting place; a positive value moves toward lower
	 * positions. Package-private, like scroller and isScrollingPerformed, so other classes of this
	 * package can reach them.
	 */
	int scrollingOffset;

	public WheelView(Context context) {
		super(context);
		initData(context);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initData(context);
	}

	public WheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initData(context);
	}

	private void initData(Context context) {
		scroller = new WheelScroller(getContext(), new WheelScrollListener(this));
		linePaint.setColor(Color.rgb(0xCC, 0xCC, 0xCC));
		linePaint.setStrokeWidth(2);
	}

	public WheelViewAdapter getViewAdapter() {
		return viewAdapter;
	}

	public void setViewAdapter(WheelViewAdapter viewAdapter) {
		if (this.viewAdapter != null) {
			this.viewAdapter.unregisterDataSetObserver(dataObserver);
		}
		this.viewAdapter = viewAdapter;
		if (this.viewAdapter != null) {
			this.viewAdapter.registerDataSetObserver(dataObserver);
		}
		// Recycled views came from the previous adapter, so the caches are dropped.
		invalidateWheel(true);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		if (viewAdapter == null || index < 0 || index >= viewAdapter.getItemsCount()) {
			return;
		}
		if (index != currentItem) {
			// The offset is cleared because it was relative to the old item; doScroll saves and
			// restores it around this call.
			scrollingOffset = 0;
			currentItem = index;
			invalidate();
		}
	}

	/** The wheels of this app stop at their first and last items. */
	public boolean isCyclic() {
		return false;
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	void notifyScrollingListenersAboutStart() {
		for (OnWheelScrollListener listener : scrollingListeners) {
			listener.onScrollingStarted(this);
		}
	}

	void notifyScrollingListenersAboutEnd() {
		for (OnWheelScrollListener listener : scrollingListeners) {
			listener.onScrollingFinished(this);
		}
	}

	/**
	 * Rebuilds the item views from the adapter; clearCaches also drops the recycled views and the
	 * scroll offset.
	 */
	public void invalidateWheel(boolean clearCaches) {
		if (clearCaches) {
			recycle.clearAll();
			scrollingOffset = 0;
		}
		if (itemsLayout != null) {
			itemsLayout.removeAllViews();
		}
		invalidate();
	}

	@Override
	public boolean isVisible(int position) {
		// Half-open range: with rangeFirst 7 and rangeCount 7, positions 7 to 13 are kept.
		return position >= rangeFirst && position < rangeFirst + rangeCount;
	}

	private int getItemHeight() {
		if (itemHeight != 0) {
			return itemHeight;
		}
		if (itemsLayout != null && itemsLayout.getChildAt(0) != null) {
			itemHeight = itemsLayout.getChildAt(0).getMeasuredHeight();
		}
		// Before any row is measured, falls back to a fifth of the view height but never below 1,
		// so the result is always at least 1 and doScroll can divide by it.
		return itemHeight != 0 ? itemHeight : Math.max(1, getHeight() / VISIBLE_ITEMS);
	}

	/** Fills itemsLayout with the views around the current item. */
	private void buildItems() {
		if (itemsLayout == null) {
			itemsLayout = new LinearLayout(getContext());
			itemsLayout.setOrientation(LinearLayout.VERTICAL);
		}
		int h = getItemHeight();
		// Whole rows of pending offset widen the range so the rows being dragged in are already
		// built.
		int shift = h == 0 ? 0 : scrollingOffset / h;
		// With VISIBLE_ITEMS 5 the range has one spare row on each side: currentItem 10 and no
		// offset give rangeFirst 7 and rangeCount 7, positions 7 to 13, of which 8 to 12 are on
		// screen.
		rangeFirst = currentItem - shift - VISIBLE_ITEMS / 2 - 1;
		rangeCount = VISIBLE_ITEMS + 2 + Math.abs(shift);
		if (itemsLayout.getChildCount() > 0) {
			// Children outside isVisible's range go to the recycler; its result becomes firstItem.
			firstItem = recycle.removeInvisibleViews(itemsLayout, firstItem, this);
		}
		if (itemsLayout.getChildCount() == 0) {
			firstItem = rangeFirst;
			addItemView(firstItem, false);
		}
		// Prepends rows until the layout starts at rangeFirst, then the loop below appends up to
		// the range end, so the children stay in position order.
		while (firstItem > rangeFirst) {
			firstItem--;
			addItemView(firstItem, true);
		}
		for (int pos = firstItem + itemsLayout.getChildCount(); pos < rangeFirst + rangeCount; pos++) {
			addItemView(pos, false);
		}
	}

	private void addItemView(int index, boolean first) {
		View view = getItemView(index);
		if (first) {
			itemsLayout.addView(view, 0);
		} else {
			itemsLayout.addView(view);
		}
	}

	private View getItemView(int index) {
		if (index < 0 || index >= viewAdapter.getItemsCount()) {
			// Positions outside the adapter get blank rows, which lets the first and last items
			// still sit in the middle.
			return viewAdapter.getEmptyItemView(recycle.getOutOfRangeView(), itemsLayout);
		}
		return viewAdapter.getItemView(index, recycle.getRecycledView(), itemsLayout);
	}

	private void layoutItems(int width) {
		itemsLayout.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
		itemsLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		itemsLayout.layout(0, 0, width, itemsLayout.getMeasuredHeight());
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		if (viewAdapter != null && viewAdapter.getItemsCount() > 0 && width > 0) {
			buildItems();
			layoutItems(width);
		}
		int height = getItemHeight() * VISIBLE_ITEMS;
		setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (viewAdapter != null && viewAdapter.getItemsCount() > 0 && getWidth() > 0) {
			// Rebuilt on each draw because setCurrentItem and doScroll only invalidate.
			buildItems();
			layoutItems(getWidth());
			int h = getItemHeight();
			// Brings the current row to the middle: with h 40, height 200, currentItem 10 and
			// firstItem 7, top is 3 * 40 + (40 - 200) / 2 = 40, so the row at 120 in the layout is
			// drawn at 80 to 120, centred on 100.
			int top = (currentItem - firstItem) * h + (h - getHeight()) / 2;
			canvas.save();
			canvas.translate(0, -top + scrollingOffset);
			itemsLayout.draw(canvas);
			canvas.restore();
			int center = getHeight() / 2;
			canvas.drawLine(0, center - h / 2, getWidth(), center - h / 2, linePaint);
			canvas.drawLine(0, center + h / 2, getWidth(), center + h / 2, linePaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || viewAdapter == null) {
			return true;
		}
		if (event.getAction() == MotionEvent.ACTION_MOVE && getParent() != null) {
			// Stops a scrolling parent from taking over the drag once the finger moves.
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		return scroller.handleTouch(event);
	}

	/**
	 * Scrolls the wheel by delta pixels: whole items passed change the current item, the rest
	 * stays as scrollingOffset. The wheel stops at its first and last items.
	 */
	void doScroll(int delta) {
		scrollingOffset += delta;
		int h = getItemHeight();
		int count = scrollingOffset / h;
		int pos = currentItem - count;
		int itemCount = viewAdapter.getItemsCount();
		int fixPos = scrollingOffset % h;
		if (Math.abs(fixPos) <= h / 2) {
			fixPos = 0;
		}
		// Clamped at the first item: with h 40, currentItem 1 and offset 90 give pos -1, so count
		// becomes 1, pos 0, and the offset keeps 50 pixels.
		if (pos < 0) {
			count = currentItem;
			pos = 0;
		} else if (pos >= itemCount) {
			count = currentItem - itemCount + 1;
			pos = itemCount - 1;
		} else if (pos > 0 && fixPos > 0) {
			pos--;
			count++;
		} else if (pos < itemCount - 1 && fixPos < 0) {
			pos++;
			count--;
		}
		// Saved because setCurrentItem clears scrollingOffset.
		int offset = scrollingOffset;
		if (pos != currentItem) {
			setCurrentItem(pos);
		} else {
			invalidate();
		}
		scrollingOffset = offset - count * h;
		if (scrollingOffset > getHeight()) {
			scrollingOffset = scrollingOffset % getHeight() + getHeight();
		}
	}
}
