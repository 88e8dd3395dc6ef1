/*
 * Completes the take-away order detail flow after the server confirms a save, renew or cancel,
 * chosen by the method name in message. Save and renew copy the local dish data, remark and
 * computed price into the activity's bean before passing it on. Cancel sends new orders home and
 * existing ones back to the bill list.
 */
package com.ih.coffee.act;

import com.ih.impl.util.PrefsUtil;
import android.app.Activity;
import android.content.Intent;

import com.ih.coffee.http.LoadingCallback;
import com.ih.coffee.utils.JsonParser;
import com.ih.paywallet.util.CommonUtils;

class TakeAwayOrderDetailHttpCallback extends LoadingCallback
{
	final OF_TakeAwayOrderDetailAct act;
	
	TakeAwayOrderDetailHttpCallback(OF_TakeAwayOrderDetailAct act, Activity context, boolean cancelable)
	{
		super(context, cancelable);
		this.act = act;
	}

	@Override
	public void onSuccess(String t)
	{
		if(message.equals("ih.xdining.order.save"))
		{
			// order_sn and m_usercode are read from the data part of the reply, not from its top
			// level.
			String tempData = JsonParser.getData(t);
			Intent jumpInfoIntent = new Intent(act, OF_OrderFinishlAct.class);
			act.bean.setOrder_sn(JsonParser.getStringField(tempData, "order_sn"));
			act.bean.setAmount(act.getPrice(act.addFoodlist));
			// Save takes the remark straight from the edit box, while renew uses the static
			// comment captured at click time.
			act.bean.setBuyer_remark(act.edt.getText().toString());
			act.bean.setM_usercode(JsonParser.getStringField(tempData, "m_usercode"));
			jumpInfoIntent.putExtra("OrderDetail", act.bean);
			jumpInfoIntent.putExtra("ListType", 0);
			act.startActivityForResult(jumpInfoIntent, 3);
		}
		else if(message.equals("ih.xdining.order.renew"))
		{
			PrefsUtil.putString(act, "BillNeedRefresh", "1");
			Intent intent = new Intent(act, OF_OrderInfoAct.class);
			// CLEAR_TOP removes screens stacked above an existing info screen rather than adding a
			// new copy on top.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("ListType", 1);
			act.bean.setGoods_info(act.addFoodlist);
			act.bean.setBuyer_remark(OF_TakeAwayOrderDetailAct.comment);
			act.bean.setAmount(act.getPrice(act.addFoodlist));
			intent.putExtra("OrderDetail", act.bean);
			act.startActivity(intent);
		}
		else if(message.equals("ih.xdining.order.cancel"))
		{
			// A new order goes home. An existing one sets the bill refresh flag and returns to the
			// bill screen, clearing the screens above it.
			if(act.bean.isNewOrder())
			{
				CommonUtils.startHomeActivity(act);
			}
			else
			{
				PrefsUtil.putString(act, "BillNeedRefresh", "1");
				Intent intent = new Intent(act, OF_BillAct.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				act.startActivity(intent);
			}
		}
	}
	
}
