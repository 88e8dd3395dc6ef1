/*
 * Handles the back, submit and finish-modifying buttons of the take-away order detail screen.
 * Before any branch runs, the edit box text is copied into the static comment, and the save and
 * renew requests send that comment. Back returns the edited dish list inside the bean with result
 * code 3.
 */
package com.ih.coffee.act;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.ih.coffee.R;
import com.ih.coffee.view.MessageDialog;
import com.ih.paywallet.util.CommonUtils;

class TakeAwayOrderDetailClickListener implements OnClickListener
{
	final OF_TakeAwayOrderDetailAct act;
	
	TakeAwayOrderDetailClickListener(OF_TakeAwayOrderDetailAct act)
	{
		this.act = act;
	}
	
	@Override
	public void onClick(View v)
	{
		// This runs on every click, including back, so the static comment holds the text from the
		// latest tap.
		OF_TakeAwayOrderDetailAct.comment = act.edt.getText().toString();
		switch(v.getId())
		{
			case R.id.backBtn:
				Intent onBackIntent = new Intent();
				act.bean.setGoods_info(act.addFoodlist);
				onBackIntent.putExtra("foodData", act.bean);
				act.setResult(3, onBackIntent);
				act.finish();
				break;
				
			case R.id.submitOrder:
				// Submit goes ahead only when redirectIfNoData returns true. An empty dish list
				// then shows a notice instead of saving.
				if(CommonUtils.redirectIfNoData(act))
				{
					if(act.addFoodlist.size() > 0)
					{
						act.mHandler.saveOrder(act.addFoodlist, OF_TakeAwayOrderDetailAct.comment);
					}
					else
					{
						act.dialog = new MessageDialog(act, "提示", "您没有选择菜");
						act.dialog.show();
					}
				}
				break;
				
			case R.id.modifyFinish:
				if(act.addFoodlist.size() > 0)
				{
					// An existing order is renewed by its order number. An empty list goes to the
					// confirm dialog below instead.
					act.mHandler.renewOrder(act.addFoodlist, OF_TakeAwayOrderDetailAct.comment, act.bean.getOrder_sn());
				}
				else
				{
					// An empty dish list means the order should be cancelled
					act.dialog = new MessageDialog(act, "提示", "没有菜品，是否取消订单", new CancelOrderConfirmListener2(this), false);
					act.dialog.show();
				}
				break;
		}
	}
	
}
