/*
 * Click listener that closes BusinessPage by calling finish() on it.
 */
package com.ih.coffee.act;

import android.view.View;

class BusinessBackListener implements View.OnClickListener {
	final BusinessPage businessPage;

	BusinessBackListener(BusinessPage businessPage) {
		this.businessPage = businessPage;
	}

	public void onClick(View v) {
		this.businessPage.finish();
	}
}
