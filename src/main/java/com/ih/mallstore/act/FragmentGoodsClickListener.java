/*
 * Click handler that starts SGoods_MainAct from MallFirstPageFragment without extras, the same
 * action as FragmentAllGoodsClickListener.
 */
package com.ih.mallstore.act;

import android.content.Intent;
import android.view.View;

class FragmentGoodsClickListener implements View.OnClickListener {
	final MallFirstPageFragment fragment;

	FragmentGoodsClickListener(MallFirstPageFragment frag) {
		fragment = frag;
	}

	@Override
	public void onClick(View v) {
		Intent it = new Intent(fragment.getActivity(), SGoods_MainAct.class);
		fragment.startActivity(it);
	}

}
