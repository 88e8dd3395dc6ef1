/*
 * Drives a three-step province, city, district picker on OF_UserAddAddressCityAct from server
 * replies, keyed by request URL. Each reply parses its list, marks the first entry as the current
 * pick, moves activity2.status to 1, 2 or 3 and shows only that level's ListView. The pick from
 * the previous level is committed into mBean and appended to tv_province when the next level's
 * reply arrives, so the replies are expected in province, city, district order. An empty city or
 * district list goes to the activity's GoneView.
 */
package com.ih.coffee.act;

import android.app.Activity;
import android.view.View;

import com.ih.impl.util.PrefsUtil;
import com.ih.mallstore.bean.ProvinceListOrCityBean;
import com.ih.mallstore.handler.MallStoreHttpCallback;
import com.ih.mallstore.util.ApiConstants;
import com.ih.mallstore.util.MallJsonParser;

class AddressRegionHandler extends MallStoreHttpCallback {

    final OF_UserAddAddressCityAct activity2;
    
    
    AddressRegionHandler(OF_UserAddAddressCityAct activity2, Activity a1) {
        super(a1);
    	this.activity2 = activity2;
        
    }
    
    @Override
    public void handleResult(String url, String result) {
        
    	if (ApiConstants.baseProvinceListApi.equals(url)) {
            activity2.status = 1;
            // The raw province JSON is cached in preferences under 'storeprovinceString'.
            PrefsUtil.putString(activity2, "storeprovinceString", result);
            activity2.provinceList = MallJsonParser.parseProvinces(result);
            // The first province starts selected so a pick exists before any tap;
            // ProvinceSelectListener moves the flag later.
            activity2.Province_name = (ProvinceListOrCityBean)activity2.provinceList.get(0);
            activity2.Province_name.isSelected = true;
            activity2.mPrivincedapter = activity2.new ProvinceAdapter(activity2, activity2.provinceList);
            activity2.lv_city.setVisibility(View.GONE);
            activity2.lv_district.setVisibility(View.GONE);
            activity2.lv_province.setAdapter(activity2.mPrivincedapter);
            
        } else if (ApiConstants.baseCityListApi.equals(url))
        {
        	// New, empty beans reset any city and district chosen under an earlier province before
        	// the new city list is read.
        	activity2.City_name = new ProvinceListOrCityBean();
        	activity2.District_name = new ProvinceListOrCityBean();
        	// The province picked in step 1 is written to the label and to mBean here, when the
        	// city reply arrives, not when it was tapped.
        	activity2.tv_province.setText(activity2.Province_name.getProvince_name());
        	activity2.visibleView();
        	activity2.mBean.setProvince(activity2.Province_name);
            activity2.status = 2;
            
            activity2.cityList = MallJsonParser.parseCities(result);
            
        	if (activity2.cityList.size() > 0)
        	{
        		// First city becomes the default pick, as with provinces; CitySelectListener moves
        		// it on tap.
        		activity2.City_name = (ProvinceListOrCityBean)activity2.cityList.get(0);
        		activity2.City_name.isSelected = true;
            	activity2.mCityAdapter = activity2.new CityAdapter(activity2, activity2.cityList);
            	activity2.lv_province.setVisibility(View.GONE);
                activity2.lv_district.setVisibility(View.GONE);
            	activity2.lv_city.setAdapter(activity2.mCityAdapter);
        	}else
        	{
        		activity2.GoneView();
        	}

        	
        	
        }
        else if (ApiConstants.baseDistrictListApi.equals(url))
        {
        	// Example: with tv_province showing P and city C picked, the label becomes 'P  C',
        	// joined by two spaces.
        	activity2.tv_province.setText(activity2.tv_province.getText().toString() +"  "+activity2.City_name.getCity_name());
        	activity2.mBean.setCity(activity2.City_name);
        	activity2.status = 3;
        	// The button label changes at this last level, and status 3 marks that the district
        	// step is reached.
        	activity2.nextSelector.setText("确定");
            
            activity2.districtList = MallJsonParser.parseDistricts(result);
            
        	if (activity2.districtList.size() > 0)
        	{
        		
        		activity2.District_name = (ProvinceListOrCityBean)activity2.districtList.get(0);
        		activity2.District_name.isSelected = true;
            	activity2.mDistrictAdapter = activity2.new DistrictAdapter(activity2, activity2.districtList);
            	activity2.lv_province.setVisibility(View.GONE);
                activity2.lv_city.setVisibility(View.GONE);
                activity2.lv_district.setVisibility(View.VISIBLE);
            	activity2.lv_district.setAdapter(activity2.mDistrictAdapter);
        	}else
        	{
        		activity2.GoneView();
        	}
        	
           
        }
        
    }

}
