package com.ih.coffee.view;

import android.content.Context;
import android.graphics.Matrix;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view whose picture can be moved inside it; SmoothTranslateRunnable moves it step by
 * step, keeping the offset reached so far in _dy.
 */
public class MyImageView extends ImageView {

	final Handler mHandler = new Handler();
	float _dy;
	private final Matrix translation = new Matrix();

	public MyImageView(Context context) {
		super(context);
		setScaleType(ScaleType.MATRIX);
	}

	public MyImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
	}

	void postTranslate(float dx, float dy) {
		translation.postTranslate(dx, dy);
		setImageMatrix(translation);
	}
}
