/*
 * Tap handler for one province row: it clears isSelected on the current province, makes the tapped
 * item current and selected, and redraws the list; AddressRegionHandler sets the initial pick.
 */
package com.ih.coffee.act;

import android.view.View;

import com.ih.mallstore.bean.ProvinceListOrCityBean;

class ProvinceSelectListener implements View.OnClickListener
{

	final OF_UserAddAddressCityAct.ProvinceAdapter adapter;
	final int position;
	
	
	ProvinceSelectListener(OF_UserAddAddressCityAct.ProvinceAdapter pa,int pos)
	{
		adapter = pa;
		position = pos;
	}
	
	@Override
	public void onClick(View view) 
	{

		adapter.activity.Province_name.isSelected = false;
		adapter.activity.Province_name = (ProvinceListOrCityBean)adapter.items.get(position);
		adapter.activity.Province_name.isSelected = true;
		adapter.notifyDataSetChanged();
	}

}
