/*
 * Pays the current order by member card on click, using the m_usercode intent extra as the card
 * user code. Without that extra, it shows a dialog saying no member card information was found.
 */
package com.ih.paywallet.act;

import android.view.View;

import com.ih.coffee.view.MessageDialog;

class MemberCardClickListener2 implements View.OnClickListener {

    final Pay_SelectionCBS activity;
    final String payChannel;

    MemberCardClickListener2(Pay_SelectionCBS activity, String payChannel) {
        this.activity = activity;
        this.payChannel = payChannel;
    }

    @Override
    public void onClick(View v) {
        if (activity.getIntent().hasExtra("m_usercode"))
            activity.goodshandler.payByMemberCard(activity.infoBean.getCode(), payChannel, activity.getIntent().getStringExtra("m_usercode"));
        else
            new MessageDialog(activity, "", "未获取到会员卡信息").show();
    }
}
