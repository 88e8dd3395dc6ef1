package com.ih.coffee.scene;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One scene picture with its tappable items (hotspots). Item coordinates are in bitmap pixels:
 * x is getPrice(), y getImage(), width getType() and height getCode(), as JsonParser.parseScenes
 * stores them. A single tap on an item reports it to the OnTapListener, a double tap zooms in or
 * back out with ZoomStep, and the picture is moved back to the vertical centre with TranslateStep.
 */
public class SceneImageView extends ImageView implements Serializable {

	private static final long serialVersionUID = 1L;

	public interface OnTapListener {
		void onTap(SceneItem item);
	}

	private static final float MAX_SCALE = 2f;
	private static final float ANIMA_DURATION = 300f;

	transient OnTapListener listener;
	transient GestureDetector gestureScanner;
	transient Handler mHandler = new Handler();
	/** Distance already moved by the running TranslateStep. */
	float _dy;

	private transient ArrayList<SceneItem> points = new ArrayList<SceneItem>();
	private boolean showLabel = false;
	private transient Matrix baseMatrix = new Matrix();
	private transient Matrix suppMatrix = new Matrix();
	private transient Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private transient Paint labelBack = new Paint(Paint.ANTI_ALIAS_FLAG);

	public SceneImageView(Context context, OnTapListener listener) {
		super(context);
		this.listener = listener;
		gestureScanner = new GestureDetector(context, new SceneGestureListener());
		labelPaint.setColor(Color.WHITE);
		labelPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
		labelBack.setColor(0x99000000);
	}

	public void setPoint(ArrayList<SceneItem> items) {
		points = items == null ? new ArrayList<SceneItem>() : items;
	}

	public void setShowLabel(boolean show) {
		showLabel = show;
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		fitImage();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fitImage();
	}

	/**
	 * With the MATRIX scale type the bitmap is scaled to the view's width and centred vertically.
	 */
	private void fitImage() {
		Drawable d = getDrawable();
		if (getScaleType() != ScaleType.MATRIX || d == null || getWidth() == 0
				|| d.getIntrinsicWidth() <= 0) {
			return;
		}
		float scale = (float) getWidth() / d.getIntrinsicWidth();
		baseMatrix.reset();
		baseMatrix.postScale(scale, scale);
		baseMatrix.postTranslate(0, (getHeight() - d.getIntrinsicHeight() * scale) / 2f);
		suppMatrix.reset();
		setImageMatrix(currentMatrix());
	}

	private Matrix currentMatrix() {
		Matrix m = new Matrix(baseMatrix);
		m.postConcat(suppMatrix);
		return m;
	}

	float getScale() {
		float[] values = new float[9];
		suppMatrix.getValues(values);
		return values[Matrix.MSCALE_X];
	}

	/**
	 * Sets the zoom to scale around (centerX, centerY); with center the picture is then moved back
	 * to the vertical centre.
	 */
	void zoomTo(float scale, float centerX, float centerY, boolean center) {
		float delta = scale / getScale();
		suppMatrix.postScale(delta, delta, centerX, centerY);
		setImageMatrix(currentMatrix());
		if (center) {
			center();
		}
	}

	void postTranslate(float dx, float dy) {
		suppMatrix.postTranslate(dx, dy);
		setImageMatrix(currentMatrix());
	}

	/**
	 * Moves the picture vertically back to the middle of the view over ANIMA_DURATION ms.
	 */
	private void center() {
		Drawable d = getDrawable();
		if (d == null) {
			return;
		}
		RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		currentMatrix().mapRect(rect);
		float dy = 0;
		if (rect.height() < getHeight()) {
			dy = (getHeight() - rect.height()) / 2f - rect.top;
		} else if (rect.top > 0) {
			dy = -rect.top;
		} else if (rect.bottom < getHeight()) {
			dy = getHeight() - rect.bottom;
		}
		_dy = 0;
		mHandler.post(new TranslateStep(this, ANIMA_DURATION, System.currentTimeMillis(),
				dy / ANIMA_DURATION));
	}

	/**
	 * The item whose rectangle holds the touched point, or null.
	 */
	private SceneItem findItem(float x, float y) {
		Matrix inverse = new Matrix();
		if (!getImageMatrix().invert(inverse)) {
			return null;
		}
		float[] pt = new float[] { x, y };
		inverse.mapPoints(pt);
		for (SceneItem item : points) {
			RectF r = itemRect(item);
			if (r != null && r.contains(pt[0], pt[1])) {
				return item;
			}
		}
		return null;
	}

	private RectF itemRect(SceneItem item) {
		try {
			float left = Float.parseFloat(item.getPrice());
			float top = Float.parseFloat(item.getImage());
			return new RectF(left, top, left + Float.parseFloat(item.getType()),
					top + Float.parseFloat(item.getCode()));
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * TxtScrollView hands every event to gestureScanner itself; elsewhere the view takes its own
	 * events.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (getParent() instanceof TxtScrollView) {
			return super.onTouchEvent(event);
		}
		gestureScanner.onTouchEvent(event);
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (!showLabel || getDrawable() == null) {
			return;
		}
		for (SceneItem item : points) {
			RectF r = itemRect(item);
			if (r == null || item.getTag() == null) {
				continue;
			}
			getImageMatrix().mapRect(r);
			float w = labelPaint.measureText(item.getTag());
			float h = labelPaint.getTextSize();
			float left = r.centerX() - w / 2;
			float top = r.centerY() - h / 2;
			canvas.drawRect(left - 8, top - 6, left + w + 8, top + h + 6, labelBack);
			canvas.drawText(item.getTag(), left, top + h - labelPaint.descent() / 2, labelPaint);
		}
	}

	private class SceneGestureListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onDown(MotionEvent e) {
			return true;
		}

		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			SceneItem item = findItem(e.getX(), e.getY());
			if (item != null && listener != null) {
				listener.onTap(item);
			}
			return true;
		}

		@Override
		public boolean onDoubleTap(MotionEvent e) {
			float target = getScale() > 1f ? 1f : MAX_SCALE;
			float startScale = getScale();
			mHandler.post(new ZoomStep(SceneImageView.this, ANIMA_DURATION,
					System.currentTimeMillis(), startScale,
					(target - startScale) / ANIMA_DURATION, e.getX(), e.getY()));
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					center();
				}
			}, (long) ANIMA_DURATION + 20);
			return true;
		}
	}
}
