package com.ih.mallstore.act;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;


class FragmentItemClickListener implements AdapterView.OnItemClickListener {

	final MallFirstPageFragment fragment;

	FragmentItemClickListener(MallFirstPageFragment frag) {
		fragment = frag;
	}

	/**
	 * 普通点击事件监听器
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Routes on getBrandName. "cate" and "store" send getShopName as their id, and anything
		// else opens a goods search of type 3 keyed by getTitle. position indexes items directly, and
		// a null brand name throws.
		if (fragment.items.get(position).getBrandName().equals(
				"cate")) {
			Intent it = new Intent(fragment.getActivity(), SAds_Act.class);
			it.putExtra("cate_id", fragment.items.get(position)
					.getShopName());
			it.putExtra("title", fragment.items.get(position)
					.getSubtitle());
			fragment.startActivity(it);
		} else if (fragment.items.get(position).getBrandName()
				.equals("store")) {
			Intent it = new Intent(fragment.getActivity(), Store_MainAct.class);
			it.putExtra("store_id",
					fragment.items.get(position).getShopName());
			fragment.startActivity(it);
		} else {
			Intent it = new Intent(fragment.getActivity(),
					SGoods_GridSearchResult.class);
			it.putExtra("activity_id",
					fragment.items.get(position).getTitle());
			it.putExtra("activity_title", fragment.items
					.get(position).getSubtitle());
			it.putExtra("type", 3);
			fragment.startActivity(it);
		}
	}

}
