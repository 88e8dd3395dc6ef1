/*
 * Click handler that stores its fixed channel string as the activity's payChannel, then calls
 * calculateAmount so the total reflects that channel.
 */
package com.ih.paywallet.act;

import android.view.View;

//选择支付渠道并重新计算金额
class PayChannelClickOne implements View.OnClickListener{
	final String channel;
	final Pay_SelectionDiningAct act;
	PayChannelClickOne(Pay_SelectionDiningAct act,String channel) {
         this.act=act;
	     this. channel = channel;
	}
	public void onClick(View v) {
		act.payChannel = channel;
		act.calculateAmount();
	}
}
