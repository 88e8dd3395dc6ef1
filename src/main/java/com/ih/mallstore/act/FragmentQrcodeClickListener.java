/*
 * Click handler that opens SGoods_MainAct from MallFirstPageFragment with the boolean extra
 * "toQrcode" set to true.
 */
package com.ih.mallstore.act;

import android.content.Intent;
import android.view.View;

class FragmentQrcodeClickListener implements View.OnClickListener {
	final MallFirstPageFragment fragment;

	FragmentQrcodeClickListener(MallFirstPageFragment frag) {
		fragment = frag;
	}

	@Override
	public void onClick(View v) {
		Intent it = new Intent(fragment.getActivity(), SGoods_MainAct.class);
		it.putExtra("toQrcode", true);
		fragment.startActivity(it);
	}

}
