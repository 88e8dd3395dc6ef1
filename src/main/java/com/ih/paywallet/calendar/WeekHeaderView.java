/*
 * Draws the weekday header band of a calendar: it fills a background strip one row high, then
 * centers each weekday name in one of seven equal cells. The padding, rowHeight, textSize,
 * textOffset, paint, view and context it uses are inherited from LayerBase.
 */
package com.ih.paywallet.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;

import com.ih.paywallet.util.ScreenMetrics;
import com.ih.paywallet.R;

public class WeekHeaderView extends LayerBase {
    private String[] weekdayNames;
    private int weekdayColor;

	public WeekHeaderView(Context context, View view) {
		super(context, view);
		weekdayColor = context.getResources().getColor(R.color.weekday_text);
		weekdayNames = context.getResources().getStringArray(R.array.weekday_names);
		paint.setTextSize(textSize);
	}

	@Override
	public void draw(Canvas canvas) {
		float x = padding;
		float y = padding;
		// Both side paddings are removed before dividing by seven. For example, a width of 720 and
		// padding of 10 give cells of 100.
		float cellW = (view.getMeasuredWidth() - padding * 2.0F) / 7.0F;
		float centerY = (rowHeight - paint.getTextSize()) / 2 + y;
		paint.setColor(context.getResources().getColor(R.color.week_header_bg));
		canvas.drawRect(new RectF(0, 0, ScreenMetrics.screenWidth, rowHeight), paint);
		paint.setFakeBoldText(true);
		for (int i = 0; i < weekdayNames.length; i++) {
			paint.setColor(weekdayColor);
			// The x position is the cell's left edge plus half of its unused width. With padding
			// 10, cell 100 and text 40 wide, index 2 lands at 10 + 200 + 30 = 240.
			float centerX = x + cellW * i + ((cellW - paint.measureText(weekdayNames[i])) / 2);
			canvas.drawText(weekdayNames[i],centerX,centerY + paint.getTextSize()+textOffset, paint);
		}
	}

}
