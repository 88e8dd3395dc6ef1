/*
 * Builds a three-column grid of text menu cells with one-pixel divider lines, creating every cell
 * in code rather than from a layout. Each cell is a LinearLayout painted in the divider colour
 * with a white TextView inside, and the padding around the TextView leaves that colour showing as
 * the lines. getCount pads the names so every row is complete.
 */
package com.ih.paywallet.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ih.paywallet.R;
import com.ih.paywallet.util.BitmapUtils;
import com.ih.paywallet.util.DialogUtil;
import com.ih.paywallet.util.ScreenMetrics;

public class MenuTxtAdapter extends BaseAdapter
{
	private Activity act;
	String[] names;
	int menuItemWidth;
	int menuItemHeigth;
	private boolean setPadding=false;
	public MenuTxtAdapter(Activity act, String[] names) 
	{
		this.act = act;
		this.names = names;
		// Two pixels are taken off for the two vertical dividers, e.g. a 1080-pixel screen gives
		// 1078 / 3 = 359 pixels per cell.
		menuItemWidth = (ScreenMetrics.getScreenWidth(act)-2)/3;
		menuItemHeigth = DialogUtil.dpToPx(act, 45);
	}
	

	@Override
	public int getCount()
	{
		// pad with empty cells so the last row of the 3-column grid is full
		int extra = (3 - names.length%3)%3;
		// For example, 7 names give (3 - 1) % 3 = 2 extra cells, 9 in all, while 6 names give (3 -
		// 0) % 3 = 0.
		return names.length+extra;
	}

	@Override
	public Object getItem(int position)
	{
		return position;
	}

	@Override
	public long getItemId(int position) 
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		AbsListView.LayoutParams params = new AbsListView.LayoutParams(menuItemWidth, menuItemHeigth);
		LinearLayout root = new LinearLayout(act);
		root.setBackgroundColor(act.getResources().getColor(R.color.menuDivider));
		
		// The first column gets no left padding, so vertical lines appear only between columns;
		// the bottom padding of 1 draws the line under each row.
		int left = 1;
		if(position%3==0)
		{
			left = 0;
		}
		root.setPadding(left, 0, 0, 1);
		root.setLayoutParams(params);
		TextView textView = new TextView(act);
		textView.setGravity(Gravity.CENTER);
		textView.setTextSize(14);
		textView.setBackgroundColor(Color.WHITE);
		textView.setTextColor(Color.BLACK);
		textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
		// Padding cells past the end of names get no text but still draw their dividers.
		if(position<names.length)
		{
			textView.setText(names[position]);
		}
		root.addView(textView);
		return root;
	}

}
