/*
 * Passes the option picked in ContactsBottomDialog to CoffeeMain.getOption through the listener
 * that created it.
 */
package com.ih.coffee.scene;

import com.ih.coffee.view.ContactsBottomDialog;

class OptionSelectListener implements ContactsBottomDialog.OnContactSelectedListener {
	final MenuNavigationListener owner;

	OptionSelectListener(MenuNavigationListener owner) {
		this.owner = owner;
	}

	@Override
	public void onSelected(int result) {
		owner.activity.getOption(result);
	}
}
