/*
 * Delete-button listener for one address row, bound to that row's adapter and position.
 */
package com.ih.coffee.act;

import android.view.View;

 class AddressItemDeleteListener implements View.OnClickListener
 {
	
	final OF_UserAddressListAct.AddressAdapter adapter;
	final int position;
	
	AddressItemDeleteListener(OF_UserAddressListAct.AddressAdapter aa,int i)
	{
		adapter = aa;
		position = i;
	}
	
	@Override
    public void onClick(View view)
	{
		
		// Set before the request so AddressListResultHandler knows which index to remove from
		// MallData.addressList once the delete reply arrives.
		adapter.activity.indexDel = position;
		adapter.activity.mBaseHandler.deleteAddress(adapter
                .addresses.get(position).getId());
    }
}
