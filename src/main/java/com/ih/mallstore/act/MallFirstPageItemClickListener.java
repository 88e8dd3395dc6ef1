package com.ih.mallstore.act;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;


class MallFirstPageItemClickListener implements AdapterView.OnItemClickListener {

	final MallFirstPage page;

	MallFirstPageItemClickListener(MallFirstPage pg) {
		page = pg;
	}

	/**
	 * 普通点击事件监听器
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Routes on getBrandName. "cate" and "store" pass getShopName as their id, and anything
		// else opens a goods search of type 3 keyed by getTitle. position indexes datalist directly,
		// and a null brand name throws.
		if (page.datalist.get(position).getBrandName().equals("cate")) {
			Intent it = new Intent(page,SAds_Act.class);
			it.putExtra("cate_id", page.datalist.get(position).getShopName());
			it.putExtra("title", page.datalist.get(position).getSubtitle());
			page.startActivity(it);
		} else if (page.datalist.get(position).getBrandName()
				.equals("store")) {
			Intent it = new Intent(page,Store_MainAct.class);
			it.putExtra("store_id", page.datalist.get(position)
					.getShopName());
			page.startActivity(it);
		} else {
			Intent it = new Intent(page,SGoods_GridSearchResult.class);
			it.putExtra("activity_id", page.datalist.get(position)
					.getTitle());
			it.putExtra("activity_title", page.datalist
					.get(position).getSubtitle());
			it.putExtra("type", 3);
			page.startActivity(it);
		}
	}

}
