/*
 * Edit-button listener for one address row: when CommonUtils.redirectIfNoData returns true it
 * opens SC_MailingAddressAddAct in 'edit' mode, passing the row's address under 'bean'.
 */
package com.ih.coffee.act;

import android.content.Intent;
import android.view.View;

import com.ih.mallstore.act.SC_MailingAddressAddAct;
import com.ih.paywallet.util.CommonUtils;

 class AddressItemEditListener implements View.OnClickListener
 {

	final OF_UserAddressListAct.AddressAdapter adapter;
	final int position;
	
	AddressItemEditListener(OF_UserAddressListAct.AddressAdapter aa,int i)
	{
		adapter = aa;
		position = i;
	}
	
	@Override
    public void onClick(View view) 
	{
		if (CommonUtils.redirectIfNoData(adapter.activity))
		{
			Intent intent = new Intent();
	        intent.setClass(adapter.activity, SC_MailingAddressAddAct.class);
	        intent.putExtra("config", "edit");
	        intent.putExtra("bean", adapter.addresses.get(position));
	        // Request code 153 is also used by the add flow in AddressListClickListener; only the
	        // 'config' extra differs between the two launches.
	        adapter.activity.startActivityForResult(intent, 153);
		}
    }
}
