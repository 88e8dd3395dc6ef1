/*
 * Takes the tapped row from PickListSelectAct.datas as the selection and finishes, returning
 * result code 86 with it in the "selectedAgency" extra.
 */
package com.ih.mallstore.act;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class PickListItemClickListener implements AdapterView.OnItemClickListener{

	final PickListSelectAct act;

	PickListItemClickListener(PickListSelectAct activity) {
		act=activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes datas directly, so datas must be in the adapter's row order.
		act.selectedAgency = act.datas.get(position);
		Intent it = new Intent();
		it.putExtra("selectedAgency", act.selectedAgency);
		act.setResult(86, it);
		act.finish();
	}

}
