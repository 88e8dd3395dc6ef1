package com.ih.coffee.page;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Requests the detail of the tapped merchant; MerchantsCallback opens it.
 */
class MerchantItemClickListener implements AdapterView.OnItemClickListener {

	final Coffee_CoffeeshopAct act;

	MerchantItemClickListener(Coffee_CoffeeshopAct act) {
		this.act = act;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The pull-to-refresh header counts as the first row.
		int index = position - ((ListView) parent).getHeaderViewsCount();
		if (index >= 0 && index < act.reclist.size()) {
			act.mHandler.getMerchantDetail(act.reclist.get(index).getId());
		}
	}
}
