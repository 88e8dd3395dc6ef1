package com.ih.coffee.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;


import java.util.ArrayList;
import com.ih.impl.util.LogUtil;

public class TextSelectView extends LinearLayout {
	String[] titles;
	int ScreenWidth;
	int currentPos = 0;
	float oldX = 0;
	float oldY = 0;
	float lastX = 0;
	int x = 0;
	int offsetX = 0;

	int itemwidth = 0;

	SelectListener listener;
	ArrayList<TextView> txtlist = new ArrayList<TextView>();

	public TextSelectView(Context context) {
		super(context);
	}

	public TextSelectView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTitles(String[] titles, int ScreenWidth,
			SelectListener listener) {
		this.titles = titles;
		this.listener = listener;
		this.ScreenWidth = ScreenWidth;
		// Starting at minus two item widths puts title 0 in the middle slot; at a width of 1080
		// each item is 216 wide and the start is -432.
		itemwidth = ScreenWidth / 5;
		offsetX = -2 * itemwidth;
		setGravity(Gravity.CENTER_VERTICAL);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				itemwidth, LayoutParams.WRAP_CONTENT);
		for (int i = 0; i < titles.length; i++) {
			TextView textView = new TextView(getContext());
			textView.setTextSize(14);
			textView.setGravity(Gravity.CENTER);
			textView.setTextColor(Color.BLACK);
			textView.setText(titles[i]);
			addView(textView, params);
			txtlist.add(textView);
		}
		scrollTo(offsetX, 0);
		x = offsetX;
		// The first title is reported at once, so titles must not be empty.
		listener.onSelected(currentPos, txtlist.get(currentPos));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			oldX = event.getX();
			lastX = event.getX();
			oldY = event.getY();
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			// A cancel is handled like a release, and a movement under 5 pixels counts as a tap.
			if (isClick(oldX, oldY, event.getX(), event.getY())) {
				int pos = this.getPos(event.getX());
				LogUtil.log("totp", "click:  " + pos);
				if (pos != currentPos) {
					moveTo(pos);
				}
			} else {
				// The double modulo keeps offset non-negative for negative x: at -300 with
				// 216-wide items it is 132, over half, so x moves to -216 and currentPos becomes
				// 1; at 500 the offset of 68 snaps back to 432, giving 4.
				int offset = ((x % itemwidth) + itemwidth) % itemwidth;
				// More than half an item past either end, the strip snaps to the first title at -2
				// widths or to the last at (n - 3) widths.
				if (x < -(itemwidth / 2 + itemwidth)) {
					scrollBy(-2 * itemwidth - x, 0);
					x += (-2 * itemwidth - x);
				} else if (x > (txtlist.size() - 2) * itemwidth - itemwidth / 2) {
					scrollBy((txtlist.size() - 3) * itemwidth - x, 0);
					x += ((txtlist.size() - 3) * itemwidth - x);
				} else {
					if (offset > itemwidth / 2) {
						scrollBy(itemwidth - offset, 0);
						x += (itemwidth - offset);
					} else {
						scrollBy(-offset, 0);
						x += -offset;
					}
				}

				currentPos = x / itemwidth + 2;
				LogUtil.log("totp", "pos: " + currentPos);
				listener.onSelected(currentPos, txtlist.get(currentPos));
			}
			break;
		case MotionEvent.ACTION_MOVE:
			int off = (int) (lastX - event.getX());
			scrollBy(off, 0);
			x += off;
			lastX = event.getX();
			break;
		}

		return true;
	}

	public void moveTo(int pos) {
		scrollBy((pos - 2) * itemwidth - x, 0);
		x += (pos - 2) * itemwidth - x;
		currentPos = pos;
		listener.onSelected(currentPos, txtlist.get(currentPos));
	}

	/**
	 * Makes the same move as moveTo but returns the title without notifying the listener.
	 */
	public TextView moveToWithoutClick(int pos) {
		scrollBy((pos - 2) * itemwidth - x, 0);
		x += (pos - 2) * itemwidth - x;
		currentPos = pos;
		return txtlist.get(currentPos);
	}

	/**
	 * Works out which of the five screen slots eventX falls in, then shifts it from the middle
	 * slot by currentPos and keeps it within the list; the last slot at currentPos 3 gives 5.
	 */
	public int getPos(float eventX) {
		int pos = 0;
		for (int i = 0; i < 5; i++) {
			int bstart = i * itemwidth;
			int bend = (i + 1) * itemwidth;
			if (eventX >= bstart && eventX < bend) {
				pos = i;
			}
		}
		pos = pos - 2 + currentPos;
		if (pos < 0) {
			pos = 0;
		} else if (pos > txtlist.size() - 1) {
			pos = txtlist.size() - 1;
		}
		return pos;
	}

	public boolean isClick(float x1, float y1, float x2, float y2) {
		return (int) Math.sqrt(((x1 - x2) * (x1 - x2)) + ((y1 - y2) * (y1 - y2))) < 5;
	}

	public interface SelectListener {
		public void onSelected(int pos, TextView now);
	}
}
