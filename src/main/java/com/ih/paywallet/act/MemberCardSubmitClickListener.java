/*
 * Pays the current order by member card on click when the activity's intent carries m_usercode,
 * passing the order's product code as the third argument. Otherwise it shows a dialog reporting
 * that member card information is missing.
 */
package com.ih.paywallet.act;

import android.view.View;

import com.ih.coffee.view.MessageDialog;

class MemberCardSubmitClickListener implements View.OnClickListener {

    final Pay_SelectionCBS activity;
    final String payChannel;

    MemberCardSubmitClickListener(Pay_SelectionCBS activity, String payChannel) {
        this.activity = activity;
        this.payChannel = payChannel;
    }

    @Override
    public void onClick(View v) {
        if (activity.getIntent().hasExtra("m_usercode"))
            activity.goodshandler.payByMemberCard(activity.infoBean.getCode(), payChannel, activity.infoBean.getProduce_code());
        else
            new MessageDialog(activity, "", "未获取到会员卡信息").show();
    }
}
