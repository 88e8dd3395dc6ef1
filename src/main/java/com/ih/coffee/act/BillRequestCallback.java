/*
 * Handles the replies to the bill screen's two requests, told apart by the inherited message
 * field. An order-list reply updates total and stops pulls on the last page. It then either
 * rebuilds the owner's list and adapter on page 1 or appends to them. An order-view reply opens a
 * detail screen chosen by the owner's order_type. Both failure paths end the pull animation; for
 * list requests they also show the hint on page 1 or step page back.
 */
package com.ih.coffee.act;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ih.coffee.R;
import com.ih.coffee.bean.OrderDetailBean;
import com.ih.coffee.http.LoadingCallback;
import com.ih.coffee.utils.JsonParser;
import com.lidroid.xutils.exception.HttpException;

class BillRequestCallback extends LoadingCallback 
{
	final OF_BillAct owner;
	
	BillRequestCallback( OF_BillAct owner, Activity activity, boolean dialog )
	{
		super( activity, dialog );
		this.owner = owner;
	}
	
	@Override
    public void onSuccess( String rs )
    {
	    if ( message.equals( "ih.xdining.order.list" ) )
	    {
	    	owner.listHint.setVisibility( View.GONE );
	    	owner.mListView.onRefreshComplete();
	    	String total = JsonParser.getStringField( JsonParser.getData( rs ), "page_total" );
	    	// An empty page_total keeps the previous total; page_total "3" sets total to 3.
	    	if ( total.length() > 0 ) owner.total = Integer.valueOf( total );
	    	// Only exact equality disables pulling: with total 3, the reply for page 3 switches
	    	// the list to DISABLED.
	    	if ( owner.page == owner.total )
	    		owner.mListView.setMode( PullToRefreshBase.Mode.DISABLED );
	    	// Page 1 builds a new list and adapter, so a refresh drops earlier rows; later pages
	    	// grow the same list in place and only notify the adapter.
	    	if ( owner.page == 1 )
	    	{
	    		owner.orderlist = JsonParser.parseOrders(rs);
	    		owner.orderAdapter = owner.new OrderAdapter( owner, owner.orderlist );
	    		owner.mListView.setAdapter( owner.orderAdapter );
	    		// An empty first page shows the second hint view instead of an empty list.
	    		if ( owner.orderlist.size() == 0 )
	    			owner.findViewById( R.id.listHint2 ).setVisibility( View.VISIBLE );
	    	}
	    	else
	    	{
	    		owner.orderlist.addAll( JsonParser.parseOrders(rs) );
	    		owner.orderAdapter.notifyDataSetChanged();
	    	}
	    }
	    else if ( message.equals( "ih.xdining.order.view" ) )
	    {
	    	OrderDetailBean detail = JsonParser.parseOrderDetail( rs );
	    	// Takeout orders go to OF_TakeAwayAct with the detail as is; every other order_type
	    	// goes to OF_OrderInfoAct.
	    	if("takeout".equals(owner.order_type)){
	    		Intent intent = new Intent(owner, OF_TakeAwayAct.class);
	    		intent.putExtra("OrderDetail", detail);
				owner.startActivity(intent);
	    	}else{
		    	Intent intent = new Intent(owner, OF_OrderInfoAct.class);
		    	// The detail is marked as not new before it is put into the intent, so the extra
		    	// carries that flag.
		    	detail.setNewOrder(false);
				intent.putExtra( "OrderDetail", detail );
				// Status 0, 20, 15 or 12 sends ListType 2 and status 10 or 11 sends ListType 1.
				// Any other status sends no ListType extra.
				if ( detail.getStatus().equals( "0" ) ||
					 detail.getStatus().equals( "20" ) ||
					 detail.getStatus().equals( "15" ) ||
					 detail.getStatus().equals( "12" ) )
				{
					intent.putExtra( "ListType", 2 );
				}
				else if ( detail.getStatus().equals( "10" ) ||
						detail.getStatus().equals( "11" ) )
					intent.putExtra( "ListType", 1 );		
				owner.startActivity( intent );
				}
	    }
    }
    
	@Override
	public void showErrorDialog( String code, String msg )
	{
		super.showErrorDialog( code, msg );
		owner.mListView.onRefreshComplete();
    	// Only list requests touch the hint and page; a failed detail fetch leaves the list as it
    	// is.
    	if ( !message.equals( "ih.xdining.order.view" ) && owner.page == 1 )
	    	owner.listHint.setVisibility( View.VISIBLE );
    	// A failed later page is asked for again by the next pull.
    	if ( !message.equals( "ih.xdining.order.view" ) && owner.page > 1 )
    		owner.page--;
	}

	@Override
	public void onFailure( HttpException e, String msg )
	{
		super.onFailure( e, msg );
		owner.mListView.onRefreshComplete();
    	if ( !message.equals( "ih.xdining.order.view" ) && owner.page == 1 )
	    	owner.listHint.setVisibility( View.VISIBLE );
    	// A failed later page is asked for again by the next pull.
    	if ( !message.equals( "ih.xdining.order.view" ) && owner.page > 1 )
    		owner.page--;
	}

}
