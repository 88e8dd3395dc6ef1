package com.ih.coffee.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.TextView;

import com.ih.coffee.bean.ShuffledBean;

import java.util.ArrayList;

public class TitleAdapter extends BaseAdapter {
	private ArrayList<ShuffledBean> typelist = new ArrayList<ShuffledBean>();

	Context con;

	public TitleAdapter(Context con, ArrayList<ShuffledBean> typeList) {
		this.con = con;
		this.typelist = typeList;
	}

	@Override
	public int getCount() {
		return typelist.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem always returns null, so callers rely on the position or getItemId.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView t = new TextView(con);
		// The position is reduced modulo the list size before the lookup, so position 7 of 5 items
		// shows item 2.
		int pos = position % typelist.size();
		t.setText(typelist.get(pos).getSummary());
		t.setTextSize(18);
		t.setTextColor(Color.GRAY);
		t.setGravity(Gravity.CENTER);
		Gallery.LayoutParams param = new Gallery.LayoutParams(288, 60);
		t.setLayoutParams(param);
		return t;
	}
}
