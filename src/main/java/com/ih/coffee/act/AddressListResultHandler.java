/*
 * Routes HTTP replies for the address list screen by request URL. The list reply replaces the
 * shared MallData.addressList and rebuilds the view, a set-default reply moves the default flag
 * between two indices, and a delete reply removes the entry at indexDel; any other URL is ignored.
 */
package com.ih.coffee.act;

import android.app.Activity;

import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.handler.MallStoreHttpCallback;
import com.ih.mallstore.util.ApiConstants;
import com.ih.paywallet.util.DialogUtil;
import com.ih.mallstore.util.MallJsonParser;

class AddressListResultHandler extends MallStoreHttpCallback
{

	final OF_UserAddressListAct activity5;
	
	AddressListResultHandler(OF_UserAddressListAct activity5, Activity a1)
	{
		super(a1);
		this.activity5 = activity5;
	}
	
	@Override
	public void handleResult(String url, String result) 
	{
		
		if (ApiConstants.baseShippingMailingAddressApi.equals(url))
		{
			// The whole shared list is replaced; initView then builds the screen from it.
			MallData.addressList = MallJsonParser.parseMailingAddresses(result);
        	
        	activity5.initView();
        	
		}else if(ApiConstants.baseSetDefaultMailingAddressApi.equals(url))
		{
			DialogUtil.showToast(activity5, "更改成功");
			
			//  改变成功   通知刷新设置是否默认
			MallData.addressList.get(activity5.beforeindex).setIs_default("0");
			// With the line above, clears the flag at beforeindex and then sets it at nowindew,
			// both of which must be set before the request; if the two indices are equal the entry
			// ends with '1'.
			MallData.addressList.get(activity5.nowindew).setIs_default("1");
			activity5.listAdapter.notifyDataSetChanged();
			
			
		}else if(ApiConstants.baseDelMailingAddressApi.equals(url))
		{
			// 删除成功   通知刷新
			MallData.addressList.remove(activity5.indexDel);
			// indexDel was set by AddressItemDeleteListener when the delete was requested.
			activity5.listAdapter.notifyDataSetChanged();
			DialogUtil.showToast(activity5, "删除成功");
		}
		
	}

}
