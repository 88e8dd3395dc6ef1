// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.MapView), an outside map service that
// can't be had here: a plain view with no map tiles. It draws each marker's image placed by its
// offset from the map's centre (a fixed scale), and a tap on a marker calls the map's
// OnMarkerClickListener.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MapView extends View {
	/** Screen pixels per degree of latitude or longitude. */
	private static final float PIXELS_PER_DEGREE = 50000f;
	private final BaiduMap map = new BaiduMap(this);

	public MapView(Context context) {
		super(context);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaiduMap getMap() {
		return map;
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void onDestroy() {
		map.markers.clear();
	}

	private Rect boundsOf(Marker marker, Drawable image) {
		double lat = map.center == null ? marker.getPosition().latitude : map.center.latitude;
		double lng = map.center == null ? marker.getPosition().longitude : map.center.longitude;
		int x = getWidth() / 2 + (int) ((marker.getPosition().longitude - lng) * PIXELS_PER_DEGREE);
		int y = getHeight() / 2 - (int) ((marker.getPosition().latitude - lat) * PIXELS_PER_DEGREE);
		int w = image == null ? 48 : Math.max(1, image.getIntrinsicWidth());
		int h = image == null ? 48 : Math.max(1, image.getIntrinsicHeight());
		// the marker's point is at the middle of its image's bottom edge
		return new Rect(x - w / 2, y - h, x + w - w / 2, y);
	}

	private Drawable imageOf(Marker marker) {
		if (marker.options.icon == null)
			return null;
		return getContext().getResources().getDrawable(marker.options.icon.resourceId, null);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (Marker marker : map.markers) {
			Drawable image = imageOf(marker);
			if (image != null) {
				image.setBounds(boundsOf(marker, image));
				image.draw(canvas);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			return true;
		if (event.getAction() == MotionEvent.ACTION_UP && map.markerClickListener != null) {
			for (Marker marker : map.markers) {
				if (boundsOf(marker, imageOf(marker)).contains((int) event.getX(), (int) event.getY())) {
					map.markerClickListener.onMarkerClick(marker);
					return true;
				}
			}
		}
		return super.onTouchEvent(event);
	}
}
