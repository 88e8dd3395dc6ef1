/*
 * Draws a month in three layers, first the DayGrid title, then the WeekHeaderView shifted one row
 * down, then the DayGrid days, and turns finger lifts into month changes or a picked date sent to
 * the handler. All layers read the one Calendar month, which is kept on day 1 of the shown month
 * so its DAY_OF_WEEK gives the first day's column. Until setHandler is called, tapping a day sends
 * nothing.
 */
package com.ih.paywallet.calendar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A month calendar: a title row (tap its left half for the previous month, its right half for
 * the next), the week header and the days. Tapping a day sends the handler what 4096 with the
 * day as "yyyy-MM-dd" under "day", then what 4098 to close the calendar.
 */
public class CalendarView extends View {

	private static final int UPDATE_TEXT = 4096;
	private static final int HIDE_CALENDAR = 4098;

	/**
	 * Stays on day 1 of the shown month: the constructor, showPre and month.add all leave it
	 * there, and firstColumn and the tap math depend on it.
	 */
	private final Calendar month = Calendar.getInstance();
	private Handler handler;
	private WeekHeaderView header;
	private DayGrid days;

	public CalendarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		header = new WeekHeaderView(context, this);
		days = new DayGrid(context, this);
		month.set(Calendar.DAY_OF_MONTH, 1);
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	/** Shows the month of today. */
	public void showPre() {
		month.setTimeInMillis(System.currentTimeMillis());
		month.set(Calendar.DAY_OF_MONTH, 1);
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// Eight rows: the title, the week header and six weeks, the most a month can span; with
		// density 2, rowHeight 80 and padding 20 give 8 * 80 + 2 * 20 = 680 px.
		setMeasuredDimension(width, (int) (days.rowHeight * 8 + days.padding * 2));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		days.drawTitle(canvas);
		canvas.save();
		// The header draws at its own top, so the canvas moves down one row for it and is restored
		// so the day grid keeps its absolute rows.
		canvas.translate(0, days.rowHeight);
		header.draw(canvas);
		canvas.restore();
		days.draw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() != MotionEvent.ACTION_UP) {
			// Other actions are still consumed so the view keeps receiving the gesture up to
			// ACTION_UP.
			return true;
		}
		float y = event.getY();
		if (y < days.rowHeight) {
			// Because month is on day 1, moving a month never clamps the day, e.g. stepping from
			// January to February.
			month.add(Calendar.MONTH, event.getX() < getWidth() / 2 ? -1 : 1);
			invalidate();
			return true;
		}
		// Rows count from below the title and the week header; floor makes taps on the header
		// negative, so they are dropped.
		int row = (int) Math.floor((y - days.rowHeight * 2) / days.rowHeight);
		int column = (int) ((event.getX() - days.padding) / days.cellWidth());
		if (row < 0 || column < 0 || column > 6) {
			return true;
		}
		// Example: a month starting on Wednesday has firstColumn 3; row 1, column 0 gives 7 + 0 -
		// 3 + 1 = 5. Blank cells before the 1st or after the last day fall outside the range below
		// and are ignored.
		int day = row * 7 + column - days.firstColumn() + 1;
		if (day >= 1 && day <= month.getActualMaximum(Calendar.DAY_OF_MONTH) && handler != null) {
			// Cloned so setting the picked day leaves month on day 1.
			Calendar picked = (Calendar) month.clone();
			picked.set(Calendar.DAY_OF_MONTH, day);
			Message msg = handler.obtainMessage(UPDATE_TEXT);
			Bundle data = new Bundle();
			// A numeric pattern gives the year followed by a zero-padded month and day, e.g. the
			// 2nd of March ends in "-03-02".
			data.putString("day", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(picked.getTime()));
			msg.setData(data);
			handler.sendMessage(msg);
			handler.sendEmptyMessage(HIDE_CALENDAR);
		}
		return true;
	}

	/** The month title and the days of the shown month, one week per row. */
	private class DayGrid extends LayerBase {

		DayGrid(Context context, View view) {
			super(context, view);
			paint.setTextSize(textSize);
		}

		float cellWidth() {
			// Seven equal columns across the measured width minus padding on both sides.
			return (view.getMeasuredWidth() - padding * 2) / 7;
		}

		/** Column of the first day; the week starts on Sunday. */
		int firstColumn() {
			// DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so Sunday gives column 0 and
			// Saturday 6.
			return month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
		}

		void drawTitle(Canvas canvas) {
			paint.setColor(Color.BLACK);
			paint.setFakeBoldText(true);
			// The < and > marks sit over the left and right halves that onTouchEvent uses for the
			// previous and next month.
			String title = "<   " + new SimpleDateFormat("yyyy年M月", Locale.CHINA).format(month.getTime()) + "   >";
			canvas.drawText(title, (view.getMeasuredWidth() - paint.measureText(title)) / 2,
					(rowHeight + paint.getTextSize()) / 2, paint);
		}

		@Override
		public void draw(Canvas canvas) {
			// drawTitle turns bold on with this same paint, so it is switched off before the
			// numbers are drawn.
			paint.setFakeBoldText(false);
			paint.setColor(Color.DKGRAY);
			int count = month.getActualMaximum(Calendar.DAY_OF_MONTH);
			float cell = cellWidth();
			for (int day = 1; day <= count; day++) {
				int index = firstColumn() + day - 1;
				String text = String.valueOf(day);
				float x = padding + cell * (index % 7) + (cell - paint.measureText(text)) / 2;
				// Row 2 is the first week row; e.g. firstColumn 3 and day 10 give index 12, so
				// column 5 and row 3.
				float y = rowHeight * (2 + index / 7) + (rowHeight + paint.getTextSize()) / 2;
				canvas.drawText(text, x, y, paint);
			}
		}
	}
}
