/*
 * Clears PickListSelectAct's selection and finishes it, returning result code 86 with a null
 * "selectedAgency" extra.
 */
package com.ih.mallstore.act;

import android.content.Intent;
import android.view.View;

class PickListClearClickListener implements View.OnClickListener {
	final PickListSelectAct act;

	PickListClearClickListener(PickListSelectAct activity) {
		act=activity;
	}

	@Override
	public void onClick(View v) {
		act.selectedAgency = null;
		Intent it = new Intent();
		it.putExtra("selectedAgency", act.selectedAgency);
		act.setResult(86, it);
		act.finish();
	}
}
