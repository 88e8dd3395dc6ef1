/*
 * Tap handler for one district row: it clears isSelected on the current district, makes the tapped
 * item current and selected, and redraws the list so only the new pick is highlighted.
 */
package com.ih.coffee.act;

import android.view.View;

import com.ih.mallstore.bean.ProvinceListOrCityBean;

class DistrictSelectListener implements View.OnClickListener
{
 
	final OF_UserAddAddressCityAct.DistrictAdapter adapter;
	final int position;
	
	DistrictSelectListener(OF_UserAddAddressCityAct.DistrictAdapter da,int pos)
	{
		adapter = da;
		position = pos;
	}
	
	@Override
	public void onClick(View view) 
	{

		adapter.activity.District_name.isSelected = false;
		adapter.activity.District_name = (ProvinceListOrCityBean)adapter.items.get(position);
		adapter.activity.District_name.isSelected = true;
		adapter.notifyDataSetChanged();
	}

}
