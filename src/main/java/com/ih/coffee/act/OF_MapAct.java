/*
 * Shows a Baidu map centred on one point taken from the "point" intent extra, with a marker titled
 * by the "name" extra. The SDK is initialized in onCreate before initView calls setContentView.
 * Pause, resume and destroy are forwarded to the MapView so it follows the activity lifecycle.
 */
package com.ih.coffee.act;

import android.os.Bundle;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.ih.coffee.R;
import com.ih.impl.util.LogUtil;
import com.ih.paywallet.util.StringUtil;

/**
 * 百度地图
 */
public class OF_MapAct extends OF_AppFrameAct {
	
	private MapView mMapView;  
    private BaiduMap mBaiduMap;
    private int aroundType;
    private int mType;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// SDKInitializer.initialize(getApplicationContext())必须放在setContentView(view)方法前执行
		SDKInitializer.initialize(getApplicationContext());  
		// Only logs the current values of aroundType and mType.
		getDate();		
		initView();
		_setHeaderTitle(getIntent().getStringExtra("name"));
		
	}
	
	
	private void getDate() {
		LogUtil.log("DemoTest", "ShareKey.NET_ATM_AROUND----->" + aroundType);
		LogUtil.log("DemoTest", "mType----->" + mType);
	}
	
	/** 初始化地图 */
	private void initView(){
		// Runs after SDKInitializer.initialize in onCreate, as the map layout requires.
		setContentView(R.layout.of_mapact);
		mMapView = (MapView)findViewById(R.id.of_baidu_map_mv);
		mBaiduMap = mMapView.getMap();
		
		mBaiduMap.setOnMarkerClickListener( new MapMarkerClickListener(this) );
		String location = getIntent().getStringExtra("point");
		// The extra must hold at least two comma-separated parts. The first is passed as x and the
		// second as y.
		String[] locate = location.split(",");
		LatLng xy = getGeoPoint(locate[0], locate[1]);
		
		BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.yoox_collect_press);  
		//构建MarkerOption，用于在地图上添加Marker  
		OverlayOptions option = new MarkerOptions().position(xy).icon(bitmap)
				.title(getIntent().getStringExtra("name"));
		mBaiduMap.addOverlay(option);
		
		MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(xy);
		mBaiduMap.setMapStatus(msu);
	}


	/**
	 * Both strings must be non-empty before either is parsed. Otherwise both coordinates stay 0.0
	 * and the point falls back to (0, 0).
	 */
	private LatLng getGeoPoint(String x, String y) {
		Double newX = 0.0;
		Double newY = 0.0;
		
		if ( StringUtil.isNotEmpty(y) && StringUtil.isNotEmpty(x) ) {
			newX = Double.parseDouble(x); 
			newY = Double.parseDouble(y);
		} 
		// y is used as latitude and x as longitude; for example "121.47,31.23" gives latitude
		// 31.23 and longitude 121.47.
		return new LatLng( newY , newX);
	}
	
	@Override
	protected void onPause() {
		super.onPause();  
        // The MapView needs the activity's lifecycle calls forwarded to pause, resume and release
        // map rendering.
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
