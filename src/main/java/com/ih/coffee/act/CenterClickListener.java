/*
 * Routes taps on the user-centre entries. Every entry except the service phone first calls
 * CommonUtils.redirectIfNoData and continues only when it returns true. The two order entries
 * request page 1 of their list and record order_type, and CenterRequestCallback turns each reply
 * into a screen launch.
 */
package com.ih.coffee.act;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ih.coffee.R;
import com.ih.paywallet.util.CommonUtils;

class CenterClickListener implements View.OnClickListener
{
	final OF_CenterAct owner;
	
	CenterClickListener( OF_CenterAct owner )
	{
		this.owner = owner;
	}
	
	@Override
	public void onClick( View v )
	{
		switch ( v.getId() )
		{
		case R.id.center_myorders:
			if ( CommonUtils.redirectIfNoData( owner ) )
			{
				// My-orders opens its screen directly, with no request sent first.
				Intent intent = new Intent(owner, OF_MyOrders.class);
				owner.startActivity(intent);
			}
			break;
		case R.id.center_outtake:
			if ( CommonUtils.redirectIfNoData( owner ) )
			{
				owner.mHandler.getOrderList( "1", "takeout" );
				// order_type is stored for CenterRequestCallback, which passes it on to OF_BillAct
				// with the reply.
				owner.order_type = "takeout";
			}
			break;
		case R.id.center_orderfood:
			if ( CommonUtils.redirectIfNoData( owner ) )
			{
				owner.mHandler.getOrderList( "1", "meal" );
				owner.order_type = "meal";
			}
			break;
		case R.id.center_membercard:
			if ( CommonUtils.redirectIfNoData( owner ) )
			{
				owner.mHandler.getUserList();
			}
			break;
		case R.id.servicePhone:
			// The phone entry skips the redirectIfNoData check and views a tel: URI straight away.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:999"));
			owner.startActivity(intent);
			break;
		case R.id.center_coupon:
			if ( CommonUtils.redirectIfNoData( owner ) )
			{
				owner.mHandler.getCouponList();
			}
			break;
		default:
			break;
		}
	}
}
