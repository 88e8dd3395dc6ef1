/*
 * Tap handler for one city row: it clears isSelected on the current city, makes the tapped item
 * current and selected, and redraws the list so the highlight follows the tap.
 */
package com.ih.coffee.act;

import android.view.View;

import com.ih.mallstore.bean.ProvinceListOrCityBean;

class CitySelectListener implements View.OnClickListener
{

	final OF_UserAddAddressCityAct.CityAdapter adapter;
	final int position;
	
	
	CitySelectListener(OF_UserAddAddressCityAct.CityAdapter ca,int pos)
	{
		adapter = ca;
		position = pos;
	}
	
	@Override
	public void onClick(View view) 
	{

		adapter.activity.City_name.isSelected = false;
		adapter.activity.City_name = (ProvinceListOrCityBean)adapter.items.get(position);
		adapter.activity.City_name.isSelected = true;
		adapter.notifyDataSetChanged();
	}

}
