/*
 * Replays the click stored in pressView once the slide menu has closed, then clears it, so each
 * press runs only once.
 */
package com.ih.coffee.scene;

import com.special.ResideMenu.ResideMenu;

class ResideMenuCloseListener implements ResideMenu.OnMenuListener {
	final CoffeeMain activity;

	ResideMenuCloseListener(CoffeeMain activity) {
		this.activity = activity;
	}

	@Override
	public void openMenu() {

	}

	@Override
	public void closeMenu() {
		if (null != activity.pressView)
			activity.listener.onClick(activity.pressView);
		activity.pressView = null;
	}
}
