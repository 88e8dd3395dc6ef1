package com.ih.coffee.adapter;

import com.ih.coffee.scene.ScaleImageView;

/**
 * One step of the adapter's animation chain.
 */
class AnimaRunnable implements Runnable {

	final ImageLayoutAdapter adapter;

	AnimaRunnable(ImageLayoutAdapter imagelayoutadapter) {
		adapter = imagelayoutadapter;
	}

	@Override
	public void run() {
		ScaleImageView scaleImageView = adapter.nextScaleImage();
		// An index is used even when not running. A null or stopped state ends the chain.
		if (adapter.running && scaleImageView != null) {
			scaleImageView.startAnima();
			adapter.scheduleAutoScroll();
		}
	}

}
