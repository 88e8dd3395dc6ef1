/*
 * Handles success replies for the take-away screen. It acts only on the merchant view reply,
 * opening the shop detail screen with the raw JSON; every other method name is ignored.
 */
package com.ih.coffee.act;

import android.app.Activity;
import android.content.Intent;

import com.ih.coffee.http.LoadingCallback;
import com.ih.coffee.page.Food_ShopDetail;

class TakeAwayHttpCallback extends LoadingCallback
{
	final OF_TakeAwayAct act;
	
	TakeAwayHttpCallback(OF_TakeAwayAct act, Activity context, boolean cancelable)
	{
		super(context, cancelable);
		this.act = act;
	}

	@Override
	public void onSuccess(String t)
	{
		if(message.equals("ih.xdining.merchant.view"))
		{
			Intent intent = new Intent(act, Food_ShopDetail.class);
			intent.putExtra("jsonData", t);
			act.startActivity(intent);
		}
	}
	
}
