/*
 * Row-tap listener that, only when the list activity has isSelect set, returns the tapped address
 * under 'address' with result code 4 and closes the list; otherwise a tap does nothing.
 */
package com.ih.coffee.act;

import android.content.Intent;
import android.view.View;

 class AddressItemSelectListener implements View.OnClickListener
 {

	final OF_UserAddressListAct.AddressAdapter adapter;
	final int position;
	
	AddressItemSelectListener(OF_UserAddressListAct.AddressAdapter aa,int i)
	{
		adapter = aa;
		position = i;
	}
	
	@Override
    public void onClick(View view) 
	{
		if (adapter.activity.isSelect) 
		{
			Intent intent = new Intent();
		    intent.putExtra("address", adapter.addresses.get(position));
		    adapter.activity.setResult(4, intent);
		    adapter.activity.finish();
		}

    }
}
