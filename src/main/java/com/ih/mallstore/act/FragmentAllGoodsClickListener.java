/*
 * Click handler that opens SGoods_MainAct from MallFirstPageFragment with no extras.
 */
package com.ih.mallstore.act;

import android.content.Intent;
import android.view.View;

class FragmentAllGoodsClickListener implements View.OnClickListener {
	final MallFirstPageFragment fragment;

	FragmentAllGoodsClickListener(MallFirstPageFragment frag) {
		fragment = frag;
	}

	@Override
	public void onClick(View v) {
		Intent it = new Intent(fragment.getActivity(), SGoods_MainAct.class);
		// Launched through the fragment, so it must still be attached to its activity when
		// clicked.
		fragment.startActivity(it);
	}

}
