/*
 * Response handler that opens the Food_ShopDetail screen when the inherited message equals the
 * merchant view service name, handing over the raw response text.
 */
package com.ih.coffee.act;

import android.app.Activity;
import android.content.Intent;

import com.ih.coffee.http.LoadingCallback;
import com.ih.coffee.page.Food_ShopDetail;

class ShopDetailResponseCallback extends LoadingCallback
                                   
{

    final OF_ActivityAct activity;

    ShopDetailResponseCallback(OF_ActivityAct ofActivityAct, Activity context, boolean loading)
    {
        super(context, loading);
        activity = ofActivityAct;
    }

    @Override
    public void onSuccess(String result)
    {
        if(message.equals("ih.xdining.merchant.view"))
        {
            Intent intent = new Intent(activity, Food_ShopDetail.class);
            // The unparsed result string goes under the "jsonData" extra; any other message value
            // starts nothing.
            intent.putExtra("jsonData", result);
            activity.startActivity(intent);
        }
    }
}
