/*
 * Reacts to successful HTTP replies for the order info screen, choosing a branch by the API method
 * name held in message. Replies for order view, goods grouped by tag, order bind and merchant view
 * each open a new screen. Method names that match none of these are ignored.
 */
package com.ih.coffee.act;

import com.ih.impl.util.PrefsUtil;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ih.coffee.R;
import com.ih.coffee.http.LoadingCallback;
import com.ih.coffee.page.Food_ShopDetail;
import com.ih.coffee.utils.JsonParser;

class OrderInfoHttpCallback extends LoadingCallback
{
	final OF_OrderInfoAct act;
	
	OrderInfoHttpCallback(OF_OrderInfoAct act, Activity context, boolean cancelable)
	{
		super(context, cancelable);
		this.act = act;
	}

	@Override
	public void onSuccess(String t)
	{
		if(message.equals("ih.xdining.order.view"))
		{
			Intent intent = new Intent(act, OF_OrderFinishlAct.class);
			// Only this branch parses the body into an order detail object; the other branches
			// pass the raw JSON on.
			intent.putExtra("OrderDetail", JsonParser.parseOrderDetail(t));
			intent.putExtra("ListType", 1);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			act.startActivity(intent);
		}
		else if(message.equals("ih.xdining.goods.groupByTag"))
		{
			Intent intent = new Intent(act, OF_OrderFoodAct.class);
			intent.putExtra("jsonData", t);
			act.startActivity(intent);
		}
		else if(message.equals("ih.xdining.order.bind"))
		{
			Intent intent = new Intent(act, OF_PayedOrder.class);
			intent.putExtra("foodData", act.bean);
			intent.putExtra("jsonData", t);
			act.startActivity(intent);

			// After a bind, the scan and modify buttons are hidden and a refresh flag is stored
			// for the bill list.
			act.findViewById(R.id.scanOrder).setVisibility(View.GONE);
			PrefsUtil.putString(act, "BillNeedRefresh", "1");
			act.findViewById(R.id.modifyBtn).setVisibility(View.GONE);
			// showLayout is decremented once per bind reply. When it reaches zero, the whole
			// bottom layout is hidden.
			act.showLayout--;
			if(act.showLayout == 0)
			{
				act.layout.setVisibility(View.GONE);
			}
		}
		else if(message.equals("ih.xdining.merchant.view"))
		{
			Intent intent = new Intent(act, Food_ShopDetail.class);
			intent.putExtra("jsonData", t);
			act.startActivity(intent);
		}
	}
	
}
