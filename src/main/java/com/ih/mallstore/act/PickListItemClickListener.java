package com.ih.mallstore.act;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class PickListItemClickListener implements AdapterView.OnItemClickListener{

	final PickListSelectAct act;

	PickListItemClickListener(PickListSelectAct activity) {
		act=activity;
	}

	/**
	 * Returns the tapped entry under "selectedAgency" with result code 86, then closes the screen.
	 */
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		act.selectedAgency = act.datas.get(arg2);
		Intent it = new Intent();
		it.putExtra("selectedAgency", act.selectedAgency);
		act.setResult(86, it);
		act.finish();
	}

}
