package com.ih.coffee.act;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.ih.coffee.R;
import com.ih.coffee.utils.ScreenUtils;
import com.ih.impl.util.PrefsUtil;

/**
 * Location for a chat message. With the "LocationSelection" extra the user confirms the last
 * known position ("La", "Lo", "my_address" saved by the main screen) or types an address, and
 * it goes back to the chat; otherwise the point given in the extras is shown on the map.
 */
public class CM_TargetLocationAct extends OF_AppFrameAct {

	LatLng mPoint;
	String lastLocation = "";
	EditText edit_address_content;
	View targetCenter;
	float markerY;
	private MapView mMapView;
	private boolean selection;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The map SDK must be initialised before the MapView is inflated.
		SDKInitializer.initialize(getApplicationContext());
		setContentView(R.layout.cm_target_location_act);
		_setRightHomeGone();
		mMapView = (MapView) findViewById(R.id.target_map_mv);
		edit_address_content = (EditText) findViewById(R.id.edit_address_content);
		targetCenter = findViewById(R.id.target_center);
		selection = getIntent().getBooleanExtra("LocationSelection", false);
		if (selection) {
			_setHeaderTitle("选择位置");
			String la = PrefsUtil.getString(this, "La");
			String lo = PrefsUtil.getString(this, "Lo");
			if (la.equals("___no_data___") || lo.equals("___no_data___")) {
				la = "0";
				lo = "0";
			} else {
				mPoint = new LatLng(Double.valueOf(la), Double.valueOf(lo));
			}
			String address = PrefsUtil.getString(this, "my_address");
			if (!address.equals("___no_data___")) {
				lastLocation = address;
				edit_address_content.setHint(address);
			}
			_setRightHomeText("发送", new LocationConfirmClickListener(this, lo, la));
		} else {
			_setHeaderTitle("位置");
			edit_address_content.setVisibility(View.GONE);
			mPoint = new LatLng(getIntent().getDoubleExtra(ScreenUtils.EXTRA_LATITUDE, 0),
					getIntent().getDoubleExtra(ScreenUtils.EXTRA_LONGITUDE, 0));
		}
		if (mPoint != null) {
			BaiduMap map = mMapView.getMap();
			map.addOverlay(new MarkerOptions().position(mPoint)
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.yoox_collect_press)));
			map.setMapStatus(MapStatusUpdateFactory.newLatLng(mPoint));
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Once laid out, the pin above the picked point hops once to show where the point is.
		if (hasFocus && selection && markerY == 0) {
			markerY = targetCenter.getY();
			ValueAnimator animator = ValueAnimator.ofInt(0, -30, 0);
			animator.setDuration(500);
			animator.addUpdateListener(new MarkerAnimatorListener(this));
			animator.start();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		mMapView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mMapView.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mMapView.onDestroy();
	}
}
