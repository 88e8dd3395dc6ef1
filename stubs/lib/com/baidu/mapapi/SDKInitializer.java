// Stand-in for the Baidu map SDK (com.baidu.mapapi), an outside map service that can't be had
// here: initialize checks no key and loads nothing; the map views draw only their markers.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
	public static void initialize(Context context) {
	}
}
