package com.ih.mallstore.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ih.mallstore.util.DensityUtil;

/**
 * On/off switch: a tap flips it and tells the listener the new state. Green with the knob on the
 * right when on, grey with the knob on the left when off.
 */
public class MallSlipButton extends View implements View.OnClickListener {

	/** Told the new state after a tap. */
	public interface OnChangeListener {
		void onChanged(boolean checkState);
	}

	private boolean nowChoose = false;
	private OnChangeListener listener;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();

	public MallSlipButton(Context context) {
		super(context);
		setOnClickListener(this);
	}

	public MallSlipButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnClickListener(this);
	}

	public void setNowChoose(boolean choose) {
		nowChoose = choose;
		invalidate();
	}

	public void SetOnChangedListener(OnChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		nowChoose = !nowChoose;
		invalidate();
		if (listener != null) {
			listener.onChanged(nowChoose);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(resolveSize(DensityUtil.dpToPx(getContext(), 50), widthMeasureSpec),
				resolveSize(DensityUtil.dpToPx(getContext(), 28), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float h = getHeight();
		float w = getWidth();
		rect.set(0, 0, w, h);
		paint.setColor(nowChoose ? Color.rgb(0x4C, 0xAF, 0x50) : Color.rgb(0xBD, 0xBD, 0xBD));
		canvas.drawRoundRect(rect, h / 2, h / 2, paint);
		paint.setColor(Color.WHITE);
		float cx = nowChoose ? w - h / 2 : h / 2;
		canvas.drawCircle(cx, h / 2, h / 2 - 3, paint);
	}
}
