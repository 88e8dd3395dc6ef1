/*
 * Linear zoom animation for MyImageView: each run sets the zoom to startZoom plus zoomSpeed times
 * elapsed milliseconds, then re-posts itself on the view's handler until duration has passed.
 */
package com.ih.mallstore.view;

class ZoomAnimation implements Runnable {
	final MyImageView view;
	final float duration;
	final long startTime;
	final float startZoom, zoomSpeed;
	final float centerX, centerY;

	ZoomAnimation(MyImageView v, float duration, long startTime,
			float startZoom, float zoomSpeed, float centerX, float centerY) {
		view = v;
		this.duration = duration;
		this.startTime = startTime;
		this.startZoom = startZoom;
		this.zoomSpeed = zoomSpeed;
		this.centerX = centerX;
		this.centerY = centerY;
	}

	@Override
	public void run() {
		long now = System.currentTimeMillis();
		// Elapsed time is clamped to duration, so the last frame lands exactly on startZoom +
		// zoomSpeed * duration; e.g. start 1.0, speed 0.5/300, duration 300 gives 1.25 at 150ms
		// and 1.5 at the end.
		float currentMs = Math.min(duration, now - startTime);
		float target = startZoom + zoomSpeed * currentMs;
		view.zoomTo(target, centerX, centerY, false);
		// Stops re-posting once the clamped time reaches duration.
		if (currentMs < duration) {
			view.mHandler.post(this);
		}
	}
}
