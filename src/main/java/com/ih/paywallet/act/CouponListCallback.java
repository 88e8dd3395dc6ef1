/*
 * Handles only the coupon canUseList response and ignores any other interface name. In code-lookup
 * mode, the first parsed coupon is returned as the result and the screen closes, or a message says
 * no coupon matched. Otherwise each response fills a paged list.
 */
package com.ih.paywallet.act;

import android.app.Activity;
import android.content.Intent;

import com.ih.impl.callback.HttpCallback;
import com.ih.paywallet.adapter.AvailableCouponAdapter;
import com.ih.paywallet.bean.CouponBean;
import com.ih.paywallet.util.ResponseParser;
import com.ih.coffee.view.MessageDialog;

import java.util.ArrayList;

/**
 * 优惠券相关回调
 */
class CouponListCallback implements HttpCallback
{
	final Pay_AvailableCouponAct activity;
	
	CouponListCallback(Pay_AvailableCouponAct activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void httpCallback(String interfaceName, String infoStr)
	{
		if (interfaceName.equals("xd.for_user.coupon.canUseList"))
		{
			if (activity.findByCode)
			{
				ArrayList<CouponBean> couponTmps = ResponseParser.parseCoupons(infoStr);

				if (couponTmps.size() > 0)
				{
					Intent intent = new Intent();
					intent.putExtra(CouponBean.Name, couponTmps.get(0));
					activity.setResult(Activity.RESULT_OK, intent);
					activity.finish();
				}
				else
				{
					new MessageDialog(activity, "提示", "没有找到对应的优惠券").show();
				}
			}
			else
			{
				// Page 1 replaces the list and builds a new adapter. Later pages append to the
				// same list, so they rely on the adapter from an earlier page.
				if (activity.page == 1)
				{
					activity.coupons = ResponseParser.parseCoupons(infoStr);
					activity.adapter = new AvailableCouponAdapter(activity, activity.coupons);
					activity.couponList.setAdapter(activity.adapter);
				}
				else
				{
					activity.coupons.addAll(ResponseParser.parseCoupons(infoStr));
					activity.adapter.notifyDataSetChanged();
				}
				
				int pageTotal = ResponseParser.getPageTotal(infoStr);
				// Example with pageTotal 3: loading page 2 raises page to 3, which equals
				// pageTotal and sets onComplete.
				activity.page++;
				if (pageTotal == activity.page)
				{
					activity.onComplete = true;
				}
			}
		}
	}
}
