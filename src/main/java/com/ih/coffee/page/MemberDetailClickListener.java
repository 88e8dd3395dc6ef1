/*
 * Routes clicks on the member detail screen by view id. Both history buttons open
 * Coffee_MemberCardHistory with the member code, telling the two apart with a "CardLog" or
 * "PointLog" flag. The charge button requests payment channels for the card's group, and the card
 * image opens Coffee_MemberQrcode with the whole CardInfo. Every branch reads act.info, so it must
 * be loaded before any click.
 */
package com.ih.coffee.page;

import android.content.Intent;
import android.view.View;

import com.ih.coffee.R;

class MemberDetailClickListener implements View.OnClickListener{

    final Coffee_MemberDetail act;

    MemberDetailClickListener(Coffee_MemberDetail act){
        this.act = act;
    }

    @Override
    public void onClick(View v) {
        int view = v.getId();
        if (view == R.id.memberCardHistory){
            Intent intent = new Intent(act, Coffee_MemberCardHistory.class);
            intent.putExtra("CardLog", true);
            intent.putExtra("m_usercode", act.info.getM_usercode());
            act.startActivity(intent);
        }else if (view == R.id.chargeBtn){
            // No screen opens here; the pay channel answer arrives through whatever callback
            // act.mHandler was built with.
            act.mHandler.getPayChannels(act.info.getGroup_id());
        }
        else if (view == R.id.memberPointHistory){
            Intent intent = new Intent(act, Coffee_MemberCardHistory.class);
            intent.putExtra("m_usercode", act.info.getM_usercode());
            intent.putExtra("PointLog", true);
            act.startActivity(intent);
        }else if (view == R.id.cardImg){
            Intent intent = new Intent(act, Coffee_MemberQrcode.class);
            intent.putExtra("CardInfo", act.info);
            act.startActivity(intent);
        }
    }
}
