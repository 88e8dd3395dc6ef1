/*
 * Shows a list of words, each as a single-line gray 14 sp TextView that is cut with an ellipsis at
 * its end. getView builds a new TextView on every call and ignores convertView. getItem returns
 * null and getItemId returns 0.
 */
package com.ih.coffee.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;


import java.util.LinkedList;
import com.ih.mallstore.util.DensityUtil;

public class WordsAdapter extends BaseAdapter {
	LinkedList<String> tags;
	Context mContext;
	int padding = 0;

	public WordsAdapter(Context context, LinkedList<String> list) {
		mContext = context;
		tags = list;
		// 5 dp in pixels; rows get this as top and bottom padding and three times it on the sides.
		padding = DensityUtil.dpToPx(context, 5.0F);
	}

	@Override
	public int getCount() {
		return tags.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView txt = new TextView(mContext);
		txt.setText(tags.get(position));
		txt.setTextSize(14);
		txt.setTextColor(0xff888888);
		txt.setPadding(padding * 3, padding, padding * 3, padding);
		txt.setSingleLine(true);
		txt.setEllipsize(TextUtils.TruncateAt.END);
		return txt;
	}

}
