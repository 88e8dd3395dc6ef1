/*
 * Checking shows invoiceCategoryLayout, and unchecking leaves its visibility alone. Either way
 * checkboxTxtL takes the opposite of the new state, so checked gives false.
 */
package com.ih.mallstore.act;

import android.view.View;
import android.widget.CompoundButton;

class SubmitOrderInvoiceToggleL implements CompoundButton.OnCheckedChangeListener {
	final SPay_SubmitOrderAct activity;
	SubmitOrderInvoiceToggleL(SPay_SubmitOrderAct act) {
		activity=act;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.invoiceCategoryLayout.setVisibility(View.VISIBLE);
		}
		activity.checkboxTxtL.setChecked(!isChecked);
	}
}
