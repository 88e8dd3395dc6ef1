/*
 * Checking hides invoiceCategoryLayout with GONE, so it takes no space, and unchecking leaves it
 * alone. Either way checkboxTxtR takes the opposite of the new state.
 */
package com.ih.mallstore.act;

import android.view.View;
import android.widget.CompoundButton;

class SubmitOrderInvoiceToggleR implements
		CompoundButton.OnCheckedChangeListener {
	final SPay_SubmitOrderAct activity;
	SubmitOrderInvoiceToggleR(SPay_SubmitOrderAct act) {
		activity = act;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.invoiceCategoryLayout.setVisibility(View.GONE);
		}
		activity.checkboxTxtR.setChecked(!isChecked);
	}
}
