package com.ih.mallstore.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Zoomable page of MyGallery. The bitmap is fitted to the view at scale 1 (getImageWidth/Height
 * give its fitted size); zoomTo and postTranslate change a second matrix on top of the fit, whose
 * scale getScale returns. getScaleRate is the scale at which the
 * image fills the view's height.
 */
public class MyImageView extends ImageView {

	private final Matrix baseMatrix = new Matrix();
	private final Matrix suppMatrix = new Matrix();
	private final Matrix displayMatrix = new Matrix();
	private final float[] values = new float[9];
	private int bitmapWidth = 0;
	private int bitmapHeight = 0;
	private float fitScale = 1f;
	private float scaleRate = 1f;
	final Handler mHandler = new Handler();

	public MyImageView(Context context) {
		super(context);
		setScaleType(ScaleType.MATRIX);
	}

	public MyImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
	}

	@Override
	public void setImageBitmap(Bitmap bitmap) {
		super.setImageBitmap(bitmap);
		if (bitmap != null) {
			bitmapWidth = bitmap.getWidth();
			bitmapHeight = bitmap.getHeight();
			fitImage();
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fitImage();
	}

	private void fitImage() {
		if (bitmapWidth == 0 || bitmapHeight == 0 || getWidth() == 0 || getHeight() == 0) {
			return;
		}
		fitScale = Math.min((float) getWidth() / bitmapWidth, (float) getHeight() / bitmapHeight);
		baseMatrix.reset();
		baseMatrix.postScale(fitScale, fitScale);
		baseMatrix.postTranslate((getWidth() - bitmapWidth * fitScale) / 2f, (getHeight() - bitmapHeight * fitScale) / 2f);
		suppMatrix.reset();
		scaleRate = Math.max(1f, getHeight() / (bitmapHeight * fitScale));
		setImageMatrix(getImageViewMatrix());
	}

	private Matrix getImageViewMatrix() {
		displayMatrix.set(baseMatrix);
		displayMatrix.postConcat(suppMatrix);
		return displayMatrix;
	}

	public int getImageWidth() {
		return Math.round(bitmapWidth * fitScale);
	}

	public int getImageHeight() {
		return Math.round(bitmapHeight * fitScale);
	}

	/** The zoom over the fitted image (1 = fitted). */
	public float getScale() {
		suppMatrix.getValues(values);
		return values[Matrix.MSCALE_X];
	}

	public float getScaleRate() {
		return scaleRate;
	}

	/** Zooms to scale around (centerX, centerY) at once; centred keeps nothing else. */
	public void zoomTo(float scale, float centerX, float centerY, boolean centred) {
		float delta = scale / getScale();
		suppMatrix.postScale(delta, delta, centerX, centerY);
		setImageMatrix(getImageViewMatrix());
	}

	/** Zooms to scale around (centerX, centerY) over durationMs. */
	public void zoomTo(float scale, float centerX, float centerY, float durationMs) {
		float start = getScale();
		float speed = (scale - start) / durationMs;
		mHandler.post(new ZoomAnimation(this, durationMs, System.currentTimeMillis(), start, speed, centerX, centerY));
	}

	public void postTranslate(float dx, float dy) {
		suppMatrix.postTranslate(dx, dy);
		setImageMatrix(getImageViewMatrix());
	}

	/** Moves the image down by dy (up when negative) over durationMs. */
	public void postTranslateDur(final float dy, final int durationMs) {
		final long startTime = System.currentTimeMillis();
		mHandler.post(new Runnable() {
			float done = 0;

			@Override
			public void run() {
				float t = Math.min(durationMs, System.currentTimeMillis() - startTime);
				float target = durationMs == 0 ? dy : dy * t / durationMs;
				postTranslate(0, target - done);
				done = target;
				if (t < durationMs) {
					mHandler.post(this);
				}
			}
		});
	}
}
