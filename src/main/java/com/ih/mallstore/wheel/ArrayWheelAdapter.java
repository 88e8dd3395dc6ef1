/*
 * Turns an array into rows for a wheel: getItemView hands off to getItem, which reuses the
 * recycled view when it is a TextView, restyles it through configureTextView and sets the
 * element's text. Blank rows for positions outside the array come from getEmptyItemView with the
 * same styling, so they match the real rows. The observer list is created on the first
 * registration and is only added to and removed from.
 */
package com.ih.mallstore.wheel;

import java.util.LinkedList;
import java.util.List;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Wheel adapter over an array: one centred TextView per item.
 * 数组滚轮适配器
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {

	private final Context context;
	private final T[] items;
	/**
	 * Passed to TextView.setTextSize, so it is in scaled pixels; a change applies only to views
	 * configured after it.
	 */
	private int textSize = 18;
	private List<DataSetObserver> observers;

	public ArrayWheelAdapter(Context context, T[] items) {
		this.context = context;
		this.items = items;
	}

	public void setTextSize(int textSize) {
		this.textSize = textSize;
	}

	@Override
	public int getItemsCount() {
		return items.length;
	}

	@Override
	public View getItemView(int index, View convertView, ViewGroup parent) {
		return getItem(index, convertView, parent);
	}

	/** The TextView of item index, reusing cachedView when it is one. */
	public View getItem(int index, View cachedView, ViewGroup parent) {
		// Out-of-range indexes get null here; the wheel itself asks getEmptyItemView for those
		// positions instead.
		if (index < 0 || index >= items.length) {
			return null;
		}
		TextView textView = cachedView instanceof TextView ? (TextView) cachedView : new TextView(context);
		// Styling runs on every reuse as well, so a recycled view is always reset to this
		// adapter's look.
		configureTextView(textView);
		textView.setText(items[index] == null ? "" : items[index].toString());
		return textView;
	}

	/** Text size, colour and centring of an item; subclasses add to it. */
	protected void configureTextView(TextView textView) {
		textView.setTextColor(Color.rgb(0x33, 0x33, 0x33));
		textView.setGravity(Gravity.CENTER);
		textView.setTextSize(textSize);
		textView.setLines(1);
	}

	@Override
	public View getEmptyItemView(View convertView, ViewGroup parent) {
		TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		configureTextView(textView);
		textView.setText("");
		return textView;
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		if (observers == null) {
			observers = new LinkedList<DataSetObserver>();
		}
		observers.add(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		if (observers != null) {
			observers.remove(observer);
		}
	}
}
