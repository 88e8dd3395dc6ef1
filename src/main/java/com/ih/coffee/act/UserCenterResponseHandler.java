/*
 * Handles two user-center API responses on OF_UserCenterMainAct. The order-list response opens
 * OF_BillAct with the raw JSON and the activity's order_type. The user-level response caches and
 * shows the level description.
 */
package com.ih.coffee.act;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ih.coffee.http.LoadingCallback;
import com.ih.coffee.utils.JsonParser;
import com.ih.impl.util.PrefsUtil;

/**
 * OF_UserCenterMainAct回调
 *
 *
 * */
class UserCenterResponseHandler extends LoadingCallback {
    final OF_UserCenterMainAct mainAct;

    UserCenterResponseHandler (OF_UserCenterMainAct mainAct,Activity activity, boolean indicatorEnabled)
    {

        super(activity,indicatorEnabled);
        this.mainAct=mainAct;
    }

    @Override
    public void onSuccess (String result)
    {
        String apiName=this.message;
        if (apiName.equals("ih.xdining.order.list"))
        {
            // BillNeedRefresh is reset to the marker before OF_BillAct opens with the JSON just
            // fetched.
            PrefsUtil.putString(mainAct,"BillNeedRefresh","___no_data___");
            Intent intent = new Intent(mainAct, OF_BillAct.class);
            intent.putExtra("jsonData", result);
            intent.putExtra("order_type", mainAct.order_type);
            mainAct.startActivity(intent);
        }
        else if (apiName.equals("ih.xdining.user.level"))
        {
            // RefreshVip is set to false before the new level is saved.
            PrefsUtil.putBoolean(mainAct,"RefreshVip",false);
            // level_desc is read from the response's data object, then stored under userLevel and
            // shown in user_level, which is made visible.
            String levelDesc=JsonParser.getStringField(JsonParser.getData(result),"level_desc");
            PrefsUtil.putString(mainAct,"userLevel",levelDesc);
            mainAct.user_level.setText(levelDesc);
            mainAct.user_level.setVisibility(View.VISIBLE);
        }

    }
}
