// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.BaiduMap), an outside map service that
// can't be had here: holds the markers and the centre that its MapView draws, and the listener
// that a tap on a marker calls.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	final MapView view;
	final List<Marker> markers = new ArrayList<Marker>();
	LatLng center;
	OnMarkerClickListener markerClickListener;

	BaiduMap(MapView view) {
		this.view = view;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	public void addOverlay(OverlayOptions options) {
		if (options instanceof MarkerOptions)
			markers.add(new Marker((MarkerOptions) options));
		view.invalidate();
	}

	public void setMapStatus(MapStatusUpdate update) {
		center = update.center;
		view.invalidate();
	}
}
