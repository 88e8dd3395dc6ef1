/*
 * Handles clicks on menu views by their String tag, using the same md_ codes and onMenuAction
 * numbers as MenuItemClickHandler, plus a "share" tag that opens a share dialog.
 */
package com.ih.coffee.scene;

import android.content.Intent;
import android.view.View;

import com.ih.coffee.R;
import com.ih.mallstore.util.AppUtils;
import com.ih.paywallet.act.MyWallet_RegisterOnlineAct;
import com.ih.paywallet.view.ShareDialog;

class MenuTagClickListener implements View.OnClickListener {
	final MainFragment fragment;
	MenuTagClickListener(MainFragment f) {
		fragment = f;
	}
	@Override
	public void onClick(View v) {
		Intent intent;
		// The tag must be a non-null String; any other type fails the cast, and null fails on
		// equals.
		String tag = (String) v.getTag();
		if (tag.equals("md_mall")) {
			fragment.onMenuAction(1);
		} else if (tag.equals("md_yoox")) {
			fragment.onMenuAction(0);
		} else if (tag.equals("md_dining")) {
			fragment.onMenuAction(2);
		} else if (tag.equals("md_wallet")) {
			intent = new Intent(fragment.getActivity(), MyWallet_RegisterOnlineAct.class);
			fragment.startActivity(intent);
		} else if (tag.equals("md_outtake")) {
			fragment.onMenuAction(3);
		} else if (tag.equals("share")) {
			new ShareDialog(fragment.getActivity(), "【示例应用】", "示例应用下载地址", "http://download.example/d/", R.drawable.applogo).show();
		} else if (tag.equals("md_scan")) {
			AppUtils.openWalletCapture(fragment.getActivity());
		}		
	}
}
