/*
 * Keeps a single matrix that fitImage resets to a centred fit and that pinch and drag then scale
 * and shift, with scale tracking the zoom relative to that fit. Each change goes through
 * fixTranslation before setImageMatrix, so the image stays centred or keeps covering the view.
 * canScrollHorizontallyFroyo reads the same matrix to say whether a drag still has image left to
 * pan.
 */
package com.ih.mallstore.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView for a gallery page: pinch zooms between 1x and 3x, a drag pans the enlarged image,
 * and the pager asks canScrollHorizontallyFroyo before it takes a horizontal drag.
 */
public class TouchImageView extends ImageView {

	private static final float MAX_SCALE = 3f;
	private final Matrix matrix = new Matrix();
	private float scale = 1f;
	private float lastX, lastY;
	private ScaleGestureDetector scaleDetector;

	public TouchImageView(Context context) {
		super(context);
		init(context);
	}

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				float factor = detector.getScaleFactor();
				// Clamps the total zoom to 1..3 and rescales the factor to match. At scale 2.5, a
				// factor of 1.5 would give 3.75, so target becomes 3 and the factor applied is
				// 1.2.
				float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
				factor = target / scale;
				scale = target;
				matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
				fixTranslation();
				setImageMatrix(matrix);
				return true;
			}
		});
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fitImage();
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		fitImage();
	}

	/** Fits the whole image in the view, centred, at scale 1. */
	private void fitImage() {
		Drawable d = getDrawable();
		// Before layout the width is 0, and drawables without a size report -1. onSizeChanged
		// calls this again once the view is measured.
		if (d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
			return;
		}
		float fit = Math.min((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
		matrix.reset();
		matrix.postScale(fit, fit);
		matrix.postTranslate((getWidth() - d.getIntrinsicWidth() * fit) / 2, (getHeight() - d.getIntrinsicHeight() * fit) / 2);
		scale = 1f;
		setImageMatrix(matrix);
	}

	/** Keeps the enlarged image over the view: no gap opens at an edge. */
	private void fixTranslation() {
		Drawable d = getDrawable();
		if (d == null) {
			return;
		}
		float[] v = new float[9];
		matrix.getValues(v);
		float w = d.getIntrinsicWidth() * v[Matrix.MSCALE_X];
		float h = d.getIntrinsicHeight() * v[Matrix.MSCALE_Y];
		// If the image is narrower than the view it is centred. If wider, its left edge is clamped
		// between getWidth() - w and 0: with a view 400 wide, an image 1000 wide at x 50 gives dx
		// -50.
		float dx = w <= getWidth() ? (getWidth() - w) / 2 - v[Matrix.MTRANS_X]
				: Math.min(0, Math.max(getWidth() - w, v[Matrix.MTRANS_X])) - v[Matrix.MTRANS_X];
		float dy = h <= getHeight() ? (getHeight() - h) / 2 - v[Matrix.MTRANS_Y]
				: Math.min(0, Math.max(getHeight() - h, v[Matrix.MTRANS_Y])) - v[Matrix.MTRANS_Y];
		matrix.postTranslate(dx, dy);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastX = event.getX();
			lastY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Drags pan only when zoomed in and no pinch is running, so a pinch does not also move
			// the image.
			if (scale > 1f && !scaleDetector.isInProgress()) {
				matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
				fixTranslation();
				setImageMatrix(matrix);
			}
			lastX = event.getX();
			lastY = event.getY();
			break;
		default:
			break;
		}
		// Returning true keeps the MOVE events of this gesture coming to this view.
		return true;
	}

	/**
	 * Whether the enlarged image can still pan by direction (negative: towards its left edge,
	 * positive: towards its right edge).
	 */
	public boolean canScrollHorizontallyFroyo(int direction) {
		Drawable d = getDrawable();
		if (scale <= 1f || d == null) {
			return false;
		}
		float[] v = new float[9];
		matrix.getValues(v);
		float x = v[Matrix.MTRANS_X];
		float w = d.getIntrinsicWidth() * v[Matrix.MSCALE_X];
		if (w <= getWidth()) {
			return false;
		}
		if (direction < 0) {
			// x < 0 means the image's left part is hidden, so there is still room to pan that way.
			return x < 0;
		}
		return x + w > getWidth();
	}
}
