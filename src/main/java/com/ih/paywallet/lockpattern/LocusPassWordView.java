package com.ih.paywallet.lockpattern;

import java.util.ArrayList;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.util.CommonUtils;

/**
 * The gesture password pad: nine points in a 3 x 3 grid joined by a drag. A pattern is the
 * indexes of its points (0 to 8, row by row) joined by commas; it needs at least MIN_POINTS
 * points. The pattern saved by resetPassWord is kept in the preference "offline_password".
 */
public class LocusPassWordView extends View {

	public interface OnCompleteListener {
		void onComplete(String password);

		void onPasswordTooShort();

		void onPatternStart();
	}

	private static final int MIN_POINTS = 4;

	private final ArrayList<Integer> selected = new ArrayList<Integer>();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private OnCompleteListener listener;
	private boolean errorShown = false;
	private float touchX, touchY;
	private boolean drawing = false;

	public LocusPassWordView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnCompleteListener(OnCompleteListener listener) {
		this.listener = listener;
	}

	/** Shows the drawn pattern as wrong until it is cleared. */
	public void error() {
		errorShown = true;
		invalidate();
	}

	/** Removes the drawn pattern; a pattern shown as wrong stays a moment first. */
	public void clearPassword() {
		postDelayed(new Runnable() {
			@Override
			public void run() {
				selected.clear();
				errorShown = false;
				invalidate();
			}
		}, errorShown ? 600 : 0);
	}

	public boolean verifyPassword(String password) {
		return password.equals(PrefsUtil.getString(getContext(), "offline_password"));
	}

	/** Saves the pattern as the gesture password. */
	public void resetPassWord(String password) {
		PrefsUtil.putString(getContext(), "offline_password", CommonUtils.hashString(password));
	}

	private float cell() {
		return Math.min(getWidth(), getHeight()) / 3f;
	}

	private float centerX(int index) {
		return (getWidth() - cell() * 3) / 2 + cell() * (index % 3 + 0.5f);
	}

	private float centerY(int index) {
		return (getHeight() - cell() * 3) / 2 + cell() * (index / 3 + 0.5f);
	}

	private int pointAt(float x, float y) {
		float radius = cell() / 4;
		for (int i = 0; i < 9; i++) {
			float dx = x - centerX(i), dy = y - centerY(i);
			if (dx * dx + dy * dy <= radius * radius) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		touchX = event.getX();
		touchY = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			selected.clear();
			errorShown = false;
			drawing = true;
			if (listener != null) {
				listener.onPatternStart();
			}
			// fall through: the touched point is the first one
		case MotionEvent.ACTION_MOVE:
			int point = pointAt(touchX, touchY);
			if (drawing && point >= 0 && !selected.contains(point)) {
				selected.add(point);
			}
			break;
		case MotionEvent.ACTION_UP:
			drawing = false;
			if (selected.size() > 0 && listener != null) {
				if (selected.size() < MIN_POINTS) {
					listener.onPasswordTooShort();
					clearPassword();
				} else {
					StringBuilder password = new StringBuilder();
					for (int i = 0; i < selected.size(); i++) {
						password.append(i == 0 ? "" : ",").append(selected.get(i));
					}
					listener.onComplete(password.toString());
				}
			}
			break;
		}
		invalidate();
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int active = errorShown ? Color.RED : Color.parseColor("#1a6fd1");
		float radius = cell() / 4;
		paint.setStrokeWidth(radius / 4);
		paint.setStyle(Paint.Style.STROKE);
		for (int i = 0; i < 9; i++) {
			paint.setColor(selected.contains(i) ? active : Color.GRAY);
			canvas.drawCircle(centerX(i), centerY(i), radius, paint);
		}
		paint.setColor(active);
		for (int i = 1; i < selected.size(); i++) {
			canvas.drawLine(centerX(selected.get(i - 1)), centerY(selected.get(i - 1)),
					centerX(selected.get(i)), centerY(selected.get(i)), paint);
		}
		if (drawing && selected.size() > 0) {
			int last = selected.get(selected.size() - 1);
			canvas.drawLine(centerX(last), centerY(last), touchX, touchY, paint);
		}
	}
}
