// Stand-in for the Baidu location SDK (com.baidu.location.LocationClient), a device and outside
// service that can't be had here: the device's position is a setting, the system property
// "baidu.location" as "latitude,longitude[,address]" (for example
// "31.2304,121.4737,上海市黄浦区"). Each requestLocation of a started client hands that fix to the
// listeners on the main thread (repeating every scanSpan ms from 1000 ms on); without the setting
// there is no fix and nothing is reported.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	private static final String LOCATION_PROPERTY = "baidu.location";

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	private final Runnable report = new Runnable() {
		@Override
		public void run() {
			if (!started)
				return;
			BDLocation location = currentFix();
			if (location == null)
				return;
			for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners))
				listener.onReceiveLocation(location);
			if (started && option.scanSpan >= 1000)
				handler.postDelayed(this, option.scanSpan);
		}
	};

	public LocationClient(Context context) {
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void unregisterLocationListener(BDLocationListener listener) {
		listeners.remove(listener);
	}

	public void start() {
		started = true;
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(report);
	}

	public boolean isStarted() {
		return started;
	}

	public void requestLocation() {
		handler.removeCallbacks(report);
		handler.post(report);
	}

	private BDLocation currentFix() {
		String setting = System.getProperty(LOCATION_PROPERTY);
		if (setting == null)
			return null;
		String[] parts = setting.split(",", 3);
		try {
			double latitude = Double.parseDouble(parts[0].trim());
			double longitude = Double.parseDouble(parts[1].trim());
			String address = option.needAddress && parts.length > 2 ? parts[2].trim() : null;
			return new BDLocation(latitude, longitude, address);
		} catch (RuntimeException e) {
			return null;
		}
	}
}
