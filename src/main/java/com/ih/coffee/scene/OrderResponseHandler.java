/*
 * Dispatches CoffeeMain's replies by request name. It opens the bill list, stores and shows the
 * member level, keeps the café intro, caches the service list and opens the ordering screen. A
 * merchant lookup by table sends a grouped-goods request for the merchant_id it finds. Unmatched
 * names are ignored.
 */
package com.ih.coffee.scene;

import android.app.Activity;
import android.content.Intent;

import com.ih.coffee.act.BusinessPage;
import com.ih.coffee.act.OF_BillAct;
import com.ih.coffee.http.LoadingCallback;
import com.ih.coffee.page.Coffee_OrderFoodAct;
import com.ih.coffee.utils.JsonParser;
import com.ih.coffee.view.MessageDialog;
import com.ih.impl.util.PrefsUtil;

class OrderResponseHandler extends LoadingCallback {
	final CoffeeMain activity;

	OrderResponseHandler(CoffeeMain activity, Activity thisBase, boolean i) {
		super(thisBase, i);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String result) {
		if (message.equals("ih.xdining.order.list")) {
			// The refresh flag is reset to the marker before the bill screen opens.
			PrefsUtil.putString(activity, "BillNeedRefresh",
					"___no_data___");
			Intent tmpIntent = new Intent(activity, OF_BillAct.class);
			tmpIntent.putExtra("jsonData", result);
			tmpIntent.putExtra("order_type", activity.order_type);
			activity.startActivity(tmpIntent);
		} else if (message.equals("ih.xdining.user.level")) {
			String data = JsonParser.getData(result);
			String desc = JsonParser.getStringField(data,
					"level_desc");
			// 將callback裡的values儲存在SharedPreferences中
			PrefsUtil.putString(activity, "userLevel", desc);
			MessageDialog dialog = new MessageDialog(activity, "会员等级", desc);
			dialog.show();
		} else if (message.equals("ih.allcmall.clientpage.getCafeIntro")) {
			// Stores the raw reply for the about screen. Closing the menu lets
			// ResideMenuCloseListener replay the pending click.
			activity.scoffeeInfo = result;
			activity.resideMenu.closeMenu();
		} else if (message.equals("xd.for_user.service.list")) {
			PrefsUtil.putString(activity, "Service", result);
			// toService was set by the menu click that asked for the list, so it decides where
			// this reply leads.
			if (activity.toService) {
				// 跳转到服务部门
				activity.setToService();
			} else {
				activity.startActivity(new Intent(activity,
						BusinessPage.class));
			}
		} else if (message.equals("ih.xdining.goods.groupByTag")) {
			if (JsonParser.parseGoodsGroups(result).size() > 0) {
				Intent intent = new Intent(activity,
						Coffee_OrderFoodAct.class);
				intent.putExtra("jsonData", result);
				intent.putExtra("merchantName", "示例餐厅");
				intent.putExtra("isOutTake", false);
				activity.startActivity(intent);
			} else {
				MessageDialog msg = new MessageDialog(activity, "提示", "没有获取到分类");
				msg.show();
			}
		} else if (message.equals("xd.for_user.merchant.getByTable")) {
			String data = JsonParser.getData(result);
			// "0" is passed as the second argument as it stands.
			activity.mHandler2.getGoodsGroupedByTag(
					JsonParser.getStringField(data,
							"merchant_id"), "0");
		}
	}
}
