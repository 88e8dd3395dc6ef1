package com.ih.coffee.scene;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.ih.impl.util.PrefsUtil;

import java.text.NumberFormat;
import java.util.Locale;
import com.ih.impl.util.LogUtil;

/**
 * One-shot fix: saves coordinates and address to prefs, then stops main's location client.
 */
class LocationListener implements BDLocationListener {
	final CoffeeMain main;
	LocationListener(CoffeeMain main) {
		this.main = main;
	}

@Override
public void onReceiveLocation(BDLocation location) {
	if (location == null)
        return;
    
    // Saved with a "." separator and up to six fraction digits, so the La and Lo strings parse
    // back as numbers in any locale.
    NumberFormat decimalFormat = NumberFormat.getInstance(Locale.ROOT);//获取实例
    decimalFormat.setMaximumFractionDigits(6);
    
    Double la=new Double(location.getLatitude());
    
    PrefsUtil.putString(main, "La", decimalFormat.format(la));//保存坐标到公共参数
    
    Double lo=new Double(location.getLongitude());
    
    PrefsUtil.putString(main, "Lo", ""+decimalFormat.format(lo));
    
    // The client is cleared only if it was running; otherwise main keeps it.
    if(main.mLocationClient != null){
		if(main.mLocationClient.isStarted()){
			main.mLocationClient.stop();
			main.mLocationClient = null;
		}
	}
    
    String addr = location.getAddrStr();//取地址
    // A null address keeps the previously saved my_address.
    if(addr != null){
    	PrefsUtil.putString(main, "my_address", addr);//保存地址
    }
    
    LogUtil.log("totp", "addr:"+addr);
	}
}
