/*
 * Backs a list of menu rows. Each row is a TextView showing an IndexedItem's label, with the
 * drawable whose resource id is the item's index placed to the left. Rows are recycled through a
 * holder stored in the view's tag.
 */
package com.ih.coffee.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ih.coffee.R;
import com.ih.coffee.bean.IndexedItem;

import java.util.ArrayList;

public class MenuAdapter extends BaseAdapter {

	private Context mContext;
	private ArrayList<IndexedItem> datalist = new ArrayList<IndexedItem>();
	private LayoutInflater mInflater;

	class ItemHolder {
		TextView title;
	}

	public MenuAdapter(Context context, ArrayList<IndexedItem> list) {
		datalist = list;
		mContext = context;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return datalist.size();
	}

	@Override
	public Object getItem(int position) {
		// The position, not the item, is returned.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// On a recycled view this new holder is replaced by the one in the tag.
		ItemHolder holder = new ItemHolder();
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.of_menu_item, null);
			holder.title = (TextView) convertView.findViewById(R.id.menuTitle);
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}
		holder.title.setText(datalist.get(position).getLabel());
		// getIndex must be a valid drawable resource id, or getDrawable throws.
		Drawable d = mContext.getResources().getDrawable(datalist.get(position).getIndex());
		holder.title.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
		holder.title.setCompoundDrawablePadding(10);
		return convertView;
	}

}
