/*
 * Supplies the rows of a drop-down list as plain TextViews, one per string in items, and keeps
 * track of which row is selected. A tap on a row records it as selected, redraws the list so the
 * colours follow, and then calls the OnItemClickListener, which ItemClickListener implements to
 * update ViewLeft.
 */
package com.ih.mallstore.menuselector;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * List of text choices for a drop-down menu; the selected one is drawn in the selected colour, and
 * a tap selects it and tells the listener.
 */
public class TextAdapter extends BaseAdapter {

	/** Told which choice was tapped. */
	public interface OnItemClickListener {
		void onItemClick(View view, int position);
	}

	private final Context context;
	private final String[] items;
	private final int selectedColorRes;
	private final int normalColorRes;
	private float textSize = 15;
	/**
	 * -1 matches no position, so no row is drawn in the selected colour until a tap or
	 * setSelectedPositionNoNotify sets one.
	 */
	private int selectedPosition = -1;
	private OnItemClickListener listener;

	public TextAdapter(Context context, String[] items, int selectedColorRes, int normalColorRes) {
		this.context = context;
		this.items = items;
		this.selectedColorRes = selectedColorRes;
		this.normalColorRes = normalColorRes;
	}

	public void setTextSize(float textSize) {
		this.textSize = textSize;
	}

	/** Marks position as selected without redrawing the list. */
	public void setSelectedPositionNoNotify(int position) {
		selectedPosition = position;
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public Object getItem(int position) {
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A recycled view is reused only when it is a TextView, and every attribute is set again,
		// because it may still carry another row's text and colour.
		TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		view.setText(items[position]);
		view.setTextSize(textSize);
		view.setGravity(Gravity.CENTER_VERTICAL);
		view.setPadding(30, 20, 30, 20);
		view.setTextColor(context.getResources().getColor(
				position == selectedPosition ? selectedColorRes : normalColorRes));
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectedPosition = position;
				// The list is redrawn before the listener is told, so the previously selected row
				// falls back to the normal colour.
				notifyDataSetChanged();
				if (listener != null) {
					listener.onItemClick(v, position);
				}
			}
		});
		return view;
	}
}
