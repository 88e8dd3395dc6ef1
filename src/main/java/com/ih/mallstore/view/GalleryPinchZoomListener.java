/*
 * Touch handler for MyGallery that pinch-zooms the currently selected MyImageView, scaling from
 * the zoom level captured at finger-down by the ratio of the current finger spacing to the spacing
 * seen on the first two-finger move.
 */
package com.ih.mallstore.view;

import android.view.MotionEvent;
import android.view.View;

import com.ih.impl.util.LogUtil;

class GalleryPinchZoomListener implements View.OnTouchListener {
	final MyGallery gallery;
	float startDistance;
	float startScale;

	GalleryPinchZoomListener(MyGallery g) {
		gallery = g;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		View selectedView = gallery.getSelectedView();
		if (selectedView instanceof MyImageView) {
			gallery.imageView = (MyImageView) selectedView;
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// A new gesture clears the reference spacing and records the image's current
				// scale, so each pinch is relative to where the last one left off.
				startDistance = 0;
				startScale = gallery.imageView.getScale();
			}
			// 双指移动时按两指间距缩放
			if (event.getAction() == MotionEvent.ACTION_MOVE
					&& event.getPointerCount() == 2) {
				float x = event.getX(0) - event.getX(1);
				float y = event.getY(0) - event.getY(1);
				float value = (float) Math.sqrt(x * x + y * y);
				LogUtil.log("test", "value: " + value);
				if (startDistance == 0) {
					startDistance = value;
				} else {
					// Example: first spacing 200px, now 300px, starting scale 1.0 gives scale 1.5
					// and zoomTo(1.5).
					float scale = value / startDistance;
					// x + getX(1) equals getX(0), so the zoom is centred on the first finger.
					gallery.imageView.zoomTo(scale * startScale,
							x + event.getX(1), y + event.getY(1), false);
				}
			}
		}
		// Never consumes the event, so the gallery still receives it for its own scrolling.
		return false;
	}

}
