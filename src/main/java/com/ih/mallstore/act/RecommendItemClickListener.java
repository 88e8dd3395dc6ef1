/*
 * Opens another SGoods_DetailAct for a tapped recommendation, passing as the id extra the goods id
 * at the clicked position in the activity's recommendGoods list.
 */
package com.ih.mallstore.act;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class RecommendItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	
	final SGoods_DetailAct activity;
	
	RecommendItemClickListener(SGoods_DetailAct act) {
		this.activity = act;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this.activity, SGoods_DetailAct.class);
		intent.putExtra("id", this.activity.recommendGoods.get(position).getGoodsId());
		this.activity.startActivity(intent);
	}

}
