// Stand-in for StickyGridHeaders (com.tonicartos.widget.stickygridheaders), which no registry
// serves: a GridView that puts each section's header (StickyGridHeadersSimpleAdapter) on a row of
// its own before the section's items, padding rows with empty cells. Positions seen by
// setSelection and the scroll listener count those cells; item clicks get the adapter's own
// positions. Headers scroll with the grid (the app turns sticking off).
package com.tonicartos.widget.stickygridheaders;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

public class StickyGridHeadersGridView extends GridView implements AbsListView.OnScrollListener {
	private HeadersAdapter headersAdapter;
	private OnScrollListener scrollListener;

	public StickyGridHeadersGridView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.gridViewStyle);
	}

	public StickyGridHeadersGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		super.setOnScrollListener(this);
		// a header cell draws across the whole row
		setClipChildren(false);
	}

	/** Pinning the top header is not done here: the one caller turns it off. */
	public void setAreHeadersSticky(boolean useStickyHeaders) {
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (adapter instanceof StickyGridHeadersSimpleAdapter) {
			headersAdapter = new HeadersAdapter((StickyGridHeadersSimpleAdapter) adapter);
			super.setAdapter(headersAdapter);
		} else {
			headersAdapter = null;
			super.setAdapter(adapter);
		}
	}

	@Override
	public void setOnItemClickListener(final OnItemClickListener listener) {
		super.setOnItemClickListener(listener == null ? null : new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (headersAdapter == null) {
					listener.onItemClick(parent, view, position, id);
				} else if (headersAdapter.kinds.get(position) == HeadersAdapter.ITEM) {
					listener.onItemClick(parent, view, headersAdapter.positions.get(position), id);
				}
			}
		});
	}

	@Override
	public void setOnScrollListener(OnScrollListener listener) {
		scrollListener = listener;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null)
			scrollListener.onScrollStateChanged(view, scrollState);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (scrollListener != null)
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// the columns are known only now when they fit the width
		if (headersAdapter != null && headersAdapter.columns != Math.max(1, getNumColumns())) {
			headersAdapter.notifyDataSetChanged();
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	/** The app's adapter with a header cell and empty cells put in at each new header id. */
	private class HeadersAdapter extends BaseAdapter {
		static final int ITEM = 0, HEADER = 1, HEADER_FILLER = 2, FILLER = 3;
		final StickyGridHeadersSimpleAdapter delegate;
		final List<Integer> kinds = new ArrayList<Integer>();
		final List<Integer> positions = new ArrayList<Integer>();
		int columns;

		HeadersAdapter(StickyGridHeadersSimpleAdapter delegate) {
			this.delegate = delegate;
			delegate.registerDataSetObserver(new DataSetObserver() {
				@Override
				public void onChanged() {
					notifyDataSetChanged();
				}

				@Override
				public void onInvalidated() {
					notifyDataSetInvalidated();
				}
			});
			build();
		}

		@Override
		public void notifyDataSetChanged() {
			build();
			super.notifyDataSetChanged();
		}

		private void build() {
			kinds.clear();
			positions.clear();
			columns = Math.max(1, getNumColumns());
			for (int p = 0; p < delegate.getCount(); p++) {
				if (p == 0 || delegate.getHeaderId(p) != delegate.getHeaderId(p - 1)) {
					while (kinds.size() % columns != 0)
						add(FILLER, p - 1);
					add(HEADER, p);
					for (int c = 1; c < columns; c++)
						add(HEADER_FILLER, p);
				}
				add(ITEM, p);
			}
		}

		private void add(int kind, int position) {
			kinds.add(kind);
			positions.add(position);
		}

		@Override
		public int getCount() {
			return kinds.size();
		}

		@Override
		public Object getItem(int position) {
			return kinds.get(position) == ITEM ? delegate.getItem(positions.get(position)) : null;
		}

		@Override
		public long getItemId(int position) {
			return kinds.get(position) == ITEM ? delegate.getItemId(positions.get(position)) : -1;
		}

		@Override
		public boolean areAllItemsEnabled() {
			return false;
		}

		@Override
		public boolean isEnabled(int position) {
			return kinds.get(position) == ITEM && delegate.isEnabled(positions.get(position));
		}

		@Override
		public int getViewTypeCount() {
			return delegate.getViewTypeCount() + 1;
		}

		@Override
		public int getItemViewType(int position) {
			if (kinds.get(position) == ITEM)
				return delegate.getItemViewType(positions.get(position));
			return delegate.getViewTypeCount();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			int kind = kinds.get(position);
			int p = positions.get(position);
			if (kind == ITEM)
				return delegate.getView(p, convertView, parent);
			HeaderCell cell = convertView instanceof HeaderCell ? (HeaderCell) convertView
					: new HeaderCell(getContext());
			// an empty cell holds a hidden copy of its neighbour, to be as tall as its row
			if (kind == FILLER) {
				cell.setContent(kind, delegate.getView(p, null, parent), false);
			} else {
				View old = cell.kind == kind ? cell.header() : null;
				cell.setContent(kind, delegate.getHeaderView(p, old, parent), kind == HEADER);
			}
			return cell;
		}
	}

	/** Holds a header view measured and laid out across the grid's whole width, or the hidden
	 * view that gives an empty cell its height. */
	private class HeaderCell extends FrameLayout {
		int kind;

		HeaderCell(Context context) {
			super(context);
		}

		View header() {
			return getChildCount() > 0 ? getChildAt(0) : null;
		}

		void setContent(int kind, View header, boolean visible) {
			this.kind = kind;
			if (header != header()) {
				removeAllViews();
				if (header != null) {
					if (header.getParent() != null)
						((ViewGroup) header.getParent()).removeView(header);
					addView(header);
				}
			}
			if (header != null)
				header.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			int width = MeasureSpec.getSize(widthMeasureSpec);
			View header = header();
			if (header == null) {
				setMeasuredDimension(width, 0);
				return;
			}
			ViewGroup.LayoutParams lp = header.getLayoutParams();
			int heightSpec = lp != null && lp.height >= 0
					? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
					: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
			int rowWidth = StickyGridHeadersGridView.this.getMeasuredWidth()
					- StickyGridHeadersGridView.this.getPaddingLeft()
					- StickyGridHeadersGridView.this.getPaddingRight();
			if (rowWidth <= 0 || kind == HeadersAdapter.FILLER)
				rowWidth = width;
			header.measure(MeasureSpec.makeMeasureSpec(rowWidth, MeasureSpec.EXACTLY), heightSpec);
			setMeasuredDimension(width, header.getMeasuredHeight());
		}

		@Override
		protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
			View header = header();
			if (header != null)
				header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
		}
	}
}
