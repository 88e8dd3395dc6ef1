/*
 * Opens the tapped marker's position in another app through a geo: URI labelled with the map
 * activity's name extra. A marker at 31.2, 121.5 named Shop gives "geo:31.2,121.5?q=Shop".
 */
package com.ih.coffee.act;

import android.content.Intent;
import android.net.Uri;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;

class MapMarkerClickListener implements BaiduMap.OnMarkerClickListener 
{
	final OF_MapAct owner;
	
	MapMarkerClickListener( OF_MapAct owner )
	{ this.owner = owner; }
	
	@Override
	public boolean onMarkerClick( Marker marker )
	{
		LatLng latLng = marker.getPosition();
		Uri uri = Uri.parse("geo:"+latLng.latitude+","+latLng.longitude+"?q="+owner.getIntent().getStringExtra("name"));
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		owner.startActivity(it);
		// Returns false, so the tap is not reported to the map as handled.
		return false;
	}
}
