/*
 * Asks for the next page of the owner's order list whenever the list is pulled in either
 * direction. Both pulls share the owner's page counter and order_type, and BillRequestCallback
 * later appends the reply or steps page back on failure.
 */
package com.ih.coffee.act;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class BillRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> 
{
	final OF_BillAct owner;
	
	BillRefreshListener( OF_BillAct owner )
	{ this.owner = owner; }
	
    @Override
    public void onPullDownToRefresh( PullToRefreshBase<ListView> refreshView )
    {
		// page is raised before the call because BillRequestCallback reads it to decide between
		// replacing and appending. With page 2 shown, a pull asks for "3".
		owner.page++;
        owner.mHandler.getOrderList(""+owner.page, owner.order_type);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) 
    {
		owner.page++;
        owner.mHandler.getOrderList(""+owner.page, owner.order_type);
    }

}
