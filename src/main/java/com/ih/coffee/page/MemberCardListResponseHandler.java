/*
 * Builds the card carousel of Coffee_MemberCardList when the user card list answer arrives. Cards
 * are parsed into act.datas, and then the ScrollCardView is looked up, filled with them at the
 * screen width and scaled for its first card. Any other answer is ignored.
 */
package com.ih.coffee.page;

import android.app.Activity;

import com.ih.coffee.R;
import com.ih.coffee.http.LoadingCallback;
import com.ih.coffee.utils.JsonParser;
import com.ih.coffee.utils.ScreenUtils;
import com.ih.coffee.view.ScrollCardView;

class MemberCardListResponseHandler extends LoadingCallback
{

    final Coffee_MemberCardList act;

    MemberCardListResponseHandler(Coffee_MemberCardList act,Activity activity,boolean loading){
        super(activity,loading);
        this.act = act;
    }

    @Override
    public void onSuccess(String jsonString) {
        if (message.equals("xd.for_user.user.list")){
            act.datas=JsonParser.parseMemberCards(jsonString);
            act.mScrollCards=(ScrollCardView) act.findViewById(R.id.scrollCardView);
            // act.datas must be assigned before initCards, which receives it; setFirstScale comes
            // after the cards exist.
            act.mScrollCards.initCards(act, act.datas, ScreenUtils.getScreenWidth(act), 8);
            act.mScrollCards.setFirstScale();
        }
    }
}
