/*
 * Confirm action of the empty-order dialog: it closes the dialog held on the activity, then asks
 * the handler to cancel the current order by its order number.
 */
package com.ih.coffee.act;

import android.view.View;
import android.view.View.OnClickListener;

class CancelOrderConfirmListener2 implements OnClickListener
{
	final TakeAwayOrderDetailClickListener parent;
	
	CancelOrderConfirmListener2(TakeAwayOrderDetailClickListener parent)
	{
		this.parent = parent;
	}
	
	@Override
	public void onClick(View v)
	{
		parent.act.dialog.dismiss();
		parent.act.mHandler.cancelOrder(parent.act.bean.getOrder_sn());
	}
}
