package com.ih.paywallet.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * One drawn layer of the calendar (week header, day grid): it shares the host view's sizes and
 * draws itself onto the host's canvas.
 */
public abstract class LayerBase {

	protected Context context;
	protected View view;
	protected Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	protected float padding;
	protected float rowHeight;
	protected float textSize;
	protected float textOffset;

	public LayerBase(Context context, View view) {
		this.context = context;
		this.view = view;
		float density = context.getResources().getDisplayMetrics().density;
		padding = 10 * density;
		rowHeight = 40 * density;
		textSize = 14 * context.getResources().getDisplayMetrics().scaledDensity;
		textOffset = -2 * density;
	}

	public abstract void draw(Canvas canvas);
}
