/*
 * Same member card flow as the other member card listener, except that the third argument is the
 * order's product code, not the m_usercode extra. The extra is still required, and if it is absent
 * the listener only shows the same dialog.
 */
package com.ih.paywallet.act;

import android.view.View;

import com.ih.coffee.view.MessageDialog;

class MemberCardPayClickListener implements View.OnClickListener {

	final String channel;
	final Pay_SelectionAct activity;

	MemberCardPayClickListener(Pay_SelectionAct activity, String channel) {
		this.activity = activity;
		this.channel = channel;
	}

	public void onClick(View v) {
		if (activity.getIntent().hasExtra("m_usercode")) {
			activity.goodshandler.payByMemberCard(activity.infoBean
					.getCode(), channel, activity.infoBean
					.getProduce_code());
		} else {
			new MessageDialog(activity, "", "未获取到会员卡信息").show();
		}
	}

}
