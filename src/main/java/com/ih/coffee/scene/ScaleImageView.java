package com.ih.coffee.scene;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.ih.coffee.adapter.ImageLayoutAdapter;
import com.ih.coffee.bean.ListImgLayoutBean;

/**
 * A home tile image. A click reports the tile's bean (held as the view's tag) to the listener;
 * tiles with a title show it at the bottom and play a short zoom when the adapter picks them.
 */
public class ScaleImageView extends ImageView implements View.OnClickListener {

	private final ImageLayoutAdapter.ImageLayoutListener listener;
	private String title;
	private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint titleBack = new Paint();

	public ScaleImageView(Activity activity, ImageLayoutAdapter.ImageLayoutListener listener) {
		super(activity);
		this.listener = listener;
		setScaleType(ScaleType.CENTER_CROP);
		setOnClickListener(this);
		titlePaint.setColor(Color.WHITE);
		titlePaint.setTextSize(14 * activity.getResources().getDisplayMetrics().scaledDensity);
		titleBack.setColor(0x80000000);
	}

	public void setTitle(String title) {
		this.title = title;
		setContentDescription(title);
		invalidate();
	}

	/**
	 * Zooms the tile in and back out once.
	 */
	public void startAnima() {
		ScaleAnimation anim = new ScaleAnimation(1f, 1.1f, 1f, 1.1f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		anim.setDuration(600);
		anim.setRepeatCount(1);
		anim.setRepeatMode(Animation.REVERSE);
		startAnimation(anim);
	}

	@Override
	public void onClick(View v) {
		if (listener != null && getTag() instanceof ListImgLayoutBean) {
			listener.onItemClick((ListImgLayoutBean) getTag());
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (title == null || title.length() == 0) {
			return;
		}
		// A "中文,English" title shows its first part.
		String text = title.split(",")[0];
		float h = titlePaint.getTextSize() * 1.6f;
		canvas.drawRect(0, getHeight() - h, getWidth(), getHeight(), titleBack);
		canvas.drawText(text, (getWidth() - titlePaint.measureText(text)) / 2,
				getHeight() - h / 2 + titlePaint.getTextSize() / 3, titlePaint);
	}
}
