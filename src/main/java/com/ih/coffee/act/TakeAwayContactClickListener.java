/*
 * Handles the contact row of the take-away screen: the phone icon opens the dialer with the
 * merchant's number, and the store icon requests the merchant's details.
 */
package com.ih.coffee.act;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

import com.ih.coffee.R;

class TakeAwayContactClickListener implements OnClickListener
{	
	final OF_TakeAwayAct act;
	
	TakeAwayContactClickListener(OF_TakeAwayAct act)
	{
		this.act = act;
	}
	
	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
			case R.id.of_takeaway_iv_phone:// 拨打电话
				// 跳转到拨号页面，需要用户点击拨打按钮
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + act.mOrderDetailBean.getMerchant_tel()));
				act.startActivity(intent);
				break;
	
			case R.id.of_takeaway_iv_store:// 查看商家
				// Only sends the request; nothing opens from this tap itself.
				act.mHandler.getMerchantDetail(act.mOrderDetailBean.getMerchant_id());
				break;
		}
	}
}
