/*
 * Opens the detail of a tapped bill row. It takes that row's order_sn from the owner's orderlist
 * and passes it to the owner's request handler. BillRequestCallback then handles the reply.
 */
package com.ih.coffee.act;

import android.view.View;
import android.widget.AdapterView;

import com.ih.coffee.bean.OrderDetailBean;

class BillItemClickListener implements AdapterView.OnItemClickListener 
{
	final OF_BillAct owner;
	
	BillItemClickListener( OF_BillAct owner )
	{ this.owner = owner; }
	
    @Override
    public void onItemClick( AdapterView<?> parent, View view, int position, long id )
    {
	    // position runs one ahead of orderlist, so tapping position 1 fetches the order at index
	    // 0.
	    owner.mHandler.getOrder( ((OrderDetailBean)
	    		owner.orderlist.get(position-1)).getOrder_sn() );
    }
}
