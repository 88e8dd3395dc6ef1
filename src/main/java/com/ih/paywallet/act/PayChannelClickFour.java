/*
 * Click handler that sets the activity's payChannel to the channel given at construction and then
 * recomputes the amount through calculateAmount.
 */
package com.ih.paywallet.act;

import android.view.View;

class PayChannelClickFour implements View.OnClickListener{
	
	final Pay_SelectionDiningAct act;
	PayChannelClickFour(Pay_SelectionDiningAct act, String channel) {
          this.act=act;
	      this. channel = channel;
	}
	final String channel;
	public void onClick(View v) {
		act.payChannel = channel;
		act.calculateAmount();
	}
}
