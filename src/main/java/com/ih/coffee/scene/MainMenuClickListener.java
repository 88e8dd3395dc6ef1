/*
 * Handles taps in the slide menu. It records the tapped view in pressView and closes the menu only
 * when the tap may go ahead; ResideMenuCloseListener then replays that view once the menu has
 * closed.
 */
package com.ih.coffee.scene;

import android.view.View;

import com.ih.coffee.R;
import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.util.CommonUtils;

class MainMenuClickListener implements View.OnClickListener {
	final CoffeeMain activity;

	MainMenuClickListener(CoffeeMain activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int i = v.getId();
		activity.pressView = v;
		String isOpenPayCard = PrefsUtil.getString(
				activity.getApplicationContext(), "is_open_paycard");
		// is_open_paycard "1" or "2" closes the menu directly; any other value falls back to the
		// login check.
		if (i == R.id.wallet_relat) {
			if (isOpenPayCard.equals("1") || isOpenPayCard.equals("2")
					|| CommonUtils.redirectIfNoData(activity)) { // 判斷登入
				activity.resideMenu.closeMenu();
			}
		} else if (i == R.id.shop_relat) {
			activity.resideMenu.closeMenu();
		} else if (i == R.id.about_relat) {
			activity.mHandler2.getCafeIntro();
		} else if (CommonUtils.redirectIfNoData(activity)) { // 判斷登入
			activity.resideMenu.closeMenu();
		}
	}
}
