/*
 * Runs the action of a slide-menu entry chosen by view id. Most entries pass a login check and
 * then start a screen. The order, service and business entries send requests that
 * OrderResponseHandler answers, and it reads the toService and order_type values set here. A fade
 * transition is applied after every click, even when nothing starts.
 */
package com.ih.coffee.scene;

import android.content.Intent;
import android.view.View;

import com.ih.coffee.R;
import com.ih.coffee.act.BusinessPage;
import com.ih.coffee.act.OF_CenterAct;
import com.ih.coffee.act.OF_UserSelectPhonoAct;
import com.ih.coffee.act.OF_UserSettingAct;
import com.ih.coffee.page.Coffee_Introduction;
import com.ih.coffee.view.ContactsBottomDialog;
import com.ih.impl.util.PrefsUtil;
import com.ih.mallstore.act.SC_MailingAddressAct;
import com.ih.mallstore.act.SGoods_CartSAct;
import com.ih.paywallet.act.MyWallet_RegisterOnlineAct;
import com.ih.paywallet.fragment.MyWallet_SettingsAct;
import com.ih.paywallet.util.CommonUtils;

class MenuNavigationListener implements View.OnClickListener {
	final CoffeeMain activity;

	MenuNavigationListener(CoffeeMain activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int i = v.getId();

		if (i == R.id.photo_icon) {
			if (CommonUtils.redirectIfNoData(activity)) { // 判斷登入
				Intent intent = new Intent();
				intent.setClass(activity.getApplicationContext(),
						OF_UserSelectPhonoAct.class);
				// Request code 153 is the code the photo-selection result will carry back to
				// CoffeeMain.
				activity.startActivityForResult(intent, 153);
			}
		}

		else if (i == R.id.manage_relat) { // 地址管理
			if (CommonUtils.redirectIfNoData(activity)) { // 判斷登入
				Intent intent = new Intent(activity, SC_MailingAddressAct.class);
				activity.startActivity(intent);
			}
		} else if (i == R.id.menu_relat) {
			if (CommonUtils.redirectIfNoData(activity)) { // 判斷登入
				activity.startActivity(new Intent(activity.getApplicationContext(),
						OF_CenterAct.class));
			}

		} else if (i == R.id.out_relat) {
			if (CommonUtils.redirectIfNoData(activity)) { // 判斷登入
				// OrderResponseHandler copies activity.order_type into the bill screen's intent
				// when this list reply is handled.
				activity.mHandler2.getOrderList("1", "takeout");
				activity.order_type = "takeout";
			}

		} else if (i == R.id.shop_relat) {
			activity.startActivity(new Intent(activity.getApplicationContext(),
					SGoods_CartSAct.class));

		} else if (i == R.id.vip_relat) {
			if (CommonUtils.redirectIfNoData(activity)) { // 判斷登入
				Intent intent = new Intent(activity,
						MyWallet_RegisterOnlineAct.class);
				activity.startActivity(intent);

			}
		} else if (i == R.id.settings_relat) {
			activity.startActivity(new Intent(activity.getApplicationContext(),
					OF_UserSettingAct.class));
		} else if (i == R.id.about_relat) {
			Intent intent = new Intent(activity, Coffee_Introduction.class);
			intent.putExtra("Scoffee", activity.scoffeeInfo);
			activity.startActivity(intent);
		} else if (i == R.id.left_destination_layout) {
			if (CommonUtils.redirectIfNoData(activity)) { // 判斷登入
				activity.startActivity(new Intent(activity, MyWallet_SettingsAct.class));
			}
		} else if (i == R.id.service_relat) {
			if (CommonUtils.redirectIfNoData(activity)) { // 判斷登入
				activity.toService = true;
				// The option picked in the dialog reaches activity.getOption through
				// OptionSelectListener.
				new ContactsBottomDialog(activity, new OptionSelectListener(this)).show();
			}
		} else if (i == R.id.service_icon) { // 在线客服: the login was checked by listener2
			// If the cached service list is the "___no_data___" marker, it is fetched first and
			// the reply handler acts on toService. Otherwise the action runs at once: true leads
			// to setToService, false to BusinessPage.
			activity.toService = true;
			if (PrefsUtil.getString(activity, "Service").equals(
					"___no_data___")) {
				activity.mHandler2.getServiceList();
			} else {
				activity.setToService();
			}
		} else if (i == R.id.business_relat) {
			activity.toService = false;
			if (PrefsUtil.getString(activity, "Service").equals(
					"___no_data___")) {
				activity.mHandler2.getServiceList();
			} else {
				activity.startActivity(new Intent(activity, BusinessPage.class));
			}

		}
		activity.overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
	}
}
