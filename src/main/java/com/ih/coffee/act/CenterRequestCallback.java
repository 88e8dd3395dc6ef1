/*
 * Turns user-centre replies into screen launches. Each of the three recognised messages opens its
 * page with the raw reply as the jsonData extra. Any other message is ignored.
 */
package com.ih.coffee.act;

import android.app.Activity;
import android.content.Intent;

import com.ih.coffee.http.LoadingCallback;
import com.ih.coffee.page.Coffee_MemberCardList;
import com.ih.coffee.page.Coffee_MemberCoupon;
import com.ih.impl.util.PrefsUtil;

class CenterRequestCallback extends LoadingCallback
{
	final OF_CenterAct owner;
	
	CenterRequestCallback( OF_CenterAct owner, Activity activity, boolean dialog )
	{
		super( activity, dialog );
		this.owner = owner;
	}
	
    @Override
    public void onSuccess( String rs )
    {
    	if ( message.equals( "ih.xdining.order.list" ) )
	    {
    		// BillNeedRefresh is reset to ___no_data___ just before the bill screen is started
    		// with fresh data.
    		PrefsUtil.putString( owner, "BillNeedRefresh", "___no_data___" );

	    	Intent intent = new Intent(owner, OF_BillAct.class);
	    	intent.putExtra( "jsonData", rs );
	    	// This carries the type chosen in CenterClickListener; BillRequestCallback later
	    	// branches on the bill screen's order_type.
	    	intent.putExtra( "order_type", owner.order_type );
			owner.startActivity(intent);
	    }
	    else if ( message.equals( "xd.for_user.user.list" ) )
	    {
	    	Intent intent = new Intent(owner, Coffee_MemberCardList.class);
	    	intent.putExtra( "jsonData", rs );
			owner.startActivity(intent);
	    }
	    else if ( message.equals( "xd.for_user.coupon.list" ) )
	    {
	    	Intent intent = new Intent(owner, Coffee_MemberCoupon.class);
	    	intent.putExtra( "jsonData", rs );
			owner.startActivity(intent);
	    }
    }
}
