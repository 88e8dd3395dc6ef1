/*
 * Opens another Goods_DetailAct for a tapped recommended item and passes its cover value as the id
 * extra; unlike the grid listeners, it adds no flags and expects no result.
 */
package com.ih.mallstore.yoox;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class RecommendItemClickListener implements AdapterView.OnItemClickListener
{
	final Goods_DetailAct activity;
	
	RecommendItemClickListener(Goods_DetailAct activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
			Intent intent11 = new Intent(activity, Goods_DetailAct.class);
			intent11.putExtra("id", activity.recommendGoods.get(position).getCover());
			activity.startActivity(intent11);
	}
}
