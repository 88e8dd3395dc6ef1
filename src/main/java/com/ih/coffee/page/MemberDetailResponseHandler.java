/*
 * Turns three answers into effects on Coffee_MemberDetail. The user view fills points, card number
 * and balance from the first parsed card. The user list answer opens Coffee_MemberCardList with
 * the JSON. The pay channel answer opens MemberCard_ChargeSelector with the channels and the
 * current card's code and group.
 */
package com.ih.coffee.page;

import android.app.Activity;
import android.content.Intent;

import com.ih.coffee.bean.CardInfo;
import com.ih.coffee.http.LoadingCallback;
import com.ih.coffee.utils.JsonParser;
import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.act.MemberCard_ChargeSelector;
import com.ih.paywallet.util.CommonUtils;

import java.util.ArrayList;

class MemberDetailResponseHandler extends LoadingCallback
{

    final Coffee_MemberDetail act;

    MemberDetailResponseHandler(Coffee_MemberDetail act,Activity activity,boolean loading){
        super(activity,loading);
        this.act = act;
    }

    @Override
    public void onSuccess(String jsonString) {
        if(message.equals("ih.xdining.user.view")){
            ArrayList<CardInfo> datas=JsonParser.parseMemberCards(jsonString);
            // On an empty list act.info keeps its earlier value, and the text fields below read
            // from it; if it was never set, they throw.
            if (datas.size()>0)
                act.info=datas.get(0);
            act.member_point.setText(act.info.getIntegral_blance());
            act.card_name.setText("NO."+act.info.getM_usercode());
            // Balance goes through formatAmount, while points are shown raw and the card code gets
            // a "NO." prefix.
            act.member_balance.setText(CommonUtils.formatAmount(act.info.getBalance()));
        }else if(message.equals("xd.for_user.user.list")){
            Intent intent=new Intent(act,Coffee_MemberCardList.class);
            intent.putExtra("jsonData",jsonString);
            act.startActivity(intent);
        }else if(message.equals("xd.for_user.payment.payChannel")){
            Intent intent = new Intent(act, MemberCard_ChargeSelector.class);
            // The product code comes from the preference stored under "Produce_code_order", not
            // from this answer.
            intent.putExtra("Produce_code", PrefsUtil.getString(act, "Produce_code_order"));
            intent.putExtra("PayChannels",jsonString);
            intent.putExtra("m_usercode", act.info.getM_usercode());
            intent.putExtra("group_id", act.info.getGroup_id());
            act.startActivity(intent);   //进入充值界面
        }
    }
}
