/*
 * Opens Goods_DetailAct for the tapped search result, passing the item's getCover() value as the
 * id extra. position indexes datalist directly, so the grid's items must stay in step with
 * datalist.
 */
package com.ih.mallstore.yoox;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ih.mallstore.bean.TopicItemBean;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
	
	final Yoox_SearchAct searchAct;
	SearchItemClickListener(Yoox_SearchAct searchAct){
		this.searchAct = searchAct;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(searchAct, Goods_DetailAct.class);
		intent.putExtra("id", ((TopicItemBean) searchAct.datalist.get(position)).getCover());
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		searchAct.startActivityForResult(intent, 0);
	}

}
