package com.ih.coffee.act;

import android.view.View;

class BillRefreshClickListener implements View.OnClickListener 
{
	final OF_BillAct owner;
	
	BillRefreshClickListener( OF_BillAct owner )
	{ this.owner = owner; }
	
    @Override
    public void onClick( View v )
    {
		// Always asks for page "1" of the current order_type; paging restarts there, so the reply
		// replaces the list.
		owner.page = 1;
		owner.mHandler.getOrderList( "1", owner.order_type );
    }
}
